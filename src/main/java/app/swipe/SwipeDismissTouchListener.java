package app.swipe;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.util.Log;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * A {@link View.OnTouchListener} that lets the given view be swiped to the left to dismiss it.
 * Swipes to the right are ignored.
 */
public class SwipeDismissTouchListener implements View.OnTouchListener {

  /**
   * Stays at 1 until the first touch reads the real width, so the divisions in onTouch never
   * divide by zero.
   */
  private int viewWidth = 1; // 1 and not 0 to prevent dividing by zero

  // Transient properties
  private float downRawX;
  private float downRawY;
  private boolean swiping;
  private float dragOffset;
  private VelocityTracker velocityTracker;
  private int touchSlop;
  private int minFlingVelocity;
  private int maxFlingVelocity;
  private int signedSlop;
  private float initialRawX;
  private float lastRawX;

  private SwipeCallback callback;
  private Object token;
  private long animationDuration;
  private View swipeView;

  /**
   * The callback interface used by {@link SwipeDismissTouchListener} to inform its client
   * about a successful dismissal of the view for which it was created.
   */
  public interface SwipeCallback {

    /**
     * Called on touch down to decide whether the view may be swiped.
     */
    boolean canStartSwipe(Object token);

    /**
     * Called when the swiped item has been dismissed.
     *
     * @param dismissedView  The view for which the {@link SwipeDismissTouchListener}
     *                       was created.
     * @param dismissedToken The originally provided token to distinguish
     *                       between multiple dismissable views.
     */
    void onSwipeDismissed(View dismissedView, Object dismissedToken);
  }

  /**
   * Constructs a new swipe-to-dismiss touch listener for the given view.
   *
   * @param view     View.
   * @param token    Object.
   * @param callback SwipeCallback
   */
  public SwipeDismissTouchListener(View view, Object token, SwipeCallback callback) {
    ViewConfiguration vc = ViewConfiguration.get(view.getContext());
    touchSlop = vc.getScaledTouchSlop();
    // The platform minimum fling speed is multiplied by 16, so only a fast fling dismisses; a slow
    // one falls back to the half-width drag rule.
    minFlingVelocity = vc.getScaledMinimumFlingVelocity() * 16;
    maxFlingVelocity = vc.getScaledMaximumFlingVelocity();
    animationDuration = view.getContext().getResources().getInteger(android.R.integer.config_shortAnimTime);
    swipeView = view;
    this.token = token;
    this.callback = callback;
  }

