/*
 * Drives the unassign flow for a job, run or slot described by a WithdrawModel. showContent stores
 * the model, prepares the UnAssignViewModel and its result observer, then shows a confirmation
 * dialog for a job or slot, or first asks the view model whether a whole run may be unassigned.
 * Every confirmation listener ends in onUnassignClicked. That method unassigns at once with the
 * UNASSIGN issue code when isWithinMinutes reports the delivery date within 5, and otherwise asks
 * for a reason. Results return through the view model's LiveData into handleEvent, which finishes
 * the activity, reports success or shows an error.
 */
package app.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.StringCompanionObject;

import com.syrivel.courier.prod.R;
import com.syrivel.courier.prod.common.CourierBaseActivity;

import app.withdraw.WithdrawModel;
import app.withdraw.WithdrawReason;

import java.util.Arrays;

import app.schedule.UnAssignViewModel;

import app.config.AnalyticsTracker;
import app.config.CourierSession;
import app.config.FutureWorkManager;

import app.delivery.recipient.DeliveryIssueCode;

import app.dialogs.FutureUnassignDialog;
import app.dialogs.UnassignDialogModel;
import app.dialogs.UnassignReasonDialog;

import app.pod.state.UnAssignState;

import app.delivery.util.DeliveryUtils;

public class UnassignFragment extends BaseFragment {
    /**
     * Latest model from updateModel; null until then, so readers fall back (id 0, empty warning)
     * when it is missing.
     */
    private WithdrawModel model;
    /**
     * Created on the first updateModel through a ViewModelProvider scoped to this fragment and
     * only updated after that. It is null before then, so every caller checks it.
     */
    private UnAssignViewModel viewModel;

    /**
     * Opens the picker on the session's current activity with the model id, or 0 with no model,
     * plus the warning text. The chosen reason goes to onReasonSelected.
     */
    private final void showReasonPicker() {
        UnassignFragment fragment = this;
        WithdrawModel currentModel;
        new UnassignReasonDialog(CourierSession.sharedInstance().currentActivity, (currentModel = this.model) != null ? currentModel.getId() : 0,
                getWarningMessage(), reason -> onReasonSelected(fragment, reason)).show();
    }

