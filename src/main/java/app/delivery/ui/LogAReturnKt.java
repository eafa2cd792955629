/*
 * Builds the "log a return" screen: a toolbar with a close icon, then a scrolling column with a
 * title, a confirmation checkbox, an optional note cell and warning tips, and last a bottom action
 * button. logAReturnScreen keeps the checkbox value in a state object that starts false. The
 * checkbox writes that value through CheckedChange and setChecked, and the action button reads it
 * as its enabled flag, so the button's click does nothing until the box is ticked. When the view
 * model reports a return delivery, the button and an extra tip open a contact-support dialog;
 * otherwise the button calls submitReturnJobs with the returnSuccess callback. Each composable
 * merges per-argument change codes into a flags word, tests it to choose a skip branch, and
 * registers an Update class that calls it again with the captured arguments.
 */
package app.delivery.ui;

import aj.q_2;

import android.app.Activity;
import android.view.View;

import androidx.compose.foundation.layout.u;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import bj.s_2;
import bj.t_2;

import cells.CheckboxKt;
import cells.NoteCellKt;

import com.syrivel.courier.prod.R;
import com.syrivel.courier.prod.delivery.ui.DeliveryIssuesActivity;

import e1.f_2;

import e2.h_2;

import f3.n0_2;

import compose.h2_2;
import compose.j_2;

import k2.s1_2;

import mi.k0_2;

import app.delivery.recipient.OptionalNoteModel;

import delivery.ui.cells.PodCellsKt;

import r1.a4_2;
import r1.j2_2;
import r1.l3_2;
import r1.m_2;
import r1.p1_2;
import r1.p_2;
import r1.t2_2;
import r1.v2_2;

import app.delivery3.ReturnJobViewModel;

import app.config.CourierSession;

import theme.AppColors;

import u0.l_2;
import u0.o1_2;

import app.measure.g0_2;
import app.measure.w_2;

import y0.f0_2;

/**
 * Contains only static composables, their helpers and the small callback classes they create.
 * Being abstract, the holder itself cannot be instantiated.
 */
public abstract class LogAReturnKt {

    /**
     * Click handler that actionButton keeps between passes. The enabled flag is copied in at
     * construction, so a click is judged by the flag this instance was built with. actionButton
     * therefore rebuilds it whenever that flag or onClick changes.
     */
    static final class ActionClick extends t_2 implements aj.a_2 {
        final aj.a_2 $onClick;
        final boolean $enabled;

        ActionClick(boolean enabled, aj.a_2 onClick) {
            super(0);
            this.$enabled = enabled;
            this.$onClick = onClick;
        }

        @Override
        public Object invoke() {
            invokeUnit();
            return k0_2.a;
        }

        public final void invokeUnit() {
            // Clicks are ignored until the button is enabled
            if (this.$enabled) {
                this.$onClick.invoke();
            }
        }
    }

    /**
     * Draws the button label. The colour stored in $containerColor is the border tint chosen in
     * actionButton (checked tint when enabled, unchecked tint otherwise), and here it is used as
     * the text colour.
     */
    static final class ActionButtonContent extends t_2 implements q_2 {
        final String $buttonText;
        final long $containerColor;
        /**
         * The flags word computed in actionButton; only its buttonText slot is read, to build the
         * flags for the label text.
         */
        final int $dirty;

        ActionButtonContent(long containerColor, String str, int i2) {
            super(3);
            this.$containerColor = containerColor;
            this.$buttonText = str;
            this.$dirty = i2;
        }

        @Override
        public Object invoke(Object scope, Object composer, Object changed) {
            invoke((f0_2) scope, (m_2) composer, ((Number) changed).intValue());
            return k0_2.a;
        }

        public final void invoke(f0_2 Button, m_2 composer, int i) {
            s_2.g(Button, "$this$Button");
            // Mask 81 keeps bits 0, 4 and 6. The label is drawn unless exactly bit 4 remains and
            // the composer's s() check also holds, in which case the else branch at the end runs
            // instead.
            if ((i & 81) != 16 || !composer.s()) {
                long textColor = this.$containerColor;
                String str = this.$buttonText;
                int i2 = this.$dirty;
                if (p_2.G()) {
                    p_2.S(1533207269, i, -1, "com.syrivel.courier.prod.delivery.ui.ActionButton.<anonymous> (CFALogAReturn.kt:168)");
                }
                // Shifting by 3 moves buttonText's code from bits 4–6 down to bits 1–3, the slot
                // of the text's first argument. For example, 32 becomes 4 and 16 becomes 2.
                h2_2.b(str, null, textColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, TextStyles.boldStyle(0, false, 3, null), composer, (i2 >> 3) & 14, 0, 65530);
                if (p_2.G()) {
                    p_2.R();
                    return;
                }
                return;
            }
            composer.y();
        }
    }

    /**
     * Registered at the end of actionButton; it calls actionButton again with the same four
     * arguments.
     */
    static final class ActionButtonUpdate extends t_2 implements aj.p_2 {
        final String $buttonText;
        final h_2 $modifier;
        final aj.a_2 $onClick;
        final boolean $enabled;
        final int $$changed;

        ActionButtonUpdate(h_2 modifier, String str, boolean z, aj.a_2 onClick, int i) {
            super(2);
            this.$modifier = modifier;
            this.$buttonText = str;
            this.$enabled = z;
            this.$onClick = onClick;
            this.$$changed = i;
        }

        @Override
        public Object invoke(Object composer, Object changed) {
            invoke((m_2) composer, ((Number) changed).intValue());
            return k0_2.a;
        }

