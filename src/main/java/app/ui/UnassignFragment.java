package app.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.y0_2;

import bj.o0_2;
import bj.s_2;

import com.syrivel.courier.prod.R;
import com.syrivel.courier.prod.common.CourierBaseActivity;

import hg.UnassignModel;
import hg.WithdrawReason;

import java.util.Arrays;

import app.schedule.UnAssignViewModel;

import app.config.AnalyticsTracker;
import app.config.CourierSession;
import app.config.FutureWorkManager;

import app.delivery.recipient.DeliveryIssueCode;

import app.dialogs.ConfirmDialog;
import app.dialogs.ConfirmDialogConfig;
import app.dialogs.UnassignReasonDialog;

import app.pod.state.UnassignResult;

import app.delivery.util.DeliveryUtils;

/**
 * Runs the unassign flow for a job, run or slot: it confirms, may ask for a reason, and reacts to
 * the result the view model reports.
 */
public class UnassignFragment extends BaseFragment {
    private UnassignModel model;
    private UnAssignViewModel viewModel;

    private final void showReasonPicker() {
        UnassignFragment fragment = this;
        UnassignModel currentModel;
        // A missing model passes job id 0 to the reason dialog.
        new UnassignReasonDialog(CourierSession.sharedInstance().currentActivity, (currentModel = this.model) != null ? currentModel.getJobId() : 0,
                getWarningMessage(), reason -> onReasonSelected(fragment, reason)).show();
    }

    private static final void onReasonSelected(UnassignFragment fragment, String reason) {
        s_2.g(fragment, "this$0");
        UnAssignViewModel unAssignViewModel = fragment.viewModel;
        if (unAssignViewModel != null) {
            unAssignViewModel.unAssignWithReason(reason);
        }
    }

    private final String getWarningMessage() {
        UnassignModel currentModel = this.model;
        // The warning applies only to slots whose date is not already past; every other case
        // returns an empty string.
        if ((currentModel != null ? currentModel.getType() : null) != WithdrawReason.SLOT) {
            return "";
        }
        UnassignModel slotModel = this.model;
        if (DeliveryUtils.isBeforeNow(slotModel != null ? slotModel.getSlotDate() : null)) {
            return "";
        }
        String string = getString(R.string.this_will_impact_your_unassignment_rate);
        s_2.f(string, "getString(R.string.this_…t_your_unassignment_rate)");
        return string;
    }

