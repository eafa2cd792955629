/*
 * The ready-at filter choices. Each label is the text selectableText shows beside its checkbox.
 */
package findjobs.dialog;

public enum ReadyAtFilter {
    NOW("Now"),
    LATER_TODAY("Later today"),
    DEFAULT("Default");

    private String label;

    private ReadyAtFilter(String label) {
        this.label = label;
    }

    public final String getLabel() {
        return this.label;
    }
}
