/*
 * Shows a slot reminder screen as Compose content inside a fragment: a scaffold whose top bar
 * depends on the reminder slot and whose body stacks a delivery map, an optional countdown badge,
 * the delivery card and, for the first reminder, a keep-slot button. onCreateView fetches the view
 * model from the host activity, and every composable reads it through the viewModel11 field,
 * treating a null field as no data. User actions leave through the keep-slot submit, whose reply
 * returns via KeepSlotResponseRef, and through the unassign sheet and the toolbar text, which
 * build an UnassignRequest and pass it to showContent. A successful keep, a shown message or a
 * true time-up value all end in finishWithDelay. Each composable registers a restart lambda that
 * re-enters through a static entry method, so those entries must keep matching the private
 * signatures.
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

import androidx.activity.ComponentActivity;
import androidx.compose.foundation.layout.b0_2;
import androidx.compose.foundation.layout.i_2;
import androidx.compose.foundation.layout.u;
import androidx.compose.ui.platform.ComposeView;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.y_2;

import app.delivery.badge.BadgeType;

import app.delivery.cards.BaseCardDetails;
import app.delivery.cards.DeliveryCardData;
import app.delivery.cards.DeliveryCardDetails;
import app.delivery.cards.SlotCard;

import com.syrivel.courier.prod.Models.SBDeliveryModel;
import com.syrivel.courier.prod.R;
import com.syrivel.courier.prod.common.CourierBaseActivity;
import com.syrivel.courier.prod.common.model.EJOModel;
import com.syrivel.courier.prod.common.ui.FutureNotificationSlotDetailActivity;

import app.config.FutureWorkManager;

import core.Unit;

import app.delivery.TimedCard;

import app.delivery.ui.CommonPODActionSheetDialog;
import app.delivery.ui.DeliveryActionListener;
import app.delivery.ui.DeliveryIconListener;
import app.delivery.ui.DeliveryIssueType;
import app.delivery.ui.MyJobsFutureSlotCards;
import app.delivery.ui.UiUtilsKt;

import findjobs.ui.FindJobUi;

import flow.MutableStateFlow;
import flow.StateFlow;

import functions.Function1;
import functions.ThreeArgFunction;
import functions.TwoArgFunction;
import functions.ZeroArgFunction;

import graphics.BrushCatalog;
import graphics.ColorFilter;

import image.ImageComposable;

import internal.Intrinsics;
import internal.Lambda;

import java.util.Date;

import lambda.ComposableLambda;
import lambda.ComposeLambdaFactory;

import app.measure.LayoutModifierHelper;
import app.measure.MeasurePolicy;

import layoutscope.BoxScope;
import layoutscope.ColumnScope;
import layoutscope.ColumnScopeHolder;
import layoutscope.PaddingValues;
import layoutscope.RowScope;
import layoutscope.RowScopeInstance;
import layoutscope.SpacerComposable;

import material.ButtonColors;
import material.ButtonComposable;
import material.ButtonDefaults;
import material.ScaffoldComposable;

import node.LayoutNodeCompanion;

import painter.Painter;

import resources.PainterResources;
import resources.StringResources;

import runtime.ApplierNodeMarker;
import runtime.Composer;
import runtime.ComposerHelper;
import runtime.ComposerTracing;
import runtime.ComposerUpdater;
import runtime.CompositionContext;
import runtime.CompositionUtils;
import runtime.ScopeUpdateRecord;
import runtime.ScopeUpdater;
import runtime.SnapshotStateHelper;
import runtime.State;

import shape.RoundedCornerShape;
import shape.RoundedCornerShapes;

import text.TextComposable;

import textalign.TextStyleHolder;

import textstyle.TextLayoutOptions;

import theme.AppColors;

import app.training.CommonDeliveryFeaturePopup;
import app.training.SnackbarHelper;

import uicore.Alignment;
import uicore.Modifier;

import unit.Dp;

import app.util.ErrorReporter;

import app.delivery3.SlotReminderViewModel;

import withdraw.SlotPriceInfo;
import withdraw.UnassignRequest;
import withdraw.WithdrawReason;

/**
 * Implements DeliveryIconListener because reminderCardUI passes this fragment to the card details
 * composable, so badge taps and price-icon changes on the card come back to onDeliveryIconClicked
 * and onIconStateChanged.
 */
public final class SlotReminderFragment extends UnassignFragment implements DeliveryIconListener {
    /**
     * Assigned once in onCreateView from an activity-scoped provider. Composables and click
     * handlers read it at call time, so while it is null they render empty parts and their clicks
     * do nothing.
     */
    private SlotReminderViewModel viewModel11;

    /**
     * Common exit path after the slot question is settled. The notification is cleared and the
     * timer reset at once, while the back press is posted to the main looper and runs 1000 ms
     * later on the UI thread, whichever thread called this.
     */
    private void finishWithDelay() {
        FutureNotificationSlotDetailActivity notificationActivity = null;
        FragmentActivity activity = getActivity();
        // The notification is cleared only when the host is the future-notification detail
        // activity. Under any other host this step is skipped, but the timer reset and the delayed
        // back press still happen.
        if (activity instanceof FutureNotificationSlotDetailActivity) {
            notificationActivity = (FutureNotificationSlotDetailActivity) activity;
        }
        if (notificationActivity != null) {
            notificationActivity.clearNotification();
        }
        FutureWorkManager.getInstance().resetTimer();
        // The runnable keeps a reference to this fragment until it runs. popBackStack therefore
        // reads getActivity again when it runs, because the fragment may have been detached during
        // the one-second wait.
        new Handler(Looper.getMainLooper()).postDelayed(() -> popBackStack(SlotReminderFragment.this), 1000L);
    }