        public final void invoke(m_2 composer, int i) {
            // The original flags get bit 0 added before j2_2.a is applied, and the result is
            // passed as the new flags word.
            LogAReturnKt.actionButton(this.$modifier, this.$buttonText, this.$enabled, this.$onClick, composer, j2_2.a(this.$$changed | 1));
        }
    }

    /**
     * Close action for the toolbar in logAReturnScreen. It discards any note typed on this screen
     * before leaving, so returning to the screen does not show the old note.
     */
    static final class ClearNoteAndNavigateUp extends t_2 implements aj.a_2 {
        final aj.a_2 $navigateUp;
        final ReturnJobViewModel $viewModel;

        ClearNoteAndNavigateUp(ReturnJobViewModel returnJobViewModel, aj.a_2 navigateUp) {
            super(0);
            this.$viewModel = returnJobViewModel;
            this.$navigateUp = navigateUp;
        }

        @Override
        public Object invoke() {
            invokeUnit();
            return k0_2.a;
        }

        public final void invokeUnit() {
            ReturnJobViewModel returnJobViewModel = this.$viewModel;
            // A null view model skips only the note clearing; navigateUp still runs, so the
            // toolbar can always close the screen.
            if (returnJobViewModel != null) {
                returnJobViewModel.clearNote();
            }
            this.$navigateUp.invoke();
        }
    }

    /**
     * Checkbox callback that stores the new checked value in the screen's state object. That same
     * state drives the action button's enabled flag on the next pass.
     */
    static final class CheckedChange extends t_2 implements aj.l_2 {
        final p1_2 state$delegate;

        CheckedChange(p1_2 state$delegate) {
            super(1);
            this.state$delegate = state$delegate;
        }

        @Override
        public Object invoke(Object checked) {
            invoke(((Boolean) checked).booleanValue());
            return k0_2.a;
        }

        public final void invoke(boolean z) {
            LogAReturnKt.setChecked(this.state$delegate, z);
        }
    }

    /**
     * Registered at the end of logAReturnScreen; it calls the screen again with the same view
     * model, callbacks and flags.
     */
    static final class LogAReturnUpdate extends t_2 implements aj.p_2 {
        final aj.l_2 $returnSuccess;
        final ReturnJobViewModel $viewModel;
        final aj.a_2 $navigateUp;
        final int $$changed;

        LogAReturnUpdate(ReturnJobViewModel returnJobViewModel, aj.a_2 navigateUp, aj.l_2 returnSuccess, int i) {
            super(2);
            this.$viewModel = returnJobViewModel;
            this.$navigateUp = navigateUp;
            this.$returnSuccess = returnSuccess;
            this.$$changed = i;
        }

        @Override
        public Object invoke(Object composer, Object changed) {
            invoke((m_2) composer, ((Number) changed).intValue());
            return k0_2.a;
        }

        public final void invoke(m_2 composer, int i) {
            LogAReturnKt.logAReturnScreen(this.$viewModel, this.$navigateUp, this.$returnSuccess, composer, j2_2.a(this.$$changed | 1));
        }
    }

    /**
     * Action for the bottom button when the delivery is a return; it opens the same dialog as
     * OpenContactSupportFromTip.
     */
    static final class OpenContactSupportFromButton extends t_2 implements aj.a_2 {
        final ReturnJobViewModel $viewModel;

        OpenContactSupportFromButton(ReturnJobViewModel returnJobViewModel) {
            super(0);
            this.$viewModel = returnJobViewModel;
        }

        @Override
        public Object invoke() {
            invokeUnit();
            return k0_2.a;
        }

        public final void invokeUnit() {
            LogAReturnKt.openContactSupport(this.$viewModel);
        }
    }

    /**
     * Action for the "Velox Support" link inside the return-delivery warning tip. Unlike the
     * button's action, it is reachable even while the checkbox is unticked.
     */
    static final class OpenContactSupportFromTip extends t_2 implements aj.a_2 {
        final ReturnJobViewModel $viewModel;

        OpenContactSupportFromTip(ReturnJobViewModel returnJobViewModel) {
            super(0);
            this.$viewModel = returnJobViewModel;
        }

        @Override
        public Object invoke() {
            invokeUnit();
            return k0_2.a;
        }

        public final void invokeUnit() {
            LogAReturnKt.openContactSupport(this.$viewModel);
        }
    }

    /**
     * Action for the bottom button on a normal delivery. It hands returnSuccess to the view
     * model's submitReturnJobs.
     */
    static final class SubmitReturn extends t_2 implements aj.a_2 {
        final aj.l_2 $returnSuccess;
        final ReturnJobViewModel $viewModel;

        SubmitReturn(ReturnJobViewModel returnJobViewModel, aj.l_2 returnSuccess) {
            super(0);
            this.$viewModel = returnJobViewModel;
            this.$returnSuccess = returnSuccess;
        }

        @Override
        public Object invoke() {
            invokeUnit();
            return k0_2.a;
        }

        public final void invokeUnit() {
            ReturnJobViewModel returnJobViewModel = this.$viewModel;
            // With no view model the click has no effect and returnSuccess is never called.
            if (returnJobViewModel != null) {
                returnJobViewModel.submitReturnJobs(this.$returnSuccess);
            }
        }
    }

    /**
     * Registered at the end of checkBoxItem; it calls checkBoxItem again with the captured
     * modifier, value and callback.
     */
    static final class CheckBoxItemUpdate extends t_2 implements aj.p_2 {
        final h_2 $modifier;
        final boolean $checked;
        final aj.l_2 $onClick;
        final int $$changed;

        CheckBoxItemUpdate(h_2 modifier, boolean checked, aj.l_2 onClick, int i) {
            super(2);
            this.$modifier = modifier;
            this.$checked = checked;
            this.$onClick = onClick;
            this.$$changed = i;
        }

