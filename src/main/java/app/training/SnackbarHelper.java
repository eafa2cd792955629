/*
 * Builds custom snackbars by inflating SnackbarBinding and adding its root to the snackbar's own
 * layout with a 10 dp bottom margin. Each snackbar has a transparent background and a 10000 ms
 * duration, and is anchored above anchorView. showMessage takes free text and an optional action.
 * showWithType maps a HomeViewModel.NotificationState to fixed text and label. Both attach a touch
 * listener that stores swipe start and end x in static fields and compares them on release.
 */
package app.training;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import app.config.SwipeTouchListener;

import app.courier.home.HomeViewModel;

import app.databinding.SnackbarBinding;

import app.delivery.util.DeliveryUtils;

import app.util.ErrorReporter;

import com.google.android.material.snackbar.Snackbar;

import java.util.Objects;

import kotlin.NoWhenBranchMatchedException;

public final class SnackbarHelper {

    public static final SnackbarHelper INSTANCE = new SnackbarHelper();
    /**
     * Static, so every touch listener created here reads and writes this one pair: down writes the
     * start, up writes the end.
     */
    private static float touchEndX;
    private static float touchStartX;

    private SnackbarHelper() {
    }

    /**
     * Static entry points for screens: shows message over parentContainer, above anchorView, with
     * an optional action label whose tap dismisses the snackbar and then runs onClickListener
     * (which receives a null view).
     */
    public static void show(Context context, String message, View parentContainer, View anchorView) {
        INSTANCE.showMessage(context, message, parentContainer, anchorView, null, null);
    }

    public static void show(Context context, String message, View parentContainer, View anchorView, String actionText) {
        INSTANCE.showMessage(context, message, parentContainer, anchorView, actionText, null);
    }

    public static void show(Context context, String message, View parentContainer, View anchorView, String actionText, View.OnClickListener onClickListener) {
        INSTANCE.showMessage(context, message, parentContainer, anchorView, actionText, onClickListener);
    }

    /**
     * Lets the anonymous touch listener reach the private dismissSafely through INSTANCE.
     */
    public static final void dismiss(SnackbarHelper snackbarHelper, Snackbar snackbar) {
        snackbarHelper.dismissSafely(snackbar);
    }

    public static final float getTouchEndX() {
        return touchEndX;
    }

    public static final float getTouchStartX() {
        return touchStartX;
    }

    public static final void setTouchEndX(float x) {
        touchEndX = x;
    }

    public static final void setTouchStartX(float x) {
        touchStartX = x;
    }

    /**
     * Bit 16 of mask drops actionText and bit 32 drops onClickListener before forwarding. For
     * example, mask 48 shows only the message with the button gone. The last argument is never
     * read.
     */
    public static void showMessageDefault(SnackbarHelper snackbarHelper, Context context, String message, View parentContainer, View anchorView, String actionText, View.OnClickListener onClickListener, int mask, Object ignored) {
        if ((mask & 16) != 0) {
            actionText = null;
        }
        snackbarHelper.showMessage(context, message, parentContainer, anchorView, actionText, (mask & 32) != 0 ? null : onClickListener);
    }

    /**
     * Catches any exception from dismiss and hands it to ErrorReporter, so a failing dismiss does
     * not propagate out of the touch handler.
     */
    private final void dismissSafely(Snackbar snackbar) {
        try {
            snackbar.dismiss();
        } catch (Exception e) {
            ErrorReporter.report(e);
        }
    }

    private static final void dismissAndRun(Snackbar snackbar, View.OnClickListener onClickListener, View view) {
        snackbar.dismiss();
        if (onClickListener != null) {
            onClickListener.onClick(null);
        }
    }

