/*
 * Shows a snackbar with a successful job action's message and an UNDO button, and reverts the
 * action through the jobs view model when that button is pressed. The fragment and result are
 * captured when the handler is built and read only when it runs.
 */
package findjobs.ui;

import android.view.View;

import app.delivery.SlotCard;
import app.jobs.JobActionResult;
import app.jobs.JobsViewModel;
import app.training.SnackbarHelper;

import functions.Function0;

import internal.Lambda;

import stdlib.Unit;

final class UndoActionHandler extends Lambda implements Function0 {

    final FindJobsEventsFragment fragment;
    final JobActionResult result;

    UndoActionHandler(FindJobsEventsFragment findJobsEventsFragment, JobActionResult jobActionResult) {
        super(0);
        this.fragment = findJobsEventsFragment;
        this.result = jobActionResult;
    }

    @Override
    public Object invoke() {
        showUndo();
        return Unit.INSTANCE;
    }

    /**
     * requireContext throws if the fragment is no longer attached when this runs.
     */
    public final void showUndo() {
        SnackbarHelper.INSTANCE.showWithAction(this.fragment.requireContext(), this.result.getMessage(), this.fragment.getView(), null, "UNDO",
                view -> onUndoClick(this.result, this.fragment, view));
    }

    /**
     * Slot cards are undone with undoSlotAction; every other model, null included, goes to
     * undoJobAction. Nothing is reverted when the fragment has no jobs view model.
     */
    private static final void onUndoClick(JobActionResult result, FindJobsEventsFragment fragment, View view) {
        if (result.getModel() instanceof SlotCard) {
            JobsViewModel jobsViewModel = FindJobsEventsFragment.getJobsViewModel(fragment);
            if (jobsViewModel != null) {
                jobsViewModel.undoSlotAction(result.getModel());
            }
        } else {
            JobsViewModel jobsViewModel2 = FindJobsEventsFragment.getJobsViewModel(fragment);
            if (jobsViewModel2 != null) {
                jobsViewModel2.undoJobAction(result.getModel());
            }
        }
    }
}
