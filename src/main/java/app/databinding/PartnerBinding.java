/*
 * Abstract data-binding holder for a partner row: an image, an overlay, a title, an unassign
 * control and an inner LinearLayout. It declares no inflate methods. A subclass supplies the
 * located views through the constructor, which stores each in a public final field.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class PartnerBinding extends ViewDataBinding {
  @NonNull
  public final ImageView circleImage;

  @NonNull
  public final RelativeLayout overlayView;

  @NonNull
  public final LinearLayout partnerLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView unassignButton;

  /**
   * Subclasses must pass views in exactly this parameter order.
   */
  protected PartnerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView circleImage, RelativeLayout overlayView, LinearLayout partnerLayout,
      TextView titleText, TextView unassignButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.circleImage = circleImage;
    this.overlayView = overlayView;
    this.partnerLayout = partnerLayout;
    this.titleText = titleText;
    this.unassignButton = unassignButton;
  }
}
