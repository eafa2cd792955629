/*
 * Holds a sentence and the part of it meant for bold, set once in the constructor. It provides
 * value-based equality, hashing and a readable string form.
 */
package delivery.ui.cells;

import kotlin.jvm.internal.Intrinsics;

/**
 * Some info about the specified recipient.
 *
 * text: the main text of the sentence.
 * textInBold: the part of the text shown in bold.
 */
public final class SpecifiedRecipientInfo {

    private String text;
    private String textInBold;

    /**
     * Stores both strings as given, without any null check.
     */
    public SpecifiedRecipientInfo(String text, String textInBold) {
        this.text = text;
        this.textInBold = textInBold;
    }

    public final String getText() {
        return text;
    }

    public final String getTextInBold() {
        return textInBold;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SpecifiedRecipientInfo)) {
            return false;
        }
        SpecifiedRecipientInfo info = (SpecifiedRecipientInfo) other;
        // Intrinsics.areEqual handles null, so two instances with null text still match on that
        // field.
        if (!Intrinsics.areEqual(text, info.text)) {
            return false;
        }
        if (!Intrinsics.areEqual(textInBold, info.textInBold)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // For example, text "a" (97) and textInBold "b" (98) give 97 * 31 + 98 = 3105. Both fields
        // are dereferenced here.
        return text.hashCode() * 31 + textInBold.hashCode();
    }

    @Override
    public String toString() {
        // For example, the strings x and y produce SpecifiedRecipientInfo(text=x, textInBold=y).
        return "SpecifiedRecipientInfo(text=" + text + ", textInBold=" + textInBold + ")";
    }
}
