/*
 * A CommonBaseDialog that shows alcohol-supply rules for one state. It lays out an icon, an
 * agreement heading and a description chosen by isIdMandatory. Below those come an offence
 * heading, a bullet list from BulletList, a note and a learn-more link that runs
 * OpenHelpArticleAction. showDialogContent builds all of this in a single column. On
 * onCloseRequested it runs three steps in order: it stores today's date under "alcohol_checklist"
 * in CourierPrefs, calls the DismissCallback if one was given, and then hands over to the base
 * class.
 */
package app.delivery.ui;

import aj.q_2;

import android.app.Activity;

import androidx.compose.ui.platform.e1_2;

import bj.s_2;
import bj.t_2;

import com.syrivel.courier.prod.R;

import e2.h_2;

import f3.n0_2;
import f3.u;

import app.training.CommonBaseDialog;

import compose.h2_2;

import java.util.Date;
import java.util.List;
import java.util.Locale;

import k2.s1_2;

import app.config.CourierSession;

import q3.j_2;
import q3.r_2;

import r1.a4_2;
import r1.f_2;
import r1.j2_2;
import r1.p_2;
import r1.t2_2;
import r1.v2_2;

import tg.AppColors;

import u0.o1_2;

import app.measure.g0_2;
import app.measure.w_2;

import app.delivery.util.CourierPrefs;
import app.delivery.util.DeliveryUtils;

public final class RsaDialog extends CommonBaseDialog {
    /**
     * May be null; onCloseRequested checks before calling it.
     */
    private DismissCallback callback;
    /**
     * Only read by isIdMandatory, which upper-cases it with the default locale before comparing.
     */
    private String state;

    public RsaDialog(String str, DismissCallback dismissCallback) {
        s_2.g(str, "state");
        this.state = str;
        this.callback = dismissCallback;
    }

    /**
     * Draws three fixed offences as one annotated string. Each item is a bullet, two tabs and the
     * item text, wrapped in its own paragraph style built with 12, and drawn with a size-17 body
     * style and line height 1.4. The method registers BulletListRecompose so it can be re-run with
     * the same modifier.
     */
    private final void BulletList(h_2 modifier, r1.m_2 composer, int changed) {
        int dirty = changed;
        r1.m_2 startRestartGroup = composer.p(-946153337);
        // Worked case: showDialogContent passes 70. Then 70 & 0xe is 6, nonzero, so dirty stays 70
        // and 70 & 0xb is 2, which allows the skip branch when s() is true. Only a caller passing
        // zero in those bits makes O(modifier) decide between 4 and 2.
        if ((changed & 0xe) == 0) {
            dirty = (startRestartGroup.O(modifier) ? 4 : 2) | changed;
        }
        if ((dirty & 0xb) == 2 && startRestartGroup.s()) {
            startRestartGroup.y();
        } else {
            if (p_2.G()) {
                p_2.S(-946153337, dirty, -1, "com.syrivel.courier.prod.delivery.ui.RSADialog.BulletList (RSADialog.kt:117)");
            }
            // The order of this list is the order the bullets appear on screen.
            List listOf = ni.s_2.o(new String[]{"Leave alcohol unattended when there's no ATL",
                    "Supply alcohol to a minor", "Supply alcohol to an intoxicated person"});
            u paragraphStyle = new u(0, 0, 0L, new r_2(0L, r3.y_2.g(12), 1, null), null, null, 0, 0, null, 503, null);
            f3.d_2.a_2 builder = new f3.d_2.a_2(0, 1, null);
            for (String item : (List<String>) listOf) {
                int iPushStyle = builder.m(paragraphStyle);
                try {
                    builder.i("\u2022");
                    builder.i("\t\t");
                    builder.i(item);
                    mi.k0_2 unit = mi.k0_2.a;
                } finally {
                    builder.k(iPushStyle);
                }
            }
            f3.d_2 annotatedString = builder.o();
            int textAlign = j_2.b.a();
            n0_2 textStyle = TextStyles.bodyTextStyle$default(17, false, 2, null);
            long bodyTextColor = AppColors.bodyTextColor();
            long lineHeight = r3.y_2.d(1.4);
            // The flags are derived from dirty: with dirty 70, 70 << 3 is 560, 560 & 0x70 is 48,
            // and 48 | 0x180 gives 432.
            h2_2.c(annotatedString, modifier, bodyTextColor, 0L, null, null, null, 0L, null, j_2.h(textAlign), lineHeight, 0, false, 0, 0, null, null, textStyle, startRestartGroup,
                    dirty << 3 & 0x70 | 0x180, 6, 129528);
            if (p_2.G()) {
                p_2.R();
            }
        }
        t2_2 scopeUpdateRecordEndRestartGroup = startRestartGroup.v();
        if (scopeUpdateRecordEndRestartGroup != null) {
            final class BulletListRecompose extends t_2 implements aj.p_2 {
                @Override
                public Object invoke(Object composerArg, Object changedArg) {
                    invoke((r1.m_2) composerArg, ((Number) changedArg).intValue());
                    return mi.k0_2.a;
                }

                public final void invoke(r1.m_2 recomposer, int force) {
                    // Goes through the static access$BulletList with the same modifier and changed
                    // | 1.
                    RsaDialog.access$BulletList(RsaDialog.this, modifier, recomposer, j2_2.a(changed | 1));
                }

                BulletListRecompose() {
                    super(2);
                }
            }
            scopeUpdateRecordEndRestartGroup.a(new BulletListRecompose());
        }
    }

