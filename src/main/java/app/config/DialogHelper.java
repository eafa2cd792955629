/*
 * Shows a full-screen loading spinner and custom message dialogs on whichever activity
 * CourierSession currently holds as currentActivity. The spinner, its touch-blocking overlay, a
 * pending auto-hide Runnable and an AlertDialog reference live in static fields shared by every
 * caller. As a result, showIndicator, showIndicatorForSeconds and hideIndicator all work on the
 * same state and, as Android views require, must run on the UI thread. Each alert method first
 * calls hideIndicator, which removes any spinner, then inflates R.layout.dialog and routes its
 * buttons to one listener. The short names further down only forward to these methods.
 */
package app.config;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.net.Uri;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.util.ErrorReporter;

import com.bugsnag.android.Bugsnag;
import com.bugsnag.android.Event;
import com.bugsnag.android.Severity;
import com.syrivel.courier.prod.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public abstract class DialogHelper {

    /**
     * The spinner currently on screen, or null once hideIndicator or showIndicatorForSeconds has
     * cleared it; hideIndicator checks this field to decide whether a spinner is up.
     */
    public static ProgressBar loadingBar;
    /**
     * Full-screen clickable layout that holds loadingBar; while it is attached it takes the taps
     * meant for the views beneath it.
     */
    public static RelativeLayout overlayLayout;
    /**
     * Created once with the no-argument constructor, so delayed hides run on the looper of the
     * thread that first loaded this class.
     */
    public static Handler handler = new Handler();
    /**
     * The delayed hide posted by showIndicatorForSeconds, kept so that a newer call or
     * hideIndicator can cancel it before it fires.
     */
    public static Runnable hideRunnable;
    /**
     * Hidden and set back to null by hideIndicator along with the spinner.
     */
    public static AlertDialog alertDialog;

    public static void showIndicator() {
        // The spinner is attached to the root above the content view, over all activity content,
        // so currentActivity must be non-null and have a content view.
        ViewGroup contentView = ((ViewGroup) CourierSession.getInstance().currentActivity.findViewById(android.R.id.content).getRootView());
        loadingBar = new ProgressBar(CourierSession.getInstance().currentActivity, null, android.R.attr.progressBarStyleLarge);
        try {
            // If parsing or tinting throws, the error is reported and the spinner keeps its
            // default theme colour.
            loadingBar.setIndeterminateTintList(ColorStateList.valueOf(Color.parseColor("#0097A9")));
        } catch (Exception e) {
            ErrorReporter.INSTANCE.report(e, null);
        }
        loadingBar.setVisibility(View.VISIBLE);

        RelativeLayout.LayoutParams paramsText = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
        overlayLayout = new RelativeLayout(CourierSession.getInstance().currentActivity);
        // A clickable overlay at MATCH_PARENT size consumes every touch, so the screen underneath
        // cannot be used until hideIndicator removes it.
        overlayLayout.setClickable(true);
        overlayLayout.setGravity(Gravity.CENTER);
        overlayLayout.addView(loadingBar);


        contentView.addView(overlayLayout,paramsText);
    }

    /**
     * Tears down the shared state in turn: spinner and overlay, then the pending auto-hide, then
     * the stored AlertDialog. Each step checks for null first, so calling it when nothing is shown
     * only logs.
     */
    public static void hideIndicator() {
        try {
            Log.d("Show indicator", "Show indicator Hide loading");
            if (loadingBar != null) {
                loadingBar.setVisibility(View.GONE);
                loadingBar = null;
                // The overlay's parent is made non-clickable before the overlay is detached from
                // it.
                if (overlayLayout != null) {
                    ((ViewGroup) overlayLayout.getParent()).setClickable(false);
                    ((ViewGroup) overlayLayout.getParent()).removeView(overlayLayout);
                    overlayLayout = null;
                }
            }
            // Handles an overlay that is still attached after loadingBar was already cleared, so
            // the overlay is removed whichever of the two fields was set.
            if (overlayLayout != null) {
                ((ViewGroup) overlayLayout.getParent()).setClickable(false);
                ((ViewGroup) overlayLayout.getParent()).removeView(overlayLayout);
                overlayLayout = null;
            }
            // Cancelling the pending hide keeps an old timer from later tearing down a spinner
            // that is shown after this call.
            if (hideRunnable != null) {
                handler.removeCallbacks(hideRunnable);
                hideRunnable = null;
            }
            if (alertDialog !=null){
                alertDialog.hide();
                alertDialog = null;
            }
        }catch (Exception e) {
            // Errors during teardown are sent to Bugsnag at INFO severity instead of reaching the
            // caller.
            Bugsnag.notify(e, DialogHelper::setInfoSeverity);
        }

    }

    /**
     * Shows a non-cancelable dialog with one or two buttons. labels must hold at least one entry
     * because labels[0] is read directly, and null labels become an empty array that also reaches
     * that read. With exactly two labels, the no button shows labels[0] and the yes button
     * labels[1]. With any other count, only the no button shows, tinted delivery_green; for
     * example {"Ok"} gives a single green Ok button. Both buttons call the same listener with the
     * tapped view, so the caller can tell them apart by its id.
     */
    public static void showAlert(String title, String message, CharSequence[] labels, final View.OnClickListener listener) {
        // The spinner is removed even when the guard below then shows no dialog.
        hideIndicator();
        List<CharSequence> optionsList = new ArrayList<>();
        if (labels != null) {
            optionsList.addAll(Arrays.asList(labels));
        }
        labels = optionsList.toArray(new CharSequence[optionsList.size()]);

        // With no current activity, or one that is finishing, no dialog is shown and the call
        // returns quietly.
        if (CourierSession.getInstance().currentActivity != null && !CourierSession.getInstance().currentActivity.isFinishing()) {

            // Create custom dialog object
            final Dialog dialog = new Dialog(CourierSession.getInstance().currentActivity);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // Back presses and outside taps do not close this dialog; only a button does.
            dialog.setCancelable(false);
            dialog.setContentView(R.layout.dialog);

            // set the custom dialog components - text and buttons
            TextView titleText = (TextView) dialog.findViewById(R.id.title);
            titleText.setText(title);

            TextView messageText = (TextView) dialog.findViewById(R.id.description);
            messageText.setText(message);

            Button noBtn = (Button) dialog.findViewById(R.id.no_btn);
            noBtn.setText(labels[0]);
            noBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The dialog is dismissed before the listener runs, so the listener can open
                    // another dialog or spinner without this one still open.
                    dialog.dismiss();
                    if (listener != null){
                        listener.onClick(v);
                    }
                }
            });
            Button yesBtn = (Button) dialog.findViewById(R.id.yes_btn);
            if (labels.length == 2) {
                yesBtn.setText(labels[1]);
                yesBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        if (listener != null){
                            listener.onClick(v);
                        }
                    }
                });
            }else {
                yesBtn.setVisibility(View.GONE);
                noBtn.setTextColor(CourierSession.getInstance().currentActivity.getResources().getColor(R.color.delivery_green));
            }

            dialog.show();
        }
    }

    /**
     * Follows the same dialog and label rules as showAlert, plus a link row that is shown only
     * when link is non-null.
     */
    public static void showAlertWithLink(String title, String message, CharSequence[] labels, final String link, final View.OnClickListener listener) {
        hideIndicator();

        List<CharSequence> optionsList = new ArrayList<>();
        if (labels != null) {
            optionsList.addAll(Arrays.asList(labels));
        }
        labels = optionsList.toArray(new CharSequence[optionsList.size()]);
        Log.d("mac", "showAlertView " + CourierSession.getInstance().currentActivity);
        if (CourierSession.getInstance().currentActivity != null && !CourierSession.getInstance().currentActivity.isFinishing()) {

            // Create custom dialog object
            final Dialog dialog = new Dialog(CourierSession.getInstance().currentActivity);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(false);
            dialog.setContentView(R.layout.dialog);

            // set the custom dialog components - text and buttons
            TextView titleText = (TextView) dialog.findViewById(R.id.title);
            titleText.setText(title);

            TextView messageText = (TextView) dialog.findViewById(R.id.description);
            messageText.setText(message);

            Button noBtn = (Button) dialog.findViewById(R.id.no_btn);
            noBtn.setText(labels[0]);
            // Tapping the link opens it with an ACTION_VIEW intent from the current activity. The
            // dialog stays open, because this handler does not dismiss it.
            if (link != null) {
                View linkView = dialog.findViewById(R.id.link);
                linkView.setVisibility(View.VISIBLE);
                linkView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
                        CourierSession.getInstance().currentActivity.startActivity(intent);
                    }
                });
            }
            noBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    if (listener != null){
                        listener.onClick(v);
                    }
                }
            });
            Button yesBtn = (Button) dialog.findViewById(R.id.yes_btn);
            if (labels.length == 2) {
                yesBtn.setText(labels[1]);
                yesBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        if (listener != null){
                            listener.onClick(v);
                        }
                    }
                });
            }else {
                yesBtn.setVisibility(View.GONE);
                noBtn.setTextColor(CourierSession.getInstance().currentActivity.getResources().getColor(R.color.delivery_green));
            }

            dialog.show();
        }
    }

    /**
     * Same as showAlert except that the dialog is cancelable: a back press or outside tap closes
     * it without calling listener.
     */
    public static void showCancelableAlert(String title, String message, CharSequence[] labels, final View.OnClickListener listener) {
        hideIndicator();
        List<CharSequence> optionsList = new ArrayList<>();
        if (labels != null) {
            optionsList.addAll(Arrays.asList(labels));
        }
        labels = optionsList.toArray(new CharSequence[optionsList.size()]);

        if (CourierSession.getInstance().currentActivity != null && !CourierSession.getInstance().currentActivity.isFinishing()) {

            // Create custom dialog object
            final Dialog dialog = new Dialog(CourierSession.getInstance().currentActivity);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            dialog.setContentView(R.layout.dialog);

            // set the custom dialog components - text and buttons
            TextView titleText = (TextView) dialog.findViewById(R.id.title);
            titleText.setText(title);

            TextView messageText = (TextView) dialog.findViewById(R.id.description);
            messageText.setText(message);

            Button noBtn = (Button) dialog.findViewById(R.id.no_btn);
            noBtn.setText(labels[0]);
            noBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    if (listener != null){
                        listener.onClick(v);
                    }
                }
            });
            Button yesBtn = (Button) dialog.findViewById(R.id.yes_btn);
            if (labels.length == 2) {
                yesBtn.setText(labels[1]);
                yesBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        if (listener != null){
                            listener.onClick(v);
                        }
                    }
                });
            }else {
                yesBtn.setVisibility(View.GONE);
                noBtn.setTextColor(CourierSession.getInstance().currentActivity.getResources().getColor(R.color.delivery_green));
            }

            dialog.show();
        }
    }

    public static void showIndicatorForSeconds(final String title, final int seconds) {
        // Clears an existing spinner first. A failure while detaching its overlay is only logged,
        // and the overlay field is cleared either way.
        if (loadingBar != null) {
            loadingBar.setVisibility(View.GONE);
            loadingBar = null;
            try {
                ((ViewGroup) overlayLayout.getParent()).removeView(overlayLayout);
            }catch (Exception e) {
                Log.d("mac", ""+e.toString());
            }
            overlayLayout = null;
        }
        // An older delayed hide is cancelled so that it cannot cut the new spinner short.
        if (hideRunnable != null) {
            handler.removeCallbacks(hideRunnable);
            hideRunnable = null;
        }

        // Without a current activity and content view nothing is shown, though the cleanup above
        // has already run.
        if (CourierSession.getInstance().currentActivity != null && CourierSession.getInstance().currentActivity.findViewById(android.R.id.content) != null) {
            showIndicator();

            hideRunnable = new Runnable() {
                @Override
                public void run() {
                    hideIndicator();
                }
            };
            // postDelayed takes milliseconds, so seconds = 3 posts the hide 3000 ms later. The
            // Runnable calls hideIndicator, which also clears hideRunnable.
            handler.postDelayed(hideRunnable, seconds * 1000);
        }
    }

    /**
     * A single "Ok" label takes the single-button path of showAlert, giving a green Ok button that
     * only closes the dialog.
     */
    public static void showOkAlert(String title, String message) {
        CharSequence[] Labels = {"Ok"};
        showAlert(title, message, Labels, null);
    }
    /**
     * Like showOkAlert, but listener runs after the Ok button has closed the dialog.
     */
    public static void showOkAlertWithListener(String title, String message, final View.OnClickListener listener) {
        CharSequence[] Labels = {"Ok"};
        showAlert(title, message, Labels, listener);
    }

    // The names other versions of the code call the same dialogs and indicator by.

    public static void showAlert(String title, String message) {
        showOkAlert(title, message);
    }

    public static void showMessage(String title, String message) {
        showOkAlert(title, message);
    }

    /**
     * Both of these forward to the non-cancelable showAlert, so its label rules apply unchanged.
     */
    public static void showDialog(String title, String message, CharSequence[] labels, final View.OnClickListener listener) {
        showAlert(title, message, labels, listener);
    }

    public static void showChoiceDialog(String title, String message, CharSequence[] labels, final View.OnClickListener listener) {
        showAlert(title, message, labels, listener);
    }

    public static void showProgress(String title, int seconds) {
        showIndicatorForSeconds(title, seconds);
    }

    public static void showLoading(String title, int seconds) {
        showIndicatorForSeconds(title, seconds);
    }

    public static void hideProgress() {
        hideIndicator();
    }

    public static void dismissProgress() {
        hideIndicator();
    }

    public static void hideLoading() {
        hideIndicator();
    }
    /**
     * Callback for Bugsnag.notify that marks the event as INFO and returns true so the event is
     * still sent.
     */
    private static boolean setInfoSeverity(Event event) {
        event.setSeverity(Severity.INFO);
        return true;
    }
}
