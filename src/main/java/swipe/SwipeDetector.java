/*
 * Registers itself as the view's touch listener in the constructor, which replaces any touch
 * listener set before. It tracks one gesture at a time from ACTION_DOWN. During moves it reports
 * onSwipeStart once the finger has travelled a quarter of the swipe distance. On ACTION_UP it
 * picks the axis with the larger travel and reports onSwipe only if that travel exceeds the full
 * distance.
 */
package swipe;

import android.view.MotionEvent;
import android.view.View;

/**
 * Turns horizontal and vertical swipes on a view into SwipeListener calls. A movement counts as a
 * swipe once it covers more than SWIPE_MIN_DISTANCE pixels along its main axis.
 */
public class SwipeDetector implements View.OnTouchListener {

    public enum SwipeDirection {
        LEFT_TO_RIGHT, RIGHT_TO_LEFT, TOP_TO_BOTTOM, BOTTOM_TO_TOP
    }

    public interface SwipeListener {
        void onSwipe(View view, SwipeDirection swipeDirection);

        void onSwipeStart(View view);
    }

    /**
     * In pixels, like MotionEvent coordinates. onSwipeStart fires past 25 pixels, and onSwipe
     * needs more than 100.
     */
    private static final int SWIPE_MIN_DISTANCE = 100;

    private final View view;
    private SwipeListener listener;
    private float downX;
    private float downY;
    /**
     * Makes onSwipeStart fire at most once per gesture; it is reset on every ACTION_DOWN.
     */
    private boolean started;

    public SwipeDetector(View view) {
        this.view = view;
        view.setOnTouchListener(this);
    }

    /**
     * Returns this so the call can be chained onto the constructor. The listener can be set or
     * replaced at any time, because every event checks it afresh.
     */
    public SwipeDetector setSwipeListener(SwipeListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // getAction is not masked, so secondary-pointer events and ACTION_CANCEL fall to the
        // default branch. A cancelled gesture reports no swipe.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                started = false;
                // Consuming the down event makes the platform deliver this gesture's moves and its
                // up here. It also keeps the view's own click handling from seeing them.
                return true;
            case MotionEvent.ACTION_MOVE:
                // onSwipeStart can fire with no onSwipe after it, when the finger passes 25 pixels
                // but ends within 100 of where it went down.
                if (!started && listener != null
                        && (Math.abs(event.getX() - downX) > SWIPE_MIN_DISTANCE / 4f || Math.abs(event.getY() - downY) > SWIPE_MIN_DISTANCE / 4f)) {
                    started = true;
                    listener.onSwipeStart(view);
                }
                return true;
            case MotionEvent.ACTION_UP:
                float deltaX = event.getX() - downX;
                float deltaY = event.getY() - downY;
                if (listener == null) {
                    return false;
                }
                // Ties go to the horizontal axis. For example, down at (0,0) and up at (150,40)
                // gives LEFT_TO_RIGHT. Up at (-60,-120) is vertical and gives BOTTOM_TO_TOP. Up at
                // (80,80) counts as horizontal but is too short, so nothing is reported.
                if (Math.abs(deltaX) >= Math.abs(deltaY)) {
                    if (Math.abs(deltaX) > SWIPE_MIN_DISTANCE) {
                        listener.onSwipe(view, deltaX > 0 ? SwipeDirection.LEFT_TO_RIGHT : SwipeDirection.RIGHT_TO_LEFT);
                        return true;
                    }
                } else if (Math.abs(deltaY) > SWIPE_MIN_DISTANCE) {
                    listener.onSwipe(view, deltaY > 0 ? SwipeDirection.TOP_TO_BOTTOM : SwipeDirection.BOTTOM_TO_TOP);
                    return true;
                }
                // The event is reported as unhandled when no swipe was reported.
                return false;
            default:
                return false;
        }
    }
}
