/*
 * Holds typed references to the relation selector's views: an overlay, a circle image, a title,
 * and three options that each pair a RelativeLayout with an ImageView check mark. A subclass fills
 * the fields once through the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class RelationSelectorBaseBinding extends ViewDataBinding {
  public final ImageView circleImage;

  public final RelativeLayout familyLayout;

  public final ImageView familyChecked;

  public final RelativeLayout friendLayout;

  public final ImageView friendChecked;

  public final RelativeLayout overlayLayout;

  public final RelativeLayout partnerLayout;

  public final ImageView partnerChecked;

  public final TextView titleText;

  /**
   * Each option passes its layout and its check image as a pair, for example familyLayout then
   * familyChecked. Swapping two ImageView arguments would compile and attach the wrong check mark
   * to an option.
   */
  protected RelationSelectorBaseBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView circleImage, RelativeLayout familyLayout,
      ImageView familyChecked, RelativeLayout friendLayout, ImageView friendChecked,
      RelativeLayout overlayLayout, RelativeLayout partnerLayout, ImageView partnerChecked,
      TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.circleImage = circleImage;
    this.familyLayout = familyLayout;
    this.familyChecked = familyChecked;
    this.friendLayout = friendLayout;
    this.friendChecked = friendChecked;
    this.overlayLayout = overlayLayout;
    this.partnerLayout = partnerLayout;
    this.partnerChecked = partnerChecked;
    this.titleText = titleText;
  }
}
