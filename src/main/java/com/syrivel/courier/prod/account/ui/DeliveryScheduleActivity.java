/*
 * Shows a Compose screen with one single-choice hours section followed by multi-choice sections,
 * and saves the choices through a lazily created DeliveryScheduleViewModel. onCreate mounts
 * prefWorkHoursScreen in the binding's ComposeView; that builds a scaffold with toolbarContent as
 * the top bar and baseContent as the body, and baseContent collects the view model's hours flow
 * into a lazy column through HoursListBuilder. Row clicks and checkbox changes update remembered
 * Compose state and the HoursItem models and tell the view model something changed, while the save
 * action and onBackPressed both read the view model's save-enabled flow. Each private composable
 * registers a restart block that re-enters through the static access bridges. observeViewModel,
 * run last in onCreate, shows view model errors in a snackbar and starts loading the schedule.
 */
package com.syrivel.courier.prod.account.ui;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.ClickableKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.platform.ComposeView;
import androidx.compose.ui.platform.ViewCompositionStrategy;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelLazy;

import base.Lazy;
import base.Unit;

import app.delivery.cells.UIUtilsKt;

import collections.CollectionUtilsKt;

import com.syrivel.courier.prod.R;

import app.config.AnalyticsTracker;
import app.config.CourierSession;
import config.DialogHelper;

import app.databinding.ActivityBaseBinding;

import divider.DividerHelper;

import earnings.DeliveryScheduleViewModel;

import flow.StateFlow;

import functions.Function1;
import functions.ThreeArgFunction;
import functions.TwoArgFunction;
import functions.ZeroArgFunction;

import graphics.BrushCatalog;

import hours.HoursItem;
import hours.HoursSection;

import image.ImageComposable;

import interaction.InteractionSourceProvider;

import java.util.List;

import jvm.Intrinsics;
import jvm.Lambda;
import jvm.Reflection;

import lambdas.ComposeLambdaFactory;

import lazylist.LazyDsl;

import material.ScaffoldHelper;
import compose.TextDisplay;

import app.measure.LayoutModifierHelper;
import app.measure.MeasurePolicy;

import modifiers.OutlinedDestinationComponent;

import node.LayoutNodeCompanion;

import resources.PainterResources;
import resources.StringResources;

import rowscope.PaddingValues;
import rowscope.RowScopeHelper;
import rowscope.RowScopeInstance;

import runtime.ApplierNodeMarker;
import runtime.Composer;
import runtime.ComposerHelper;
import runtime.ComposerTracing;
import runtime.ComposerUpdater;
import runtime.CompositionLocalMap;
import runtime.MutableState;
import runtime.ScopeUpdateRecord;
import runtime.ScopeUpdater;
import runtime.SnapshotStateHelper;
import runtime.State;
import runtime.UpdaterScope;

import text.TextLayoutOptions;

import textstyle.TextStyleHolder;

import theme.AppColors;

import app.training.SnackbarHelper;

import app.delivery.ui.UiUtilsKt;

import ui.Alignment;
import ui.Modifier;

import unit.Dp;

import app.util.WorkHoursFormatter;

/**
 * Activity that allows a driver to view and update their
 * preferred work hours and delivery availability schedule.
 */
public final class DeliveryScheduleActivity extends BaseAccountActivity {

    /**
     * Holds the view model lazily; the store, factory and creation extras providers set in the
     * constructor are consulted only when the value is first read, and the instance is kept in
     * this activity's ViewModelStore.
     */
    private final Lazy viewModel;

