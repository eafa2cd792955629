/*
 * Holds four named int constants; as static final compile-time constants they are copied into any
 * class that uses them, so changing a value means recompiling those users.
 */
package app.ids;

public abstract class StringIds {
    public static final int STRING_A = 0x7f140005;
    public static final int STRING_B = 0x7f140238;
    public static final int STRING_C = 0x7f140244;
    public static final int STRING_D = 0x7f140245;
}
