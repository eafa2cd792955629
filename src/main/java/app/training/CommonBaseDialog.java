/*
 * Full-screen, non-cancelable dialog fragment that renders its UI with Compose and shows a job
 * card whenever the realtime client publishes an EJOModel. onCreateView hosts DialogRootUI in a
 * ComposeView. DialogRootUI lays out a backdrop, a close image and ExclusiveJobContent, which
 * draws the overridable ShowDialogContent and, while jobState holds a job, the card. onStart
 * configures the window and starts observing the client's LiveData, copying each value into
 * jobState, and onStop removes that observer. Tapping the card opens the detail screen and
 * dismisses the dialog, while tapping the close image calls onCloseRequested.
 */
package app.training;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.platform.ComposeView;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.syrivel.courier.prod.R;
import com.syrivel.courier.prod.common.CourierBaseActivity;
import com.syrivel.courier.prod.common.model.EJOModel;
import com.syrivel.courier.prod.common.ui.EJODetailActivity;

import composable.ComposableLambdas;

import compose.Alignment;
import compose.Modifier;

import app.config.CourierSession;
import app.config.RealtimeClient;

import core.Unit;

import findjobs.ui.FindJobUi;

import flow.MutableStateFlow;
import flow.MutableStateFlowFactory;

import functions.ThreeArgFunction;
import functions.TwoArgFunction;
import functions.ZeroArgFunction;

import graphics.BrushCatalog;

import image.ImageComposable;

import interaction.InteractionSourceProvider;

import jvm.Intrinsics;

import layout.ContentScale;
import app.measure.LayoutModifierHelper;
import app.measure.MeasurePolicy;

import node.LayoutNodeCompanion;

import resources.PainterResources;

import runtime.ApplierNodeMarker;
import runtime.Composer;
import runtime.ComposerHelper;
import runtime.ComposerTracing;
import runtime.ComposerUpdater;
import runtime.CompositionLocalMap;
import runtime.CompositionUtils;
import runtime.ScopeUpdateRecord;
import runtime.ScopeUpdater;
import runtime.SnapshotStateHelper;
import runtime.State;

import scopes.BoxScope;
import scopes.ColumnScopeHolder;

import style.LineHeightStyle;

import text.TextLayoutOptions;

import theme.AppColors;

import ui.ClickModifiers;

import unit.Dp;
import unit.TextUnits;

/**
 * Subclasses customize it through the protected hooks ShowDialogContent and onCloseRequested. They
 * can also push jobs through getJobState or move the card with setExpanded.
 */
public class CommonBaseDialog extends DialogFragment {
    /**
     * Null until the first onStart, then created once in observeJobs and kept. The same instance
     * is passed to observe in onStart and to removeObserver in onStop.
     */
    private Observer observer;

    /** Mutable state for EJOModel */
    private MutableStateFlow jobState = MutableStateFlowFactory.create(null);

    /** Expanded UI flag */
    private boolean expanded = false;


