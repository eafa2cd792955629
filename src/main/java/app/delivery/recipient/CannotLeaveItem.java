/*
 * Holds the text, callbacks and shared checked state for one checkbox-style item. It is built once
 * with all six values non-null and then read through its getters. The checked flag lives in a
 * caller-supplied MutableState, so a UI observing it and code toggling it share one value, while
 * onCheckChange reports new values back to the caller. Equality, hashing and toString cover all
 * six fields.
 */
package app.delivery.recipient;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import androidx.compose.runtime.MutableState;

public final class CannotLeaveItem {
    @NotNull
    private String title;

    @NotNull
    private String subTitle;

    @NotNull
    private String underlineText;

    @NotNull
    private Function0 onUnderlineTextClicked;

    @NotNull
    private MutableState<Boolean> isChecked;

    @NotNull
    private Function1<? super Boolean, Unit> onCheckChange;

    /**
     * Rejects a null in any argument with an exception naming that parameter before any field is
     * assigned, so a half-built item never exists.
     */
    public CannotLeaveItem(
            @NotNull String title,
            @NotNull String subTitle,
            @NotNull String underlineText,
            @NotNull Function0 onUnderlineTextClicked,
            @NotNull MutableState<Boolean> isChecked,
            @NotNull Function1<? super Boolean, Unit> onCheckChange
    ) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(subTitle, "subTitle");
        Intrinsics.checkNotNullParameter(underlineText, "underlineText");
        Intrinsics.checkNotNullParameter(onUnderlineTextClicked, "onUnderlineTextClicked");
        Intrinsics.checkNotNullParameter(isChecked, "isChecked");
        Intrinsics.checkNotNullParameter(onCheckChange, "onCheckChange");
        this.title = title;
        this.subTitle = subTitle;
        this.underlineText = underlineText;
        this.onUnderlineTextClicked = onUnderlineTextClicked;
        this.isChecked = isChecked;
        this.onCheckChange = onCheckChange;
    }

    @NotNull
    public final Function1<? super Boolean, Unit> getOnCheckChange() {
        return onCheckChange;
    }

    @NotNull
    public final Function0 getOnUnderlineTextClicked() {
        return onUnderlineTextClicked;
    }

    /**
     * Returns the very state instance passed to the constructor, so writes through it are seen by
     * every holder of that instance.
     */
    @NotNull
    public final MutableState<Boolean> getIsChecked() {
        return isChecked;
    }

    /**
     * Two items are equal only when all six fields match under Intrinsics.areEqual, including the
     * callback objects and the state holder. Items made with different callback instances
     * therefore compare unequal unless those callbacks' own equals says otherwise.
     */
    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CannotLeaveItem)) {
            return false;
        }
        CannotLeaveItem cannotLeaveItem = (CannotLeaveItem) obj;
        return Intrinsics.areEqual(title, cannotLeaveItem.title) &&
                Intrinsics.areEqual(subTitle, cannotLeaveItem.subTitle) &&
                Intrinsics.areEqual(underlineText, cannotLeaveItem.underlineText) &&
                Intrinsics.areEqual(onUnderlineTextClicked, cannotLeaveItem.onUnderlineTextClicked) &&
                Intrinsics.areEqual(isChecked, cannotLeaveItem.isChecked) &&
                Intrinsics.areEqual(onCheckChange, cannotLeaveItem.onCheckChange);
    }

    /**
     * Folds the six field hashes in constructor order with the multiplier 31, over the same fields
     * equals compares, so equal items hash alike.
     */
    public int hashCode() {
        return (((((((((title.hashCode() * 31) + subTitle.hashCode()) * 31) +
                underlineText.hashCode()) * 31) +
                onUnderlineTextClicked.hashCode()) * 31) +
                isChecked.hashCode()) * 31) +
                onCheckChange.hashCode();
    }

    @NotNull
    public String toString() {
        return "CannotLeaveItem(" +
                "title=" + title + ", " +
                "subTitle=" + subTitle + ", " +
                "underlineText=" + underlineText + ", " +
                "onUnderlineTextClicked=" + onUnderlineTextClicked + ", " +
                "isChecked=" + isChecked + ", " +
                "onCheckChange=" + onCheckChange + ')';
    }
}
