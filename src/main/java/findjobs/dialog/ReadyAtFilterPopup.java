/*
 * Builds a filter popup on top of CommonBaseDialog with Jetpack Compose. showDialogContent lays
 * out a column holding headerRow, a prompt text and filterUi, and filterUi places two
 * selectableText rows and an apply Button. The only shared state is two MutableState flags, one
 * per choice. They are seeded from the constructor's filter, changed through the checkbox
 * callbacks, both set true by the header's reset action, and read when the Button's action turns
 * them back into a ReadyAtFilter. That action reports the filter to the FilterSelectionListener
 * first and only then dismisses the dialog.
 */
package findjobs.dialog;

import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.ClickableKt;
import androidx.compose.foundation.interaction.InteractionSourceKt;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;

import androidx.compose.material.ButtonColors;
import androidx.compose.material.ButtonDefaults;
import androidx.compose.material.ButtonKt;

import androidx.compose.runtime.Applier;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SkippableUpdater;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.Updater;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.layout.LayoutKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.style.TextAlign;
import androidx.compose.ui.unit.Dp;

import com.syrivel.courier.prod.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import p1.p0_2;

import app.delivery.ui.UiUtilsKt;

import app.training.CommonBaseDialog;

import components.CircularCheckBoxKt;

import theme.AppColors;

public final class ReadyAtFilterPopup extends CommonBaseDialog {

    /**
     * Called once per apply, just before dismiss.
     */
    private FilterSelectionListener filterListener;
    /**
     * True while the NOW choice is ticked. When both flags are true nothing is narrowed, and
     * ApplySelection maps that pair back to DEFAULT.
     */
    private MutableState<Boolean> nowSelected;
    /**
     * Plays the same role for LATER_TODAY and is always read together with nowSelected.
     */
    private MutableState<Boolean> laterTodaySelected;

    public ReadyAtFilterPopup(ReadyAtFilter selectedFilter, FilterSelectionListener onNewFilterSelected) {
        filterListener = onNewFilterSelected;

        // Seeds the flags so the popup opens on the current filter. NOW gives now=true and
        // later=false, and LATER_TODAY gives now=false and later=true. DEFAULT or null fails both
        // comparisons and gives both flags true.
        nowSelected = SnapshotStateKt.i(selectedFilter == ReadyAtFilter.LATER_TODAY ? false : true, null, 2, null);
        laterTodaySelected = SnapshotStateKt.i(selectedFilter == ReadyAtFilter.NOW ? false : true, null, 2, null);
    }

