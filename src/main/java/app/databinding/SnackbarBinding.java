/*
 * Wraps the layout_snackbar layout, whose root LinearLayout holds an action and a title TextView.
 * inflate builds the view tree and calls bind, which looks up the two children by ID. If a child
 * is missing, bind throws a NullPointerException naming the first missing ID. The root itself
 * doubles as the container field.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.syrivel.courier.prod.R;

public final class SnackbarBinding implements androidx.viewbinding.ViewBinding {
  private final LinearLayout rootView;

  public final TextView action;

  public final LinearLayout container;

  public final TextView title;

  private SnackbarBinding(LinearLayout rootView, TextView action,
      LinearLayout container, TextView title) {
    this.rootView = rootView;
    this.action = action;
    this.container = container;
    this.title = title;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static SnackbarBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static SnackbarBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets layout parameters from it, while attaching is done
    // separately. If attachToParent is true and parent is null, addView fails with a
    // NullPointerException.
    View root = inflater.inflate(R.layout.layout_snackbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SnackbarBinding bind(View rootView) {
    int id;
    // Each lookup stores its ID in id before checking the result, so after a break the message
    // names the view that was missing. For example, a layout without title reports the resource
    // name of R.id.title.
    missingId: {
      id = R.id.action;
      TextView action = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (action == null) {
        break missingId;
      }

      // No lookup is needed: the container is the root itself, so container and getRoot return the
      // same LinearLayout.
      LinearLayout container = (LinearLayout) rootView;

      id = com.syrivel.courier.prod.R.id.title;
      TextView title = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new SnackbarBinding((LinearLayout) rootView, action, container, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
