/*
 * Holds the scan state of one job's items and decides whether the flow may submit or proceed. The
 * decision comes from the status in actionState and the answers in an attached PartialScanItem.
 * The status, comment, confirmation and progress live in Compose MutableState fields created here,
 * while the PartialScanItem, POD action and several texts are attached later through setters.
 * getSelectedReason reads the reason dropdown's text and swaps in otherReasonText for "Other".
 * hasReason, canSubmit, canProceed and needsReasonInput all build on that reason together with the
 * Yes/No option answer. Equality and hashing cover only the six constructor inputs.
 */
package app.delivery.recipient;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import android.util.Log;

import app.pod.state.ScanAction;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.StringCompanionObject;

import java.util.ArrayList;
import java.util.Arrays;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import androidx.compose.runtime.MutableState;
import app.pod.state.ItemState;
import kotlin.Unit;
import androidx.compose.runtime.SnapshotStateKt;

public final class ScanItem {
    private boolean clientSetPartialScan;

    @Nullable
    private MutableState<ScanAction> podAction;

    @Nullable
    private String adviceText;

    /**
     * Starts Idle. isActionRequired treats Pending and Required as needing an answer, and
     * canSubmit lets Complete through at once.
     */
    @NotNull
    private MutableState<ScanStatus> actionState;

    @NotNull
    private MutableState confirmed;

    @NotNull
    private MutableState<String> comment;

    @NotNull
    private ArrayList<String> items;

    @NotNull
    private MutableState<Integer> scanProgress;
    @Nullable
    private String otherReasonText;
    @Nullable
    private PartialScanItem reasonSelection;

    @Nullable
    private MutableState<ItemState> scanAction;
    @Nullable
    private String reasonText;

    /**
     * Has no initial value; getRemoveAdditionalBarcodes throws until setRemoveAdditionalBarcodes
     * has been called, so a caller must set it first.
     */
    @NotNull
    public Function0<Unit> removeAdditionalBarcodes;

    @NotNull
    private Function2<Integer, Integer, Unit> onScanClicked;

    private int jobId;
    private int itemsScanned;
    private int totalItems;

    private boolean locked;
    private boolean completed;

    public ScanItem(int jobInput, int itemsScannedInput, int totalItemsInput,
            @NotNull Function2<Integer, Integer, Unit> onScanClickedInput, boolean clientSetPartialScanInput,
            @Nullable MutableState<ScanAction> podActionInput) {
        Intrinsics.checkNotNullParameter(onScanClickedInput, "onScanClicked");
        adviceText = "Adding items or partially delivering without approval from the sender may result in a warning and/or unpaid return or redeliveries.";

        // structuralEqualityPolicy means writing a value equal to the current one does not notify
        // observers.
        actionState = SnapshotStateKt.mutableStateOf(ScanStatus.Idle.INSTANCE, SnapshotStateKt.structuralEqualityPolicy());
        confirmed = SnapshotStateKt.mutableStateOf(false, SnapshotStateKt.structuralEqualityPolicy());
        comment = SnapshotStateKt.mutableStateOf("", SnapshotStateKt.structuralEqualityPolicy());
        items = new ArrayList<>();

        scanProgress = SnapshotStateKt.mutableStateOf(Integer.valueOf(0), SnapshotStateKt.structuralEqualityPolicy());

        this.jobId = jobInput;
        this.itemsScanned = itemsScannedInput;
        this.totalItems = totalItemsInput;
        this.onScanClicked = onScanClickedInput;
        this.clientSetPartialScan = clientSetPartialScanInput;
        this.podAction = podActionInput;
    }

    public final void setRemoveAdditionalBarcodes(@NotNull Function0<Unit> action) {
        Intrinsics.checkNotNullParameter(action, "<set-?>");
        this.removeAdditionalBarcodes = action;
    }

    public final void setAdviceText(@NotNull String text) {
        Intrinsics.checkNotNullParameter(text, "<set-?>");
        this.adviceText = text;
    }