    /** Composable: EJO Section */
    private final void ExclusiveJobContent(Composer composer, int i) {
        // Builds a Box, composes ShowDialogContent into it, then overlays the job card when
        // jobState holds a model. Later Box children draw above earlier ones, so the card sits
        // over the subclass content.
        Composer restartComposer = composer.p(-744771995);
        if (ComposerTracing.isTraceInProgress()) {
            ComposerTracing.traceEventStart(-744771995, i, -1, "com.syrivel.courier.prod.common.CommonBaseDialog.ExclusiveJobContent (CommonBaseDialog.kt:131)");
        }
        // Subscribing here ties recomposition to jobState: each value the observer sets reruns
        // this function and the null check below.
        State jobsState = SnapshotStateHelper.collectAsState(this.jobState, null, restartComposer, 8, 1);
        Modifier.Companion companion = Modifier.Companion;
        Alignment.Companion alignmentHolder = Alignment.Companion;
        Alignment boxAlignment = alignmentHolder.b();
        // Box layout node holding the dialog content and the job card
        restartComposer.e(733328855);
        MeasurePolicy measurePolicy = BoxKt.rememberBoxMeasurePolicy(boxAlignment, false, restartComposer, 6);
        restartComposer.e(-1323940314);
        int compoundKeyHash = CompositionUtils.currentCompositeKeyHash(restartComposer, 0);
        CompositionLocalMap localMap = restartComposer.C();
        LayoutNodeCompanion.Companion nodeCompanion = LayoutNodeCompanion.Companion;
        ZeroArgFunction constructor = nodeCompanion.getConstructor();
        ThreeArgFunction materializer = LayoutModifierHelper.materializerOf(companion);
        if (!(restartComposer.t() instanceof ApplierNodeMarker)) {
            CompositionUtils.invalidApplier();
        }
        restartComposer.r();
        if (restartComposer.m()) {
            restartComposer.f(constructor);
        } else {
            restartComposer.E();
        }
        Composer updater = ComposerUpdater.of(restartComposer);
        ComposerUpdater.set(updater, measurePolicy, nodeCompanion.getSetMeasurePolicy());
        ComposerUpdater.set(updater, localMap, nodeCompanion.getSetResolvedCompositionLocals());
        TwoArgFunction block = nodeCompanion.getSetCompositeKeyHash();
        if (updater.m() || !Intrinsics.b(updater.g(), compoundKeyHash)) {
            updater.F(compoundKeyHash);
            updater.Q(compoundKeyHash, block);
        }
        materializer.invoke(ComposerHelper.box(ComposerHelper.of(restartComposer)), restartComposer, 0);
        restartComposer.e(2058660585);
        BoxScope boxScope = BoxScopeInstance.INSTANCE;
        // Called before the card is emitted so anything a subclass draws lies underneath the card
        // in the Box.
        ShowDialogContent(restartComposer, 8);
        EJOModel job = (EJOModel) jobsState.getValue();
        restartComposer.e(-519145848);
        // With no job, only the subclass content from ShowDialogContent is shown.
        if (job != null) {
            Modifier modifier = boxScope.align(companion, alignmentHolder.b());
            // Example: after setExpanded(true) the card gets Dp.g(60) of bottom padding; with the
            // default false it gets Dp.g(20).
            int bottomPadding = this.expanded ? 60 : 20;
            final CommonBaseDialog dialog = this;
            // The click lambda forwards the tapped model, together with this dialog, to
            // onJobClicked, which navigates and then dismisses.
            FindJobUi.EJOView(PaddingKt.m(modifier, 0.0f, 0.0f, 0.0f, Dp.g(bottomPadding), 7, null), job, model -> {
                onJobClicked(dialog, (EJOModel) model);
                return Unit.INSTANCE;
            }, restartComposer, 576);
        }
        restartComposer.K();
        restartComposer.K();
        restartComposer.L();
        restartComposer.K();
        restartComposer.K();
        if (ComposerTracing.isTraceInProgress()) {
            ComposerTracing.traceEventEnd();
        }


        // Registering this lambda lets the function be run again by itself; it re-enters with the
        // original flags passed through updateChangedFlags with bit 0 set.
        ScopeUpdateRecord scopeUpdateScope = restartComposer.v();
        if (scopeUpdateScope != null) {
            scopeUpdateScope.updateScope(new TwoArgFunction() {
                @Override
                public Object invoke(Object o, Object o1) {
                    ExclusiveJobContent((Composer) o, ScopeUpdater.updateChangedFlags(i | 1));
                    return Unit.INSTANCE;
                }
            });
        }


    }

