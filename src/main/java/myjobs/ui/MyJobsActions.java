package myjobs.ui;

import app.delivery.TimedCard;

import app.delivery.cards.HighlightDetailsModel;

import kotlin.jvm.internal.Intrinsics;

/**
 * onCardClick and onCardLongClick have no body in DefaultImpls; here they default to the page's
 * onJobDetails and onAssignJob.
 */
public interface MyJobsActions {

    abstract class DefaultImpls {
        public static void onRefresh(MyJobsActions $this) {
        }

        public static void onJobClick(MyJobsActions $this, String jobId, TimedCard timedCard) {
            // Only jobId goes through Intrinsics.g; timedCard is not checked. The method does
            // nothing else.
            Intrinsics.checkNotNullParameter(jobId, "jobId");
        }

        public static void onClose(MyJobsActions $this) {
        }

        public static void onHighlightClick(MyJobsActions $this, HighlightDetailsModel highlightContent) {
            Intrinsics.checkNotNullParameter(highlightContent, "highlightContent");
        }
    }

    void onRefresh();

    // What the My Jobs page (MyJobsFragment) does for each action of its list.

    void onJobDetails(TimedCard slot);

    void onHighlight(HighlightDetailsModel highlightContent);

    void onDismiss();

    void onUnassignJob(String jobId, TimedCard job);

    void onAssignJob(TimedCard job);

    // The list's actions, each handed to the page's action above.

    default void onClose() {
        onDismiss();
    }

    default void onCardClick(TimedCard timedCard) {
        onJobDetails(timedCard);
    }

    default void onJobClick(String jobId, TimedCard timedCard) {
        onUnassignJob(jobId, timedCard);
    }

    default void onCardLongClick(TimedCard timedCard) {
        onAssignJob(timedCard);
    }

    default void onHighlightClick(HighlightDetailsModel highlightDetailsModel) {
        onHighlight(highlightDetailsModel);
    }
}
