/*
 * Shows a Compose reminder of upcoming work and lets the user keep it or unassign from it.
 * onCreateView takes two activity-scoped view models, observes their LiveData and sets a
 * composition rooted at ReminderContent. Its composables collect the models' StateFlows, so
 * fetched data reaches the map, countdown and card through recomposition. onViewCreated starts a
 * one-second poll that waits for a valid session location, then asks JobsViewModel for the job or
 * run details. A successful keep, a true reminder-done event and any showMessage call end in
 * finishAfterDelay, which closes the screen a second later.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.activity.ComponentActivity;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.layout.b0_2;
import androidx.compose.foundation.layout.u;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.material.ButtonColors;
import androidx.compose.material.ButtonKt;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.platform.ComposeView;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.TextStyle;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import app.config.CourierSession;
import app.config.FutureWorkManager;
import app.delivery.DataCard;
import app.delivery.FindJobsCardData;
import app.delivery.MarkerPolylineData;
import app.delivery.RunDetailsUiModel;
import app.delivery.TimeDetailsModel;
import app.delivery.badge.BadgeType;
import app.delivery.ui.UiUtilsKt;
import app.delivery2.MapData;
import app.jobs.JobsViewModel;
import app.schedule.FutureReminderViewModel;
import app.support.ContactSupportDialog;
import app.support.SupportAction;
import app.theme.AppColors;
import app.training.CommonDeliveryFeaturePopup;
import app.training.SnackbarHelper;
import app.util.ErrorReporter;
import app.util.LocationUtils;

import com.syrivel.courier.prod.Models.SBDeliveryMapModel;
import com.syrivel.courier.prod.R;
import com.syrivel.courier.prod.SherpaApplication;
import com.syrivel.courier.prod.common.CourierBaseActivity;
import com.syrivel.courier.prod.common.model.EJOModel;
import com.syrivel.courier.prod.common.ui.FutureReminderDetailActivity;

import findjobs.ui.FindJobUi;
import findjobs.ui.JobDetailActions;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlinx.coroutines.flow.StateFlow;

import p1.p0_2;

import r1.a4_2;
import r1.v2_2;

import app.measure.w_2;

/**
 * Shows the upcoming-work reminder: a map, the job or run card, a keep button and an unassign action.
 */
public final class FutureWorkReminderFragment extends UnassignFragment implements JobDetailActions {

    /**
     * Obtained from ViewModelProvider on the host activity, so anything else using that activity's
     * provider gets the same instance. It decides job versus run mode, holds the loaded card,
     * countdown text and support result, and receives the keep request. It is null only before
     * onCreateView assigns it, and every reader checks for that.
     */
    private FutureReminderViewModel viewModel;
    /**
     * Activity-scoped JobsViewModel built with the application factory. It fetches delivery and
     * run details, exposes the selected run as a StateFlow and reports fetch errors through
     * LiveData.
     */
    private JobsViewModel reminderViewModel;

    /**
     * Ends the reminder. A FutureReminderDetailActivity host is told to dismiss the reminder, the
     * shared FutureWorkManager timer is reset, and the screen backs out one second later. The
     * delay gives a snackbar shown just before, as in showMessage, a second on screen before the
     * back press.
     */
    private void finishAfterDelay() {

        Activity activity = getActivity();
        if (activity instanceof FutureReminderDetailActivity) {
            ((FutureReminderDetailActivity) activity).dismissReminder();
        }
        // The reset happens whatever the host activity is, not only for
        // FutureReminderDetailActivity.
        FutureWorkManager.getInstance().resetTimer();
        final FutureWorkReminderFragment ref = this;

        // Posted to the main looper because onBackPressed has to run on the UI thread. 1000 ms is
        // the fixed delay before leaving.
        Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(() -> finishActivity(ref), 1000);
    }

    /**
     * Runs after the delay. getActivity returns null if the fragment was detached in the meantime,
     * and in that case nothing happens instead of pressing back on a missing activity.
     */
    private static void finishActivity(FutureWorkReminderFragment res) {

        ComponentActivity ca = res.getActivity();
        if (ca != null) {
            ca.onBackPressed();
        }
    }

    /**
     * Result callback for the keep request, reached through ResponseHandlerFunction and
     * deliverResponse. Success closes the reminder. Failure keeps the screen open and shows the
     * given message, or the generic try-again string when the message is null or empty. For
     * example, (false, "") shows the generic text and (false, "X") shows "X".
     */
    private void handleResponse(boolean success, String message) {

        if (success) {
            finishAfterDelay();
        } else if ((message == null || message.length() == 0)) {
            String m = getString(R.string.something_went_wrong_please_try_again_later);
            showSnackbar(m);
        } else {
           showSnackbar(message);
        }

    }

    /**
     * Static entry point so that ResponseHandlerFunction, a separate class, can reach the private
     * handleResponse. It adds no logic of its own.
     */
    public static void deliverResponse(FutureWorkReminderFragment fragment, boolean success, String message) {
        fragment.handleResponse(success, message);
    }

