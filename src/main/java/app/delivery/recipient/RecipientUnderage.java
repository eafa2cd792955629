/*
 * Wraps a shared Boolean state, isUnderAge, and the callback for changes to it, with the same copy
 * pattern as RecipientOver25: copy makes a new instance from given values, and copyDefault first
 * fills the masked values from an existing instance. Values are kept as the given references, so
 * copies share state holders and a change through one shows in the other.
 */
package app.delivery.recipient;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import androidx.compose.runtime.MutableState;

public final class RecipientUnderage {

    @NotNull
    private Function1<? super Boolean, Unit> onCheckChanged;

    @NotNull
    private MutableState<Boolean> isUnderAge;

    public RecipientUnderage(@NotNull MutableState<Boolean> isUnderAge, @NotNull Function1<? super Boolean, Unit> onCheckChanged) {
        Intrinsics.checkNotNullParameter(isUnderAge, "isUnderAge");
        Intrinsics.checkNotNullParameter(onCheckChanged, "onCheckChanged");
        this.isUnderAge = isUnderAge;
        this.onCheckChanged = onCheckChanged;
    }

    // Copies the item, taking each value whose bit is set in mask from the source instead.
    public static RecipientUnderage copyDefault(RecipientUnderage recipientUnderage, MutableState isUnderAge, Function1 onCheckChanged, int mask, Object marker) {
        // With mask 2 the given state is used and the source's callback is kept; with mask 0 both
        // arguments are used unchanged, so they must then be non-null or copy throws.
        if ((mask & 1) != 0) {
            isUnderAge = recipientUnderage.isUnderAge;
        }
        if ((mask & 2) != 0) {
            onCheckChanged = recipientUnderage.onCheckChanged;
        }
        return recipientUnderage.copy(isUnderAge, onCheckChanged);
    }

    /**
     * Rejects null arguments before constructing, so a copy never holds a null state or callback.
     */
    @NotNull
    public final RecipientUnderage copy(@NotNull MutableState isUnderAge, @NotNull Function1 onCheckChanged) {
        Intrinsics.checkNotNullParameter(isUnderAge, "isUnderAge");
        Intrinsics.checkNotNullParameter(onCheckChanged, "onCheckChanged");
        return new RecipientUnderage(isUnderAge, onCheckChanged);
    }

    @NotNull
    public final Function1<? super Boolean, Unit> getOnCheckChanged() {
        return this.onCheckChanged;
    }

    @NotNull
    public final MutableState<Boolean> isUnderAge() {
        return this.isUnderAge;
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RecipientUnderage)) {
            return false;
        }
        RecipientUnderage recipientUnderage = (RecipientUnderage) obj;
        // The state holder is compared through MutableState's own equals, so the result follows
        // that type's rules rather than a read of the value here.
        if (!Intrinsics.areEqual(this.isUnderAge, recipientUnderage.isUnderAge)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.onCheckChanged, recipientUnderage.onCheckChanged)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return (this.isUnderAge.hashCode() * 31) + this.onCheckChanged.hashCode();
    }

    @Override
    @NotNull
    public String toString() {
        MutableState isUnderAge = this.isUnderAge;
        Function1 onCheckChanged = this.onCheckChanged;
        StringBuilder sb = new StringBuilder();
        sb.append("RecipientUnderage(isUnderAge=");
        sb.append(isUnderAge);
        sb.append(", onCheckChanged=");
        sb.append(onCheckChanged);
        sb.append(")");
        return sb.toString();
    }
}
