/*
 * Holds seven view references: a close button, an icon, message, title and subtitle texts, and two
 * RelativeLayouts. A subclass supplies them through the protected constructor, and they are stored
 * in public final fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public abstract class ToolbarBinding extends androidx.databinding.ViewDataBinding {
  public final ImageButton closeButton;

  public final ImageView iconImage;

  public final TextView messageText;

  public final RelativeLayout actionLayout;

  public final RelativeLayout footerLayout;

  public final TextView titleText;

  public final TextView subtitleText;

  /**
   * Parameter order differs from field order: titleText and subtitleText come before actionLayout
   * and footerLayout. A subclass must follow this parameter list, not the field declarations.
   */
  protected ToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton closeButton, ImageView iconImage, TextView messageText,
      TextView titleText, TextView subtitleText, RelativeLayout actionLayout,
      RelativeLayout footerLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.iconImage = iconImage;
    this.messageText = messageText;
    this.actionLayout = actionLayout;
    this.footerLayout = footerLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }
}
