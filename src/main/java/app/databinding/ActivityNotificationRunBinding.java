package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.syrivel.courier.prod.R;

/**
 * Base binding for activity_notification_run, with 31 view fields assigned in parameter order.
 */
public abstract class ActivityNotificationRunBinding extends ViewDataBinding {

  public final ImageView firstIcon;

  public final ImageView secondIcon;

  public final ImageView thirdIcon;

  public final RelativeLayout headerLayout;

  public final TextView titleText;

  public final TextView subtitleText;

  public final TextView timeText;

  public final TextView dateText;

  public final ImageView statusIcon;

  public final TextView statusText;

  public final LinearLayout detailsLayout;

  public final ImageView actionIconOne;

  public final ImageView actionIconTwo;

  public final RelativeLayout footerLayout;

  public final ImageView footerIcon;

  public final TextView footerTitleText;

  public final TextView footerSubtitleText;

  public final ImageButton closeButton;

  public final RelativeLayout bottomLayout;

  public final TextView bottomTitleText;

  public final TextView bottomSubtitleText;

  public final RecyclerView itemList;

  public final LinearLayout listLayout;

  public final RelativeLayout leftPanel;

  public final RelativeLayout rightPanel;

  public final TextView panelTitleText;

  public final RelativeLayout emptyStateLayout;

  public final TextView emptyTitleText;

  public final TextView emptySubtitleText;

  public final LinearLayout buttonLayout;

  public final TextView buttonText;

  public final ImageView buttonIcon;

  /** The same view as firstIcon. */
  public final ImageView ageRestrictedIcon;

  /** The same view as secondIcon. */
  public final ImageView alcoholIcon;

  /** The same view as buttonIcon. */
  public final ImageView alcoholLimitIcon;

  /** The same view as actionIconOne. */
  public final ImageView heavyIcon;

  /** The same view as actionIconTwo. */
  public final ImageView highVisIcon;

  /** The same view as footerIcon. */
  public final ImageView bulkIcon;

  /** The same view as leftPanel. */
  public final RelativeLayout bulkBadge;

  /** The same view as thirdIcon. */
  public final ImageView collapseIconsButton;

  /** The same view as statusIcon. */
  public final ImageView expandIconsButton;

  /** The same view as emptySubtitleText. */
  public final TextView countLabelText;

  /** The same view as emptyTitleText. */
  public final TextView countValueText;

  /** The same view as headerLayout. */
  public final RelativeLayout detailsBackground;

  /** The same view as detailsLayout. */
  public final LinearLayout detailsPanel;

  /** The same view as footerLayout. */
  public final RelativeLayout detailsToggle;

  /** The same view as subtitleText. */
  public final TextView distanceLabelText;

  /** The same view as titleText. */
  public final TextView distanceText;

  /** The same view as dateText. */
  public final TextView durationLabelText;

  /** The same view as timeText. */
  public final TextView durationText;

  /** The same view as statusText. */
  public final TextView expandedItemCountText;

  /** The same view as footerSubtitleText. */
  public final TextView itemCountText;

  /** The same view as itemList. */
  public final RecyclerView itemRecyclerView;

  /** The same view as bottomSubtitleText. */
  public final TextView priceLabelText;

  /** The same view as bottomTitleText. */
  public final TextView priceText;

  /** The same view as closeButton. */
  public final ImageButton recenterButton;

  /** The same view as listLayout. */
  public final LinearLayout routeContainer;

  /** The same view as rightPanel. */
  public final RelativeLayout surchargeBanner;

  /**
   * The long positional parameter list has several runs of the same type, such as the ImageViews
   * and TextViews. A subclass that puts two same-typed arguments in the wrong order compiles and
   * silently binds the wrong views.
   */
  protected ActivityNotificationRunBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView firstIcon, ImageView secondIcon, ImageView thirdIcon,
      RelativeLayout headerLayout, TextView titleText, TextView subtitleText, TextView timeText,
      TextView dateText, ImageView statusIcon, TextView statusText, LinearLayout detailsLayout,
      ImageView actionIconOne, ImageView actionIconTwo, RelativeLayout footerLayout,
      ImageView footerIcon, TextView footerTitleText, TextView footerSubtitleText,
      ImageButton closeButton, RelativeLayout bottomLayout, TextView bottomTitleText,
      TextView bottomSubtitleText, RecyclerView itemList, LinearLayout listLayout,
      RelativeLayout leftPanel, RelativeLayout rightPanel, TextView panelTitleText,
      RelativeLayout emptyStateLayout, TextView emptyTitleText, TextView emptySubtitleText,
      LinearLayout buttonLayout, TextView buttonText, ImageView buttonIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstIcon = firstIcon;
    this.secondIcon = secondIcon;
    this.thirdIcon = thirdIcon;
    this.headerLayout = headerLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.timeText = timeText;
    this.dateText = dateText;
    this.statusIcon = statusIcon;
    this.statusText = statusText;
    this.detailsLayout = detailsLayout;
    this.actionIconOne = actionIconOne;
    this.actionIconTwo = actionIconTwo;
    this.footerLayout = footerLayout;
    this.footerIcon = footerIcon;
    this.footerTitleText = footerTitleText;
    this.footerSubtitleText = footerSubtitleText;
    this.closeButton = closeButton;
    this.bottomLayout = bottomLayout;
    this.bottomTitleText = bottomTitleText;
    this.bottomSubtitleText = bottomSubtitleText;
    this.itemList = itemList;
    this.listLayout = listLayout;
    this.leftPanel = leftPanel;
    this.rightPanel = rightPanel;
    this.panelTitleText = panelTitleText;
    this.emptyStateLayout = emptyStateLayout;
    this.emptyTitleText = emptyTitleText;
    this.emptySubtitleText = emptySubtitleText;
    this.buttonLayout = buttonLayout;
    this.buttonText = buttonText;
    this.buttonIcon = buttonIcon;
    this.ageRestrictedIcon = firstIcon;
    this.alcoholIcon = secondIcon;
    this.alcoholLimitIcon = buttonIcon;
    this.heavyIcon = actionIconOne;
    this.highVisIcon = actionIconTwo;
    this.bulkIcon = footerIcon;
    this.bulkBadge = leftPanel;
    this.collapseIconsButton = thirdIcon;
    this.expandIconsButton = statusIcon;
    this.countLabelText = emptySubtitleText;
    this.countValueText = emptyTitleText;
    this.detailsBackground = headerLayout;
    this.detailsPanel = detailsLayout;
    this.detailsToggle = footerLayout;
    this.distanceLabelText = subtitleText;
    this.distanceText = titleText;
    this.durationLabelText = dateText;
    this.durationText = timeText;
    this.expandedItemCountText = statusText;
    this.itemCountText = footerSubtitleText;
    this.itemRecyclerView = itemList;
    this.priceLabelText = bottomSubtitleText;
    this.priceText = bottomTitleText;
    this.recenterButton = closeButton;
    this.routeContainer = listLayout;
    this.surchargeBanner = rightPanel;
  }

  /**
   * Delegates with a null component; the default one looked up on the next line is discarded.
   */
  public static ActivityNotificationRunBinding inflate(LayoutInflater inflater) {
    // the default component is looked up but not passed on
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  /**
   * Always inflates with no parent and without attaching; the result must come from a subclass of
   * this type.
   */
  public static ActivityNotificationRunBinding inflate(LayoutInflater inflater, Object component) {
    return (ActivityNotificationRunBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.activity_notification_run, null, false, component);
  }
}