  private void collapseView() {
    final ViewGroup.LayoutParams lp = swipeView.getLayoutParams();
    final int originalHeight = swipeView.getHeight();

    // The animation ends at height 1, not 0, because a layout height of 0 can be read as a
    // match-constraint size instead of "empty".
    ValueAnimator animator = ValueAnimator.ofInt(originalHeight, 1).setDuration(animationDuration);

    animator.addListener(new AnimatorListenerAdapter() {
      @Override public void onAnimationEnd(Animator animation) {
        // The callback runs first; the view is then restored to full alpha, zero offset and its
        // original height, and hidden with GONE, so it can be shown again later as it was.
        if (callback != null) callback.onSwipeDismissed(swipeView, token);
        // Reset view presentation
        swipeView.setAlpha(1f);
        swipeView.setTranslationX(0);
        lp.height = originalHeight;
        swipeView.setLayoutParams(lp);
        swipeView.setVisibility(View.GONE);
      }
    });

    animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
      @Override public void onAnimationUpdate(ValueAnimator valueAnimator) {
        lp.height = (Integer) valueAnimator.getAnimatedValue();
        swipeView.setLayoutParams(lp);
      }
    });

    animator.start();
  }

  @Override public boolean onTouch(View view, MotionEvent motionEvent) {
    // Adds the current drag back into the event, because the view itself has moved by that amount
    // and event coordinates are relative to it.
    motionEvent.offsetLocation(dragOffset, 0);

    // The width is read lazily because it is still 0 before the first layout pass.
    if (viewWidth < 2) {
      viewWidth = swipeView.getWidth();
    }

    switch (motionEvent.getActionMasked()) {
      case MotionEvent.ACTION_DOWN:
        downRawX = motionEvent.getRawX();
        downRawY = motionEvent.getRawY();

        // Only track the gesture if the callback allows swiping this item.
        if (callback != null && callback.canStartSwipe(token)) {
          // The tracker is created only when swiping is allowed; every later case returns early
          // while it is null.
          velocityTracker = VelocityTracker.obtain();
          velocityTracker.addMovement(motionEvent);
        }
        initialRawX = downRawX;
        break;

      case MotionEvent.ACTION_MOVE:
        if (velocityTracker == null) break;

        lastRawX = motionEvent.getRawX();
        // Any rightward position relative to the down point stops handling, so a swipe to the
        // right never moves the view.
        if (initialRawX < lastRawX) {
          Log.d("mac", "left2right swipe");
          break;
        }

        velocityTracker.addMovement(motionEvent);

        float moveX = motionEvent.getRawX() - downRawX;
        float moveY = motionEvent.getRawY() - downRawY;

        // A swipe starts only past the touch slop and when the move is mostly horizontal: the
        // vertical move must be under half the horizontal. For example, with a slop of 8 px, 30 px
        // across and 10 px down starts a swipe.
        if (Math.abs(moveX) > touchSlop && Math.abs(moveY) < Math.abs(moveX) / 2) {
          swiping = true;
          // The slop is subtracted from the offset, so the view starts moving from 0 and does not
          // jump by the slop.
          signedSlop = (moveX > 0 ? touchSlop : -touchSlop);
          swipeView.getParent().requestDisallowInterceptTouchEvent(true);

          // Cancel the view's own touch handling
          MotionEvent cancel = MotionEvent.obtain(motionEvent);
          // The view receives a cancel event so that its own press or click state is cleared once
          // the swipe takes over.
          cancel.setAction(
              MotionEvent.ACTION_CANCEL | (motionEvent.getActionIndex() << MotionEvent.ACTION_POINTER_INDEX_SHIFT));
          swipeView.onTouchEvent(cancel);
          cancel.recycle();
        }
        if (swiping) {
          dragOffset = moveX;
          swipeView.setTranslationX(moveX - signedSlop);
          // Alpha reaches 0 at half the width. For example, a 100 px move on a 400 px view gives 1
          // - 2*100/400 = 0.5.
          swipeView.setAlpha(Math.max(0f, Math.min(1f, 1f - 2f *
              Math.abs(moveX) / viewWidth)));
          return true;
        }
        break;
      case MotionEvent.ACTION_UP:
        if (velocityTracker == null) break;

        lastRawX = motionEvent.getRawX();
        boolean rightward = initialRawX < lastRawX;
        if (rightward) {
          Log.d("mac", "left2right swipe");
        }

        float deltaX = motionEvent.getRawX() - downRawX;
        velocityTracker.addMovement(motionEvent);
        velocityTracker.computeCurrentVelocity(1000);
        float velocityX = velocityTracker.getXVelocity();
        float absVelocityX = Math.abs(velocityX);
        float absVelocityY = Math.abs(velocityTracker.getYVelocity());
        boolean dismiss = false;
        boolean dismissRight = false;
        Log.d("mac", "mMinFlingVelocity: " + minFlingVelocity);
        Log.d("mac", "absVelocityX: " + absVelocityX);
        // A drag past half the width dismisses whatever the velocity is. The second condition, on
        // fling speed, applies only if the drag is shorter.
        if (Math.abs(deltaX) > viewWidth / 2 && swiping) {
          // dragged further than half the view width
          dismiss = true;
          dismissRight = deltaX > 0;
        } else if (minFlingVelocity <= absVelocityX && absVelocityX <= maxFlingVelocity
            && absVelocityY < absVelocityX && absVelocityY < absVelocityX && swiping) {
          // sufficient fling velocity
          dismiss = (velocityX < 0) == (deltaX < 0);
          dismissRight = velocityTracker.getXVelocity() > 0;
        }

        if (dismiss && !rightward) {
          swipeView.animate()
              .translationX(dismissRight ? viewWidth : -viewWidth)
              .alpha(0)
              .setDuration(animationDuration)
              .setListener(new AnimatorListenerAdapter() {
                @Override public void onAnimationEnd(Animator animation) {
                  collapseView();
                }
              });
        } else if (swiping) {
          // cancel
          swipeView.animate()
              .translationX(0)
              .alpha(1)
              .setDuration(animationDuration)
              .setListener(null);
        }

        // The tracker is recycled and all per-gesture state is reset, so the next down event
        // starts fresh.
        velocityTracker.recycle();
        velocityTracker = null;
        dragOffset = 0;
        downRawX = 0;
        downRawY = 0;
        swiping = false;
        break;

      case MotionEvent.ACTION_CANCEL:
        if (velocityTracker == null) break;

        lastRawX = motionEvent.getRawX();
        if (initialRawX < lastRawX) {
          Log.d("mac", "left2right swipe");
          break;
        }

        swipeView.animate()
            .translationX(0)
            .alpha(1)
            .setDuration(animationDuration)
            .setListener(null);
        velocityTracker.recycle();
        velocityTracker = null;
        dragOffset = 0;
        downRawX = 0;
        downRawY = 0;
        swiping = false;
        break;
    }
    return false;
  }
}
