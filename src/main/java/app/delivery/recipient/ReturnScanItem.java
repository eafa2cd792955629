/*
 * Identifies one returned job by id and reason code, with an optional note set afterwards. The
 * note is ignored by equals, hashCode and toString, so two items differing only in note are equal.
 */
package app.delivery.recipient;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ReturnScanItem {
    @Nullable
    private String note;
    @NotNull
    private String jobId;
    private int reasonCode;

    /**
     * Only the job id is null-checked; reasonCode may be any int.
     */
    public ReturnScanItem(@NotNull String jobId, int reasonCode) {
        Intrinsics.checkNotNullParameter(jobId, "jobId");
        this.jobId = jobId;
        this.reasonCode = reasonCode;
    }

    @NotNull
    public final String getJobId() {
        return jobId;
    }

    @Nullable
    public final String getNote() {
        return note;
    }

    public final int getReasonCode() {
        return reasonCode;
    }

    public final void setNote(@Nullable String str) {
        note = str;
    }

    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ReturnScanItem)) {
            return false;
        }
        ReturnScanItem returnScanItem = (ReturnScanItem) obj;
        return Intrinsics.areEqual(jobId, returnScanItem.jobId) && reasonCode == returnScanItem.reasonCode;
    }

    public int hashCode() {
        // For job id "A" and reason 2 this is 65 * 31 + 2 = 2017, since "A" hashes to 65.
        return (jobId.hashCode() * 31) + reasonCode;
    }

    @NotNull
    public String toString() {
        return "ReturnScanItem(jobId=" + jobId + ", reasonCode=" + reasonCode + ')';
    }
}
