/*
 * Binds the fragment_alerts_updates layout, whose FrameLayout root holds a ComposeView and an
 * included exclusive-job container. bind finds both by id and wraps the container in its own
 * LayoutExclusiveContainerBinding. It throws with the resource name of the first id it does not
 * find.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrivel.courier.prod.R;

public final class AlertsBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final ComposeView composeView;

  public final LayoutExclusiveContainerBinding exclusiveJob;

  private AlertsBinding(FrameLayout rootView, ComposeView composeView,
      LayoutExclusiveContainerBinding exclusiveJob) {
    this.rootView = rootView;
    this.composeView = composeView;
    this.exclusiveJob = exclusiveJob;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static AlertsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, because the view is added to it here rather
    // than by the inflater.
    View root = inflater.inflate(R.layout.fragment_alerts_updates, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AlertsBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.composeView;
      ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      id = R.id.exclusiveJobContainer;
      View exclusiveJob = ViewBindings.findChildViewById(rootView, id);
      if (exclusiveJob == null) {
        break missingId;
      }
      // The included container gets a nested binding, so its child views are reached through
      // exclusiveJob rather than through fields on this class.
      LayoutExclusiveContainerBinding binding_exclusiveJob = LayoutExclusiveContainerBinding.bind(exclusiveJob);

      return new AlertsBinding((FrameLayout) rootView, composeView, binding_exclusiveJob);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
