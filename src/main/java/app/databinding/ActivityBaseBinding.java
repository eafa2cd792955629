/*
 * Binds the activity_base_compose layout to typed fields. inflate creates the layout and passes
 * its root to bind, which looks up each required child by id. bind either builds the binding or
 * throws, naming the first id it could not find. The root LinearLayout also serves as
 * toolbarContainer, so getRoot and toolbarContainer return the same view.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrivel.courier.prod.R;

public final class ActivityBaseBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ComposeView composeView;

  public final LinearLayout toolbarContainer;

  public final Toolbar toolbar;

  public final TextView toolbarTitle;

  private ActivityBaseBinding(LinearLayout rootView, ComposeView composeView,
      LinearLayout toolbarContainer, Toolbar toolbar,
      TextView toolbarTitle) {
    this.rootView = rootView;
    this.composeView = composeView;
    this.toolbarContainer = toolbarContainer;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the inflater generates no layout params from
   * a parent for the root.
   */
  public static ActivityBaseBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityBaseBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params from the
    // parent, while the attach is done just below; attachToParent true therefore needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_base_compose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityBaseBinding bind(View rootView) {
    int id;
    // Each failed lookup breaks out of this block while id still holds the id just searched, so
    // the exception names the view that is missing; for example, a layout without a toolbar leaves
    // id equal to R.id.toolbar.
    missingId: {
      id = R.id.composeView;
      ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      // toolbarContainer needs no lookup because it is the root itself, which must be a
      // LinearLayout or the cast throws.
      LinearLayout toolbarContainer = (LinearLayout) rootView;

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbarTitle;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      return new ActivityBaseBinding((LinearLayout) rootView, composeView, toolbarContainer,
          toolbar, toolbarTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
