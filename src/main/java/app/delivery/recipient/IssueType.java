/*
 * Declares five issue kinds, each with a fixed numeric code from 1 to 5.
 */
package app.delivery.recipient;

public enum IssueType {
    CANT_FIND_ADDRESS(1),
    WRONG_ITEM_COUNT(2),
    ITEMS_LOST_OR_DAMAGED(3),
    RUDE_OR_AGGRESSIVE_BEHAVIOURS(4),
    VEHICLE_ISSUES(5);

    private final int code;

    /**
     * Codes are given explicitly, so reordering constants changes ordinal() but not getCode().
     */
    IssueType(int i) {
        this.code = i;
    }

    public final int getCode() {
        return this.code;
    }
}
