/*
 * Builds a dialog fragment whose view is a ComposeView. onCreateView sets that view's content to
 * DialogContent, which calls BrareRiaChoosePrefOptions. That method stacks an overlay-colored
 * Spacer under ContentUI. ContentUI renders two close icons, a title, a sentence built from the
 * delivery's ETA request, and a Contact Support link. Each time the fragment starts, onStart
 * adjusts the dialog window. The delivery field is the only model state the composables read, and
 * the two inner action classes reach back to the enclosing fragment to dismiss it or to open a
 * support sheet.
 */
package app.eta.dialog;

import aj.Function0;
import aj.Function2;
import aj.Function3;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.ClickableKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.platform.ComposeView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import app.delivery.cells.UIUtilsKt;
import app.delivery.ui.CommonPODActionSheetDialog;
import app.delivery.ui.DeliveryIssueType;
import app.delivery.ui.UiUtilsKt;
import app.delivery.util.DeliveryUtils;
import app.brareria.EtaRepository;
import app.theme.AppColors;

import bj.Intrinsics;
import bj.Lambda;

import c3.PainterResources_androidKt;

import com.syrivel.courier.prod.Models.SBDeliveryModel;
import com.syrivel.courier.prod.R;

import e2.Alignment;
import e2.Modifier;

import f3.TextStyle;

import compose.TextKt;

import k2.Color;

import mi.Unit;

import q3.TextAlign;

import r1.Applier;
import r1.ComposablesKt;
import r1.Composer;
import r1.ComposerKt;
import r1.CompositionLocalMap;
import r1.MutableState;
import r1.RecomposeScopeImplKt;
import r1.ScopeUpdateScope;
import r1.SkippableUpdater;
import r1.SnapshotStateKt;
import r1.Updater;

import r3.Dp;
import r3.TextUnitKt;

import u0.ImageKt;

import x0.InteractionSourceKt;

import app.measure.LayoutKt;
import app.measure.MeasurePolicy;

import y0.BoxScope;
import y0.ColumnScopeInstance;
import y0.SpacerKt;

import z1.ComposableLambdaKt;

import z2.ComposeUiNode;

/**
 * Full-screen, non-cancelable dialog showing the ETA the courier reported for this delivery, with
 * close and contact-support actions. The no-argument constructor is for the fragment system, which
 * re-creates the dialog after a rotation or a process restore.
 */
public final class ETAProvidedDialog extends DialogFragment {
    /**
     * Only the constructors write this, and ContentUI reads it to build the description. ContentUI
     * calls getEtaRequest() on it with no null check, so the model must carry an ETA request
     * before the view is composed.
     */
    private SBDeliveryModel delivery;

    /**
     * Keeps the given model by reference, so any later run of ContentUI reads whatever that object
     * holds at that moment.
     */
    public ETAProvidedDialog(SBDeliveryModel delivery) {
        this.delivery = delivery;
    }

    /**
     * Delegates with a freshly constructed SBDeliveryModel, so a re-created dialog reads its ETA
     * fields from that default model rather than from the caller's delivery.
     */
    public ETAProvidedDialog() {
        this(new SBDeliveryModel());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = requireContext();
        ComposeView view = new ComposeView(context, null, 0, 6, null);
        // Two-argument callback handed to the ComposeView. The generic invoke unboxes the change
        // flags and returns Unit, and the typed invoke either skips or calls the root composable.
        final class DialogContent extends Lambda implements Function2 {
            DialogContent() {
                super(2);
            }

            @Override
            public Object invoke(Object composer, Object changed) {
                invoke((Composer) composer, ((Number) changed).intValue());
                return Unit.INSTANCE;
            }

            public final void invoke(Composer composer, int i10) {
                // (i10 & 11) == 2 holds only when bit 1 is set and bits 0 and 3 are clear. For
                // example, i10 = 2 gives 2 and passes, while i10 = 3 gives 3 and falls through.
                // Only in the passing case is composer.s() consulted, and if it returns true the
                // body is skipped after composer.y().
                if ((i10 & 11) == 2 && composer.s()) {
                    composer.y();
                    return;
                }
                // The trace start here and the R call after the body sit behind the same
                // ComposerKt.G() check, so each S is paired with exactly one R.
                if (ComposerKt.G()) {
                    ComposerKt.S(-436243743, i10, -1, "com.syrivel.courier.prod.route.ui.ETAProvidedDialog.onCreateView.<anonymous>.<anonymous> (ETAProvidedDialog.kt:88)");
                }
                // Passes the fixed flag value 8 rather than forwarding i10.
                BrareRiaChoosePrefOptions(composer, 8);
                if (ComposerKt.G()) {
                    ComposerKt.R();
                }
            }
        }
        // The integer key given here matches the one DialogContent passes in its trace call.
        view.setContent(ComposableLambdaKt.c(-436243743, true, new DialogContent()));
        return view;
    }