    /**
     * Runs on the main looper after the delay. It presses back on the current host activity and
     * does nothing if the fragment has lost its activity in the meantime.
     */
    private static final void popBackStack(SlotReminderFragment fragment) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        ComponentActivity activity = fragment.getActivity();
        if (activity != null) {
            activity.onBackPressed();
        }

    }

    /**
     * Reply handler for the keep-slot submit, reached through KeepSlotResponseRef and
     * onKeepSlotResponse. On success the screen closes after the delay. On failure a snackbar
     * shows the server message, or the generic retry text when the message is null or empty, and
     * the screen stays open so the user can try again.
     */
    private void handleKeepSlotResponse(boolean success, String message) {
        boolean isEmpty;
        if (success) {
            this.finishWithDelay();
        } else {
            // Null and "" are handled the same way: both choose the generic string. A message such
            // as "Slot expired" is shown word for word.
            if (message != null && message.length() != 0) {
                isEmpty = false;
            } else {
                isEmpty = true;
            }

            if (isEmpty) {
                String str = this.getString(R.string.something_went_wrong_please_try_again_later);
                Intrinsics.checkNotNullExpressionValue(str, "getString(R.string.somet…g_please_try_again_later)");
                this.showSnackbar(str);
            } else {
                this.showSnackbar(message);
            }
        }


    }

    /**
     * Any exception thrown while building or showing the snackbar is sent to ErrorReporter instead
     * of propagating. requireContext throws when the fragment is not attached, so a late reply
     * after detach reaches the reporter instead of crashing the caller.
     */
    private void showSnackbar(String message) {
        try {
            SnackbarHelper.showSnackbar$default(SnackbarHelper.INSTANCE, this.requireContext(), message, this.getView(), null, null, null, 48, null);
        } catch (Exception e) {
            ErrorReporter.report$default(ErrorReporter.INSTANCE, e, null, 2, null);
        }

    }

    /**
     * Opens the shared action sheet in FUTURE_SUPPORT mode. Its listener turns an UNASSIGN or
     * FUTURE_SUPPORT choice into an UnassignRequest for the current card and hands it to
     * showContent, the same sink the toolbar unassign text uses. Every other action type, and a
     * null action, is ignored.
     */
    private void showUnassignSheet() {
        CommonPODActionSheetDialog dialog = new CommonPODActionSheetDialog((new DeliveryActionListener() {
            @Override
            public void onActionSelected(DeliveryIssueType action) {
                if (action != null) {
                    switch (action) {
                        case UNASSIGN:
                        case FUTURE_SUPPORT:
                            // The view model is read through the static accessor at the moment of
                            // selection, not at sheet creation, so the request reflects the
                            // delivery info current when the user taps.
                            SlotReminderViewModel viewModel = SlotReminderFragment.getViewModel(SlotReminderFragment.this);
                            Date date = null;

                            TimedCard timedCard;
                            DeliveryCardData cardData;
                            // Missing view model, delivery info or ride info all collapse to a
                            // null cardData. The later steps then produce job id 0, reason JOB
                            // unless the delivery info is a SlotCard, no dates and inactive.
                            if (viewModel != null && (timedCard = viewModel.getDeliveryInfo()) != null) {
                                cardData = timedCard.getRideInfo();
                            } else {
                                cardData = null;
                            }

                            String id;
                            // For a selected card the label is used as the id and the request
                            // reason becomes RUN; otherwise the card id is used with reason JOB.
                            // Both branches produce text that is parsed as an integer below.
                            if (cardData != null && cardData.isSelected()) {
                                id = cardData.getLabel();
                            } else if (cardData != null) {
                                id = cardData.getId();
                            } else {
                                id = null;
                            }

                            SlotReminderViewModel currentViewModel = SlotReminderFragment.getViewModel(SlotReminderFragment.this);
                            // The reason is chosen in this order: SLOT when the delivery info is a
                            // SlotCard, whatever cardData says; then RUN for a selected card; then
                            // JOB. A null view model makes the instanceof test false, so the
                            // choice falls to the card checks.
                            WithdrawReason reason = (currentViewModel != null ? currentViewModel.getDeliveryInfo() : null) instanceof SlotCard
                                    ? WithdrawReason.SLOT
                                    : cardData != null && cardData.isSelected() ? WithdrawReason.RUN : WithdrawReason.JOB;

                            // A null id gives 0. Integer.parseInt throws NumberFormatException
                            // when the id text is not a decimal integer, for example "R-12"; "12"
                            // gives 12.
                            int jobId = id != null ? Integer.parseInt(id) : 0;
                            DeliveryCardDetails itemDetail;
                            Date dueDate;
                            // The due date goes into the constructor, while the separate date from
                            // the same item detail is set afterwards through setDate. Both are
                            // null when cardData or its item detail is null.
                            if (cardData != null && (itemDetail = cardData.getItemDetail()) != null) {
                                dueDate = itemDetail.getDueDate();
                            } else {
                                dueDate = null;
                            }

                            // Active is false whenever cardData is null, so a request built
                            // without card data is always marked inactive.
                            boolean active = cardData != null && cardData.isActive();
                            UnassignRequest request = new UnassignRequest(jobId, reason, dueDate, active);
                            if (cardData != null) {
                                BaseCardDetails details = cardData.getItemDetail();
                                if (details != null) {
                                    date = details.getDate();
                                }
                            }

                            request.setDate(date);
                            SlotReminderFragment.this.showContent(request);
                            break;
                        default:
                            break;
                    }
                }

            }

            // The remaining listener callbacks have no screen-specific behaviour and all delegate
            // to the interface's default implementations.
            @Override
            public void onRetry() {
                DeliveryActionListener.DefaultImpls.onRetry(this);
            }

            @Override
            public void onDismiss() {
                DeliveryActionListener.DefaultImpls.onDismiss(this);
            }

            @Override
            public void onCancel() {
                DeliveryActionListener.DefaultImpls.onCancel(this);
            }

            @Override
            public void onConfirm() {
                DeliveryActionListener.DefaultImpls.onConfirm(this);
            }
        }), DeliveryIssueType.FUTURE_SUPPORT, null);
        // The sheet is shown on the activity's support fragment manager, not on this fragment's
        // child or parent manager. Without an attached activity fManager stays null and goes into
        // checkNotNull instead of into show.
        FragmentActivity activity = getActivity();
        FragmentManager fManager = null;
        if (activity != null) {
            fManager = activity.getSupportFragmentManager();
        }
        Intrinsics.checkNotNull(fManager);
        dialog.show(fManager, "");
    }

    /**
     * Body of the scaffold: a full box holding the delivery map, with a column aligned to its
     * bottom centre holding the countdown badge, the reminder card and the keep-slot button. Only
     * the card is always emitted; the badge and the button depend on the slot being
     * SLOT_FIRST_REMINDER. The padding argument is only passed through to the restart lambda.
     */
    private void baseContent(PaddingValues padding, Composer composer, int changed) {
        Composer $composer = composer.startRestartGroup(1503300794);
        if (ComposerTracing.isTraceInProgress()) {
            ComposerTracing.traceEventStart(1503300794, changed, -1, "com.syrivel.courier.prod.common.ui.SlotReminderFragment.BaseContent (SlotReminderFragment.kt:113)");
        }

        Modifier.Companion companion = Modifier.Companion;
        Modifier fillModifier = b0_2.d(b0_2.h(companion, 0.0F, 1, null), 0.0F, 1, null);
        $composer.startReplaceableGroup(733328855);
        Alignment.Companion alignment = Alignment.Companion;
        MeasurePolicy boxPolicy = androidx.compose.foundation.layout.f_2.g(alignment.getTopStart(), false, $composer, 0);
        $composer.startReplaceableGroup(-1323940314);
        int boxHash = CompositionUtils.currentCompositeKeyHash($composer, 0);
        CompositionContext boxLocals = $composer.getCurrentCompositionLocalMap();
        LayoutNodeCompanion.Companion node = LayoutNodeCompanion.Companion;
        ZeroArgFunction boxFactory = node.getConstructor();
        ThreeArgFunction boxContent = LayoutModifierHelper.materializerOf(fillModifier);
        // Guards that the composer's applier is of the expected node kind before a layout node is
        // started.
        if (!($composer.getApplier() instanceof ApplierNodeMarker)) {
            CompositionUtils.invalidApplier();
        }

        $composer.startReusableNode();
        // On first composition a new layout node is created from the factory; on recomposition the
        // existing node is reused. The measure policy and the composition locals are then written
        // to the node through the updater.
        if ($composer.getInserting()) {
            $composer.createNode(boxFactory);
        } else {
            $composer.useNode();
        }

        Composer boxUpdater = ComposerUpdater.of($composer);
        ComposerUpdater.set(boxUpdater, boxPolicy, node.getSetMeasurePolicy());
        ComposerUpdater.set(boxUpdater, boxLocals, node.getSetCompositionLocalMap());
        TwoArgFunction setBoxHash = node.getSetCompositeKeyHash();
        // The composite key hash is written only when the node is being inserted or the remembered
        // hash differs. This avoids an update on every recomposition while keeping the node in
        // step when its position in the tree changes.
        if (boxUpdater.getInserting() || !Intrinsics.areEqual(boxUpdater.rememberedValue(), boxHash)) {
            boxUpdater.updateRememberedValue(boxHash);
            boxUpdater.apply(boxHash, setBoxHash);
        }

        // Materializes the modifier chain for this node before its children are emitted; the
        // column and the other layouts in this class repeat the same sequence.
        boxContent.invoke(ComposerHelper.box(ComposerHelper.create($composer)), $composer, 0);
        $composer.startReplaceableGroup(2058660585);
        BoxScope boxScope = androidx.compose.foundation.layout.h_2.a;
        Modifier mapModifier = androidx.compose.foundation.c_2.b(b0_2.c(b0_2.h(companion, 0.0F, 1, null), 0.7F), AppColors.getMapBackground(), null, 2, null);
        SlotReminderViewModel viewModel = this.viewModel11;
        // The map gets the current delivery info, or null when there is no view model yet, and is
        // emitted before the column so the column is laid out over it.
        MyJobsFutureSlotCards.mapUi(mapModifier, viewModel != null ? viewModel.getDeliveryInfo() : null, $composer, 6);
        // Aligning the column to the bottom centre of the box keeps the card anchored to the
        // bottom edge whatever the map's height.
        Modifier columnModifier = boxScope.align(companion, alignment.getBottomCenter());
        $composer.startReplaceableGroup(-483455358);
        MeasurePolicy columnPolicy = i_2.a(androidx.compose.foundation.layout.d_2.a.g(), alignment.getStart(), $composer, 0);
        $composer.startReplaceableGroup(-1323940314);
        int columnHash = CompositionUtils.currentCompositeKeyHash($composer, 0);
        CompositionContext columnLocals = $composer.getCurrentCompositionLocalMap();
        ZeroArgFunction columnFactory = node.getConstructor();
        ThreeArgFunction columnContent = LayoutModifierHelper.materializerOf(columnModifier);
        if (!($composer.getApplier() instanceof ApplierNodeMarker)) {
            CompositionUtils.invalidApplier();
        }

        $composer.startReusableNode();
        if ($composer.getInserting()) {
            $composer.createNode(columnFactory);
        } else {
            $composer.useNode();
        }

        Composer columnUpdater = ComposerUpdater.of($composer);
        ComposerUpdater.set(columnUpdater, columnPolicy, node.getSetMeasurePolicy());
        ComposerUpdater.set(columnUpdater, columnLocals, node.getSetCompositionLocalMap());
        TwoArgFunction setColumnHash = node.getSetCompositeKeyHash();
        if (columnUpdater.getInserting() || !Intrinsics.areEqual(columnUpdater.rememberedValue(), columnHash)) {
            columnUpdater.updateRememberedValue(columnHash);
            columnUpdater.apply(columnHash, setColumnHash);
        }

        columnContent.invoke(ComposerHelper.box(ComposerHelper.create($composer)), $composer, 0);
        $composer.startReplaceableGroup(2058660585);
        ColumnScope columnScope = ColumnScopeHolder.INSTANCE;
        // Wrapping the conditional badge in its own replaceable group keeps the slot table
        // positions of the card and button stable whether or not the badge is emitted.
        $composer.startReplaceableGroup(618094428);
        SlotReminderViewModel slotViewModel = this.viewModel11;
        ReminderSlot slot = slotViewModel != null ? slotViewModel.getSlot() : null;
        ReminderSlot firstReminder = ReminderSlot.SLOT_FIRST_REMINDER;
        // The slot is read directly from the field, so a null view model gives a null slot, never
        // equal to SLOT_FIRST_REMINDER, and hides the badge.
        if (slot == firstReminder) {
            timeRemainingText(columnScope.align(companion, alignment.getEnd()), $composer, 64);
        }

        $composer.endReplaceableGroup();
        long cardColor = BrushCatalog.Companion.getWhite();
        float cornerRadius = 6;
        float topStart = Dp.of(cornerRadius);
        float topEnd = Dp.of(cornerRadius);
        float noRadius = 0;
        float bottomStart = Dp.of(noRadius);
        // The card shape is built with 6 dp for the first two corner arguments and 0 dp for the
        // last two, and the card is drawn on a white background.
        reminderCardUI(androidx.compose.foundation.c_2.a(companion, cardColor, RoundedCornerShapes.corners(topStart, topEnd, Dp.of(noRadius), bottomStart)), $composer, 64);
        $composer.startReplaceableGroup(-1134109946);
        SlotReminderViewModel buttonViewModel = this.viewModel11;
        // The same first-reminder test as the badge, read again from the field. The button and its
        // 10 dp spacer appear or disappear together in their own group.
        if ((buttonViewModel != null ? buttonViewModel.getSlot() : null) == firstReminder) {
            Modifier buttonModifier = b0_2.h(companion, 0.0F, 1, null);
            float horizontalPadding = 20;
            // Starting from the 70 this method passes, the button's composable computes 70 << 3 =
            // 560, and 560 & 0x70 = 0x30 for its modifier bits.
            buttonKeepSlot(u.m(buttonModifier, Dp.of(horizontalPadding), 0.0F, Dp.of(horizontalPadding), 0.0F, 10, null), $composer, 70);
            SpacerComposable.Spacer(b0_2.i(companion, Dp.of(10)), $composer, 6);
        }

        // The closing calls mirror the opens in reverse: slot-button group, column content, column
        // node, column key group, column layout group, box content, box node, box key group, box
        // layout group. Adding or removing a group requires a matching end here, or the composer's
        // group stack becomes unbalanced.
        $composer.endReplaceableGroup();
        $composer.endReplaceableGroup();
        $composer.endNode();
        $composer.endReplaceableGroup();
        $composer.endReplaceableGroup();
        $composer.endReplaceableGroup();
        $composer.endNode();
        $composer.endReplaceableGroup();
        $composer.endReplaceableGroup();
        if (ComposerTracing.isTraceInProgress()) {
            ComposerTracing.traceEventEnd();
        }

        // endRestartGroup returns a scope only when this composable read something that can
        // invalidate it. The registered lambda re-runs the function through baseContentEntry with
        // the original arguments and the changed flags with bit 1 forced on.
        ScopeUpdateRecord scope = $composer.endRestartGroup();
        if (scope != null) {
            final class RestartBaseContent extends Lambda implements TwoArgFunction {
                @Override
                public Object invoke(Object composerArg, Object flagsArg) {
                    invoke((Composer) composerArg, ((Number) flagsArg).intValue());
                    return Unit.INSTANCE;
                }

                public final void invoke(Composer restartComposer, int flags) {
                    SlotReminderFragment.baseContentEntry(SlotReminderFragment.this, padding, restartComposer, ScopeUpdater.updateChangedFlags(changed | 1));
                }

                RestartBaseContent() {
                    super(2);
                }
            }
            scope.updateScope(new RestartBaseContent());
        }
    }

    /**
     * Emits the keep-slot button with 15 dp content padding, 5 dp rounded corners and the app's
     * button and disabled colours; its label comes from a shared composable singleton.
     */
    private void buttonKeepSlot(Modifier modifier, Composer composer, int changed) {
        Composer $composer = composer.startRestartGroup(-1422223805);
        if (ComposerTracing.isTraceInProgress()) {
            ComposerTracing.traceEventStart(-1422223805, changed, -1, "com.syrivel.courier.prod.common.ui.SlotReminderFragment.ButtonKeepSlot (SlotReminderFragment.kt:204)");
        }

        PaddingValues contentPadding = u.a(Dp.of(15));
        RoundedCornerShape shape = RoundedCornerShapes.allCorners(Dp.of(5));
        ButtonColors colors = ButtonDefaults.INSTANCE.buttonColors(AppColors.getButtonBackground(), 0L, AppColors.getButtonDisabled(), 0L, $composer, (ButtonDefaults.$stable | 0) << 12 | 0x186, 10);
        final class KeepSlotClick extends Lambda implements ZeroArgFunction {
            @Override
            public Object invoke() {
                invokeAction();
                return Unit.INSTANCE;
            }

            public final void invokeAction() {
                // The view model is checked and then read a second time for the delivery model. A
                // null view model makes the click do nothing; a null delivery model still submits,
                // but with a null id.
                SlotReminderViewModel viewModel = SlotReminderFragment.getViewModel(SlotReminderFragment.this);
                if (viewModel != null) {
                    SlotReminderViewModel currentViewModel = SlotReminderFragment.getViewModel(SlotReminderFragment.this);
                    SBDeliveryModel model;
                    String deliveryId;
                    // The numeric delivery id is converted to its decimal text, for example 4711
                    // becomes "4711", before it is submitted.
                    if (currentViewModel != null && (model = currentViewModel.getDeliveryModel()) != null) {
                        deliveryId = Integer.valueOf(model.getId()).toString();
                    } else {
                        deliveryId = null;
                    }
                    // The reply arrives through KeepSlotResponseRef bound to this fragment, which
                    // forwards it to handleKeepSlotResponse.
                    viewModel.submitWithCallback(deliveryId, new KeepSlotResponseRef(SlotReminderFragment.this));
                }
            }

            KeepSlotClick() {
                super(0);
            }
        }
        // Passes the caller's modifier bits shifted into the button's second argument slot
        // together with fixed bits for the other arguments.
        ButtonComposable.Button(new KeepSlotClick(), modifier, false, null, null, shape, null, colors, contentPadding, ComposableSingletons.INSTANCE.getKeepSlotTextLambda(), $composer, changed << 3 & 0x70 | 0x36000000, 92);
        if (ComposerTracing.isTraceInProgress()) {
            ComposerTracing.traceEventEnd();
        }

        // Registers a restart lambda that re-enters through buttonKeepSlotEntry with the same
        // modifier.
        ScopeUpdateRecord scope = $composer.endRestartGroup();
        if (scope != null) {
            final class RestartButtonKeepSlot extends Lambda implements TwoArgFunction {
                @Override
                public Object invoke(Object composerArg, Object flagsArg) {
                    invoke((Composer) composerArg, ((Number) flagsArg).intValue());
                    return Unit.INSTANCE;
                }

                public final void invoke(Composer restartComposer, int flags) {
                    SlotReminderFragment.buttonKeepSlotEntry(SlotReminderFragment.this, modifier, restartComposer, ScopeUpdater.updateChangedFlags(changed | 1));
                }

                RestartButtonKeepSlot() {
                    super(2);
                }
            }
            scope.updateScope(new RestartButtonKeepSlot());
        }

    }

    /**
     * Top bar for every slot other than the second reminder: a centred reminder title and an
     * unassign text at the centre end. Tapping the text shows content for the request the view
     * model builds.
     */
    private void defaultReminderToolbar(Modifier modifier, Composer composer, int changed) {
        Composer $composer = composer.startRestartGroup(-323072650);
        if (ComposerTracing.isTraceInProgress()) {
            ComposerTracing.traceEventStart(-323072650, changed, -1, "com.syrivel.courier.prod.common.ui.SlotReminderFragment.DefaultReminderToolbar (SlotReminderFragment.kt:244)");
        }

        SlotReminderViewModel viewModel = this.viewModel11;
        // buildState is called on each composition of this toolbar. The resulting request is
        // captured in SlotActionClick, so a tap uses the request from the last composition, and a
        // null request makes the tap do nothing.
        UnassignRequest request = viewModel != null ? viewModel.buildState() : null;
        Modifier background = androidx.compose.foundation.c_2.b(modifier, AppColors.getToolbarBackground(), null, 2, null);
        float horizontal = 20;
        float start = Dp.of(horizontal);
        float end = Dp.of(horizontal);
        float vertical = 17;
        // 20 dp is passed for the first and third padding values and 17 dp for the second and
        // fourth.
        Modifier paddedModifier = u.l(background, start, Dp.of(vertical), end, Dp.of(vertical));
        $composer.startReplaceableGroup(733328855);
        Alignment.Companion alignment = Alignment.Companion;
        MeasurePolicy boxPolicy = androidx.compose.foundation.layout.f_2.g(alignment.getTopStart(), false, $composer, 0);
        $composer.startReplaceableGroup(-1323940314);
        int boxHash = CompositionUtils.currentCompositeKeyHash($composer, 0);
        CompositionContext boxLocals = $composer.getCurrentCompositionLocalMap();
        LayoutNodeCompanion.Companion node = LayoutNodeCompanion.Companion;
        ZeroArgFunction boxFactory = node.getConstructor();
        ThreeArgFunction boxContent = LayoutModifierHelper.materializerOf(paddedModifier);
        if (!($composer.getApplier() instanceof ApplierNodeMarker)) {
            CompositionUtils.invalidApplier();
        }

        $composer.startReusableNode();
        if ($composer.getInserting()) {
            $composer.createNode(boxFactory);
        } else {
            $composer.useNode();
        }

        Composer boxUpdater = ComposerUpdater.of($composer);
        ComposerUpdater.set(boxUpdater, boxPolicy, node.getSetMeasurePolicy());
        ComposerUpdater.set(boxUpdater, boxLocals, node.getSetCompositionLocalMap());
        TwoArgFunction setBoxHash = node.getSetCompositeKeyHash();
        if (boxUpdater.getInserting() || !Intrinsics.areEqual(boxUpdater.rememberedValue(), boxHash)) {
            boxUpdater.updateRememberedValue(boxHash);
            boxUpdater.apply(boxHash, setBoxHash);
        }

        boxContent.invoke(ComposerHelper.box(ComposerHelper.create($composer)), $composer, 0);
        $composer.startReplaceableGroup(2058660585);
        BoxScope boxScope = androidx.compose.foundation.layout.h_2.a;
        Modifier.Companion companion = Modifier.Companion;
        // Both texts share one box: the title is aligned to the centre and the unassign text to
        // the centre end, so a long title can overlap the action.
        Modifier titleModifier = boxScope.align(companion, alignment.getCenter());
        String title = StringResources.stringResource(R.string.reminder_text, $composer, 0);
        TextLayoutOptions titleStyle = UiUtilsKt.semiboldTextStyleWithDefaults(19, false, 2, null);
        long titleColor = BrushCatalog.Companion.getWhite();
        TextComposable.Text(title, titleModifier, titleColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, $composer, 384, 0, 65528);
        // The SlotActionClick instance is the click handler of the unassign text.
        Modifier unassignModifier = androidx.compose.foundation.f_2.e(boxScope.align(companion, alignment.getCenterEnd()), false, null, null, new SlotActionClick(request, this), 7, null);
        String unassignText = StringResources.stringResource(R.string.unassign_text, $composer, 0);
        TextLayoutOptions unassignStyle = UiUtilsKt.regularTextStyleWithDefaults(17, false, 2, null);
        TextComposable.Text(unassignText, unassignModifier, AppColors.getUnassignText(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, unassignStyle, $composer, 384, 0, 65528);
        $composer.endReplaceableGroup();
        $composer.endNode();
        $composer.endReplaceableGroup();
        $composer.endReplaceableGroup();
        if (ComposerTracing.isTraceInProgress()) {
            ComposerTracing.traceEventEnd();
        }

        ScopeUpdateRecord scope = $composer.endRestartGroup();
        if (scope != null) {
            final class RestartDefaultReminderToolbar extends Lambda implements TwoArgFunction {
                @Override
                public Object invoke(Object composerArg, Object flagsArg) {
                    invoke((Composer) composerArg, ((Number) flagsArg).intValue());
                    return Unit.INSTANCE;
                }

                public final void invoke(Composer restartComposer, int flags) {
                    SlotReminderFragment.defaultReminderToolbarEntry(SlotReminderFragment.this, modifier, restartComposer, ScopeUpdater.updateChangedFlags(changed | 1));
                }

                RestartDefaultReminderToolbar() {
                    super(2);
                }
            }
            scope.updateScope(new RestartDefaultReminderToolbar());
        }
    }

    /**
     * Reminder card: delivery details with this fragment as icon listener, plus an extra-job view
     * at the bottom centre whenever the extra-job flow holds a model. Collecting the flow as state
     * makes the card recompose each time a new model is emitted.
     */
    private void reminderCardUI(Modifier modifier, Composer composer, int changed) {
        Composer $composer = composer.startRestartGroup(-1931605756);
        if (ComposerTracing.isTraceInProgress()) {
            ComposerTracing.traceEventStart(-1931605756, changed, -1, "com.syrivel.courier.prod.common.ui.SlotReminderFragment.ReminderCardUI (SlotReminderFragment.kt:179)");
        }

        MutableStateFlow ejoFlow = getEjoModelFlow();
        // Starts from null, so the extra-job view is absent until the flow emits a non-null model.
        State jobModel = SnapshotStateHelper.collectAsState(ejoFlow, null, $composer, 8, 1);
        Alignment.Companion alignment = Alignment.Companion;
        Alignment contentAlignment = alignment.getBottomCenter();
        // Worked example with the 64 passed from baseContent: 64 & 0xe = 0, so boxChanged = 0x30
        // (48). Then 48 >> 3 = 6, and 6 & 0x70 | 6 & 0xe = 6 is what the measure policy call
        // receives.
        int boxChanged = changed & 0xe | 0x30;
        $composer.startReplaceableGroup(733328855);
        int shiftedChanged = boxChanged >> 3;
        MeasurePolicy boxPolicy = androidx.compose.foundation.layout.f_2.g(contentAlignment, false, $composer, shiftedChanged & 0x70 | shiftedChanged & 0xe);
        $composer.startReplaceableGroup(-1323940314);
        int boxHash = CompositionUtils.currentCompositeKeyHash($composer, 0);
        CompositionContext boxLocals = $composer.getCurrentCompositionLocalMap();
        LayoutNodeCompanion.Companion node = LayoutNodeCompanion.Companion;
        ZeroArgFunction boxFactory = node.getConstructor();
        ThreeArgFunction boxContent = LayoutModifierHelper.materializerOf(modifier);
        // With boxChanged = 48: 48 << 3 = 384, 384 & 0x70 = 0, so the shifted part is 0 and the
        // result is 6. The materializer below then receives 6 >> 3 & 0x70 = 0.
        int materializerChanged = (boxChanged << 3 & 0x70) << 9 & 0x1c00 | 6;
        if (!($composer.getApplier() instanceof ApplierNodeMarker)) {
            CompositionUtils.invalidApplier();
        }

        $composer.startReusableNode();
        if ($composer.getInserting()) {
            $composer.createNode(boxFactory);
        } else {
            $composer.useNode();
        }

        Composer boxUpdater = ComposerUpdater.of($composer);
        ComposerUpdater.set(boxUpdater, boxPolicy, node.getSetMeasurePolicy());
        ComposerUpdater.set(boxUpdater, boxLocals, node.getSetCompositionLocalMap());
        TwoArgFunction setBoxHash = node.getSetCompositeKeyHash();
        if (boxUpdater.getInserting() || !Intrinsics.areEqual(boxUpdater.rememberedValue(), boxHash)) {
            boxUpdater.updateRememberedValue(boxHash);
            boxUpdater.apply(boxHash, setBoxHash);
        }

        boxContent.invoke(ComposerHelper.box(ComposerHelper.create($composer)), $composer, materializerChanged >> 3 & 0x70);
        $composer.startReplaceableGroup(2058660585);
        BoxScope boxScope = androidx.compose.foundation.layout.h_2.a;
        Modifier.Companion companion = Modifier.Companion;
        float padding = 20;
        float start = Dp.of(padding);
        float end = Dp.of(padding);
        float bottom = Dp.of(padding);
        Modifier detailsModifier = u.l(companion, start, Dp.of(15), end, bottom);
        SlotReminderViewModel viewModel = this.viewModel11;
        // Passing this fragment connects the card's badge and price icons to onDeliveryIconClicked
        // and onIconStateChanged.
        MyJobsFutureSlotCards.cardDetails(detailsModifier, viewModel != null ? viewModel.getDeliveryInfo() : null, this, $composer, 512);
        EJOModel ejoModel = (EJOModel) jobModel.getValue();
        $composer.startReplaceableGroup(-223586218);
        // The extra-job view is in its own replaceable group so its appearance and disappearance
        // do not shift the card details' slot positions.
        if (ejoModel != null) {
            SlotReminderFragment fragment = this;
            // The click lambda captures the fragment and forwards the selected model to
            // onEjoModelClick.
            FindJobUi.EJOView(u.m(boxScope.align(companion, alignment.getBottomCenter()), 0.0F, 0.0F, 0.0F, Dp.of(70), 7, null), ejoModel, model -> {
                onEjoModelClick(fragment, (EJOModel) model);
                return Unit.INSTANCE;
            }, $composer, 576);
        }

        $composer.endReplaceableGroup();
        $composer.endReplaceableGroup();
        $composer.endNode();
        $composer.endReplaceableGroup();
        $composer.endReplaceableGroup();
        if (ComposerTracing.isTraceInProgress()) {
            ComposerTracing.traceEventEnd();
        }

        ScopeUpdateRecord scope = $composer.endRestartGroup();
        if (scope != null) {
            final class RestartReminderCardUI extends Lambda implements TwoArgFunction {
                @Override
                public Object invoke(Object composerArg, Object flagsArg) {
                    invoke((Composer) composerArg, ((Number) flagsArg).intValue());
                    return Unit.INSTANCE;
                }

                public final void invoke(Composer restartComposer, int flags) {
                    SlotReminderFragment.reminderCardUIEntry(SlotReminderFragment.this, modifier, restartComposer, ScopeUpdater.updateChangedFlags(changed | 1));
                }

                RestartReminderCardUI() {
                    super(2);
                }
            }
            scope.updateScope(new RestartReminderCardUI());
        }

    }

    /**
     * Hands a tapped extra-job model to the host activity. The model is forwarded only when the
     * host is a CourierBaseActivity; under any other host, or with no activity, the tap is
     * ignored.
     */
    private static final void onEjoModelClick(SlotReminderFragment fragment, EJOModel model) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        FragmentActivity activity = fragment.getActivity();
        CourierBaseActivity baseActivity;
        if (activity instanceof CourierBaseActivity) {
            baseActivity = (CourierBaseActivity) activity;
        } else {
            baseActivity = null;
        }
        if (baseActivity != null) {
            CourierBaseActivity.onEjoModelSelected$default(baseActivity, model, null, 2, null);
        }
    }

    /**
     * Screen root: a scaffold whose top bar is the slot-dependent toolbar and whose body is
     * baseContent, each wrapped as a remembered composable lambda keyed to the composer.
     */
    private void reminderContent(Modifier modifier, Composer composer, int changed) {
        Composer $composer = composer.startRestartGroup(922842585);
        if (ComposerTracing.isTraceInProgress()) {
            ComposerTracing.traceEventStart(922842585, changed, -1, "com.syrivel.courier.prod.common.ui.SlotReminderFragment.ReminderContent (SlotReminderFragment.kt:101)");
        }

        final class ToolbarSlot extends Lambda implements TwoArgFunction {
            @Override
            public Object invoke(Object composerArg, Object flagsArg) {
                invoke((Composer) composerArg, ((Number) flagsArg).intValue());
                return Unit.INSTANCE;
            }

            public final void invoke(Composer slotComposer, int flags) {
                // Skips the toolbar when only these bits are set and the composer is skipping. For
                // example flags 2 gives 2 & 0xb = 2 and may be skipped, while flags 3 gives 3 and
                // always runs.
                if ((flags & 0xb) == 2 && slotComposer.getSkipping()) {
                    slotComposer.skipToGroupEnd();
                } else {
                    if (ComposerTracing.isTraceInProgress()) {
                        ComposerTracing.traceEventStart(-533166626, flags, -1, "com.syrivel.courier.prod.common.ui.SlotReminderFragment.ReminderContent.<anonymous> (SlotReminderFragment.kt:104)");
                    }
                    // The toolbar receives a modifier with the toolbar background colour and the
                    // fixed flag value 70.
                    SlotReminderFragment.toolBarEntry(SlotReminderFragment.this,
                            androidx.compose.foundation.c_2.b(b0_2.h(Modifier.Companion, 0.0F, 1, null), AppColors.getToolbarBackground(), null, 2,
                                    null), slotComposer, 70);
                    if (ComposerTracing.isTraceInProgress()) {
                        ComposerTracing.traceEventEnd();
                    }
                }
            }

            ToolbarSlot() {
                super(2);
            }
        }
        ComposableLambda topBar = ComposeLambdaFactory.composableLambda($composer, -533166626, true, new ToolbarSlot());
        final class BodySlot extends Lambda implements ThreeArgFunction {
            @Override
            public Object invoke(Object paddingArg, Object composerArg, Object flagsArg) {
                invoke((PaddingValues) paddingArg, (Composer) composerArg, ((Number) flagsArg).intValue());
                return Unit.INSTANCE;
            }

            public final void invoke(PaddingValues it, Composer slotComposer, int flags) {
                Intrinsics.checkNotNullParameter(it, "it");
                // When the caller gave no information about the padding, the composer is asked:
                // changed padding sets 4, unchanged padding sets 2.
                if ((flags & 0xe) == 0) {
                    flags |= slotComposer.changed(it) ? 4 : 2;
                }
                // Example: flags 0x10 with unchanged padding becomes 0x12, and 0x12 & 0x5b = 18,
                // so the body may be skipped. With changed padding it becomes 0x14, which gives
                // 0x10 and always runs.
                if ((flags & 0x5b) == 18 && slotComposer.getSkipping()) {
                    slotComposer.skipToGroupEnd();
                } else {
                    if (ComposerTracing.isTraceInProgress()) {
                        ComposerTracing.traceEventStart(470491671, flags, -1, "com.syrivel.courier.prod.common.ui.SlotReminderFragment.ReminderContent.<anonymous> (SlotReminderFragment.kt:107)");
                    }
                    // Keeps the padding bits (flags & 0xe) and adds 0x40 before entering
                    // baseContent.
                    SlotReminderFragment.baseContentEntry(SlotReminderFragment.this, it, slotComposer, flags & 0xe | 0x40);
                    if (ComposerTracing.isTraceInProgress()) {
                        ComposerTracing.traceEventEnd();
                    }
                }
            }

            BodySlot() {
                super(3);
            }
        }
        ComposableLambda body = ComposeLambdaFactory.composableLambda($composer, 470491671, true, new BodySlot());
        // Passes the top bar and body lambdas as arguments of the scaffold, together with this
        // method's modifier bits and fixed bits for the rest.
        ScaffoldComposable.Scaffold(modifier, null, topBar, null, null, null, 0, false, null, false, null, 0.0F, 0L, 0L, 0L, 0L, 0L, body, $composer,
                changed & 0xe | 0x180, 12582912, 131066);
        if (ComposerTracing.isTraceInProgress()) {
            ComposerTracing.traceEventEnd();
        }

        ScopeUpdateRecord scope = $composer.endRestartGroup();
        if (scope != null) {
            final class RestartReminderContent extends Lambda implements TwoArgFunction {
                @Override
                public Object invoke(Object composerArg, Object flagsArg) {
                    invoke((Composer) composerArg, ((Number) flagsArg).intValue());
                    return Unit.INSTANCE;
                }

                public final void invoke(Composer restartComposer, int flags) {
                    SlotReminderFragment.reminderContentEntry(SlotReminderFragment.this, modifier, restartComposer, ScopeUpdater.updateChangedFlags(changed | 1));
                }

                RestartReminderContent() {
                    super(2);
                }
            }
            scope.updateScope(new RestartReminderContent());
        }

    }

    /**
     * Top bar for the second reminder: a row with a back icon, the card title weighted to take the
     * remaining width, and a menu icon that opens the unassign action sheet.
     */
    private void slotSecondReminderToolbar(Modifier modifier, Composer composer, int changed) {
        Composer $composer = composer.startRestartGroup(2132759529);
        if (ComposerTracing.isTraceInProgress()) {
            ComposerTracing.traceEventStart(2132759529, changed, -1, "com.syrivel.courier.prod.common.ui.SlotReminderFragment.SlotSecondReminderToolbar (SlotReminderFragment.kt:270)");
        }

        SlotReminderViewModel viewModel = this.viewModel11;
        TimedCard timedCard;
        String title;
        // The title is read once per composition from the delivery info and falls back below when
        // null.
        if (viewModel != null && (timedCard = viewModel.getDeliveryInfo()) != null) {
            title = timedCard.getTitle();
        } else {
            title = null;
        }
        float horizontal = 20;
        float start = Dp.of(horizontal);
        float end = Dp.of(horizontal);
        float vertical = 15;
        Modifier rowModifier = androidx.compose.foundation.c_2.b(u.l(modifier, start, Dp.of(vertical), end, Dp.of(vertical)), AppColors.getToolbarBackground(), null, 2,
                null);
        androidx.compose.foundation.layout.d_2.d_3 arrangement = androidx.compose.foundation.layout.d_2.a.f();
        Alignment.Companion alignment = Alignment.Companion;
        Alignment.Vertical verticalAlignment = alignment.getCenterVertically();
        $composer.startReplaceableGroup(693286680);
        MeasurePolicy rowPolicy = androidx.compose.foundation.layout.z_2.a(arrangement, verticalAlignment, $composer, 54);
        $composer.startReplaceableGroup(-1323940314);
        int rowHash = CompositionUtils.currentCompositeKeyHash($composer, 0);
        CompositionContext rowLocals = $composer.getCurrentCompositionLocalMap();
        LayoutNodeCompanion.Companion node = LayoutNodeCompanion.Companion;
        ZeroArgFunction rowFactory = node.getConstructor();
        ThreeArgFunction rowContent = LayoutModifierHelper.materializerOf(rowModifier);
        if (!($composer.getApplier() instanceof ApplierNodeMarker)) {
            CompositionUtils.invalidApplier();
        }

        $composer.startReusableNode();
        if ($composer.getInserting()) {
            $composer.createNode(rowFactory);
        } else {
            $composer.useNode();
        }

        Composer rowUpdater = ComposerUpdater.of($composer);
        ComposerUpdater.set(rowUpdater, rowPolicy, node.getSetMeasurePolicy());
        ComposerUpdater.set(rowUpdater, rowLocals, node.getSetCompositionLocalMap());
        TwoArgFunction setRowHash = node.getSetCompositeKeyHash();
        if (rowUpdater.getInserting() || !Intrinsics.areEqual(rowUpdater.rememberedValue(), rowHash)) {
            rowUpdater.updateRememberedValue(rowHash);
            rowUpdater.apply(rowHash, setRowHash);
        }

        rowContent.invoke(ComposerHelper.box(ComposerHelper.create($composer)), $composer, 0);
        $composer.startReplaceableGroup(2058660585);
        RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
        Modifier.Companion companion = Modifier.Companion;
        final class BackClick extends Lambda implements ZeroArgFunction {
            @Override
            public Object invoke() {
                invokeAction();
                return Unit.INSTANCE;
            }

            public final void invokeAction() {
                Activity activity = SlotReminderFragment.this.getActivity();
                // A back press is sent only to an activity that exists and is not already
                // finishing, so repeated taps during teardown are ignored.
                if (activity != null && !activity.isFinishing()) {
                    ComponentActivity componentActivity = SlotReminderFragment.this.getActivity();
                    if (componentActivity != null) {
                        componentActivity.onBackPressed();
                    }
                }
            }

            BackClick() {
                super(0);
            }
        }
        Modifier backModifier = androidx.compose.foundation.f_2.e(companion, false, null, null, new BackClick(), 7, null);
        Painter backIcon = PainterResources.painterResource(R.drawable.ic_back, $composer, 0);
        Alignment iconAlignment = alignment.getCenter();
        ColorFilter.Companion colorFilter = ColorFilter.Companion;
        BrushCatalog.Companion colors = BrushCatalog.Companion;
        ImageComposable.Image(backIcon, "Job clicked", backModifier, iconAlignment, null, 0.0F, ColorFilter.Companion.tint$default(colorFilter, colors.getWhite(), 0, 2, null), $composer, 1575992, 48);
        // A weight of 0.7 lets the title take the space between the two icons.
        Modifier titleModifier = RowScope.weight$default(rowScope, companion, 0.7F, false, 2, null);
        // Shows "Slot" when there is no view model, no delivery info or a null title.
        String titleText = title == null ? "Slot" : title;
        TextLayoutOptions titleStyle = UiUtilsKt.regularTextStyleWithDefaults(19, false, 2, null);
        TextComposable.Text(titleText, titleModifier, colors.getWhite(), 0L, null, null, null, 0L, null, TextStyleHolder.box(TextStyleHolder.Companion.getCenter()), 0L, 0, false, 0, 0, null, titleStyle,
                $composer, 384, 0, 65016);
        // The menu icon opens the same unassign sheet as the action sheet path, through
        // onUnassignClick.
        final class MenuClick extends Lambda implements ZeroArgFunction {
            @Override
            public Object invoke() {
                invokeAction();
                return Unit.INSTANCE;
            }

            public final void invokeAction() {
                SlotReminderFragment.onUnassignClick(SlotReminderFragment.this);
            }

            MenuClick() {
                super(0);
            }
        }
        Modifier menuModifier = androidx.compose.foundation.f_2.e(companion, false, null, null, new MenuClick(), 7, null);
        ImageComposable.Image(PainterResources.painterResource(R.drawable.ic_menu, $composer, 0), "Menu", menuModifier, null, null, 0.0F, null, $composer, 56, 120);
        $composer.endReplaceableGroup();
        $composer.endNode();
        $composer.endReplaceableGroup();
        $composer.endReplaceableGroup();
        if (ComposerTracing.isTraceInProgress()) {
            ComposerTracing.traceEventEnd();
        }

        ScopeUpdateRecord scope = $composer.endRestartGroup();
        if (scope != null) {
            final class RestartSlotSecondReminderToolbar extends Lambda implements TwoArgFunction {
                @Override
                public Object invoke(Object composerArg, Object flagsArg) {
                    invoke((Composer) composerArg, ((Number) flagsArg).intValue());
                    return Unit.INSTANCE;
                }

                public final void invoke(Composer restartComposer, int flags) {
                    SlotReminderFragment.slotSecondReminderToolbarEntry(SlotReminderFragment.this, modifier, restartComposer, ScopeUpdater.updateChangedFlags(changed | 1));
                }

                RestartSlotSecondReminderToolbar() {
                    super(2);
                }
            }
            scope.updateScope(new RestartSlotSecondReminderToolbar());
        }

    }

    /**
     * Countdown badge shown only for the first reminder. It observes the view model's
     * remaining-time flow and renders a rounded badge with the text whenever the current value is
     * non-empty.
     */
    private void timeRemainingText(Modifier modifier, Composer composer, int changed) {
        Composer $composer = composer.startRestartGroup(1837297064);
        if (ComposerTracing.isTraceInProgress()) {
            ComposerTracing.traceEventStart(1837297064, changed, -1, "com.syrivel.courier.prod.common.ui.SlotReminderFragment.TimeRemainingText (SlotReminderFragment.kt:161)");
        }

        SlotReminderViewModel viewModel = this.viewModel11;
        StateFlow remainingFlow;
        if (viewModel != null) {
            remainingFlow = viewModel.getRemainingTimeFlow();
        } else {
            remainingFlow = null;
        }
        // collectAsState is called only when a flow exists; wrapping that conditional call in its
        // own replaceable group keeps the composer's slot positions consistent between
        // compositions with and without a view model.
        $composer.startReplaceableGroup(1702402885);
        State remainingTime;
        if (remainingFlow == null) {
            remainingTime = null;
        } else {
            remainingTime = SnapshotStateHelper.collectAsState(remainingFlow, null, $composer, 8, 1);
        }
        $composer.endReplaceableGroup();
        // Logs the current value on every composition of the badge, including null.
        Log.d("StartTime", "StartTime Reminder map UI - time " + (remainingTime != null ? (String) remainingTime.getValue() : null));
        CharSequence value;
        if (remainingTime != null) {
            value = (String) remainingTime.getValue();
        } else {
            value = null;
        }

        // Null and "" both hide the badge entirely, so the outer padding and background are not
        // drawn. A value such as "12:30" shows the badge.
        if (value != null && value.length() != 0) {
            float outerPadding = 20;
            float bottom = Dp.of(outerPadding);
            Modifier paddedModifier = u.m(modifier, 0.0F, 0.0F, Dp.of(outerPadding), bottom, 3, null);
            long badgeColor = AppColors.getButtonBackground();
            float vertical = 4;
            Modifier badgeModifier = androidx.compose.foundation.c_2.a(paddedModifier, badgeColor, RoundedCornerShapes.allCorners(Dp.of(vertical)));
            float horizontal = 7;
            float start = Dp.of(horizontal);
            float end = Dp.of(horizontal);
            Modifier textModifier = u.l(badgeModifier, start, Dp.of(vertical), end, Dp.of(vertical));
            String text;
            // This fallback to "" cannot change the result here, because the branch is entered
            // only with a non-empty value.
            if (remainingTime == null || (text = (String) remainingTime.getValue()) == null) {
                text = "";
            }
            TextLayoutOptions style = UiUtilsKt.semiboldTextStyleWithDefaults(15, false, 2, null);
            TextComposable.Text(text, textModifier, BrushCatalog.Companion.getWhite(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, $composer,
                    384, 0, 65528);
        }

        if (ComposerTracing.isTraceInProgress()) {
            ComposerTracing.traceEventEnd();
        }

        ScopeUpdateRecord scope = $composer.endRestartGroup();
        if (scope != null) {
            final class RestartTimeRemainingText extends Lambda implements TwoArgFunction {
                @Override
                public Object invoke(Object composerArg, Object flagsArg) {
                    invoke((Composer) composerArg, ((Number) flagsArg).intValue());
                    return Unit.INSTANCE;
                }

                public final void invoke(Composer restartComposer, int flags) {
                    SlotReminderFragment.timeRemainingTextEntry(SlotReminderFragment.this, modifier, restartComposer, ScopeUpdater.updateChangedFlags(changed | 1));
                }

                RestartTimeRemainingText() {
                    super(2);
                }
            }
            scope.updateScope(new RestartTimeRemainingText());
        }

    }

    /**
     * Chooses the toolbar by slot: SLOT_SECOND_REMINDER gets the row with back and menu icons;
     * every other slot, including a null view model, gets the default title-and-unassign toolbar.
     */
    private void toolBarContent(Modifier modifier, Composer composer, int changed) {
        Composer $composer = composer.startRestartGroup(-840644372);
        boolean tracing = ComposerTracing.isTraceInProgress();
        if (tracing) {
            ComposerTracing.traceEventStart(-840644372, changed, -1, "com.syrivel.courier.prod.common.ui.SlotReminderFragment.ToolBarContent (SlotReminderFragment.kt:236)");
        }

        SlotReminderViewModel viewModel = this.viewModel11;
        ReminderSlot slot;
        if (viewModel != null) {
            slot = viewModel.getSlot();
        } else {
            slot = null;
        }

        if (slot == ReminderSlot.SLOT_SECOND_REMINDER) {
            // Each branch has its own group key, so switching slot replaces the toolbar's
            // composition rather than reusing the other toolbar's slots.
            $composer.startReplaceableGroup(-1677877271);
            // From the 70 passed by the scaffold: 70 & 14 = 6 and 6 | 64 = 70, so the chosen
            // toolbar receives the same value.
            slotSecondReminderToolbar(modifier, $composer, changed & 14 | 64);
            $composer.endReplaceableGroup();
        } else {
            $composer.startReplaceableGroup(-1677877204);
            defaultReminderToolbar(modifier, $composer, changed & 14 | 64);
            $composer.endReplaceableGroup();
        }

        if (ComposerTracing.isTraceInProgress()) {
            ComposerTracing.traceEventEnd();
        }

        ScopeUpdateRecord scope = $composer.endRestartGroup();
        if (scope != null) {
            final class RestartToolBarContent extends Lambda implements TwoArgFunction {
                @Override
                public Object invoke(Object composerArg, Object flagsArg) {
                    invoke((Composer) composerArg, ((Number) flagsArg).intValue());
                    return Unit.INSTANCE;
                }

                public final void invoke(Composer restartComposer, int flags) {
                    SlotReminderFragment.toolBarEntry(SlotReminderFragment.this, modifier, restartComposer, ScopeUpdater.updateChangedFlags(changed | 1));
                }

                RestartToolBarContent() {
                    super(2);
                }
            }
            scope.updateScope(new RestartToolBarContent());
        }

    }

    /**
     * Shows the message as a snackbar after the base class has handled it, then closes the screen
     * through finishWithDelay.
     */
    @Override
    public void showMessage(String message) {
        Intrinsics.checkNotNullParameter(message, "message");
        super.showMessage(message);
        this.showSnackbar(message);
        this.finishWithDelay();
    }

    /**
     * Called from the card details when a badge is tapped. It opens the feature popup for that
     * badge type on the parent fragment manager; the isActive value is not used here.
     */
    @Override
    public void onDeliveryIconClicked(BadgeType type, boolean isActive) {
        Intrinsics.checkNotNullParameter(type, "type");
        (new CommonDeliveryFeaturePopup(type, false, null, 4, null)).show(this.getParentFragmentManager(), "");
    }

    /**
     * Called from the card details with the current item detail. It opens the price breakdown
     * built from total, breakdown, base and extra pay; a null detail opens nothing.
     */
    @Override
    public void onIconStateChanged(DeliveryCardDetails details) {
        if (details != null) {
            SlotPriceDialog dialog = new SlotPriceDialog(new SlotPriceInfo(details.getTotalPay(), details.getPayBreakdown(), details.getBasePay(), details.getExtraPay()));
            dialog.show(this.getParentFragmentManager(), "");
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Resolves the view model and starts observing it before building the ComposeView, so the
     * time-up observer is in place before the first composition.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        FragmentActivity requireActivity = this.requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
        // The provider is keyed to the host activity, so this fragment shares one
        // SlotReminderViewModel instance with anything else in that activity that asks for the
        // same class.
        this.viewModel11 = new ViewModelProvider(requireActivity).get(SlotReminderViewModel.class);
        // Must follow the assignment above, because observeViewModel reads the field and registers
        // nothing while it is null.
        observeViewModel();
        Context context = this.requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
        ComposeView view = new ComposeView(context, null, 0, 6, null);
        final class ScreenContent extends Lambda implements TwoArgFunction {
            @Override
            public Object invoke(Object composerArg, Object flagsArg) {
                invoke((Composer) composerArg, ((Number) flagsArg).intValue());
                return Unit.INSTANCE;
            }

            public final void invoke(Composer $composer, int $changed) {
                // Example: $changed 2 gives 2 & 11 = 2 and may be skipped when the composer is
                // skipping; any other value, such as 3, always runs.
                if (($changed & 11) == 2 && $composer.getSkipping()) {
                    $composer.skipToGroupEnd();
                } else {
                    if (ComposerTracing.isTraceInProgress()) {
                        ComposerTracing.traceEventStart(191272165, $changed, -1, "com.syrivel.courier.prod.common.ui.SlotReminderFragment.onCreateView.<anonymous>.<anonymous> (SlotReminderFragment.kt:77)");
                    }

                    // The screen root receives a modifier chain built from Modifier.Companion and
                    // the fixed flag value 70.
                    SlotReminderFragment.reminderContentEntry(SlotReminderFragment.this, b0_2.d(b0_2.h(Modifier.Companion, 0.0F, 1, null), 0.0F, 1, null), $composer, 70);

                    if (ComposerTracing.isTraceInProgress()) {
                        ComposerTracing.traceEventEnd();
                    }

                }
            }

            ScreenContent() {
                super(2);
            }
        }
        // The content lambda is created with its own key and is tracked for recomposition.
        view.setContent(ComposeLambdaFactory.composableLambdaInstance(191272165, true, new ScreenContent()));
        return view;
    }

    /**
     * stopUpdates runs before the base onStop.
     */
    @Override
    public void onStop() {
        stopUpdates();
        super.onStop();
    }

    /**
     * Static entry points used by the restart lambdas and slot lambdas to re-enter each private
     * composable with the same arguments. Their parameters must stay in step with the private
     * methods they forward to.
     */
    public static final void buttonKeepSlotEntry(SlotReminderFragment fragment, Modifier modifier, Composer composer, int changed) {
        fragment.buttonKeepSlot(modifier, composer, changed);
    }

    public static final void defaultReminderToolbarEntry(SlotReminderFragment fragment, Modifier modifier, Composer composer, int changed) {
        fragment.defaultReminderToolbar(modifier, composer, changed);
    }

    public static final void reminderCardUIEntry(SlotReminderFragment fragment, Modifier modifier, Composer composer, int changed) {
        fragment.reminderCardUI(modifier, composer, changed);
    }

    public static final void reminderContentEntry(SlotReminderFragment fragment, Modifier modifier, Composer composer, int changed) {
        fragment.reminderContent(modifier, composer, changed);
    }

    public static final void slotSecondReminderToolbarEntry(SlotReminderFragment fragment, Modifier modifier, Composer composer, int changed) {
        fragment.slotSecondReminderToolbar(modifier, composer, changed);
    }

    public static final void timeRemainingTextEntry(SlotReminderFragment fragment, Modifier modifier, Composer composer, int changed) {
        fragment.timeRemainingText(modifier, composer, changed);
    }

    public static final void toolBarEntry(SlotReminderFragment fragment, Modifier modifier, Composer composer, int changed) {
        fragment.toolBarContent(modifier, composer, changed);
    }

    /**
     * Lets the listener and click classes read the field at call time; returns null before
     * onCreateView has run.
     */
    public static final SlotReminderViewModel getViewModel(SlotReminderFragment fragment) {
        return fragment.viewModel11;
    }

    /**
     * Entry used by the time-up handler; closes the screen the same way a successful keep does.
     */
    public static final void onSlotChanged(SlotReminderFragment fragment) {
        fragment.finishWithDelay();
    }

    /**
     * Target of KeepSlotResponseRef; forwards the reply unchanged to the private handler.
     */
    public static final void onKeepSlotResponse(SlotReminderFragment fragment, boolean success, String message) {
        fragment.handleKeepSlotResponse(success, message);
    }

    /**
     * Entry used by the second-reminder menu icon to open the unassign action sheet.
     */
    public static final void onUnassignClick(SlotReminderFragment fragment) {
        fragment.showUnassignSheet();
    }

    /**
     * Subscribes the fragment to the view model's time-up value with this fragment as owner.
     * Nothing is registered when the view model or its time-up value is null.
     */
    private final void observeViewModel() {
        SlotReminderViewModel viewModel = this.viewModel11;
        if (viewModel != null) {
            y_2 timeUp = viewModel.getTimeUp();
            if (timeUp != null) {
                final class TimeUpHandler extends Lambda implements Function1 {
                    public final void handle(Boolean isTrigger) {
                        Intrinsics.checkNotNullExpressionValue(isTrigger, "it");
                        // Only a true value closes the screen; false is ignored. The value is
                        // checked by checkNotNullExpressionValue before it is unboxed.
                        if (isTrigger) {
                            SlotReminderFragment.onSlotChanged(SlotReminderFragment.this);
                        }
                    }

                    TimeUpHandler() {
                        super(1);
                    }

                    @Override
                    public Object invoke(Object value) {
                        handle((Boolean) value);
                        return Unit.INSTANCE;
                    }
                }
                TimeUpHandler handleTimeUp = new TimeUpHandler();
                // The handler is wrapped in FunctionObserver before registration, so the handler's
                // Function1 invoke receives each emitted value.
                timeUp.i(this, new FunctionObserver(handleTimeUp));
            }
        }

    }

    /**
     * Entry used by the body slot and by baseContent's restart lambda; forwards the scaffold
     * padding to baseContent.
     */
    public static final void baseContentEntry(SlotReminderFragment fragment, PaddingValues padding, Composer composer, int changed) {
        fragment.baseContent(padding, composer, changed);
    }
}
