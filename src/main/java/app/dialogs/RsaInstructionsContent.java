/*
 * Shared, stateless three-argument function object that supplies a button's content: it shows the
 * localized email_rsa_instructions string with a bold style from UiUtilsKt.
 */
package app.dialogs;

import com.syrivel.courier.prod.R;

import compose.h2_2;

import k2.s1_2;

import app.delivery.ui.UiUtilsKt;

final class RsaInstructionsContent extends bj.t_2 implements aj.q_2 {
    public static final RsaInstructionsContent INSTANCE = new RsaInstructionsContent();

    @Override
    public Object invoke(Object o, Object o1, Object o2) {
        // Generic entry point: it casts the first two arguments, unboxes the third to an int and
        // delegates to the typed overload.
        invoke((y0.f0_2) o, (r1.m_2) o1, ((Number) o2).intValue());
        return mi.k0_2.a;
    }

    public final void invoke(y0.f0_2 $this$Button, r1.m_2 composer, int changed) {
        bj.s_2.g($this$Button, "$this$Button");
        // Skip recomposition when nothing has changed
        if ((changed & 0x51) == 16 && composer.s()) {
            composer.y();
        } else {
            if (r1.p_2.G()) {
                r1.p_2.S(1068591277, changed, -1,
                        "com.syrivel.courier.prod.Dialogs.ComposableSingletons$WARSATDialogKt.lambda-1.<anonymous> (WARSATDialog.kt:182)");
            }
            h2_2.b(c3.g_2.a(R.string.email_rsa_instructions, composer, 0), null, s1_2.b.g(), 0L, null, null, null, 0L, null,
                    null, 0L, 0, false, 0, 0, null, UiUtilsKt.boldTextStyleWithDefaults(16, false, 2, null), composer, 384, 0, 65530);
            if (r1.p_2.G()) {
                r1.p_2.R();
            }
        }
    }

    RsaInstructionsContent() {
        super(3);
    }
}
