/*
 * Maps unit names and ISO-8601 duration designators to DurationUnit and throws
 * IllegalArgumentException for any other input. parseUnit first resolves the string to an index
 * and then maps the index to a unit. parseIsoUnit picks a unit from one designator character,
 * depending on whether it comes from the time part of the duration.
 */
package app.time;

import kotlin.jvm.internal.Intrinsics;
import kotlin.time.DurationUnit;

abstract class DurationParser extends DurationConverter {
    public static final DurationUnit parseUnit(final String str) {
        Intrinsics.checkNotNullParameter(str, "shortName");
        int unitIndex = -1;
        lookup: {
            // Switching on hashCode picks a candidate, and equals then confirms it, so a different
            // string with the same hash is not accepted. Matching is case-sensitive, so "MS"
            // throws.
            switch (str.hashCode()) {
                case 3742: {
                    if (str.equals("us")) {
                        unitIndex = 5;
                        break lookup;
                    }
                    break;
                }
                case 3525: {
                    if (str.equals("ns")) {
                        unitIndex = 4;
                        break lookup;
                    }
                    break;
                }
                case 3494: {
                    if (str.equals("ms")) {
                        unitIndex = 3;
                        break lookup;
                    }
                    break;
                }
                case 115: {
                    if (str.equals("s")) {
                        unitIndex = 2;
                        break lookup;
                    }
                    break;
                }
                case 109: {
                    if (str.equals("m")) {
                        unitIndex = 1;
                        break lookup;
                    }
                    break;
                }
                case 104: {
                    if (str.equals("h")) {
                        unitIndex = 0;
                        break lookup;
                    }
                    break;
                }
                case 100: {
                    if (str.equals("d")) {
                        unitIndex = 6;
                        break lookup;
                    }
                    break;
                }
            }
            // Reached only when no case broke out of the labelled block; -2 then falls to the
            // default branch and throws.
            unitIndex = -2;
        }
        switch (unitIndex) {
            default: {
                throw new IllegalArgumentException("Unknown duration unit short name: " + str);
            }
            case 0: {
                return DurationUnit.HOURS;
            }
            case 1: {
                return DurationUnit.MINUTES;
            }
            case 2: {
                return DurationUnit.SECONDS;
            }
            case 3: {
                return DurationUnit.MILLISECONDS;
            }
            case 4: {
                return DurationUnit.NANOSECONDS;
            }
            case 5: {
                return DurationUnit.MICROSECONDS;
            }
            case 6: {
                return DurationUnit.DAYS;
            }
        }
    }

    /**
     * In the time part, 'H', 'M' and 'S' are accepted, so in "PT5M" 'M' means MINUTES. Outside the
     * time part only 'D' is accepted, so year, month and week designators throw.
     */
    public static final DurationUnit parseIsoUnit(char ch, final boolean isTimeComponent) {
        DurationUnit unit;
        if (isTimeComponent) {
            switch (ch) {
                default: {
                    throw new IllegalArgumentException("Invalid duration ISO time unit: " + ch);
                }
                case 'S': {
                    unit = DurationUnit.SECONDS;
                    break;
                }
                case 'M': {
                    unit = DurationUnit.MINUTES;
                    break;
                }
                case 'H': {
                    unit = DurationUnit.HOURS;
                    break;
                }
            }
        }
        else {
            if (ch == 'D') {
                return DurationUnit.DAYS;
            }
            throw new IllegalArgumentException("Invalid or unsupported duration ISO non-time unit: " + ch);
        }
        return unit;
    }
}