        @Override
        public Object invoke(Object composer, Object changed) {
            invoke((m_2) composer, ((Number) changed).intValue());
            return k0_2.a;
        }

        public final void invoke(m_2 composer, int i) {
            LogAReturnKt.checkBoxItem(this.$modifier, this.$checked, this.$onClick, composer, j2_2.a(this.$$changed | 1));
        }
    }

    /**
     * Registered at the end of headerTitle; it calls headerTitle again with the captured modifier.
     */
    static final class HeaderTitleUpdate extends t_2 implements aj.p_2 {
        final h_2 $modifier;
        final int $$changed;

        HeaderTitleUpdate(h_2 modifier, int i) {
            super(2);
            this.$modifier = modifier;
            this.$$changed = i;
        }

        @Override
        public Object invoke(Object composer, Object changed) {
            invoke((m_2) composer, ((Number) changed).intValue());
            return k0_2.a;
        }

        public final void invoke(m_2 composer, int i) {
            LogAReturnKt.headerTitle(this.$modifier, composer, j2_2.a(this.$$changed | 1));
        }
    }

    /**
     * Toolbar close-icon click; it just forwards to the navigateUp it was built with.
     */
    static final class ToolbarCloseClick extends t_2 implements aj.a_2 {
        final aj.a_2 $navigateUp;

        ToolbarCloseClick(aj.a_2 navigateUp) {
            super(0);
            this.$navigateUp = navigateUp;
        }

        @Override
        public Object invoke() {
            invokeUnit();
            return k0_2.a;
        }

        public final void invokeUnit() {
            this.$navigateUp.invoke();
        }
    }

    /**
     * Registered at the end of toolbarItem; it calls toolbarItem again with the captured modifier
     * and close callback.
     */
    static final class ToolbarItemUpdate extends t_2 implements aj.p_2 {
        final aj.a_2 $navigateUp;
        final h_2 $modifier;
        final int $$changed;

        ToolbarItemUpdate(h_2 modifier, aj.a_2 navigateUp, int i) {
            super(2);
            this.$modifier = modifier;
            this.$navigateUp = navigateUp;
            this.$$changed = i;
        }

        @Override
        public Object invoke(Object composer, Object changed) {
            invoke((m_2) composer, ((Number) changed).intValue());
            return k0_2.a;
        }

        public final void invoke(m_2 composer, int i) {
            LogAReturnKt.toolbarItem(this.$modifier, this.$navigateUp, composer, j2_2.a(this.$$changed | 1));
        }
    }

    /**
     * Full-width outlined button whose border and label colour both depend on z, the enabled flag.
     * Clicks go through a kept ActionClick, so onClick runs only when z is true. logAReturnScreen
     * calls it with z set to the checkbox state.
     */
    public static final void actionButton(h_2 modifier, String buttonText, boolean z, aj.a_2 onClick, m_2 composer, int i) {
        s_2.g(modifier, "modifier");
        s_2.g(buttonText, "buttonText");
        s_2.g(onClick, "onClick");
        m_2 composerStartRestartGroup = composer.p(397452021);
        // The flags word gives each argument a 3-bit slot: modifier in bits 1–3, buttonText in
        // 4–6, z in 7–9 and onClick in 10–12. When the caller left a slot at 0, the code fills it
        // with 4 or 2 (then 32/16, 256/128, 2048/1024), chosen by the composer's check on that
        // argument.
        int i2 = (i & 14) == 0 ? (composerStartRestartGroup.O(modifier) ? 4 : 2) | i : i;
        if ((i & 112) == 0) {
            i2 |= composerStartRestartGroup.O(buttonText) ? 32 : 16;
        }
        if ((i & 896) == 0) {
            i2 |= composerStartRestartGroup.c(z) ? 256 : 128;
        }
        if ((i & 7168) == 0) {
            i2 |= composerStartRestartGroup.l(onClick) ? 2048 : 1024;
        }
        // Mask 5851 keeps bit 0 and two bits of each slot. The masked value equals 1170
        // (2+16+128+1024) only when all four slots hold their lower code and bit 0 is clear. For
        // example, if modifier's slot holds 4, the masked value is 1168, so the body is drawn.
        if ((i2 & 5851) != 1170 || !composerStartRestartGroup.s()) {
            if (p_2.G()) {
                p_2.S(397452021, i2, -1, "com.syrivel.courier.prod.delivery.ui.ActionButton (CFALogAReturn.kt:151)");
            }
            // One tint serves both the 1-wide border and, through ActionButtonContent, the label
            // colour. For example, when z is false both use the unchecked tint.
            long checkedTint = z ? AppColors.getCheckedTint() : AppColors.getUncheckedTint();
            h_2 modifierFillMaxWidth$default = androidx.compose.foundation.layout.b0_2.h(u.i(modifier, r3.i_2.g(20)), 0.0F, 1, null);
            y0.z_2 contentPadding = u.a(r3.i_2.g(15));
            f_2 roundedShape = e1.g_2.c(r3.i_2.g(5));
            j1.h_2 buttonDefaults = j1.h_2.a;
            long containerColor = s1_2.b.g();
            long buttonTextColor = AppColors.getButtonText();
            int colorsFlags = (j1.h_2.l | 0) << 12 | 0x186;
            j1.g_2 buttonColors = buttonDefaults.a(containerColor, 0L, buttonTextColor, 0L, composerStartRestartGroup, colorsFlags, 10);
            float borderWidth = r3.i_2.g(1);
            l_2 border = u0.m_2.a(borderWidth, checkedTint);
            composerStartRestartGroup.e(511388516);
            // A new ActionClick is built when the composer's O check reports a change in either z
            // or onClick, or when the value from g() equals the m_2.a.a() sentinel. Otherwise the
            // ActionClick from g() is reused, so its captured enabled flag stays in step with z.
            boolean zChanged = composerStartRestartGroup.O(Boolean.valueOf(z)) | composerStartRestartGroup.O(onClick);
            Object objRememberedValue = composerStartRestartGroup.g();
            if (zChanged || objRememberedValue == m_2.a.a()) {
                objRememberedValue = new ActionClick(z, onClick);
                composerStartRestartGroup.F(objRememberedValue);
            }
            composerStartRestartGroup.K();
            // The label lambda is created with the same key 1533207269 that ActionButtonContent
            // reports, and it receives i2 so it can read buttonText's slot.
            j_2.a((aj.a_2) objRememberedValue, modifierFillMaxWidth$default, false, null, null, roundedShape, border, buttonColors, contentPadding, z1.c_2.b(composerStartRestartGroup, 1533207269, true, new ActionButtonContent(checkedTint, buttonText, i2)), composerStartRestartGroup, 905969664, 28);
            if (p_2.G()) {
                p_2.R();
            }
        } else {
            composerStartRestartGroup.y();
        }
        t2_2 scopeUpdateRecordEndRestartGroup = composerStartRestartGroup.v();
        // When v() returns null, no ActionButtonUpdate is attached and the method simply ends.
        if (scopeUpdateRecordEndRestartGroup == null) {
            return;
        }
        scopeUpdateRecordEndRestartGroup.a(new ActionButtonUpdate(modifier, buttonText, z, onClick, i));
    }

