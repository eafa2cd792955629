/*
 * View binding for the reasons dialog layout; its fields, ID checks and error path match
 * CommonPodActionSheetBinding, and only the inflated layout differs. bind resolves close_icon,
 * compose_view and overlay_view under a RelativeLayout root and throws NullPointerException naming
 * the first one it cannot find.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;

import com.syrivel.courier.prod.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CommonReasonsDialogBinding implements ViewBinding {

  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final ComposeView composeView;

  @NonNull
  public final View overlayView;

  private CommonReasonsDialogBinding(@NonNull RelativeLayout root, @NonNull ImageView closeIcon,
      @NonNull ComposeView composeView, @NonNull View overlayView) {
    this.root = root;
    this.closeIcon = closeIcon;
    this.composeView = composeView;
    this.overlayView = overlayView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static CommonReasonsDialogBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up; when a lookup returns null, the break lands below with id
    // still set to that view's ID.
    int id;
    missingId: {
      id = R.id.close_icon;
      ImageView closeIcon = (ImageView) ViewBindings.findChildViewById(rootView, R.id.close_icon);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.compose_view;
      ComposeView composeView = (ComposeView) ViewBindings.findChildViewById(rootView, R.id.compose_view);
      if (composeView == null) {
        break missingId;
      }

      id = R.id.overlay_view;
      View overlayView = ViewBindings.findChildViewById(rootView, R.id.overlay_view);
      if (overlayView == null) {
        break missingId;
      }

      // The root is cast without a check, so binding a view whose root is not a RelativeLayout
      // throws ClassCastException even after all three children were found.
      return new CommonReasonsDialogBinding((RelativeLayout) rootView, closeIcon, composeView,
          overlayView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static CommonReasonsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with the parent supplying layout params but not attached, then added manually when
    // attachToParent is true, so the returned binding's root is always this layout's root view.
    View root = inflater.inflate(R.layout.common_reasons_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
