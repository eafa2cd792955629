/*
 * Wraps a layout whose root is itself a FragmentContainerView and gives typed access to it. Both
 * inflate overloads end in bind. bind casts the root and stores it twice: once as the root
 * returned by getRoot and once as the public container field.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;

import com.syrivel.courier.prod.R;

import androidx.viewbinding.ViewBinding;

public final class FutureReminderBinding implements ViewBinding {
  @NonNull
  private final FragmentContainerView rootView;

  @NonNull
  public final FragmentContainerView container;

  private FutureReminderBinding(@NonNull FragmentContainerView rootView,
      @NonNull FragmentContainerView container) {
    this.rootView = rootView;
    this.container = container;
  }

  @Override
  @NonNull
  public FragmentContainerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FutureReminderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FutureReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached, so parent only supplies layout params and attaching is done by
    // hand below. When attachToParent is true, parent must be non-null or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_future_reminder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FutureReminderBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the container itself, so a root that is not a FragmentContainerView fails here
    // with ClassCastException.
    FragmentContainerView container = (FragmentContainerView) rootView;

    return new FutureReminderBinding((FragmentContainerView) rootView, container);
  }
}
