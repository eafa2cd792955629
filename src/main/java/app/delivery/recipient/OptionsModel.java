/*
 * Backs a selection control: it shares a Boolean state and a String state with the caller, keeps
 * the list of options, and holds two callbacks, one for each change of selection and one for when
 * selection is done. The done callback starts as the shared no-op instance and can be replaced
 * through setOnSelectionDone after construction. equals, hashCode and toString use the four
 * constructor values and leave the done callback out, so swapping it changes neither equality nor
 * hash.
 */
package app.delivery.recipient;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import androidx.compose.runtime.MutableState;

public final class OptionsModel {

    @NotNull
    private MutableState<Boolean> isYesSelected;

    @NotNull
    private Function1<? super String, Unit> onSelectionChange;

    /**
     * Defaults to NoOpCallback.NO_OP, so invoking it before a real callback is set does nothing
     * instead of failing on null.
     */
    @NotNull
    private Function0 onSelectionDone;

    /**
     * Holds the caller's list reference as given, so later changes the caller makes to that list
     * show through getOptions and alter equals and hashCode.
     */
    @NotNull
    private List options;

    @NotNull
    private MutableState<String> selectedValue;

    public OptionsModel(@NotNull MutableState<Boolean> isYesSelected, @NotNull MutableState<String> selectedValue, @NotNull Function1<? super String, Unit> onSelectionChange, @NotNull List options) {
        Intrinsics.checkNotNullParameter(isYesSelected, "isYesSelected");
        Intrinsics.checkNotNullParameter(selectedValue, "selectedValue");
        Intrinsics.checkNotNullParameter(onSelectionChange, "onSelectionChange");
        Intrinsics.checkNotNullParameter(options, "options");
        this.isYesSelected = isYesSelected;
        this.selectedValue = selectedValue;
        this.onSelectionChange = onSelectionChange;
        this.options = options;
        this.onSelectionDone = NoOpCallback.NO_OP;
    }

    /**
     * Rejects null, so getOnSelectionDone always returns a callable function.
     */
    public final void setOnSelectionDone(@NotNull Function0 zeroArgFunction) {
        Intrinsics.checkNotNullParameter(zeroArgFunction, "<set-?>");
        this.onSelectionDone = zeroArgFunction;
    }

    @NotNull
    public final Function0 getOnSelectionDone() {
        return this.onSelectionDone;
    }

    @NotNull
    public final Function1<? super String, Unit> getOnSelectionChange() {
        return this.onSelectionChange;
    }

    @NotNull
    public final List getOptions() {
        return this.options;
    }

    @NotNull
    public final MutableState<String> getSelectedValue() {
        return this.selectedValue;
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OptionsModel)) {
            return false;
        }
        OptionsModel optionsModel = (OptionsModel) obj;
        // State holders are compared through MutableState's own equals rather than by reading
        // their current values here.
        if (!Intrinsics.areEqual(this.isYesSelected, optionsModel.isYesSelected)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.selectedValue, optionsModel.selectedValue)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.onSelectionChange, optionsModel.onSelectionChange)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.options, optionsModel.options)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Folds four hashes with multiplier 31; onSelectionDone is not included, matching equals.
        return (((((this.isYesSelected.hashCode() * 31) + this.selectedValue.hashCode()) * 31) + this.onSelectionChange.hashCode()) * 31) + this.options.hashCode();
    }

    @Override
    @NotNull
    public String toString() {
        MutableState isYesSelected = this.isYesSelected;
        MutableState selectedValue = this.selectedValue;
        Function1 onSelectionChange = this.onSelectionChange;
        List options = this.options;
        StringBuilder sb = new StringBuilder();
        sb.append("OptionsModel(isYesSelected=");
        sb.append(isYesSelected);
        sb.append(", selectedValue=");
        sb.append(selectedValue);
        sb.append(", onSelectionChange=");
        sb.append(onSelectionChange);
        sb.append(", options=");
        sb.append(options);
        sb.append(")");
        return sb.toString();
    }
}
