/*
 * One-method callback interface, so Java and Kotlin callers can implement it with a lambda.
 */
package app.training;

/**
 * Told by AnnouncementQueue once its last announcement has been dismissed.
 */
public interface QueueFinishedListener {
    void onQueueFinished();
}