    @Override
    protected void showDialogContent(Composer composer, int $changed) {
        // Opens the restart group that endRestartGroup closes. Every group or node started below
        // must be ended in reverse order, or the composition's groups no longer match up.
        Composer $composer = composer.startRestartGroup(1286957841);
        // Trace events are only sent while a trace is active. The traceEventEnd near the end pairs
        // with this start.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1286957841, $changed, -1, "com.syrivel.courier.prod.findjobs.dialog.ReadyAtFilterPopup.ShowDialogContent (ReadyAtFilterPopup.kt:47)");
        }
        Modifier.Companion modifier = Modifier.Companion;
        Modifier columnModifier = PaddingKt.i(BackgroundKt.b(SizeKt.r(SizeKt.h(modifier, 0.0f, 1, null), null, false, 3, null), Color.Companion.g(), null, 2, null), Dp.g(20));
        Arrangement.HorizontalOrVertical verticalArrangement = Arrangement.INSTANCE.n(Dp.g(5));
        Alignment.Horizontal horizontalAlignment = Alignment.Companion.j();
        $composer.startReplaceableGroup(-483455358);
        // The flag 54 puts 6 in bits 1-3 and 48 in bits 4-6, one slot each for the arrangement and
        // the alignment. headerRow derives the same 54 from its own flags.
        MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(verticalArrangement, horizontalAlignment, $composer, 54);
        $composer.startReplaceableGroup(-1323940314);
        int compositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash($composer, 0);
        CompositionLocalMap localMap = $composer.getCurrentCompositionLocalMap();
        ComposeUiNode.Companion node = ComposeUiNode.Companion;
        Function0 constructor = node.getConstructor();
        Function3 materializer = LayoutKt.modifierMaterializerOf(columnModifier);
        // Emit the layout node for the column
        if (!($composer.getApplier() instanceof Applier)) {
            // Stops here rather than emitting a node through a composer that has no Applier.
            ComposablesKt.invalidApplier();
        }
        $composer.startReusableNode();
        // On first composition a new node is built from the constructor. On recomposition the node
        // already at this position is used.
        if ($composer.getInserting()) {
            $composer.createNode(constructor);
        } else {
            $composer.useNode();
        }
        Composer updater = Updater.a($composer);
        Updater.c(updater, measurePolicy, node.getSetMeasurePolicy());
        Updater.c(updater, localMap, node.getSetResolvedCompositionLocals());
        Function2 setCompositeKeyHash = node.getSetCompositeKeyHash();
        // The key hash is stored and applied only when the node is new or the hash differs from
        // the remembered one, so an unchanged hash costs nothing on recomposition.
        if (updater.getInserting() || !Intrinsics.areEqual(updater.rememberedValue(), compositeKeyHash)) {
            updater.updateRememberedValue(compositeKeyHash);
            updater.apply(compositeKeyHash, setCompositeKeyHash);
        }
        // Materializes columnModifier onto the emitted node before its children are composed.
        materializer.invoke(SkippableUpdater.a(SkippableUpdater.b($composer)), $composer, 0);
        $composer.startReplaceableGroup(2058660585);
        ColumnScopeInstance columnScope = ColumnScopeInstance.INSTANCE;
        // Passes 70 (0x46) as flags. headerRow keeps only 70 & 0xe = 6 for its modifier slot.
        headerRow(SizeKt.r(SizeKt.h(modifier, 0.0f, 1, null), null, false, 3, null), $composer, 70);
        float verticalPadding = 15;
        Modifier textModifier = PaddingKt.m(modifier, 0.0f, Dp.g(verticalPadding), 0.0f, Dp.g(verticalPadding), 5, null);
        // This prompt sits between the header and the choices, with verticalPadding of 15 above
        // and below.
        String text = StringResources_androidKt.stringResource(R.string.ready_for_pick_up_text, $composer, 0);
        TextStyle textStyle = UiUtilsKt.bodyTextStyle(15, false, 2, null);
        long textColor = AppColors.getAccentColor();
        p0_2.b(text, textModifier, textColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, $composer, 432, 0, 65528);
        filterUi(modifier, $composer, 70);
        // Closes in reverse order of opening: the content group, then the node, then the two
        // replaceable groups opened before the node.
        $composer.endReplaceableGroup();
        $composer.endNode();
        $composer.endReplaceableGroup();
        $composer.endReplaceableGroup();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        // A scope comes back only when Compose may need to run this method again. The lambda
        // stored in it reruns showDialogContent.
        ScopeUpdateScope scope = $composer.endRestartGroup();
        if (scope != null) {
            // Runs this content again when its scope is invalidated
            final class ShowDialogContentRestart extends Lambda implements Function2 {
                @Override
                public Object invoke(Object composer, Object changed) {
                    invoke((Composer) composer, ((Number) changed).intValue());
                    return Unit.INSTANCE;
                }

                public final void invoke(Composer composer, int i) {
                    // The rerun reuses the first call's flags with bit 0 added, after passing them
                    // through updateChangedFlags.
                    ReadyAtFilterPopup.this.showDialogContent(composer, RecomposeScopeImplKt.updateChangedFlags($changed | 1));
                }

                ShowDialogContentRestart() {
                    super(2);
                }
            }
            scope.updateScope(new ShowDialogContentRestart());
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs after super.onStart() returns, so the base class finishes starting before
        // onCloseRequested(true) is called.
        onCloseRequested(true);
    }

