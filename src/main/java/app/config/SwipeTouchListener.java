package app.config;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * Subclasses override onSwipeLeft or onSwipeRight. Only horizontal flings trigger a callback.
 */
public abstract class SwipeTouchListener implements View.OnTouchListener {

    private final GestureDetector gestureDetector;

    public SwipeTouchListener(Context context) {

        gestureDetector = new GestureDetector(context, new SwipeGestureCallback());

    }

    /**
     * Checks the fling distance and velocity and then fires the appropriate swipe event accordingly
     */
    private final class SwipeGestureCallback extends GestureDetector.SimpleOnGestureListener {

        private static final int MIN_SWIPE = 100;
        private static final int THRESHOLD_VELOCITY = 100;

        @Override
        public boolean onFling(MotionEvent event1, MotionEvent event2, float velocityX, float velocityY) {

            float diffX = event2.getX() - event1.getX();
            float diffY = event2.getY() - event1.getY();

            // Horizontal movement has to dominate, and both distance and horizontal speed have to
            // exceed 100 pixels and 100 pixels per second.
            if (Math.abs(diffX) > Math.abs(diffY)) {
                if (Math.abs(diffX) > MIN_SWIPE && Math.abs(velocityX) > THRESHOLD_VELOCITY) {

                    if (diffX > 0) {
                        onSwipeRight();
                    } else {
                        onSwipeLeft();
                    }

                    return true;

                }
            }

            return false;

        }

        @Override
        public boolean onDown(MotionEvent e) {
            return true;
        }

    }

    /**
     * Fired when a horizontal swipe is detected, by default we do nothing but overriding classes may of course
     */
    public void onSwipeRight() {
    }

    public void onSwipeLeft() {
    }

}
