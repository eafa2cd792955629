/*
 * Gives typed access to the time bar layout, whose root is a LinearLayout. Unlike the other view
 * bindings here, it has no inflate methods: a caller passes an already inflated view to bind. bind
 * checks six required children in order and throws, naming the first missing one. The constructor
 * also keeps second names for the two toggle buttons and looks up a back button that bind does not
 * check.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrivel.courier.prod.R;

public final class TimeBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout futureTimeBar;

  @NonNull
  public final ToggleButton listButton;

  @NonNull
  public final ImageButton locationButton;

  @NonNull
  public final ToggleButton mapButton;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView timeLabel;

  @NonNull
  public final ImageView timeLabelImage;

  /** The same view as listButton. */
  public final ToggleButton listToggle;

  /** The same view as mapButton. */
  public final ToggleButton mapToggle;

  /** The toolbar's back button, found by id; the route screen hides it. */
  public final View backButton;

  private TimeBarBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout futureTimeBar,
      @NonNull ToggleButton listButton, @NonNull ImageButton locationButton,
      @NonNull ToggleButton mapButton, @NonNull LinearLayout rootLayout,
      @NonNull TextView timeLabel, @NonNull ImageView timeLabelImage) {
    this.rootView = rootView;
    this.futureTimeBar = futureTimeBar;
    this.listButton = listButton;
    this.locationButton = locationButton;
    this.mapButton = mapButton;
    this.rootLayout = rootLayout;
    this.timeLabel = timeLabel;
    this.timeLabelImage = timeLabelImage;
    this.listToggle = listButton;
    this.mapToggle = mapButton;
    // findViewById returns null when no view with that id exists in the tree, and nothing checks
    // the result. Unlike the fields bind verifies, backButton can therefore be null.
    this.backButton = rootView.findViewById(R.id.backButton);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TimeBarBinding bind(@NonNull View rootView) {
    // The first required child view that is missing is reported by its resource name.
    int id;
    // id is set before each lookup, so after a break it holds the id of the absent view. If only
    // map_button is absent, the message names that resource.
    missingId: {
      id = R.id.futureTimeBar;
      LinearLayout futureTimeBar = ViewBindings.findChildViewById(rootView, id);
      if (futureTimeBar == null) {
        break missingId;
      }

      id = R.id.list_button;
      ToggleButton listButton = ViewBindings.findChildViewById(rootView, id);
      if (listButton == null) {
        break missingId;
      }

      id = R.id.location_button;
      ImageButton locationButton = ViewBindings.findChildViewById(rootView, id);
      if (locationButton == null) {
        break missingId;
      }

      id = R.id.map_button;
      ToggleButton mapButton = ViewBindings.findChildViewById(rootView, id);
      if (mapButton == null) {
        break missingId;
      }

      // rootLayout is the root itself, not a child; this cast and the one at the return both
      // require a LinearLayout root.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.timeLabel;
      TextView timeLabel = ViewBindings.findChildViewById(rootView, id);
      if (timeLabel == null) {
        break missingId;
      }

      id = R.id.timeLabelImg;
      ImageView timeLabelImage = ViewBindings.findChildViewById(rootView, id);
      if (timeLabelImage == null) {
        break missingId;
      }

      return new TimeBarBinding((LinearLayout) rootView, futureTimeBar, listButton, locationButton,
          mapButton, rootLayout, timeLabel, timeLabelImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
