/*
 * Gives typed access to the 43 views of the activity_notification_confirm layout. Fields whose
 * names end in Closed or 2, such as addressText1Closed or ageIcon2, are separate views from their
 * unsuffixed partners, so updating one text or icon leaves its counterpart unchanged. A subclass
 * passes all views to the protected constructor, which stores each in a public final field. The
 * static inflate methods build the layout and return the binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

public abstract class NotificationConfirmBinding extends androidx.databinding.ViewDataBinding {
  public final TextView addressText1;

  public final TextView addressText1Closed;

  public final TextView addressText2;

  public final TextView addressText2Closed;

  public final ImageView ageIcon;

  public final ImageView ageIcon2;

  public final ImageView alcoholIcon;

  public final ImageView alcoholIcon2;

  public final LinearLayout buttonGroupClosed;

  public final RelativeLayout closedView;

  public final TextView deliveryBy;

  public final View departureDot;

  public final View departureDotClosed;

  public final RelativeLayout descBar;

  public final TextView descriptionText;

  public final View destinationDot;

  public final View destinationDotClosed;

  public final TextView distanceText;

  public final TextView distanceTitleText;

  public final LinearLayout dots;

  public final LinearLayout dotsClosed;

  public final TextView durationText;

  public final TextView durationTitleText;

  public final RelativeLayout expandedView;

  public final ImageView heavyIcon;

  public final ImageView heavyIcon2;

  public final ImageView highVisIcon;

  public final ImageView highVisIcon2;

  public final TextView itemDescriptionTitle;

  public final TextView itemNumberText;

  public final View line;

  public final ImageButton locationButton;

  public final RelativeLayout mainContainer;

  public final TextView priceText;

  public final TextView priceTitleText;

  public final TextView readyAt;

  public final RelativeLayout tabBar;

  public final TextView timeText;

  public final TextView timeTitleText;

  public final LinearLayout titleArea;

  public final TextView titleLabel;

  public final ImageView trolleyIcon;

  public final ImageView trolleyIcon2;

  /**
   * Views are taken by position, in alphabetical field order. Runs of the same type, such as the
   * four address TextViews or the paired ImageView icons, would still compile with a misplaced
   * argument but would attach the wrong view, so a subclass must match this order exactly.
   */
  protected NotificationConfirmBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView addressText1, TextView addressText1Closed, TextView addressText2,
      TextView addressText2Closed, ImageView ageIcon, ImageView ageIcon2, ImageView alcoholIcon,
      ImageView alcoholIcon2, LinearLayout buttonGroupClosed, RelativeLayout closedView,
      TextView deliveryBy, View departureDot, View departureDotClosed, RelativeLayout descBar,
      TextView descriptionText, View destinationDot, View destinationDotClosed,
      TextView distanceText, TextView distanceTitleText, LinearLayout dots, LinearLayout dotsClosed,
      TextView durationText, TextView durationTitleText, RelativeLayout expandedView,
      ImageView heavyIcon, ImageView heavyIcon2, ImageView highVisIcon, ImageView highVisIcon2,
      TextView itemDescriptionTitle, TextView itemNumberText, View line, ImageButton locationButton,
      RelativeLayout mainContainer, TextView priceText, TextView priceTitleText, TextView readyAt,
      RelativeLayout tabBar, TextView timeText, TextView timeTitleText, LinearLayout titleArea,
      TextView titleLabel, ImageView trolleyIcon, ImageView trolleyIcon2) {
    // Runs the data binding base constructor before any view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.addressText1 = addressText1;
    this.addressText1Closed = addressText1Closed;
    this.addressText2 = addressText2;
    this.addressText2Closed = addressText2Closed;
    this.ageIcon = ageIcon;
    this.ageIcon2 = ageIcon2;
    this.alcoholIcon = alcoholIcon;
    this.alcoholIcon2 = alcoholIcon2;
    this.buttonGroupClosed = buttonGroupClosed;
    this.closedView = closedView;
    this.deliveryBy = deliveryBy;
    this.departureDot = departureDot;
    this.departureDotClosed = departureDotClosed;
    this.descBar = descBar;
    this.descriptionText = descriptionText;
    this.destinationDot = destinationDot;
    this.destinationDotClosed = destinationDotClosed;
    this.distanceText = distanceText;
    this.distanceTitleText = distanceTitleText;
    this.dots = dots;
    this.dotsClosed = dotsClosed;
    this.durationText = durationText;
    this.durationTitleText = durationTitleText;
    this.expandedView = expandedView;
    this.heavyIcon = heavyIcon;
    this.heavyIcon2 = heavyIcon2;
    this.highVisIcon = highVisIcon;
    this.highVisIcon2 = highVisIcon2;
    this.itemDescriptionTitle = itemDescriptionTitle;
    this.itemNumberText = itemNumberText;
    this.line = line;
    this.locationButton = locationButton;
    this.mainContainer = mainContainer;
    this.priceText = priceText;
    this.priceTitleText = priceTitleText;
    this.readyAt = readyAt;
    this.tabBar = tabBar;
    this.timeText = timeText;
    this.timeTitleText = timeTitleText;
    this.titleArea = titleArea;
    this.titleLabel = titleLabel;
    this.trolleyIcon = trolleyIcon;
    this.trolleyIcon2 = trolleyIcon2;
  }

  /**
   * Delegates to the two-argument form with a null binding component.
   */
  public static NotificationConfirmBinding inflate(LayoutInflater inflater) {
    androidx.databinding.DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  /**
   * Inflates activity_notification_confirm with no parent and without attaching it, so the caller
   * must add the returned root to a hierarchy. The cast relies on the library returning a subclass
   * of this binding for that layout.
   */
  public static NotificationConfirmBinding inflate(LayoutInflater inflater, Object component) {
    return (NotificationConfirmBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater,
        com.syrivel.courier.prod.R.layout.activity_notification_confirm, null, false, component);
  }
}
