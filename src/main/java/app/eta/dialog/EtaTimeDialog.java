/*
 * A DialogFragment whose view is a Compose tree that lets the user pick one ETA option and reports
 * the pick. onCreateView hosts BrareRiaChoosePrefOptions, which stacks a backdrop spacer and
 * ContentUI. ContentUI keeps the selected index in remembered state, draws one OptionsRow per
 * EtaRepository option, and adds Apply and close actions. Row taps go from OptionRowHandler to
 * OptionClickHandler to the state setter, which toggles the selection. Apply sends the captured
 * index to ApplyHandler, and the close image sends -1; both notify the listener, if set, and
 * dismiss. onStart makes the window non-cancelable, full-screen and transparent.
 */
package app.eta.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.ClickableKt;
import androidx.compose.foundation.ImageKt;
import androidx.compose.foundation.Indication;
import androidx.compose.foundation.ScrollKt;
import androidx.compose.foundation.gestures.FlingBehavior;
import androidx.compose.foundation.interaction.InteractionSourceKt;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.CheckKt;
import androidx.compose.material3.IconKt;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SkippableUpdater;
import androidx.compose.runtime.SnapshotMutationPolicy;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.ColorFilter;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.layout.ContentScale;
import androidx.compose.ui.layout.LayoutKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.platform.ComposeView;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.semantics.Role;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontStyle;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.text.style.TextAlign;
import androidx.compose.ui.text.style.TextDecoration;
import androidx.compose.ui.unit.Dp;
import androidx.fragment.app.DialogFragment;

import com.syrivel.courier.prod.Models.SBDeliveryModel;
import com.syrivel.courier.prod.R;

import app.brareria.EtaRepository;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.delivery.recipient.ETAData;

import theme.AppColors;

import app.delivery.ui.UiUtilsKt;

import app.delivery.util.DeliveryUtils;

/**
 * Holds the delivery and listener passed at construction. Neither is written to a Bundle here, so
 * an instance the fragment system re-creates starts from the no-arg constructor's fresh model and
 * null listener.
 */
public final class EtaTimeDialog extends DialogFragment {
    /**
     * ContentUI reads this for the title wording and for the starting selection.
     */
    private SBDeliveryModel delivery;
    /**
     * May be null. ApplyHandler and CloseAction both check it before reporting, so the dialog
     * still dismisses without a listener.
     */
    private EtaReasonListener listener;

    public EtaTimeDialog(SBDeliveryModel sBDeliveryModel, EtaReasonListener etaReasonListener) {
        // Throws at once on a null delivery; a null listener is accepted.
        Intrinsics.checkNotNullParameter(sBDeliveryModel, "delivery");
        this.delivery = sBDeliveryModel;
        this.listener = etaReasonListener;
    }

    /** For the fragment system, which re-creates the dialog after a rotation or a process restore. */
    public EtaTimeDialog() {
        // Delegates with a new SBDeliveryModel and no listener, so such an instance reports
        // nothing when closed or applied.
        this(new SBDeliveryModel(), null);
    }

    public final SBDeliveryModel getDelivery() {
        return this.delivery;
    }

    /**
     * ApplyHandler and CloseAction read this at click time, not at composition.
     */
    public final EtaReasonListener getListener() {
        return this.listener;
    }

    /**
     * Builds the fragment's view as a ComposeView instead of inflating a layout. Apart from the
     * null check on the inflater, the inflater, container and saved state are not used.
     */
    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        Context requireContext = requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
        ComposeView composeView = new ComposeView(requireContext, (AttributeSet) null, 0, 6, (DefaultConstructorMarker) null);
        // Root composable lambda. Its only work is to call BrareRiaChoosePrefOptions between trace
        // markers.
        final class DialogContent extends Lambda implements Function2 {
            DialogContent() {
                super(2);
            }

            @Override
            public Object invoke(Object o, Object o1) {
                invoke((Composer) o, ((Number) o1).intValue());
                return Unit.INSTANCE;
            }

