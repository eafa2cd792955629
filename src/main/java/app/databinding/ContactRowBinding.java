/*
 * Holds final, typed references to the views of the future-job reminder dialog, stored once by the
 * subclass that maps the layout.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Binding base for dialog_futurejob_time, the choice of when to be reminded about a future job:
 * the overlay, the close button, the title, and the "now", "later" and "tomorrow" boxes with their
 * texts and check images. dividerLayout is the dialog's root.
 */
public abstract class ContactRowBinding extends ViewDataBinding {
  public final LinearLayout buttonsLayout;

  public final ImageView closeButton;

  /**
   * Each of the three choices is a RelativeLayout box paired with a TextView and an ImageView;
   * nothing here links them, so keeping the three sets in step is left to the code that uses them.
   */
  public final RelativeLayout laterBox;

  public final ImageView laterImage;

  public final TextView laterText;

  public final RelativeLayout nowBox;

  public final ImageView nowImage;

  public final TextView nowText;

  /**
   * Shares its type with the boxes and dividerLayout, so the type alone does not tell them apart.
   */
  public final RelativeLayout overlayView;

  public final RelativeLayout dividerLayout;

  public final TextView titleText;

  public final RelativeLayout tomorrowBox;

  public final ImageView tomorrowImage;

  public final TextView tomorrowText;

  /**
   * The views are received in this order and stored unchanged; a subclass must pass each one at
   * its own position, because many share a type and would be swapped without any error.
   */
  protected ContactRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout buttonsLayout, ImageView closeButton, RelativeLayout laterBox,
      ImageView laterImage, TextView laterText, RelativeLayout nowBox, ImageView nowImage,
      TextView nowText, RelativeLayout overlayView, RelativeLayout dividerLayout,
      TextView titleText, RelativeLayout tomorrowBox, ImageView tomorrowImage,
      TextView tomorrowText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonsLayout = buttonsLayout;
    this.closeButton = closeButton;
    this.laterBox = laterBox;
    this.laterImage = laterImage;
    this.laterText = laterText;
    this.nowBox = nowBox;
    this.nowImage = nowImage;
    this.nowText = nowText;
    this.overlayView = overlayView;
    this.dividerLayout = dividerLayout;
    this.titleText = titleText;
    this.tomorrowBox = tomorrowBox;
    this.tomorrowImage = tomorrowImage;
    this.tomorrowText = tomorrowText;
  }
}
