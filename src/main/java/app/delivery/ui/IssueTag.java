/*
 * Enumerates tags for delivery issues, each paired with the display text that getLabel returns;
 * the text need not match the constant name.
 */
package app.delivery.ui;

public enum IssueTag {

    SPECIFIED_RECIPIENT("Specified Recipient"),
    ALCOHOL("Alcohol"),
    AGE_RESTRICTED("18+"),
    FRAGILE("Fragile"),

    YES_ATL("Yes ATL"),
    NO_ATL("No ATL"),
    SECURE_HANDOVER("Secure Handover"),
    ATL("ATL");

    private String label;

    IssueTag(final String label) {
        this.label = label;
    }

    public final String getLabel() {
        return this.label;
    }
}