    /**
     * Navigation prefers the app's current activity: when CourierSession reports a
     * CourierBaseActivity, that activity opens the detail screen itself. Otherwise a new
     * EJODetailActivity is started from the dialog's context with the model under the
     * "NotificationModel" extra, and the realtime client's EJO is cleared; the clear happens only
     * on this Intent path.
     */
    private static final void onJobClicked(CommonBaseDialog dialog, EJOModel it) {
        if (CourierSession.getInstance().currentActivity != null && CourierSession.getInstance().currentActivity
                instanceof CourierBaseActivity) {
            Activity objActivity = CourierSession.getInstance().currentActivity;
            CourierBaseActivity courierBaseActivity = objActivity instanceof CourierBaseActivity ? (CourierBaseActivity) objActivity : null;
            if (courierBaseActivity != null) {
                courierBaseActivity.openEJODetailScreen(it, null);
            }
        } else {
            // requireContext throws IllegalStateException if the fragment is not attached at this
            // point.
            Intent intent = new Intent(dialog.requireContext(), EJODetailActivity.class);
            intent.putExtra("NotificationModel", it);
            dialog.startActivity(intent);
            RealtimeClient.getInstance().clearEjo();
        }
        // Dismissing last keeps the fragment attached while requireContext and startActivity run;
        // both branches end here.
        dialog.dismiss();
    }

    /**
     * Observer to bind to RealTimeClient Changes;
     */
    private final void observeJobs() {
        // Lazy creation keeps one observer identity across repeated onStart calls, which
        // removeJobObserver relies on to detach the same instance.
        if (this.observer == null) {
            this.observer = new Observer() {

                @Override
                public void onChanged(Object o) {
                    // Each value is cast to EJOModel; a null value clears jobState and hides the
                    // card.
                    onChangedJob((EJOModel) o);
                }
                public final void onChangedJob(EJOModel job) {
                    CommonBaseDialog.this.getJobState().setValue(job);
                }
            };
        }
        Observer localObserver = this.observer;
        if (localObserver != null) {
            LiveData client = RealtimeClient.getInstance().getEjoView();
            if (client != null) {
                // The fragment is the lifecycle owner, so delivery also ends when it is destroyed.
                // If getEjoView returns null, nothing is observed and jobState keeps its last
                // value.
                client.observe(this, localObserver);
            }
        }
    }

    /**
     * Undoes observeJobs for onStop; a null observer or a null LiveData makes it a no-op.
     */
    private final void removeJobObserver() {
        Observer localObserver = this.observer;
        if (localObserver != null) {
            LiveData client = RealtimeClient.getInstance().getEjoView();
            if (client != null) {
                client.removeObserver(localObserver);
            }
        }
    }


