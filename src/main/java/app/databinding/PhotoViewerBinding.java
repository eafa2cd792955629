/*
 * View binding for a photo viewer layout whose root is a LinearLayout holding an ImageView and a
 * TextView. The inflate overloads inflate the layout detached, optionally add it to the parent,
 * then call bind. bind looks up both children by id and fails at once if either is absent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syrivel.courier.prod.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PhotoViewerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView photoView;

  @NonNull
  public final TextView retakeText;

  private PhotoViewerBinding(@NonNull LinearLayout rootView, @NonNull ImageView photoView,
      @NonNull TextView retakeText) {
    this.rootView = rootView;
    this.photoView = photoView;
    this.retakeText = retakeText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhotoViewerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhotoViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent throws NullPointerException from addView.
    View root = inflater.inflate(R.layout.dialog_fragment_photo_viewer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhotoViewerBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in 'id'.
    int id;
    missingId: {
      // Ids are checked in this order, so when both views are missing the error names photo_view.
      id = R.id.photo_view;
      ImageView photoView = ViewBindings.findChildViewById(rootView, id);
      if (photoView == null) {
        break missingId;
      }

      id = R.id.retake;
      TextView retakeText = ViewBindings.findChildViewById(rootView, id);
      if (retakeText == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if rootView is not a LinearLayout.
      return new PhotoViewerBinding((LinearLayout) rootView, photoView, retakeText);
    }
    // getResourceName turns the numeric id into its full resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