    @Override
    public void onStart() {
        Window win;
        // Runs on every start, so the window settings below are reapplied each time. Each step
        // fetches getDialog() again and does nothing when the dialog or its window is null.
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // With cancelable false, the back key and outside touches do not close the dialog, so
            // the only dismiss calls in this class are in CloseDialogAction and
            // ContactSupportAction.
            dialog.setCancelable(false);
        }
        Dialog dialog2 = getDialog();
        if (dialog2 != null && (win = dialog2.getWindow()) != null) {
            // -1 is MATCH_PARENT for both width and height, so the window fills the screen.
            win.setLayout(-1, -1);
        }
        Dialog dialog3 = getDialog();
        if (dialog3 != null && (win = dialog3.getWindow()) != null) {
            // A ColorDrawable of 0 is fully transparent. Only what the composables draw is
            // visible, including the overlay-colored Spacer from BrareRiaChoosePrefOptions.
            win.setBackgroundDrawable(new ColorDrawable(0));
        }
        Dialog dialog4 = getDialog();
        WindowManager.LayoutParams windowAttibutes = null;
        if (dialog4 != null) {
            Window win2 = dialog4.getWindow();
            if (win2 != null) {
                windowAttibutes = win2.getAttributes();
            }
        }
        // Sets the window's enter and exit animation style only when both the dialog and its
        // window exist.
        if (windowAttibutes != null) {
            windowAttibutes.windowAnimations = R.style.DialogWindowTheme;
        }
    }

    /**
     * Root composable. It builds a box layout filling the available space, whose first child is an
     * overlay-colored Spacer and whose second is ContentUI filling the width. In a box, later
     * children draw on top, so ContentUI sits over the overlay.
     */
    private final void BrareRiaChoosePrefOptions(Composer $composer, final int $changed) {
        Composer $composer2 = $composer.p(1481977313);
        if (ComposerKt.G()) {
            ComposerKt.S(1481977313, $changed, -1, "com.syrivel.courier.prod.route.ui.ETAProvidedDialog.BrareRiaChoosePrefOptions (ETAProvidedDialog.kt:95)");
        }
        Modifier.Companion modifier = Modifier.Companion;
        Modifier boxModifier = SizeKt.d(SizeKt.h(modifier, 0.0f, 1, null), 0.0f, 1, null);
        $composer2.e(733328855);
        Alignment.Companion alignment = Alignment.Companion;
        MeasurePolicy columnMeasurePolicy = BoxKt.g(alignment.n(), false, $composer2, 0);
        $composer2.e(-1323940314);
        int compositeKeyHashCode = ComposablesKt.a($composer2, 0);
        CompositionLocalMap localMap = $composer2.C();
        ComposeUiNode.Companion uiNode = ComposeUiNode.Companion;
        Function0 nodeFactory = uiNode.a();
        Function3 materializerOf = LayoutKt.b(boxModifier);
        // Each layout node here follows the same sequence: check the applier type, then call f
        // with nodeFactory when m() is true or call E otherwise. It then writes the measure
        // policy, local map and key hash through Updater before invoking the materializer.
        if (!($composer2.t() instanceof Applier)) {
            ComposablesKt.c();
        }
        $composer2.r();
        if ($composer2.m()) {
            $composer2.f(nodeFactory);
        } else {
            $composer2.E();
        }
        Composer updater = Updater.a($composer2);
        Updater.c(updater, columnMeasurePolicy, uiNode.c());
        Updater.c(updater, localMap, uiNode.e());
        Function2 setCompositeKeyHash = uiNode.b();
        // The key hash is written only when m() is true or the stored value differs from
        // compositeKeyHashCode, so an unchanged hash is not written again on later passes.
        if (updater.m() || !Intrinsics.b(updater.g(), Integer.valueOf(compositeKeyHashCode))) {
            updater.F(compositeKeyHashCode);
            updater.Q(compositeKeyHashCode, setCompositeKeyHash);
        }
        materializerOf.invoke(SkippableUpdater.a(SkippableUpdater.b($composer2)), $composer2, 0);
        $composer2.e(2058660585);
        BoxScope boxScope = BoxScopeInstance.INSTANCE;
        SpacerKt.a(BackgroundKt.b(SizeKt.h(boxScope.b(modifier, alignment.l()), 0.0f, 1, null), AppColors.overlayColor(), null, 2, null), $composer2, 0);
        ContentUI(SizeKt.h(boxScope.b(modifier, alignment.b()), 0.0f, 1, null), $composer2, 64);
        // These four closes (K, L, K, K) pair with the three e calls and the one r opened above.
        // Their count must stay in step if a child layout is added or removed.
        $composer2.K();
        $composer2.L();
        $composer2.K();
        $composer2.K();
        if (ComposerKt.G()) {
            ComposerKt.R();
        }
        // v() may return null. When it does not, a RestartOptions lambda is registered that calls
        // this method again.
        ScopeUpdateScope scopeUpdateScope = $composer2.v();
        if (scopeUpdateScope != null) {
            final class RestartOptions extends Lambda implements Function2 {
                RestartOptions() {
                    super(2);
                }

                @Override
                public Object invoke(Object content, Object changed) {
                    invoke((Composer) content, ((Number) changed).intValue());
                    return Unit.INSTANCE;
                }

                public final void invoke(Composer content, int $changed2) {
                    // $changed | 1 sets the lowest bit before RecomposeScopeImplKt.a is applied;
                    // for example, the value 8 passed from DialogContent becomes 9.
                    BrareRiaChoosePrefOptions(content, RecomposeScopeImplKt.a($changed | 1));
                }
            }
            scopeUpdateScope.a(new RestartOptions());
        }
    }

    /**
     * Builds an outer column holding a top close icon, a spacer of 20, and a box. Inside the box,
     * an inner column on a Color.Companion.g() background with padding of 20 holds a second close
     * icon, the title, the description, and the Contact Support link.
     */
    private final void ContentUI(Modifier $this_ContentUI, Composer $composer, final int $changed) {
        Composer $composer2 = $composer.p(-2052757113);
        if (ComposerKt.G()) {
            ComposerKt.S(-2052757113, $changed, -1, "com.syrivel.courier.prod.route.ui.ETAProvidedDialog.ContentUI (ETAProvidedDialog.kt:118)");
        }
        $composer2.e(-492369756);
        Object remembered = $composer2.g();
        // When g() returns Composer.Companion.a(), a new state holding -1 is created and stored
        // through F. Otherwise the object stored on an earlier pass is reused, so the value
        // persists across passes.
        if (remembered == Composer.Companion.a()) {
            remembered = SnapshotStateKt.i(-1, null, 2, null);
            $composer2.F(remembered);
        }
        $composer2.K();
        MutableState indexState = (MutableState) remembered;
        ((Number) indexState.p()).intValue();
        indexState.e();
        Modifier columnModifier = SizeKt.h($this_ContentUI, 0.0f, 1, null);
        Alignment.Companion alignment = Alignment.Companion;
        Alignment.Horizontal columnAlignment = alignment.f();
        $composer2.e(-483455358);
        Arrangement arrangement = Arrangement.INSTANCE;
        // Column measure policy from arrangement.g() and the horizontal alignment. The node setup
        // that follows repeats the sequence used in BrareRiaChoosePrefOptions.
        MeasurePolicy columnMeasurePolicy = ColumnKt.a(arrangement.g(), columnAlignment, $composer2, 48);
        $composer2.e(-1323940314);
        int compositeKeyHashCode2 = ComposablesKt.a($composer2, 0);
        CompositionLocalMap localMap3 = $composer2.C();
        ComposeUiNode.Companion uiNode = ComposeUiNode.Companion;
        Function0 nodeFactory2 = uiNode.a();
        Function3 materializerOf = LayoutKt.b(columnModifier);
        if (!($composer2.t() instanceof Applier)) {
            ComposablesKt.c();
        }
        $composer2.r();
        if ($composer2.m()) {
            $composer2.f(nodeFactory2);
        } else {
            $composer2.E();
        }
        Composer updater = Updater.a($composer2);
        Updater.c(updater, columnMeasurePolicy, uiNode.c());
        Updater.c(updater, localMap3, uiNode.e());
        Function2 setCompositeKeyHash = uiNode.b();
        if (updater.m() || !Intrinsics.b(updater.g(), Integer.valueOf(compositeKeyHashCode2))) {
            updater.F(compositeKeyHashCode2);
            updater.Q(compositeKeyHashCode2, setCompositeKeyHash);
        }
        materializerOf.invoke(SkippableUpdater.a(SkippableUpdater.b($composer2)), $composer2, 0);
        $composer2.e(2058660585);
        ColumnScopeInstance columnScope = ColumnScopeInstance.INSTANCE;
        Modifier.Companion modifier = Modifier.Companion;
        // Padding of 2 on the start and end sides only, with top and bottom left at 0.
        Modifier topRowModifier = PaddingKt.m(modifier, Dp.g(2), 0.0f, Dp.g(2), 0.0f, 10, null);
        // A new CloseDialogAction is created on every pass through ContentUI, one for each close
        // icon.
        CloseDialogAction onClick = new CloseDialogAction();
        // Tapping this 40-size icon area dismisses the dialog through
        // CloseDialogAction.dismissDialog.
        Modifier it = ClickableKt.c(SizeKt.l(topRowModifier, Dp.g(40)), InteractionSourceKt.a(), null, false, null, null, onClick, 28, null);
        // "close dialog" is the content description that accessibility services read for this
        // icon.
        ImageKt.a(PainterResources_androidKt.d(R.drawable.circle_x, $composer2, 0), "close dialog", it, alignment.d(), null, 0.0f, null, $composer2, 3128, 112);
        SpacerKt.a(SizeKt.i(modifier, Dp.g(20)), $composer2, 6);
        Modifier contentModifier = SizeKt.h($this_ContentUI, 0.0f, 1, null);
        $composer2.e(733328855);
        MeasurePolicy it2 = BoxKt.g(alignment.n(), false, $composer2, 0);
        $composer2.e(-1323940314);
        int compositeKeyHashCode3 = ComposablesKt.a($composer2, 0);
        CompositionLocalMap localMap4 = $composer2.C();
        Function0 nodeFactory3 = uiNode.a();
        Function3 materializerOf2 = LayoutKt.b(contentModifier);
        if (!($composer2.t() instanceof Applier)) {
            ComposablesKt.c();
        }
        $composer2.r();
        if ($composer2.m()) {
            $composer2.f(nodeFactory3);
        } else {
            $composer2.E();
        }
        Composer updater2 = Updater.a($composer2);
        Updater.c(updater2, it2, uiNode.c());
        Updater.c(updater2, localMap4, uiNode.e());
        Function2 setCompositeKeyHash2 = uiNode.b();
        if (updater2.m() || !Intrinsics.b(updater2.g(), Integer.valueOf(compositeKeyHashCode3))) {
            updater2.F(compositeKeyHashCode3);
            updater2.Q(compositeKeyHashCode3, setCompositeKeyHash2);
        }
        materializerOf2.invoke(SkippableUpdater.a(SkippableUpdater.b($composer2)), $composer2, 0);
        $composer2.e(2058660585);
        // Built from $this_ContentUI rather than Modifier.Companion, so the caller's width-filling
        // chain carries into the inner column too.
        Modifier headerModifier2 = PaddingKt.i(BackgroundKt.b(BoxScopeInstance.INSTANCE.b($this_ContentUI, alignment.l()), Color.Companion.g(), null, 2, null), Dp.g(20));
        Alignment.Horizontal innerColumnAlignment = alignment.f();
        $composer2.e(-483455358);
        MeasurePolicy innerColumnMeasurePolicy = ColumnKt.a(arrangement.g(), innerColumnAlignment, $composer2, 48);
        $composer2.e(-1323940314);
        int compositeKeyHashCode4 = ComposablesKt.a($composer2, 0);
        CompositionLocalMap localMap5 = $composer2.C();
        Function0 nodeFactory4 = uiNode.a();
        Function3 materializerOf3 = LayoutKt.b(headerModifier2);
        if (!($composer2.t() instanceof Applier)) {
            ComposablesKt.c();
        }
        $composer2.r();
        if ($composer2.m()) {
            $composer2.f(nodeFactory4);
        } else {
            $composer2.E();
        }
        Composer updater3 = Updater.a($composer2);
        Updater.c(updater3, innerColumnMeasurePolicy, uiNode.c());
        Updater.c(updater3, localMap5, uiNode.e());
        Function2 setCompositeKeyHash3 = uiNode.b();
        if (updater3.m() || !Intrinsics.b(updater3.g(), Integer.valueOf(compositeKeyHashCode4))) {
            updater3.F(compositeKeyHashCode4);
            updater3.Q(compositeKeyHashCode4, setCompositeKeyHash3);
        }
        materializerOf3.invoke(SkippableUpdater.a(SkippableUpdater.b($composer2)), $composer2, 0);
        $composer2.e(2058660585);
        CloseDialogAction onClick2 = new CloseDialogAction();
        Modifier it3 = ClickableKt.c(SizeKt.l(PaddingKt.m(modifier, Dp.g(2), 0.0f, Dp.g(2), 0.0f, 10, null), Dp.g(40)), InteractionSourceKt.a(), null, false, null, null, onClick2, 28, null);
        // Has the same click target and dismiss behavior as the top icon, drawn from a resource
        // referenced by its numeric id.
        ImageKt.a(PainterResources_androidKt.d(2131231285, $composer2, 0), "close dialog", it3, alignment.d(), null, 0.0f, null, $composer2, 3128, 112);
        SpacerKt.a(SizeKt.i(modifier, Dp.g(10)), $composer2, 6);
        Modifier timeStampModifier = PaddingKt.i(modifier, Dp.g(10));
        TextStyle options = UiUtilsKt.semiboldTextStyleWithDefaults$default(17, false, 2, null);
        // Title at size 17 in the semibold helper style, using AppColors.titleColor().
        TextKt.b("ETA provided", timeStampModifier, AppColors.titleColor(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, options, $composer2, 438, 0, 65528);
        // reportedAt passes through DeliveryUtils.parseIsoDateTimeMillis and then formatTime12h to
        // produce the time shown in the sentence. getEtaRequest() is dereferenced here with no
        // null check.
        String formatTime12h = DeliveryUtils.formatTime12h(DeliveryUtils.parseIsoDateTimeMillis(delivery.getEtaRequest().getReportedAt()));
        // When isActiveState returns true the sentence says "pick up"; otherwise it says
        // "drop-off".
        String pickupOrDeliveryText = DeliveryUtils.isActiveState(delivery) ? "pick up" : "drop-off";
        EtaRepository etaRepository = EtaRepository.INSTANCE;
        String etaSegment = delivery.getEtaRequest().getEta();
        // A null eta is replaced by an empty string before EtaRepository.formatEta. For example, a
        // time of "3:05 PM" on an active delivery yields "At 3:05 PM you reported a pick up ETA of
        // " followed by formatEta's result and a period.
        String descriptionText = "At " + formatTime12h + " you reported a " + pickupOrDeliveryText + " ETA of " + etaRepository.formatEta(etaSegment != null ? etaSegment : "") + ".";
        TextAlign.Companion textAlign = TextAlign.Companion;
        int descriptionAlign = textAlign.a();
        long descriptionLineHeight = TextUnitKt.g(22);
        TextStyle bodyLayout = UiUtilsKt.semiboldTextStyleWithDefaults$default(15, false, 2, null);
        // Description at size 15 with a line height of 22, aligned by textAlign.a(), on the plain
        // modifier.
        TextKt.b(descriptionText, modifier, AppColors.bodyTextColor(), 0L, null, null, null, 0L, null, TextAlign.h(descriptionAlign), descriptionLineHeight, 0, false, 0, 0, null, bodyLayout, $composer2, 432, 6, 63992);
        SpacerKt.a(SizeKt.i(modifier, Dp.g(20)), $composer2, 6);
        long itemContainerColorTop2 = AppColors.bodyTextColor();
        int contactSupportAlign = textAlign.a();
        ContactSupportAction onClick3 = new ContactSupportAction();
        // The tap area for Contact Support derives from the caller's modifier after SizeKt.r, not
        // from Modifier.Companion.
        Modifier it4 = ClickableKt.c(SizeKt.r($this_ContentUI, null, false, 3, null), InteractionSourceKt.a(), null, false, null, null, onClick3, 28, null);
        // Uses UIUtilsKt.textStyle$default at size 14, a different helper from the one used for
        // the title and description.
        TextStyle bodyLayout2 = UIUtilsKt.textStyle$default(14, true, null, 4, null);
        TextKt.b("Contact Support", it4, itemContainerColorTop2, 0L, null, null, null, 0L, null, TextAlign.h(contactSupportAlign), 0L, 0, false, 0, 0, null, bodyLayout2, $composer2, 390, 0, 65016);
        SpacerKt.a(SizeKt.i(modifier, Dp.g(25)), $composer2, 6);
        // These twelve closes end three nested layouts: the outer column, the box and the inner
        // column. Each layout was opened with three e calls and one r, and each is closed here as
        // K, L, K, K. The remembered-state group was closed earlier, so the counts must change
        // together if a layout is added.
        $composer2.K();
        $composer2.L();
        $composer2.K();
        $composer2.K();
        $composer2.K();
        $composer2.L();
        $composer2.K();
        $composer2.K();
        $composer2.K();
        $composer2.L();
        $composer2.K();
        $composer2.K();
        if (ComposerKt.G()) {
            ComposerKt.R();
        }
        // As in BrareRiaChoosePrefOptions, a non-null v() result gets a RestartContent lambda that
        // calls ContentUI again.
        ScopeUpdateScope scopeUpdateScope = $composer2.v();
        if (scopeUpdateScope != null) {
            final class RestartContent extends Lambda implements Function2 {
                RestartContent() {
                    super(2);
                }

                @Override
                public Object invoke(Object content, Object changed) {
                    invoke((Composer) content, ((Number) changed).intValue());
                    return Unit.INSTANCE;
                }

                public final void invoke(Composer content, int $changed2) {
                    // Reuses the $this_ContentUI captured from the enclosing call, so a re-run
                    // gets the modifier originally passed in.
                    ContentUI($this_ContentUI, content, RecomposeScopeImplKt.a($changed | 1));
                }
            }
            scopeUpdateScope.a(new RestartContent());
        }
    }

    /**
     * An inner, non-static class so it can reach the enclosing fragment; invoke is the click
     * callback for the Contact Support text.
     */
    public final class ContactSupportAction extends Lambda implements Function0 {
        ContactSupportAction() {
            super(0);
        }

        @Override
        public Object invoke() {
            openContactSupport();
            return Unit.INSTANCE;
        }

        public final void openContactSupport() {
            FragmentManager fragmentManager;
            FragmentActivity ctx = ETAProvidedDialog.this.getActivity();
            // When getActivity() is null or yields no fragment manager, no sheet is shown, but the
            // dialog is still dismissed below.
            if (ctx != null && (fragmentManager = ctx.getSupportFragmentManager()) != null) {
                // Shows a CONTACT_SUPPORT action sheet with an empty tag on the activity's
                // fragment manager, not on one owned by this dialog.
                new CommonPODActionSheetDialog(null, DeliveryIssueType.CONTACT_SUPPORT, null).show(fragmentManager, "");
            }
            // Runs whether or not a sheet was shown, so this dialog always closes after the tap.
            ETAProvidedDialog.this.dismiss();
        }
    }

    /**
     * Click callback for both close icons; dismissing the enclosing fragment is its only effect.
     */
    public final class CloseDialogAction extends Lambda implements Function0 {
        CloseDialogAction() {
            super(0);
        }

        @Override
        public Object invoke() {
            dismissDialog();
            return Unit.INSTANCE;
        }

        public final void dismissDialog() {
            ETAProvidedDialog.this.dismiss();
        }
    }
}
