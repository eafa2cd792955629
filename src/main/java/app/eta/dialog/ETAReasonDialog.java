/*
 * Shows a full-screen dialog in which the user picks one reason from
 * EtaRepository.INSTANCE.getReasons() and reports the choice through
 * EtaReasonListener.onReasonSelected. onCreateView hosts a ComposeView whose content calls
 * renderMyWayOptions, which draws a dimmed backdrop and then renderContent. renderContent keeps
 * the selected index in remembered state, seeded from the delivery's ETA request, with -1 meaning
 * none. It draws one renderOptionsRow per reason plus a close icon and an Apply button: Apply
 * reports the chosen index and close reports -1, and both dismiss the dialog. Each render method
 * registers a Restart lambda that calls it again with the same arguments, and onStart sizes,
 * styles and locks the dialog window.
 */
package app.eta.dialog;

import aj.Function0;
import aj.Function1;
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
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.platform.ComposeView;
import androidx.fragment.app.DialogFragment;

import bj.Intrinsics;
import bj.Lambda;

import c3.PainterResources;

import com.syrivel.courier.prod.Models.SBDeliveryModel;
import com.syrivel.courier.prod.R;

import e1.CornerShapes;

import e2.Alignment;
import e2.Modifier;

import f3.TextStyle;

import compose.IconComposable;
import compose.TextDisplay;

import k1.IconSet;

import k2.Color;

import m1.CheckIcon;

import mi.Unit;

import ni.CollectionUtilsKt;

import q3.TextAlign;

import app.delivery.recipient.ETAData;

import r1.Applier;
import r1.Composer;
import r1.ComposerHelper;
import r1.ComposerKt;
import r1.ComposerUpdater;
import r1.CompositionLocalMap;
import r1.CompositionUtils;
import r1.MutableState;
import r1.ScopeUpdateRecord;
import r1.ScopeUpdater;
import r1.SnapshotStateHelper;

import r3.Dp;

import tg.AppColors;

import u0.ImageComposable;
import u0.ScrollModifiers;

import app.delivery.ui.UiUtilsKt;

import app.brareria.EtaRepository;

import x0.InteractionSourceProvider;
import x0.MutableInteractionSource;

import app.measure.LayoutModifierHelper;
import app.measure.MeasurePolicy;

import y0.BoxContentScope;
import y0.ColumnScopeHolder;
import y0.RowScopeHolder;
import y0.RowScopeSupport;
import y0.SpacerComposable;

import z1.ComposeLambdaFactory;

import z2.ComposeUiNode;

public final class ETAReasonDialog extends DialogFragment {
    /**
     * Read once, when renderContent first creates its remembered selection, to preselect the saved
     * reason index.
     */
    private SBDeliveryModel delivery;
    /**
     * May be null; ApplyChoice and CloseDialog both check it before calling, and both still
     * dismiss the dialog when it is null.
     */
    private EtaReasonListener listener;

    public ETAReasonDialog(SBDeliveryModel delivery, EtaReasonListener listener) {
        Intrinsics.g(delivery, "delivery");
        this.delivery = delivery;
        this.listener = listener;
    }

    /** For the fragment system, which re-creates the dialog after a rotation or a process restore. */
    public ETAReasonDialog() {
        // With no listener, a dialog built this way still dismisses on Apply or close but reports
        // its outcome to nobody.
        this(new SBDeliveryModel(), null);
    }

    public final SBDeliveryModel getDelivery() {
        return this.delivery;
    }

    public final EtaReasonListener getListener() {
        return this.listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.g(inflater, "inflater");
        Context context = requireContext();
        Intrinsics.f(context, "requireContext()");
        // The returned view holds only Compose content; all layout below is built inside it.
        ComposeView composeView = new ComposeView(context, null, 0, 6, null);
        // Root content lambda; its key 113843359 matches the one passed to ComposerKt.S and to
        // ComposeLambdaFactory.c below.
        final class DialogContent extends Lambda implements Function2 {
            DialogContent() {
                super(2);
            }

            @Override
            public Object invoke(Object composer, Object changed) {
                invoke((Composer) composer, ((Number) changed).intValue());
                return Unit.INSTANCE;
            }

            public final void invoke(Composer $composer, int $changed) {
                // The body runs unless ($changed & 0xB) equals 2 and $composer.s() is true; for
                // example $changed = 3 gives 3 & 11 = 3, so the body runs, while $changed = 2 runs
                // it only if s() is false, otherwise y() is called instead.
                if (($changed & 0xB) != 2 || !$composer.s()) {
                    if (ComposerKt.G()) {
                        ComposerKt.S(113843359, $changed, -1, "com.syrivel.courier.prod.route.ui.ETAReasonDialog.onCreateView.<anonymous>.<anonymous> (ETAReasonDialog.kt:83)");
                    }
                    // Passes 8 as the flags argument; renderMyWayOptions ORs 1 into this value
                    // when it restarts.
                    ETAReasonDialog.this.renderMyWayOptions($composer, 8);
                    if (ComposerKt.G()) {
                        ComposerKt.R();
                    }
                } else {
                    $composer.y();
                }
            }
        }
        composeView.setContent(ComposeLambdaFactory.c(113843359, true, new DialogContent()));
        return composeView;
    }

