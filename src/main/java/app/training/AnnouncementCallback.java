/*
 * Callback contract with two hooks: one for completion, one for dismissal.
 */
package app.training;

public abstract interface AnnouncementCallback {
    public abstract void onCompleted();

    public abstract void onDismissed();
}
