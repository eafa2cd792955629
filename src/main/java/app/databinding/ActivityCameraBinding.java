/*
 * Binds the views of the activity_camera layout, whose root is a LinearLayout, to typed fields.
 * The inflate overloads create the layout and then delegate to bind. bind checks six children by
 * id in a fixed order and either builds the binding or throws, naming the first absent one. Fields
 * are final and set only by the private constructor, so a binding always refers to one inflated
 * tree.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrivel.courier.prod.R;

public final class ActivityCameraBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView actionModeText;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final ImageView captureImage;

  @NonNull
  public final ImageView photoView;

  @NonNull
  public final Button savePhotoButton;

  @NonNull
  public final SurfaceView cameraSurface;

  private ActivityCameraBinding(@NonNull LinearLayout rootView, @NonNull TextView actionModeText,
      @NonNull ImageView closeButton, @NonNull ImageView captureImage,
      @NonNull ImageView photoView, @NonNull Button savePhotoButton,
      @NonNull SurfaceView cameraSurface) {
    this.rootView = rootView;
    this.actionModeText = actionModeText;
    this.closeButton = closeButton;
    this.captureImage = captureImage;
    this.photoView = photoView;
    this.savePhotoButton = savePhotoButton;
    this.cameraSurface = cameraSurface;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and no attaching, so the root receives no parent layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so it returns the layout root itself. Attaching happens
    // afterwards, and a true attachToParent with a null parent fails on addView.
    View root = inflater.inflate(R.layout.activity_camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCameraBinding bind(@NonNull View rootView) {
    // The first required child view that is missing is reported by its resource name.
    int id;
    // Because id is reassigned before each lookup, if close is missing while action_mode was
    // found, the block breaks with id equal to R.id.close and later views are never searched.
    missingId: {
      id = R.id.action_mode;
      TextView actionModeText = ViewBindings.findChildViewById(rootView, id);
      if (actionModeText == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.image_capture;
      ImageView captureImage = ViewBindings.findChildViewById(rootView, id);
      if (captureImage == null) {
        break missingId;
      }

      id = R.id.photoView;
      ImageView photoView = ViewBindings.findChildViewById(rootView, id);
      if (photoView == null) {
        break missingId;
      }

      id = R.id.save_photo;
      Button savePhotoButton = ViewBindings.findChildViewById(rootView, id);
      if (savePhotoButton == null) {
        break missingId;
      }

      id = R.id.surfaceView;
      SurfaceView cameraSurface = ViewBindings.findChildViewById(rootView, id);
      if (cameraSurface == null) {
        break missingId;
      }

      // The root itself is not looked up by id; the cast requires it to be a LinearLayout.
      return new ActivityCameraBinding((LinearLayout) rootView, actionModeText, closeButton,
          captureImage, photoView, savePhotoButton, cameraSurface);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
