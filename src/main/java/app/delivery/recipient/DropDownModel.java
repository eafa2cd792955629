/*
 * Backs a dropdown with a hint, a shared text state holding the current entry, a callback taking
 * an Integer, and an untyped list of reasons. It also holds a selected index and option that
 * callers set later. The constructor fixes the first four values; only the selection fields change
 * afterwards, through their setters. Equality, hashing and toString use only the four constructor
 * values, so changing the selection never changes equality.
 */
package app.delivery.recipient;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import androidx.compose.runtime.MutableState;

public final class DropDownModel {
    @NotNull
    private MutableState<String> existingText;

    @NotNull
    private String hintText;

    /**
     * Null until setSelectedIndex is called; nothing in this class keeps it in step with
     * selectedOption or with existingText.
     */
    @Nullable
    private Integer selectedIndex;

    @Nullable
    private OptionalNoteModel selectedOption;

    @NotNull
    private Function1<? super Integer, Unit> onValueChange;

    /**
     * A raw List, so the element type is not checked here; callers decide what a reason entry is.
     */
    @NotNull
    private List reasons;

    public DropDownModel(
            @NotNull String hintText,
            @NotNull MutableState<String> existingText,
            @NotNull Function1<? super Integer, Unit> onValueChange,
            @NotNull List reasons
    ) {
        Intrinsics.checkNotNullParameter(hintText, "hintText");
        Intrinsics.checkNotNullParameter(existingText, "existingText");
        Intrinsics.checkNotNullParameter(onValueChange, "onValueChange");
        Intrinsics.checkNotNullParameter(reasons, "reasons");
        this.hintText = hintText;
        this.existingText = existingText;
        this.onValueChange = onValueChange;
        this.reasons = reasons;
    }

    /**
     * Returns the shared state itself, so other readers of this model, such as ScanItem's reason
     * lookup, see writes made through it.
     */
    @NotNull
    public final MutableState<String> getExistingText() {
        return existingText;
    }

    @NotNull
    public final String getHintText() {
        return hintText;
    }

    @NotNull
    public final Function1<? super Integer, Unit> getOnValueChange() {
        return onValueChange;
    }

    @Nullable
    public final OptionalNoteModel getSelectedOption() {
        return selectedOption;
    }

    @Nullable
    public final Integer getSelectedIndex() {
        return selectedIndex;
    }

    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DropDownModel)) {
            return false;
        }
        DropDownModel dropDownModel = (DropDownModel) obj;
        // Two models with identical inputs but different selections are still equal, because the
        // selection fields are left out here and in hashCode.
        return Intrinsics.areEqual(hintText, dropDownModel.hintText) &&
                Intrinsics.areEqual(existingText, dropDownModel.existingText) &&
                Intrinsics.areEqual(onValueChange, dropDownModel.onValueChange) &&
                Intrinsics.areEqual(reasons, dropDownModel.reasons);
    }

    @NotNull
    public final List getReasons() {
        return reasons;
    }

    public final void setSelectedOption(@Nullable OptionalNoteModel option) {
        selectedOption = option;
    }

    public final void setSelectedIndex(@Nullable Integer index) {
        selectedIndex = index;
    }

    public int hashCode() {
        int result = hintText.hashCode();
        result = (result * 31) + existingText.hashCode();
        result = (result * 31) + onValueChange.hashCode();
        result = (result * 31) + reasons.hashCode();
        return result;
    }

    @NotNull
    public String toString() {
        return "DropDownModel(" +
                "hintText=" + hintText + ", " +
                "existingText=" + existingText + ", " +
                "onValueChange=" + onValueChange + ", " +
                "reasons=" + reasons + ')';
    }
}
