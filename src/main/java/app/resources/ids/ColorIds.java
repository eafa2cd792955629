/*
 * Holds one integer identifier constant for a color resource, with no behavior.
 */
package app.resources.ids;

public abstract class ColorIds {
    public static final int colorIdPrimary = 2131034119;
}