    /**
     * Builds the whole screen. The view model may be null; every use of it is guarded, and in that
     * case the screen shows a normal (non-return) delivery with no note cell and a button whose
     * click does nothing.
     */
    public static final void logAReturnScreen(ReturnJobViewModel returnJobViewModel, aj.a_2 navigateUp, aj.l_2 returnSuccess, m_2 composer, int i) {
        s_2.g(navigateUp, "navigateUp");
        s_2.g(returnSuccess, "returnSuccess");
        m_2 composerStartRestartGroup = composer.p(1463021869);
        if (p_2.G()) {
            p_2.S(1463021869, i, -1, "com.syrivel.courier.prod.delivery.ui.CFALogAReturn (CFALogAReturn.kt:26)");
        }
        composerStartRestartGroup.e(-492369756);
        Object objRememberedValue = composerStartRestartGroup.g();
        m_2.a_2 composerCompanion = m_2.a;
        // The checkbox state is created only when g() yields the sentinel, starting as
        // Boolean.FALSE. Later passes reuse the same object, so the ticked value survives until
        // this screen is left.
        if (objRememberedValue == composerCompanion.a()) {
            objRememberedValue = l3_2.i(Boolean.FALSE, null, 2, null);
            composerStartRestartGroup.F(objRememberedValue);
        }
        composerStartRestartGroup.K();
        p1_2 checkedState = (p1_2) objRememberedValue;
        boolean zIsReturn;
        // A return delivery changes three things below: it adds the support tip, relabels the
        // button, and swaps the button's action to the support dialog.
        if (returnJobViewModel != null) {
            zIsReturn = returnJobViewModel.isReturn();
        } else {
            zIsReturn = false;
        }
        Activity currentActivity = CourierSession.sharedSession().currentActivity;
        DeliveryIssuesActivity deliveryIssuesActivity;
        // Window styling is applied only when the session's current activity is a
        // DeliveryIssuesActivity. It runs on every pass through this body, not just the first.
        if (currentActivity instanceof DeliveryIssuesActivity) {
            deliveryIssuesActivity = (DeliveryIssuesActivity) currentActivity;
        } else {
            deliveryIssuesActivity = null;
        }
        composerStartRestartGroup.e(1624711065);
        if (deliveryIssuesActivity != null) {
            deliveryIssuesActivity.applyWindowStyle((View) composerStartRestartGroup.P(AndroidCompositionLocals_androidKt.getLocalView()), R.color.delivery_issues_black_color, false);
            k0_2 unit = k0_2.a;
        }
        composerStartRestartGroup.K();
        h_2.a_2 companion = h_2.a_5;
        h_2 modifierFillMaxSize$default = androidx.compose.foundation.layout.b0_2.d(companion, 0.0F, 1, null);

        // Outer column: toolbar, scrollable content, action button
        composerStartRestartGroup.e(-483455358);
        androidx.compose.foundation.layout.d_2 arrangement = androidx.compose.foundation.layout.d_2.a;
        androidx.compose.foundation.layout.d_2.l_2 verticalArrangement = arrangement.g();
        e2.b_2.a_2 alignment = e2.b_2.a;
        // The layout setup from here through the materializer call below recurs for the inner
        // column, the checkbox row and the toolbar box. Each copy differs only in its measure
        // policy and modifier.
        g0_2 measurePolicyColumnMeasurePolicy = androidx.compose.foundation.layout.i_2.a(verticalArrangement, alignment.j(), composerStartRestartGroup, 0);
        composerStartRestartGroup.e(-1323940314);
        int currentCompositeKeyHash = r1.j_2.a(composerStartRestartGroup, 0);
        r1.x_2 currentCompositionLocalMap = composerStartRestartGroup.C();
        z2.g_2.a_2 nodeCompanion = z2.g_2.t;
        aj.a_2 constructor = nodeCompanion.a();
        q_2 modifierMaterializerOf = w_2.b(modifierFillMaxSize$default);
        if (!(composerStartRestartGroup.t() instanceof r1.f_2)) {
            r1.j_2.c();
        }
        composerStartRestartGroup.r();
        if (composerStartRestartGroup.m()) {
            composerStartRestartGroup.f(constructor);
        } else {
            composerStartRestartGroup.E();
        }
        m_2 updater = a4_2.a(composerStartRestartGroup);
        a4_2.c(updater, measurePolicyColumnMeasurePolicy, nodeCompanion.c());
        a4_2.c(updater, currentCompositionLocalMap, nodeCompanion.e());
        aj.p_2 setCompositeKeyHash = nodeCompanion.b();
        // The key hash is written again when m() is true, or when the value from g() differs from
        // the current hash.
        if (updater.m() || !s_2.b(updater.g(), currentCompositeKeyHash)) {
            updater.F(currentCompositeKeyHash);
            updater.Q(currentCompositeKeyHash, setCompositeKeyHash);
        }
        modifierMaterializerOf.invoke(v2_2.a(v2_2.b(composerStartRestartGroup)), composerStartRestartGroup, 0);
        composerStartRestartGroup.e(2058660585);
        y0.j_2 columnScope = y0.j_2.a;
        // The toolbar gets a fresh ClearNoteAndNavigateUp on each pass, so closing always clears
        // the note before leaving.
        toolbarItem(companion, new ClearNoteAndNavigateUp(returnJobViewModel, navigateUp), composerStartRestartGroup, 6);
        float horizontalPadding = 20;
        // The inner column has 20 on the left and right and none at the top or bottom; the 0.8F
        // factor is applied through the outer column's scope.
        h_2 modifierVerticalScroll$default = o1_2.f(y0.h_2.a(columnScope, u.m(companion, r3.i_2.g(horizontalPadding), 0.0F, r3.i_2.g(horizontalPadding), 0.0F, 10, null), 0.8F, false, 2, null),
                o1_2.c(0, composerStartRestartGroup, 0, 1), false, null, false, 14, null);

        // Inner scrollable column with the screen content
        composerStartRestartGroup.e(-483455358);
        g0_2 measurePolicyColumnMeasurePolicy2 = androidx.compose.foundation.layout.i_2.a(arrangement.g(), alignment.j(), composerStartRestartGroup, 0);
        composerStartRestartGroup.e(-1323940314);
        int currentCompositeKeyHash2 = r1.j_2.a(composerStartRestartGroup, 0);
        r1.x_2 currentCompositionLocalMap2 = composerStartRestartGroup.C();
        aj.a_2 constructor2 = nodeCompanion.a();
        q_2 modifierMaterializerOf2 = w_2.b(modifierVerticalScroll$default);
        if (!(composerStartRestartGroup.t() instanceof r1.f_2)) {
            r1.j_2.c();
        }
        composerStartRestartGroup.r();
        if (composerStartRestartGroup.m()) {
            composerStartRestartGroup.f(constructor2);
        } else {
            composerStartRestartGroup.E();
        }
        m_2 updater2 = a4_2.a(composerStartRestartGroup);
        a4_2.c(updater2, measurePolicyColumnMeasurePolicy2, nodeCompanion.c());
        a4_2.c(updater2, currentCompositionLocalMap2, nodeCompanion.e());
        aj.p_2 setCompositeKeyHash2 = nodeCompanion.b();
        if (updater2.m() || !s_2.b(updater2.g(), currentCompositeKeyHash2)) {
            updater2.F(currentCompositeKeyHash2);
            updater2.Q(currentCompositeKeyHash2, setCompositeKeyHash2);
        }
        modifierMaterializerOf2.invoke(v2_2.a(v2_2.b(composerStartRestartGroup)), composerStartRestartGroup, 0);
        composerStartRestartGroup.e(2058660585);
        float topPadding = 15;
        headerTitle(u.m(companion, 0.0F, r3.i_2.g(topPadding), 0.0F, 0.0F, 13, null), composerStartRestartGroup, 6);
        // The title and checkbox row each get 15 of top padding, built separately from the same
        // constant.
        h_2 checkBoxModifier = u.m(companion, 0.0F, r3.i_2.g(topPadding), 0.0F, 0.0F, 13, null);
        boolean zIsChecked = isChecked(checkedState);
        composerStartRestartGroup.e(1157296644);
        boolean zChanged = composerStartRestartGroup.O(checkedState);
        Object nextSlot2 = composerStartRestartGroup.g();
        // CheckedChange is rebuilt only when the state object itself changes or when the slot
        // holds the sentinel. Since the state object is kept for the screen's lifetime, one
        // instance is normally reused.
        if (zChanged || nextSlot2 == composerCompanion.a()) {
            nextSlot2 = new CheckedChange(checkedState);
            composerStartRestartGroup.F(nextSlot2);
        }
        composerStartRestartGroup.K();
        // The checkbox shows the current state value, and its callback writes back into the same
        // state, closing the loop that enables the action button.
        checkBoxItem(checkBoxModifier, zIsChecked, (aj.l_2) nextSlot2, composerStartRestartGroup, 6);
        OptionalNoteModel noteInput;
        if (returnJobViewModel != null) {
            noteInput = returnJobViewModel.getNoteInput();
        } else {
            noteInput = null;
        }
        composerStartRestartGroup.e(1770042937);
        // The note cell appears only when there is a view model and it supplies a note model;
        // otherwise the warnings follow the checkbox directly.
        if (noteInput != null) {
            NoteCellKt.noteCell(companion, noteInput, composerStartRestartGroup, 70);
            k0_2 unit2 = k0_2.a;
        }
        composerStartRestartGroup.K();
        // The general warning is always shown, and its tap action is the shared NoOpAction, so
        // tapping it does nothing.
        PodCellsKt.warningCell(companion, R.drawable.ic_tip,
                "Logging a return without making all attempts to resolve the issue first may result in a warning and/or unpaid redeliveries.",
                NoOpAction.INSTANCE, null, null, composerStartRestartGroup, 3462, 48);
        composerStartRestartGroup.e(-489758057);
        // The second warning is added only for return deliveries, and its "Velox Support" link
        // opens the support dialog.
        if (zIsReturn) {
            PodCellsKt.warningCell(companion, R.drawable.ic_tip,
                    "This is a return delivery. Contact Velox Support to find out how to proceed.", new OpenContactSupportFromTip(returnJobViewModel),
                    "Velox Support", null, composerStartRestartGroup, 24966, 32);
        }
        composerStartRestartGroup.K();
        // These four calls mirror, in reverse, the e(2058660585), r(), e(-1323940314) and
        // e(-483455358) calls that began the inner column. The action button below comes after
        // them, so it follows the whole scrolling section.
        composerStartRestartGroup.K();
        composerStartRestartGroup.L();
        composerStartRestartGroup.K();
        composerStartRestartGroup.K();
        // Label and action come from the same zIsReturn flag, but the enabled flag is the checkbox
        // state in both cases. For example, on a return delivery with the box unticked, the
        // button's click is ignored.
        actionButton(companion, zIsReturn ? "Contact velox support" : "Log a return now", isChecked(checkedState), zIsReturn ? new OpenContactSupportFromButton(returnJobViewModel) : new SubmitReturn(returnJobViewModel, returnSuccess), composerStartRestartGroup, 6);
        composerStartRestartGroup.K();
        composerStartRestartGroup.L();
        composerStartRestartGroup.K();
        composerStartRestartGroup.K();
        if (p_2.G()) {
            p_2.R();
        }
        t2_2 scopeUpdateRecordEndRestartGroup = composerStartRestartGroup.v();
        // When v() returns null, no LogAReturnUpdate is attached.
        if (scopeUpdateRecordEndRestartGroup == null) {
            return;
        }
        scopeUpdateRecordEndRestartGroup.a(new LogAReturnUpdate(returnJobViewModel, navigateUp, returnSuccess, i));
    }