    public DeliveryScheduleActivity() {
        ZeroArgFunction factoryProducer = ViewModelFactoryProvider.INSTANCE;
        // The factory producer is the shared ViewModelFactoryProvider instance; the null test
        // keeps a fallback to the activity's default factory.
        ZeroArgFunction factory = factoryProducer == null ? new DefaultViewModelFactoryProvider(this) : factoryProducer;
        // The extras provider gets a null producer, so the activity's default creation extras are
        // used; nothing is created until getViewModel first reads the lazy value.
        viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(DeliveryScheduleViewModel.class),
                new ViewModelStoreProvider(this), factory, new ViewModelCreationExtrasProvider(null, this));
    }

    /**
     * Screen body below the toolbar. It reads the hours sections from the view model's state flow
     * and hands them to a lazy column; while the view model, its flow or the collected list is
     * null it draws nothing but still closes its groups.
     */
    private final void baseContent(Modifier modifier, Composer composer, int changed) {
        // Each startRestartGroup is paired with the endRestartGroup near the end of the method; a
        // return between them would leave the composer's group stack unbalanced.
        Composer currentComposer = composer.startRestartGroup(-2080879772);
        // Tracing calls run only while a trace is being recorded, and every traceEventStart must
        // be matched by a traceEventEnd on the same path.
        if (ComposerTracing.isTraceInProgress()) {
            ComposerTracing.traceEventStart(-2080879772, changed, -1,
                    "com.syrivel.courier.prod.account.ui.DeliveryScheduleActivity.BaseContent (DeliveryScheduleActivity.kt:113)");
        }
        DeliveryScheduleViewModel viewModel2 = getViewModel();
        StateFlow hoursFlow = viewModel2 != null ? viewModel2.getHoursFlow() : null;
        // The replaceable group wraps the optional collectAsState call, so the slot table stays
        // consistent whether or not a flow was available on a given pass.
        currentComposer.startReplaceableGroup(2029379187);
        // Collecting turns each emission of the flow into state, and reading its value below
        // subscribes this scope, so a new list recomposes baseContent.
        State hoursList = hoursFlow == null ? null : SnapshotStateHelper.collectAsState(hoursFlow, null, currentComposer, 8, 1);
        currentComposer.endReplaceableGroup();
        // Three cases give null here: no view model, no hours flow, or a flow whose current value
        // is null.
        List hoursSectionList = (List) (hoursList == null ? null : hoursList.getValue());
        if (hoursSectionList != null) {
            // changed & 14 keeps only the modifier's change bits for the lazy column; the builder
            // captures the list, this activity, the modifier and the original flags so each item
            // can call back into the private composables.
            LazyDsl.lazyColumn(modifier, null, null, false, null, null, null, false,
                    new HoursListBuilder(hoursSectionList, this, modifier, changed), currentComposer, changed & 14, 254);
        }
        if (ComposerTracing.isTraceInProgress()) {
            ComposerTracing.traceEventEnd();
        }
        // endRestartGroup returns null when the composer has no scope to restart, for example when
        // nothing in this pass read state; only a non-null record gets a restart block.
        ScopeUpdateRecord endRestartGroup = currentComposer.endRestartGroup();
        if (endRestartGroup != null) {
            // Re-runs this composable when its scope is recomposed.
            final class BaseContentBlock extends Lambda implements TwoArgFunction {
                BaseContentBlock() {
                    super(2);
                }

                @Override
                public Object invoke(Object o1, Object o2) {
                    // The boxed int is unboxed, but the typed invoke ignores its value and uses
                    // the captured flags instead.
                    invoke((Composer) o1, ((Number) o2).intValue());
                    return Unit.INSTANCE;
                }

                public final void invoke(Composer restartComposer, int force) {
                    // Passing changed | 1 sets the lowest flag bit, the force bit, so the rerun
                    // body is not skipped; updateChangedFlags then adjusts the flags for the new
                    // pass. Example: changed 0 becomes 1 before adjustment.
                    DeliveryScheduleActivity.accessBaseContent(DeliveryScheduleActivity.this, modifier, restartComposer,
                            ScopeUpdater.updateChangedFlags(changed | 1));
                }
            }
            endRestartGroup.updateScope(new BaseContentBlock());
        }
    }

    /**
     * Two centred lines of explanatory text shown above the first section. Unlike baseContent it
     * computes a dirty mask for its modifier and can skip itself entirely when that modifier is
     * unchanged.
     */
    private final void headerCell(Modifier modifier, Composer composer, int changed) {
        Composer currentComposer = composer.startRestartGroup(-1942115967);
        int dirty;
        // The low field, mask 14, holds the modifier's change bits; when the caller left it empty
        // the composer is asked, giving 4 for changed and 2 for unchanged, combined with the
        // incoming flags.
        if ((changed & 14) == 0) {
            dirty = (currentComposer.changed(modifier) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // dirty & 11 must equal exactly 2, reached when the composer found the modifier unchanged
        // and the force bit is clear, before a skip is allowed. Example: changed 0 with the same
        // modifier gives dirty 2, which skips; changed 1 gives dirty 3, which does not.
        if ((dirty & 11) == 2 && currentComposer.getSkipping()) {
            // Skipping leaves the previously emitted text in place and jumps to the end of this
            // group.
            currentComposer.skipToGroupEnd();
        } else {
            if (ComposerTracing.isTraceInProgress()) {
                ComposerTracing.traceEventStart(-1942115967, changed, -1,
                        "com.syrivel.courier.prod.account.ui.DeliveryScheduleActivity.HeaderCell (DeliveryScheduleActivity.kt:131)");
            }
            // topPadding is 20 and bottomPadding 10 before conversion; the subtitle reuses
            // bottomPadding.
            float topPadding = Dp.g(20);
            float bottomPadding = 10;
            // The header line's modifier builds on the caller's modifier, so the modifier given by
            // HoursListItemContent applies to this line.
            Modifier headerModifier = PaddingKt.m(modifier, 0.0F, topPadding, 0.0F, Dp.g(bottomPadding), 5, null);
            TextLayoutOptions headerStyle = UiUtilsKt.semiboldTextStyleWithDefaults$default(14, false, 2, null);
            long headerColor = AppColors.textPrimary();
            // One alignment value from TextStyleHolder's companion is boxed and used for both
            // lines, so they align the same way.
            TextStyleHolder.Companion align = TextStyleHolder.companion;
            TextDisplay.text("Not sure? Changes week to week? Your best guess will do.", headerModifier, headerColor, 0L,
                    null, null, null, 0L, null, TextStyleHolder.box(align.alignment()), 0L, 0, false, 0, 0, null,
                    headerStyle, currentComposer, 390, 0, 65016);
            // The subtitle starts from Modifier.Companion rather than the passed modifier, so the
            // caller's modifier affects only the first line.
            Modifier subtitleModifier = PaddingKt.m(Modifier.Companion, 0.0F, 0.0F, 0.0F, Dp.g(bottomPadding), 7, null);
            TextLayoutOptions subtitleStyle = UiUtilsKt.semiboldTextStyleWithDefaults$default(15, false, 2, null);
            // The subtitle differs from the header in its text, the secondary colour and a size-15
            // style argument.
            TextDisplay.text("This will help us better understand general driver network capacity", subtitleModifier,
                    AppColors.textSecondary(), 0L, null, null, null, 0L, null, TextStyleHolder.box(align.alignment()),
                    0L, 0, false, 0, 0, null, subtitleStyle, currentComposer, 438, 0, 65016);
            if (ComposerTracing.isTraceInProgress()) {
                ComposerTracing.traceEventEnd();
            }
        }
        // As in baseContent, a restart block is registered only when the composer returns a scope
        // record.
        ScopeUpdateRecord endRestartGroup = currentComposer.endRestartGroup();
        if (endRestartGroup != null) {
            // Captures modifier and changed so that a recomposition of only this scope can call
            // headerCell again with the same arguments and the force bit set.
            final class HeaderCellBlock extends Lambda implements TwoArgFunction {
                HeaderCellBlock() {
                    super(2);
                }

                @Override
                public Object invoke(Object o1, Object o2) {
                    invoke((Composer) o1, ((Number) o2).intValue());
                    return Unit.INSTANCE;
                }

                public final void invoke(Composer restartComposer, int force) {
                    DeliveryScheduleActivity.accessHeaderCell(DeliveryScheduleActivity.this, modifier, restartComposer,
                            ScopeUpdater.updateChangedFlags(changed | 1));
                }
            }
            endRestartGroup.updateScope(new HeaderCellBlock());
        }
    }

    /**
     * A single-choice section: title, then one row per item with dividers between them. The chosen
     * position is a remembered int state shared by all of its rows, and -1 means nothing chosen.
     */
    private final void hoursPerWeekContent(Modifier modifier, HoursSection hoursSection, Composer composer, int changed) {
        Composer currentComposer = composer.startRestartGroup(-744475054);
        if (ComposerTracing.isTraceInProgress()) {
            ComposerTracing.traceEventStart(-744475054, changed, -1,
                    "com.syrivel.courier.prod.account.ui.DeliveryScheduleActivity.HoursPerWeekContent (DeliveryScheduleActivity.kt:149)");
        }
        // Remember pattern: on the first pass the slot holds the empty marker, so a new state
        // starting at -1 is stored; later passes get the same state object back, keeping a click's
        // choice across recompositions.
        currentComposer.startReplaceableGroup(-492369756);
        Object remembered = currentComposer.rememberedValue();
        if (remembered == Composer.Companion.getEmpty()) {
            remembered = SnapshotStateHelper.mutableStateOf(-1, null, 2, null);
            currentComposer.updateRememberedValue(remembered);
        }
        currentComposer.endReplaceableGroup();
        MutableState selectedIndex = (MutableState) remembered;
        // Each pass re-reads the models: whenever an item reports isSelected its position is
        // written to the state, so the last selected item wins, and with none selected the state
        // keeps its previous value. Example: flags false, true, true leave 2.
        int selectionIndex = 0;
        for (Object item : hoursSection.getItems()) {
            int nextSelectionIndex = selectionIndex + 1;
            // The index only turns negative after overflowing past Integer.MAX_VALUE items;
            // throwIndexOverflow is called in that case.
            if (selectionIndex < 0) {
                CollectionUtilsKt.throwIndexOverflow();
            }
            if (((HoursItem) item).isSelected()) {
                selectedIndex.setValue(selectionIndex);
            }
            selectionIndex = nextSelectionIndex;
        }
        // The title is drawn before any divider, so an empty section shows only its title.
        Modifier titleModifier = PaddingKt.i(modifier, Dp.g(20));
        String title = hoursSection.getTitle();
        TextLayoutOptions titleStyle = UiUtilsKt.boldTextStyleWithDefaults$default(14, false, 2, null);
        TextDisplay.text(title, titleModifier, AppColors.textPrimary(), 0L, null, null, null, 0L, null, null, 0L, 0,
                false, 0, 0, null, titleStyle, currentComposer, 384, 0, 65528);
        // A divider precedes every row and one more follows the last one, so n items draw n + 1
        // dividers.
        int index = 0;
        for (Object item : hoursSection.getItems()) {
            int nextIndex = index + 1;
            if (index < 0) {
                CollectionUtilsKt.throwIndexOverflow();
            }
            HoursItem hoursItem = (HoursItem) item;
            Modifier.Companion companion = Modifier.Companion;
            Modifier dividerModifier = SizeKt.h(companion, 0.0F, 1, null);
            float dividerThickness = 1;
            DividerHelper.horizontalDivider(dividerModifier, Dp.g(dividerThickness), AppColors.getDivider(),
                    currentComposer, 438, 0);
            // Each row gets its own position and the shared state; its circle is filled when the
            // state equals that position.
            singleSelectionRow(hoursItem, index, selectedIndex, currentComposer, 4488);
            // getLastIndex is size - 1; with one item the same pass draws the divider before and
            // after it.
            if (index == CollectionUtilsKt.getLastIndex(hoursSection.getItems())) {
                DividerHelper.horizontalDivider(SizeKt.h(companion, 0.0F, 1, null), Dp.g(dividerThickness),
                        AppColors.getDivider(), currentComposer, 438, 0);
            }
            index = nextIndex;
        }
        if (ComposerTracing.isTraceInProgress()) {
            ComposerTracing.traceEventEnd();
        }
        ScopeUpdateRecord endRestartGroup = currentComposer.endRestartGroup();
        if (endRestartGroup != null) {
            // Restart block for this section; it passes the captured modifier and section back
            // through the static bridge.
            final class HoursPerWeekBlock extends Lambda implements TwoArgFunction {
                HoursPerWeekBlock() {
                    super(2);
                }

                @Override
                public Object invoke(Object o1, Object o2) {
                    invoke((Composer) o1, ((Number) o2).intValue());
                    return Unit.INSTANCE;
                }

                public final void invoke(Composer restartComposer, int force) {
                    DeliveryScheduleActivity.accessHoursPerWeekContent(DeliveryScheduleActivity.this, modifier,
                            hoursSection, restartComposer, ScopeUpdater.updateChangedFlags(changed | 1));
                }
            }
            endRestartGroup.updateScope(new HoursPerWeekBlock());
        }
    }

    /**
     * A multi-choice section with the same title and divider layout as hoursPerWeekContent; here
     * each row owns its checked state, so no shared selection is remembered at this level.
     */
    private final void daysPerWeek(Modifier modifier, HoursSection hoursSection, Composer composer, int changed) {
        Composer currentComposer = composer.startRestartGroup(1135909391);
        if (ComposerTracing.isTraceInProgress()) {
            ComposerTracing.traceEventStart(1135909391, changed, -1,
                    "com.syrivel.courier.prod.account.ui.DeliveryScheduleActivity.DaysPerWeek (DeliveryScheduleActivity.kt:170)");
        }
        Modifier modifierStart = PaddingKt.i(modifier, Dp.g(20));
        String title = hoursSection.getTitle();
        TextLayoutOptions titleStyle = UiUtilsKt.boldTextStyleWithDefaults$default(14, false, 2, null);
        TextDisplay.text(title, modifierStart, AppColors.textPrimary(), 0L, null, null, null, 0L, null, null, 0L, 0,
                false, 0, 0, null, titleStyle, currentComposer, 384, 0, 65528);
        int index = 0;
        for (Object item : hoursSection.getItems()) {
            int nextIndex = index + 1;
            if (index < 0) {
                CollectionUtilsKt.throwIndexOverflow();
            }
            HoursItem hoursItem = (HoursItem) item;
            Modifier.Companion companion = Modifier.Companion;
            Modifier dividerModifier = SizeKt.h(companion, 0.0F, 1, null);
            float dividerThickness = 1;
            DividerHelper.horizontalDivider(dividerModifier, Dp.g(dividerThickness), AppColors.getDivider(),
                    currentComposer, 438, 0);
            // Each row reads and writes only its own HoursItem; no position is passed because rows
            // do not depend on one another.
            multipleSelectionRow(hoursItem, currentComposer, 72);
            if (index == CollectionUtilsKt.getLastIndex(hoursSection.getItems())) {
                DividerHelper.horizontalDivider(SizeKt.h(companion, 0.0F, 1, null), Dp.g(dividerThickness),
                        AppColors.getDivider(), currentComposer, 438, 0);
            }
            index = nextIndex;
        }
        if (ComposerTracing.isTraceInProgress()) {
            ComposerTracing.traceEventEnd();
        }
        ScopeUpdateRecord endRestartGroup = currentComposer.endRestartGroup();
        if (endRestartGroup != null) {
            // Restart block for a multi-choice section, re-entering through accessDaysPerWeek with
            // the captured arguments.
            final class DaysPerWeekBlock extends Lambda implements TwoArgFunction {
                DaysPerWeekBlock() {
                    super(2);
                }

                @Override
                public Object invoke(Object o1, Object o2) {
                    invoke((Composer) o1, ((Number) o2).intValue());
                    return Unit.INSTANCE;
                }

                public final void invoke(Composer restartComposer, int force) {
                    DeliveryScheduleActivity.accessDaysPerWeek(DeliveryScheduleActivity.this, modifier, hoursSection,
                            restartComposer, ScopeUpdater.updateChangedFlags(changed | 1));
                }
            }
            endRestartGroup.updateScope(new DaysPerWeekBlock());
        }
    }

    /**
     * A multi-choice row: label on the left, circular checkbox on the right, and the whole row
     * clickable. A click on the row and a change from the checkbox both update the model, the
     * local state and the view model's changed flag.
     */
    private final void multipleSelectionRow(HoursItem hoursItem, Composer composer, int changed) {
        Composer currentComposer = composer.startRestartGroup(-2071590454);
        if (ComposerTracing.isTraceInProgress()) {
            ComposerTracing.traceEventStart(-2071590454, changed, -1,
                    "com.syrivel.courier.prod.account.ui.DeliveryScheduleActivity.MultipleSelectionRow (DeliveryScheduleActivity.kt:225)");
        }
        // The checked state is seeded from hoursItem.isSelected only when first remembered; after
        // that the state alone drives the checkbox, which is why both handlers write the model and
        // the state together.
        currentComposer.startReplaceableGroup(-492369756);
        Object remembered = currentComposer.rememberedValue();
        if (remembered == Composer.Companion.getEmpty()) {
            remembered = SnapshotStateHelper.mutableStateOf(hoursItem.isSelected(), null, 2, null);
            currentComposer.updateRememberedValue(remembered);
        }
        currentComposer.endReplaceableGroup();
        MutableState checked = (MutableState) remembered;
        Modifier.Companion companion = Modifier.Companion;
        // Row clicks go to MultipleSelectionToggle, which flips the state rather than setting it,
        // so each click alternates the value.
        Modifier rowModifier = ClickableKt.e(BackgroundKt.b(SizeKt.r(SizeKt.h(companion, 0.0F, 1, null), null, false, 3,
                null), BrushCatalog.palette.surfaceColor(), null, 2, null), false, null, null,
                new MultipleSelectionToggle(checked, hoursItem, this), 7, null);
        float horizontalPadding = 20;
        float startPadding = Dp.g(horizontalPadding);
        float endPadding = Dp.g(horizontalPadding);
        float verticalPadding = 15;
        Modifier paddedModifier = PaddingKt.l(rowModifier, startPadding, Dp.g(verticalPadding), endPadding,
                Dp.g(verticalPadding));
        Arrangement.Horizontal horizontalArrangement = Arrangement.INSTANCE.d();
        Alignment.Vertical verticalAlign = Alignment.Companion.h();
        // This group opens an inlined row layout; it and the group opened for the key hash are
        // closed, together with the node, by the endNode and three endReplaceableGroup calls after
        // the checkbox, in reverse order.
        currentComposer.startReplaceableGroup(693286680);
        MeasurePolicy rowMeasurePolicy = RowKt.rowMeasurePolicy(horizontalArrangement, verticalAlign, currentComposer, 54);
        currentComposer.startReplaceableGroup(-1323940314);
        // The composite key hash identifies this node's position in the composition and is stored
        // on the node below.
        int compoundKeyHash = ComposerHelper.currentCompositeKeyHash(currentComposer, 0);
        CompositionLocalMap localMap = currentComposer.getCurrentCompositionLocalMap();
        LayoutNodeCompanion.Companion nodeCompanion = LayoutNodeCompanion.Companion;
        ZeroArgFunction nodeConstructor = nodeCompanion.getConstructor();
        ThreeArgFunction materializer = LayoutModifierHelper.materializerOf(paddedModifier);
        // Emitting a layout node requires an applier that is an ApplierNodeMarker; any other
        // applier leads to invalidApplier before a node is touched.
        if (!(currentComposer.getApplier() instanceof ApplierNodeMarker)) {
            ComposerHelper.invalidApplier();
        }
        currentComposer.startReusableNode();
        // While inserting, a fresh node is built with the companion's constructor; on later passes
        // the node already in that slot is reused.
        if (currentComposer.getInserting()) {
            currentComposer.createNode(nodeConstructor);
        } else {
            currentComposer.useNode();
        }
        Composer updater = ComposerUpdater.of(currentComposer);
        // The measure policy and composition locals are set through the updater, which writes them
        // into the node only when inserting or when they differ from the last pass.
        ComposerUpdater.set(updater, rowMeasurePolicy, nodeCompanion.getSetMeasurePolicy());
        ComposerUpdater.set(updater, localMap, nodeCompanion.getSetResolvedCompositionLocals());
        TwoArgFunction setCompositeKeyHash = nodeCompanion.getSetCompositeKeyHash();
        // The key hash is compared with the remembered one and reapplied only on insert or change,
        // saving a node update on ordinary recompositions.
        if (updater.getInserting() || !Intrinsics.areEqual(updater.rememberedValue(), compoundKeyHash)) {
            updater.updateRememberedValue(compoundKeyHash);
            updater.apply(compoundKeyHash, setCompositeKeyHash);
        }
        // The materializer applies paddedModifier, with its click handler, to the node before the
        // children are composed.
        materializer.invoke(UpdaterScope.box(UpdaterScope.of(currentComposer)), currentComposer, 0);
        currentComposer.startReplaceableGroup(2058660585);
        RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
        // The label gets weight 0.9 in the row scope, so it takes the space left after the
        // checkbox.
        TextDisplay.text(hoursItem.getLabel(), RowScopeHelper.weight(rowScope, companion, 0.9F, false, 2, null), 0L, 0L,
                null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                UiUtilsKt.regularTextStyleWithDefaults$default(14, false, 2, null), currentComposer, 0, 0, 65532);
        // The checkbox receives the same state object the row click toggles, so either input
        // updates what both show.
        UIUtilsKt.CircleCheckBox(checked, new MultipleSelectionChanged(hoursItem, checked, this), 25, currentComposer,
                390, 0);
        currentComposer.endReplaceableGroup();
        currentComposer.endNode();
        currentComposer.endReplaceableGroup();
        currentComposer.endReplaceableGroup();
        if (ComposerTracing.isTraceInProgress()) {
            ComposerTracing.traceEventEnd();
        }
        ScopeUpdateRecord endRestartGroup = currentComposer.endRestartGroup();
        if (endRestartGroup != null) {
            // Restart block for one multi-choice row, passing the captured HoursItem back through
            // accessMultipleSelectionRow.
            final class MultipleSelectionRowBlock extends Lambda implements TwoArgFunction {
                MultipleSelectionRowBlock() {
                    super(2);
                }

                @Override
                public Object invoke(Object o1, Object o2) {
                    invoke((Composer) o1, ((Number) o2).intValue());
                    return Unit.INSTANCE;
                }

                public final void invoke(Composer restartComposer, int force) {
                    DeliveryScheduleActivity.accessMultipleSelectionRow(DeliveryScheduleActivity.this, hoursItem,
                            restartComposer, ScopeUpdater.updateChangedFlags(changed | 1));
                }
            }
            endRestartGroup.updateScope(new MultipleSelectionRowBlock());
        }
    }

    /**
     * Root of the screen: a scaffold filled with the screen background, with toolbarContent as its
     * top bar and baseContent as its body.
     */
    private final void prefWorkHoursScreen(Composer composer, int changed) {
        Composer currentComposer = composer.startRestartGroup(-886955570);
        if (ComposerTracing.isTraceInProgress()) {
            ComposerTracing.traceEventStart(-886955570, changed, -1,
                    "com.syrivel.courier.prod.account.ui.DeliveryScheduleActivity.PrefWorkHoursScreen (DeliveryScheduleActivity.kt:93)");
        }
        // Top-bar content for the scaffold; it skips when its flags show nothing changed and
        // otherwise draws the toolbar through accessToolbarContent.
        final class ScaffoldTopBarBlock extends Lambda implements TwoArgFunction {
            ScaffoldTopBarBlock() {
                super(2);
            }

            @Override
            public Object invoke(Object o1, Object o2) {
                invoke((Composer) o1, ((Number) o2).intValue());
                return Unit.INSTANCE;
            }

            public final void invoke(Composer topBarComposer, int topBarChanged) {
                // The same exact-2 skip test as headerCell, applied to the top bar's incoming
                // flags.
                if ((topBarChanged & 11) == 2 && topBarComposer.getSkipping()) {
                    topBarComposer.skipToGroupEnd();
                } else {
                    if (ComposerTracing.isTraceInProgress()) {
                        ComposerTracing.traceEventStart(-1570943767, topBarChanged, -1,
                                "com.syrivel.courier.prod.account.ui.DeliveryScheduleActivity.PrefWorkHoursScreen.<anonymous> (DeliveryScheduleActivity.kt:99)");
                    }
                    DeliveryScheduleActivity.accessToolbarContent(DeliveryScheduleActivity.this, topBarComposer, 8);
                    if (ComposerTracing.isTraceInProgress()) {
                        ComposerTracing.traceEventEnd();
                    }
                }
            }
        }
        // Body content for the scaffold; it takes the scaffold's inner padding and passes a
        // modifier built from it to baseContent.
        final class ScaffoldBodyBlock extends Lambda implements ThreeArgFunction {
            ScaffoldBodyBlock() {
                super(3);
            }

            @Override
            public Object invoke(Object o1, Object o2, Object o3) {
                invoke((PaddingValues) o1, (Composer) o2, ((Number) o3).intValue());
                return Unit.INSTANCE;
            }

            public final void invoke(PaddingValues innerPadding, Composer bodyComposer, int bodyChanged) {
                // innerPadding must be non-null; the check fails under the parameter name it.
                Intrinsics.checkNotNullParameter(innerPadding, "it");
                // The padding's change bits are filled in as in headerCell, then the combined
                // value masked with 91 must equal 18 for the body to skip; any other value
                // recomposes it.
                if ((((bodyChanged & 14) == 0 ? (bodyComposer.changed(innerPadding) ? 4 : 2) | bodyChanged
                        : bodyChanged) & 91) == 18 && bodyComposer.getSkipping()) {
                    bodyComposer.skipToGroupEnd();
                } else {
                    if (ComposerTracing.isTraceInProgress()) {
                        ComposerTracing.traceEventStart(-1894749104, bodyChanged, -1,
                                "com.syrivel.courier.prod.account.ui.DeliveryScheduleActivity.PrefWorkHoursScreen.<anonymous> (DeliveryScheduleActivity.kt:100)");
                    }
                    // The body modifier starts from Modifier.Companion, adds the screen background
                    // and ends with innerPadding from the scaffold.
                    DeliveryScheduleActivity.accessBaseContent(DeliveryScheduleActivity.this,
                            PaddingKt.h(BackgroundKt.b(SizeKt.d(SizeKt.h(Modifier.Companion, 0.0F, 1, null), 0.0F, 1,
                                    null), AppColors.getScreenBackground(), null, 2, null), innerPadding),
                            bodyComposer, 64);
                    if (ComposerTracing.isTraceInProgress()) {
                        ComposerTracing.traceEventEnd();
                    }
                }
            }
        }
        // Each composableLambda is created with the composer and the same key used in its trace
        // event, so the composer can hand back the stored lambda on later passes instead of a new
        // one.
        ScaffoldHelper.scaffold(BackgroundKt.b(SizeKt.d(SizeKt.h(Modifier.Companion, 0.0F, 1, null), 0.0F, 1, null),
                AppColors.getScreenBackground(), null, 2, null), null,
                ComposeLambdaFactory.composableLambda(currentComposer, -1570943767, true, new ScaffoldTopBarBlock()), null,
                null, null, 0, false, null, false, null, 0.0F, 0L, 0L, 0L, 0L, 0L,
                ComposeLambdaFactory.composableLambda(currentComposer, -1894749104, true, new ScaffoldBodyBlock()),
                currentComposer, 390, 12582912, 131066);
        if (ComposerTracing.isTraceInProgress()) {
            ComposerTracing.traceEventEnd();
        }
        ScopeUpdateRecord endRestartGroup = currentComposer.endRestartGroup();
        if (endRestartGroup != null) {
            // Restart block for the whole screen, rerun through accessPrefWorkHoursScreen.
            final class PrefWorkHoursBlock extends Lambda implements TwoArgFunction {
                PrefWorkHoursBlock() {
                    super(2);
                }

                @Override
                public Object invoke(Object o1, Object o2) {
                    invoke((Composer) o1, ((Number) o2).intValue());
                    return Unit.INSTANCE;
                }

                public final void invoke(Composer restartComposer, int force) {
                    DeliveryScheduleActivity.accessPrefWorkHoursScreen(DeliveryScheduleActivity.this, restartComposer,
                            ScopeUpdater.updateChangedFlags(changed | 1));
                }
            }
            endRestartGroup.updateScope(new PrefWorkHoursBlock());
        }
    }

    /**
     * A single-choice row. It looks selected only when selectedIndex equals pos; the model's
     * isSelected is read here just for logging, since hoursPerWeekContent already copied the
     * models into the state.
     */
    private final void singleSelectionRow(HoursItem hoursItem, int pos, MutableState selectedIndex, Composer composer,
            int changed) {
        Composer currentComposer = composer.startRestartGroup(676744176);
        if (ComposerTracing.isTraceInProgress()) {
            ComposerTracing.traceEventStart(676744176, changed, -1,
                    "com.syrivel.courier.prod.account.ui.DeliveryScheduleActivity.SingleSelectionRow (DeliveryScheduleActivity.kt:186)");
        }
        Object selectedValue = selectedIndex.getValue();
        boolean isSelected = hoursItem.isSelected();
        // Writes the row position, the shared index and the model flag to the debug log on every
        // composition of the row.
        Log.d("SelectedIndex", "SelectedIndex Item pos " + pos + " Selected Index " + selectedValue + " Model " + isSelected);
        Modifier.Companion companion = Modifier.Companion;
        Modifier sizeModifier = SizeKt.r(SizeKt.h(companion, 0.0F, 1, null), null, false, 3, null);
        BrushCatalog.Palette palette = BrushCatalog.palette;
        // Row clicks go to SingleSelectionClick, which does nothing for the row that is already
        // selected.
        Modifier rowModifier = ClickableKt.e(BackgroundKt.b(sizeModifier, palette.surfaceColor(), null, 2, null), false,
                null, null, new SingleSelectionClick(selectedIndex, pos, this), 7, null);
        float horizontalPadding = 20;
        float startPadding = Dp.g(horizontalPadding);
        float endPadding = Dp.g(horizontalPadding);
        float verticalPadding = 15;
        Modifier paddedModifier = PaddingKt.l(rowModifier, startPadding, Dp.g(verticalPadding), endPadding,
                Dp.g(verticalPadding));
        Arrangement.Horizontal horizontalArrangement = Arrangement.INSTANCE.d();
        Alignment.Vertical verticalAlign = Alignment.Companion.h();
        currentComposer.startReplaceableGroup(693286680);
        MeasurePolicy rowMeasurePolicy = RowKt.rowMeasurePolicy(horizontalArrangement, verticalAlign, currentComposer, 54);
        currentComposer.startReplaceableGroup(-1323940314);
        int compoundKeyHash = ComposerHelper.currentCompositeKeyHash(currentComposer, 0);
        CompositionLocalMap localMap = currentComposer.getCurrentCompositionLocalMap();
        LayoutNodeCompanion.Companion nodeCompanion = LayoutNodeCompanion.Companion;
        ZeroArgFunction nodeConstructor = nodeCompanion.getConstructor();
        ThreeArgFunction materializer = LayoutModifierHelper.materializerOf(paddedModifier);
        if (!(currentComposer.getApplier() instanceof ApplierNodeMarker)) {
            ComposerHelper.invalidApplier();
        }
        currentComposer.startReusableNode();
        if (currentComposer.getInserting()) {
            currentComposer.createNode(nodeConstructor);
        } else {
            currentComposer.useNode();
        }
        Composer updater = ComposerUpdater.of(currentComposer);
        ComposerUpdater.set(updater, rowMeasurePolicy, nodeCompanion.getSetMeasurePolicy());
        ComposerUpdater.set(updater, localMap, nodeCompanion.getSetResolvedCompositionLocals());
        TwoArgFunction setCompositeKeyHash = nodeCompanion.getSetCompositeKeyHash();
        if (updater.getInserting() || !Intrinsics.areEqual(updater.rememberedValue(), compoundKeyHash)) {
            updater.updateRememberedValue(compoundKeyHash);
            updater.apply(compoundKeyHash, setCompositeKeyHash);
        }
        materializer.invoke(UpdaterScope.box(UpdaterScope.of(currentComposer)), currentComposer, 0);
        currentComposer.startReplaceableGroup(2058660585);
        RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
        // The label is weighted 0.9 and drawn with the same surface colour as the row background.
        TextDisplay.text(hoursItem.getLabel(), BackgroundKt.b(RowScopeHelper.weight(rowScope, companion, 0.9F, false, 2,
                null), palette.surfaceColor(), null, 2, null), 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                0, 0, null, UiUtilsKt.regularTextStyleWithDefaults$default(14, false, 2, null), currentComposer, 0, 0,
                65532);
        // Selection test: with selectedIndex 2 only the row whose pos is 2 passes true; with -1 no
        // row does.
        UIUtilsKt.CircleCheckBoxValue(((Number) selectedIndex.getValue()).intValue() == pos,
                new SingleSelectionChanged(selectedIndex, pos, this), 25, currentComposer, 384, 0);
        currentComposer.endReplaceableGroup();
        currentComposer.endNode();
        currentComposer.endReplaceableGroup();
        currentComposer.endReplaceableGroup();
        if (ComposerTracing.isTraceInProgress()) {
            ComposerTracing.traceEventEnd();
        }
        ScopeUpdateRecord endRestartGroup = currentComposer.endRestartGroup();
        if (endRestartGroup != null) {
            // Restart block for one single-choice row, passing item, position and shared state
            // back through accessSingleSelectionRow.
            final class SingleSelectionRowBlock extends Lambda implements TwoArgFunction {
                SingleSelectionRowBlock() {
                    super(2);
                }

                @Override
                public Object invoke(Object o1, Object o2) {
                    invoke((Composer) o1, ((Number) o2).intValue());
                    return Unit.INSTANCE;
                }

                public final void invoke(Composer restartComposer, int force) {
                    DeliveryScheduleActivity.accessSingleSelectionRow(DeliveryScheduleActivity.this, hoursItem, pos,
                            selectedIndex, restartComposer, ScopeUpdater.updateChangedFlags(changed | 1));
                }
            }
            endRestartGroup.updateScope(new SingleSelectionRowBlock());
        }
    }

    /**
     * The top bar: a back icon, a weighted title and a save label, laid out as one row on the
     * toolbar background.
     */
    private final void toolbarContent(Composer composer, int changed) {
        Composer currentComposer = composer.startRestartGroup(-630406021);
        if (ComposerTracing.isTraceInProgress()) {
            ComposerTracing.traceEventStart(-630406021, changed, -1,
                    "com.syrivel.courier.prod.account.ui.DeliveryScheduleActivity.ToolbarContent (DeliveryScheduleActivity.kt:258)");
        }
        DeliveryScheduleViewModel viewModel2 = getViewModel();
        // With no view model or flow, saveEnabled stays null and the save label is drawn disabled.
        StateFlow saveEnabledFlow = viewModel2 != null ? viewModel2.getSaveEnabledFlow() : null;
        // The replaceable group wraps the optional collectAsState, as in baseContent.
        currentComposer.startReplaceableGroup(-1752921403);
        State saveEnabled = saveEnabledFlow == null ? null
                : SnapshotStateHelper.collectAsState(saveEnabledFlow, null, currentComposer, 8, 1);
        currentComposer.endReplaceableGroup();
        Modifier.Companion companion = Modifier.Companion;
        Modifier backgroundModifier = BackgroundKt.b(SizeKt.h(companion, 0.0F, 1, null), AppColors.getToolbarBackground(),
                null, 2, null);
        float verticalPadding = 14;
        float topPadding = Dp.g(verticalPadding);
        float bottomPadding = Dp.g(verticalPadding);
        float horizontalPadding = 20;
        Modifier paddedModifier = PaddingKt.l(backgroundModifier, Dp.g(horizontalPadding), topPadding,
                Dp.g(horizontalPadding), bottomPadding);
        Arrangement.HorizontalOrVertical horizontalArrangement = Arrangement.INSTANCE.f();
        Alignment.Vertical verticalAlign = Alignment.Companion.h();
        // Same inlined row layout steps as multipleSelectionRow; the matching endNode and group
        // ends come after the save label.
        currentComposer.startReplaceableGroup(693286680);
        MeasurePolicy rowMeasurePolicy = RowKt.rowMeasurePolicy(horizontalArrangement, verticalAlign, currentComposer, 54);
        currentComposer.startReplaceableGroup(-1323940314);
        int compoundKeyHash = ComposerHelper.currentCompositeKeyHash(currentComposer, 0);
        CompositionLocalMap localMap = currentComposer.getCurrentCompositionLocalMap();
        LayoutNodeCompanion.Companion nodeCompanion = LayoutNodeCompanion.Companion;
        ZeroArgFunction nodeConstructor = nodeCompanion.getConstructor();
        ThreeArgFunction materializer = LayoutModifierHelper.materializerOf(paddedModifier);
        if (!(currentComposer.getApplier() instanceof ApplierNodeMarker)) {
            ComposerHelper.invalidApplier();
        }
        currentComposer.startReusableNode();
        if (currentComposer.getInserting()) {
            currentComposer.createNode(nodeConstructor);
        } else {
            currentComposer.useNode();
        }
        Composer updater = ComposerUpdater.of(currentComposer);
        ComposerUpdater.set(updater, rowMeasurePolicy, nodeCompanion.getSetMeasurePolicy());
        ComposerUpdater.set(updater, localMap, nodeCompanion.getSetResolvedCompositionLocals());
        TwoArgFunction setCompositeKeyHash = nodeCompanion.getSetCompositeKeyHash();
        if (updater.getInserting() || !Intrinsics.areEqual(updater.rememberedValue(), compoundKeyHash)) {
            updater.updateRememberedValue(compoundKeyHash);
            updater.apply(compoundKeyHash, setCompositeKeyHash);
        }
        materializer.invoke(UpdaterScope.box(UpdaterScope.of(currentComposer)), currentComposer, 0);
        currentComposer.startReplaceableGroup(2058660585);
        RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
        // Back-arrow click handler; it calls this activity's onBackPressed so the same exit checks
        // apply as for the system back button.
        final class NavigateBackAction extends Lambda implements ZeroArgFunction {
            NavigateBackAction() {
                super(0);
            }

            @Override
            public Object invoke() {
                perform();
                return Unit.INSTANCE;
            }

            public final void perform() {
                DeliveryScheduleActivity.this.onBackPressed();
            }
        }
        Modifier backModifier = ClickableKt.e(companion, false, null, null, new NavigateBackAction(), 7, null);
        ImageComposable.image(PainterResources.painterResource(2131232129, currentComposer, 0), null, backModifier, null,
                null, 0.0F, null, currentComposer, 56, 120);
        // The title takes weight 0.7, leaving the rest of the row to the back icon and the save
        // label.
        Modifier titleModifier = RowScopeHelper.weight(rowScope, companion, 0.7F, false, 2, null);
        String title = StringResources.stringResource(R.string.delivery_schedule, currentComposer, 0);
        long titleColor = BrushCatalog.palette.surfaceColor();
        TextLayoutOptions titleStyle = UiUtilsKt.semiboldTextStyleWithDefaults$default(18, false, 2, null);
        TextStyleHolder.Companion align = TextStyleHolder.companion;
        TextDisplay.text(title, titleModifier, titleColor, 0L, null, null, null, 0L, null,
                TextStyleHolder.box(align.alignment()), 0L, 0, false, 0, 0, null, titleStyle, currentComposer, 384, 0,
                65016);
        // The save label is clickable without a ripple; SaveClickAction rereads saveEnabled at
        // click time, so a disabled save does nothing.
        Modifier saveModifier = OutlinedDestinationComponent.clickableWithoutRipple(SizeKt.t(companion, null, false, 3,
                null), InteractionSourceProvider.create(), new SaveClickAction(saveEnabled, this));
        String saveText = StringResources.stringResource(R.string.save_text, currentComposer, 0);
        // Colour switches between the enabled and disabled text colours; a null state counts as
        // disabled.
        long saveColor = saveEnabled != null && ((Boolean) saveEnabled.getValue()).booleanValue()
                ? AppColors.getSaveEnabledText() : AppColors.getSaveDisabledText();
        TextLayoutOptions saveStyle = UiUtilsKt.semiboldTextStyleWithDefaults$default(14, false, 2, null);
        TextDisplay.text(saveText, saveModifier, saveColor, 0L, null, null, null, 0L, null,
                TextStyleHolder.box(align.alignment()), 0L, 0, false, 0, 0, null, saveStyle, currentComposer, 0, 0,
                65016);
        currentComposer.endReplaceableGroup();
        currentComposer.endNode();
        currentComposer.endReplaceableGroup();
        currentComposer.endReplaceableGroup();
        if (ComposerTracing.isTraceInProgress()) {
            ComposerTracing.traceEventEnd();
        }
        ScopeUpdateRecord endRestartGroup = currentComposer.endRestartGroup();
        if (endRestartGroup != null) {
            // Restart block for the toolbar, rerun through accessToolbarContent.
            final class ToolbarContentBlock extends Lambda implements TwoArgFunction {
                ToolbarContentBlock() {
                    super(2);
                }

                @Override
                public Object invoke(Object o1, Object o2) {
                    invoke((Composer) o1, ((Number) o2).intValue());
                    return Unit.INSTANCE;
                }

                public final void invoke(Composer restartComposer, int force) {
                    DeliveryScheduleActivity.accessToolbarContent(DeliveryScheduleActivity.this, restartComposer,
                            ScopeUpdater.updateChangedFlags(changed | 1));
                }
            }
            endRestartGroup.updateScope(new ToolbarContentBlock());
        }
    }

    /**
     * Hooks up error reporting and then starts loading. The error observer is registered before
     * loadSchedule is called; a null view model skips both steps, and a null error LiveData skips
     * only the observer.
     */
    private final void observeViewModel() {
        DeliveryScheduleViewModel viewModel2 = getViewModel();
        if (viewModel2 != null) {
            LiveData errorLiveData = viewModel2.getErrorMessage();
            if (errorLiveData != null) {
                final class ErrorMessageCallback extends Lambda implements Function1 {
                    ErrorMessageCallback() {
                        super(1);
                    }

                    @Override
                    public Object invoke(Object o1) {
                        invoke((String) o1);
                        return Unit.INSTANCE;
                    }

                    public final void invoke(String message) {
                        // Null or empty messages show nothing, so only non-empty errors produce a
                        // snackbar.
                        if (message != null && message.length() != 0) {
                            SnackbarHelper helper = SnackbarHelper.INSTANCE;
                            BaseAccountActivity activity = DeliveryScheduleActivity.this;
                            ActivityBaseBinding binding = activity.getBinding();
                            // The snackbar is given the toolbar container from the binding, or
                            // null when there is no binding.
                            SnackbarHelper.showMessageWithDefaults(helper, activity, message,
                                    binding != null ? binding.toolbarContainer : null, null, null, null, 48, null);
                        }
                    }
                }
                ErrorMessageCallback callback = new ErrorMessageCallback();
                // This activity is the lifecycle owner, so callbacks arrive only while it is
                // active and the observer is removed when it is destroyed; ObserverWrapper adapts
                // the Kotlin function to Observer.
                errorLiveData.observe(this, new ObserverWrapper(callback));
            }
        }
        DeliveryScheduleViewModel viewModel3 = getViewModel();
        if (viewModel3 != null) {
            // Loading is requested on each onCreate, so a recreated activity asks again even when
            // the view model was kept.
            viewModel3.loadSchedule();
        }
    }

    /**
     * Handler for the unsaved-changes dialog. Only a click on the view with id yes_btn leaves,
     * through the parent's back handling so this class's checks and dialog do not run again; any
     * other view, or null, keeps the screen.
     */
    private static final void handleUnsavedChangesAnswer(DeliveryScheduleActivity activity, View view) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        if (view != null && view.getId() == R.id.yes_btn) {
            activity.superOnBackPressed();
        }
    }

    /**
     * Decides whether back leaves the screen, in this order: if the view model allows exit it
     * leaves at once; otherwise an unscheduled courier gets a snackbar and stays; otherwise a true
     * save-enabled value opens a confirmation dialog; with nothing pending the screen closes.
     */
    @Override
    public void onBackPressed() {
        DeliveryScheduleViewModel viewModel2 = getViewModel();
        if (viewModel2 != null && viewModel2.isExitAllowed()) {
            super.onBackPressed();
        } else if (WorkHoursFormatter.INSTANCE.isUnscheduled(CourierSession.getInstance().courier)) {
            SnackbarHelper helper = SnackbarHelper.INSTANCE;
            DeliveryScheduleViewModel viewModel3 = getViewModel();
            // First-time setup uses provide_del_schedule; otherwise, or with no view model,
            // save_del_schedule.
            String message = viewModel3 != null && viewModel3.isFirstTimeSetup()
                    ? getString(R.string.provide_del_schedule) : getString(R.string.save_del_schedule);
            ActivityBaseBinding binding = getBinding();
            SnackbarHelper.showMessageWithDefaults(helper, this, message,
                    binding != null ? binding.toolbarContainer : null, null, null, null, 48, null);
        } else {
            DeliveryScheduleViewModel viewModel4 = getViewModel();
            StateFlow saveEnabledFlow;
            // Pending changes are signalled by the save-enabled flow's current value; a missing
            // view model or flow counts as no changes, so the screen closes.
            if (viewModel4 != null && (saveEnabledFlow = viewModel4.getSaveEnabledFlow()) != null
                    && (Boolean) saveEnabledFlow.getValue()) {
                DeliveryScheduleActivity activity = this;
                // Labels are given as No then Yes; the outcome is decided by the clicked view's id
                // in handleUnsavedChangesAnswer, not by label order.
                DialogHelper.showAlert(getString(R.string.are_you_sure_text), getString(R.string.unsaved_changes),
                        new CharSequence[]{"No", "Yes"}, view -> handleUnsavedChangesAnswer(activity, view));
            } else {
                super.onBackPressed();
            }
        }
    }

    /**
     * Setup order: the base activity is created and initViews runs before the binding is read,
     * then the Compose content is set, edge-to-edge is enabled, and the view model is observed and
     * loaded last.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
        AnalyticsTracker.getInstance().logScreenView(getString(R.string.delivery_schedule));
        ActivityBaseBinding binding = getBinding();
        if (binding != null) {
            ComposeView composeView = binding.composeView;
            if (composeView != null) {
                // The composition strategy is set before setContent so it is in place when the
                // content is first composed.
                composeView.setViewCompositionStrategy(ViewCompositionStrategy.c_2.b);
                final class OnCreateContentBlock extends Lambda implements TwoArgFunction {
                    OnCreateContentBlock() {
                        super(2);
                    }

                    @Override
                    public Object invoke(Object o1, Object o2) {
                        invoke((Composer) o1, ((Number) o2).intValue());
                        return Unit.INSTANCE;
                    }

                    /**
                     * Skips when the flags show nothing changed; otherwise draws the whole screen
                     * through accessPrefWorkHoursScreen.
                     */
                    public final void invoke(Composer contentComposer, int contentChanged) {
                        if ((contentChanged & 11) == 2 && contentComposer.getSkipping()) {
                            contentComposer.skipToGroupEnd();
                        } else {
                            if (ComposerTracing.isTraceInProgress()) {
                                ComposerTracing.traceEventStart(-125125897, contentChanged, -1,
                                        "com.syrivel.courier.prod.account.ui.DeliveryScheduleActivity.onCreate.<anonymous>.<anonymous> (DeliveryScheduleActivity.kt:72)");
                            }
                            DeliveryScheduleActivity.accessPrefWorkHoursScreen(DeliveryScheduleActivity.this,
                                    contentComposer, 8);
                            if (ComposerTracing.isTraceInProgress()) {
                                ComposerTracing.traceEventEnd();
                            }
                        }
                    }
                }
                // The root lambda is made outside any composer, keyed by the same number as its
                // trace event.
                composeView.setContent(ComposeLambdaFactory.composableLambdaInstance(-125125897, true,
                        new OnCreateContentBlock()));
            }
        }
        // With no binding or compose view no content is set, but edge-to-edge and observeViewModel
        // still run.
        enableEdgeToEdge(this);
        observeViewModel();
    }

    // Static bridges that let the lambda classes reach the private composables.
    public static final void accessBaseContent(DeliveryScheduleActivity activity, Modifier modifier, Composer composer,
            int changed) {
        activity.baseContent(modifier, composer, changed);
    }

    public static final void accessDaysPerWeek(DeliveryScheduleActivity activity, Modifier modifier,
            HoursSection hoursSection, Composer composer, int changed) {
        activity.daysPerWeek(modifier, hoursSection, composer, changed);
    }

    public static final void accessHeaderCell(DeliveryScheduleActivity activity, Modifier modifier, Composer composer,
            int changed) {
        activity.headerCell(modifier, composer, changed);
    }

    public static final void accessHoursPerWeekContent(DeliveryScheduleActivity activity, Modifier modifier,
            HoursSection hoursSection, Composer composer, int changed) {
        activity.hoursPerWeekContent(modifier, hoursSection, composer, changed);
    }

    public static final void accessMultipleSelectionRow(DeliveryScheduleActivity activity, HoursItem hoursItem,
            Composer composer, int changed) {
        activity.multipleSelectionRow(hoursItem, composer, changed);
    }

    public static final void accessPrefWorkHoursScreen(DeliveryScheduleActivity activity, Composer composer,
            int changed) {
        activity.prefWorkHoursScreen(composer, changed);
    }

    public static final void accessSingleSelectionRow(DeliveryScheduleActivity activity, HoursItem hoursItem, int pos,
            MutableState selectedIndex, Composer composer, int changed) {
        activity.singleSelectionRow(hoursItem, pos, selectedIndex, composer, changed);
    }

    public static final void accessToolbarContent(DeliveryScheduleActivity activity, Composer composer, int changed) {
        activity.toolbarContent(composer, changed);
    }

    /**
     * Lets the handler classes in this package reach the private view model getter; each of them
     * null-checks what it returns.
     */
    public static final DeliveryScheduleViewModel accessViewModel(DeliveryScheduleActivity activity) {
        return activity.getViewModel();
    }

    /**
     * The first read creates the view model through ViewModelLazy with the providers from the
     * constructor; later reads return the same instance.
     */
    private final DeliveryScheduleViewModel getViewModel() {
        return (DeliveryScheduleViewModel) viewModel.getValue();
    }

    /**
     * Runs the parent's back handling without this class's override, so confirming the dialog does
     * not rerun the checks.
     */
    private void superOnBackPressed() {
        super.onBackPressed();
    }
}
