/*
 * Converts amounts between Kotlin DurationUnit values by mapping each unit to a
 * java.util.concurrent.TimeUnit. The double version keeps fractions; the two long versions use
 * TimeUnit's whole-number conversion.
 */
package app.time;

import kotlin.jvm.internal.Intrinsics;
import kotlin.time.DurationUnit;
import kotlin.time.DurationUnitKt;

abstract class DurationConverter {
    public static final double convertAmount(final double amount, final DurationUnit sourceUnit, final DurationUnit targetUnit) {
        Intrinsics.checkNotNullParameter(sourceUnit, "sourceUnit");
        Intrinsics.checkNotNullParameter(targetUnit, "targetUnit");
        // The factor is how many target units make up one source unit. TimeUnit truncates it to 0
        // when the target is coarser. Example: seconds to milliseconds gives 1000, so 2.5 becomes
        // 2500.0.
        final long factor = DurationUnitKt.toTimeUnit(targetUnit).convert(1L, DurationUnitKt.toTimeUnit(sourceUnit));
        if (factor > 0L) {
            return amount * factor;
        }
        // Target unit is coarser: divide by the number of source units in one target unit.
        return amount / DurationUnitKt.toTimeUnit(sourceUnit).convert(1L, DurationUnitKt.toTimeUnit(targetUnit));
    }

    public static final long convertLongAmount(final long amount, final DurationUnit sourceUnit, final DurationUnit targetUnit) {
        Intrinsics.checkNotNullParameter(sourceUnit, "sourceUnit");
        Intrinsics.checkNotNullParameter(targetUnit, "targetUnit");
        // TimeUnit.convert truncates toward zero and saturates at Long.MIN_VALUE or Long.MAX_VALUE
        // on overflow; for example, 1500 milliseconds become 1 second.
        return DurationUnitKt.toTimeUnit(targetUnit).convert(amount, DurationUnitKt.toTimeUnit(sourceUnit));
    }

    public static final long convertLongValue(final long amount, final DurationUnit sourceUnit, final DurationUnit targetUnit) {
        Intrinsics.checkNotNullParameter(sourceUnit, "sourceUnit");
        Intrinsics.checkNotNullParameter(targetUnit, "targetUnit");
        return DurationUnitKt.toTimeUnit(targetUnit).convert(amount, DurationUnitKt.toTimeUnit(sourceUnit));
    }
}