    /**
     * The state holds a Boolean; it is cast and unboxed here, so a null value in the state would
     * throw.
     */
    private static final boolean isChecked(p1_2 state) {
        return (Boolean) state.getValue_2();
    }

    private static final void assignChecked(p1_2 state, boolean z) {
        state.setValue(z);
    }

    /**
     * Row pairing a fixed confirmation sentence with a checkbox. The row's displayed value comes
     * only from the checked argument, and changes are reported through onClick; the row keeps no
     * value of its own.
     */
    public static final void checkBoxItem(h_2 modifier, boolean checked, aj.l_2 onClick, m_2 composer, int i) {
        int i2 = i;
        s_2.g(modifier, "modifier");
        s_2.g(onClick, "onClick");
        m_2 composerStartRestartGroup = composer.p(-127763667);
        if ((i & 14) == 0) {
            i2 = (composerStartRestartGroup.O(modifier) ? 4 : 2) | i;
        }
        if ((i & 112) == 0) {
            i2 |= composerStartRestartGroup.c(checked) ? 32 : 16;
        }
        // The slots are modifier in bits 1–3, checked in 4–6 and onClick in 7–9, filled with 4/2,
        // 32/16 and 256/128 when the caller left them at 0.
        int dirty = (i & 896) == 0 ? i2 | (composerStartRestartGroup.l(onClick) ? 256 : 128) : i2;
        // Mask 731 keeps bit 0 and two bits per slot. The body is skipped only if the result is
        // 146 (2+16+128) and s() holds. For example, a flags word with bit 0 set can never equal
        // the even value 146.
        if ((dirty & 731) == 146 && composerStartRestartGroup.s()) {
            composerStartRestartGroup.y();
        } else {
            if (p_2.G()) {
                p_2.S(-127763667, dirty, -1, "com.syrivel.courier.prod.delivery.ui.CheckBoxItem (CFALogAReturn.kt:137)");
            }
            e2.b_2.c_2 verticalAlignment = e2.b_2.a.h();
            // Starts from modifier's slot and adds 384. The shifted copy supplies the flags passed
            // when building the row's measure policy.
            int rowFlags = dirty & 14 | 384;
            composerStartRestartGroup.e(693286680);
            androidx.compose.foundation.layout.d_2.d_3 horizontalArrangement = androidx.compose.foundation.layout.d_2.a.f();
            int shiftedFlags = rowFlags >> 3;
            g0_2 measurePolicy = androidx.compose.foundation.layout.z_2.a(horizontalArrangement, verticalAlignment, composerStartRestartGroup, shiftedFlags & 112 | shiftedFlags & 14);
            composerStartRestartGroup.e(-1323940314);
            int currentCompositeKeyHash = r1.j_2.a(composerStartRestartGroup, 0);
            r1.x_2 currentCompositionLocalMap = composerStartRestartGroup.C();
            z2.g_2.a_2 nodeCompanion = z2.g_2.t;
            aj.a_2 constructor = nodeCompanion.a();
            q_2 modifierMaterializerOf = w_2.b(modifier);
            // Built from rowFlags' modifier slot, moved up to bits 10–12, plus 6. After the later
            // shift by 3 and mask 112, the value passed to the materializer keeps only bits 4–6 of
            // the result.
            int materializerFlags = (rowFlags << 3 & 112) << 9 & 7168 | 6;
            if (!(composerStartRestartGroup.t() instanceof r1.f_2)) {
                r1.j_2.c();
            }
            composerStartRestartGroup.r();
            if (composerStartRestartGroup.m()) {
                composerStartRestartGroup.f(constructor);
            } else {
                composerStartRestartGroup.E();
            }
            m_2 updater = a4_2.a(composerStartRestartGroup);
            a4_2.c(updater, measurePolicy, nodeCompanion.c());
            a4_2.c(updater, currentCompositionLocalMap, nodeCompanion.e());
            aj.p_2 setCompositeKeyHash = nodeCompanion.b();
            if (updater.m() || !s_2.b(updater.g(), currentCompositeKeyHash)) {
                updater.F(currentCompositeKeyHash);
                updater.Q(currentCompositeKeyHash, setCompositeKeyHash);
            }
            modifierMaterializerOf.invoke(v2_2.a(v2_2.b(composerStartRestartGroup)), composerStartRestartGroup, materializerFlags >> 3 & 112);
            composerStartRestartGroup.e(2058660585);
            y0.g0_2 rowScope = y0.g0_2.a;
            n0_2 textStyle = TextStyles.bodyStyle(16, false, 2, null);
            long textColor = AppColors.getBodyText();
            // The same modifier given to the row is also applied to the text, through the row
            // scope with 0.6F, so the caller's top padding applies to both.
            h2_2.b("I called both the recipient and sender before logging a return",
                    y0.e0_2.a(rowScope, modifier, 0.6F, false, 2, null), textColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0,
                    0, null, textStyle, composerStartRestartGroup, 390, 0, 65528);
            // The checked value is wrapped in a new holder each time this body runs. Shifting the
            // flags by 3 and masking with 112 moves onClick's code from bits 7–9 to bits 4–6,
            // matching its second-argument position; for example, 256 becomes 32.
            CheckboxKt.checkbox(l3_2.i(checked, null, 2, null), onClick, composerStartRestartGroup, dirty >> 3 & 112);
            composerStartRestartGroup.K();
            composerStartRestartGroup.L();
            composerStartRestartGroup.K();
            composerStartRestartGroup.K();
            if (p_2.G()) {
                p_2.R();
            }
        }
        t2_2 scopeUpdateRecordEndRestartGroup = composerStartRestartGroup.v();
        if (scopeUpdateRecordEndRestartGroup != null) {
            scopeUpdateRecordEndRestartGroup.a(new CheckBoxItemUpdate(modifier, checked, onClick, i));
        }
    }

