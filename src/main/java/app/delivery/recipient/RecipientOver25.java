/*
 * Wraps a shared Boolean state, isAgeAboveSpecified, and the callback for changes to it. copy
 * builds a new instance from the given values. copyDefault uses a bit mask to take each value
 * either from its argument or from an existing instance, then delegates to copy. Copies keep the
 * same state holder objects, so a change made through one is visible through the other.
 */
package app.delivery.recipient;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import androidx.compose.runtime.MutableState;

public final class RecipientOver25 {

    @NotNull
    private MutableState<Boolean> isAgeAboveSpecified;

    @NotNull
    private Function1<? super Boolean, Unit> onCheckChanged;

    public RecipientOver25(@NotNull MutableState<Boolean> isAgeAboveSpecified, @NotNull Function1<? super Boolean, Unit> onCheckChanged) {
        Intrinsics.checkNotNullParameter(isAgeAboveSpecified, "isAgeAboveSpecified");
        Intrinsics.checkNotNullParameter(onCheckChanged, "onCheckChanged");
        this.isAgeAboveSpecified = isAgeAboveSpecified;
        this.onCheckChanged = onCheckChanged;
    }

    // Copies the item, taking each value whose bit is set in mask from the source instead.
    public static RecipientOver25 copyDefault(RecipientOver25 recipientOver25, MutableState isAgeAboveSpecified, Function1 onCheckChanged, int mask, Object marker) {
        // Bit 1 selects the source's state and bit 2 the source's callback; for example mask 1
        // keeps the source's state with the given callback, and mask 3 takes both, yielding an
        // instance equal to the source.
        if ((mask & 1) != 0) {
            isAgeAboveSpecified = recipientOver25.isAgeAboveSpecified;
        }
        if ((mask & 2) != 0) {
            onCheckChanged = recipientOver25.onCheckChanged;
        }
        return recipientOver25.copy(isAgeAboveSpecified, onCheckChanged);
    }

    /**
     * Both arguments are required; the returned instance holds these references as given, so the
     * state object is shared rather than duplicated.
     */
    @NotNull
    public final RecipientOver25 copy(@NotNull MutableState isAgeAboveSpecified, @NotNull Function1 onCheckChanged) {
        Intrinsics.checkNotNullParameter(isAgeAboveSpecified, "isAgeAboveSpecified");
        Intrinsics.checkNotNullParameter(onCheckChanged, "onCheckChanged");
        return new RecipientOver25(isAgeAboveSpecified, onCheckChanged);
    }

    @NotNull
    public final Function1<? super Boolean, Unit> getOnCheckChanged() {
        return this.onCheckChanged;
    }

    @NotNull
    public final MutableState<Boolean> isAgeAboveSpecified() {
        return this.isAgeAboveSpecified;
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RecipientOver25)) {
            return false;
        }
        RecipientOver25 recipientOver25 = (RecipientOver25) obj;
        if (!Intrinsics.areEqual(this.isAgeAboveSpecified, recipientOver25.isAgeAboveSpecified)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.onCheckChanged, recipientOver25.onCheckChanged)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Combines the two hashes with multiplier 31, matching the two fields compared in equals.
        return (this.isAgeAboveSpecified.hashCode() * 31) + this.onCheckChanged.hashCode();
    }

    @Override
    @NotNull
    public String toString() {
        MutableState isAgeAboveSpecified = this.isAgeAboveSpecified;
        Function1 onCheckChanged = this.onCheckChanged;
        StringBuilder sb = new StringBuilder();
        sb.append("RecipientOver25(isAgeAboveSpecified=");
        sb.append(isAgeAboveSpecified);
        sb.append(", onCheckChanged=");
        sb.append(onCheckChanged);
        sb.append(")");
        return sb.toString();
    }
}
