/*
 * A dialog fragment that shows a close icon, a title, a divider and a description, with all of it
 * drawn by Compose. onCreateView first restores both strings from a saved bundle if there is one.
 * It then returns a ComposeView whose content calls TitleAndDescriptionDialog. onStart makes the
 * dialog non-cancelable, stretches its window and clears its background, and reports any exception
 * to Bugsnag at INFO severity instead of throwing. onSaveInstanceState writes the strings under
 * the same keys onCreateView reads, so a fragment rebuilt through the no-argument constructor gets
 * its text back.
 */
package app.delivery.ui;

import aj.q_2;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.compose.foundation.layout.f_2;
import androidx.compose.foundation.layout.u;
import androidx.compose.ui.platform.ComposeView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

import bj.s_2;
import bj.t_2;

import com.bugsnag.android.Bugsnag;
import com.bugsnag.android.Event;
import com.bugsnag.android.Severity;
import com.syrivel.courier.prod.R;

import e2.h_2;

import f3.n0_2;

import compose.h2_2;

import k2.s1_2;

import r1.a4_2;
import r1.j2_2;
import r1.j_2;
import r1.p_2;
import r1.t2_2;
import r1.v2_2;

import tg.AppColors;

import app.measure.g0_2;
import app.measure.w_2;

public final class CommonTitleDescriptionDialog extends DialogFragment {
    /**
     * Both strings stay null when the fragment comes from the no-argument constructor and no saved
     * bundle holds them. They are read each time TitleAndDescriptionDialog and TitleContent run.
     */
    private String description;
    private String title;

    /**
     * Kept for the fragment framework, which recreates fragments through a public no-argument
     * constructor. The text then returns only through the bundle handled in onCreateView.
     */
    public CommonTitleDescriptionDialog() {
    }

    /**
     * Used when the dialog is created in code. The two values set here are what
     * onSaveInstanceState writes out if the fragment is later recreated.
     */
    public CommonTitleDescriptionDialog(String str, String str2) {
        s_2.g(str, "title");
        s_2.g(str2, "description");
        this.title = str;
        this.description = str2;
    }