    /**
     * True when the option answer is not the empty string and the selected reason is non-empty. A
     * missing PartialScanItem, options model or selected value counts as null, which differs from
     * "", so then only the reason decides. With no reasonSelection at all the reason is also null
     * and the result is false.
     */
    public final boolean hasReason() {
        String reason = getSelectedReason();
        PartialScanItem partialScanItem = reasonSelection;
        OptionsModel optionsModel;
        MutableState mutableState;
        if (partialScanItem == null || (optionsModel = partialScanItem.getOptionsModel()) == null
                || (mutableState = optionsModel.getSelectedValue()) == null) {
            mutableState = null;
        }
        return !Intrinsics.areEqual(mutableState != null ? (String) mutableState.getValue() : null, "")
                && reason != null && reason.length() != 0;
    }

    /**
     * Complete always passes. Pending or Required passes only when the option answer is "Yes" and
     * a non-empty reason is chosen; every other status fails.
     */
    public final boolean canSubmit() {
        if (actionState.getValue() instanceof ScanStatus.Complete) {
            return true;
        }
        if (isActionRequired() && isAnsweredYes()) {
            String reason = getSelectedReason();
            return reason != null && reason.length() != 0;
        }
        return false;
    }

    /**
     * A LogAReturn POD action blocks proceeding outright; with the extra check on, an Idle status
     * blocks too; otherwise the result is hasReason. For example, a Pending item with reason
     * "Damaged" and no options answer proceeds even with the extra check.
     */
    public final boolean canProceed(boolean shouldApplyExtraCheck) {
        if (podAction != null && podAction.getValue() instanceof ScanAction.LogAReturn) {
            return false;
        }
        if (shouldApplyExtraCheck && Intrinsics.areEqual(actionState.getValue(), ScanStatus.Idle.INSTANCE)) {
            return false;
        }
        return hasReason();
    }

    /**
     * Walks reasonSelection to its dropdown's existing text and yields null if any link is
     * missing. A choice of exactly "Other" returns otherReasonText instead, which is null until
     * setOtherReasonText is called.
     */
    @Nullable
    public final String getSelectedReason() {
        PartialScanItem partialScanItem = reasonSelection;
        DropDownModel reasonModel;
        MutableState existingTextState;
        String existingText;
        if (partialScanItem == null || (reasonModel = partialScanItem.getReasonForPartialScan()) == null
                || (existingTextState = reasonModel.getExistingText()) == null) {
            existingText = null;
        } else {
            existingText = (String) existingTextState.getValue();
        }
        if (existingText != null && existingText.equals("Other")) {
            // If the selected reason is "Other" then set the value of the selectedReason to otherReason Text
            Log.d("PODAction", "PODAction Other Reason " + otherReasonText);
            existingText = otherReasonText;
        }
        return existingText;
    }

    public final void setItems(@NotNull ArrayList<String> arrayList) {
        Intrinsics.checkNotNullParameter(arrayList, "<set-?>");
        this.items = arrayList;
    }

    public final void setPodAction(@Nullable MutableState<ScanAction> mutableState) {
        podAction = mutableState;
    }

    public final void setReasonText(@Nullable String str) {
        reasonText = str;
    }

    public final void setLocked(boolean b) {
        locked = b;
    }

    public final void setScanAction(@Nullable MutableState<ItemState> mutableState) {
        scanAction = mutableState;
    }

    public final void setOtherReasonText(@Nullable String str) {
        otherReasonText = str;
    }

    /**
     * True only when an answer is required, the option answer is anything but "Yes" (a missing
     * answer included), and a non-empty reason is present. It mirrors canSubmit's reason check
     * with the Yes test inverted.
     */
    public final boolean needsReasonInput() {
        if (isActionRequired() && !isAnsweredYes()) {
            String reason = getSelectedReason();
            return reason != null && reason.length() != 0;
        }
        return false;
    }

    @NotNull
    public final MutableState<Integer> getScanProgress() {
        return scanProgress;
    }

