/*
 * Holds the texts and tap callback for the unassign confirmation popup, with final fields set only
 * by the constructor. Any field may be null, and the popup then falls back to resource text for
 * the strings. Equality and hashing cover all five fields. Two models match only when their
 * strings are equal and their listeners are equal by the listener's own equals.
 */
package app.dialogs;

import android.view.View;

import java.util.Objects;

public final class UnassignDialogModel {
    private final String buttonText;
    private final View.OnClickListener clickListener;
    private final String description;
    private final String note;
    private final String title;

    public final String getButtonText() {
        return this.buttonText;
    }

    public final View.OnClickListener getClickListener() {
        return this.clickListener;
    }

    public final String getDescription() {
        return this.description;
    }

    public final String getNote() {
        return this.note;
    }

    public final String getTitle() {
        return this.title;
    }

    /**
     * Values are stored as given, with no null checks.
     */
    public UnassignDialogModel(String title, String description, String note, String buttonText, View.OnClickListener clickListener) {
        this.title = title;
        this.description = description;
        this.note = note;
        this.buttonText = buttonText;
        this.clickListener = clickListener;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UnassignDialogModel)) {
            return false;
        }
        UnassignDialogModel unassignDialogModel = (UnassignDialogModel) obj;
        if (!Objects.equals(this.title, unassignDialogModel.title) || !Objects.equals(this.description, unassignDialogModel.description) || !Objects.equals(this.note, unassignDialogModel.note) || !Objects.equals(this.buttonText, unassignDialogModel.buttonText) || !Objects.equals(this.clickListener, unassignDialogModel.clickListener)) {
            return false;
        }
        return true;
    }

    /**
     * Combines the fields in the order title, description, note, buttonText, clickListener,
     * multiplying by 31 between steps and counting null as 0, and int overflow wraps silently. For
     * example, title "a" with every other field null gives 97×31 = 3007, then 93217, then
     * 89581537, plus 0.
     */
    @Override
    public int hashCode() {
        String str = this.title;
        int i = 0;
        int hashCode = ((str == null ? 0 : str.hashCode()) * 31) + (this.description == null ? 0 : this.description.hashCode());

        int hashCode2 = ((hashCode * 31) + (this.note == null ? 0 : this.note.hashCode()));

        int hashCode3 = ((hashCode2 * 31) + (this.buttonText == null ? 0 : this.buttonText.hashCode())) * 31;
        View.OnClickListener onClickListener = this.clickListener;
        if (onClickListener != null) {
            i = onClickListener.hashCode();
        }
        return hashCode3 + i;
    }

    @Override
    public String toString() {
        return "UnassignDialogModel(title=" + this.title + ", description=" + this.description + ", note=" + this.note + ", buttonText=" + this.buttonText + ", clickListener=" + this.clickListener + ")";
    }
}