    /**
     * Builds the whole dialog as a full-size box. The box holds a layer in
     * AppColors.surfaceColor() and a column aligned by alignmentHolder.b(). The column has the
     * close icon, the title, a divider and a content block for the description. The title is read
     * from the field directly and the description through getDescription. Before returning, the
     * method registers RecomposeAction so it can be run again with the same flags.
     */
    public final void TitleAndDescriptionDialog(r1.m_2 composer, int changed) {
        r1.m_2 startRestartGroup = composer.p(145063529);
        if (p_2.G()) {
            p_2.S(145063529, changed, -1,
                    "com.syrivel.courier.prod.delivery.ui.CommonTitleDescriptionDialog.TitleAndDescriptionDialog (CommonTitleDescriptionDialog.kt:66)");
        }
        h_2.a_2 companion = h_2.a_5;
        h_2 modifierF = androidx.compose.foundation.layout.b0_2.f(androidx.compose.foundation.layout.b0_2.d(androidx.compose.foundation.layout.b0_2.h(companion,
                0.0F, 1, null), 0.0F, 1, null), 0.0F, 1, null);
        s1_2.a_2 brushCatalogHolder = s1_2.b;
        h_2 modifierB = androidx.compose.foundation.c_2.b(modifierF, brushCatalogHolder.e(), null, 2, null);
        startRestartGroup.e(733328855);
        e2.b_2.a_2 alignmentHolder = e2.b_2.a;
        g0_2 measurePolicy = f_2.g(alignmentHolder.n(), false, startRestartGroup, 0);
        startRestartGroup.e(-1323940314);
        int currentCompositeKeyHash = j_2.a(startRestartGroup, 0);
        r1.x_2 currentCompositionLocalMap = startRestartGroup.C();
        z2.g_2.a_2 holder = z2.g_2.t;
        aj.a_2 constructor = holder.a();
        q_2 materialize = w_2.b(modifierB);
        if (!(startRestartGroup.t() instanceof r1.f_2)) {
            j_2.c();
        }
        startRestartGroup.r();
        if (startRestartGroup.m()) {
            startRestartGroup.f(constructor);
        } else {
            startRestartGroup.E();
        }
        r1.m_2 updater = a4_2.a(startRestartGroup);
        a4_2.c(updater, measurePolicy, holder.c());
        a4_2.c(updater, currentCompositionLocalMap, holder.e());
        aj.p_2 setCompositeKeyHash = holder.b();
        if (updater.m() || !s_2.b(updater.g(), currentCompositeKeyHash)) {
            updater.F(currentCompositeKeyHash);
            updater.Q(currentCompositeKeyHash, setCompositeKeyHash);
        }
        materialize.invoke(v2_2.a(v2_2.b(startRestartGroup)), startRestartGroup, 0);
        startRestartGroup.e(2058660585);
        y0.d_2 boxScope = androidx.compose.foundation.layout.h_2.a;
        f_2.a(androidx.compose.foundation.c_2.b(androidx.compose.foundation.layout.b0_2.h(androidx.compose.foundation.layout.b0_2.d(companion,
                0.0F, 1, null), 0.0F, 1, null), AppColors.surfaceColor(), null, 2, null), startRestartGroup, 6);
        h_2 columnModifier = boxScope.b(androidx.compose.foundation.layout.b0_2.h(androidx.compose.foundation.layout.b0_2.r(companion, null,
                false, 3, null), 0.0F, 1, null), alignmentHolder.b());
        androidx.compose.foundation.layout.d_2.e_2 verticalArrangement = androidx.compose.foundation.layout.d_2.a.b();
        e2.b_2.b_3 horizontalAlignment = alignmentHolder.f();
        startRestartGroup.e(-483455358);
        g0_2 columnMeasurePolicy = androidx.compose.foundation.layout.i_2.a(verticalArrangement, horizontalAlignment, startRestartGroup, 54);
        startRestartGroup.e(-1323940314);
        int columnKeyHash = j_2.a(startRestartGroup, 0);
        r1.x_2 columnLocalMap = startRestartGroup.C();
        aj.a_2 columnConstructor = holder.a();
        q_2 columnMaterialize = w_2.b(columnModifier);
        if (!(startRestartGroup.t() instanceof r1.f_2)) {
            j_2.c();
        }
        startRestartGroup.r();
        if (startRestartGroup.m()) {
            startRestartGroup.f(columnConstructor);
        } else {
            startRestartGroup.E();
        }
        r1.m_2 columnUpdater = a4_2.a(startRestartGroup);
        a4_2.c(columnUpdater, columnMeasurePolicy, holder.c());
        a4_2.c(columnUpdater, columnLocalMap, holder.e());
        aj.p_2 columnSetKeyHash = holder.b();
        if (columnUpdater.m() || !s_2.b(columnUpdater.g(), columnKeyHash)) {
            columnUpdater.F(columnKeyHash);
            columnUpdater.Q(columnKeyHash, columnSetKeyHash);
        }
        columnMaterialize.invoke(v2_2.a(v2_2.b(startRestartGroup)), startRestartGroup, 0);
        startRestartGroup.e(2058660585);
        y0.j_2 columnScope = y0.j_2.a;
        // Shared spacing value of 20: it is passed twice in the close icon's modifier and once for
        // the title's modifier, and TitleContent repeats it as a literal.
        float f = 20;
        // Click handler for the close icon that calls dismiss() on the enclosing fragment. Because
        // onStart makes the dialog non-cancelable, this icon is the only way to close it that this
        // class provides.
        final class DismissAction extends t_2 implements aj.a_2 {
            @Override
            public Object invoke() {
                invoke2();
                return mi.k0_2.a;
            }

            public final void invoke2() {
                CommonTitleDescriptionDialog.this.dismiss();
            }

            DismissAction() {
                super(0);
            }
        }
        h_2 closeModifier = androidx.compose.foundation.f_2.e(u.m(companion, 0.0F, r3.i_2.g(f), 0.0F, r3.i_2.g(f), 5, null), false,
                null, null, new DismissAction(), 7, null);
        u0.b0_2.a(c3.c_2.d(R.drawable.circle_x, startRestartGroup, 0), "Close Popup", closeModifier, null, null, 0.0F, null, startRestartGroup, 56, 120);
        h_2 modifierI = u.i(androidx.compose.foundation.c_2.b(androidx.compose.foundation.layout.b0_2.h(androidx.compose.foundation.layout.b0_2.r(companion,
                null, false, 3, null), 0.0F, 1, null), brushCatalogHolder.g(), null, 2, null), r3.i_2.g(f));
        // Read at composition time; after recreation this is the value onCreateView restored from
        // the bundle.
        String str = this.title;
        n0_2 titleStyle = TextStyles.titleTextStyle$default(18, false, 2, null);
        h2_2.b(str, modifierI, AppColors.titleTextColor(), 0L, null, null, null, 0L, null, q3.j_2.h(q3.j_2.b.a()), 0L, 0, false, 0, 0, null,
                titleStyle, startRestartGroup, 432, 0, 65016);
        h_2 modifierH = androidx.compose.foundation.layout.b0_2.h(companion, 0.0F, 1, null);
        float f2 = r3.i_2.g(1);
        j1.x_2.a(modifierH, AppColors.dividerColor(), f2, 0.0F, startRestartGroup, 438, 8);
        // Content lambda handed to h1.y_2.a. It re-reads the description through getDescription
        // every time it runs, then lays it out with padding 20 and a size-15 body style, against
        // size 18 for the title.
        final class TitleContent extends t_2 implements aj.p_2 {
            @Override
            public Object invoke(Object composerArg, Object changedArg) {
                invoke((r1.m_2) composerArg, ((Number) changedArg).intValue());
                return mi.k0_2.a;
            }

            public final void invoke(r1.m_2 contentComposer, int contentChanged) {
                // Skip test, worked: with contentChanged 2, the value 2 & 0xb is 2, so the body
                // may be skipped when s() is true. With 3 the result is 3, so the description is
                // always laid out again.
                if ((contentChanged & 0xb) == 2 && contentComposer.s()) {
                    contentComposer.y();
                } else {
                    if (p_2.G()) {
                        p_2.S(-1696517880, contentChanged, -1,
                                "com.syrivel.courier.prod.delivery.ui.CommonTitleDescriptionDialog.TitleAndDescriptionDialog.<anonymous>.<anonymous>.<anonymous> (CommonTitleDescriptionDialog.kt:109)");
                    }
                    h_2 descriptionModifier = u.i(androidx.compose.foundation.c_2.b(androidx.compose.foundation.layout.b0_2.h(androidx.compose.foundation.layout.b0_2.r(h_2.a_5,
                            null, false, 3, null), 0.0F, 1, null), s1_2.b.g(), null, 2, null), r3.i_2.g(20));
                    String descriptionText = CommonTitleDescriptionDialog.this.getDescription();
                    n0_2 descriptionStyle = TextStyles.bodyTextStyle$default(15, false, 2, null);
                    h2_2.b(descriptionText, descriptionModifier, AppColors.descriptionTextColor(), 0L, null, null, null, 0L, null, q3.j_2.h(q3.j_2.b.a()), 0L, 0, false, 0,
                            0, null, descriptionStyle, contentComposer, 432, 0, 65016);
                    if (p_2.G()) {
                        p_2.R();
                    }
                }
            }

            TitleContent() {
                super(2);
            }
        }
        h1.y_2.a(null, z1.c_2.b(startRestartGroup, -1696517880, true, new TitleContent()), startRestartGroup, 48, 1);
        // Six K() calls and two L() calls pair with the six keyed e(...) calls and the two r()
        // calls made above for the box and the column, closed in reverse order. Keep these counts
        // matched if a nesting level is added or removed.
        startRestartGroup.K();
        startRestartGroup.L();
        startRestartGroup.K();
        startRestartGroup.K();
        startRestartGroup.K();
        startRestartGroup.L();
        startRestartGroup.K();
        startRestartGroup.K();
        if (p_2.G()) {
            p_2.R();
        }
        // When v() returns a scope, RecomposeAction is handed to it. That action calls this method
        // again, passing the original changed with bit 0 set through j2_2.a.
        t2_2 scopeUpdateRecordEndRestartGroup = startRestartGroup.v();
        if (scopeUpdateRecordEndRestartGroup != null) {
            final class RecomposeAction extends t_2 implements aj.p_2 {
                @Override
                public Object invoke(Object composerArg, Object changedArg) {
                    invoke((r1.m_2) composerArg, ((Number) changedArg).intValue());
                    return mi.k0_2.a;
                }

                public final void invoke(r1.m_2 recomposer, int force) {
                    CommonTitleDescriptionDialog.this.TitleAndDescriptionDialog(recomposer, j2_2.a(changed | 1));
                }

                RecomposeAction() {
                    super(2);
                }
            }
            scopeUpdateRecordEndRestartGroup.a(new RecomposeAction());
        }
    }