    /**
     * Root composable: a full-size Box with the container brush background holds a backdrop Box
     * and then a Column aligned within it. That Column stacks the close image above
     * ExclusiveJobContent.
     */
    public final void DialogRootUI(Composer composer, int i) {
        Composer restartComposer = composer.p(1607574565);
        if (ComposerTracing.isTraceInProgress()) {
            ComposerTracing.traceEventStart(1607574565, i, -1, "com.syrivel.courier.prod.common.CommonBaseDialog.DialogRootUI (CommonBaseDialog.kt:88)");
        }
        Modifier.Companion companion = Modifier.Companion;
        Modifier commonContainerModifeir = BackgroundKt.b(SizeKt.f(SizeKt.d(SizeKt.h(companion, 0.0f, 1, null), 0.0f, 1, null), 0.0f, 1, null), BrushCatalog.Companion.getContainerBackground(), null, 2, null);
        // Full-screen root Box
        restartComposer.e(733328855);
        Alignment.Companion alignmentHolder = Alignment.Companion;
        MeasurePolicy measurePolicy = BoxKt.rememberBoxMeasurePolicy(alignmentHolder.n(), false, restartComposer, 0);
        restartComposer.e(-1323940314);
        int compoundKeyHash = CompositionUtils.currentCompositeKeyHash(restartComposer, 0);
        CompositionLocalMap localMap = restartComposer.C();
        LayoutNodeCompanion.Companion nodeCompanion = LayoutNodeCompanion.Companion;
        ZeroArgFunction constructor = nodeCompanion.getConstructor();
        ThreeArgFunction materializer = LayoutModifierHelper.materializerOf(commonContainerModifeir);
        if (!(restartComposer.t() instanceof ApplierNodeMarker)) {
            CompositionUtils.invalidApplier();
        }
        restartComposer.r();
        if (restartComposer.m()) {
            restartComposer.f(constructor);
        } else {
            restartComposer.E();
        }
        Composer updater = ComposerUpdater.of(restartComposer);
        ComposerUpdater.set(updater, measurePolicy, nodeCompanion.getSetMeasurePolicy());
        ComposerUpdater.set(updater, localMap, nodeCompanion.getSetResolvedCompositionLocals());
        TwoArgFunction block = nodeCompanion.getSetCompositeKeyHash();
        if (updater.m() || !Intrinsics.b(updater.g(), compoundKeyHash)) {
            updater.F(compoundKeyHash);
            updater.Q(compoundKeyHash, block);
        }
        materializer.invoke(ComposerHelper.box(ComposerHelper.of(restartComposer)), restartComposer, 0);
        restartComposer.e(2058660585);
        BoxScope boxScope = BoxScopeInstance.INSTANCE;
        // Emitted first so the Column that follows draws on top of this backdrop, filled with
        // AppColors.getDialogBackdrop().
        BoxKt.Box(BackgroundKt.b(SizeKt.h(SizeKt.d(companion, 0.0f, 1, null), 0.0f, 1, null), AppColors.getDialogBackdrop(), null, 2, null), restartComposer, 6);

        Modifier contentModifier = boxScope.align(SizeKt.h(SizeKt.r(companion, null, false, 3, null), 0.0f, 1, null), alignmentHolder.b());
        // Places 15 dp between the Column's children, here the close image and the job content.
        Arrangement.HorizontalOrVertical arrangement = Arrangement.INSTANCE.n(Dp.g(15));
        Alignment.Horizontal horizontalAlignment = alignmentHolder.f();
        // Column with the close button and the job content
        restartComposer.e(-483455358);
        MeasurePolicy columnMeasurePolicy = ColumnKt.columnMeasurePolicy(arrangement, horizontalAlignment, restartComposer, 54);
        restartComposer.e(-1323940314);
        int columnKeyHash = CompositionUtils.currentCompositeKeyHash(restartComposer, 0);
        CompositionLocalMap columnLocalMap = restartComposer.C();
        ZeroArgFunction columnConstructor = nodeCompanion.getConstructor();
        ThreeArgFunction columnMaterializer = LayoutModifierHelper.materializerOf(contentModifier);
        if (!(restartComposer.t() instanceof ApplierNodeMarker)) {
            CompositionUtils.invalidApplier();
        }
        restartComposer.r();
        if (restartComposer.m()) {
            restartComposer.f(columnConstructor);
        } else {
            restartComposer.E();
        }
        Composer columnUpdater = ComposerUpdater.of(restartComposer);
        ComposerUpdater.set(columnUpdater, columnMeasurePolicy, nodeCompanion.getSetMeasurePolicy());
        ComposerUpdater.set(columnUpdater, columnLocalMap, nodeCompanion.getSetResolvedCompositionLocals());
        TwoArgFunction columnBlock = nodeCompanion.getSetCompositeKeyHash();
        if (columnUpdater.m() || !Intrinsics.b(columnUpdater.g(), columnKeyHash)) {
            columnUpdater.F(columnKeyHash);
            columnUpdater.Q(columnKeyHash, columnBlock);
        }
        columnMaterializer.invoke(ComposerHelper.box(ComposerHelper.of(restartComposer)), restartComposer, 0);
        restartComposer.e(2058660585);
        ColumnScopeHolder columnScopeHolder = ColumnScopeHolder.INSTANCE;

        float closePadding = 20;
        // The same 20 dp value fills both nonzero padding arguments of the close image.
        Modifier paddedModifier = PaddingKt.m(companion, 0.0f, Dp.g(closePadding), 0.0f, Dp.g(closePadding), 5, null);
        float closeSize = 50;

        // Clicks on the 50 by 50 dp close area call onCloseRequested without a ripple; routing
        // through that hook lets subclasses replace the plain dismiss.
        final Modifier closeModifeir = ClickModifiers.clickableWithoutRipple(SizeKt.m(paddedModifier, Dp.g(closeSize), Dp.g(closeSize)), InteractionSourceProvider.create(), new ZeroArgFunction() {
            @Override
            public Object invoke() {
                onCloseRequested();
                return Unit.INSTANCE;
            }
        });


        // "Close Popup" is the image's content description, read by accessibility services.
        ImageComposable.Image(PainterResources.painterResource(R.drawable.circle_x, restartComposer, 0), "Close Popup", closeModifeir, null, ContentScale.Companion.b(), 0.0f, null, restartComposer, 24632, 104);

        // The job content composes last, below the close image in the Column.
        ExclusiveJobContent(restartComposer, 8);

        restartComposer.K();
        restartComposer.L();
        restartComposer.K();
        restartComposer.K();
        restartComposer.K();
        restartComposer.L();
        restartComposer.K();
        restartComposer.K();

        if (ComposerTracing.isTraceInProgress()) {
            ComposerTracing.traceEventEnd();
        }


        // Same restart registration as in ExclusiveJobContent, here re-entering DialogRootUI.
        ScopeUpdateRecord scopeUpdateScope = restartComposer.v();
        if (scopeUpdateScope != null) {
            scopeUpdateScope.updateScope(new TwoArgFunction() {
                @Override
                public Object invoke(Object o, Object o1) {
                    DialogRootUI((Composer) o, ScopeUpdater.updateChangedFlags(i | 1));
                    return Unit.INSTANCE;
                }
            });
        }


    }

