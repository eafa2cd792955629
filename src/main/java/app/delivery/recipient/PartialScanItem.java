/*
 * Pairs a required dropdown model for the partial-scan reason with an optional OptionsModel. Both
 * are fixed at construction and exposed read-only; equals, hashCode and toString cover both,
 * treating a missing OptionsModel as a legal value.
 */
package app.delivery.recipient;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class PartialScanItem {

    @NotNull
    private DropDownModel reasonForPartialScan;

    /**
     * May be null, so callers of getOptionsModel must check before use.
     */
    @Nullable
    private OptionsModel optionsModel;

    public PartialScanItem(@NotNull DropDownModel reasonForPartialScan, @Nullable OptionsModel optionsModel) {
        Intrinsics.checkNotNullParameter(reasonForPartialScan, "reasonForPartialScan");
        this.reasonForPartialScan = reasonForPartialScan;
        this.optionsModel = optionsModel;
    }

    @Nullable
    public final OptionsModel getOptionsModel() {
        return this.optionsModel;
    }

    @NotNull
    public final DropDownModel getReasonForPartialScan() {
        return this.reasonForPartialScan;
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PartialScanItem)) {
            return false;
        }
        PartialScanItem partialScanItem = (PartialScanItem) obj;
        if (!Intrinsics.areEqual(this.reasonForPartialScan, partialScanItem.reasonForPartialScan)) {
            return false;
        }
        // Intrinsics.areEqual treats two nulls as equal and null against a model as unequal.
        if (!Intrinsics.areEqual(this.optionsModel, partialScanItem.optionsModel)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // A null optionsModel contributes 0, so an item with no options hashes to 31 times the
        // reason's hash, consistent with equals treating two nulls as equal.
        int hashCode = this.reasonForPartialScan.hashCode() * 31;
        OptionsModel optionsModel = this.optionsModel;
        return hashCode + (optionsModel == null ? 0 : optionsModel.hashCode());
    }

    @Override
    @NotNull
    public String toString() {
        DropDownModel dropDownModel = this.reasonForPartialScan;
        OptionsModel optionsModel = this.optionsModel;
        StringBuilder sb = new StringBuilder();
        sb.append("PartialScanItem(reasonForPartialScan=");
        sb.append(dropDownModel);
        sb.append(", optionsModel=");
        sb.append(optionsModel);
        sb.append(")");
        return sb.toString();
    }
}
