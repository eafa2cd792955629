/*
 * Holds a line of text, its description and a highlight flag, with value-based equality. The class
 * has no setters, so the values fixed in the constructor are the ones that equals, hashCode and
 * toString see.
 */
package app.delivery2;

import kotlin.jvm.internal.Intrinsics;

public final class PickUpOrDeliverByDescription {
    private String description;
    private boolean highlight;
    private String text;

    /**
     * Throws if text or description is null, which is why equals and hashCode can call methods on
     * them directly.
     */
    public PickUpOrDeliverByDescription(String text2, String description2, boolean isHighlightContent) {
        Intrinsics.checkNotNullParameter(text2, "text");
        Intrinsics.checkNotNullParameter(description2, "description");
        this.text = text2;
        this.description = description2;
        this.highlight = isHighlightContent;
    }

    public final String getDescription() {
        return this.description;
    }

    public final String getText() {
        return this.text;
    }

    public final boolean isHighlightContent() {
        return this.highlight;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PickUpOrDeliverByDescription)) {
            return false;
        }
        PickUpOrDeliverByDescription pickUpOrDeliverByDescription = (PickUpOrDeliverByDescription) obj;
        if (!Intrinsics.areEqual(this.text, pickUpOrDeliverByDescription.text) || !Intrinsics.areEqual(this.description, pickUpOrDeliverByDescription.description) || this.highlight != pickUpOrDeliverByDescription.highlight) {
            return false;
        }
        return true;
    }

    /**
     * Computes (31 * text hash + description hash) * 31, plus 1 when highlighted. For example,
     * hashes 2 and 3 with highlight true give (62 + 3) * 31 + 1 = 2016.
     */
    public int hashCode() {
        int hashCode = ((this.text.hashCode() * 31) + this.description.hashCode()) * 31;
        boolean z = this.highlight;
        if (z) {
            z = true;
        }
        return hashCode + (z ? 1 : 0);
    }

    /**
     * Labels the flag as isHighlightContent to match the getter name, not the field name.
     */
    public String toString() {
        return "PickUpOrDeliverByDescription(text=" + this.text + ", description=" + this.description + ", isHighlightContent=" + this.highlight + ")";
    }
}