    /**
     * Hook for subclasses to draw content beneath the job card; this base version emits nothing
     * beyond tracing and the restart registration. The traced branch runs when bit 0 of changed is
     * set or the composer check fails.
     */
    protected void ShowDialogContent(Composer composer, int changed) {
        Composer restartComposer = composer.p(-1860283317);

        if ((changed & 1) != 0 || !restartComposer.s()) {
            if (ComposerTracing.isTraceInProgress()) {
                ComposerTracing.traceEventStart(-1860283317, changed, -1, "com.syrivel.courier.prod.common.CommonBaseDialog.ShowDialogContent (CommonBaseDialog.kt:156)");
            }

            if (ComposerTracing.isTraceInProgress()) {
                ComposerTracing.traceEventEnd();
            }
        } else {
            restartComposer.y();
        }


        ScopeUpdateRecord scopeUpdate = restartComposer.v();
        if (scopeUpdate != null) {
            scopeUpdate.updateScope(new TwoArgFunction() {
                @Override
                public Object invoke(Object o, Object o1) {
                    ShowDialogContent((Composer) o, ScopeUpdater.updateChangedFlags(changed | 1));
                    return Unit.INSTANCE;
                }
            });
        }


    }



    /**
     * Builds text options that set only the line height and a LineHeightStyle built from
     * Alignment.Companion.a() and Trim.Companion.b(). Every other positional argument is a zero or
     * a null.
     */
    protected TextLayoutOptions getLineSpacingTextStyle(long lineHeight) {
        return new TextLayoutOptions(
                0,
                0,
                null,
                null,
                null,
                null,
                null,
                0,
                null,
                null,
                null,
                0,
                null,
                null,
                null,
                0,
                0,
                lineHeight,
                null,
                null,
                new LineHeightStyle(LineHeightStyle.Alignment.Companion.a(), LineHeightStyle.Trim.Companion.b(), null),
                0,
                0,
                null,
                15597567,
                null);
    }