            public final void invoke(Composer composer, int i) {
                // Skips when the incoming flags show nothing new and the composer allows skipping.
                // Otherwise it emits the whole dialog tree.
                if ((i & 11) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Trace events are recorded only while a composition trace is running, and
                    // every start is paired with an end below.
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1049843597, i, -1, "com.syrivel.courier.prod.route.ui.ETATimeDialog.onCreateView.<anonymous>.<anonymous> (ETATimeDialog.kt:86)");
                    }
                    BrareRiaChoosePrefOptions(composer, 8);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
            }
        }
        // Wraps DialogContent in a tracked composable lambda with a fixed key, so the framework
        // can recompose it in place. The ComposeView becomes the fragment's root view.
        composeView.setContent(ComposableLambdaKt.composableLambdaInstance(1049843597, true, new DialogContent()));
        return composeView;
    }

    /**
     * Root layout: a Box filling the window, with a backdrop spacer at the top and ContentUI
     * pinned to the bottom centre. As a restartable group, it registers itself for later
     * recomposition when it ends.
     */
    private final void BrareRiaChoosePrefOptions(Composer composer, int i) {
        // This group must be closed by endRestartGroup at the end of the method, on every path.
        Composer startRestartGroup = composer.startRestartGroup(-204205427);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-204205427, i, -1, "com.syrivel.courier.prod.route.ui.ETATimeDialog.BrareRiaChoosePrefOptions (ETATimeDialog.kt:93)");
        }
        Modifier.Companion companion = Modifier.Companion;
        // Fills the width and then the height of the window, which onStart sizes to match the
        // screen.
        Modifier fillMaxHeight$default = SizeKt.fillMaxHeight$default(SizeKt.fillMaxWidth$default(companion, 0.0f, 1, (Object) null), 0.0f, 1, (Object) null);
        // Each layout opens three groups: a layout group, a node group and a content group. The
        // closing calls near the end of the method must undo them in exactly reverse order.
        startRestartGroup.startReplaceableGroup(733328855);
        Alignment.Companion companion2 = Alignment.Companion;
        // Box children default to top-start. With propagateMinConstraints false, each child is
        // measured at its own size.
        MeasurePolicy rememberBoxMeasurePolicy = BoxKt.rememberBoxMeasurePolicy(companion2.getTopStart(), false, startRestartGroup, 0);
        startRestartGroup.startReplaceableGroup(-1323940314);
        // The composite key hash and the current CompositionLocal values are captured before the
        // node is made, so they can be set on it.
        int currentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(startRestartGroup, 0);
        CompositionLocalMap currentCompositionLocalMap = startRestartGroup.getCurrentCompositionLocalMap();
        ComposeUiNode.Companion nodeFactory = ComposeUiNode.Companion;
        Function0 constructor = nodeFactory.getConstructor();
        Function3 materializerOf = LayoutKt.materializerOf(fillMaxHeight$default);
        // invalidApplier throws if the composer is not driving a real applier.
        if (!(startRestartGroup.getApplier() instanceof Applier)) {
            ComposablesKt.invalidApplier();
        }
        // On first composition, a new layout node is created from the factory; on later passes,
        // the existing node is reused in place.
        startRestartGroup.startReusableNode();
        if (startRestartGroup.getInserting()) {
            startRestartGroup.createNode(constructor);
        } else {
            startRestartGroup.useNode();
        }
        // Updater writes the measure policy and the locals to the node only when they differ from
        // the values stored in the slot table.
        Composer constructor2 = Updater.m3821constructorimpl(startRestartGroup);
        Updater.m3828setimpl(constructor2, rememberBoxMeasurePolicy, nodeFactory.getSetMeasurePolicy());
        Updater.m3828setimpl(constructor2, currentCompositionLocalMap, nodeFactory.getSetResolvedCompositionLocals());
        Function2 setCompositeKeyHash = nodeFactory.getSetCompositeKeyHash();
        // The key hash is pushed to the node only on insertion, or when it differs from the value
        // remembered last pass.
        if (constructor2.getInserting() || !Intrinsics.areEqual(constructor2.rememberedValue(), Integer.valueOf(currentCompositeKeyHash))) {
            constructor2.updateRememberedValue(Integer.valueOf(currentCompositeKeyHash));
            constructor2.apply(Integer.valueOf(currentCompositeKeyHash), setCompositeKeyHash);
        }
        // Applies the modifier chain to the node before any children are emitted.
        materializerOf.invoke(SkippableUpdater.m3816boximpl(SkippableUpdater.m3817constructorimpl(startRestartGroup)), startRestartGroup, 0);
        startRestartGroup.startReplaceableGroup(2058660585);
        BoxScope boxScopeInstance = BoxScopeInstance.INSTANCE;
        // Backdrop spacer in the overlay colour, aligned top centre and spanning the full width.
        SpacerKt.Spacer(BackgroundKt.m180backgroundbw27NRU$default(SizeKt.fillMaxWidth$default(boxScopeInstance.align(companion, companion2.getTopCenter()), 0.0f, 1, (Object) null), AppColors.getOverlayColor(), (Shape) null, 2, (Object) null), startRestartGroup, 0);
        // The card content is placed at the bottom centre of the Box, also at full width.
        ContentUI(SizeKt.fillMaxWidth$default(boxScopeInstance.align(companion, companion2.getBottomCenter()), 0.0f, 1, (Object) null), startRestartGroup, 64);
        // Closes the content group, the node, the node group and the Box group, in reverse of
        // their opening order.
        startRestartGroup.endReplaceableGroup();
        startRestartGroup.endNode();
        startRestartGroup.endReplaceableGroup();
        startRestartGroup.endReplaceableGroup();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        // endRestartGroup returns null when nothing read in this scope can trigger recomposition.
        // Otherwise it returns a scope that keeps the restart lambda.
        ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            // Re-enters this method with the flags it was first called with, ORed with 1, so this
            // scope can recompose on its own.
            final class OptionsScreenRestart extends Lambda implements Function2 {
                OptionsScreenRestart() {
                    super(2);
                }

                @Override
                public Object invoke(Object o, Object o1) {
                    invoke((Composer) o, ((Number) o1).intValue());
                    return Unit.INSTANCE;
                }

                public final void invoke(Composer composer1, int changed) {
                    BrareRiaChoosePrefOptions(composer1, RecomposeScopeImplKt.updateChangedFlags(i | 1));
                }
            }
            endRestartGroup.updateScope(new OptionsScreenRestart());
        }
    }

    /**
     * Draws the card: a close image, a gap, then a white padded column. The column holds the
     * title, the option rows, a spacer and the Apply button, all inside one scrolling column. The
     * selected index lives in remembered state here. Every row and the Apply button read the same
     * value, intValue, so a setter call recomposes this whole scope with new handlers.
     */
    private final void ContentUI(Modifier modifier, Composer composer, int i) {
        Composer startRestartGroup = composer.startRestartGroup(-308980685);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-308980685, i, -1, "com.syrivel.courier.prod.route.ui.ETATimeDialog.ContentUI (ETATimeDialog.kt:133)");
        }
        // The state is created once for this slot and read back on later passes. The user's pick
        // therefore survives recomposition, but not re-creation of the view.
        startRestartGroup.startReplaceableGroup(-492369756);
        Object rememberedValue = startRestartGroup.rememberedValue();
        if (rememberedValue == Composer.Companion.getEmpty()) {
            // The starting value comes from the delivery's ETA request. A null falls back to -1,
            // which the UI treats as no selection: Apply is greyed and no row is checked.
            Integer etaMinutes = getDelivery().getEtaRequest().getEtaMinutes();
            rememberedValue = SnapshotStateKt.mutableStateOf$default(Integer.valueOf(etaMinutes != null ? etaMinutes.intValue() : -1), (SnapshotMutationPolicy) null, 2, (Object) null);
            startRestartGroup.updateRememberedValue(rememberedValue);
        }
        startRestartGroup.endReplaceableGroup();
        MutableState mutableState = (MutableState) rememberedValue;
        // Reading the value here subscribes ContentUI to the state, so any setter call re-runs
        // this method.
        int intValue = ((Number) mutableState.getValue()).intValue();
        // The setter half of the state, passed to each option's click handler.
        Function1 component2 = mutableState.component2();
        Modifier fillMaxWidth$default = SizeKt.fillMaxWidth$default(modifier, 0.0f, 1, (Object) null);
        Alignment.Companion companion = Alignment.Companion;
        Alignment.Horizontal centerHorizontally = companion.getCenterHorizontally();
        startRestartGroup.startReplaceableGroup(-483455358);
        Arrangement arrangement = Arrangement.INSTANCE;
        // Outer column: children are stacked from the top and centred horizontally.
        MeasurePolicy columnMeasurePolicy = ColumnKt.columnMeasurePolicy(arrangement.getTop(), centerHorizontally, startRestartGroup, 48);
        startRestartGroup.startReplaceableGroup(-1323940314);
        int currentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(startRestartGroup, 0);
        CompositionLocalMap currentCompositionLocalMap = startRestartGroup.getCurrentCompositionLocalMap();
        ComposeUiNode.Companion nodeFactory = ComposeUiNode.Companion;
        Function0 constructor = nodeFactory.getConstructor();
        Function3 materializerOf = LayoutKt.materializerOf(fillMaxWidth$default);
        if (!(startRestartGroup.getApplier() instanceof Applier)) {
            ComposablesKt.invalidApplier();
        }
        // The same create-or-reuse node steps as in BrareRiaChoosePrefOptions, here for the outer
        // column.
        startRestartGroup.startReusableNode();
        if (startRestartGroup.getInserting()) {
            startRestartGroup.createNode(constructor);
        } else {
            startRestartGroup.useNode();
        }
        Composer constructor2 = Updater.m3821constructorimpl(startRestartGroup);
        Updater.m3828setimpl(constructor2, columnMeasurePolicy, nodeFactory.getSetMeasurePolicy());
        Updater.m3828setimpl(constructor2, currentCompositionLocalMap, nodeFactory.getSetResolvedCompositionLocals());
        Function2 setCompositeKeyHash = nodeFactory.getSetCompositeKeyHash();
        if (constructor2.getInserting() || !Intrinsics.areEqual(constructor2.rememberedValue(), Integer.valueOf(currentCompositeKeyHash))) {
            constructor2.updateRememberedValue(Integer.valueOf(currentCompositeKeyHash));
            constructor2.apply(Integer.valueOf(currentCompositeKeyHash), setCompositeKeyHash);
        }
        materializerOf.invoke(SkippableUpdater.m3816boximpl(SkippableUpdater.m3817constructorimpl(startRestartGroup)), startRestartGroup, 0);
        startRestartGroup.startReplaceableGroup(2058660585);
        ColumnScopeInstance columnScopeInstance = ColumnScopeInstance.INSTANCE;
        Modifier.Companion companion2 = Modifier.Companion;
        // 2 dp, used for the side padding of the close image.
        float f = (float) 2;
        // Closing the dialog reports -1, meaning no option was chosen
        final class CloseAction extends Lambda implements Function0 {
            CloseAction() {
                super(0);
            }

            @Override
            public Object invoke() {
                closeDialog();
                return Unit.INSTANCE;
            }

            /**
             * Reads the listener at click time and always dismisses, whether or not a listener is
             * set.
             */
            public final void closeDialog() {
                EtaReasonListener listener = EtaTimeDialog.this.getListener();
                if (listener != null) {
                    listener.onReasonSelected(-1);
                }
                EtaTimeDialog.this.dismiss();
            }
        }
        // A 40 dp square tap target with 2 dp padding. Indication is null, so a tap shows no
        // ripple.
        Modifier closeModifier = ClickableKt.m1459clickableO2vRcR0$default(SizeKt.m414size3ABfNKs(PaddingKt.m408paddingqDBjuR0$default(companion2, Dp.m3119constructorimpl(f), 0.0f, Dp.m3119constructorimpl(f), 0.0f, 10, (Object) null), Dp.m3119constructorimpl((float) 40)), InteractionSourceKt.MutableInteractionSource(), (Indication) null, false, (String) null, (Role) null, new CloseAction(), 28, (Object) null);
        // Draws the circle_x drawable centred inside the tap target, with a content description
        // for accessibility services.
        ImageKt.Image(PainterResources_androidKt.painterResource(R.drawable.circle_x, startRestartGroup, 0), "close dialog", closeModifier, companion.getCenter(), (ContentScale) null, 0.0f, (ColorFilter) null, startRestartGroup, 3128, 112);
        // 20 dp, reused for the gap under the close image, the card padding and the spacing
        // between stacked items.
        float f2 = (float) 20;
        SpacerKt.Spacer(SizeKt.m405height3ABfNKs(companion2, Dp.m3119constructorimpl(f2)), startRestartGroup, 6);
        // A full-width Box hosts the white card and is emitted with the same create-or-reuse node
        // steps.
        Modifier fillMaxWidth$default2 = SizeKt.fillMaxWidth$default(modifier, 0.0f, 1, (Object) null);
        startRestartGroup.startReplaceableGroup(733328855);
        MeasurePolicy rememberBoxMeasurePolicy = BoxKt.rememberBoxMeasurePolicy(companion.getTopStart(), false, startRestartGroup, 0);
        startRestartGroup.startReplaceableGroup(-1323940314);
        int currentCompositeKeyHash2 = ComposablesKt.getCurrentCompositeKeyHash(startRestartGroup, 0);
        CompositionLocalMap currentCompositionLocalMap2 = startRestartGroup.getCurrentCompositionLocalMap();
        Function0 constructor3 = nodeFactory.getConstructor();
        Function3 materializerOf2 = LayoutKt.materializerOf(fillMaxWidth$default2);
        if (!(startRestartGroup.getApplier() instanceof Applier)) {
            ComposablesKt.invalidApplier();
        }
        startRestartGroup.startReusableNode();
        if (startRestartGroup.getInserting()) {
            startRestartGroup.createNode(constructor3);
        } else {
            startRestartGroup.useNode();
        }
        Composer constructor4 = Updater.m3821constructorimpl(startRestartGroup);
        Updater.m3828setimpl(constructor4, rememberBoxMeasurePolicy, nodeFactory.getSetMeasurePolicy());
        Updater.m3828setimpl(constructor4, currentCompositionLocalMap2, nodeFactory.getSetResolvedCompositionLocals());
        Function2 setCompositeKeyHash2 = nodeFactory.getSetCompositeKeyHash();
        if (constructor4.getInserting() || !Intrinsics.areEqual(constructor4.rememberedValue(), Integer.valueOf(currentCompositeKeyHash2))) {
            constructor4.updateRememberedValue(Integer.valueOf(currentCompositeKeyHash2));
            constructor4.apply(Integer.valueOf(currentCompositeKeyHash2), setCompositeKeyHash2);
        }
        materializerOf2.invoke(SkippableUpdater.m3816boximpl(SkippableUpdater.m3817constructorimpl(startRestartGroup)), startRestartGroup, 0);
        startRestartGroup.startReplaceableGroup(2058660585);
        // Card modifier: aligned top centre in the Box, with a white background, then 20 dp
        // padding. Because the padding comes after the background in the chain, it sits inside the
        // white area.
        Modifier fillMaxWidth$default3 = PaddingKt.m403padding3ABfNKs(BackgroundKt.m180backgroundbw27NRU$default(BoxScopeInstance.INSTANCE.align(modifier, companion.getTopCenter()), Color.Companion.m2104getWhite0d7_KjU(), (Shape) null, 2, (Object) null), Dp.m3119constructorimpl(f2));
        Alignment.Horizontal start = companion.getStart();
        // The card column starts its children at the left edge, with 20 dp between them.
        Arrangement.HorizontalOrVertical spacedBy = arrangement.m345spacedBy0680j_4(Dp.m3119constructorimpl(f2));
        startRestartGroup.startReplaceableGroup(-483455358);
        MeasurePolicy columnMeasurePolicy2 = ColumnKt.columnMeasurePolicy(spacedBy, start, startRestartGroup, 54);
        startRestartGroup.startReplaceableGroup(-1323940314);
        int currentCompositeKeyHash3 = ComposablesKt.getCurrentCompositeKeyHash(startRestartGroup, 0);
        CompositionLocalMap currentCompositionLocalMap3 = startRestartGroup.getCurrentCompositionLocalMap();
        Function0 constructor5 = nodeFactory.getConstructor();
        Function3 materializerOf3 = LayoutKt.materializerOf(fillMaxWidth$default3);
        if (!(startRestartGroup.getApplier() instanceof Applier)) {
            ComposablesKt.invalidApplier();
        }
        startRestartGroup.startReusableNode();
        if (startRestartGroup.getInserting()) {
            startRestartGroup.createNode(constructor5);
        } else {
            startRestartGroup.useNode();
        }
        Composer constructor6 = Updater.m3821constructorimpl(startRestartGroup);
        Updater.m3828setimpl(constructor6, columnMeasurePolicy2, nodeFactory.getSetMeasurePolicy());
        Updater.m3828setimpl(constructor6, currentCompositionLocalMap3, nodeFactory.getSetResolvedCompositionLocals());
        Function2 setCompositeKeyHash3 = nodeFactory.getSetCompositeKeyHash();
        if (constructor6.getInserting() || !Intrinsics.areEqual(constructor6.rememberedValue(), Integer.valueOf(currentCompositeKeyHash3))) {
            constructor6.updateRememberedValue(Integer.valueOf(currentCompositeKeyHash3));
            constructor6.apply(Integer.valueOf(currentCompositeKeyHash3), setCompositeKeyHash3);
        }
        materializerOf3.invoke(SkippableUpdater.m3816boximpl(SkippableUpdater.m3817constructorimpl(startRestartGroup)), startRestartGroup, 0);
        startRestartGroup.startReplaceableGroup(2058660585);
        // The wording depends on the delivery state: "pick up" when DeliveryUtils.isActiveState is
        // true for the delivery, otherwise "drop-off".
        String title = "Estimated time to " + (DeliveryUtils.isActiveState(this.delivery) ? "pick up" : "drop-off");
        // Medium weight at size 14.
        TextStyle titleStyle = UiUtilsKt.mediumTextStyle$default(14, false, 2, (Object) null);
        TextKt.m1914Text4IGK_g(title, companion2, AppColors.getTextColor(), 0L, (FontStyle) null, (FontWeight) null, (FontFamily) null, 0L, (TextDecoration) null, (TextAlign) null, 0L, 0, false, 0, 0, (Function1) null, titleStyle, startRestartGroup, 432, 0, 65528);
        // The list column scrolls vertically, and its scroll position is remembered across
        // recompositions.
        Modifier verticalScroll$default = ScrollKt.verticalScroll$default(companion2, ScrollKt.rememberScrollState(0, startRestartGroup, 0, 1), false, (FlingBehavior) null, false, 14, (Object) null);
        Alignment.Horizontal start2 = companion.getStart();
        Arrangement.HorizontalOrVertical spacedBy2 = arrangement.m345spacedBy0680j_4(Dp.m3119constructorimpl(f2));
        startRestartGroup.startReplaceableGroup(-483455358);
        MeasurePolicy columnMeasurePolicy3 = ColumnKt.columnMeasurePolicy(spacedBy2, start2, startRestartGroup, 54);
        // The node steps repeat once more for the scrolling column.
        startRestartGroup.startReplaceableGroup(-1323940314);
        int currentCompositeKeyHash4 = ComposablesKt.getCurrentCompositeKeyHash(startRestartGroup, 0);
        CompositionLocalMap currentCompositionLocalMap4 = startRestartGroup.getCurrentCompositionLocalMap();
        Function0 constructor7 = nodeFactory.getConstructor();
        Function3 materializerOf4 = LayoutKt.materializerOf(verticalScroll$default);
        if (!(startRestartGroup.getApplier() instanceof Applier)) {
            ComposablesKt.invalidApplier();
        }
        startRestartGroup.startReusableNode();
        if (startRestartGroup.getInserting()) {
            startRestartGroup.createNode(constructor7);
        } else {
            startRestartGroup.useNode();
        }
        Composer constructor8 = Updater.m3821constructorimpl(startRestartGroup);
        Updater.m3828setimpl(constructor8, columnMeasurePolicy3, nodeFactory.getSetMeasurePolicy());
        Updater.m3828setimpl(constructor8, currentCompositionLocalMap4, nodeFactory.getSetResolvedCompositionLocals());
        Function2 setCompositeKeyHash4 = nodeFactory.getSetCompositeKeyHash();
        if (constructor8.getInserting() || !Intrinsics.areEqual(constructor8.rememberedValue(), Integer.valueOf(currentCompositeKeyHash4))) {
            constructor8.updateRememberedValue(Integer.valueOf(currentCompositeKeyHash4));
            constructor8.apply(Integer.valueOf(currentCompositeKeyHash4), setCompositeKeyHash4);
        }
        materializerOf4.invoke(SkippableUpdater.m3816boximpl(SkippableUpdater.m3817constructorimpl(startRestartGroup)), startRestartGroup, 0);
        startRestartGroup.startReplaceableGroup(2058660585);
        // The loop has its own group, so the number of rows can change between passes without
        // disturbing the groups that follow.
        startRestartGroup.startReplaceableGroup(-2141544086);
        int i6 = 0;
        // Options are identified by position, not title. The index i6 is what gets stored as the
        // selection and what ApplyHandler later reports.
        for (Object next : EtaRepository.INSTANCE.getEtaOptions()) {
            // The next index is computed first. The negative check below can only trigger after
            // the counter wraps past Integer.MAX_VALUE.
            int i7 = i6 + 1;
            if (i6 < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            String optionTitle = ((ETAData) next).getTitle();
            // A row is selected when its index equals the state. For example, state 2 makes only
            // the third row bold and checked.
            boolean z2 = intValue == i6;
            Integer valueOf = Integer.valueOf(intValue);
            startRestartGroup.startReplaceableGroup(511388516);
            // The handler compares a tapped index against the selection it captured, so it must be
            // replaced whenever the selection or the setter changes. Otherwise the toggle would
            // act on an old value.
            boolean changed = startRestartGroup.changed((Object) valueOf) | startRestartGroup.changed((Object) component2);
            Object rememberedValue2 = startRestartGroup.rememberedValue();
            if (changed || rememberedValue2 == Composer.Companion.getEmpty()) {
                rememberedValue2 = new OptionClickHandler(intValue, component2);
                startRestartGroup.updateRememberedValue(rememberedValue2);
            }
            startRestartGroup.endReplaceableGroup();
            // Every row in one pass gets the same handler; OptionsRow binds each row's own index
            // through OptionRowHandler.
            OptionsRow(i6, optionTitle, z2, (Function1) rememberedValue2, startRestartGroup, 32768);
            i6 = i7;
        }
        // Ends the loop group. The spacer and the Apply button that follow are still inside the
        // scrolling column, so they scroll with the options.
        startRestartGroup.endReplaceableGroup();
        Modifier.Companion companion3 = Modifier.Companion;
        float f4 = (float) 5;
        // A 5 dp gap before the Apply button; 5 dp is also the button's corner radius.
        SpacerKt.Spacer(SizeKt.m405height3ABfNKs(companion3, Dp.m3119constructorimpl(f4)), startRestartGroup, 6);
        // Apply button: full width, at least 30 dp tall, with 5 dp rounded corners. It uses the
        // primary colour when a row is selected and the disabled colour at -1. It stays clickable
        // either way; the -1 check inside ApplyHandler is what makes it inert. A fresh handler
        // carrying the current index is built on every pass.
        Modifier applyButton = ClickableKt.m1463clickableXHw0xAI$default(BackgroundKt.m179backgroundbw27NRU(SizeKt.m432defaultMinSizeVpY3zN4$default(SizeKt.fillMaxWidth$default(companion3, 0.0f, 1, (Object) null), 0.0f, Dp.m3119constructorimpl((float) 30), 1, (Object) null), intValue != -1 ? AppColors.getPrimaryColor() : AppColors.getDisabledColor(), RoundedCornerShapeKt.m657RoundedCornerShape0680j_4(Dp.m3119constructorimpl(f4))), false, (String) null, (Role) null, new ApplyHandler(intValue, this), 7, (Object) null);
        float f5 = (float) 15;
        float horizontalPadding = Dp.m3119constructorimpl(f5);
        float horizontalPadding2 = Dp.m3119constructorimpl(f5);
        float f6 = (float) 14;
        // This padding comes after the background and clickable modifiers, so it lies inside the
        // coloured button: 15 dp at the sides and 14 dp at the top and bottom.
        Modifier applyButtonPadded = PaddingKt.m407paddingqDBjuR0(applyButton, horizontalPadding, Dp.m3119constructorimpl(f6), horizontalPadding2, Dp.m3119constructorimpl(f6));
        Arrangement.HorizontalOrVertical center = Arrangement.INSTANCE.getCenter();
        Alignment.Vertical centerVertically = Alignment.Companion.getCenterVertically();
        startRestartGroup.startReplaceableGroup(693286680);
        // The row centres the label both horizontally and vertically within the button.
        MeasurePolicy rowMeasurePolicy = RowKt.rowMeasurePolicy(center, centerVertically, startRestartGroup, 54);
        startRestartGroup.startReplaceableGroup(-1323940314);
        int currentCompositeKeyHash5 = ComposablesKt.getCurrentCompositeKeyHash(startRestartGroup, 0);
        CompositionLocalMap currentCompositionLocalMap5 = startRestartGroup.getCurrentCompositionLocalMap();
        ComposeUiNode.Companion nodeFactory2 = ComposeUiNode.Companion;
        Function0 constructor9 = nodeFactory2.getConstructor();
        Function3 materializerOf5 = LayoutKt.materializerOf(applyButtonPadded);
        if (!(startRestartGroup.getApplier() instanceof Applier)) {
            ComposablesKt.invalidApplier();
        }
        startRestartGroup.startReusableNode();
        if (startRestartGroup.getInserting()) {
            startRestartGroup.createNode(constructor9);
        } else {
            startRestartGroup.useNode();
        }
        Composer constructor10 = Updater.m3821constructorimpl(startRestartGroup);
        Updater.m3828setimpl(constructor10, rowMeasurePolicy, nodeFactory2.getSetMeasurePolicy());
        Updater.m3828setimpl(constructor10, currentCompositionLocalMap5, nodeFactory2.getSetResolvedCompositionLocals());
        Function2 setCompositeKeyHash5 = nodeFactory2.getSetCompositeKeyHash();
        if (constructor10.getInserting() || !Intrinsics.areEqual(constructor10.rememberedValue(), Integer.valueOf(currentCompositeKeyHash5))) {
            constructor10.updateRememberedValue(Integer.valueOf(currentCompositeKeyHash5));
            constructor10.apply(Integer.valueOf(currentCompositeKeyHash5), setCompositeKeyHash5);
        }
        materializerOf5.invoke(SkippableUpdater.m3816boximpl(SkippableUpdater.m3817constructorimpl(startRestartGroup)), startRestartGroup, 0);
        startRestartGroup.startReplaceableGroup(2058660585);
        RowScopeInstance rowScopeInstance = RowScopeInstance.INSTANCE;
        TextStyle applyStyle = UiUtilsKt.boldTextStyle$default(16, false, 2, (Object) null);
        int centerAlign = TextAlign.Companion.m2907getCentere0LSkKk();
        Color.Companion colors = Color.Companion;
        // The label is white on the enabled button and grey when nothing is selected, tracking the
        // background switch above.
        TextKt.m1914Text4IGK_g("Apply", (Modifier) null, intValue != -1 ? colors.m2104getWhite0d7_KjU() : colors.m2101getGray0d7_KjU(), 0L, (FontStyle) null, (FontWeight) null, (FontFamily) null, 0L, (TextDecoration) null, TextAlign.m2900boximpl(centerAlign), 0L, 0, false, 0, 0, (Function1) null, applyStyle, startRestartGroup, 6, 0, 65018);
        // Unwinds every open layout, innermost first: the Apply row, the scrolling list, the card
        // column, the Box and the outer column. For each, the content group closes, then the node,
        // then the node group, then the layout group.
        startRestartGroup.endReplaceableGroup();
        startRestartGroup.endNode();
        startRestartGroup.endReplaceableGroup();
        startRestartGroup.endReplaceableGroup();
        startRestartGroup.endReplaceableGroup();
        startRestartGroup.endNode();
        startRestartGroup.endReplaceableGroup();
        startRestartGroup.endReplaceableGroup();
        startRestartGroup.endReplaceableGroup();
        startRestartGroup.endNode();
        startRestartGroup.endReplaceableGroup();
        startRestartGroup.endReplaceableGroup();
        startRestartGroup.endReplaceableGroup();
        startRestartGroup.endNode();
        startRestartGroup.endReplaceableGroup();
        startRestartGroup.endReplaceableGroup();
        startRestartGroup.endReplaceableGroup();
        startRestartGroup.endNode();
        startRestartGroup.endReplaceableGroup();
        startRestartGroup.endReplaceableGroup();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        // The same restart registration as the root. The captured modifier lets a re-entry lay out
        // the card the same way.
        ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            final class ContentRestart extends Lambda implements Function2 {
                ContentRestart() {
                    super(2);
                }

                @Override
                public Object invoke(Object o, Object o1) {
                    invoke((Composer) o, ((Number) o1).intValue());
                    return Unit.INSTANCE;
                }

                public final void invoke(Composer composer1, int changed) {
                    ContentUI(modifier, composer1, RecomposeScopeImplKt.updateChangedFlags(i | 1));
                }
            }
            endRestartGroup.updateScope(new ContentRestart());
        }
    }

    /**
     * One tappable row: the title on the left and, only when selected, a check icon after it. The
     * whole body is skipped when none of its four inputs changed since the last pass.
     */
    private final void OptionsRow(int i, String str, boolean z, Function1 function1, Composer composer, int i2) {
        int i3 = i2;
        Composer startRestartGroup = composer.startRestartGroup(-500076152);
        // For each argument whose flag bits the caller left at 0, this asks the composer whether
        // the argument changed. i records 4 for changed and 2 for the same, str 32 or 16, z 256 or
        // 128, and function1 2048 or 1024.
        if ((i2 & 14) == 0) {
            i3 = (startRestartGroup.changed(i) ? 4 : 2) | i2;
        }
        if ((i2 & 112) == 0) {
            i3 |= startRestartGroup.changed((Object) str) ? 32 : 16;
        }
        if ((i2 & 896) == 0) {
            i3 |= startRestartGroup.changed(z) ? 256 : 128;
        }
        if ((i2 & 7168) == 0) {
            i3 |= startRestartGroup.changedInstance(function1) ? 2048 : 1024;
        }
        // 1170 is 2|16|128|1024, the "same" value for all four arguments; only then, and if
        // skipping is allowed, is the body skipped. After a selection change, ContentUI passes a
        // new handler instance, so changedInstance marks function1 changed and every row runs
        // again.
        if ((i3 & 5851) == 1170 && startRestartGroup.getSkipping()) {
            startRestartGroup.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-500076152, i3, -1, "com.syrivel.courier.prod.route.ui.ETATimeDialog.OptionsRow (ETATimeDialog.kt:117)");
            }
            Modifier.Companion companion = Modifier.Companion;
            Modifier fillMaxWidth$default = SizeKt.fillMaxWidth$default(companion, 0.0f, 1, (Object) null);
            MutableInteractionSource create = InteractionSourceKt.MutableInteractionSource();
            Integer valueOf = Integer.valueOf(i);
            startRestartGroup.startReplaceableGroup(511388516);
            // The row's click action is remembered per row and rebuilt only when the callback or
            // the index changes.
            boolean changed = startRestartGroup.changed((Object) function1) | startRestartGroup.changed((Object) valueOf);
            Object rememberedValue = startRestartGroup.rememberedValue();
            if (changed || rememberedValue == Composer.Companion.getEmpty()) {
                rememberedValue = new OptionRowHandler(function1, i);
                startRestartGroup.updateRememberedValue(rememberedValue);
            }
            startRestartGroup.endReplaceableGroup();
            // The tap target is the full row width, with no ripple because the indication is null.
            Modifier rowModifier = ClickableKt.m1459clickableO2vRcR0$default(fillMaxWidth$default, create, (Indication) null, false, (String) null, (Role) null, (Function0) rememberedValue, 28, (Object) null);
            Alignment.Vertical top = Alignment.Companion.getTop();
            startRestartGroup.startReplaceableGroup(693286680);
            // Row children start at the left edge and align to the top.
            MeasurePolicy rowMeasurePolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), top, startRestartGroup, 48);
            startRestartGroup.startReplaceableGroup(-1323940314);
            int currentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(startRestartGroup, 0);
            CompositionLocalMap currentCompositionLocalMap = startRestartGroup.getCurrentCompositionLocalMap();
            ComposeUiNode.Companion nodeFactory = ComposeUiNode.Companion;
            Function0 constructor = nodeFactory.getConstructor();
            Function3 materializerOf = LayoutKt.materializerOf(rowModifier);
            if (!(startRestartGroup.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
            }
            startRestartGroup.startReusableNode();
            if (startRestartGroup.getInserting()) {
                startRestartGroup.createNode(constructor);
            } else {
                startRestartGroup.useNode();
            }
            Composer constructor2 = Updater.m3821constructorimpl(startRestartGroup);
            Updater.m3828setimpl(constructor2, rowMeasurePolicy, nodeFactory.getSetMeasurePolicy());
            Updater.m3828setimpl(constructor2, currentCompositionLocalMap, nodeFactory.getSetResolvedCompositionLocals());
            Function2 setCompositeKeyHash = nodeFactory.getSetCompositeKeyHash();
            if (constructor2.getInserting() || !Intrinsics.areEqual(constructor2.rememberedValue(), Integer.valueOf(currentCompositeKeyHash))) {
                constructor2.updateRememberedValue(Integer.valueOf(currentCompositeKeyHash));
                constructor2.apply(Integer.valueOf(currentCompositeKeyHash), setCompositeKeyHash);
            }
            materializerOf.invoke(SkippableUpdater.m3816boximpl(SkippableUpdater.m3817constructorimpl(startRestartGroup)), startRestartGroup, 0);
            startRestartGroup.startReplaceableGroup(2058660585);
            // The title is the row's weighted child, so it takes the width left beside the icon,
            // with 2 dp padding all round.
            Modifier titleModifier = PaddingKt.m403padding3ABfNKs(RowScope.weight$default(RowScopeInstance.INSTANCE, companion, 0.8f, false, 2, (Object) null), Dp.m3119constructorimpl((float) 2));
            // Selected rows use a bold 17 style and others a regular 17 style, so the chosen
            // option stands out alongside the check.
            TextStyle textStyle = z ? UiUtilsKt.boldTextStyle$default(17, false, 2, (Object) null) : UiUtilsKt.regularTextStyle$default(17, false, 2, (Object) null);
            // Shifting i3 right by 3 moves str's changed bits from bits 4-6 down to bits 1-3, the
            // slot of Text's first argument. For example, an unchanged str gives 16, which becomes
            // 2, so Text can skip.
            TextKt.m1914Text4IGK_g(str, titleModifier, AppColors.getSubtitleColor(), 0L, (FontStyle) null, (FontWeight) null, (FontFamily) null, 0L, (TextDecoration) null, (TextAlign) null, 0L, 0, false, 0, 0, (Function1) null, textStyle, startRestartGroup, ((i3 >> 3) & 14) | 384, 0, 65528);
            // The conditional icon has its own group, so rows with and without the check keep the
            // same group layout.
            startRestartGroup.startReplaceableGroup(-1023463547);
            if (z) {
                // Emitted only on the selected row, using the default Check icon in the icon
                // colour.
                IconKt.m1779Iconww6aTOc(CheckKt.getCheck(Icons.INSTANCE.getDefault()), "", (Modifier) null, AppColors.getIconColor(), startRestartGroup, 3120, 4);
            }
            startRestartGroup.endReplaceableGroup();
            startRestartGroup.endReplaceableGroup();
            startRestartGroup.endNode();
            startRestartGroup.endReplaceableGroup();
            startRestartGroup.endReplaceableGroup();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        // Registers a restart lambda when this row reads state that can change.
        ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            final class OptionsRowRestart extends Lambda implements Function2 {
                OptionsRowRestart() {
                    super(2);
                }

                @Override
                public Object invoke(Object o, Object o1) {
                    invoke((Composer) o, ((Number) o1).intValue());
                    return Unit.INSTANCE;
                }

                public final void invoke(Composer composer1, int changed) {
                    // Re-enters with the same four arguments captured from this call, plus the
                    // original flags ORed with 1.
                    OptionsRow(i, str, z, function1, composer1, RecomposeScopeImplKt.updateChangedFlags(i2 | 1));
                }
            }
            endRestartGroup.updateScope(new OptionsRowRestart());
        }
    }

    /**
     * Adjusts the dialog and its window each time the fragment starts. Each step reads getDialog
     * again and does nothing if the dialog or window is null.
     */
    @Override
    public void onStart() {
        Window window;
        Window window2;
        Window window3;
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Back presses and taps outside no longer dismiss the dialog, so it ends through its
            // own close and Apply actions, which call dismiss.
            dialog.setCancelable(false);
        }
        Dialog dialog2 = getDialog();
        if (!(dialog2 == null || (window3 = dialog2.getWindow()) == null)) {
            // -1 for both dimensions is MATCH_PARENT. This makes the window fill the screen, so
            // the Box can pin the card to the bottom.
            window3.setLayout(-1, -1);
        }
        Dialog dialog3 = getDialog();
        if (!(dialog3 == null || (window2 = dialog3.getWindow()) == null)) {
            // Colour 0 is fully transparent, replacing the default dialog background so only the
            // composed content is visible.
            window2.setBackgroundDrawable(new ColorDrawable(0));
        }
        Dialog dialog4 = getDialog();
        WindowManager.LayoutParams attributes = (dialog4 == null || (window = dialog4.getWindow()) == null) ? null : window.getAttributes();
        if (attributes != null) {
            // The window's enter and exit animations come from R.style.DialogWindowTheme, set
            // directly on the window's attributes object.
            attributes.windowAnimations = R.style.DialogWindowTheme;
        }
    }
}
