/*
 * Holds typed references to eight views, which a subclass supplies through the protected
 * constructor and which are stored in public final fields. No inflate method exists here, so
 * instances come only from a subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public abstract class CardBinding extends androidx.databinding.ViewDataBinding {
  public final TextView titleText;

  public final TextView subtitleText;

  public final RelativeLayout buttonLayout;

  public final ImageButton closeButton;

  public final TextView actionText;

  public final View divider;

  public final ImageView iconImage;

  public final TextView footerText;

  /**
   * titleText, subtitleText, actionText and footerText are all TextView, so swapping their
   * positions still compiles but attaches the wrong views.
   */
  protected CardBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView titleText,
      TextView subtitleText, RelativeLayout buttonLayout, ImageButton closeButton,
      TextView actionText, View divider, ImageView iconImage, TextView footerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.buttonLayout = buttonLayout;
    this.closeButton = closeButton;
    this.actionText = actionText;
    this.divider = divider;
    this.iconImage = iconImage;
    this.footerText = footerText;
  }
}
