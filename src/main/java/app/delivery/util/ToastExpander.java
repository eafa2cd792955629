/*
 * Runs a CountDownTimer for the given milliseconds that re-shows the same Toast on each one-second
 * tick and cancels it when the timer finishes; a null toast is ignored.
 */
package app.delivery.util;

import android.os.CountDownTimer;
import android.widget.Toast;

/**
 * Keeps a toast on screen longer than Toast.LENGTH_LONG allows by showing it again every second
 * until the time is up, then cancels it.
 */
public final class ToastExpander {

    private ToastExpander() {
    }

    public static void showToastFor(final Toast toast, long durationMillis) {
        if (toast == null) {
            return;
        }
        toast.show();
        new CountDownTimer(durationMillis, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                toast.show();
            }

            @Override
            public void onFinish() {
                // cancel hides the toast even if its last show still has time left.
                toast.cancel();
            }
        }.start();
    }
}
