/*
 * Renders a price breakdown dialog in Jetpack Compose from a PriceBreakdown model: an optional
 * icon, the title, a fixed GST note, one regular-weight row per price line, a bold footer row and
 * an optional learn-more link. showDialogContent lays these out in a column and calls keyValueRow
 * for each line and for the footer. Each row hides itself when its value is empty. Both functions
 * register a callback on endRestartGroup that calls them again with the same arguments. The link's
 * click goes to OpenUrlAction, which reads the URL back through getModel().
 */
package app.account.dialog;

import aj.q_2;

import android.app.Activity;

import androidx.compose.foundation.c_2;
import androidx.compose.foundation.layout.b0_2;
import androidx.compose.foundation.layout.d_2;
import androidx.compose.foundation.layout.u;
import androidx.compose.foundation.layout.z_2;
import androidx.compose.ui.platform.e1_2;

import bj.s_2;
import bj.t_2;

import com.syrivel.courier.prod.R;

import app.training.CommonBaseDialog;

import delivery.PriceBreakdown;
import delivery.PriceLine;

import ui.modifier.b_2;

import f3.n0_2;

import compose.h2_2;

import java.util.List;

import k2.s1_2;

import mi.k0_2;

import r1.a4_2;
import r1.f_2;
import r1.j2_2;
import r1.j_2;
import r1.p_2;
import r1.t2_2;
import r1.v2_2;
import r1.x_2;

import theme.AppColors;

import app.delivery.ui.UiUtilsKt;

import app.measure.g0_2;
import app.measure.w_2;

import y0.i0_2;

import z2.g_2;

public final class PriceBreakdownDialog extends CommonBaseDialog {

    /**
     * Set only by the constructor and read again on every run of showDialogContent.
     */
    private PriceBreakdown model;

