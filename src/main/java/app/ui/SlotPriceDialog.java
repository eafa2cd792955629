/*
 * Builds a slot-price dialog body from a SlotPriceInfo model with Jetpack Compose code.
 * showDialogContent emits, in order, a title, a GST notice, the price row, an optional description
 * and a clickable learn-more text. renderPriceRow puts the fee label and the price into one
 * layout. Both methods read the model each time they run, and each registers a restart object that
 * calls the same method again when the scope from composer.v() asks. getModel lets
 * LearnMoreClickAction read the FAQ URL when the link is tapped.
 */
package app.ui;

import android.app.Activity;

import androidx.compose.foundation.layout.b0_2;
import androidx.compose.foundation.layout.u;
import androidx.compose.foundation.layout.z_2;
import androidx.compose.ui.platform.e1_2;

import bj.o0_2;
import bj.s_2;

import com.syrivel.courier.prod.R;

import e2.h_2;

import f3.n0_2;

import app.training.CommonBaseDialog;

import hg.SlotPriceInfo;

import compose.h2_2;

import java.util.Arrays;

import k2.s1_2;

import mi.k0_2;

import r1.a4_2;
import r1.j2_2;
import r1.j_2;
import r1.t2_2;
import r1.v2_2;
import r1.x_2;

import tg.AppColors;

import app.delivery.ui.TextStyles;

import app.measure.g0_2;
import app.measure.w_2;

import y0.i0_2;

import z2.g_2;

public final class SlotPriceDialog extends CommonBaseDialog {
    /**
     * The shown code assigns this only in the constructor; its nullable getters are read again on
     * each composition.
     */
    private SlotPriceInfo model;

    public SlotPriceDialog(SlotPriceInfo model) {
        s_2.g(model, "model");
        this.model = model;
    }

    /**
     * Reads the price once into a local, so the null check and the displayed text use the same
     * value. With no price nothing is drawn, yet the restart object is still registered.
     */
    private final void renderPriceRow(r1.m_2 parentComposer, int changed) {
        r1.m_2 composer = parentComposer.p(-2109089416);
        // This tracing call and the one after the row run under the same r1.p_2.G() check, so they
        // stay paired.
        if (r1.p_2.G()) {
            r1.p_2.S(-2109089416, changed, -1,
                    "com.syrivel.courier.prod.common.ui.SlotPriceDialog.PriceRow (SlotPriceDialog.kt:82)");
        }
        String price = this.model.getPrice();
        // A null price leaves the row out entirely rather than drawing an empty one.
        if (price != null) {
            h_2 rowModifier = b0_2.r(b0_2.h(h_2.a_5, 0.0F, 1, null), null, false, 3, null);
            // The same value 6 is passed for start and end, and 10 for top and bottom, when u.l
            // builds the padded modifier.
            float horizontalPadding = 6;
            float start = r3.i_2.g(horizontalPadding);
            float end = r3.i_2.g(horizontalPadding);
            float verticalPadding = 10;
            h_2 paddedModifier = u.l(rowModifier, start, r3.i_2.g(verticalPadding), end, r3.i_2.g(verticalPadding));
            androidx.compose.foundation.layout.d_2.e_2 arrangement = androidx.compose.foundation.layout.d_2.a.d();
            e2.b_2.c_2 alignment = e2.b_2.a.h();
            composer.e(693286680);
            g0_2 measurePolicy = z_2.a(arrangement, alignment, composer, 54);
            composer.e(-1323940314);
            int compositeKey = j_2.a(composer, 0);
            x_2 localMap = composer.C();
            g_2.a_2 nodeFactory = g_2.t;
            aj.a_2 constructor = nodeFactory.a();
            aj.q_2 content = w_2.b(paddedModifier);
            if (!(composer.t() instanceof r1.f_2)) {
                j_2.c();
            }
            composer.r();
            if (composer.m()) {
                composer.f(constructor);
            } else {
                composer.E();
            }
            r1.m_2 updater = a4_2.a(composer);
            a4_2.c(updater, measurePolicy, nodeFactory.c());
            a4_2.c(updater, localMap, nodeFactory.e());
            aj.p_2 setCompositeKey = nodeFactory.b();
            // The composite key is written only when updater.m() is true or the value from g()
            // differs, so an unchanged key is not set again.
            if (updater.m() || !s_2.b(updater.g(), compositeKey)) {
                updater.F(compositeKey);
                updater.Q(compositeKey, setCompositeKey);
            }
            content.invoke(v2_2.a(v2_2.b(composer)), composer, 0);
            composer.e(2058660585);
            y0.g0_2 rowScope = y0.g0_2.a;
            String businessName = this.model.getBusinessName();
            String feeLabel;
            // Label choice: a non-null business name that passes the check against the fixed
            // literal gets slot_fee_text. A null name or any other name gets quoted_slot_fee_text,
            // each branch under its own key.
            if (businessName != null && jj.m_2.s(businessName, "Brightpath", true)) {
                composer.e(-1116812634);
                feeLabel = c3.g_2.a(R.string.slot_fee_text, composer, 0);
                composer.K();
            } else {
                composer.e(-1116812570);
                feeLabel = c3.g_2.a(R.string.quoted_slot_fee_text, composer, 0);
                composer.K();
            }
            // Label and price styles are built the same way: the medium style at 17 combined
            // through J with the dialog's base text style.
            n0_2 labelStyle = TextStyles.mediumTextStyle(17, false, 2, null).J(CommonBaseDialog.baseTextStyle(this, 0L, 1, null));
            long textColor = AppColors.getPrimaryTextColor();
            q3.j_2.a_2 textAlignCompanion = q3.j_2.b;
            // The label and the price take different alignment values from the same companion, f()
            // here and b() for the price.
            h2_2.b(feeLabel, null, textColor, 0L, null, null, null, 0L, null, q3.j_2.h(textAlignCompanion.f()), 0L, 0, false, 0, 0, null, labelStyle, composer,
                    384, 0, 65018);
            n0_2 priceStyle = TextStyles.mediumTextStyle(17, false, 2, null).J(CommonBaseDialog.baseTextStyle(this, 0L, 1, null));
            h2_2.b(price, null, AppColors.getPrimaryTextColor(), 0L, null, null, null, 0L, null, q3.j_2.h(textAlignCompanion.b()), 0L, 0, false, 0, 0, null,
                    priceStyle, composer, 384, 0, 65018);
            // These four calls mirror, in reverse order, the three keyed e calls and the r call
            // made above. Adding or removing an opening call above needs the matching change here.
            composer.K();
            composer.L();
            composer.K();
            composer.K();
        }
        if (r1.p_2.G()) {
            r1.p_2.R();
        }
        // composer.v() may return null; the restart object is registered only when a scope exists.
        t2_2 scope = composer.v();
        if (scope != null) {
            // Recomposes the price row with the same changed flags
            final class PriceRowRestart extends bj.t_2 implements aj.p_2 {
                @Override
                public Object invoke(Object restartComposer, Object restartChanged) {
                    invoke((r1.m_2) restartComposer, ((Number) restartChanged).intValue());
                    return k0_2.a;
                }

                public final void invoke(r1.m_2 restartComposer, int restartChanged) {
                    // The nested class reaches the private renderPriceRow through the static
                    // accessor. changed | 1 sets the lowest bit, so a changed value of 8 becomes 9
                    // before j2_2.a.
                    SlotPriceDialog.accessRenderPriceRow(SlotPriceDialog.this, restartComposer, j2_2.a(changed | 1));
                }

                PriceRowRestart() {
                    super(2);
                }
            }
            scope.a(new PriceRowRestart());
        }
    }

