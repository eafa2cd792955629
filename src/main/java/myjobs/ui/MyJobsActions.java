package myjobs.ui;

import app.delivery.TimedCard;

import app.delivery.cards.HighlightDetailsModel;

import kotlin.jvm.internal.Intrinsics;

/**
 * onCardClick and onCardLongClick have no body in DefaultImpls, so every implementer must supply
 * them.
 */
public interface MyJobsActions {

    abstract class DefaultImpls {
        public static void onRefresh(MyJobsActions $this) {
        }

        public static void onJobClick(MyJobsActions $this, String jobId, TimedCard timedCard) {
            // Only jobId goes through Intrinsics.g; timedCard is not checked. The method does
            // nothing else.
            Intrinsics.g(jobId, "jobId");
        }

        public static void onClose(MyJobsActions $this) {
        }

        public static void onHighlightClick(MyJobsActions $this, HighlightDetailsModel highlightContent) {
            Intrinsics.g(highlightContent, "highlightContent");
        }
    }

    void onRefresh();

    void onClose();

    void onCardClick(TimedCard timedCard);

    void onJobClick(String jobId, TimedCard timedCard);

    void onCardLongClick(TimedCard timedCard);

    void onHighlightClick(HighlightDetailsModel highlightDetailsModel);
}