    public final void showMessage(Context context, final String message, View parentContainer, View anchorView, String actionText, final View.OnClickListener onClickListener) {
        // A null message shows nothing and returns silently.
        if (message != null) {
            final SnackbarBinding binding = SnackbarBinding.inflate(LayoutInflater.from(context));
            // Clears the inflated root's padding. The message goes into binding.title while the
            // snackbar's own text is left empty.
            binding.getRoot().setPadding(0, 0, 0, 0);
            binding.title.setText(message);
            // A null parentContainer throws NullPointerException here, before Snackbar.make is
            // reached.
            Objects.requireNonNull(parentContainer);
            // The 0 (LENGTH_LONG) duration is replaced by setDuration(10000) below.
            final Snackbar snackbar = Snackbar.make(parentContainer, "", 0);
            if (context != null) {
                // With a null context the default snackbar background is kept.
                snackbar.getView().setBackgroundColor(ContextCompat.getColor(context, android.R.color.transparent));
            }
            View snackbarView = snackbar.getView();
            // If the view is not a SnackbarLayout, the custom content is never added and only the
            // empty default text remains.
            Snackbar.SnackbarLayout snackbarLayout = snackbarView instanceof Snackbar.SnackbarLayout ? (Snackbar.SnackbarLayout) snackbarView : null;
            // -1 and -2 mean MATCH_PARENT width and WRAP_CONTENT height.
            ViewGroup.MarginLayoutParams marginLayoutParams = new ViewGroup.MarginLayoutParams(-1, -2);
            marginLayoutParams.setMargins(0, 0, 0, DeliveryUtils.scaleDpToPx(10.0f));
            // A horizontal swipe slides the content away and dismisses the snackbar
            binding.getRoot().setOnTouchListener(new SwipeTouchListener(context) {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    Log.d("mac", "close_button: onTouch");
                    int action = event.getAction();
                    // Action 0 is ACTION_DOWN and 1 is ACTION_UP. Any other action, such as MOVE,
                    // returns false and is left unconsumed.
                    if (action != 0) {
                        if (action != 1) {
                            return false;
                        }
                        setTouchEndX(event.getX());
                        float deltaX = getTouchEndX() - getTouchStartX();
                        // Down at 300 and up at 120 gives -180, which slides the content left and
                        // dismisses. A positive delta does the same to the right. A zero delta, a
                        // plain tap, is consumed but does nothing.
                        if (deltaX < 0.0f) {
                            binding.getRoot().animate().setDuration(100L).translationX(-DeliveryUtils.dpToPixels(1000));
                            SnackbarHelper.dismiss(SnackbarHelper.INSTANCE, snackbar);
                        } else if (deltaX > 0.0f) {
                            binding.getRoot().animate().setDuration(100L).translationX(DeliveryUtils.dpToPixels(1000));
                            SnackbarHelper.dismiss(SnackbarHelper.INSTANCE, snackbar);
                        }
                        return true;
                    }
                    // Returning true on ACTION_DOWN is what lets this view receive the matching
                    // ACTION_UP.
                    setTouchStartX(event.getX());
                    return true;
                }
            });
            if (actionText != null) {
                // Visibility 0 shows the button; without actionText, 8 (GONE) removes it from
                // layout.
                binding.action.setVisibility(0);
                binding.action.setText(actionText);
                binding.action.setOnClickListener(view -> dismissAndRun(snackbar, onClickListener, view));
            } else {
                binding.action.setVisibility(8);
            }
            if (snackbarLayout != null) {
                snackbarLayout.addView(binding.getRoot(), marginLayoutParams);
            }
            snackbar.setDuration(10000);
            // Mode 0 is ANIMATION_MODE_SLIDE.
            snackbar.setAnimationMode(0);
            snackbar.setAnchorView(anchorView);
            snackbar.show();
        }
    }

    public final void showWithType(Context context, View parentContainer, HomeViewModel.NotificationState type, View anchorView, final View.OnClickListener onClickListener) {
        String message;
        String actionText;
        // ERROR and TURNED_ALL_ON get an empty label, so no button; TURNED_OFF and
        // TURNED_PARTIALLY_ON get TURN ON. Any other state throws NoWhenBranchMatchedException,
        // and a null type throws NullPointerException at the switch.
        switch (type) {
            case ERROR:
                message = "Something went wrong. Please try again later";
                actionText = "";
                break;
            case TURNED_ALL_ON:
                message = "Notify is on";
                actionText = "";
                break;
            case TURNED_OFF:
                message = "New job notifications are off";
                actionText = "TURN ON";
                break;
            default:
                throw new NoWhenBranchMatchedException();
            case TURNED_PARTIALLY_ON:
                message = "Notify is on, but you're missing out on Exclusive Job Offers";
                actionText = "TURN ON";
                break;
        }
        // Same layout as showMessage but with no message guard, since every branch sets message.
        final SnackbarBinding binding = SnackbarBinding.inflate(LayoutInflater.from(context));
        binding.getRoot().setPadding(0, 0, 0, 0);
        binding.title.setText(message);
        Objects.requireNonNull(parentContainer);
        final Snackbar snackbar = Snackbar.make(parentContainer, "", 0);
        if (context != null) {
            snackbar.getView().setBackgroundColor(ContextCompat.getColor(context, android.R.color.transparent));
        }
        View snackbarView = snackbar.getView();
        Snackbar.SnackbarLayout snackbarLayout = snackbarView instanceof Snackbar.SnackbarLayout ? (Snackbar.SnackbarLayout) snackbarView : null;
        ViewGroup.MarginLayoutParams marginLayoutParams = new ViewGroup.MarginLayoutParams(-1, -2);
        marginLayoutParams.setMargins(0, 0, 0, DeliveryUtils.scaleDpToPx(10.0f));
        // A horizontal swipe slides the content away without dismissing the snackbar
        binding.getRoot().setOnTouchListener(new SwipeTouchListener(context) {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                Log.d("mac", "close_button: onTouch");
                int action = event.getAction();
                if (action != 0) {
                    if (action != 1) {
                        return false;
                    }
                    setTouchEndX(event.getX());
                    float deltaX = getTouchEndX() - getTouchStartX();
                    // After the 300 ms slide the content is off-screen, but the snackbar stays
                    // until its 10000 ms duration ends or the button is tapped.
                    if (deltaX < 0.0f) {
                        binding.getRoot().animate().setDuration(300L).translationX(-DeliveryUtils.dpToPixels(1000));
                    } else if (deltaX > 0.0f) {
                        binding.getRoot().animate().setDuration(300L).translationX(DeliveryUtils.dpToPixels(1000));
                    }
                    return true;
                }
                setTouchStartX(event.getX());
                return true;
            }
        });
        // States with empty action text hide the button (visibility 8); others show it.
        binding.action.setVisibility(actionText.isEmpty() ? 8 : 0);
        binding.action.setText(actionText);
        // Set even when the button is hidden. A tap dismisses first, then calls onClickListener
        // with a null view.
        binding.action.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                snackbar.dismiss();
                View.OnClickListener listener = onClickListener;
                if (listener != null) {
                    listener.onClick(null);
                }
            }
        });
        if (snackbarLayout != null) {
            snackbarLayout.addView(binding.getRoot(), marginLayoutParams);
        }
        // Same duration, slide mode and anchoring as showMessage.
        snackbar.setDuration(10000);
        snackbar.setAnimationMode(0);
        snackbar.setAnchorView(anchorView);
        snackbar.show();
    }
}
