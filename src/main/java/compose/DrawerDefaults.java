/*
 * Singleton that supplies drawer defaults: a fixed r3.i_2 value of 16, and a scrim color derived
 * from the theme color in the current composition.
 */
package compose;

public final class DrawerDefaults {
    public static final DrawerDefaults INSTANCE = new DrawerDefaults();
    /**
     * Computed once at class load and returned unchanged by a().
     */
    private static final float b = r3.i_2.g(16);

    public final long getScrimColor(r1.m_2 composer, int i) {
        // e(...) opens a group that K() closes before returning, so every exit from this getter
        // must pass through K().
        composer.e(0x24CA1EEE);
        if (r1.p_2.G()) {
            r1.p_2.S(0x24CA1EEE, i, -1, "androidx.compose.material.DrawerDefaults.<get-scrimColor> (Drawer.kt:775)");
        }
        // Only the 0.32f argument counts; mask 14 flags the three 0.0f arguments as defaulted.
        long j = k2.s1_2.p(x0_2.a.a(composer, 6).i(), 0.32f, 0.0f, 0.0f, 0.0f, 14, null);
        if (r1.p_2.G()) {
            r1.p_2.R();
        }
        composer.K();
        return j;
    }

    private DrawerDefaults() {
    }

    public final float a() {
        return b;
    }
}