    /**
     * Sends the picked reason to the view model, or does nothing if no view model exists yet.
     */
    private static final void onReasonSelected(UnassignFragment fragment, String reason) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        UnAssignViewModel unAssignViewModel = fragment.viewModel;
        if (unAssignViewModel != null) {
            unAssignViewModel.unAssignWithReason(reason);
        }
    }

    /**
     * Example: a SLOT model whose delivery date is not after now gets the unassignment-rate
     * warning. A SLOT model with a later date, any other reason, or no model gets an empty string.
     */
    private final String getWarningMessage() {
        WithdrawModel currentModel = this.model;
        if ((currentModel != null ? currentModel.getWithdrawReason() : null) != WithdrawReason.SLOT) {
            return "";
        }
        WithdrawModel slotModel = this.model;
        if (DeliveryUtils.isAfterNow(slotModel != null ? slotModel.getDeliveryDate() : null)) {
            return "";
        }
        String string = getString(R.string.this_will_impact_your_unassignment_rate);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.this_…t_your_unassignment_rate)");
        return string;
    }

    /**
     * Checks Finish first, then the Success singleton by equality, then Error; null and any other
     * state are ignored. Finish closes the host only if it exists and is not already finishing.
     */
    private final void handleEvent(UnAssignState result) {
        if (result == null) {
            return;
        }
        if (result instanceof UnAssignState.Finish) {
            Activity activity = getActivity();
            if (activity != null && !activity.isFinishing()) {
                Activity activity2 = getActivity();
                if (activity2 != null) {
                    activity2.finish();
                    return;
                }
                return;
            }
            return;
        }
        if (Intrinsics.areEqual(result, UnAssignState.Success.INSTANCE)) {
            onUnassignSuccess();
        } else if (result instanceof UnAssignState.Error) {
            showError(((UnAssignState.Error) result).getMessage());
        }
    }

    /**
     * The job, slot and run confirmation listeners all lead to the same onUnassignClicked; the
     * view argument is unused.
     */
    private static final void onJobUnassignConfirmed(UnassignFragment fragment, View view) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.onUnassignClicked();
    }

    private static final void onSlotUnassignConfirmed(UnassignFragment fragment, View view) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.onUnassignClicked();
    }

    /**
     * Runs only with a model present and logs analytics before building the message. Example: a
     * RUN model with id 17 formats run_has_been_removed_text with "17", while other reasons use
     * the generic success text. The FutureWorkManager timer is reset only for models visible in
     * progress.
     */
    private final void onUnassignSuccess() {
        String str;
        WithdrawModel currentModel = this.model;
        if (currentModel != null) {
            trackUnassignEvent();
            if (currentModel.getWithdrawReason() == WithdrawReason.RUN) {
                StringCompanionObject stringCompanion = StringCompanionObject.INSTANCE;
                String string = getString(R.string.run_has_been_removed_text);
                Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.run_has_been_removed_text)");
                str = String.format(string, Arrays.copyOf(new Object[]{"" + currentModel.getId()}, 1));
                Intrinsics.checkNotNullExpressionValue(str, "format(...)");
            } else {
                str = getString(R.string.unassignment_successful_text);
                Intrinsics.checkNotNullExpressionValue(str, "getString(R.string.unassignment_successful_text)");
            }
            if (currentModel.isVisibleInProgress()) {
                FutureWorkManager.getInstance().resetTimer();
            }
            showMessage(str);
        }
    }

    /**
     * Example: id 42 with reason RUN logs job_id "42" and job_type "run", while JOB and SLOT both
     * log "delivery". With no model, String.valueOf would give "null", but the only caller runs
     * after a model check.
     */
    private final void trackUnassignEvent() {
        Bundle bundle = new Bundle();
        WithdrawModel currentModel = this.model;
        bundle.putString("job_id", "" + String.valueOf(currentModel != null ? Integer.valueOf(currentModel.getId()) : null));
        WithdrawModel typeModel = this.model;
        bundle.putString("job_type", (typeModel != null ? typeModel.getWithdrawReason() : null) == WithdrawReason.RUN ? "run" : "delivery");
        AnalyticsTracker.getInstance().logEvent("job_unassign", bundle);
    }

    /**
     * canUnassign is a nullable Boolean, and only TRUE opens the run confirmation dialog; false or
     * null shows an error. Example: (null, "") shows run_jobs_cannot_unassign_detail_text, while
     * (false, "msg") shows "msg".
     */
    private final void onRunUnassignRequested(Boolean canUnassign, String str) {
        if (Intrinsics.areEqual(canUnassign, Boolean.TRUE)) {
            String title = getString(R.string.this_job_part_of_run_text);
            String detail = getString(R.string.unassign_from_all_jobs_detail_text);
            String note = getString(R.string.unassign_cannot_be_undone_note_text);
            String buttonText = getString(R.string.continue_unassigning_text);
            UnassignFragment fragment = this;
            View.OnClickListener listener = view -> onRunUnassignConfirmed(fragment, view);
            UnassignDialogModel config = new UnassignDialogModel(title, detail, note, buttonText, listener);
            Activity activity = CourierSession.sharedInstance().currentActivity;
            Intrinsics.checkNotNullExpressionValue(activity, "sharedInstance().currentActivity");
            new FutureUnassignDialog(activity, config).show();
            return;
        }
        boolean z = true;
        if (str == null || str.length() == 0) {
            z = false;
        }
        if (!z) {
            str = getString(R.string.run_jobs_cannot_unassign_detail_text);
        }
        showError(str);
    }

    private static final void onRunUnassignConfirmed(UnassignFragment fragment, View view) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.onUnassignClicked();
    }

    /**
     * Picks between a direct unassign and the reason picker. If the view model reports the
     * delivery date within 5, it sends the UNASSIGN issue code as a string reason. Without a view
     * model, or outside that window, it opens the picker.
     */
    private final void onUnassignClicked() {
        boolean z = false;
        UnAssignViewModel unAssignViewModel = this.viewModel;
        if (unAssignViewModel != null) {
            WithdrawModel currentModel = this.model;
            if (unAssignViewModel.isWithinMinutes(currentModel != null ? currentModel.getDeliveryDate() : null, 5L)) {
                z = true;
            }
        }
        if (z) {
            UnAssignViewModel unAssignViewModel2 = this.viewModel;
            if (unAssignViewModel2 != null) {
                unAssignViewModel2.unAssignWithReason(String.valueOf(DeliveryIssueCode.UNASSIGN.getCode()));
            }
        } else {
            showReasonPicker();
        }
    }

    /**
     * Must run while the fragment has a view, because updateModel reaches getViewLifecycleOwner,
     * which throws otherwise. updateModel comes first so the dialogs and view model below already
     * see the new model.
     */
    public void showContent(WithdrawModel model) {
        Intrinsics.checkNotNullParameter(model, "model");
        updateModel(model);
        WithdrawReason type = model.getWithdrawReason();
        // A null reason makes this enum switch throw NullPointerException; a value without a case
        // throws NoWhenBranchMatchedException.
        switch (type) {
            case JOB: {
                String string = getString(R.string.unassign_job);
                String string2 = getString(R.string.unassign_title_text);
                String string3 = getString(R.string.unassign_cannot_be_undone_note_text);
                String string4 = getString(R.string.yes_unassign_button_text);
                UnassignFragment fragment = this;
                View.OnClickListener listener = view -> onJobUnassignConfirmed(fragment, view);
                UnassignDialogModel config = new UnassignDialogModel(string, string2, string3, string4, listener);
                Activity activity = CourierSession.sharedInstance().currentActivity;
                // Throws if the session has no current activity, instead of showing the dialog;
                // the slot branch does the same.
                Intrinsics.checkNotNullExpressionValue(activity, "sharedInstance().currentActivity");
                new FutureUnassignDialog(activity, config).show();
                break;
            }
            // The run branch shows nothing yet. The view model answers through RunCheckCallback,
            // which hands the flag and message to onRunUnassignRequested. With no view model
            // nothing happens.
            case RUN: {
                UnAssignViewModel unAssignViewModel = this.viewModel;
                if (unAssignViewModel != null) {
                    // Receives whether the whole run may be unassigned and an optional message
                    final class RunCheckCallback extends Lambda implements Function2 {
                        RunCheckCallback() {
                            super(2);
                        }

                        public final void onResult(Boolean canUnassign, String message) {
                            UnassignFragment.accessOnRunUnassignRequested(UnassignFragment.this, canUnassign, message);
                        }

                        @Override
                        public Object invoke(Object canUnassign, Object message) {
                            onResult((Boolean) canUnassign, (String) message);
                            return Unit.INSTANCE;
                        }
                    }
                    unAssignViewModel.unAssign(new RunCheckCallback());
                }
                break;
            }
            case SLOT: {
                String string5 = getString(R.string.unassign_slot);
                String string6 = getString(R.string.unassign_slot_title_text);
                String string7 = getString(R.string.unassign_cannot_be_undone_note_text);
                String string8 = getString(R.string.yes_unassign_button_text);
                UnassignFragment fragment = this;
                View.OnClickListener listener = view -> onSlotUnassignConfirmed(fragment, view);
                UnassignDialogModel config = new UnassignDialogModel(string5, string6, string7, string8, listener);
                Activity activity2 = CourierSession.sharedInstance().currentActivity;
                Intrinsics.checkNotNullExpressionValue(activity2, "sharedInstance().currentActivity");
                new FutureUnassignDialog(activity2, config).show();
                break;
            }
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * Null or empty text falls back to unassign_error. The text is shown only when the host is a
     * CourierBaseActivity, through showPickupPrompt; any other host, or none, shows nothing.
     */
    public void showError(String str) {
        CourierBaseActivity courierBaseActivity;
        boolean z = false;
        if (str == null || str.length() == 0) {
            z = true;
        }
        if (z) {
            str = getString(R.string.unassign_error);
        }
        FragmentActivity activity = getActivity();
        if (activity instanceof CourierBaseActivity) {
            courierBaseActivity = (CourierBaseActivity) activity;
        } else {
            courierBaseActivity = null;
        }
        if (courierBaseActivity != null) {
            courierBaseActivity.showPickupPrompt(str);
        }
    }

    /**
     * Keeps the first factory-built view model and pushes later models into it with
     * setUnAssignModel rather than building a new one.
     */
    public void updateModel(WithdrawModel model) {
        Intrinsics.checkNotNullParameter(model, "model");
        this.model = model;
        UnAssignViewModel unAssignViewModel = this.viewModel;
        if (unAssignViewModel == null) {
            this.viewModel = (UnAssignViewModel) new ViewModelProvider(this, UnAssignViewModel.UnAssignFactory.create(model)).get(UnAssignViewModel.class);
        } else if (unAssignViewModel != null) {
            unAssignViewModel.setUnAssignModel(model);
        }
        // The observer is added once per view, so each result is handled once.
        observeViewModel();
    }

    /**
     * Static accessors let the local callback classes reach the private handleEvent and
     * onRunUnassignRequested.
     */
    public static final void accessHandleEvent(UnassignFragment fragment, UnAssignState result) {
        fragment.handleEvent(result);
    }

    public static final void accessOnRunUnassignRequested(UnassignFragment fragment, Boolean canUnassign, String message) {
        fragment.onRunUnassignRequested(canUnassign, message);
    }

    /**
     * Registers ResultHandler, wrapped in FunctionObserver, on the result LiveData under the view
     * lifecycle owner, so delivery stops with the view. A missing view model or LiveData skips
     * registration.
     */
    private final void observeViewModel() {
        UnAssignViewModel unAssignViewModel = this.viewModel;
        if (unAssignViewModel != null) {
            LiveData result = unAssignViewModel.getResult();
            if (result != null) {
                LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
                final class ResultHandler extends Lambda implements Function1 {
                    ResultHandler() {
                        super(1);
                    }

                    public final void onResult(UnAssignState state) {
                        UnassignFragment.accessHandleEvent(UnassignFragment.this, state);
                    }

                    @Override
                    public Object invoke(Object state) {
                        onResult((UnAssignState) state);
                        return Unit.INSTANCE;
                    }
                }
                ResultHandler handler = new ResultHandler();
                // One observer per view: a later call adds none, so no result is handled again.
                if (!result.hasObservers()) {
                    result.observe(viewLifecycleOwner, new FunctionObserver(handler));
                }
            }
        }
    }

    public void showMessage(String message) {
        Intrinsics.checkNotNullParameter(message, "message");
    }
}
