/*
 * Shows a schedule screen: a toolbar with a back arrow and the selected day's location, a
 * horizontal row of calendar days, and below it either a job list from the schedule view model's
 * items or an empty-state hint. Both view models are fetched in onCreateView and then read by the
 * composables, the nested handler classes and the two static accessors. The compose tree starts at
 * EventDetails, which puts EventsToolBar in the scaffold's top slot and CalendarRow plus
 * EventsData in its body. Job action results and error messages arrive through LiveData and become
 * snackbars, with an undo action after a successful action.
 */
package findjobs.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.ComponentActivity;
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
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import app.base.BaseFragment;
import app.delivery.DataCard;
import app.delivery.badge.BadgeType;
import app.delivery.ui.UiUtilsKt;
import app.jobs.JobActionResult;
import app.jobs.JobsViewModel;
import app.pricing.SlotPrice;
import app.schedule.ScheduleViewModel;
import app.theme.AppColors;
import app.training.CommonDeliveryFeaturePopup;
import app.training.SnackbarHelper;
import app.ui.SlotPriceDialog;

import com.syrivel.courier.prod.R;
import com.syrivel.courier.prod.common.CourierActivity;
import com.syrivel.courier.prod.common.NavHostActivity;
import com.syrivel.courier.prod.common.model.EJOModel;

import composable.ComposableLambdaKt;

import flow.StateFlow;

import functions.Function0;
import functions.Function1;
import functions.Function2;
import functions.Function3;

import graphics.Color;

import image.ImageKt;

import internal.Intrinsics;
import internal.Lambda;

import java.util.Collection;
import java.util.List;

import material.TextKt;

import measure.LayoutKt;
import app.measure.MeasurePolicy;

import node.ComposeUiNode;

import res.PainterResources_androidKt;
import res.StringResources_androidKt;

import runtime.Applier;
import runtime.ComposablesKt;
import runtime.Composer;
import runtime.ComposerKt;
import runtime.CompositionLocalMap;
import runtime.RecomposeScopeImplKt;
import runtime.ScopeUpdateScope;
import runtime.SkippableUpdater;
import runtime.SnapshotStateKt;
import runtime.State;
import runtime.Updater;

import scaffold.ScaffoldKt;

import scope.BoxScope;
import scope.ColumnScopeInstance;
import scope.PaddingValues;
import scope.RowScopeInstance;

import stdlib.Unit;

import style.TextAlign;

import text.TextStyle;

import ui.Alignment;
import ui.Modifier;

import unit.Dp;

public final class FindJobsEventsFragment extends BaseFragment {

    /**
     * Job view model used for card actions, pending state, toasts and errors; it is null until
     * onCreateView assigns it, which is why each read checks for null.
     */
    private JobsViewModel findJobsViewModel;

    /**
     * Schedule view model that supplies the days, the selected day, the selected location and the
     * item list drawn here; also null before onCreateView.
     */
    private ScheduleViewModel eventsViewModel;

    /**
     * Runs after onCreateView, so both view models are normally set by now. It shows the host
     * toolbar and seeds the schedule's days from the current value of the selected-jobs flow; when
     * the jobs view model or its flow is missing, setDays receives null.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Hosts that are not a NavHostActivity keep their toolbar as it is.
        NavHostActivity activity = getActivity() instanceof NavHostActivity ? (NavHostActivity) getActivity() : null;
        if (activity != null) {
            activity.setToolbarVisible(true);
        }
        ScheduleViewModel scheduleViewModel = eventsViewModel;
        if (scheduleViewModel != null) {
            List selectedJobs = null;
            JobsViewModel jobsViewModel = findJobsViewModel;
            if (jobsViewModel != null) {
                StateFlow selectedJobFlow = jobsViewModel.getSelectedJobFlowState();
                if (selectedJobFlow != null) {
                    selectedJobs = (List) selectedJobFlow.getValue();
                }
            }
            scheduleViewModel.setDays(selectedJobs);
        }
    }

    /**
     * Clears pending job state, registers the LiveData observers, and returns a ComposeView whose
     * root content renders EventDetails.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // ViewModelProvider(requireActivity()) scopes both view models to the activity, so other
        // fragments of the same activity get the same instances.
        findJobsViewModel = new ViewModelProvider(requireActivity()).get(JobsViewModel.class);
        eventsViewModel = new ViewModelProvider(requireActivity()).get(ScheduleViewModel.class);
        if (findJobsViewModel != null) {
            // Pending state is reset here and again in onDestroyView, at both ends of the view's
            // life.
            findJobsViewModel.resetPendingState();
        }
        // Must run after both view models are assigned, because observeViewModel reads
        // findJobsViewModel and registers nothing when it is null.
        observeViewModel();
        ComposeView composeView = new ComposeView(requireContext(), null, 0, 6, null);
        // Root content lambda of the ComposeView; it only forwards to EventDetails.
        final class ScreenContent extends Lambda implements Function2 {
            @Override
            public Object invoke(Object o, Object o1) {
                invoke((Composer) o, ((Number) o1).intValue());
                return Unit.INSTANCE;
            }

            public final void invoke(Composer scopeComposer, int flags) {
                // Skips the body when the composer is in skipping mode and the flag bits report no
                // change to its inputs.
                if ((flags & 0xb) == 2 && scopeComposer.getSkipping()) {
                    scopeComposer.skipToGroupEnd();
                } else {
                    // Trace events are emitted only while a trace is running, and each start is
                    // paired with an end after the call.
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1738813537, flags, -1,
                                "com.syrivel.courier.prod.findjobs.ui.FindJobsEventsScreen.onCreateView.<anonymous>.<anonymous> (FindJobsEventsScreen.kt:61)");
                    }
                    EventDetails(scopeComposer, 8);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
            }

            ScreenContent() {
                super(2);
            }
        }
        composeView.setContent(ComposableLambdaKt.c(1738813537, true, new ScreenContent()));
        return composeView;
    }

    /**
     * Undoes the setup in reverse: pending job state is cleared, the host toolbar is hidden, and
     * the base class tears the view down last.
     */
    @Override
    public void onDestroyView() {
        if (findJobsViewModel != null) {
            findJobsViewModel.resetPendingState();
        }

        NavHostActivity activity = getActivity() instanceof NavHostActivity ? (NavHostActivity) getActivity() : null;
        if (activity != null) {
            activity.setToolbarVisible(false);
        }
        super.onDestroyView();
    }