    private final void headerRow(Modifier modifier, Composer composer, int $changed) {
        Composer $composer = composer.startRestartGroup(-1552667469);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1552667469, $changed, -1, "com.syrivel.courier.prod.findjobs.dialog.ReadyAtFilterPopup.HeaderRow (ReadyAtFilterPopup.kt:72)");
        }
        Arrangement.HorizontalOrVertical horizontalArrangement = Arrangement.INSTANCE.d();
        Alignment.Vertical verticalAlignment = Alignment.Companion.h();
        // Builds the row flags from the caller's modifier bits plus 0x1b0. With 70 from
        // showDialogContent, 70 & 0xe is 6, so i is 438.
        int i = $changed & 0xe | 0x1b0;
        $composer.startReplaceableGroup(693286680);
        int i2 = i >> 3;
        // Shifting i right by 3 yields the arrangement and alignment slots: 438 >> 3 is 54, and 48
        // | 6 is again 54.
        MeasurePolicy measurePolicy = RowKt.rowMeasurePolicy(horizontalArrangement, verticalAlignment, $composer, (i2 & 0x70) | (i2 & 0xe));
        $composer.startReplaceableGroup(-1323940314);
        int compositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash($composer, 0);
        CompositionLocalMap localMap = $composer.getCurrentCompositionLocalMap();
        ComposeUiNode.Companion node = ComposeUiNode.Companion;
        Function0 constructor = node.getConstructor();
        Function3 materializer = LayoutKt.modifierMaterializerOf(modifier);
        // The materializer's flags come from i. 438 << 3 is 3504, masked with 0x70 to 48, shifted
        // left 9 to 24576, and masked with 0x1c00 to 0, then 6 is added. The value handed on below
        // is 6 >> 3 & 0x70, which is 0.
        int materializerChanged = (i << 3 & 0x70) << 9 & 0x1c00 | 6;
        // Emit the layout node for the row
        if (!($composer.getApplier() instanceof Applier)) {
            ComposablesKt.invalidApplier();
        }
        $composer.startReusableNode();
        if ($composer.getInserting()) {
            $composer.createNode(constructor);
        } else {
            $composer.useNode();
        }
        Composer updater = Updater.a($composer);
        Updater.c(updater, measurePolicy, node.getSetMeasurePolicy());
        Updater.c(updater, localMap, node.getSetResolvedCompositionLocals());
        Function2 setCompositeKeyHash = node.getSetCompositeKeyHash();
        // Follows the same key-hash rule as the column node: update only on insert or when the
        // hash differs.
        if (updater.getInserting() || !Intrinsics.areEqual(updater.rememberedValue(), compositeKeyHash)) {
            updater.updateRememberedValue(compositeKeyHash);
            updater.apply(compositeKeyHash, setCompositeKeyHash);
        }
        materializer.invoke(SkippableUpdater.a(SkippableUpdater.b($composer)), $composer, materializerChanged >> 3 & 0x70);
        $composer.startReplaceableGroup(2058660585);
        RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
        // The title comes first in the row, and the reset label comes after it.
        String title = StringResources_androidKt.stringResource(R.string.filter_jobs_text, $composer, 0);
        TextStyle titleStyle = UiUtilsKt.headingTextStyle(17, false, 2, null);
        long titleColor = AppColors.getPrimaryColor();
        p0_2.b(title, null, titleColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, $composer, 384, 0, 65530);
        Modifier.Companion companion = Modifier.Companion;
        float f = 4;
        // Puts both flags back to true, the pair that ApplySelection turns into DEFAULT. The
        // listener is not called until the apply action runs.
        final class ResetSelection extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                resetSelection();
                return Unit.INSTANCE;
            }

            public final void resetSelection() {
                nowSelected.setValue(Boolean.TRUE);
                laterTodaySelected.setValue(Boolean.TRUE);
            }

            ResetSelection() {
                super(0);
            }
        }
        // ResetSelection goes into the reset label's modifier through ClickableKt, together with
        // the 4-unit padding built from f.
        Modifier modifier2 = ClickableKt.e(PaddingKt.m(companion, Dp.g(f), Dp.g(f), 0.0f, Dp.g(f), 4, null), false, null, null, new ResetSelection(), 7, null);
        String resetText = StringResources_androidKt.stringResource(R.string.reset_text, $composer, 0);
        TextStyle resetStyle = UiUtilsKt.linkTextStyle(15, true);
        p0_2.b(resetText, modifier2, AppColors.getAccentColor(), 0L, null, null, null, 0L, null, TextAlign.h(TextAlign.Companion.b()), 0L, 0, false, 0, 0, null, resetStyle, $composer, 384, 0, 65016);
        $composer.endReplaceableGroup();
        $composer.endNode();
        $composer.endReplaceableGroup();
        $composer.endReplaceableGroup();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        ScopeUpdateScope scope = $composer.endRestartGroup();
        if (scope != null) {
            final class HeaderRowRestart extends Lambda implements Function2 {
                @Override
                public Object invoke(Object composer, Object changed) {
                    invoke((Composer) composer, ((Number) changed).intValue());
                    return Unit.INSTANCE;
                }

                public final void invoke(Composer composer, int i) {
                    // Reruns headerRow with the captured modifier and the first call's flags plus
                    // bit 0.
                    headerRow(modifier, composer, RecomposeScopeImplKt.updateChangedFlags($changed | 1));
                }

                HeaderRowRestart() {
                    super(2);
                }
            }
            scope.updateScope(new HeaderRowRestart());
        }
    }

    private final void filterUi(Modifier modifier, Composer composer, int $changed) {
        Composer $composer = composer.startRestartGroup(209549582);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(209549582, $changed, -1, "com.syrivel.courier.prod.findjobs.dialog.ReadyAtFilterPopup.FilterUI (ReadyAtFilterPopup.kt:88)");
        }
        // Copies the checkbox's new value into nowSelected. The boolean invoke does the work, and
        // the Object overload only unboxes and returns Unit.
        final class NowSelectionChanged extends Lambda implements Function1 {
            @Override
            public Object invoke(Object value) {
                invoke(((Boolean) value).booleanValue());
                return Unit.INSTANCE;
            }

            public final void invoke(boolean it) {
                nowSelected.setValue(Boolean.valueOf(it));
            }

            NowSelectionChanged() {
                super(1);
            }
        }
        // 4102 is 0x1006. Its low bits 6 fill filter's slot, so selectableText never asks the
        // composer about the enum constant and checks only selected and onSelected.
        selectableText(ReadyAtFilter.NOW, nowSelected, new NowSelectionChanged(), $composer, 4102);
        // Does for laterTodaySelected what NowSelectionChanged does for nowSelected.
        final class LaterTodaySelectionChanged extends Lambda implements Function1 {
            @Override
            public Object invoke(Object value) {
                invoke(((Boolean) value).booleanValue());
                return Unit.INSTANCE;
            }

            public final void invoke(boolean it) {
                laterTodaySelected.setValue(Boolean.valueOf(it));
            }

            LaterTodaySelectionChanged() {
                super(1);
            }
        }
        selectableText(ReadyAtFilter.LATER_TODAY, laterTodaySelected, new LaterTodaySelectionChanged(), $composer, 4102);
        Modifier modifier2 = PaddingKt.m(SizeKt.r(SizeKt.h(Modifier.Companion, 0.0f, 1, null), null, false, 3, null), 0.0f, Dp.g(10), 0.0f, 0.0f, 13, null);
        PaddingValues padding = PaddingKt.a(Dp.g(14));
        RoundedCornerShape shape = RoundedCornerShapeKt.c(Dp.g(5));
        ButtonColors colors = ButtonDefaults.INSTANCE.a(AppColors.getPrimaryColor(), 0L, AppColors.getDisabledColor(), 0L, $composer, (ButtonDefaults.$stable | 0) << 12 | 0x186, 10);
        // The Button gets enabled=true while at least one choice is ticked, and false once both
        // are cleared.
        boolean enabled = nowSelected.getValue().booleanValue() || laterTodaySelected.getValue().booleanValue();
        final class ApplySelection extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                applySelection();
                return Unit.INSTANCE;
            }

            public final void applySelection() {
                ReadyAtFilter filter;
                // Both ticked means DEFAULT. Otherwise nowSelected is checked first, so only-now
                // gives NOW and every other pair gives LATER_TODAY, including both false, the pair
                // for which enabled is false.
                if (nowSelected.getValue().booleanValue() && laterTodaySelected.getValue().booleanValue()) {
                    filter = ReadyAtFilter.DEFAULT;
                } else {
                    if (nowSelected.getValue().booleanValue()) {
                        filter = ReadyAtFilter.NOW;
                    } else {
                        filter = ReadyAtFilter.LATER_TODAY;
                    }
                }
                // The listener runs before dismiss, so it receives the filter while the dialog is
                // still showing.
                filterListener.onFilterSelected(filter);
                ReadyAtFilterPopup.this.dismiss();
            }

            ApplySelection() {
                super(0);
            }
        }
        // ApplySelection is the Button's click action. The Button also gets the enabled flag and
        // the shape, colors and padding built above.
        ButtonKt.Button(new ApplySelection(), modifier2, enabled, null, null, shape, null, colors, padding, ComposableSingletons$ReadyAtFilterPopupKt.INSTANCE.getButtonContent(), $composer, 905969712, 88);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        ScopeUpdateScope scope = $composer.endRestartGroup();
        if (scope != null) {
            final class FilterUiRestart extends Lambda implements Function2 {
                @Override
                public Object invoke(Object composer, Object changed) {
                    invoke((Composer) composer, ((Number) changed).intValue());
                    return Unit.INSTANCE;
                }

                public final void invoke(Composer composer, int i) {
                    // Reruns filterUi with the captured modifier and the first call's flags plus
                    // bit 0.
                    filterUi(modifier, composer, RecomposeScopeImplKt.updateChangedFlags($changed | 1));
                }

                FilterUiRestart() {
                    super(2);
                }
            }
            scope.updateScope(new FilterUiRestart());
        }
    }

    /**
     * Draws one choice row: the filter's label, then a CircularCheckBox bound to selected, whose
     * changes go through onSelected.
     */
    private final void selectableText(ReadyAtFilter filter, MutableState<Boolean> selected, Function1<? super Boolean, Unit> onSelected, Composer composer, int $changed) {
        // dirty collects, per argument, whether it changed since the last call, so an unchanged
        // call can skip the body.
        int dirty = $changed;
        Composer $composer = composer.startRestartGroup(1635382927);
        // Track which arguments changed so an unchanged call can be skipped
        if (($changed & 0xe) == 0) {
            // Each argument has a 3-bit slot in bits 1-3, 4-6 and 7-9. When the caller left a slot
            // at 0, the composer is asked: 4, 32 or 256 marks a change, and 2, 16 or 128 marks
            // none.
            dirty = ($composer.changed(filter) ? 4 : 2) | $changed;
        }
        if (($changed & 0x70) == 0) {
            dirty |= $composer.changed(selected) ? 32 : 16;
        }
        int dirtyFlags = ($changed & 0x380) == 0 ? dirty | ($composer.changedInstance(onSelected) ? 256 : 128) : dirty;
        // 0x2db keeps bit 0 and two bits of each slot, and 146 is 2 | 16 | 128, meaning no slot
        // changed. From filterUi, 4102 | 16 | 128 masks to 146, so the body is skipped if the
        // composer is skipping. A changed selected sets 32 instead, the mask gives 130, and the
        // row is composed again.
        if ((dirtyFlags & 0x2db) == 146 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1635382927, dirtyFlags, -1, "com.syrivel.courier.prod.findjobs.dialog.ReadyAtFilterPopup.SelectableText (ReadyAtFilterPopup.kt:121)");
            }
            $composer.startReplaceableGroup(-492369756);
            // The interaction source is created on first composition, when the slot still holds
            // Composer.Companion's empty marker. The same instance is reused after that.
            Object value$iv = $composer.rememberedValue();
            Composer.Companion empty = Composer.Companion;
            if (value$iv == empty.getEmpty()) {
                value$iv = InteractionSourceKt.MutableInteractionSource();
                $composer.updateRememberedValue(value$iv);
            }
            $composer.endReplaceableGroup();
            MutableInteractionSource interactionSource = (MutableInteractionSource) value$iv;
            Modifier.Companion companion = Modifier.Companion;
            // The row's modifier is built through ClickableKt with the remembered interaction
            // source and EmptyAction as the action argument.
            Modifier clickable = ClickableKt.c(PaddingKt.m(SizeKt.r(SizeKt.h(companion, 0.0f, 1, null), null, false, 3, null), 0.0f, Dp.g(10), 0.0f, Dp.g(7), 5, null), interactionSource, null, false, null, null, EmptyAction.INSTANCE, 28, null);
            Arrangement.HorizontalOrVertical horizontalArrangement = Arrangement.INSTANCE.d();
            Alignment.Vertical verticalAlignment = Alignment.Companion.h();
            $composer.startReplaceableGroup(693286680);
            MeasurePolicy measurePolicy = RowKt.rowMeasurePolicy(horizontalArrangement, verticalAlignment, $composer, 54);
            $composer.startReplaceableGroup(-1323940314);
            int compositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash($composer, 0);
            CompositionLocalMap localMap = $composer.getCurrentCompositionLocalMap();
            ComposeUiNode.Companion node = ComposeUiNode.Companion;
            Function0 constructor = node.getConstructor();
            Function3 materializer = LayoutKt.modifierMaterializerOf(clickable);
            // Emit the layout node for the row
            if (!($composer.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
            }
            $composer.startReusableNode();
            if ($composer.getInserting()) {
                $composer.createNode(constructor);
            } else {
                $composer.useNode();
            }
            Composer updater = Updater.a($composer);
            Updater.c(updater, measurePolicy, node.getSetMeasurePolicy());
            Updater.c(updater, localMap, node.getSetResolvedCompositionLocals());
            Function2 setCompositeKeyHash = node.getSetCompositeKeyHash();
            if (updater.getInserting() || !Intrinsics.areEqual(updater.rememberedValue(), compositeKeyHash)) {
                updater.updateRememberedValue(compositeKeyHash);
                updater.apply(compositeKeyHash, setCompositeKeyHash);
            }
            materializer.invoke(SkippableUpdater.a(SkippableUpdater.b($composer)), $composer, 0);
            $composer.startReplaceableGroup(2058660585);
            RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
            // The label comes from the enum, so the row shows "Now" or "Later today".
            String label = filter.getLabel();
            TextStyle labelStyle = UiUtilsKt.headingTextStyle(17, false, 2, null);
            p0_2.b(label, companion, AppColors.getTextColor(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, labelStyle, $composer, 432, 0, 65528);
            float size = Dp.g(30);
            $composer.startReplaceableGroup(1157296644);
            // A new wrapper is built only when onSelected differs from the last call or nothing is
            // stored yet. Otherwise the remembered wrapper is passed again.
            boolean changed = $composer.changed(onSelected);
            Object value$iv4 = $composer.rememberedValue();
            if (changed || value$iv4 == empty.getEmpty()) {
                value$iv4 = new BooleanCallbackWrapper(onSelected);
                $composer.updateRememberedValue(value$iv4);
            }
            $composer.endReplaceableGroup();
            // Forwards selected's slot bits (0x70) as they are, since selected is also the
            // checkbox's second argument. The 6 fills the size slot.
            CircularCheckBoxKt.CircularCheckBox(size, selected, (Function1) value$iv4, $composer, (dirtyFlags & 0x70) | 6);
            $composer.endReplaceableGroup();
            $composer.endNode();
            $composer.endReplaceableGroup();
            $composer.endReplaceableGroup();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        // Reached whether or not the body was skipped, so a skipped row still stores a rerun
        // lambda.
        ScopeUpdateScope scope = $composer.endRestartGroup();
        if (scope != null) {
            final class SelectableTextRestart extends Lambda implements Function2 {
                @Override
                public Object invoke(Object composer, Object changed) {
                    invoke((Composer) composer, ((Number) changed).intValue());
                    return Unit.INSTANCE;
                }

                public final void invoke(Composer composer, int i) {
                    // Adds bit 0 to the first call's flags. That bit is kept by the 0x2db mask and
                    // is clear in 146.
                    selectableText(filter, selected, onSelected, composer, RecomposeScopeImplKt.updateChangedFlags($changed | 1));
                }

                SelectableTextRestart() {
                    super(2);
                }
            }
            scope.updateScope(new SelectableTextRestart());
        }
    }
}