    /**
     * Lays out the whole dialog body. It reads the composition context to find an Activity for the
     * learn-more click, then emits the texts in a fixed order and calls renderPriceRow between the
     * GST notice and the description.
     */
    @Override
    protected void showDialogContent(r1.m_2 parentComposer, int changed) {
        r1.m_2 composer = parentComposer.p(-1640806561);
        if (r1.p_2.G()) {
            r1.p_2.S(-1640806561, changed, -1,
                    "com.syrivel.courier.prod.common.ui.SlotPriceDialog.ShowDialogContent (SlotPriceDialog.kt:37)");
        }
        Object context = composer.P(e1_2.g());
        // A non-Activity context yields null here, which LearnMoreClickAction treats as "do
        // nothing".
        Activity activity = context instanceof Activity ? (Activity) context : null;
        h_2.a_2 modifierCompanion = h_2.a_5;
        h_2 background = androidx.compose.foundation.c_2.b(b0_2.h(b0_2.r(modifierCompanion, null, false, 3, null), 0.0F, 1, null), s1_2.b.g(),
                null, 2, null);
        // Top 20, bottom 40 and 15 on each side go into u.l, and the value 5 goes to the
        // arrangement.
        float top = r3.i_2.g(20);
        float bottom = r3.i_2.g(40);
        float horizontalPadding = 15;
        h_2 paddedModifier = u.l(background, r3.i_2.g(horizontalPadding), top, r3.i_2.g(horizontalPadding), bottom);
        androidx.compose.foundation.layout.d_2.e_2 arrangement = androidx.compose.foundation.layout.d_2.a.n(r3.i_2.g(5));
        e2.b_2.b_3 alignment = e2.b_2.a.f();
        composer.e(-483455358);
        g0_2 measurePolicy = androidx.compose.foundation.layout.i_2.a(arrangement, alignment, composer, 54);
        composer.e(-1323940314);
        int compositeKey = j_2.a(composer, 0);
        x_2 localMap = composer.C();
        g_2.a_2 nodeFactory = g_2.t;
        aj.a_2 constructor = nodeFactory.a();
        aj.q_2 content = w_2.b(paddedModifier);
        if (!(composer.t() instanceof r1.f_2)) {
            j_2.c();
        }
        composer.r();
        if (composer.m()) {
            composer.f(constructor);
        } else {
            composer.E();
        }
        r1.m_2 updater = a4_2.a(composer);
        a4_2.c(updater, measurePolicy, nodeFactory.c());
        a4_2.c(updater, localMap, nodeFactory.e());
        aj.p_2 setCompositeKey = nodeFactory.b();
        if (updater.m() || !s_2.b(updater.g(), compositeKey)) {
            updater.F(compositeKey);
            updater.Q(compositeKey, setCompositeKey);
        }
        content.invoke(v2_2.a(v2_2.b(composer)), composer, 0);
        composer.e(2058660585);
        y0.j_2 columnScope = y0.j_2.a;
        o0_2 stringCompanion = o0_2.a;
        String titleFormat = c3.g_2.a(R.string.business_name_slot_text, composer, 0);
        Object[] formatArgs = new Object[1];
        CharSequence businessName = this.model.getBusinessName();
        // A null or empty business name is replaced by a fallback string resource, and a non-empty
        // name is used as is, so the format always gets exactly one argument.
        formatArgs[0] = businessName == null || businessName.length() == 0 ? c3.g_2.a(R.string.sherpa_text, composer, 0)
                : this.model.getBusinessName();
        // String.format uses the default locale. It throws if the resource holds more
        // argument-consuming specifiers than the single one supplied.
        String title = String.format(titleFormat, Arrays.copyOf(formatArgs, 1));
        s_2.f(title, "format(...)");
        n0_2 titleStyle = TextStyles.regularTextStyle(20, false, 2, null);
        long titleColor = AppColors.getTitleColor();
        q3.j_2.a_2 textAlignCompanion = q3.j_2.b;
        h2_2.b(title, null, titleColor, 0L, null, null, null, 0L, null, q3.j_2.h(textAlignCompanion.a()), 0L, 0, false, 0, 0, null, titleStyle, composer, 384,
                0, 65018);
        String gstNotice = c3.g_2.a(R.string.all_pricing_is_gst_exclusive, composer, 0);
        n0_2 gstStyle = TextStyles.regularTextStyle(14, false, 2, null);
        h2_2.b(gstNotice, null, AppColors.getSecondaryTextColor(), 0L, null, null, null, 0L, null, q3.j_2.h(textAlignCompanion.a()), 0L, 0, false, 0, 0, null, gstStyle,
                composer, 384, 0, 65018);
        renderPriceRow(composer, 8);
        String description = this.model.getDescription();
        // The keyed opening and its closing call run even when the description is null, so the
        // call sequence is the same whether or not the text is drawn.
        composer.e(582823547);
        if (description != null) {
            n0_2 descriptionStyle = TextStyles.regularTextStyle(15, false, 2, null).J(CommonBaseDialog.baseTextStyle(this, 0L, 1, null));
            h2_2.b(description, null, AppColors.getNoteColor(), 0L, null, null, null, 0L, null, q3.j_2.h(textAlignCompanion.a()), 0L, 0, false, 0, 0, null,
                    descriptionStyle, composer, 384, 0, 65018);
        }
        composer.K();
        i0_2.a(b0_2.i(modifierCompanion, r3.i_2.g(4)), composer, 6);
        // A new LearnMoreClickAction is created on each composition, capturing the possibly null
        // activity and this dialog, and is passed as the click action.
        h_2 learnMoreModifier = androidx.compose.foundation.f_2.e(modifierCompanion, false, null, null, new LearnMoreClickAction(activity, this), 7, null);
        String learnMore = c3.g_2.a(R.string.learn_more_text, composer, 0);
        // Bold 17 with true, combined with the base style; the only text here built with a click
        // modifier.
        n0_2 learnMoreStyle = TextStyles.boldTextStyle(17, true).J(CommonBaseDialog.baseTextStyle(this, 0L, 1, null));
        h2_2.b(learnMore, learnMoreModifier, AppColors.getSecondaryTextColor(), 0L, null, null, null, 0L, null, q3.j_2.h(textAlignCompanion.a()), 0L, 0, false, 0, 0, null, learnMoreStyle,
                composer, 384, 0, 65016);
        composer.K();
        composer.L();
        composer.K();
        composer.K();
        if (r1.p_2.G()) {
            r1.p_2.R();
        }
        t2_2 scope = composer.v();
        if (scope != null) {
            // Recomposes the dialog content with the same changed flags
            final class ContentRestart extends bj.t_2 implements aj.p_2 {
                @Override
                public Object invoke(Object restartComposer, Object restartChanged) {
                    invoke((r1.m_2) restartComposer, ((Number) restartChanged).intValue());
                    return k0_2.a;
                }

                public final void invoke(r1.m_2 restartComposer, int restartChanged) {
                    // Reruns the whole content with the lowest bit of changed set, the same way
                    // the price row restarts.
                    SlotPriceDialog.this.showDialogContent(restartComposer, j2_2.a(changed | 1));
                }

                ContentRestart() {
                    super(2);
                }
            }
            scope.a(new ContentRestart());
        }
    }

    /**
     * Static accessor so the local restart class can call the private renderPriceRow.
     */
    public static final void accessRenderPriceRow(SlotPriceDialog dialog, r1.m_2 composer, int changed) {
        dialog.renderPriceRow(composer, changed);
    }

    /**
     * Read by LearnMoreClickAction for the FAQ URL at click time.
     */
    public final SlotPriceInfo getModel() {
        return this.model;
    }
}