    @Override
    protected void showDialogContent(r1.m_2 composer, int changed) {
        r1.m_2 startRestartGroup = composer.p(1961508246);
        if (p_2.G()) {
            p_2.S(1961508246, changed, -1,
                    "com.syrivel.courier.prod.delivery.ui.RSADialog.ShowDialogContent (RSADialog.kt:50)");
        }
        // The value is cast only when it is an Activity. Otherwise activity is null and the
        // learn-more tap does nothing, because OpenHelpArticleAction checks for null.
        Object objConsume = startRestartGroup.P(e1_2.g());
        Activity activity = objConsume instanceof Activity ? (Activity) objConsume : null;
        h_2.a_2 companion2 = h_2.a_5;
        h_2 modifierH = androidx.compose.foundation.layout.b0_2.h(androidx.compose.foundation.layout.b0_2.r(companion2, null, false,
                3, null), 0.0F, 1, null);
        s1_2.a_2 brushCatalogHolder = s1_2.b;
        h_2 modifierF = o1_2.f(androidx.compose.foundation.c_2.b(modifierH, brushCatalogHolder.g(), null, 2, null), o1_2.c(0, startRestartGroup, 0, 1), false,
                null, false, 14, null);
        // 20 is used for top and bottom padding and for the bullet list's side padding. 15 is used
        // for the column's sides and the learn-more top spacing.
        float f = 20;
        float topPadding = r3.i_2.g(f);
        float bottomPadding = r3.i_2.g(f);
        float f3 = 15;
        h_2 modifierL = androidx.compose.foundation.layout.u.l(modifierF, r3.i_2.g(f3), topPadding, r3.i_2.g(f3), bottomPadding);
        androidx.compose.foundation.layout.d_2.e_2 verticalArrangement = androidx.compose.foundation.layout.d_2.a.n(r3.i_2.g(14));
        e2.b_2.b_3 horizontalAlignment = e2.b_2.a.f();
        startRestartGroup.e(-483455358);
        g0_2 measurePolicy = androidx.compose.foundation.layout.i_2.a(verticalArrangement, horizontalAlignment, startRestartGroup, 54);
        startRestartGroup.e(-1323940314);
        int currentCompositeKeyHash = r1.j_2.a(startRestartGroup, 0);
        r1.x_2 currentCompositionLocalMap = startRestartGroup.C();
        z2.g_2.a_2 holder2 = z2.g_2.t;
        aj.a_2 constructor = holder2.a();
        q_2 materialize = w_2.b(modifierL);
        if (!(startRestartGroup.t() instanceof f_2)) {
            r1.j_2.c();
        }
        startRestartGroup.r();
        if (startRestartGroup.m()) {
            startRestartGroup.f(constructor);
        } else {
            startRestartGroup.E();
        }
        r1.m_2 updater = a4_2.a(startRestartGroup);
        a4_2.c(updater, measurePolicy, holder2.c());
        a4_2.c(updater, currentCompositionLocalMap, holder2.e());
        aj.p_2 setCompositeKeyHash = holder2.b();
        if (updater.m() || !s_2.b(updater.g(), currentCompositeKeyHash)) {
            updater.F(currentCompositeKeyHash);
            updater.Q(currentCompositeKeyHash, setCompositeKeyHash);
        }
        materialize.invoke(v2_2.a(v2_2.b(startRestartGroup)), startRestartGroup, 0);
        startRestartGroup.e(2058660585);
        y0.j_2 columnScope = y0.j_2.a;
        float iconSize = 40;
        h_2 modifierI = androidx.compose.foundation.layout.b0_2.i(androidx.compose.foundation.layout.b0_2.p(companion2, r3.i_2.g(iconSize)),
                r3.i_2.g(iconSize));
        u0.b0_2.a(c3.c_2.d(R.drawable.ic_alcohol, startRestartGroup, 0), "RSA regulations", modifierI, null, null, 0.0F, null, startRestartGroup, 440,
                120);
        String strA = c3.g_2.a(R.string.rsa_agreement, startRestartGroup, 0);
        n0_2 agreementStyle = TextStyles.headingTextStyle$default(20, false, 2, null);
        long titleTextColor = AppColors.titleTextColor();
        j_2.a_2 textAlignCompanion = j_2.b;
        h2_2.b(strA, null, titleTextColor, 0L, null, null, null, 0L, null, j_2.h(textAlignCompanion.a()), 0L, 0, false, 0, 0, null, agreementStyle, startRestartGroup, 384, 0,
                65018);
        // Each branch opens its own keyed e(...), so the two text choices stay distinct. The
        // single K() after the string is read closes whichever branch ran.
        int descriptionRes;
        if (isIdMandatory()) {
            startRestartGroup.e(-592653787);
            descriptionRes = R.string.rsa_description_id_mandatory;
        } else {
            startRestartGroup.e(-592653728);
            descriptionRes = R.string.rsa_description_id_not_mandatory;
        }
        String str2 = c3.g_2.a(descriptionRes, startRestartGroup, 0);
        startRestartGroup.K();
        n0_2 descriptionStyle = TextStyles.bodyTextStyle$default(17, false, 2, null);
        long bodyTextColor = AppColors.bodyTextColor();
        int descriptionAlign = textAlignCompanion.a();
        long lineHeight = r3.y_2.d(1.5);
        h2_2.b(str2, null, bodyTextColor, 0L, null, null, null, 0L, null, j_2.h(descriptionAlign), lineHeight, 0, false, 0, 0, null, descriptionStyle, startRestartGroup, 384, 6,
                63994);
        // The style from headingTextStyle$default is merged through J with the base dialog's
        // default text colour. The note and link styles below are built the same way.
        n0_2 offenceStyle = TextStyles.headingTextStyle$default(17, false, 2, null).J(CommonBaseDialog.defaultTextColor$default(this, 0L, 1, null));
        h2_2.b("It is a federal offence to:", null, AppColors.bodyTextColor(), 0L, null, null, null, 0L, null, j_2.h(textAlignCompanion.a()), 0L, 0,
                false, 0, 0, null, offenceStyle, startRestartGroup, 390, 0, 65018);
        h_2 bulletModifier = androidx.compose.foundation.layout.u.m(companion2, r3.i_2.g(f), 0.0F, r3.i_2.g(f), 0.0F, 10, null);
        r1.m_2 contentComposer = startRestartGroup;
        // The 70 passed here is what BulletList's flag checks work from, as traced there.
        BulletList(bulletModifier, contentComposer, 70);
        float noteSpacing = 4;
        // The note sits on AppColors.cardColor() with 4 above it, and 4 goes into e1.g_2.c for its
        // shape. Padding is 7 on the sides and 4 at the top and bottom.
        h_2 noteBackground = androidx.compose.foundation.c_2.a(androidx.compose.foundation.layout.u.m(companion2, 0.0F, r3.i_2.g(noteSpacing),
                0.0F, 0.0F, 13, null), AppColors.cardColor(), e1.g_2.c(r3.i_2.g(noteSpacing)));
        float notePadding = 7;
        float noteStart = r3.i_2.g(notePadding);
        float noteEnd = r3.i_2.g(notePadding);
        h_2 noteModifier = androidx.compose.foundation.layout.u.l(noteBackground, noteStart, r3.i_2.g(noteSpacing), noteEnd, r3.i_2.g(noteSpacing));
        String strA2 = c3.g_2.a(R.string.rsa_note, contentComposer, 0);
        n0_2 noteStyle = TextStyles.titleTextStyle$default(15, false, 2, null).J(CommonBaseDialog.defaultTextColor$default(this, 0L, 1, null));
        h2_2.b(strA2, noteModifier, brushCatalogHolder.g(), 0L, null, null, null, 0L, null, j_2.h(textAlignCompanion.a()), 0L, 0, false, 0, 0, null, noteStyle, startRestartGroup, 384,
                0, 65016);
        // The tap handler gets the possibly null activity read at the top of this method.
        h_2 learnMoreModifier = androidx.compose.foundation.f_2.e(androidx.compose.foundation.layout.u.m(companion2, 0.0F, r3.i_2.g(f3),
                0.0F, 0.0F, 13, null), false, null, null, new OpenHelpArticleAction(activity), 7, null);
        String strA3 = c3.g_2.a(R.string.learn_more_text, startRestartGroup, 0);
        n0_2 learnMoreStyle = TextStyles.linkTextStyle(17, true).J(CommonBaseDialog.defaultTextColor$default(this, 0L, 1, null));
        h2_2.b(strA3, learnMoreModifier, AppColors.bodyTextColor(), 0L, null, null, null, 0L, null, j_2.h(textAlignCompanion.a()), 0L, 0, false, 0, 0, null, learnMoreStyle, startRestartGroup,
                384, 0, 65016);
        // Three K() calls and one L() call pair with the three keyed e(...) calls and the one r()
        // call made for the column. The e(...) inside the description branch is already closed
        // above.
        startRestartGroup.K();
        startRestartGroup.L();
        startRestartGroup.K();
        startRestartGroup.K();
        if (p_2.G()) {
            p_2.R();
        }
        t2_2 scopeUpdateRecordEndRestartGroup = startRestartGroup.v();
        if (scopeUpdateRecordEndRestartGroup != null) {
            final class ShowDialogContentRecompose extends t_2 implements aj.p_2 {
                @Override
                public Object invoke(Object composerArg, Object changedArg) {
                    invoke((r1.m_2) composerArg, ((Number) changedArg).intValue());
                    return mi.k0_2.a;
                }

                public final void invoke(r1.m_2 recomposer, int force) {
                    RsaDialog.this.showDialogContent(recomposer, j2_2.a(changed | 1));
                }

                ShowDialogContentRecompose() {
                    super(2);
                }
            }
            scopeUpdateRecordEndRestartGroup.a(new ShowDialogContentRecompose());
        }
    }

