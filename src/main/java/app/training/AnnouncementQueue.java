/*
 * Copies the source list into pending and shows its head as a popup dialog. Closing a popup starts
 * an indicator and calls linkAccountId with the model's id. Its Task callback hides the indicator
 * and calls dismissCurrent, which drops the head and shows the next one. The loop runs
 * showAnnouncement, popup dismiss, API callback, dismissCurrent until pending is empty.
 */
package app.training;

import android.app.Activity;

import androidx.fragment.app.DialogFragment;

import announcement.AnnouncementPopupFragment;
import announcement.DismissCallback;

import app.config.CourierApiClient;
import app.config.CourierSession;
import app.config.DialogHelper;

import app.task.Task;

import com.syrivel.courier.prod.common.CourierBaseActivity;
import com.syrivel.courier.prod.Models.AnnouncementModel;
import com.syrivel.courier.prod.common.NavHostActivity;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;

// Shows the announcements one after another; the listener is told once none are left
public final class AnnouncementQueue {

    private ArrayList announcements;
    private QueueFinishedListener listener;
    private ArrayList pending;

    public AnnouncementQueue(ArrayList announcements, QueueFinishedListener listener) {
        this.announcements = announcements;
        this.listener = listener;
        this.pending = new ArrayList();
    }

    /**
     * A null model, which is the head of an emptied pending list, goes back to dismissCurrent, and
     * that call finds pending empty and notifies the listener.
     */
    private final void showAnnouncement(final AnnouncementModel model) {
        if (model != null) {
            DialogFragment dialog = new AnnouncementPopupFragment(model, new DismissCallback() {
                @Override
                public void onDismiss() {
                    DialogHelper.showIndicatorForSeconds("", 10);
                    CourierApiClient.getInstance().linkAccountId(model.getId(), new Task() {
                        @Override
                        public void run() {
                            DialogHelper.hideIndicator();
                            AnnouncementQueue.this.dismissCurrent();
                        }
                    });
                }
            });
            // With no current activity, or one of neither host type, nothing is shown, so the
            // chain stops here until dismissCurrent is called.
            Activity activity = CourierSession.getInstance().currentActivity;
            if (activity != null) {
                if (activity instanceof NavHostActivity) {
                    dialog.show(((NavHostActivity) activity).getSupportFragmentManager(), "");
                } else if (activity instanceof CourierBaseActivity) {
                    dialog.show(((CourierBaseActivity) activity).getSupportFragmentManager(), "");
                }
            }
        } else {
            dismissCurrent();
        }
    }

    public final void show() {
        // An empty source list returns without ever notifying the listener.
        if (this.announcements.isEmpty()) {
            return;
        }
        // Refilling from announcements restarts the sequence at its first entry on every call.
        this.pending.clear();
        this.pending.addAll(this.announcements);
        showAnnouncement((AnnouncementModel) CollectionsKt.firstOrNull(this.pending));
    }

    public final void dismissCurrent() {
        if (!this.pending.isEmpty()) {
            // Drops the announcement just shown. With pending [A, B], B is shown after A. After B,
            // firstOrNull gives null, showAnnouncement calls back here, and the empty list fires
            // onQueueFinished.
            this.pending.remove(0);
            showAnnouncement((AnnouncementModel) CollectionsKt.firstOrNull(this.pending));
        } else {
            QueueFinishedListener listener = this.listener;
            if (listener != null) {
                listener.onQueueFinished();
            }
        }
    }
}
