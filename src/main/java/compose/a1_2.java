/*
 * Singleton holding one y0.z_2, built once at class load from b1_2.g() and a zero r3.i_2 size, and
 * returned by a().
 */
package compose;

public final class a1_2 {
    public static final a1_2 INSTANCE = new a1_2();
    private static final y0.z_2 b = androidx.compose.foundation.layout.u.b(b1_2.g(), r3.i_2.g((float) 0));

    private a1_2() {
    }

    public final y0.z_2 a() {
        return b;
    }
}