    @Override
    protected void onCloseRequested() {
        // The current date is formatted by DeliveryUtils.formatIsoDate and stored before the
        // callback runs, so the callback already sees the new value.
        String strFormatIsoDate = DeliveryUtils.formatIsoDate(new Date());
        // The preference is written through the activity CourierSession holds, not through this
        // dialog's own context.
        CourierPrefs.putString(CourierSession.getInstance().currentActivity, "alcohol_checklist", strFormatIsoDate);
        DismissCallback dismissCallback = this.callback;
        if (dismissCallback != null) {
            dismissCallback.onDismiss();
        }
        super.onCloseRequested();
    }

    /**
     * Static accessor that BulletListRecompose uses to call the private BulletList.
     */
    public static final void access$BulletList(RsaDialog rsaDialog, h_2 modifier, r1.m_2 composer, int changed) {
        rsaDialog.BulletList(modifier, composer, changed);
    }

    // True for the states whose dialog shows the ID-mandatory description.
    private final boolean isIdMandatory() {
        String str = this.state;
        Locale locale = Locale.getDefault();
        s_2.f(locale, "getDefault()");
        String upperCase = str.toUpperCase(locale);
        s_2.f(upperCase, "toUpperCase(...)");
        String string = jj.m_2.a1(upperCase).toString();
        // Each hash comparison only narrows the candidates; equals on the literal decides the
        // result. For example, "vic" upper-cases to "VIC" and returns true, while any other value
        // falls through to false.
        int iHashCode = string.hashCode();
        if (iHashCode == 2638) {
            return string.equals("SA");
        }
        if (iHashCode == 2762) {
            return string.equals("WA");
        }
        if (iHashCode == 77618) {
            return string.equals("NSW");
        }
        if (iHashCode == 84976) {
            return string.equals("VIC");
        }
        return false;
    }
}
