package app.time;

import kotlin.jvm.internal.Intrinsics;

abstract class DurationConverter {
    public static final double convertAmount(final double amount, final DurationUnit sourceUnit, final DurationUnit targetUnit) {
        Intrinsics.checkNotNullParameter(sourceUnit, "sourceUnit");
        Intrinsics.checkNotNullParameter(targetUnit, "targetUnit");
        // TimeUnit.convert truncates, so this factor is 0 whenever the target is coarser. For
        // example, seconds to minutes gives 0 and takes the division path.
        final long factor = targetUnit.getTimeUnit().convert(1L, sourceUnit.getTimeUnit());
        if (factor > 0L) {
            return amount * factor;
        }
        // Target unit is coarser: divide by the number of source units in one target unit.
        return amount / sourceUnit.getTimeUnit().convert(1L, targetUnit.getTimeUnit());
    }

    public static final long convertLongAmount(final long amount, final DurationUnit sourceUnit, final DurationUnit targetUnit) {
        Intrinsics.checkNotNullParameter(sourceUnit, "sourceUnit");
        Intrinsics.checkNotNullParameter(targetUnit, "targetUnit");
        // TimeUnit.convert truncates toward zero and saturates at Long.MIN_VALUE or Long.MAX_VALUE
        // on overflow.
        return targetUnit.getTimeUnit().convert(amount, sourceUnit.getTimeUnit());
    }

    public static final long convertLongValue(final long amount, final DurationUnit sourceUnit, final DurationUnit targetUnit) {
        Intrinsics.checkNotNullParameter(sourceUnit, "sourceUnit");
        Intrinsics.checkNotNullParameter(targetUnit, "targetUnit");
        return targetUnit.getTimeUnit().convert(amount, sourceUnit.getTimeUnit());
    }
}
