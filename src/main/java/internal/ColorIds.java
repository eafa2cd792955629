/*
 * Holds four named int constants, with no behavior and no instances.
 */
package internal;

public abstract class ColorIds {
    public static final int COLOR_A = 0x7f0b0051;
    public static final int COLOR_B = 0x7f0b0052;
    public static final int COLOR_C = 0x7f0b0054;
    public static final int COLOR_D = 0x7f0b0055;
}