    private final void handleEvent(UnassignResult result) {
        if (result == null) {
            return;
        }
        if (result instanceof UnassignResult.Finish) {
            Activity activity = getActivity();
            // Finishes the host activity only if it is present and not already finishing.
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
        if (s_2.b(result, UnassignResult.Success.INSTANCE)) {
            onUnassignSuccess();
        } else if (result instanceof UnassignResult.Failure) {
            showError(((UnassignResult.Failure) result).getMessage());
        }
    }

    private static final void onJobUnassignConfirmed(UnassignFragment fragment, View view) {
        s_2.g(fragment, "this$0");
        fragment.onUnassignClicked();
    }

    private static final void onSlotUnassignConfirmed(UnassignFragment fragment, View view) {
        s_2.g(fragment, "this$0");
        fragment.onUnassignClicked();
    }

    private final void onUnassignSuccess() {
        String str;
        UnassignModel currentModel = this.model;
        if (currentModel != null) {
            trackUnassignEvent();
            if (currentModel.getType() == WithdrawReason.RUN) {
                o0_2 stringCompanion = o0_2.a;
                String string = getString(R.string.run_has_been_removed_text);
                s_2.f(string, "getString(R.string.run_has_been_removed_text)");
                // The run label is turned into a string first, so a null label shows up as "null".
                str = String.format(string, Arrays.copyOf(new Object[]{"" + currentModel.getRunLabel()}, 1));
                s_2.f(str, "format(...)");
            } else {
                str = getString(R.string.unassignment_successful_text);
                s_2.f(str, "getString(R.string.unassignment_successful_text)");
            }
            // An active timer is reset only after a successful unassign.
            if (currentModel.hasActiveTimer()) {
                FutureWorkManager.getInstance().resetTimer();
            }
            showMessage(str);
        }
    }

    private final void trackUnassignEvent() {
        Bundle bundle = new Bundle();
        UnassignModel currentModel = this.model;
        // Gives "null" as the job id when there is no model.
        bundle.putString("job_id", "" + String.valueOf(currentModel != null ? Integer.valueOf(currentModel.getJobId()) : null));
        UnassignModel typeModel = this.model;
        // Any type other than RUN, including a missing model, is logged as "delivery".
        bundle.putString("job_type", (typeModel != null ? typeModel.getType() : null) == WithdrawReason.RUN ? "run" : "delivery");
        AnalyticsTracker.getInstance().logEvent("job_unassign", bundle);
    }

    private final void onRunUnassignRequested(Boolean canUnassign, String str) {
        // Only an explicit TRUE opens the confirm dialog; FALSE or null shows the message, or a
        // default text when the message is empty.
        if (s_2.b(canUnassign, Boolean.TRUE)) {
            String title = getString(R.string.this_job_part_of_run_text);
            String detail = getString(R.string.unassign_from_all_jobs_detail_text);
            String note = getString(R.string.unassign_cannot_be_undone_note_text);
            String buttonText = getString(R.string.continue_unassigning_text);
            UnassignFragment fragment = this;
            View.OnClickListener listener = view -> onRunUnassignConfirmed(fragment, view);
            ConfirmDialogConfig config = new ConfirmDialogConfig(title, detail, note, buttonText, listener);
            Activity activity = CourierSession.sharedInstance().currentActivity;
            s_2.f(activity, "sharedInstance().currentActivity");
            new ConfirmDialog(activity, config).show();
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
        s_2.g(fragment, "this$0");
        fragment.onUnassignClicked();
    }

    private final void onUnassignClicked() {
        boolean z = false;
        UnAssignViewModel unAssignViewModel = this.viewModel;
        if (unAssignViewModel != null) {
            UnassignModel currentModel = this.model;
            // Within 5 minutes of the start time, the unassign is sent with the fixed UNASSIGN
            // code and the reason picker is skipped. Without a view model the picker is shown.
            if (unAssignViewModel.isWithinMinutes(currentModel != null ? currentModel.getStartTime() : null, 5L)) {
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

    public void showContent(UnassignModel model) {
        s_2.g(model, "model");
        // The model and view model must be set before any dialog, because the confirm handlers
        // read them.
        updateModel(model);
        WithdrawReason type = model.getType();
        switch (type) {
            case JOB: {
                String string = getString(R.string.unassign_job);
                String string2 = getString(R.string.unassign_title_text);
                String string3 = getString(R.string.unassign_cannot_be_undone_note_text);
                String string4 = getString(R.string.yes_unassign_button_text);
                UnassignFragment fragment = this;
                View.OnClickListener listener = view -> onJobUnassignConfirmed(fragment, view);
                ConfirmDialogConfig config = new ConfirmDialogConfig(string, string2, string3, string4, listener);
                Activity activity = CourierSession.sharedInstance().currentActivity;
                s_2.f(activity, "sharedInstance().currentActivity");
                new ConfirmDialog(activity, config).show();
                break;
            }
            case RUN: {
                UnAssignViewModel unAssignViewModel = this.viewModel;
                if (unAssignViewModel != null) {
                    // Receives whether the whole run may be unassigned and an optional message
                    final class RunCheckCallback extends bj.t_2 implements aj.p_2 {
                        RunCheckCallback() {
                            super(2);
                        }

                        public final void onResult(Boolean canUnassign, String message) {
                            UnassignFragment.accessOnRunUnassignRequested(UnassignFragment.this, canUnassign, message);
                        }

                        @Override
                        public Object invoke(Object canUnassign, Object message) {
                            onResult((Boolean) canUnassign, (String) message);
                            return mi.k0_2.a;
                        }
                    }
                    unAssignViewModel.checkRunUnassign(new RunCheckCallback());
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
                ConfirmDialogConfig config = new ConfirmDialogConfig(string5, string6, string7, string8, listener);
                Activity activity2 = CourierSession.sharedInstance().currentActivity;
                s_2.f(activity2, "sharedInstance().currentActivity");
                new ConfirmDialog(activity2, config).show();
                break;
            }
            default:
                // An unknown type throws an exception.
                throw new mi.q_2();
        }
    }

    public void showError(String str) {
        CourierBaseActivity courierBaseActivity;
        boolean z = false;
        // A null or empty message is replaced with the generic unassign error.
        if (str == null || str.length() == 0) {
            z = true;
        }
        if (z) {
            str = getString(R.string.unassign_error);
        }
        androidx.fragment.app.k_2 activity = getActivity();
        if (activity instanceof CourierBaseActivity) {
            courierBaseActivity = (CourierBaseActivity) activity;
        } else {
            courierBaseActivity = null;
        }
        // Errors are shown only when the host is a CourierBaseActivity; any other host drops them
        // silently.
        if (courierBaseActivity != null) {
            courierBaseActivity.showPickupPrompt(str);
        }
    }

    public void updateModel(UnassignModel model) {
        s_2.g(model, "model");
        this.model = model;
        UnAssignViewModel unAssignViewModel = this.viewModel;
        if (unAssignViewModel == null) {
            // The view model is created once, from a factory seeded with the first model. Later
            // calls only pass the new model in.
            this.viewModel = (UnAssignViewModel) new y0_2(this, UnAssignViewModel.FACTORY.create(model)).b(UnAssignViewModel.class);
        } else if (unAssignViewModel != null) {
            unAssignViewModel.setModel(model);
        }
        // The observer is added on every call. Because the wrapper compares equal by function, a
        // fresh handler counts as a new observer, so repeated calls can deliver a result more than
        // once.
        observeViewModel();
    }

    public static final void accessHandleEvent(UnassignFragment fragment, UnassignResult result) {
        fragment.handleEvent(result);
    }

    public static final void accessOnRunUnassignRequested(UnassignFragment fragment, Boolean canUnassign, String message) {
        fragment.onRunUnassignRequested(canUnassign, message);
    }

    private final void observeViewModel() {
        UnAssignViewModel unAssignViewModel = this.viewModel;
        if (unAssignViewModel != null) {
            androidx.lifecycle.y_2 result = unAssignViewModel.getResult();
            if (result != null) {
                // This needs the view lifecycle, so calling it before the view exists throws an
                // exception.
                androidx.lifecycle.s_2 viewLifecycleOwner = getViewLifecycleOwner();
                final class ResultHandler extends bj.t_2 implements aj.l_2 {
                    ResultHandler() {
                        super(1);
                    }

                    public final void onResult(UnassignResult state) {
                        UnassignFragment.accessHandleEvent(UnassignFragment.this, state);
                    }

                    @Override
                    public Object invoke(Object state) {
                        onResult((UnassignResult) state);
                        return mi.k0_2.a;
                    }
                }
                ResultHandler handler = new ResultHandler();
                result.i(viewLifecycleOwner, new FunctionObserver(handler));
            }
        }
    }

    /**
     * Only checks that the message is not null and does nothing else.
     */
    public void showMessage(String message) {
        s_2.g(message, "message");
    }
}
