/*
 * Holds typed references to the views of activity_future_notification_detail: text views, icons,
 * dividers, layouts and one image button. Each field is assigned once by the protected
 * constructor, which a concrete binding class calls after collecting the views. Callers read the
 * public final fields instead of looking views up. The static inflate methods create the layout
 * detached from any parent and return it as this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.syrivel.courier.prod.R;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class FutureNotificationDetailBinding extends ViewDataBinding {
  /**
   * Every field below is public and final. Its value is whatever the subclass passes in and never
   * changes, so a field can only be null if the subclass passes null.
   */
  public final TextView titleText;

  public final TextView subtitleText;

  public final TextView descriptionText;

  public final TextView dateText;

  public final ImageView statusIcon;

  public final ImageView actionIcon;

  public final ImageView shareIcon;

  public final ImageView closeIcon;

  public final TextView timeText;

  public final LinearLayout detailsLayout;

  public final RelativeLayout headerLayout;

  public final TextView labelText;

  public final View dividerTop;

  public final View dividerMiddle;

  public final RelativeLayout footerLayout;

  public final TextView amountText;

  public final View dividerBottom;

  public final View dividerSpacer;

  public final TextView reminderText;

  public final TextView repeatText;

  public final LinearLayout optionsLayout;

  public final LinearLayout extraLayout;

  public final TextView extraText;

  public final TextView noteSubtext;

  public final RelativeLayout bottomLayout;

  public final ImageView leftIcon;

  public final ImageView rightIcon;

  public final ImageView topIcon;

  public final ImageView bottomIcon;

  public final TextView firstLabel;

  public final TextView secondLabel;

  public final View bottomDivider;

  public final ImageButton menuButton;

  public final RelativeLayout actionLayout;

  public final TextView startText;

  public final TextView endText;

  public final TextView fromText;

  public final TextView toText;

  public final ImageView avatarIcon;

  public final RelativeLayout contentLayout;

  public final TextView primaryLabel;

  public final TextView secondaryLabel;

  public final LinearLayout listLayout;

  public final TextView countText;

  public final ImageView firstIcon;

  public final ImageView secondIcon;

  /**
   * Takes 45 views by position, in the same order as the field declarations. Many neighbours share
   * a type, such as the text views, the ImageView icons and the plain View dividers. A caller that
   * shifts one argument would still compile and bind every later view to the wrong field.
   */
  protected FutureNotificationDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView titleText, TextView subtitleText, TextView descriptionText,
      TextView dateText, ImageView statusIcon, ImageView actionIcon, ImageView shareIcon,
      ImageView closeIcon, TextView timeText, LinearLayout detailsLayout,
      RelativeLayout headerLayout, TextView labelText, View dividerTop, View dividerMiddle,
      RelativeLayout footerLayout, TextView amountText, View dividerBottom, View dividerSpacer,
      TextView reminderText, TextView repeatText, LinearLayout optionsLayout,
      LinearLayout extraLayout, TextView extraText, TextView noteSubtext,
      RelativeLayout bottomLayout, ImageView leftIcon, ImageView rightIcon, ImageView topIcon,
      ImageView bottomIcon, TextView firstLabel, TextView secondLabel, View bottomDivider,
      ImageButton menuButton, RelativeLayout actionLayout, TextView startText, TextView endText,
      TextView fromText, TextView toText, ImageView avatarIcon, RelativeLayout contentLayout,
      TextView primaryLabel, TextView secondaryLabel, LinearLayout listLayout, TextView countText,
      ImageView firstIcon, ImageView secondIcon) {
    // _localFieldCount is forwarded unchanged; it sets how many observable local field slots
    // ViewDataBinding allocates.
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.descriptionText = descriptionText;
    this.dateText = dateText;
    this.statusIcon = statusIcon;
    this.actionIcon = actionIcon;
    this.shareIcon = shareIcon;
    this.closeIcon = closeIcon;
    this.timeText = timeText;
    this.detailsLayout = detailsLayout;
    this.headerLayout = headerLayout;
    this.labelText = labelText;
    this.dividerTop = dividerTop;
    this.dividerMiddle = dividerMiddle;
    this.footerLayout = footerLayout;
    this.amountText = amountText;
    this.dividerBottom = dividerBottom;
    this.dividerSpacer = dividerSpacer;
    this.reminderText = reminderText;
    this.repeatText = repeatText;
    this.optionsLayout = optionsLayout;
    this.extraLayout = extraLayout;
    this.extraText = extraText;
    this.noteSubtext = noteSubtext;
    this.bottomLayout = bottomLayout;
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.topIcon = topIcon;
    this.bottomIcon = bottomIcon;
    this.firstLabel = firstLabel;
    this.secondLabel = secondLabel;
    this.bottomDivider = bottomDivider;
    this.menuButton = menuButton;
    this.actionLayout = actionLayout;
    this.startText = startText;
    this.endText = endText;
    this.fromText = fromText;
    this.toText = toText;
    this.avatarIcon = avatarIcon;
    this.contentLayout = contentLayout;
    this.primaryLabel = primaryLabel;
    this.secondaryLabel = secondaryLabel;
    this.listLayout = listLayout;
    this.countText = countText;
    this.firstIcon = firstIcon;
    this.secondIcon = secondIcon;
  }

  /**
   * Convenience overload that forwards to the two-argument version with a null binding component.
   */
  public static FutureNotificationDetailBinding inflate(LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  public static FutureNotificationDetailBinding inflate(LayoutInflater inflater,
      Object _bindingComponent) {
    // Inflates with a null parent and attachToParent false, so the returned binding's root is not
    // attached and the caller adds it to a container. The cast throws ClassCastException if the
    // object the library creates for this layout is not of this type.
    return (FutureNotificationDetailBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_future_notification_detail, null, false, _bindingComponent);
  }
}