    // Checks again every second until the details may be loaded.
    private void checkTimerAndFinish() {
        // isTimerExpired checks the session location, so the fetch waits for a valid location
        // rather than for a clock.
        if (isTimerExpired()) {
            loadJobCompletion();
        } else {
            // A new main-thread Handler is made on each tick, and polling repeats every second
            // until the location becomes valid.
            Handler handler = new Handler(Looper.getMainLooper());
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    checkTimerAndFinish();
                }
            }, 1000);
        }
    }

    /**
     * Requests the details the card and map need. In job mode the DataCard arrives through a
     * callback and is handed to viewModel.setJob. In run mode fetchRunDetail takes no callback,
     * and the run shown comes from getSelectedJobFlow, which RunCardDetails and MapUI collect.
     * Both branches need reminderViewModel; when it is null nothing is fetched.
     */
    private void loadJobCompletion() {

        FutureReminderViewModel vm = viewModel;
        // Job mode needs a non-null reminder model that is not in run mode, so a null viewModel
        // falls into the run branch.
        boolean isJobAction = vm != null && !vm.isRunMode();
        // Stays empty when the reminder model or its SBDeliveryMapModel is missing, and is passed
        // to the fetch as it is.
        String jobId = "";

        if (isJobAction) {

            JobsViewModel vm2 = reminderViewModel;

            if (vm2 != null) {

                FutureReminderViewModel vm3 = viewModel;

                if (vm3 != null) {

                    SBDeliveryMapModel model = vm3.getModel();

                    if (model != null) {
                        // The int id becomes its decimal text; for example, 1234 gives "1234".
                        String s = Integer.valueOf(model.getId()).toString();
                        if (s != null) {
                           jobId = s;
                        }
                    }
                }

                // One-argument Kotlin function object handed to fetchDeliveryDetail. invoke casts
                // the argument to DataCard, passes it to applyJob and returns Unit, as Kotlin
                // callers expect.
                class LoadJobCallback extends Lambda implements Function1 {

                    LoadJobCallback() {

                        super(1);
                    }

                    public final void applyJob(DataCard e) {

                        // Reads the field when the callback fires, not when the callback was
                        // created, so whichever reminder model the fragment holds at that moment
                        // receives the card.
                        FutureReminderViewModel vm = viewModel;

                        if (vm != null) {
                            vm.setJob(e);
                        }
                    }

                    @Override public Object invoke(Object p1) {
                        applyJob((DataCard)p1);
                        return Unit.INSTANCE;
                    }

                }

                LoadJobCallback cb = new LoadJobCallback();
                vm2.fetchDeliveryDetail(jobId, cb);
            }

        } else {

            // Run mode, which is also taken when viewModel is null. The id is derived the same way
            // as in the job branch.
            JobsViewModel vm4 = reminderViewModel;

            if (vm4 != null) {

                FutureReminderViewModel vm2 = viewModel;

                if (vm2 != null) {

                    SBDeliveryMapModel model = vm2.getModel();
                    if (model != null) {
                        String s = Integer.valueOf(model.getId()).toString();
                        if (s != null) {
                           jobId = s;
                        }
                    }
                }

                vm4.fetchRunDetail(jobId);
            }
        }

    }

    /**
     * Shows msg anchored to the fragment's root view. requireContext throws IllegalStateException
     * when the fragment is no longer attached, for example when a response arrives after leaving.
     * That exception, and any other, is sent to ErrorReporter instead of crashing.
     */
    private void showSnackbar(String msg) {

        try {
            SnackbarHelper.showMessage(SnackbarHelper.INSTANCE, requireContext(), msg, this.getView(), null, null, null, 48, null);
        } catch (Exception ignored) {
            ErrorReporter.report(ErrorReporter.INSTANCE, ignored, null, 2, null);
        }

    }

    /**
     * Subscribes to two LiveData streams, with this fragment as lifecycle owner. The reminder
     * model's done flag closes the screen, and JobsViewModel's error text is shown as a snackbar.
     * It is called from onCreateView, so it runs each time the view is created. A null model or
     * LiveData skips that subscription.
     */
    private void observeViewModel() {

        FutureReminderViewModel vm = viewModel;

        if (vm != null) {

            LiveData<Boolean> ld = vm.getReminderDone();

            if (ld != null) {

                // Function1 adapter for the done flag. checkNotNullExpressionValue throws if
                // LiveData delivers null. Only true triggers finishAfterDelay, so false leaves the
                // screen open.
                class ReminderDoneCallback extends Lambda implements Function1 {

                    ReminderDoneCallback() {
                        super(1);
                    }

                    public final void onReminderDone(Boolean b) {

                        Intrinsics.checkNotNullExpressionValue(b, "it");
                        if (b) {
                            FutureWorkReminderFragment.this.finishAfterDelay();
                        }

                    }

                    @Override
                    public Object invoke(Object o) {

                        onReminderDone((Boolean)o);
                        return Unit.INSTANCE;
                    }

                }

                ReminderDoneCallback reminderDoneCallback = new ReminderDoneCallback();
                // Wrapped in ObserverWrapper to satisfy LiveData's Observer interface. Because it
                // is bound to the fragment lifecycle, LiveData stops delivering once the fragment
                // is destroyed.
                ld.observe(this, new ObserverWrapper(reminderDoneCallback));

            }

        }

        JobsViewModel vm2 = reminderViewModel;

        if (vm2 != null) {

            LiveData<String> errorLiveData = vm2.getErrorMessageLiveData();

            if (errorLiveData != null) {

                // Shows each non-empty error message; null or empty values are ignored.
                class SnackbarCallback extends Lambda implements Function1 {

                    @Override
                    public Object invoke(Object o) {

                        invoke((String)o);
                        return Unit.INSTANCE;
                    }

                    public final void invoke(String it) {

                        boolean b = it == null || it.length() == 0;
                        if (!b) {

                            Context context = FutureWorkReminderFragment.this.requireContext();
                            Activity activity = FutureWorkReminderFragment.this.getActivity();
                            Window window;
                            View decorView;
                            View contentView;
                            // The anchor is the activity's android.R.id.content view when the
                            // activity, its window and its decor view all exist, and null
                            // otherwise. This differs from showSnackbar, which anchors to the
                            // fragment's own view.
                            if (activity != null && (window = activity.getWindow()) != null
                                    && (decorView = window.getDecorView()) != null) {
                                contentView = decorView.findViewById(android.R.id.content);
                            } else {
                                contentView = null;
                            }

                            SnackbarHelper.showMessage(
                                SnackbarHelper.INSTANCE,
                                context,
                                it,
                                contentView,
                                null, null, null, 48, null);

                        }

                    }

                    SnackbarCallback() {
                        super(1);
                    }
                }

                SnackbarCallback snackbarErrorsShower = new SnackbarCallback();
                errorLiveData.observe(this, new ObserverWrapper(snackbarErrorsShower));

            }

        }

    }

    /**
     * Body of the screen: a Box whose first child is the map and whose second is a Column holding
     * the countdown badge, reminder card, keep button and a closing spacer. Box draws later
     * children over earlier ones, so the column overlays the map.
     */
    private void BaseContent(PaddingValues paddingValues, Composer c2, int i) {

        Composer composer1 = c2.startRestartGroup(572731790);

        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(572731790, i, -1,
                    "com.syrivel.courier.prod.common.ui.FutureWorkReminderFragment.BaseContent (FutureWorkReminderFragment.kt:145)");
        }

        Modifier.Companion companion = Modifier.Companion;
        Modifier fullScreen = b0_2.d(b0_2.h(companion, 0.0f, 1, null), 0.0f, 1, null);
        // The start-group, node-creation, measure-policy and key-hash steps that follow open the
        // Box node. They follow the standard Box layout sequence, and the end calls at the bottom
        // of the method must close them in reverse order.
        composer1.startReplaceableGroup(733328855);
        e2.b_2.a_2 alignment = e2.b_2.a;

        MeasurePolicy measurePolicy = BoxKt.rememberBoxMeasurePolicy(alignment.n(), false, composer1, 0);
        composer1.startReplaceableGroup(-1323940314);
        int keyHash = ComposablesKt.getCurrentCompositeKeyHash(composer1, 0);
        CompositionLocalMap localMap = composer1.getCurrentCompositionLocalMap();
        ComposeUiNode.Companion node = ComposeUiNode.Companion;
        Function0 constructor = node.getConstructor();
        Function3 materializer = w_2.b(fullScreen);
        // Fails fast through invalidApplier, before any node is created, if the current applier is
        // not a Compose Applier.
        if (!(composer1.getApplier() instanceof Applier)) {
            ComposablesKt.invalidApplier();
        }

        composer1.startNode();
        // On first composition a new layout node is created from the constructor; on recomposition
        // the existing node is reused.
        if (composer1.getInserting()) {
            composer1.createNode(constructor);
        } else {
            composer1.useNode();
        }

        Composer composer = a4_2.a(composer1);
        a4_2.c(composer, measurePolicy, node.getSetMeasurePolicy());
        a4_2.c(composer, localMap, node.getSetResolvedCompositionLocals());
        Function2 setKeyHash = node.getSetCompositeKeyHash();

        // The composite key hash is written into the node only on insertion or when it differs
        // from the remembered one, so it is not updated again on every recomposition.
        if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
            composer.updateRememberedValue(keyHash);
            composer.apply(keyHash, setKeyHash);
        }

        // Applies the modifier chain to the node before its children are emitted.
        materializer.invoke(v2_2.a(v2_2.b(composer1)), composer1, 0);

        composer1.startReplaceableGroup(2058660585);

        BoxScope boxScope = BoxScopeInstance.INSTANCE;

        // The map comes first so that it sits underneath. Its modifier is built with a 0.7f
        // fraction and the overlay color.
        MapUI(androidx.compose.foundation.c_2.b(
                b0_2.c(b0_2.h(companion, 0.0f, 1, null), 0.7f),
                AppColors.getOverlayColor(), null, 2, null), composer1, 70);

        // The column is placed in the box by alignment.b(), the same alignment that ReminderCardUI
        // uses for its EJO overlay.
        Modifier columnModifier = boxScope.align(companion, alignment.b());

        composer1.startReplaceableGroup(-483455358);
        MeasurePolicy measurePolicy2 = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), alignment.j(), composer1, 0);
        composer1.startReplaceableGroup(-1323940314);
        int keyHash2 = ComposablesKt.getCurrentCompositeKeyHash(composer1, 0);
        CompositionLocalMap localMap2 = composer1.getCurrentCompositionLocalMap();
        Function0 constructor2 = node.getConstructor();
        Function3 materializer2 = w_2.b(columnModifier);
        if (!(composer1.getApplier() instanceof Applier)) {
            ComposablesKt.invalidApplier();
        }
        composer1.startNode();
        if (composer1.getInserting()) {
            composer1.createNode(constructor2);
        } else {
            composer1.useNode();
        }

        Composer composer3 = a4_2.a(composer1);
        a4_2.c(composer3, measurePolicy2, node.getSetMeasurePolicy());
        a4_2.c(composer3, localMap2, node.getSetResolvedCompositionLocals());
        Function2 setKeyHash2 = node.getSetCompositeKeyHash();

        if (composer3.getInserting() || !Intrinsics.areEqual(composer3.rememberedValue(), keyHash2)) {
            composer3.updateRememberedValue(keyHash2);
            composer3.apply(keyHash2, setKeyHash2);
        }

        materializer2.invoke(v2_2.a(v2_2.b(composer1)), composer1, 0);

        composer1.startReplaceableGroup(2058660585);

        // Children are listed top to bottom. The countdown badge aligns itself inside the column
        // with alignment.i() and emits nothing when there is no text.
        TimeRemainingText(ColumnScopeInstance.INSTANCE.align(companion, alignment.i()), composer1, 64);
        // The card's background uses k2.s1_2.b.g() and a shape built from the values 6, 6, 0 and
        // 0.
        ReminderCardUI(
                androidx.compose.foundation.c_2.a(companion,
                        k2.s1_2.b.g(),
                        e1.g_2.d(
                            r3.i_2.g(6),
                            r3.i_2.g(6),
                            r3.i_2.g(0),
                            r3.i_2.g(0))), composer1, 64);
        Modifier modifiery = b0_2.h(companion, 0.0f, 1, null);
        Modifier modifierx = u.m(
                modifiery,
                r3.i_2.g(20),
                0.0f,
                r3.i_2.g(20),
                0.0f, 10, null);
        // The keep button comes last, followed by a fixed spacer of 10.
        ButtonKeep(modifierx, composer1, 70);
        Modifier modifier2 = b0_2.i(companion, r3.i_2.g(10));
        SpacerKt.Spacer(modifier2, composer1, 6);
        // Closes, innermost first, the column's content group, its node and two groups, then the
        // box's content group, its node and two groups. Every start above needs exactly one
        // matching end here, or the composer's group structure is left unbalanced.
        composer1.endReplaceableGroup();
        composer1.endNode();
        composer1.endReplaceableGroup();
        composer1.endReplaceableGroup();
        composer1.endReplaceableGroup();
        composer1.endNode();
        composer1.endReplaceableGroup();
        composer1.endReplaceableGroup();

        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }

        // endRestartGroup yields null when nothing in the body can trigger its own recomposition.
        // Otherwise the scope receives a lambda that re-runs BaseContent with the same arguments.
        ScopeUpdateScope scopeUpdateRecord = composer1.endRestartGroup();

        if (scopeUpdateRecord == null) {
            return;
        }

        // Re-invocation lambda. It ignores the flags Compose passes in and recomputes them from
        // the original i with updateChangedFlags.
        class BaseContentUpdate extends Lambda implements Function2 {

            @Override
            public Object invoke(Object p1, Object p2) {

                invoke((Composer)p1, ((Number)p2).intValue());
                return Unit.INSTANCE;
            }

            public final void invoke(Composer composer, int changedFlags) {
                BaseContent(paddingValues, composer, RecomposeScopeImplKt.updateChangedFlags(i | 1));
            }

            BaseContentUpdate() {
                super(2);
            }
        }
        scopeUpdateRecord.updateScope(new BaseContentUpdate());
    }

    /**
     * Action that confirms the reminder. A click calls viewModel.sendWithConfirmation with a
     * ResponseHandlerFunction bound to this fragment, so the outcome comes back into
     * handleResponse. The label reads the keep-run or keep-job text depending on run mode. Nothing
     * is sent when viewModel is null.
     */
    private void ButtonKeep(Modifier modifier, Composer composer, int i) {

        Composer composer2 = composer.startRestartGroup(1715160057);

        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1715160057,
                    i,
                    -1,
                    "com.syrivel.courier.prod.common.ui.FutureWorkReminderFragment.ButtonKeep"+
                            " (FutureWorkReminderFragment.kt:272)");
        }
        PaddingValues paddingValues = u.a(r3.i_2.g(15));
        RoundedCornerShape roundedCornerShape = e1.g_2.c(r3.i_2.g(5));
        long l = AppColors.getAccentColor();
        long color = AppColors.getDisabledAccentColor();
        // ButtonColors are built from the accent color and the disabled-accent color.
        ButtonColors buttonColors = j1.h_2.a.a(l, 0L, color, 0L, composer2, (j1.h_2.l << 12) | 390, 10);
        final FutureWorkReminderFragment that = this;

        // Click handler. It reads viewModel when tapped, so it uses whatever instance the fragment
        // holds at that moment.
        class ButtonKeepOnClick extends Lambda implements Function0 {

            @Override
            public Object invoke() {
                invokeButtonAction();
                return Unit.INSTANCE;
            }

            public final void invokeButtonAction() {

                FutureReminderViewModel vm = viewModel;

                if (vm != null) {
                    ResponseHandlerFunction func =
                            new ResponseHandlerFunction(that);

                    vm.sendWithConfirmation(func);
                }

            }

            ButtonKeepOnClick() {
                super(0);
            }
        }

        // Content lambda for the button row. composableLambda wraps it under a fixed key so its
        // identity stays stable across recompositions of ButtonKeep.
        class ButtonKeepContent extends Lambda implements Function3 {

            @Override
            public Object invoke(Object p1, Object p2, Object p3) {

                invoke((RowScope)p1, (Composer)p2, ((Number)p3).intValue());
                return Unit.INSTANCE;
            }

            public final void invoke(RowScope buttonScope, Composer c, int i) {

                Intrinsics.checkNotNullParameter(buttonScope, "$this$Button");

                // The label is skipped when the flag bits show no change and the composer allows
                // skipping.
                if ((i & 0x51) == 16 && c.getSkipping()) {
                    c.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-332209655, i, -1,
                                "com.syrivel.courier.prod.common.ui.FutureWorkReminderFragment.ButtonKeep." +
                                        "<anonymous> (FutureWorkReminderFragment.kt:284)");
                    }

                    FutureReminderViewModel vm = viewModel;

                    boolean isRun = vm != null && vm.isRunMode();
                    String s;

                    // Each branch opens a group with its own key, so switching between run and job
                    // mode replaces the label's slots instead of reusing the other branch's. The
                    // single endReplaceableGroup below closes whichever group was opened.
                    if (isRun) {
                        c.startReplaceableGroup(2133197600);
                        s = StringResources_androidKt.stringResource(R.string.keep_run_text, c, 0);
                    } else {
                        c.startReplaceableGroup(2133197644);
                        s = StringResources_androidKt.stringResource(R.string.keep_job_text, c, 0);
                    }

                    c.endReplaceableGroup();

                    // The label is drawn with a semibold size-18 text style.
                    p0_2.b(s,
                            null,
                            k2.s1_2.b.g(),
                            0L,
                            null,
                            null,
                            null,
                            0L,
                            null,
                            q3.j_2.h(q3.j_2.b.a()),
                            0L,
                             0,
                            false,
                            0,
                            0,
                            null,
                            UiUtilsKt.semiboldTextStyleWithDefaults(18,false,2,null),
                            c,
                            384,
                            0,
                            65018);

                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }

                }

            }

            ButtonKeepContent() {
                super(3);
            }
        }

        // Button receives the click and content lambdas together with the shape, colors and
        // padding built above.
        ButtonKt.Button(new ButtonKeepOnClick(),
                modifier,
                false,
                null,
                null,
                roundedCornerShape,
                null,
                buttonColors,
                paddingValues,
                ComposableLambdaKt.composableLambda(composer2,
                        -332209655,
                        true,
                        new ButtonKeepContent()), composer2,
                (i << 3 & 0x70) | 0x36000000, 92);

        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }

        ScopeUpdateScope endRestartGroup = composer2.endRestartGroup();

        if (endRestartGroup == null) {
            return;
        }

        final Modifier modifier2 = modifier;

        class ButtonKeepUpdate extends Lambda implements Function2 {

            @Override
            public Object invoke(Object p1, Object p2) {

                invoke((Composer)p1, ((Number)p2).intValue());
                return Unit.INSTANCE;
            }

            public final void invoke(Composer composer, int changedFlags) {

                that.ButtonKeep(modifier2,
                        composer,
                        RecomposeScopeImplKt.updateChangedFlags(i | 1));

            }

            ButtonKeepUpdate() {
                super(2);
            }
        }
        endRestartGroup.updateScope(new ButtonKeepUpdate());

    }

    /**
     * Draws the job card from the reminder model's job StateFlow. Before drawing, it sets the
     * card's time details to the today label and marks them not ready, changing that object on
     * every composition. With no card yet nothing is drawn, but the collected state still makes
     * the card appear once the flow emits one.
     */
    private void JobCardDetails(Modifier modifier, Composer c1, int i) {

        Composer composer = c1.startRestartGroup(-2134303177);

        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-2134303177,
                    i,
                    -1,
                "com.syrivel.courier.prod.common.ui.FutureWorkReminderFragment.JobCardDetails" +
                          " (FutureWorkReminderFragment.kt:180)");
        }

        FutureReminderViewModel vm = viewModel;
        StateFlow<DataCard> jobCardFlow = vm != null ? vm.getJobStateFlow() : null;

        composer.startReplaceableGroup(1200526209);
        // collectAsState sits inside its own replaceable group, so the slot layout stays the same
        // whether or not the flow exists. With no flow the state is null and no card is drawn.
        State<DataCard> cardState = jobCardFlow == null ? null : SnapshotStateKt.collectAsState(jobCardFlow, null, composer, 8, 1);
        composer.endReplaceableGroup();

        TimeDetailsModel td = null;
        // Any null link in the chain, from missing state to missing card data, leaves td null and
        // skips the change below.
        DataCard dc = cardState != null ? (DataCard)cardState.getValue() : null;
        FindJobsCardData cd = dc != null ? dc.getData() : null;

        if (cd != null) {
            td = cd.getTimeDetails();
        }

        composer.startReplaceableGroup(1200526282);

        // Sets the due label to the localized today string and sets ready to false on the
        // TimeDetailsModel held by the card, before JobCardUI reads it.
        if (td != null) {

            td.setDueLabel(StringResources_androidKt.stringResource(R.string.today_text, composer, 0));
            td.setReady(false);

        }

        composer.endReplaceableGroup();

        DataCard dc2 = cardState != null ? (DataCard)cardState.getValue() : null;

        // The card value is read again, and the column and card are emitted only when a card
        // exists.
        if (dc2 != null) {

            Modifier paddings = u.i(Modifier.Companion, r3.i_2.g(20));
            composer.startReplaceableGroup(-483455358);

            MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), e2.b_2.a.j(), composer, 0);

            composer.startReplaceableGroup(-1323940314);
            int keyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            ComposeUiNode.Companion node = ComposeUiNode.Companion;
            Function0 constructor = node.getConstructor();

            Function3 materializer = w_2.b(paddings);

            if (!(composer.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
            }

            composer.startNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }

            Composer composer3 = a4_2.a(composer);
            a4_2.c(composer3, measurePolicy, node.getSetMeasurePolicy());
            a4_2.c(composer3, localMap, node.getSetResolvedCompositionLocals());

            Function2 setKeyHash = node.getSetCompositeKeyHash();

            if (composer3.getInserting() || !Intrinsics.areEqual(composer3.rememberedValue(), keyHash)) {

                composer3.updateRememberedValue(keyHash);
                composer3.apply(keyHash, setKeyHash);

            }

            materializer.invoke(v2_2.a(v2_2.b(composer)), composer, 0);

            composer.startReplaceableGroup(2058660585);

            // Passing this as JobDetailActions routes the card's actions to this fragment's
            // overrides, such as showMessage and showTypeDialog.
            FindJobUi.JobCardUI(modifier, dc2, true, this, false, composer, (i & 14) | 0x7180, 0);
            composer.endReplaceableGroup();
            composer.endNode();
            composer.endReplaceableGroup();
            composer.endReplaceableGroup();

        }

        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }

        ScopeUpdateScope record = composer.endRestartGroup();

        if (record == null) {
            return;
        }

        final FutureWorkReminderFragment that = this;
        final Modifier modifier2 = modifier;

        class JobCardDetailsUpdate extends Lambda implements Function2 {

            @Override
            public Object invoke(Object p1, Object p2) {

                invoke((Composer)p1, ((Number)p2).intValue());
                return Unit.INSTANCE;
            }

            public final void invoke(Composer composer, int changedFlags) {

                that.JobCardDetails(modifier2, composer, RecomposeScopeImplKt.updateChangedFlags(i | 1));
            }

            JobCardDetailsUpdate() {
                super(2);
            }
        }
        record.updateScope(new JobCardDetailsUpdate());
    }

    /**
     * Chooses the map by mode. Job mode reads the job card's status info and draws a
     * single-delivery map. Run mode reads the selected run's marker and polyline data, plus its
     * highlighted flag, and draws a multiple-delivery map. Either map is called with null data
     * until the details arrive.
     */
    private void MapUI(Modifier modifier, Composer composer, int i) {

        Composer composer2 = composer.startRestartGroup(-1450222346);

        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1450222346,
                    i,
                    -1,
                "com.syrivel.courier.prod.common.ui.FutureWorkReminderFragment.MapUI (FutureWorkReminderFragment.kt:213)");
        }

        FutureReminderViewModel vm = this.viewModel;
        boolean isJob = vm != null && !vm.isRunMode();
        MapData mapData = null;

        if (isJob) {

            // The two branches use different group keys, so toggling mode swaps the map's slots as
            // a whole.
            composer2.startReplaceableGroup(-1641435733);

            FutureReminderViewModel vm2 = this.viewModel;
            StateFlow<DataCard> jobCardFlow = vm2 != null ? vm2.getJobStateFlow() : null;

            composer2.startReplaceableGroup(-1641435675);
            State<DataCard> cardState = jobCardFlow == null ? null : SnapshotStateKt.collectAsState(jobCardFlow, null, composer2, 8, 1);

            composer2.endReplaceableGroup();

            // The map data stays null until both the job card and its status info exist.
            DataCard dc = cardState != null ? (DataCard)cardState.getValue() : null;
            FindJobsCardData cd = dc != null ? dc.getData() : null;

            if (cd != null) {
                mapData = cd.getStatusInfo();
            }

            ReminderCommonUiKt.MapScreenForSingleDelivery(modifier, mapData, composer2, i & 14 | 64);
            composer2.endReplaceableGroup();

        } else {

            // Run mode, which is also used when viewModel is null.
            composer2.startReplaceableGroup(-1641435511);
            JobsViewModel vm3 = this.reminderViewModel;
            StateFlow<RunDetailsUiModel> runDetailFlow = vm3 != null ? vm3.getSelectedJobFlow() : null;

            composer2.startReplaceableGroup(-1641435455);

            State<RunDetailsUiModel> runDetailsUiModelState = runDetailFlow == null ? null : SnapshotStateKt.collectAsState(runDetailFlow, null, composer2, 8, 1);

            composer2.endReplaceableGroup();

            RunDetailsUiModel runDetailsUiModel = runDetailsUiModelState != null ? (RunDetailsUiModel)runDetailsUiModelState.getValue() : null;

            MarkerPolylineData mapData2 = runDetailsUiModel != null ? runDetailsUiModel.getMapData() : null;
            // The highlight is false whenever the state or its value is null; otherwise it is the
            // run's own isHighlighted flag.
            boolean isHighlighted = runDetailsUiModelState != null && (runDetailsUiModel = (RunDetailsUiModel)runDetailsUiModelState.getValue()) != null ? runDetailsUiModel.isHighlighted() : false;

            ReminderCommonUiKt.MapScreenForMultipleDelivery(modifier, mapData2, isHighlighted, composer2, i & 14 | 64);
            composer2.endReplaceableGroup();

        }

        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }

        ScopeUpdateScope record = composer2.endRestartGroup();

        if (record == null) {
            return;
        }

        class MapUIUpdate extends Lambda implements Function2 {

            MapUIUpdate() {
                super(2);
            }

            @Override
            public Object invoke(Object p1, Object p2) {

                invoke((Composer)p1, ((Number)p2).intValue());
                return Unit.INSTANCE;
            }

            public final void invoke(Composer c1, int changedFlags) {
                MapUI(modifier, c1, RecomposeScopeImplKt.updateChangedFlags(i | 1));
            }

        }

        record.updateScope(new MapUIUpdate());
    }

    /**
     * Reminder card area: a Box holding the job or run card and, when the EJO state has a value,
     * an EJOView drawn over it. The EJO state comes from the inherited getViewModelForJob. Tapping
     * an EJO entry goes through openEjoModel.
     */
    private void ReminderCardUI(Modifier modifier, Composer composer, int i) {

        Composer c = composer.startRestartGroup(-236155176);

        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-236155176,
                    i,
                    -1,
            "com.syrivel.courier.prod.common.ui.FutureWorkReminderFragment.ReminderCardUI" +
                            " (FutureWorkReminderFragment.kt:247)");
        }

        // Collected without a null check, unlike the other flows in this class.
        State ejoModel = SnapshotStateKt.collectAsState(this.getViewModelForJob(), null, c, 8, 1);

        e2.b_2.a_2 alignment = e2.b_2.a;
        e2.b_2 centerAlign = alignment.b();
        int i2 = i & 14;
        int i3 = i2 | 48;

        c.startReplaceableGroup(733328855);
        // Derived flags for the box measure policy. For example, with i = 64 from BaseContent: i2
        // = 0, i3 = 48 and i4 = 6, so (i4 & 112) | (i4 & 14) gives the policy 6.
        int i4 = i3 >> 3;

        MeasurePolicy mPolicy =
                BoxKt.rememberBoxMeasurePolicy(centerAlign, false, c, (i4 & 112) | (i4 & 14));

        c.startReplaceableGroup(-1323940314);
        int keyHash = ComposablesKt.getCurrentCompositeKeyHash(c, 0);
        CompositionLocalMap localMap = c.getCurrentCompositionLocalMap();
        ComposeUiNode.Companion node = ComposeUiNode.Companion;
        Function0 constructor = node.getConstructor();
        Function3 materializer = w_2.b(modifier);

        // Works out to 6 for any i. The expression i3 << 3 & 112 keeps only bits 4 to 6, and
        // shifting those left by 9 moves them outside 7168, leaving 0 | 6. The materializer then
        // receives (6 >> 3) & 112 = 0.
        int i5 = ((i3 << 3 & 112) << 9 & 7168) | 6;

        if (!(c.getApplier() instanceof Applier)) {
            ComposablesKt.invalidApplier();
        }

        c.startNode();
        if (c.getInserting()) {
            c.createNode(constructor);
        } else {
            c.useNode();
        }

        Composer composer2 = a4_2.a(c);
        a4_2.c(composer2, mPolicy, node.getSetMeasurePolicy());
        a4_2.c(composer2, localMap, node.getSetResolvedCompositionLocals());

        Function2 setKeyHash = node.getSetCompositeKeyHash();

        if (composer2.getInserting() || !Intrinsics.areEqual(composer2.rememberedValue(), keyHash)) {

            composer2.updateRememberedValue(keyHash);
            composer2.apply(keyHash, setKeyHash);

        }

        materializer.invoke(v2_2.a(v2_2.b(c)), c, (i5 >> 3) & 112);

        c.startReplaceableGroup(2058660585);

        BoxScope boxScope = BoxScopeInstance.INSTANCE;

        FutureReminderViewModel vm = this.viewModel;
        boolean isJob = vm != null && !vm.isRunMode();

        // Job mode needs a non-null model that is not in run mode; otherwise the run card is
        // shown. Separate group keys keep the two cards' slots apart.
        if (isJob) {
            c.startReplaceableGroup(-1962515761);
            JobCardDetails(modifier, c, i2 | 64);
            c.endReplaceableGroup();
        } else {
            c.startReplaceableGroup(-1962515699);
            RunCardDetails(modifier, c, i2 | 64);
            c.endReplaceableGroup();
        }

        EJOModel model3 = (EJOModel) ejoModel.getValue();

        c.startReplaceableGroup(-201309483);

        // The EJO overlay is emitted only when a value exists. It is wrapped in a group of its
        // own, so its presence or absence does not shift the slots that follow.
        if (model3 != null) {

            Modifier modo = u.m(boxScope.align(Modifier.Companion, alignment.b()),
                    0.0f,
                    0.0f,
                    0.0f,
                    r3.i_2.g(70),
                    7, null);

            final FutureWorkReminderFragment fragRef = this;

            // A selection goes through openEjoModel with this fragment captured.
            FindJobUi.EJOView(modo, model3, selected -> openEjoModel(fragRef, selected), c, 576);
        }

        // Ends the EJO group, then the box's content group, its node and its two layout groups,
        // matching the starts above in reverse order.
        c.endReplaceableGroup();
        c.endReplaceableGroup();
        c.endNode();
        c.endReplaceableGroup();
        c.endReplaceableGroup();

        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }

        ScopeUpdateScope scope = c.endRestartGroup();

        if (scope == null) {
            return;
        }

        final FutureWorkReminderFragment that = this;
        final Modifier mo = modifier;

        class ReminderCardUIUpdate extends Lambda implements Function2 {

            ReminderCardUIUpdate() {
               super(2);
           }

            @Override
            public Object invoke(Object p1, Object p2) {

                invoke((Composer)p1, ((Number)p2).intValue());
                return Unit.INSTANCE;
            }

            public final void invoke(Composer c, int changedFlags) {
                that.ReminderCardUI(mo, c, RecomposeScopeImplKt.updateChangedFlags(i | 1));
            }

        }

        scope.updateScope(new ReminderCardUIUpdate());
    }

    /**
     * Forwards an EJO selection to the host when the host is a CourierBaseActivity. Any other
     * host, or a detached fragment whose getActivity is null, ignores the tap.
     */
    private static void openEjoModel(FutureWorkReminderFragment fragment, EJOModel model) {

        FragmentActivity activity = fragment.getActivity();
        CourierBaseActivity baseActivity;
        if (activity instanceof CourierBaseActivity) {
            baseActivity = (CourierBaseActivity) activity;
        } else {
            baseActivity = null;
        }
        if (baseActivity != null) {
            CourierBaseActivity.onEjoModelSelected(baseActivity, model, null, 2, null);
        }
    }

    /**
     * Root of the composition. It passes the caller's modifier, a top-bar lambda that draws
     * ToolBarContent and a body lambda that draws BaseContent to j1.j1_2.b. Both lambdas are
     * created with composableLambda under fixed keys, so their identity stays stable across
     * recompositions of this method.
     */
    private void ReminderContent(Modifier modifier, Composer composer, int i) {

        Composer composer2 = composer.startRestartGroup(961700909);

        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(961700909,
                    i,
                    -1,
            "com.syrivel.courier.prod.common.ui.FutureWorkReminderFragment.ReminderContent (FutureWorkReminderFragment.kt:129)");
        }

        final FutureWorkReminderFragment what = this;
        class ReminderTopBarContent extends Lambda implements Function2 {

            @Override
            public Object invoke(Object p1, Object p2) {

                invoke((Composer)p1, ((Number)p2).intValue());
                return Unit.INSTANCE;
            }

            public final void invoke(Composer p1, int p2) {

                // Skipped when the flags show nothing changed and the composer allows skipping.
                if ((p2 & 0xb) == 2 && p1.getSkipping()) {
                    p1.skipToGroupEnd();
                } else {

                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1593797454,
                                p2,
                                -1,
                                "com.syrivel.courier.prod.common.ui.FutureWorkReminderFragment."+
                                      "ReminderContent.<anonymous> (FutureWorkReminderFragment.kt:132)");
                    }

                    Modifier mods = b0_2.h(Modifier.Companion, 0.0f, 1, null);
                    // The toolbar is drawn over a modifier carrying the background color.
                    what.ToolBarContent(
                            androidx.compose.foundation.c_2.b(mods, AppColors.getBackgroundColor(), null, 2, null),
                            p1,
                            70);

                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }

            }

            ReminderTopBarContent() {
                super(2);
            }

        }

        ComposableLambda topBar2 =
                ComposableLambdaKt.composableLambda(
                    composer2,
                    -1593797454,
                    true, new ReminderTopBarContent());

        class ReminderBodyContent extends Lambda implements Function3 {

            @Override
            public Object invoke(Object p1, Object p2, Object p3) {

                invoke((PaddingValues)p1, (Composer)p2, ((Number)p3).intValue());
                return Unit.INSTANCE;
            }

            public final void invoke(PaddingValues p1, Composer p2, int p3) {

                Intrinsics.checkNotNullParameter(p1, "it");

                // When the caller has not said whether p1 changed (p3 & 14 is 0), the lambda asks
                // the composer. It adds 4 if the padding values differ from last time and 2 if
                // they are equal. For example, p3 = 0 with unchanged padding becomes 2.
                if ((p3 & 14) == 0) {
                    p3 = p3 | (p2.changed(p1) ? 4 : 2);
                }

                // Skipped only when the masked flags equal 18 and the composer allows skipping;
                // otherwise BaseContent is drawn with the received padding values.
                if ((p3 & 91) == 18 && p2.getSkipping()) {
                    p2.skipToGroupEnd();
                } else {

                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1527405717,
                                p3,
                                -1,
                                "com.syrivel.courier.prod.common.ui.FutureWorkReminderFragment." +
                                        "ReminderContent.<anonymous> (FutureWorkReminderFragment.kt:139)");
                    }

                    what.BaseContent(p1, p2, (p3 & 14) | 64);

                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
            }

            ReminderBodyContent() {
                super(3);
            }
        }

        ComposableLambda bodyContent =
                ComposableLambdaKt.composableLambda(
                        composer2,-1527405717,
                        true,
                        new ReminderBodyContent());

        Composer composer3 = composer2;
        // Only the modifier, the top bar and the body are supplied; the other arguments are null,
        // zero or false.
        j1.j1_2.b(modifier,
                null,
                topBar2,
                null,
                null,
                null,
         0,
                false,
                null,
                false,
                null,
                0.0f,
                0L,
                0L,
                0L,
                0L,
                0L,
                bodyContent, composer3, (i & 14) | 384, 12582912, 131066);

        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }

        ScopeUpdateScope scope = composer3.endRestartGroup();

        if (scope == null) {
            return;
        }

        final FutureWorkReminderFragment that = this;
        final Modifier mot = modifier;

        class ReminderContentUpdate extends Lambda implements Function2 {

            ReminderContentUpdate() {
                super(2);
            }

            @Override
            public Object invoke(Object p1, Object p2) {

                invoke((Composer)p1, ((Number)p2).intValue());
                return Unit.INSTANCE;
            }

            public final void invoke(Composer composer, int changedFlags) {
                that.ReminderContent(mot, composer, RecomposeScopeImplKt.updateChangedFlags(i | 1));
            }

        }

        scope.updateScope(new ReminderContentUpdate());
    }

    /**
     * Draws the run card from JobsViewModel's selected-run flow. Each non-null run is also copied
     * into the reminder model with setRun during composition, so the reminder model holds the most
     * recently shown run. Nothing is drawn until the flow has a value.
     */
    private void RunCardDetails(Modifier modifier, Composer composer, int i) {

        Composer composer2 = composer.startRestartGroup(-1485781847);

        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1485781847,
                    i,
                    -1,
            "com.syrivel.courier.prod.common.ui.FutureWorkReminderFragment.RunCardDetails (FutureWorkReminderFragment.kt:199)");
        }

        JobsViewModel vm = this.reminderViewModel;
        RunDetailsUiModel model = null;
        StateFlow<RunDetailsUiModel> runDetailFlow = vm != null ? vm.getSelectedJobFlow() : null;

        composer2.startReplaceableGroup(-1883181101);
        // Kept in its own group, as in JobCardDetails, so a missing flow does not change the slot
        // layout.
        State<RunDetailsUiModel> runState = runDetailFlow == null ? null : SnapshotStateKt.collectAsState(runDetailFlow, null, composer2, 8, 1);
        composer2.endReplaceableGroup();

        if (runState != null) {
            model = (RunDetailsUiModel) runState.getValue();
        }

        if (model != null) {

            FutureReminderViewModel vm2 = viewModel;

            if (vm2 != null) {
                // Because setRun is called during composition, it repeats on every recomposition
                // of this card, not only when the run changes.
                vm2.setRun(model);
            }

            Modifier mPadding = u.i(Modifier.Companion, r3.i_2.g(20));

            composer2.startReplaceableGroup(-483455358);

            MeasurePolicy colPolicy =
                    ColumnKt.columnMeasurePolicy(
                            Arrangement.INSTANCE.getTop(),
                            e2.b_2.a.j(),
                            composer2,
                            0);

            composer2.startReplaceableGroup(-1323940314);
            int hashInt = ComposablesKt.getCurrentCompositeKeyHash(composer2, 0);
            CompositionLocalMap localMap = composer2.getCurrentCompositionLocalMap();
            ComposeUiNode.Companion node = ComposeUiNode.Companion;
            Function0 constructor = node.getConstructor();

            Function3 funcy = w_2.b(mPadding);

            if (!(composer2.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
            }

            composer2.startNode();

            if (composer2.getInserting()) {
                composer2.createNode(constructor);
            } else {
                composer2.useNode();
            }

            Composer composer9 = a4_2.a(composer2);
            a4_2.c(composer9, colPolicy, node.getSetMeasurePolicy());
            a4_2.c(composer9, localMap, node.getSetResolvedCompositionLocals());

            Function2 setKeyHash = node.getSetCompositeKeyHash();

            if (composer9.getInserting() || !Intrinsics.areEqual(composer9.rememberedValue(), hashInt)) {

                composer9.updateRememberedValue(hashInt);
                composer9.apply(hashInt, setKeyHash);

            }

            funcy.invoke(v2_2.a(v2_2.b(composer2)), composer2, 0);

            composer2.startReplaceableGroup(2058660585);

            // runState is non-null here, because model was read from it and model is non-null. The
            // value is read from the state again rather than reusing model.
            FindJobUi.RunDetailUI(modifier, (RunDetailsUiModel) runState.getValue(), this, composer2, (i & 14) | 576);
            composer2.endReplaceableGroup();
            composer2.endNode();
            composer2.endReplaceableGroup();
            composer2.endReplaceableGroup();
        }

        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }

        ScopeUpdateScope scope = composer2.endRestartGroup();

        if (scope == null) {
            return;
        }

        final FutureWorkReminderFragment fx = this;
        final Modifier moc = modifier;

        class RunCardDetailsUpdate extends Lambda implements Function2 {

            RunCardDetailsUpdate() {
                super(2);
            }

            @Override
            public Object invoke(Object p1, Object p2) {

                invoke((Composer)p1, ((Number)p2).intValue());
                return Unit.INSTANCE;
            }

            public final void invoke(Composer composer, int changedFlags) {
                fx.RunCardDetails(moc,composer, RecomposeScopeImplKt.updateChangedFlags(i | 1));
            }

        }

        scope.updateScope(new RunCardDetailsUpdate());
    }

    /**
     * Countdown badge. It collects the reminder model's countdown text and, only when that text is
     * non-empty, draws it as semibold size-15 text over a background built from the accent color.
     */
    private void TimeRemainingText(Modifier modifier, Composer composer, int i) {
        Composer composer2 = composer.startRestartGroup(2051775868);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(
                    2051775868,
                    i, -1,
            "com.syrivel.courier.prod.common.ui.FutureWorkReminderFragment.TimeRemainingText" +
                                " (FutureWorkReminderFragment.kt:229)");
        }
        FutureReminderViewModel vm = viewModel;
        StateFlow<String> jobCardFlow = vm != null ? vm.getCountdownTextFlow() : null;
        composer2.startReplaceableGroup(-434500139);
        State<String> countdownText = jobCardFlow == null ? null : SnapshotStateKt.collectAsState(jobCardFlow, null, composer2, 8, 1);
        composer2.endReplaceableGroup();

        // The debug log under the tag StartTime runs on every composition of the badge, so it
        // fires each time the countdown text changes.
        Log.d("StartTime", "StartTime Reminder map UI - time " + (countdownText != null ? (String)countdownText.getValue() : null));

        CharSequence cs = countdownText != null ? (String)countdownText.getValue() : null;

        int i2 = 1;

        // Inverted check: null or "" gives 1 and hides the badge, while any non-empty text such as
        // "abc" gives 0 and shows it.
        if ((((cs != null) && (cs.length() != 0)) ? 0 : i2) == 0) {

            Modifier m =
                    u.m(
                    modifier,
                    0.0f,
                    0.0f,
                    r3.i_2.g(20),
                    r3.i_2.g(20), 3, null);

            long color = AppColors.getAccentColor();

            Modifier m2 =
                    androidx.compose.foundation.c_2.a(
                    m,
                    color,
                    e1.g_2.c(r3.i_2.g(4)));

            Modifier n =
                    u.l(
                        m2,
                        r3.i_2.g(7),
                        r3.i_2.g(4),
                        r3.i_2.g(7),
                        r3.i_2.g(4));

            String val = countdownText != null ? (String)countdownText.getValue() : null;

            if (val == null) {
                val = "";
            }

            String who = val;

            int x = 15;
            TextStyle options =
                    UiUtilsKt.semiboldTextStyleWithDefaults(x, false, 2, null);

            p0_2.b(who, n, k2.s1_2.b.g(), 0L, null,
                    null, null, 0L, null,
                    null,   0L,  0,
                    false,   0,   0,
                    null,  options,  composer2,
                    384,    0,   65528);

        }

        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }

        ScopeUpdateScope endRestartGroup = composer2.endRestartGroup();
        if (endRestartGroup == null) {
            return;
        }

        final FutureWorkReminderFragment ref = this;
        final Modifier modifier2 = modifier;

        class TimeRemainingUpdate extends Lambda implements Function2 {

            TimeRemainingUpdate() {

                super(2);
            }

            @Override public Object invoke(Object p1, Object p2) {
                invoke((Composer)p1, ((Number)p2).intValue());
                return Unit.INSTANCE;
            }

            public final void invoke(Composer composer, int changedFlags) {
                ref.TimeRemainingText(modifier2, composer, RecomposeScopeImplKt.updateChangedFlags(i | 1));
            }

        }

        endRestartGroup.updateScope(new TimeRemainingUpdate());
    }

    /**
     * Top bar: a Box with the reminder title on one side and the unassign label on the other. The
     * label becomes clickable through UnassignClickAction, which receives the collected
     * support-result State and reads it only when tapped, so the latest value is used. When the
     * reminder model or its flow is null, the State is null and a tap does nothing.
     */
    private void ToolBarContent(Modifier modifier, Composer composer, int i) {
        Composer c = composer.startRestartGroup(-1031097664);

        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(
                    -1031097664,
                    i,
                    -1,
            "com.syrivel.courier.prod.common.ui.FutureWorkReminderFragment.ToolBarContent"+
                    " (FutureWorkReminderFragment.kt:304)");
        }

        FutureReminderViewModel vm = this.viewModel;
        StateFlow<ContactSupportDialog> f1 = vm != null ? vm.getResultStateFlow() : null;

        c.startReplaceableGroup(-1655600566);

        State<ContactSupportDialog> resultText = f1 == null ? null : SnapshotStateKt.collectAsState(f1, null, c, 8, 1);

        c.endReplaceableGroup();

        Modifier m = androidx.compose.foundation.c_2.b(modifier, AppColors.getBackgroundColor(), null, 2, null);

        Modifier mp =
                u.l(
                    m, r3.i_2.g(20),
                    r3.i_2.g(17),
                    r3.i_2.g(20),
                    r3.i_2.g(17));

        c.startReplaceableGroup(733328855);
        e2.b_2.a_2 alignment = e2.b_2.a;

        MeasurePolicy mp2 = BoxKt.rememberBoxMeasurePolicy(alignment.n(), false, c, 0);

        c.startReplaceableGroup(-1323940314);
        int keyHash = ComposablesKt.getCurrentCompositeKeyHash(c, 0);
        CompositionLocalMap localMap = c.getCurrentCompositionLocalMap();
        ComposeUiNode.Companion node = ComposeUiNode.Companion;
        Function0 constructor = node.getConstructor();

        Function3 ta2 = w_2.b(mp);

        if (!(c.getApplier() instanceof Applier)) {
            ComposablesKt.invalidApplier();
        }

        c.startNode();

        if (c.getInserting()) {
            c.createNode(constructor);
        } else {
            c.useNode();
        }

        Composer cp = a4_2.a(c);

        a4_2.c(cp, mp2, node.getSetMeasurePolicy());
        a4_2.c(cp, localMap, node.getSetResolvedCompositionLocals());

        Function2 tw = node.getSetCompositeKeyHash();

        if (cp.getInserting() || !Intrinsics.areEqual(cp.rememberedValue(), keyHash)) {

            cp.updateRememberedValue(keyHash);
            cp.apply(keyHash, tw);

        }

        ta2.invoke(v2_2.a(v2_2.b(c)), c, 0);

        c.startReplaceableGroup(2058660585);

        BoxScope b = BoxScopeInstance.INSTANCE;
        Modifier.Companion companion = Modifier.Companion;

        // The title is aligned with alignment.d(); the unassign label below it uses alignment.e().
        Modifier mm = b.align(companion, alignment.d());

        String resourceText = StringResources_androidKt.stringResource(R.string.reminder_text, c, 0);

        TextStyle options =
                UiUtilsKt.semiboldTextStyleWithDefaults(19, false, 2, null);

        long col = k2.s1_2.b.g();

        p0_2.b(resourceText, mm, col, 0L,
                null, null, null, 0L,
                null, null, 0L, 0, false,
                0, 0, null, options, c, 384, 0, 65528);

        Modifier mm2 = androidx.compose.foundation.f_2.e(b.align(companion, alignment.e()), false, null, null,
                new UnassignClickAction(resultText, this), 7, null);

        String str = StringResources_androidKt.stringResource(R.string.unassign_text, c, 0);

        TextStyle options2 =
                UiUtilsKt.regularTextStyleWithDefaults(17, false, 2, null);

        p0_2.b(str, mm2, AppColors.getActionTextColor(), 0L,
                null, null, null, 0L,
                null, null, 0L, 0, false,
                0, 0, null, options2, c, 384, 0, 65528);

        c.endReplaceableGroup();

        c.endNode();

        c.endReplaceableGroup();
        c.endReplaceableGroup();

        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }

        ScopeUpdateScope hh = c.endRestartGroup();

        if (hh == null) {
            return;
        }

        final FutureWorkReminderFragment that = this;

        class ToolBarContentUpdate extends Lambda implements Function2 {

            ToolBarContentUpdate() {
                super(2);
            }

            @Override
            public Object invoke(Object p1, Object p2) {

                invoke((Composer)p1, ((Number)p2).intValue());
                return Unit.INSTANCE;
            }

            public final void invoke(Composer composer, int changedFlags) {
                that.ToolBarContent(modifier, composer, RecomposeScopeImplKt.updateChangedFlags(i | 1));
            }

        }

        hh.updateScope(new ToolBarContentUpdate());
    }

    /**
     * After the inherited handling, every message is shown as a snackbar and the reminder closes
     * one second later through finishAfterDelay. checkNotNullParameter rejects a null message.
     */
    @Override
    public void showMessage(String value) {
        Intrinsics.checkNotNullParameter(value, "message");

        super.showMessage(value);

        this.showSnackbar(value);
        finishAfterDelay();

    }

    /**
     * Shows a CommonDeliveryFeaturePopup for the badge type on the parent fragment manager, under
     * an empty tag.
     */
    @Override
    public void showTypeDialog(BadgeType type, boolean bypass, String message) {

        Intrinsics.checkNotNullParameter(type, "type");

        CommonDeliveryFeaturePopup popup = new CommonDeliveryFeaturePopup(type,
                false,  null, 4, null);
        popup.show(getParentFragmentManager(), "");

    }

    /**
     * Sets up state before any UI exists. It gets the reminder model from the activity's default
     * provider, then JobsViewModel through its factory built on the application instance, then
     * registers the LiveData observers. Only then does it create a ComposeView whose content
     * starts at ReminderContent. The composables read both fields while composing, so the fields
     * are assigned before the first composition.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        Intrinsics.checkNotNullParameter(inflater, "inflater");

        FragmentActivity activity2 = requireActivity();
        Intrinsics.checkNotNullExpressionValue(activity2, "requireActivity()");

        // Scoping to the activity means both models outlive this fragment's view and are shared
        // with anything else that uses the same activity provider.
        ViewModelProvider provider = new ViewModelProvider(activity2);
        viewModel = (FutureReminderViewModel) provider.get(FutureReminderViewModel.class);

        FragmentActivity activity = requireActivity();
        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");

        JobsViewModel.ViewModelFactory factory = JobsViewModel.FACTORY;

        // checkNotNullExpressionValue throws if the application's instance field is still null.
        SherpaApplication app = SherpaApplication.instance;
        Intrinsics.checkNotNullExpressionValue(app, "myApplication");

        ViewModelProvider.Factory factory2 = factory.createViewModelFactory(app);

        ViewModelProvider pro = new ViewModelProvider(activity, factory2);
        this.reminderViewModel = (JobsViewModel)pro.get(JobsViewModel.class);

        observeViewModel();

        Context context = requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");

        // The ComposeView is created with the default attributes. Its content lambda is built once
        // with composableLambdaInstance under a fixed key.
        ComposeView composeView = new ComposeView(context, null, 0, 6, null);

        class OnCreateViewContent extends Lambda implements Function2 {

            @Override
            public Object invoke(Object p1, Object p2) {

                invoke((Composer)p1, ((Number)p2).intValue());
                return Unit.INSTANCE;
            }

            public final void invoke(Composer composer, int i) {

                // The root lambda is skipped when the flags show no change and the composer allows
                // skipping.
                if ((i & 0xb) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {

                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1440394951,
                                i,
                                -1,
                                "com.syrivel.courier.prod.common.ui.FutureWorkReminderFragment.onCreateView"+
                                        ".<anonymous>.<anonymous> (FutureWorkReminderFragment.kt:69)");
                    }

                    Modifier modifier = b0_2.d(
                            b0_2.h(Modifier.Companion, 0.0f, 1, null), 0.0f, 1, null);

                    // ReminderContent is the only child of the root, and its modifier is built
                    // with the same b0_2 calls that BaseContent uses for its box.
                    ReminderContent(modifier, composer, 70);

                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }

                }

            }

            OnCreateViewContent() {
                super(2);
            }
        }

        ComposableLambda composableLambda =
                ComposableLambdaKt.composableLambdaInstance(
                   -1440394951,
                    true,
                        new OnCreateViewContent());

        composeView.setContent(composableLambda);

        return composeView;
    }

    @Override
    public void onStop() {
        removeObservers();
        super.onStop();
    }

    /**
     * Starts the location poll once the view exists. When the poll succeeds, it fetches the
     * details that the composition set up in onCreateView then displays.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        checkTimerAndFinish();

    }

    /**
     * True when LocationUtils accepts the location currently stored in CourierSession; nothing
     * else is checked.
     */
    private boolean isTimerExpired() {
        return LocationUtils.INSTANCE.isValidLocation(CourierSession.getInstance().location);
    }

    /**
     * The four JobDetailActions methods below call the interface's default implementations with
     * this fragment as receiver. Support actions, card options, progress and card info therefore
     * keep that default behavior.
     */
    @Override
    public void handleSupportAction(SupportAction action) {
        JobDetailActions.DefaultImpls.handleSupportAction(this, action);
    }

    @Override
    public void showJobCardOptions(DataCard card, View.OnClickListener listener) {
        JobDetailActions.DefaultImpls.showJobCardOptions(this, card, listener);
    }

    @Override
    public void setProgressVisible(boolean visible) {
        JobDetailActions.DefaultImpls.setProgressVisible(this, visible);
    }

    @Override
    public void showJobCardInfo(DataCard card, View.OnClickListener listener) {
        JobDetailActions.DefaultImpls.showJobCardInfo(this, card, listener);
    }

}