    /**
     * Returns the held list itself, so changes through it are seen here; setItems swaps in a
     * different list.
     */
    @NotNull
    public final ArrayList<String> getItems() {
        return items;
    }

    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ScanItem)) {
            return false;
        }
        ScanItem scanItem = (ScanItem) obj;
        // Only constructor inputs are compared, so the state fields, reason selection and texts do
        // not affect equality. setItemsScanned does change it, because it mutates a compared
        // field.
        return jobId == scanItem.jobId && itemsScanned == scanItem.itemsScanned && totalItems == scanItem.totalItems && Intrinsics.areEqual(onScanClicked, scanItem.onScanClicked) && clientSetPartialScan == scanItem.clientSetPartialScan && Intrinsics.areEqual(podAction, scanItem.podAction);
    }

    public final boolean isClientSetPartialScan() {
        return clientSetPartialScan;
    }

    public final int getItemsScanned() {
        return itemsScanned;
    }

    public final int getJobId() {
        return jobId;
    }

    public int hashCode() {
        // Folds the six compared fields with multiplier 31, counting the boolean as 1 or 0 and a
        // null podAction as 0.
        int result = (((jobId * 31 + itemsScanned) * 31 + totalItems) * 31 + onScanClicked.hashCode()) * 31;
        result = (result + (clientSetPartialScan ? 1 : 0)) * 31;
        return result + (podAction == null ? 0 : podAction.hashCode());
    }

    @NotNull
    public final Function2<Integer, Integer, Unit> getOnScanClicked() {
        return onScanClicked;
    }

    @Nullable
    public final PartialScanItem getReasonSelection() {
        return reasonSelection;
    }

    @Nullable
    public final MutableState<ScanAction> getPodAction() {
        return podAction;
    }

    @NotNull
    public final Function0<Unit> getRemoveAdditionalBarcodes() {
        Function0<Unit> function0 = removeAdditionalBarcodes;
        if (function0 != null) {
            return function0;
        }
        Intrinsics.throwUninitializedPropertyAccessException("removeAdditionalBarcodes");
        return null;
    }

    @Nullable
    public final MutableState<ItemState> getScanAction() {
        return scanAction;
    }

    @NotNull
    public final MutableState<ScanStatus> getActionState() {
        return actionState;
    }

    @NotNull
    public final String getScanSummary() {
        StringCompanionObject stringCompanionObject = StringCompanionObject.INSTANCE;
        // With itemsScanned 3 and totalItems 5 this reads "3 of 5 item(s) scanned".
        String format = String.format("%s of %s item(s) scanned", Arrays.copyOf(new Object[]{Integer.valueOf(itemsScanned), Integer.valueOf(totalItems)}, 2));
        Intrinsics.checkNotNullExpressionValue(format, "format(...)");
        return format;
    }

    @Nullable
    public final String getAdviceText() {
        return adviceText;
    }

    public final boolean isCompleted() {
        return completed;
    }

    @NotNull
    public final MutableState<String> getComment() {
        return comment;
    }

    /**
     * Compares the options model's selected value with the exact text "Yes"; any missing link in
     * the chain gives false.
     */
    public final boolean isAnsweredYes() {
        PartialScanItem partialScanItem = reasonSelection;
        OptionsModel optionsModel;
        MutableState mutableState;
        if (partialScanItem == null || (optionsModel = partialScanItem.getOptionsModel()) == null
                || (mutableState = optionsModel.getSelectedValue()) == null) {
            mutableState = null;
        }
        return Intrinsics.areEqual(mutableState != null ? (String) mutableState.getValue() : null, "Yes");
    }

    @NotNull
    public String toString() {
        return "ScanItem(jobId=" + jobId + ", itemsScanned=" + itemsScanned + ", totalItems=" + totalItems + ", onScanClicked=" + onScanClicked + ", clientSetPartialScan=" + clientSetPartialScan + ", podAction=" + podAction + ')';
    }

    public final boolean isLocked() {
        return locked;
    }

    public final boolean isActionRequired() {
        return actionState.getValue() instanceof ScanStatus.Pending || actionState.getValue() instanceof ScanStatus.Required;
    }

    public final void setCompleted(boolean z) {
        completed = z;
    }

    public final void setItemsScanned(int i) {
        itemsScanned = i;
    }

    /**
     * Replacing the selection changes what hasReason, canSubmit, canProceed, needsReasonInput and
     * isAnsweredYes read on their next call, since none of them caches.
     */
    public final void setReasonSelection(@Nullable PartialScanItem partialScanItem) {
        reasonSelection = partialScanItem;
    }
}
