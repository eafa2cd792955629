/*
 * Holds the two immutable values of a delivery card's late badge: a background colour packed into
 * a long and an int drawable id.
 */
package ui;

/**
 * The late badge shown on a delivery card: its background colour (a packed Compose colour) and
 * its icon drawable.
 */
public final class LateBadge {
    private final long background;
    private final int iconId;

    public LateBadge(long background, int iconId) {
        this.background = background;
        this.iconId = iconId;
    }

    public final long getBackground() { return background; }

    public final int getIconId() { return iconId; }
}
