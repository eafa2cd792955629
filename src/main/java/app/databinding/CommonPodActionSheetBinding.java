/*
 * View binding for the pod action sheet layout, whose RelativeLayout root holds a close icon, a
 * ComposeView and an overlay view. inflate builds the tree without attaching it, optionally adds
 * it to the parent, and passes it to bind, which resolves the three children and throws if one is
 * absent.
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

public final class CommonPodActionSheetBinding implements ViewBinding {

  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final ComposeView composeView;

  @NonNull
  public final View overlayView;

  private CommonPodActionSheetBinding(@NonNull RelativeLayout root, @NonNull ImageView closeIcon,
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
  public static CommonPodActionSheetBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup, so on a break it names the first missing view; lookups run
    // close_icon, compose_view, overlay_view and stop at the first miss.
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
      // No cast here: the field is typed as plain View, so any view type with this ID is accepted.
      View overlayView = ViewBindings.findChildViewById(rootView, R.id.overlay_view);
      if (overlayView == null) {
        break missingId;
      }

      return new CommonPodActionSheetBinding((RelativeLayout) rootView, closeIcon, composeView,
          overlayView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static CommonPodActionSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and then added by hand, so bind always gets the layout root;
    // attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.common_pod_action_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
