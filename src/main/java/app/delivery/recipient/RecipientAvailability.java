/*
 * Describes one availability choice for the recipient: optional title and subtitle, a shared
 * Boolean check state with its change callback, and mutable extras (note, selected flag, status
 * text, and a CannotLeaveItem that must be set before it is read). Only title, subTitle, isChecked
 * and onCheckChange take part in equals, hashCode and toString. The extras can change without
 * altering equality or hash, so an instance can sit in a hash-based collection while its extras
 * are updated.
 */
package app.delivery.recipient;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import androidx.compose.runtime.MutableState;

public final class RecipientAvailability {

    /**
     * Public and set after construction; it stays null until setCannotLeaveItem or a direct
     * assignment, and reading it through getCannotLeaveItem before then throws.
     */
    @NotNull
    public CannotLeaveItem cannotLeaveItem;

    @NotNull
    private MutableState<Boolean> isChecked;

    @NotNull
    private Function1<? super Boolean, Unit> onCheckChange;

    @Nullable
    private String subTitle;

    @Nullable
    private String title;

    /**
     * Note, selected and statusText start as null, false and null, and the shown code changes them
     * only through their setters.
     */
    @Nullable
    private String note;
    private boolean selected;

    @Nullable
    private String statusText;

    /**
     * Title and subtitle may be null; the check state and callback are required and rejected if
     * null.
     */
    public RecipientAvailability(@Nullable String title, @Nullable String subTitle, @NotNull MutableState<Boolean> isChecked, @NotNull Function1<? super Boolean, Unit> onCheckChange) {
        Intrinsics.checkNotNullParameter(isChecked, "isChecked");
        Intrinsics.checkNotNullParameter(onCheckChange, "onCheckChange");
        this.title = title;
        this.subTitle = subTitle;
        this.isChecked = isChecked;
        this.onCheckChange = onCheckChange;
    }

    public final void setCannotLeaveItem(@NotNull CannotLeaveItem cannotLeaveItem) {
        Intrinsics.checkNotNullParameter(cannotLeaveItem, "<set-?>");
        this.cannotLeaveItem = cannotLeaveItem;
    }

    /**
     * Checks the field by hand because the constructor does not set it; when it is unset the call
     * throws UninitializedPropertyAccessException naming cannotLeaveItem, so the trailing return
     * is never reached.
     */
    @NotNull
    public final CannotLeaveItem getCannotLeaveItem() {
        CannotLeaveItem cannotLeaveItem = this.cannotLeaveItem;
        if (cannotLeaveItem != null) {
            return cannotLeaveItem;
        }
        Intrinsics.throwUninitializedPropertyAccessException("cannotLeaveItem");
        return null;
    }

    @NotNull
    public final Function1<? super Boolean, Unit> getOnCheckChange() {
        return this.onCheckChange;
    }

    @Nullable
    public final String getNote() {
        return this.note;
    }

    public final boolean isSelected() {
        return this.selected;
    }

    @NotNull
    public final MutableState<Boolean> isChecked() {
        return this.isChecked;
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RecipientAvailability)) {
            return false;
        }
        RecipientAvailability recipientAvailability = (RecipientAvailability) obj;
        // Compared with Intrinsics.areEqual so that null titles and subtitles match each other.
        if (!Intrinsics.areEqual(this.title, recipientAvailability.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.subTitle, recipientAvailability.subTitle)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.isChecked, recipientAvailability.isChecked)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.onCheckChange, recipientAvailability.onCheckChange)) {
            return false;
        }
        return true;
    }

    public final void setSelected(boolean selected) {
        this.selected = selected;
    }

    public final void setNote(@Nullable String note) {
        this.note = note;
    }

    @Override
    public int hashCode() {
        String title = this.title;
        // A null title or subtitle contributes 0; with both null the result is 31 times the check
        // state's hash plus the callback's hash.
        int hashCode = (title == null ? 0 : title.hashCode()) * 31;
        String subTitle = this.subTitle;
        return ((((hashCode + (subTitle != null ? subTitle.hashCode() : 0)) * 31) + this.isChecked.hashCode()) * 31) + this.onCheckChange.hashCode();
    }

    @Nullable
    public final String getStatusText() {
        return statusText;
    }

    @Nullable
    public final String getTitle() {
        return title;
    }

    @Nullable
    public final String getSubTitle() {
        return subTitle;
    }

    public final void setStatusText(@Nullable String statusText) {
        this.statusText = statusText;
    }

    @Override
    @NotNull
    public String toString() {
        String title = this.title;
        String subTitle = this.subTitle;
        MutableState isChecked = this.isChecked;
        Function1 onCheckChange = this.onCheckChange;
        StringBuilder sb = new StringBuilder();
        sb.append("RecipientAvailability(title=");
        sb.append(title);
        sb.append(", subTitle=");
        sb.append(subTitle);
        sb.append(", isChecked=");
        sb.append(isChecked);
        sb.append(", onCheckChange=");
        sb.append(onCheckChange);
        sb.append(")");
        return sb.toString();
    }
}
