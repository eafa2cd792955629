/*
 * Callback that RsaDialog runs from onCloseRequested.
 */
package app.delivery.ui;

public interface DismissCallback {
    void onDismiss();
}