    /**
     * Outer Box: a full-size backdrop spacer with the content column placed over it at
     * alignment.b().
     */
    private final void renderMyWayOptions(Composer $composer, final int $changed) {
        Composer $composer2 = $composer.p(1731483551);
        if (ComposerKt.G()) {
            ComposerKt.S(1731483551, $changed, -1, "com.syrivel.courier.prod.route.ui.ETAReasonDialog.BrareRiaChoosePrefOptions (ETAReasonDialog.kt:90)");
        }
        Modifier.Companion companion = Modifier.Companion;
        Modifier fullSizeModifier = SizeKt.d(SizeKt.h(companion, 0.0f, 1, null), 0.0f, 1, null);
        $composer2.e(733328855);
        Alignment.Companion alignment = Alignment.Companion;
        MeasurePolicy boxPolicy = BoxKt.g(alignment.n(), false, $composer2, 0);
        $composer2.e(-1323940314);
        int keyHash = CompositionUtils.a($composer2, 0);
        CompositionLocalMap localMap = $composer2.C();
        ComposeUiNode.Companion node = ComposeUiNode.Companion;
        Function0 constructor = node.a();
        Function3 materializer = LayoutModifierHelper.b(fullSizeModifier);
        // This node sequence recurs before every Box, Column and Row in this file: type check,
        // r(), then f(constructor) when m() is true or E() otherwise, then measure policy, locals
        // and key hash are written through the updater.
        if (!($composer2.t() instanceof Applier)) {
            CompositionUtils.c();
        }
        $composer2.r();
        if ($composer2.m()) {
            $composer2.f(constructor);
        } else {
            $composer2.E();
        }
        Composer updater = ComposerUpdater.a($composer2);
        ComposerUpdater.c(updater, boxPolicy, node.c());
        ComposerUpdater.c(updater, localMap, node.e());
        Function2 setKeyHash = node.b();
        // The key hash is written only when m() is true or the stored value differs from keyHash,
        // so an unchanged hash is not written again.
        if (updater.m() || !Intrinsics.b(updater.g(), Integer.valueOf(keyHash))) {
            updater.F(Integer.valueOf(keyHash));
            updater.Q(Integer.valueOf(keyHash), setKeyHash);
        }
        materializer.invoke(ComposerHelper.a(ComposerHelper.b($composer2)), $composer2, 0);
        $composer2.e(2058660585);
        BoxContentScope boxScope = BoxScopeInstance.INSTANCE;
        // Dimmed backdrop behind the dialog content
        SpacerComposable.a(BackgroundKt.b(SizeKt.h(boxScope.b(companion, alignment.l()), 0.0f, 1, null), AppColors.getDimBackground(), null, 2, null), $composer2, 0);
        // The content fills the width and sits at alignment.b(), on top of the backdrop drawn just
        // before it; 64 is the flags value renderContent receives.
        renderContent(SizeKt.h(boxScope.b(companion, alignment.b()), 0.0f, 1, null), $composer2, 64);
        // These four closing calls mirror, in reverse, the e(733328855), e(-1323940314), r() and
        // e(2058660585) opened above; the count and order must stay matched if a layout is added
        // or removed.
        $composer2.K();
        $composer2.L();
        $composer2.K();
        $composer2.K();
        if (ComposerKt.G()) {
            ComposerKt.R();
        }
        // When v() returns a record, a Restart lambda is registered that calls this method again
        // with $changed | 1, so 8 becomes 9.
        ScopeUpdateRecord restartScope = $composer2.v();
        if (restartScope != null) {
            final class Restart extends Lambda implements Function2 {
                Restart() {
                    super(2);
                }

                @Override
                public Object invoke(Object composer, Object force) {
                    invoke((Composer) composer, ((Number) force).intValue());
                    return Unit.INSTANCE;
                }

                public final void invoke(Composer $composer3, int $force) {
                    ETAReasonDialog.this.renderMyWayOptions($composer3, ScopeUpdater.a($changed | 1));
                }
            }
            restartScope.a(new Restart());
        }
    }