    /**
     * Draws the fixed screen title in a bold 19 style with the title colour; the modifier is the
     * only argument.
     */
    public static final void headerTitle(h_2 modifier, m_2 composer, int i) {
        int i2 = i;
        s_2.g(modifier, "modifier");
        m_2 composerStartRestartGroup = composer.p(544665295);
        if ((i & 14) == 0) {
            i2 = (composerStartRestartGroup.O(modifier) ? 4 : 2) | i;
        }
        // Mask 11 keeps bit 0 and two bits of modifier's slot. The body is skipped only when the
        // result is 2 and s() holds.
        if ((i2 & 11) == 2 && composerStartRestartGroup.s()) {
            composerStartRestartGroup.y();
        } else {
            if (p_2.G()) {
                p_2.S(544665295, i2, -1, "com.syrivel.courier.prod.delivery.ui.HeaderTitle (CFALogAReturn.kt:128)");
            }
            n0_2 textStyle = TextStyles.boldStyle(19, false, 2, null);
            // Shifting left by 3 moves modifier's code from bits 1–3 to bits 4–6, the text's
            // second-argument slot. For example, 4 becomes 32; 390 is then added.
            h2_2.b("Can\u2019t find the address", modifier, AppColors.getTitleText(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0,
                    0, null, textStyle, composerStartRestartGroup, i2 << 3 & 112 | 390, 0, 65528);
            if (p_2.G()) {
                p_2.R();
            }
        }
        t2_2 scopeUpdateRecordEndRestartGroup = composerStartRestartGroup.v();
        if (scopeUpdateRecordEndRestartGroup != null) {
            scopeUpdateRecordEndRestartGroup.a(new HeaderTitleUpdate(modifier, i));
        }
    }

    /**
     * Full-width toolbar on the toolbar background, with a close icon at one side and a centred
     * title. Only the icon is clickable, and it calls navigateUp.
     */
    public static final void toolbarItem(h_2 modifier, aj.a_2 navigateUp, m_2 composer, int i) {
        int i2 = i;
        s_2.g(modifier, "modifier");
        s_2.g(navigateUp, "navigateUp");
        m_2 composerStartRestartGroup = composer.p(-881324442);
        if ((i & 14) == 0) {
            i2 = (composerStartRestartGroup.O(modifier) ? 4 : 2) | i;
        }
        if ((i & 112) == 0) {
            i2 |= composerStartRestartGroup.l(navigateUp) ? 32 : 16;
        }
        // Mask 91 keeps bit 0 plus two bits of each of the two slots. The masked value equals 18
        // (2+16) only when both slots hold their lower code. For example, a changed modifier (slot
        // value 4) gives 16, and the body is drawn.
        if ((i2 & 91) == 18 && composerStartRestartGroup.s()) {
            composerStartRestartGroup.y();
        } else {
            if (p_2.G()) {
                p_2.S(-881324442, i2, -1, "com.syrivel.courier.prod.delivery.ui.ToolbarItem (CFALogAReturn.kt:102)");
            }
            h_2 background = androidx.compose.foundation.c_2.b(androidx.compose.foundation.layout.b0_2.h(modifier, 0.0F, 1, null),
                    AppColors.getToolbarBackground(), null, 2, null);
            float startPadding = r3.i_2.g(18);
            float endPadding = r3.i_2.g(20);
            float verticalPadding = 10;
            // Padding is asymmetric: 18 before the content, 20 after it, and 10 above and below.
            h_2 paddedModifier = u.l(background, startPadding, r3.i_2.g(verticalPadding), endPadding, r3.i_2.g(verticalPadding));

            // Box holding the close icon and the centered title
            composerStartRestartGroup.e(733328855);
            e2.b_2.a_2 alignment = e2.b_2.a;
            g0_2 measurePolicy = androidx.compose.foundation.layout.f_2.g(alignment.n(), false, composerStartRestartGroup, 0);
            composerStartRestartGroup.e(-1323940314);
            int currentCompositeKeyHash = r1.j_2.a(composerStartRestartGroup, 0);
            r1.x_2 currentCompositionLocalMap = composerStartRestartGroup.C();
            z2.g_2.a_2 nodeCompanion = z2.g_2.t;
            aj.a_2 constructor = nodeCompanion.a();
            q_2 modifierMaterializerOf = w_2.b(paddedModifier);
            if (!(composerStartRestartGroup.t() instanceof r1.f_2)) {
                r1.j_2.c();
            }
            composerStartRestartGroup.r();
            if (composerStartRestartGroup.m()) {
                composerStartRestartGroup.f(constructor);
            } else {
                composerStartRestartGroup.E();
            }
            m_2 updater = a4_2.a(composerStartRestartGroup);
            a4_2.c(updater, measurePolicy, nodeCompanion.c());
            a4_2.c(updater, currentCompositionLocalMap, nodeCompanion.e());
            aj.p_2 setCompositeKeyHash = nodeCompanion.b();
            if (updater.m() || !s_2.b(updater.g(), currentCompositeKeyHash)) {
                updater.F(currentCompositeKeyHash);
                updater.Q(currentCompositeKeyHash, setCompositeKeyHash);
            }
            modifierMaterializerOf.invoke(v2_2.a(v2_2.b(composerStartRestartGroup)), composerStartRestartGroup, 0);
            composerStartRestartGroup.e(2058660585);
            y0.d_2 boxScope = androidx.compose.foundation.layout.h_2.a;
            h_2.a_2 companion = h_2.a_5;
            // The close icon is placed with alignment.g() and the title with alignment.d(), so the
            // two sit in different positions inside the same box.
            h_2 closeModifier = boxScope.b(companion, alignment.g());
            composerStartRestartGroup.e(1157296644);
            boolean zChanged = composerStartRestartGroup.O(navigateUp);
            Object objRememberedValue = composerStartRestartGroup.g();
            // ToolbarCloseClick is rebuilt when the composer's O check reports a new navigateUp,
            // or when the slot holds the sentinel.
            if (zChanged || objRememberedValue == m_2.a.a()) {
                objRememberedValue = new ToolbarCloseClick(navigateUp);
                composerStartRestartGroup.F(objRememberedValue);
            }
            composerStartRestartGroup.K();
            h_2 clickableModifier = androidx.compose.foundation.f_2.e(closeModifier, false, null, null, (aj.a_2) objRememberedValue, 7, null);
            // The clickable modifier wraps the icon only; "Close" is the icon's content
            // description.
            u0.b0_2.a(c3.c_2.d(R.drawable.ic_close, composerStartRestartGroup, 0), "Close", clickableModifier, null, null, 0.0F, null, composerStartRestartGroup, 56, 120);
            // The title comes from the log_a_return_text string resource rather than a literal,
            // unlike the other texts on this screen.
            String title = c3.g_2.a(R.string.log_a_return_text, composerStartRestartGroup, 0);
            n0_2 textStyle = TextStyles.titleStyle(18, false, 2, null);
            long textColor = s1_2.b.g();
            h2_2.b(title, boxScope.b(companion, alignment.d()), textColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, composerStartRestartGroup,
                    384, 0, 65528);
            composerStartRestartGroup.K();
            composerStartRestartGroup.L();
            composerStartRestartGroup.K();
            composerStartRestartGroup.K();
            if (p_2.G()) {
                p_2.R();
            }
        }
        t2_2 scopeUpdateRecordEndRestartGroup = composerStartRestartGroup.v();
        if (scopeUpdateRecordEndRestartGroup != null) {
            scopeUpdateRecordEndRestartGroup.a(new ToolbarItemUpdate(modifier, navigateUp, i));
        }
    }

    /**
     * Shows the support dialog only when the session's current activity is a
     * DeliveryIssuesActivity. In any other case the call does nothing.
     */
    private static final void showContactSupportDialog(ReturnJobViewModel returnJobViewModel) {
        Activity currentActivity = CourierSession.sharedSession().currentActivity;
        FragmentActivity fragmentActivity;
        if (currentActivity instanceof DeliveryIssuesActivity) {
            fragmentActivity = (DeliveryIssuesActivity) currentActivity;
        } else {
            fragmentActivity = null;
        }
        if (fragmentActivity != null) {
            FragmentManager supportFragmentManager = fragmentActivity.getSupportFragmentManager();
            if (supportFragmentManager != null) {
                // The dialog opens in CONTACT_SUPPORT mode with the view model's support info, or
                // with null when there is no view model.
                new SupportDialog(null, SupportDialogMode.CONTACT_SUPPORT, returnJobViewModel != null ? returnJobViewModel.getSupportInfo() : null).show(supportFragmentManager, "");
            }
        }
    }

    /**
     * Public entry used by CheckedChange to write the checkbox state; it delegates to
     * assignChecked.
     */
    public static final void setChecked(p1_2 state, boolean z) {
        assignChecked(state, z);
    }

    /**
     * Public entry used by both contact-support actions; both reach the same dialog through
     * showContactSupportDialog.
     */
    public static final void openContactSupport(ReturnJobViewModel returnJobViewModel) {
        showContactSupportDialog(returnJobViewModel);
    }
}