    /**
     * Bugsnag callback used by onStart. It lowers the event to INFO severity, and returning true
     * lets the event still be sent.
     */
    private static final boolean onCreateView$applyInfoSeverity(Event event) {
        s_2.g(event, "event");
        event.setSeverity(Severity.INFO);
        return true;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        s_2.g(layoutInflater, "inflater");
        // A non-null bundle means the fragment is being recreated. Each getString falls back to
        // the current field value when its key is missing, so values set through the two-argument
        // constructor are kept.
        if (bundle != null) {
            this.title = bundle.getString("title", this.title);
            this.description = bundle.getString("description", this.description);
        }
        Context contextRequireContext = requireContext();
        s_2.f(contextRequireContext, "requireContext()");
        ComposeView composeView = new ComposeView(contextRequireContext, null, 0, 6, null);
        final class ContentBlock extends t_2 implements aj.p_2 {
            @Override
            public Object invoke(Object composerArg, Object changedArg) {
                invoke((r1.m_2) composerArg, ((Number) changedArg).intValue());
                return mi.k0_2.a;
            }

            public final void invoke(r1.m_2 contentComposer, int contentChanged) {
                // Same skip test as TitleContent. Otherwise it draws the dialog by calling
                // TitleAndDescriptionDialog with the fixed flag value 8.
                if ((contentChanged & 0xb) == 2 && contentComposer.s()) {
                    contentComposer.y();
                } else {
                    if (p_2.G()) {
                        p_2.S(-2032292416, contentChanged, -1,
                                "com.syrivel.courier.prod.delivery.ui.CommonTitleDescriptionDialog.onCreateView.<anonymous>.<anonymous> (CommonTitleDescriptionDialog.kt:59)");
                    }
                    CommonTitleDescriptionDialog.this.TitleAndDescriptionDialog(contentComposer, 8);
                    if (p_2.G()) {
                        p_2.R();
                    }
                }
            }

            ContentBlock() {
                super(2);
            }
        }
        composeView.setContent(z1.c_2.c(-2032292416, true, new ContentBlock()));
        return composeView;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Each step fetches getDialog() again and skips when the dialog or its window is null, so
        // a fragment without a dialog passes through unchanged.
        try {
            Dialog dialog = getDialog();
            if (dialog != null) {
                // Non-cancelable, so back presses and outside touches do not close the dialog;
                // only the close icon's dismiss() does.
                dialog.setCancelable(false);
            }
            Dialog dialog2 = getDialog();
            Window window = dialog2 != null ? dialog2.getWindow() : null;
            if (window != null) {
                // -1 is MATCH_PARENT for both width and height, so the window fills its parent and
                // the full-size box drawn in TitleAndDescriptionDialog covers it.
                window.setLayout(-1, -1);
            }
            Dialog dialog3 = getDialog();
            Window window2 = dialog3 != null ? dialog3.getWindow() : null;
            if (window2 != null) {
                window2.setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(requireContext(), R.color.transparent)));
            }
        } catch (Exception e) {
            // Any exception from these steps is reported and swallowed. The dialog stays with
            // whatever settings were applied before the failure.
            Bugsnag.notify(e, event -> onCreateView$applyInfoSeverity(event));
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // These keys must match the ones read back in onCreateView. A null field is stored as a
        // null value, and onCreateView then receives the field's current value instead.
        outState.putString("title", this.title);
        outState.putString("description", this.description);
    }

    public final String getDescription() {
        return this.description;
    }
}