    /**
     * Built per row in renderContent with the selectedIndex current at that pass. With
     * selectedIndex 2, a tap on row 2 sends -1 to onSelect and a tap on row 0 sends 0, so each tap
     * either switches or clears the choice.
     */
    private static final class ToggleSelection extends Lambda implements Function1 {
        final int $selectedIndex;
        final Function1 $onSelect;

        ToggleSelection(int selectedIndex, Function1 onSelect) {
            super(1);
            this.$selectedIndex = selectedIndex;
            this.$onSelect = onSelect;
        }

        @Override
        public Object invoke(Object num) {
            invoke(((Number) num).intValue());
            return Unit.INSTANCE;
        }

        // Picking the already selected reason clears the choice (-1).
        public final void invoke(int it) {
            if (it == this.$selectedIndex) {
                this.$onSelect.invoke(-1);
            } else {
                this.$onSelect.invoke(it);
            }
        }
    }

    /**
     * Click action of the Apply button, rebuilt on every pass with the current selectedIndex. With
     * selectedIndex 3 it calls onReasonSelected(3) and then dismisses; because it acts only on
     * indexes other than -1, a listener that receives -1 knows the dialog was closed instead.
     */
    private static final class ApplyChoice extends Lambda implements Function0 {
        final int $selectedIndex;
        final ETAReasonDialog $dialog;

        ApplyChoice(int selectedIndex, ETAReasonDialog dialog) {
            super(0);
            this.$selectedIndex = selectedIndex;
            this.$dialog = dialog;
        }

        @Override
        public Object invoke() {
            invoke2();
            return Unit.INSTANCE;
        }

        // Does nothing while no reason is selected.
        public final void invoke2() {
            if (this.$selectedIndex != -1) {
                EtaReasonListener listener = this.$dialog.getListener();
                if (listener != null) {
                    listener.onReasonSelected(this.$selectedIndex);
                }
                this.$dialog.dismiss();
            }
        }
    }