    /**
     * The screen is reported visible on each start and hidden on each stop, before the base stop
     * runs, so the two calls stay paired.
     */
    @Override
    public void onStart() {
        super.onStart();
        onScreenVisible();
    }

    @Override
    public void onStop() {
        onScreenHidden();
        super.onStop();
    }

    /**
     * Builds the whole screen as a scaffold: ToolBarContent fills the top slot and
     * EventDetailContent fills the body. The restart group opened first is closed by
     * endRestartGroup; when that returns an update scope, EventDetailsBlock is registered so a
     * recomposition of this scope calls EventDetails again with changed | 1 passed through
     * updateChangedFlags.
     */
    private final void EventDetails(Composer composer, int changed) {
        Composer restarted = composer.startRestartGroup(1897623785);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1897623785, changed, -1, "com.syrivel.courier.prod.findjobs.ui.FindJobsEventsScreen.EventDetails (FindJobsEventsScreen.kt:124)");
        }
        // Scaffold top-bar lambda; it renders EventsToolBar with the same skip check as the root
        // content.
        final class ToolBarContent extends Lambda implements Function2 {
            @Override
            public Object invoke(Object o, Object o1) {
                invoke((Composer) o, ((Number) o1).intValue());
                return Unit.INSTANCE;
            }

            public final void invoke(Composer scopeComposer, int flags) {
                if ((flags & 0xb) == 2 && scopeComposer.getSkipping()) {
                    scopeComposer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1751275332, flags, -1,
                                "com.syrivel.courier.prod.findjobs.ui.FindJobsEventsScreen.EventDetails.<anonymous> (FindJobsEventsScreen.kt:129)");
                    }
                    EventsToolBar(scopeComposer, 8);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
            }

            ToolBarContent() {
                super(2);
            }
        }
        // Scaffold body lambda. It receives the scaffold's inner padding and lays out a box
        // holding a column of CalendarRow above EventsData, with the job-details overlay added
        // over that column whenever a model is selected.
        final class EventDetailContent extends Lambda implements Function3 {
            /**
             * Opens the full job details only when the host activity is a CourierActivity; with
             * any other host, or a detached fragment, the click does nothing.
             */
            private static final void openJobDetails(FindJobsEventsFragment fragment, EJOModel model) {
                FragmentActivity activity = fragment.getActivity();
                CourierActivity courierActivity;
                if (activity instanceof CourierActivity) {
                    courierActivity = (CourierActivity) activity;
                } else {
                    courierActivity = null;
                }
                if (courierActivity != null) {
                    CourierActivity.openJobDetails(courierActivity, model, null, 2, null);
                }
            }

            @Override
            public Object invoke(Object o, Object o1, Object o2) {
                invoke((PaddingValues) o, (Composer) o1, ((Number) o2).intValue());
                return Unit.INSTANCE;
            }

            public final void invoke(PaddingValues padding, Composer scopeComposer, int flags) {
                // The padding's change bits come from composer.changed only when the caller left
                // them unset; the body is skipped only when the combined bits match the unchanged
                // pattern and the composer is skipping.
                if ((((flags & 0xe) == 0 ? (scopeComposer.changed(padding) ? 4 : 2) | flags : flags) & 0x5b) == 18 && scopeComposer.getSkipping()) {
                    scopeComposer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1878615787, flags, -1,
                                "com.syrivel.courier.prod.findjobs.ui.FindJobsEventsScreen.EventDetails.<anonymous> (FindJobsEventsScreen.kt:130)");
                    }
                    // Collecting the selected-model flow inside the body means each new value
                    // recomposes this lambda, which adds or drops the overlay further down.
                    State selectedModelState = SnapshotStateKt.collectAsState(FindJobsEventsFragment.this.getSelectedModelFlow(), null, scopeComposer, 8, 1);
                    Modifier.Companion companion = Modifier.Companion;
                    Modifier boxModifier = SizeKt.d(SizeKt.h(companion, 0.0F, 1, null), 0.0F, 1, null);
                    Alignment.Companion alignments = Alignment.Companion;
                    Alignment boxAlignment = alignments.b();
                    FindJobsEventsFragment fragment = FindJobsEventsFragment.this;
                    // Each startReplaceableGroup and startReusableNode opened from here is closed
                    // in reverse order further down; adding or removing one without its partner
                    // unbalances the groups the composer tracks.
                    scopeComposer.startReplaceableGroup(733328855);
                    MeasurePolicy boxPolicy = BoxKt.g(boxAlignment, false, scopeComposer, 6);
                    scopeComposer.startReplaceableGroup(-1323940314);
                    int boxKeyHash = ComposablesKt.getCurrentCompositeKeyHash(scopeComposer, 0);
                    CompositionLocalMap boxLocals = scopeComposer.getCurrentCompositionLocalMap();
                    ComposeUiNode.Companion node = ComposeUiNode.Companion;
                    Function0 boxConstructor = node.getConstructor();
                    Function3 boxMaterializer = LayoutKt.b(boxModifier);
                    // Checks the composer's applier type before any layout node is created or
                    // reused.
                    if (!(scopeComposer.getApplier() instanceof Applier)) {
                        ComposablesKt.invalidApplier();
                    }
                    scopeComposer.startReusableNode();
                    // On the first composition a new layout node is built from the constructor; on
                    // later passes the existing node is reused.
                    if (scopeComposer.getInserting()) {
                        scopeComposer.createNode(boxConstructor);
                    } else {
                        scopeComposer.useNode();
                    }
                    // Measure policy and composition locals are written on every pass, while the
                    // composite key hash is written only when inserting or when it differs from
                    // the remembered value.
                    Composer boxUpdater = Updater.a(scopeComposer);
                    Updater.c(boxUpdater, boxPolicy, node.getSetMeasurePolicy());
                    Updater.c(boxUpdater, boxLocals, node.getSetResolvedCompositionLocals());
                    Function2 boxSetKeyHash = node.getSetCompositeKeyHash();
                    if (boxUpdater.getInserting() || !Intrinsics.areEqual(boxUpdater.rememberedValue(), boxKeyHash)) {
                        boxUpdater.updateRememberedValue(boxKeyHash);
                        boxUpdater.apply(boxKeyHash, boxSetKeyHash);
                    }
                    boxMaterializer.invoke(SkippableUpdater.a(SkippableUpdater.b(scopeComposer)), scopeComposer, 0);
                    scopeComposer.startReplaceableGroup(2058660585);
                    BoxScope boxScope = BoxScopeInstance.INSTANCE;
                    // The scaffold's padding value feeds the column's modifier, which the box
                    // scope then aligns within the box.
                    Modifier columnModifier = boxScope.b(PaddingKt.h(companion, padding), alignments.l());
                    scopeComposer.startReplaceableGroup(-483455358);
                    MeasurePolicy columnPolicy = ColumnKt.a(Arrangement.INSTANCE.g(),
                            alignments.j(), scopeComposer, 0);
                    scopeComposer.startReplaceableGroup(-1323940314);
                    int columnKeyHash = ComposablesKt.getCurrentCompositeKeyHash(scopeComposer, 0);
                    CompositionLocalMap columnLocals = scopeComposer.getCurrentCompositionLocalMap();
                    Function0 columnConstructor = node.getConstructor();
                    Function3 columnMaterializer = LayoutKt.b(columnModifier);
                    if (!(scopeComposer.getApplier() instanceof Applier)) {
                        ComposablesKt.invalidApplier();
                    }
                    scopeComposer.startReusableNode();
                    if (scopeComposer.getInserting()) {
                        scopeComposer.createNode(columnConstructor);
                    } else {
                        scopeComposer.useNode();
                    }
                    Composer columnUpdater = Updater.a(scopeComposer);
                    Updater.c(columnUpdater, columnPolicy, node.getSetMeasurePolicy());
                    Updater.c(columnUpdater, columnLocals, node.getSetResolvedCompositionLocals());
                    Function2 columnSetKeyHash = node.getSetCompositeKeyHash();
                    if (columnUpdater.getInserting() || !Intrinsics.areEqual(columnUpdater.rememberedValue(), columnKeyHash)) {
                        columnUpdater.updateRememberedValue(columnKeyHash);
                        columnUpdater.apply(columnKeyHash, columnSetKeyHash);
                    }
                    columnMaterializer.invoke(SkippableUpdater.a(SkippableUpdater.b(scopeComposer)), scopeComposer, 0);
                    scopeComposer.startReplaceableGroup(2058660585);
                    ColumnScopeInstance columnScope = ColumnScopeInstance.INSTANCE;
                    // CalendarRow is the first child of the column, so the day row sits above the
                    // job list.
                    fragment.CalendarRow(SizeKt.h(companion, 0.0F, 1, null), scopeComposer, 70);
                    Modifier dataModifier = BackgroundKt.b(SizeKt.d(SizeKt.h(companion, 0.0F, 1, null), 0.0F, 1, null),
                            AppColors.getContentBackground(), null, 2, null);
                    // The same 10 dp value is passed for two of the four sides of the EventsData
                    // modifier.
                    float horizontalPadding = 10;
                    fragment.EventsData(PaddingKt.m(dataModifier, Dp.g(horizontalPadding), 0.0F, Dp.g(horizontalPadding), 0.0F, 10, null), scopeComposer, 70);
                    // Closes the column's content group, its node and the two groups opened before
                    // it.
                    scopeComposer.endReplaceableGroup();
                    scopeComposer.endNode();
                    scopeComposer.endReplaceableGroup();
                    scopeComposer.endReplaceableGroup();
                    // Read after the column is closed, so the overlay becomes a second child of
                    // the box, drawn over the column rather than added as a column entry.
                    EJOModel selectedModel = (EJOModel) selectedModelState.getValue();
                    // The conditional overlay has its own replaceable group so the slots after it
                    // line up whether or not a model is selected.
                    scopeComposer.startReplaceableGroup(359502365);
                    if (selectedModel != null) {
                        // The overlay's click lambda captures the fragment and routes the clicked
                        // model to openJobDetails.
                        JobDetailsOverlayKt.JobDetailsOverlay(boxScope.b(companion, alignments.b()), selectedModel, model -> openJobDetails(fragment, model), scopeComposer, 576);
                    }
                    scopeComposer.endReplaceableGroup();
                    // Closes the box's content group, node and outer groups, mirroring the starts
                    // above.
                    scopeComposer.endReplaceableGroup();
                    scopeComposer.endNode();
                    scopeComposer.endReplaceableGroup();
                    scopeComposer.endReplaceableGroup();
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
            }

            EventDetailContent() {
                super(3);
            }
        }
        // The top-bar lambda is the third argument and the body lambda comes right after the long
        // run of default-like values; both are keyed on the restarted composer.
        ScaffoldKt.b(SizeKt.d(SizeKt.h(Modifier.Companion, 0.0F, 1, null), 0.0F, 1, null), null, ComposableLambdaKt.b(restarted, 1751275332, true, new ToolBarContent()),
                null, null, null, 0, false, null, false, null, 0.0F, 0L, 0L, 0L, 0L, 0L,
                ComposableLambdaKt.b(restarted, 1878615787, true, new EventDetailContent()), restarted, 390, 12582912, 131066);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        ScopeUpdateScope scopeUpdateScope = restarted.endRestartGroup();
        if (scopeUpdateScope != null) {
            // Restart lambda: when the runtime recomposes this scope on its own, it calls
            // EventDetails again with changed | 1 passed through updateChangedFlags.
            final class EventDetailsBlock extends Lambda implements Function2 {
                @Override
                public Object invoke(Object o, Object o1) {
                    invoke((Composer) o, ((Number) o1).intValue());
                    return Unit.INSTANCE;
                }

                public final void invoke(Composer scopeComposer, int flags) {
                    EventDetails(scopeComposer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                }

                EventDetailsBlock() {
                    super(2);
                }
            }
            scopeUpdateScope.updateScope(new EventDetailsBlock());
        }
    }

    /**
     * Draws the top bar as a row: a clickable back arrow followed by the selected day's location
     * as the title. The title is read from the schedule view model each time this function runs,
     * and the row is closed with the same reverse order of group and node ends as the other
     * layouts here.
     */
    private final void EventsToolBar(Composer composer, int changed) {
        Composer restarted = composer.startRestartGroup(-1981103481);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1981103481, changed, -1, "com.syrivel.courier.prod.findjobs.ui.FindJobsEventsScreen.EventsToolBar (FindJobsEventsScreen.kt:173)");
        }
        Modifier.Companion companion = Modifier.Companion;
        Modifier background = BackgroundKt.b(SizeKt.h(companion, 0.0F, 1, null), AppColors.getHeaderBackground(), null, 2, null);
        float verticalPadding = 14;
        float paddingTop = Dp.g(verticalPadding);
        float paddingBottom = Dp.g(verticalPadding);
        float horizontalPadding = 20;
        // 20 dp is passed for the first and third sides and 14 dp for the second and fourth.
        Modifier modifierL = PaddingKt.l(background, Dp.g(horizontalPadding), paddingTop, Dp.g(horizontalPadding), paddingBottom);
        Arrangement.HorizontalOrVertical horizontalArrangement = Arrangement.INSTANCE.b();
        Alignment.Vertical verticalAlignment = Alignment.Companion.h();
        restarted.startReplaceableGroup(693286680);
        MeasurePolicy measurePolicy = RowKt.a(horizontalArrangement, verticalAlignment, restarted, 54);
        restarted.startReplaceableGroup(-1323940314);
        int currentCompoundKeyHash = ComposablesKt.getCurrentCompositeKeyHash(restarted, 0);
        CompositionLocalMap compositionLocalMap = restarted.getCurrentCompositionLocalMap();
        ComposeUiNode.Companion node = ComposeUiNode.Companion;
        Function0 constructor = node.getConstructor();
        Function3 materializerOf = LayoutKt.b(modifierL);
        if (!(restarted.getApplier() instanceof Applier)) {
            ComposablesKt.invalidApplier();
        }
        restarted.startReusableNode();
        if (restarted.getInserting()) {
            restarted.createNode(constructor);
        } else {
            restarted.useNode();
        }
        Composer updater = Updater.a(restarted);
        Updater.c(updater, measurePolicy, node.getSetMeasurePolicy());
        Updater.c(updater, compositionLocalMap, node.getSetResolvedCompositionLocals());
        Function2 setCompositeKeyHash = node.getSetCompositeKeyHash();
        if (updater.getInserting() || !Intrinsics.areEqual(updater.rememberedValue(), currentCompoundKeyHash)) {
            updater.updateRememberedValue(currentCompoundKeyHash);
            updater.apply(currentCompoundKeyHash, setCompositeKeyHash);
        }
        // The modifier's materializer runs between node setup and the row content, as for the
        // other layout nodes in this class.
        materializerOf.invoke(SkippableUpdater.a(SkippableUpdater.b(restarted)), restarted, 0);
        restarted.startReplaceableGroup(2058660585);
        RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
        // Click handler for the back arrow; it forwards to the activity's onBackPressed and does
        // nothing once the fragment is detached and getActivity returns null.
        final class BackClickHandler extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                handleBack();
                return Unit.INSTANCE;
            }

            public final void handleBack() {
                ComponentActivity activity = FindJobsEventsFragment.this.getActivity();
                if (activity != null) {
                    activity.onBackPressed();
                }
            }

            BackClickHandler() {
                super(0);
            }
        }
        Modifier backModifier = ClickableKt.e(companion, false, null, null, new BackClickHandler(), 7, null);
        ImageKt.a(PainterResources_androidKt.d(R.drawable.ic_arrow_back_black_24dp, restarted, 0), null, backModifier, null, null, 0.0F, null, restarted, 56, 120);
        Modifier titleModifier = SizeKt.h(companion, 0.0F, 1, null);
        ScheduleViewModel scheduleViewModel = eventsViewModel;
        String title;
        // Falls back to an empty title when the schedule view model is not set yet or it reports
        // no location.
        if (scheduleViewModel == null || (title = scheduleViewModel.getSelectedDayLocation()) == null) {
            title = "";
        }
        long titleColor = Color.Companion.g();
        TextStyle titleStyle = UiUtilsKt.textStyle(18, false, 2, null);
        TextKt.b(title, titleModifier, titleColor, 0L, null, null, null, 0L, null, TextAlign.h(TextAlign.Companion.a()), 0L, 0, false, 0, 0, null, titleStyle, restarted, 432, 0, 65016);
        // Closes the row's content group, its node and the two groups opened before it, in reverse
        // order.
        restarted.endReplaceableGroup();
        restarted.endNode();
        restarted.endReplaceableGroup();
        restarted.endReplaceableGroup();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        ScopeUpdateScope scopeUpdateScope = restarted.endRestartGroup();
        if (scopeUpdateScope != null) {
            // Restart lambda that calls EventsToolBar again when its scope is recomposed.
            final class EventsToolBarBlock extends Lambda implements Function2 {
                @Override
                public Object invoke(Object o, Object o1) {
                    invoke((Composer) o, ((Number) o1).intValue());
                    return Unit.INSTANCE;
                }

                public final void invoke(Composer scopeComposer, int flags) {
                    EventsToolBar(scopeComposer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                }

                EventsToolBarBlock() {
                    super(2);
                }
            }
            scopeUpdateScope.updateScope(new EventsToolBarBlock());
        }
    }

    /**
     * Shows the schedule view model's items: a ListScreen with card callbacks when there is at
     * least one item, otherwise a column with a hint text. Items are collected as state, so a new
     * list from the flow recomposes this function and can switch between the two branches; each
     * branch opens its own replaceable group so their slots never mix.
     */
    private final void EventsData(Modifier modifier, Composer composer, int changed) {
        Composer restarted = composer.startRestartGroup(-479276883);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-479276883, changed, -1, "com.syrivel.courier.prod.findjobs.ui.FindJobsEventsScreen.EventsData (FindJobsEventsScreen.kt:195)");
        }
        ScheduleViewModel scheduleViewModel = eventsViewModel;
        List jobs = null;
        StateFlow items;
        if (scheduleViewModel != null) {
            items = scheduleViewModel.getItems();
        } else {
            items = null;
        }
        // Collection only happens when the flow exists, so it sits in its own replaceable group to
        // keep the slots that follow stable in both cases.
        restarted.startReplaceableGroup(602781962);
        int noItems = 1;
        State state;
        if (items == null) {
            state = null;
        } else {
            state = SnapshotStateKt.collectAsState(items, null, restarted, 8, 1);
        }
        restarted.endReplaceableGroup();
        Collection collection = (Collection) (state != null ? (List) state.getValue() : null);
        // The expression is 0 only for a non-null, non-empty list. Example: an empty list gives
        // noItems, 1, so the hint branch runs; a list of three items gives 0 and ListScreen runs.
        if ((collection != null && !collection.isEmpty() ? 0 : noItems) == 0) {
            restarted.startReplaceableGroup(602782027);
            // A non-empty collection implies state is non-null here, so the list passed to
            // ListScreen is the collected value.
            FindJobsListScreenKt.ListScreen(PaddingKt.m(modifier, 0.0F, Dp.g(10), 0.0F, 0.0F, 13, null), state != null ? (List) state.getValue() : jobs,
                    new JobDetailActions() {
                // Callback for handleCardAction; it pushes the card back into the schedule view
                // model through updateItem and does nothing when that view model is absent.
                private static final void afterCardAction(FindJobsEventsFragment fragment, DataCard model, View view) {
                    ScheduleViewModel viewModel = FindJobsEventsFragment.getEventsViewModel(fragment);
                    if (viewModel != null) {
                        viewModel.updateItem(model);
                    }
                }

                @Override
                public void onPriceClicked(SlotPrice model) {
                    JobDetailActions.DefaultImpls.onPriceClicked(this, model);
                    new SlotPriceDialog(model).show(FindJobsEventsFragment.this.getChildFragmentManager(), "");
                }

                @Override
                public void onActionClicked(DataCard model, View.OnClickListener listener) {
                    JobDetailActions.DefaultImpls.onActionClicked(this, model, listener);
                    JobsViewModel jobsViewModel = FindJobsEventsFragment.getJobsViewModel(FindJobsEventsFragment.this);
                    if (jobsViewModel != null) {
                        FindJobsEventsFragment fragment = FindJobsEventsFragment.this;
                        jobsViewModel.handleCardAction(model, view -> afterCardAction(fragment, model, view));
                    }
                }

                @Override
                public void onBadgeClicked(BadgeType badgeType, boolean showTimes, String source) {
                    new CommonDeliveryFeaturePopup(badgeType, showTimes, source).show(FindJobsEventsFragment.this.getChildFragmentManager(), "");
                }

                @Override
                public void onJobChecked(boolean checkJob) {
                    JobDetailActions.DefaultImpls.onJobChecked(this, checkJob);
                }

                @Override
                public void onSecondaryActionClicked(DataCard model, View.OnClickListener listener) {
                    JobDetailActions.DefaultImpls.onSecondaryActionClicked(this, model, listener);
                }
            }, true, false, null, restarted, 3136, 48);
            restarted.endReplaceableGroup();
        } else {
            restarted.startReplaceableGroup(602782972);
            Arrangement.HorizontalOrVertical verticalArrangement = Arrangement.INSTANCE.b();
            Alignment.Horizontal horizontalAlignment = Alignment.Companion.f();
            // Example for changed = 70, as EventDetails passes: changed & 0xe is 6, so columnFlags
            // is 438; shifted right by 3 that is 54, and the two masks below keep 48 | 6 = 54 for
            // the measure policy.
            int columnFlags = changed & 0xe | 0x1b0;
            restarted.startReplaceableGroup(-483455358);
            int shiftedFlags = columnFlags >> 3;
            MeasurePolicy measurePolicy = ColumnKt.a(verticalArrangement, horizontalAlignment, restarted, shiftedFlags & 0x70 | shiftedFlags & 0xe);
            restarted.startReplaceableGroup(-1323940314);
            int currentCompoundKeyHash = ComposablesKt.getCurrentCompositeKeyHash(restarted, 0);
            CompositionLocalMap compositionLocalMap = restarted.getCurrentCompositionLocalMap();
            ComposeUiNode.Companion node = ComposeUiNode.Companion;
            Function0 constructor = node.getConstructor();
            Function3 materializerOf = LayoutKt.b(modifier);
            int materializerFlags = (columnFlags << 3 & 0x70) << 9 & 0x1c00 | 6;
            if (!(restarted.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
            }
            restarted.startReusableNode();
            if (restarted.getInserting()) {
                restarted.createNode(constructor);
            } else {
                restarted.useNode();
            }
            Composer updater = Updater.a(restarted);
            Updater.c(updater, measurePolicy, node.getSetMeasurePolicy());
            Updater.c(updater, compositionLocalMap, node.getSetResolvedCompositionLocals());
            Function2 setCompositeKeyHash = node.getSetCompositeKeyHash();
            if (updater.getInserting() || !Intrinsics.areEqual(updater.rememberedValue(), currentCompoundKeyHash)) {
                updater.updateRememberedValue(currentCompoundKeyHash);
                updater.apply(currentCompoundKeyHash, setCompositeKeyHash);
            }
            materializerOf.invoke(SkippableUpdater.a(SkippableUpdater.b(restarted)), restarted, materializerFlags >> 3 & 0x70);
            restarted.startReplaceableGroup(2058660585);
            ColumnScopeInstance columnScope = ColumnScopeInstance.INSTANCE;
            // Hint shown when the item list is null or empty.
            String emptyText = StringResources_androidKt.a(R.string.slots_will_display_here_once_available, restarted, 0);
            TextStyle emptyStyle = UiUtilsKt.textStyle(15, false, 2, null);
            int textAlign = TextAlign.Companion.a();
            TextKt.b(emptyText, null, AppColors.getHintText(), 0L, null, null, null, 0L, null, TextAlign.h(textAlign), 0L, 0, false, 0, 0, null, emptyStyle, restarted, 384, 0, 65018);
            restarted.endReplaceableGroup();
            restarted.endNode();
            restarted.endReplaceableGroup();
            restarted.endReplaceableGroup();
            // This extra end closes the group opened for the empty branch.
            restarted.endReplaceableGroup();
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        ScopeUpdateScope scopeUpdateScope = restarted.endRestartGroup();
        if (scopeUpdateScope != null) {
            // Restart lambda; it re-invokes EventsData with the same captured modifier.
            final class EventsDataBlock extends Lambda implements Function2 {
                @Override
                public Object invoke(Object o, Object o1) {
                    invoke((Composer) o, ((Number) o1).intValue());
                    return Unit.INSTANCE;
                }

                public final void invoke(Composer scopeComposer, int flags) {
                    EventsData(modifier, scopeComposer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                }

                EventsDataBlock() {
                    super(2);
                }
            }
            scopeUpdateScope.updateScope(new EventsDataBlock());
        }
    }

    /**
     * Draws the row of calendar days from the schedule view model. The days and the selected day
     * are each collected as state inside their own replaceable group, because either flow may be
     * absent; when no days list is available, nothing is drawn on that pass, but the restart scope
     * is still registered.
     */
    private final void CalendarRow(Modifier modifier, Composer composer, int changed) {
        Composer restarted = composer.startRestartGroup(-282163542);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-282163542, changed, -1, "com.syrivel.courier.prod.findjobs.ui.FindJobsEventsScreen.CalendarRow (FindJobsEventsScreen.kt:154)");
        }
        ScheduleViewModel scheduleViewModel = eventsViewModel;
        List calendarItems = null;
        StateFlow days;
        if (scheduleViewModel != null) {
            days = scheduleViewModel.getDays();
        } else {
            days = null;
        }
        restarted.startReplaceableGroup(886201684);
        State daysState;
        if (days == null) {
            daysState = null;
        } else {
            daysState = SnapshotStateKt.collectAsState(days, null, restarted, 8, 1);
        }
        restarted.endReplaceableGroup();
        ScheduleViewModel scheduleViewModel2 = eventsViewModel;
        StateFlow selectedDayFlow;
        if (scheduleViewModel2 != null) {
            selectedDayFlow = scheduleViewModel2.getSelectedDay();
        } else {
            selectedDayFlow = null;
        }
        restarted.startReplaceableGroup(886201759);
        State selectedDayState = selectedDayFlow == null ? null : SnapshotStateKt.collectAsState(selectedDayFlow, null, restarted, 8, 1);
        restarted.endReplaceableGroup();
        if (daysState != null) {
            calendarItems = (List) daysState.getValue();
        }
        // Only a non-null list is drawn; an empty list still builds the lazy row, just with no
        // items.
        if (calendarItems != null) {
            Modifier background = BackgroundKt.b(modifier, AppColors.getHeaderBackground(), null, 2, null);
            float horizontalPadding = 20;
            float paddingStart = Dp.g(horizontalPadding);
            float paddingEnd = Dp.g(horizontalPadding);
            // 17 dp is used both as the fourth padding value and as the spacing between days.
            float spacing = 17;
            LazyDslKt.b(PaddingKt.m(background, paddingStart, 0.0F, paddingEnd, Dp.g(spacing), 2, null), null, null, false,
                    Arrangement.INSTANCE.n(Dp.g(spacing)), null, null, false,
                    new CalendarRowContent(calendarItems, selectedDayState, this), restarted, 24576, 238);
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        ScopeUpdateScope scopeUpdateScope = restarted.endRestartGroup();
        if (scopeUpdateScope != null) {
            // Restart lambda that re-invokes CalendarRow with the captured modifier.
            final class CalendarRowBlock extends Lambda implements Function2 {
                @Override
                public Object invoke(Object o, Object o1) {
                    invoke((Composer) o, ((Number) o1).intValue());
                    return Unit.INSTANCE;
                }

                public final void invoke(Composer scopeComposer, int flags) {
                    CalendarRow(modifier, scopeComposer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                }

                CalendarRowBlock() {
                    super(2);
                }
            }
            scopeUpdateScope.updateScope(new CalendarRowBlock());
        }
    }

    /**
     * Both observers are bound to the view's lifecycle, not to the fragment's. Because
     * onCreateView calls this method on each view creation, the observers of a destroyed view
     * are removed before a recreated view adds its own.
     */
    private final void observeViewModel() {
        // Toast values carry a JobActionResult and go to ResultHandler.
        JobsViewModel jobsViewModel = findJobsViewModel;
        if (jobsViewModel != null) {
            LiveData toastLiveData = jobsViewModel.getToastMessageLiveData();
            if (toastLiveData != null) {
                final ResultHandler resultHandler = new ResultHandler();
                toastLiveData.observe(getViewLifecycleOwner(), new ObserverAdapter(resultHandler));
            }
        }
        JobsViewModel jobsViewModel2 = findJobsViewModel;
        if (jobsViewModel2 != null) {
            // Error values are strings and go to ErrorHandler.
            LiveData errorLiveData = jobsViewModel2.getErrorMessageLiveData();
            if (errorLiveData != null) {
                final ErrorHandler errorHandler = new ErrorHandler();
                errorLiveData.observe(getViewLifecycleOwner(), new ObserverAdapter(errorHandler));
            }
        }
    }

    /**
     * Turns a job action result into user feedback. Only a result whose success is exactly
     * Boolean.TRUE goes to handleJobActionSuccess with an UndoActionHandler; a null result, or a
     * success of false or null, shows a plain snackbar with the result's message, which is null
     * when the result itself is null.
     */
    private final class ResultHandler extends Lambda implements Function1 {
        ResultHandler() {
            super(1);
        }

        public final void handle(JobActionResult result) {
            String message = null;
            if (Intrinsics.areEqual(result != null ? result.getSuccess() : null, Boolean.TRUE)) {
                FindJobsEventsFragment.this.handleJobActionSuccess(result.getModel(), new UndoActionHandler(FindJobsEventsFragment.this, result));
            } else {
                SnackbarHelper.showMessage(SnackbarHelper.INSTANCE, FindJobsEventsFragment.this.requireContext(), result != null ? result.getMessage() : message,
                        FindJobsEventsFragment.this.getView(), null, null, null, 48, null);
            }
        }

        @Override
        public Object invoke(Object o) {
            handle((JobActionResult) o);
            return Unit.INSTANCE;
        }
    }

    /**
     * Shows error messages as snackbars. A null message is ignored, an empty one is replaced by
     * the generic try-again string, and any other text is shown as given. Example: "" shows the
     * fallback, while "Timeout" is shown as is.
     */
    private final class ErrorHandler extends Lambda implements Function1 {
        ErrorHandler() {
            super(1);
        }

        @Override
        public Object invoke(Object o) {
            invoke((String) o);
            return Unit.INSTANCE;
        }

        public final void invoke(String message) {
            if (message != null) {
                FindJobsEventsFragment findJobsEventsFragment = FindJobsEventsFragment.this;
                SnackbarHelper.showMessage(SnackbarHelper.INSTANCE, findJobsEventsFragment.requireContext(), (message.length() == 0 ? 1 : 0) == 0 ? message : findJobsEventsFragment.getString(R.string.something_went_wrong_please_try_again_later), findJobsEventsFragment.getView(), null, null, null, 48, null);
            }
        }
    }

    /**
     * Static accessor used by SelectItemHandler and the card callbacks; it returns null before
     * onCreateView has run.
     */
    public static final ScheduleViewModel getEventsViewModel(FindJobsEventsFragment fragment) {
        return fragment.eventsViewModel;
    }

    /**
     * Static accessor for the jobs view model, read by UndoActionHandler and the card callbacks;
     * null before onCreateView.
     */
    public static final JobsViewModel getJobsViewModel(FindJobsEventsFragment fragment) {
        return fragment.findJobsViewModel;
    }
}