    /**
     * Ignores the inflater and container and returns a ComposeView built on the fragment's
     * context. Its content lambda calls DialogRootUI, except when the flags masked with 11 equal 2
     * and the composer check succeeds.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup value, Bundle savedInstanceState) {
        Context context = requireContext();

        ComposeView composeView = new ComposeView(context, null, 0, 6, null);
        composeView.setContent(
                ComposableLambdas.composableLambda(-515627773, true, new TwoArgFunction() {
                    @Override
                    public Object invoke(Object o, Object o1) {
                        Composer composer = (Composer) o;
                        int i = ((Number) o1).intValue();
                        if ((i & 11) != 2 || !composer.s()) {
                            if (ComposerTracing.isTraceInProgress()) {
                                ComposerTracing.traceEventStart(-515627773, i, -1, "com.syrivel.courier.prod.common.CommonBaseDialog.onCreateView.<anonymous>.<anonymous> (CommonBaseDialog.kt:81)");
                            }

                            DialogRootUI(composer, 8);

                            if (ComposerTracing.isTraceInProgress()) {
                                ComposerTracing.traceEventEnd();
                            }
                        } else {
                            composer.y();
                        }
                        return Unit.INSTANCE;
                    }
                })
        );
        return composeView;
    }

    /**
     * Window setup runs after super.onStart; each step checks for a null dialog or window, so a
     * missing one only skips that step.
     */
    @Override
    public void onStart() {
        WindowManager.LayoutParams attributes = null;
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Back presses do not cancel the dialog; it closes through dismiss calls such as those
            // in onCloseRequested and onJobClicked.
            dialog.setCancelable(false);
        }
        Dialog dialog2 = getDialog();
        if (dialog2 != null) {
            Window window = dialog2.getWindow();
            if (window != null) {
                // -1 for width and height is WindowManager.LayoutParams.MATCH_PARENT, so the
                // window fills the screen for the full-size Compose root.
                window.setLayout(-1, -1);
            }
        }
        Dialog dialog3 = getDialog();
        if (dialog3 != null) {
            Window window2 = dialog3.getWindow();
            if (window2 != null) {
                // A ColorDrawable of 0 is fully transparent, leaving the Compose backdrop and
                // container background as the visible fill.
                window2.setBackgroundDrawable(new ColorDrawable(0));
            }
        }
        Dialog dialog4 = getDialog();
        Window window3 = dialog4 != null ? dialog4.getWindow() : null;
        if (window3 != null) {
            attributes = window3.getAttributes();
        }
        if (attributes != null) {
            // The window animation style is assigned directly on the attribute object returned by
            // getAttributes.
            attributes.windowAnimations = R.style.DialogWindowTheme;
        }
        // Observation starts last, after the window is configured, and is paired with
        // removeJobObserver in onStop.
        observeJobs();
    }

    @Override
    public void onStop() {
        // Detaching before super.onStop stops job updates while the dialog is not started; the
        // next onStart attaches the same observer again.
        removeJobObserver();
        super.onStop();
    }

    /**
     * Default-argument bridge: a non-null marker throws, and bit 0 of mask picks the default.
     * Example: mask 1 yields 1.5 sp whatever lineHeight is passed, while mask 0 keeps the given
     * lineHeight.
     */
    public static TextLayoutOptions getLineSpacingTextStyle$default(CommonBaseDialog dialog, long lineHeight, int mask, Object marker) {
        if (marker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getLineSpacingTextStyle--R2X_6o");
        }
        // Line height defaults to 1.5 sp
        return dialog.getLineSpacingTextStyle((mask & 1) != 0 ? TextUnits.sp(1.5) : lineHeight);
    }

    /**
     * Exposes the shared job flow so subclasses can read or set the job shown by
     * ExclusiveJobContent.
     */
    protected final MutableStateFlow getJobState() {
        return this.jobState;
    }

    /**
     * Default close action used by the close image; subclasses can override it to add work or
     * replace dismissing.
     */
    protected void onCloseRequested() {
        dismiss();
    }

    /**
     * Not observed by Compose, so the new padding applies when ExclusiveJobContent next composes.
     */
    protected final void setExpanded(boolean value) {
        this.expanded = value;
    }
}