    /**
     * Draws one full-width label and value row, or nothing when the value is missing; defaults is
     * a bitmask that marks the parameters the caller left unset.
     */
    private final void keyValueRow(final PriceLine line, boolean useBoldStyle, r1.m_2 composer, final int i, final int defaults) {
        r1.m_2 composer2 = composer.p(786522396);
        // Bit 2 means the bold flag was not supplied, so it falls back to false; the price lines
        // pass 2 and get regular text, while the footer passes 0 and keeps its true.
        if((defaults & 2) != 0) {
            useBoldStyle = false;
        }
        if(p_2.G()) {
            p_2.S(786522396, i, -1, "com.syrivel.courier.prod.account.ui.dialog.HistoryFeeDialog.KeyValueRow (HistoryFeeDialog.kt:95)");
        }
        // the row is only shown when the line has a value
        CharSequence lineValue = line.value();
        // Null and zero-length values both skip the row, but the restart callback below is still
        // registered.
        if((lineValue == null ? true : lineValue.length() == 0) == false) {
            e2.h_2 modifier = b0_2.h(e2.h_2.a_5, 0.0F, 1, null);
            d_2.e_2 arrangement = d_2.a.d();
            composer2.e(693286680);
            g0_2 rowMeasurePolicy = z_2.a(arrangement, b_2.a.k(), composer2, 6);
            composer2.e(-1323940314);
            int localCurrentCompoundKeyHash = j_2.a(composer2, 0);
            x_2 localCurrentCompositionContext = composer2.C();
            g_2.a_2 emitFactory = g_2.t;
            aj.a_2 layoutEmitter = emitFactory.a();
            q_2 materializer = w_2.b(modifier);
            if(!(composer2.t() instanceof f_2)) {
                j_2.c();
            }
            composer2.r();
            if(composer2.m()) {
                composer2.f(layoutEmitter);
            } else {
                composer2.E();
            }
            r1.m_2 composer1 = a4_2.a(composer2);
            a4_2.c(composer1, rowMeasurePolicy, emitFactory.c());
            a4_2.c(composer1, localCurrentCompositionContext, emitFactory.e());
            aj.p_2 setMeasurePolicy = emitFactory.b();
            if(composer1.m() ||
                    !s_2.b(composer1.g(), localCurrentCompoundKeyHash)) {
                composer1.F(localCurrentCompoundKeyHash);
                composer1.Q(localCurrentCompoundKeyHash, setMeasurePolicy);
            }
            materializer.invoke(v2_2.a(v2_2.b(composer2)), composer2, 0);
            composer2.e(2058660585);
            y0.g0_2 rowScope = y0.g0_2.a;
            String s2 = line.label();
            // The label and the value share one style picked by useBoldStyle, both at size 17, so
            // the footer is bold on both sides.
            n0_2 labelStyle = useBoldStyle ? UiUtilsKt.boldTextStyleWithDefaults(17, false, 2, null) : UiUtilsKt.regularTextStyleWithDefaults(17, false, 2, null);
            h2_2.b(s2, null, AppColors.rowTextColor(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, labelStyle, composer2, 384, 0, 65530);
            String s3 = line.value();
            // value() is read a second time here, so a null result is still turned into empty
            // text.
            String valueText = s3 == null ? "" : s3;
            n0_2 valueStyle = useBoldStyle ? UiUtilsKt.boldTextStyleWithDefaults(17, false, 2, null) : UiUtilsKt.regularTextStyleWithDefaults(17, false, 2, null);
            h2_2.b(valueText, null, AppColors.rowTextColor(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, valueStyle, composer2, 384, 0, 65530);
            composer2.K();
            composer2.L();
            composer2.K();
            composer2.K();
        }
        if(p_2.G()) {
            p_2.R();
        }
        // When endRestartGroup is non-null, it gets a callback that calls keyValueRow again with
        // the same line, the resolved bold flag and the same defaults.
        t2_2 endRestartGroup = composer2.v();
        if(endRestartGroup != null) {
            // useBoldStyle is reassigned above and a local class may only capture effectively
            // final locals, so it is copied here.
            final boolean finalUseBoldStyle = useBoldStyle;
            final class RestartKeyValueRow extends t_2 implements aj.p_2 {

                @Override
                public Object invoke(Object obj, Object obj1) {
                    invoke((r1.m_2) obj, ((Number) obj1).intValue());
                    return k0_2.a;
                }

                public final void invoke(r1.m_2 c, int force) {
                    // Passes i with its low bit set through j2_2.a, so every re-run uses the same
                    // arguments as the first call.
                    keyValueRow(line, finalUseBoldStyle, c, j2_2.a(i | 1), defaults);
                }

                RestartKeyValueRow() {
                    super(2);
                }
            }
            endRestartGroup.a(new RestartKeyValueRow());
        }
    }

    @Override
    protected void showDialogContent(r1.m_2 composer, int i) {
        final r1.m_2 c = composer.p(-1776620673);
        if(p_2.G()) {
            p_2.S(-1776620673, i, -1, "com.syrivel.courier.prod.account.ui.dialog.HistoryFeeDialog.ShowDialogContent (HistoryFeeDialog.kt:40)");
        }
        Object androidContext = c.P(e1_2.g());
        // The composition's context is kept only if it is an Activity; otherwise activity is null
        // and the link's click does nothing.
        Activity activity = androidContext instanceof Activity ? (Activity)androidContext : null;
        e2.h_2 modifier1 = b0_2.r(e2.h_2.a_5, null, false, 3, null);
        e2.h_2 backgroundModifier = c_2.b(b0_2.h(modifier1, 0.0F, 1, null), s1_2.b.g(), null, 2, null);
        e2.h_2 modifier = u.l(backgroundModifier, r3.i_2.g(15), r3.i_2.g(20), r3.i_2.g(15), r3.i_2.g(40));
        // The column's arrangement is built from a 5-unit gap between children.
        d_2.e_2 arrangement = d_2.a.n(r3.i_2.g(5));
        b_2.b_3 horizontalAlignment = b_2.a.f();
        c.e(-483455358);
        g0_2 columnMeasurePolicy = androidx.compose.foundation.layout.i_2.a(arrangement, horizontalAlignment, c, 54);
        c.e(-1323940314);
        int localCurrentCompoundKeyHash = j_2.a(c, 0);
        x_2 localCurrentCompositionContext = c.C();
        g_2.a_2 emitFactory = g_2.t;
        aj.a_2 layoutEmitter = emitFactory.a();
        q_2 materializer = w_2.b(modifier);
        if(!(c.t() instanceof f_2)) {
            j_2.c();
        }
        c.r();
        if(c.m()) {
            c.f(layoutEmitter);
        } else {
            c.E();
        }
        r1.m_2 composer1 = a4_2.a(c);
        a4_2.c(composer1, columnMeasurePolicy, emitFactory.c());
        a4_2.c(composer1, localCurrentCompositionContext, emitFactory.e());
        aj.p_2 forceRecompose = emitFactory.b();
        if(composer1.m() ||
                !s_2.b(composer1.g(), localCurrentCompoundKeyHash)) {
            composer1.F(localCurrentCompoundKeyHash);
            composer1.Q(localCurrentCompoundKeyHash, forceRecompose);
        }
        materializer.invoke(v2_2.a(v2_2.b(c)), c, 0);
        c.e(2058660585);
        y0.j_2 columnScope = y0.j_2.a;
        c.e(-1803867030);
        // The icon is drawn only when iconResId is non-null and not 0, the value Android never
        // assigns to a resource; the id is read three times, so each read must return the same
        // value for this check to hold.
        if(model.iconResId() != null) {
            Integer integer = model.iconResId();
            if(integer == null || integer.intValue() != 0) {
                Integer integer1 = model.iconResId();
                s_2.d(integer1);
                u0.b0_2.a(c3.c_2.d(integer1, c, 0), "", null, null, null, 0.0F, null, c, 56, 124);
            }
        }
        c.K();
        String s = model.title();
        n0_2 titleStyle = UiUtilsKt.semiboldTextStyleWithDefaults(20, false, 2, null);
        long l = AppColors.titleTextColor();
        q3.j_2.a_2 a_ = q3.j_2.b;
        // The title and the GST note below share the same alignment value; the title is semibold
        // 20 and the note semibold 14.
        h2_2.b(s, null, l, 0L, null, null, null, 0L, null, q3.j_2.h(a_.a()), 0L, 0, false, 0, 0, null, titleStyle, c, 384, 0, 65018);
        // The GST note comes from string resources, so it is shown whatever the model holds.
        String s1 = c3.g_2.a(R.string.all_pricing_is_gst_exclusive, c, 0);
        n0_2 noteStyle = UiUtilsKt.semiboldTextStyleWithDefaults(14, false, 2, null);
        l = AppColors.secondaryTextColor();
        h2_2.b(s1, null, l, 0L, null, null, null, 0L, null, q3.j_2.h(a_.a()), 0L, 0, false, 0, 0, null, noteStyle, c, 384, 0, 65018);
        i0_2.a(b0_2.i(e2.h_2.a_5, r3.i_2.g(10)), c, 6);
        c.e(-1803866408);
        // Each line is passed defaults 2, so it renders in regular weight, and is followed by a
        // 4-unit spacer that is added even when the row hides itself.
        for(PriceLine line : (List<PriceLine>) model.lines()) {
            keyValueRow(line, false, c, 520, 2);
            i0_2.a(b0_2.i(e2.h_2.a_5, r3.i_2.g(4)), c, 6);
        }

        c.K();
        // A 7-unit gap separates the lines from the footer, which is passed true with defaults 0
        // and so is always bold.
        i0_2.a(b0_2.i(e2.h_2.a_5, r3.i_2.g(7)), c, 6);
        keyValueRow(model.footer(), true, c, 568, 0);
        c.e(98166315);
        CharSequence learnMoreUrl = model.learnMoreUrl();
        // The link appears only for a non-empty URL; OpenUrlAction reads the URL again through
        // getModel() at click time rather than using this value.
        if((learnMoreUrl == null ? true : learnMoreUrl.length() == 0) == false) {
            e2.h_2 modifier2 = androidx.compose.foundation.f_2.e(e2.h_2.a_5, false, null, null, new OpenUrlAction(activity, this), 7, null);
            String s3 = c3.g_2.a(R.string.learn_more_text, c, 0);
            // The link text starts from a semibold size-17 style and is combined with the base
            // dialog's link text style.
            n0_2 linkStyle = UiUtilsKt.semiboldTextStyle(17, true).J(CommonBaseDialog.linkTextStyle(this, 0L, 1, null));
            h2_2.b(s3, modifier2, AppColors.secondaryTextColor(), 0L, null, null, null, 0L, null, q3.j_2.h(q3.j_2.b.a()), 0L, 0, false, 0, 0, null, linkStyle, c, 384, 0, 65016);
        }
        c.K();
        c.K();
        c.L();
        c.K();
        c.K();
        if(p_2.G()) {
            p_2.R();
        }
        // The restart callback calls showDialogContent again on this same dialog, so it reads the
        // model field afresh.
        t2_2 endRestartGroup = c.v();
        if(endRestartGroup != null) {
            final class RestartDialogContent extends t_2 implements aj.p_2 {

                @Override
                public Object invoke(Object obj, Object obj1) {
                    invoke((r1.m_2) obj, ((Number) obj1).intValue());
                    return k0_2.a;
                }

                public final void invoke(r1.m_2 c1, int force) {
                    PriceBreakdownDialog.this.showDialogContent(c1, j2_2.a(i | 1));
                }

                RestartDialogContent() {
                    super(2);
                }
            }
            endRestartGroup.a(new RestartDialogContent());
        }
    }

    /**
     * The breakdown is stored as given; showDialogContent calls its methods with no null check, so
     * it must be non-null.
     */
    public PriceBreakdownDialog(PriceBreakdown priceBreakdown) {
        super();
        model = priceBreakdown;
    }

    /**
     * Lets OpenUrlAction read the learn-more URL when the link is clicked.
     */
    public final PriceBreakdown getModel() {
        return model;
    }
}