    /**
     * Builds the dialog body: close icon, spacer, then a card column holding the "Reason" label, a
     * column of option rows and the Apply button. The selected index lives in the remembered
     * MutableState; reading it as selectedIndex makes the check marks, the Apply colours and
     * ApplyChoice depend on it.
     */
    private final void renderContent(final Modifier modifier, Composer $composer, final int $changed) {
        Composer $composer2 = $composer.p(898651717);
        if (ComposerKt.G()) {
            ComposerKt.S(898651717, $changed, -1, "com.syrivel.courier.prod.route.ui.ETAReasonDialog.ContentUI (ETAReasonDialog.kt:130)");
        }
        $composer2.e(-492369756);
        // The state is created only when g() equals Composer.Companion.a(); later passes reuse the
        // stored object, so a delivery change after the first pass does not reset the selection.
        Object remembered = $composer2.g();
        if (remembered == Composer.Companion.a()) {
            // A null saved index becomes -1, so the dialog opens with nothing selected and Apply
            // disabled.
            Integer savedReason = this.delivery.getEtaRequest().getReasonIndex();
            // -1 stands for "no reason selected"
            remembered = SnapshotStateHelper.i(savedReason != null ? savedReason.intValue() : -1, null, 2, null);
            $composer2.F(remembered);
        }
        $composer2.K();
        MutableState etaReason = (MutableState) remembered;
        int selectedIndex = ((Number) etaReason.p()).intValue();
        // onSelect, taken from the state, is what each row's ToggleSelection calls with the new
        // index.
        Function1 onSelect = etaReason.e();
        Modifier outerModifier = SizeKt.h(modifier, 0.0f, 1, null);
        Alignment.Companion alignment = Alignment.Companion;
        Alignment.Horizontal outerAlignment = alignment.f();
        $composer2.e(-483455358);
        Arrangement arrangement = Arrangement.INSTANCE;
        MeasurePolicy outerPolicy = ColumnKt.a(arrangement.g(), outerAlignment, $composer2, 48);
        $composer2.e(-1323940314);
        int keyHash = CompositionUtils.a($composer2, 0);
        CompositionLocalMap localMap = $composer2.C();
        ComposeUiNode.Companion node = ComposeUiNode.Companion;
        Function0 constructor = node.a();
        Function3 materializer = LayoutModifierHelper.b(outerModifier);
        if (!($composer2.t() instanceof Applier)) {
            CompositionUtils.c();
        }
        $composer2.r();
        if ($composer2.m()) {
            $composer2.f(constructor);
        } else {
            $composer2.E();
        }
        Composer updater = ComposerUpdater.a($composer2);
        ComposerUpdater.c(updater, outerPolicy, node.c());
        ComposerUpdater.c(updater, localMap, node.e());
        Function2 setKeyHash = node.b();
        if (updater.m() || !Intrinsics.b(updater.g(), Integer.valueOf(keyHash))) {
            updater.F(Integer.valueOf(keyHash));
            updater.Q(Integer.valueOf(keyHash), setKeyHash);
        }
        materializer.invoke(ComposerHelper.a(ComposerHelper.b($composer2)), $composer2, 0);
        $composer2.e(2058660585);
        ColumnScopeHolder columnScope = ColumnScopeHolder.INSTANCE;
        Modifier.Companion companion = Modifier.Companion;
        // Used as the close icon's start and end padding.
        float padding = 2;
        // Reports -1 and dismisses; -1 is also the "none selected" value, so the listener gets the
        // same value as if no reason were chosen.
        final class CloseDialog extends Lambda implements Function0 {
            CloseDialog() {
                super(0);
            }

            @Override
            public Object invoke() {
                invoke2();
                return Unit.INSTANCE;
            }

            public final void invoke2() {
                EtaReasonListener listener = ETAReasonDialog.this.getListener();
                if (listener != null) {
                    listener.onReasonSelected(-1);
                }
                ETAReasonDialog.this.dismiss();
            }
        }
        Modifier closeModifier = ClickableKt.c(SizeKt.l(PaddingKt.m(companion, Dp.g(padding), 0.0f, Dp.g(padding), 0.0f, 10, null), Dp.g(40)), InteractionSourceProvider.a(), null, false, null, null, new CloseDialog(), 28, null);
        // The icon sits at alignment.d(); "close dialog" is its content description.
        ImageComposable.a(PainterResources.d(R.drawable.circle_x, $composer2, 0), "close dialog", closeModifier, alignment.d(), null, 0.0f, null, $composer2, 3128, 112);
        // Shared by the spacer below, the card padding and the spacing of both the card column and
        // the list column.
        float spacing = 20;
        SpacerComposable.a(SizeKt.i(companion, Dp.g(spacing)), $composer2, 6);
        // Both this Box and the card below start from the caller's modifier parameter, not from
        // Modifier.Companion.
        Modifier boxModifier = SizeKt.h(modifier, 0.0f, 1, null);
        $composer2.e(733328855);
        MeasurePolicy boxPolicy = BoxKt.g(alignment.n(), false, $composer2, 0);
        $composer2.e(-1323940314);
        int keyHash2 = CompositionUtils.a($composer2, 0);
        CompositionLocalMap localMap2 = $composer2.C();
        Function0 constructor2 = node.a();
        Function3 materializer2 = LayoutModifierHelper.b(boxModifier);
        if (!($composer2.t() instanceof Applier)) {
            CompositionUtils.c();
        }
        $composer2.r();
        if ($composer2.m()) {
            $composer2.f(constructor2);
        } else {
            $composer2.E();
        }
        Composer updater2 = ComposerUpdater.a($composer2);
        ComposerUpdater.c(updater2, boxPolicy, node.c());
        ComposerUpdater.c(updater2, localMap2, node.e());
        Function2 setKeyHash2 = node.b();
        if (updater2.m() || !Intrinsics.b(updater2.g(), Integer.valueOf(keyHash2))) {
            updater2.F(Integer.valueOf(keyHash2));
            updater2.Q(Integer.valueOf(keyHash2), setKeyHash2);
        }
        materializer2.invoke(ComposerHelper.a(ComposerHelper.b($composer2)), $composer2, 0);
        $composer2.e(2058660585);
        Modifier cardModifier = PaddingKt.i(BackgroundKt.b(BoxScopeInstance.INSTANCE.b(modifier, alignment.l()), Color.Companion.g(), null, 2, null), Dp.g(spacing));
        Alignment.Horizontal cardAlignment = alignment.j();
        Arrangement.HorizontalOrVertical cardArrangement = arrangement.n(Dp.g(spacing));
        $composer2.e(-483455358);
        MeasurePolicy cardPolicy = ColumnKt.a(cardArrangement, cardAlignment, $composer2, 54);
        $composer2.e(-1323940314);
        int keyHash3 = CompositionUtils.a($composer2, 0);
        CompositionLocalMap localMap3 = $composer2.C();
        Function0 constructor3 = node.a();
        Function3 materializer3 = LayoutModifierHelper.b(cardModifier);
        if (!($composer2.t() instanceof Applier)) {
            CompositionUtils.c();
        }
        $composer2.r();
        if ($composer2.m()) {
            $composer2.f(constructor3);
        } else {
            $composer2.E();
        }
        Composer updater3 = ComposerUpdater.a($composer2);
        ComposerUpdater.c(updater3, cardPolicy, node.c());
        ComposerUpdater.c(updater3, localMap3, node.e());
        Function2 setKeyHash3 = node.b();
        if (updater3.m() || !Intrinsics.b(updater3.g(), Integer.valueOf(keyHash3))) {
            updater3.F(Integer.valueOf(keyHash3));
            updater3.Q(Integer.valueOf(keyHash3), setKeyHash3);
        }
        materializer3.invoke(ComposerHelper.a(ComposerHelper.b($composer2)), $composer2, 0);
        $composer2.e(2058660585);
        TextStyle labelStyle = UiUtilsKt.semiboldTextStyleWithDefaults$default(14, false, 2, null);
        // Fixed 14-size semibold label above the list.
        TextDisplay.b("Reason", companion, AppColors.getLabelColor(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, labelStyle, $composer2, 438, 0, 65528);
        Modifier listModifier = ScrollModifiers.f(companion, ScrollModifiers.c(0, $composer2, 0, 1), false, null, false, 14, null);
        Alignment.Horizontal listAlignment = alignment.j();
        Arrangement.HorizontalOrVertical listArrangement = arrangement.n(Dp.g(spacing));
        $composer2.e(-483455358);
        MeasurePolicy listPolicy = ColumnKt.a(listArrangement, listAlignment, $composer2, 54);
        $composer2.e(-1323940314);
        int keyHash4 = CompositionUtils.a($composer2, 0);
        CompositionLocalMap localMap4 = $composer2.C();
        Function0 constructor4 = node.a();
        Function3 materializer4 = LayoutModifierHelper.b(listModifier);
        if (!($composer2.t() instanceof Applier)) {
            CompositionUtils.c();
        }
        $composer2.r();
        if ($composer2.m()) {
            $composer2.f(constructor4);
        } else {
            $composer2.E();
        }
        Composer updater4 = ComposerUpdater.a($composer2);
        ComposerUpdater.c(updater4, listPolicy, node.c());
        ComposerUpdater.c(updater4, localMap4, node.e());
        Function2 setKeyHash4 = node.b();
        if (updater4.m() || !Intrinsics.b(updater4.g(), Integer.valueOf(keyHash4))) {
            updater4.F(Integer.valueOf(keyHash4));
            updater4.Q(Integer.valueOf(keyHash4), setKeyHash4);
        }
        materializer4.invoke(ComposerHelper.a(ComposerHelper.b($composer2)), $composer2, 0);
        $composer2.e(2058660585);
        // This e(451259644) group wraps the whole reason loop and is closed by the K() after it.
        $composer2.e(451259644);
        int optionIndex = 0;
        // A row's position in getReasons() is the value stored and reported, so reordering that
        // list changes what an index means. An empty list draws no rows; a saved index with no
        // matching row leaves every row unchecked while Apply stays enabled and reports that
        // index.
        for (Object option : EtaRepository.INSTANCE.getReasons()) {
            int nextIndex = optionIndex + 1;
            // The counter is negative only after the int wraps past Integer.MAX_VALUE; that case
            // goes to CollectionUtilsKt.v().
            if (optionIndex < 0) {
                CollectionUtilsKt.v();
            }
            String title = ((ETAData) option).getTitle();
            // At most one row is checked, because each row compares its own position with the
            // single selectedIndex.
            boolean checkedState = selectedIndex == optionIndex;
            Integer selectedIndexBoxed = selectedIndex;
            $composer2.e(511388516);
            // A new ToggleSelection is built and stored with F when toggleChanged is true or g()
            // equals Composer.Companion.a(); otherwise the stored one from g() is reused.
            boolean toggleChanged = $composer2.O(selectedIndexBoxed) | $composer2.O(onSelect);
            Object toggle = $composer2.g();
            if (toggleChanged || toggle == Composer.Companion.a()) {
                toggle = new ToggleSelection(selectedIndex, onSelect);
                $composer2.F(toggle);
            }
            $composer2.K();
            // 32768 sets bit 15, which lies outside every mask renderOptionsRow tests, so all four
            // of its parameter checks run.
            renderOptionsRow(optionIndex, title, checkedState, (Function1) toggle, $composer2, 32768);
            optionIndex = nextIndex;
        }
        $composer2.K();
        Modifier.Companion companion2 = Modifier.Companion;
        // Used for the spacer above Apply and for the button's corner radius.
        float smallSpacing = 5;
        SpacerComposable.a(SizeKt.i(companion2, Dp.g(smallSpacing)), $composer2, 6);
        // The button colour and ApplyChoice both key off selectedIndex != -1: with selectedIndex
        // -1 the disabled colour is drawn and a tap does nothing.
        Modifier applyModifier = ClickableKt.e(BackgroundKt.a(SizeKt.b(SizeKt.h(companion2, 0.0f, 1, null), 0.0f, Dp.g(30), 1, null), selectedIndex != -1 ? AppColors.getButtonEnabledColor() : AppColors.getButtonDisabledColor(), CornerShapes.c(Dp.g(smallSpacing))), false, null, null, new ApplyChoice(selectedIndex, this), 7, null);
        // 15 is applied to start and end and 14 to top and bottom of the Apply row.
        float horizontalPadding = 15;
        float startPadding = Dp.g(horizontalPadding);
        float endPadding = Dp.g(horizontalPadding);
        float verticalPadding = 14;
        Modifier buttonModifier = PaddingKt.l(applyModifier, startPadding, Dp.g(verticalPadding), endPadding, Dp.g(verticalPadding));
        Arrangement.HorizontalOrVertical buttonArrangement = Arrangement.INSTANCE.b();
        Alignment.Vertical buttonAlignment = Alignment.Companion.h();
        $composer2.e(693286680);
        MeasurePolicy buttonPolicy = RowKt.a(buttonArrangement, buttonAlignment, $composer2, 54);
        $composer2.e(-1323940314);
        int keyHash5 = CompositionUtils.a($composer2, 0);
        CompositionLocalMap localMap5 = $composer2.C();
        ComposeUiNode.Companion node2 = ComposeUiNode.Companion;
        Function0 constructor5 = node2.a();
        Function3 materializer5 = LayoutModifierHelper.b(buttonModifier);
        if (!($composer2.t() instanceof Applier)) {
            CompositionUtils.c();
        }
        $composer2.r();
        if ($composer2.m()) {
            $composer2.f(constructor5);
        } else {
            $composer2.E();
        }
        Composer updater5 = ComposerUpdater.a($composer2);
        ComposerUpdater.c(updater5, buttonPolicy, node2.c());
        ComposerUpdater.c(updater5, localMap5, node2.e());
        Function2 setKeyHash5 = node2.b();
        if (updater5.m() || !Intrinsics.b(updater5.g(), Integer.valueOf(keyHash5))) {
            updater5.F(Integer.valueOf(keyHash5));
            updater5.Q(Integer.valueOf(keyHash5), setKeyHash5);
        }
        materializer5.invoke(ComposerHelper.a(ComposerHelper.b($composer2)), $composer2, 0);
        $composer2.e(2058660585);
        RowScopeHolder rowScope = RowScopeHolder.INSTANCE;
        TextStyle applyStyle = UiUtilsKt.boldTextStyleWithDefaults$default(16, false, 2, null);
        int centerAlign = TextAlign.Companion.a();
        Color.Companion colors = Color.Companion;
        // The text colour follows the same selectedIndex != -1 test as the button background.
        TextDisplay.b("Apply", null, selectedIndex != -1 ? colors.g() : colors.c(), 0L, null, null, null, 0L, null, TextAlign.h(centerAlign), 0L, 0, false, 0, 0, null, applyStyle, $composer2, 6, 0, 65018);
        // Twenty closing calls in five groups of K L K K close, innermost first, the Apply row,
        // the list column, the card column, the Box and the outer column.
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
        // Registers a Restart that calls renderContent again with the same modifier and $changed |
        // 1, so 64 becomes 65.
        ScopeUpdateRecord restartScope = $composer2.v();
        if (restartScope != null) {
            final class Restart extends Lambda implements Function2 {
                Restart() {
                    super(2);
                }

                @Override
                public Object invoke(Object composer, Object force) {
                    invoke((Composer) composer, ((Number) force).intValue());
                    return Unit.INSTANCE;
                }

                public final void invoke(Composer $composer3, int $force) {
                    ETAReasonDialog.this.renderContent(modifier, $composer3, ScopeUpdater.a($changed | 1));
                }
            }
            restartScope.a(new Restart());
        }
    }

    /**
     * Draws one clickable row: the title, bold when checked, and a check icon when checked. A tap
     * goes SelectOption → onSelect (the row's ToggleSelection) → the remembered state in
     * renderContent.
     */
    private final void renderOptionsRow(final int index, final String title, final boolean checkedState, final Function1 onSelect, Composer $composer, final int $changed) {
        int $dirty = $changed;
        Composer $composer2 = $composer.p(428065050);
        // Each parameter has its own two-bit slot (14, 112, 896, 7168); when the caller left a
        // slot at 0, i, O, c or l decides between the slot's high value (4, 32, 256, 2048) and low
        // value (2, 16, 128, 1024).
        if (($changed & 14) == 0) {
            $dirty |= $composer2.i(index) ? 4 : 2;
        }
        if (($changed & 112) == 0) {
            $dirty |= $composer2.O(title) ? 32 : 16;
        }
        if (($changed & 896) == 0) {
            $dirty |= $composer2.c(checkedState) ? 256 : 128;
        }
        if (($changed & 7168) == 0) {
            $dirty |= $composer2.l(onSelect) ? 2048 : 1024;
        }
        // 1170 is 2 + 16 + 128 + 1024, every slot at its low value. With $changed = 32768 and all
        // four checks false, $dirty & 5851 equals 1170, so the body is skipped only if s() is also
        // true.
        if (($dirty & 5851) != 1170 || !$composer2.s()) {
            if (ComposerKt.G()) {
                ComposerKt.S(428065050, $dirty, -1, "com.syrivel.courier.prod.route.ui.ETAReasonDialog.OptionsRow (ETAReasonDialog.kt:114)");
            }
            Modifier.Companion companion = Modifier.Companion;
            Modifier rowModifier = SizeKt.h(companion, 0.0f, 1, null);
            MutableInteractionSource interactionSource = InteractionSourceProvider.a();
            Integer boxedIndex = index;
            $composer2.e(511388516);
            // The click lambda is rebuilt when clickChanged is true or g() equals
            // Composer.Companion.a(); otherwise the stored one is reused.
            boolean clickChanged = $composer2.O(onSelect) | $composer2.O(boxedIndex);
            Object clickAction = $composer2.g();
            if (clickChanged || clickAction == Composer.Companion.a()) {
                clickAction = new SelectOption(onSelect, index);
                $composer2.F(clickAction);
            }
            $composer2.K();
            Modifier clickableRow = ClickableKt.c(rowModifier, interactionSource, null, false, null, null, (Function0) clickAction, 28, null);
            Alignment.Vertical rowAlignment = Alignment.Companion.k();
            $composer2.e(693286680);
            MeasurePolicy rowPolicy = RowKt.a(Arrangement.INSTANCE.f(), rowAlignment, $composer2, 48);
            $composer2.e(-1323940314);
            int keyHash = CompositionUtils.a($composer2, 0);
            CompositionLocalMap localMap = $composer2.C();
            ComposeUiNode.Companion node = ComposeUiNode.Companion;
            Function0 constructor = node.a();
            Function3 materializer = LayoutModifierHelper.b(clickableRow);
            if (!($composer2.t() instanceof Applier)) {
                CompositionUtils.c();
            }
            $composer2.r();
            if ($composer2.m()) {
                $composer2.f(constructor);
            } else {
                $composer2.E();
            }
            Composer updater = ComposerUpdater.a($composer2);
            ComposerUpdater.c(updater, rowPolicy, node.c());
            ComposerUpdater.c(updater, localMap, node.e());
            Function2 setKeyHash = node.b();
            if (updater.m() || !Intrinsics.b(updater.g(), Integer.valueOf(keyHash))) {
                updater.F(Integer.valueOf(keyHash));
                updater.Q(Integer.valueOf(keyHash), setKeyHash);
            }
            materializer.invoke(ComposerHelper.a(ComposerHelper.b($composer2)), $composer2, 0);
            $composer2.e(2058660585);
            // The title takes a 0.8 weight in the row, leaving room for the check icon after it.
            Modifier titleModifier = PaddingKt.i(RowScopeSupport.a(RowScopeHolder.INSTANCE, companion, 0.8f, false, 2, null), Dp.g(2));
            // The selected option is shown in bold
            TextStyle titleStyle = checkedState ? UiUtilsKt.boldTextStyleWithDefaults$default(17, false, 2, null) : UiUtilsKt.regularTextStyleWithDefaults$default(17, false, 2, null);
            // Moves the title's slot (mask 112) down to bits 1 to 3 for TextDisplay: a title value
            // of 32 becomes 32 >> 3 = 4, and 4 | 384 = 388.
            TextDisplay.b(title, titleModifier, AppColors.getOptionTextColor(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, $composer2, (($dirty >> 3) & 14) | 384, 0, 65528);
            $composer2.e(2135630132);
            // Only the checked row adds an icon, so its row has one more child than the others.
            if (checkedState) {
                IconComposable.b(CheckIcon.a(IconSet.INSTANCE.a()), "", null, AppColors.getCheckColor(), $composer2, 3120, 4);
            }
            $composer2.K();
            $composer2.K();
            $composer2.L();
            $composer2.K();
            $composer2.K();
            if (ComposerKt.G()) {
                ComposerKt.R();
            }
        } else {
            // Skipped pass: the row is not rebuilt, but a Restart is still registered below.
            $composer2.y();
        }
        ScopeUpdateRecord restartScope = $composer2.v();
        if (restartScope != null) {
            final class Restart extends Lambda implements Function2 {
                Restart() {
                    super(2);
                }

                @Override
                public Object invoke(Object composer, Object force) {
                    invoke((Composer) composer, ((Number) force).intValue());
                    return Unit.INSTANCE;
                }

                public final void invoke(Composer $composer3, int $force) {
                    // Re-invokes with the captured index, title, checkedState and onSelect, and
                    // with $changed | 1.
                    ETAReasonDialog.this.renderOptionsRow(index, title, checkedState, onSelect, $composer3, ScopeUpdater.a($changed | 1));
                }
            }
            restartScope.a(new Restart());
        }
    }

    /**
     * Click action of one row: it passes the row's index to onSelect, which in this file is that
     * row's ToggleSelection.
     */
    private static final class SelectOption extends Lambda implements Function0 {
        final Function1 $onSelect;
        final int $index;

        SelectOption(Function1 onSelect, int index) {
            super(0);
            this.$onSelect = onSelect;
            this.$index = index;
        }

        @Override
        public Object invoke() {
            invoke2();
            return Unit.INSTANCE;
        }

        public final void invoke2() {
            this.$onSelect.invoke(this.$index);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // The dialog cannot be cancelled, so leaving through its own UI goes through the close
            // icon or Apply, which both notify the listener.
            dialog.setCancelable(false);
        }
        Dialog dialog2 = getDialog();
        if (dialog2 != null) {
            Window window = dialog2.getWindow();
            if (window != null) {
                // -1 is MATCH_PARENT for both width and height, so the window fills the screen and
                // the backdrop spacer covers it.
                window.setLayout(-1, -1);
            }
        }
        Dialog dialog3 = getDialog();
        if (dialog3 != null) {
            Window window2 = dialog3.getWindow();
            if (window2 != null) {
                // A transparent window background, so the dimming comes only from the backdrop
                // drawn in renderMyWayOptions.
                window2.setBackgroundDrawable(new ColorDrawable(0));
            }
        }
        Dialog dialog4 = getDialog();
        WindowManager.LayoutParams attributes = null;
        Window window3 = dialog4 != null ? dialog4.getWindow() : null;
        if (window3 != null) {
            attributes = window3.getAttributes();
        }
        if (attributes != null) {
            // Window enter and exit animations come from R.style.DialogWindowTheme; nothing is set
            // when there is no window.
            attributes.windowAnimations = R.style.DialogWindowTheme;
        }
    }
}
