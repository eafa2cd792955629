/*
 * Holds typed references to every view in the future-notification run detail layout, which the
 * generated Impl subclass finds and passes in. Callers get an instance through inflate, which
 * inflates R.layout.activity_future_notification_run_detail and lets the data binding runtime
 * supply the concrete class. The views are then read straight from the public final fields. The
 * layout declares no variables, so the binding only gives access to views and never pushes data
 * into them.
 */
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

public abstract class FutureNotificationRunDetailBinding extends ViewDataBinding
{
    /**
     * Each field is set once in the constructor and, being final, points at the same widget for
     * the binding's lifetime. The value is whatever view the Impl subclass found for the matching
     * id, cast to the declared type.
     */
    public final ImageView ageIcon;
    public final ImageView alcoholIcon;
    public final TextView badgeText;
    public final ImageView collapseIcon;
    public final RelativeLayout descBar;
    public final TextView distanceText;
    public final TextView distanceTitleText;
    public final TextView durationText;
    public final TextView durationTitleText;
    public final ImageView expandIcon;
    public final TextView expandedTextView;
    public final LinearLayout expandingArea;
    public final ImageView heavyIcon;
    public final ImageView highVisIcon;
    public final RelativeLayout hourlyRateButton;
    public final ImageView hourlyRateIcon;
    public final TextView itemDescriptionTitle;
    public final TextView itemTextView;
    public final View line;
    public final ImageButton locationButton;
    public final RelativeLayout mainContainer;
    public final TextView priceText;
    public final TextView priceTitleText;
    public final RecyclerView recyclerView;
    public final TextView remainText;
    public final LinearLayout runsLinear;
    public final RelativeLayout stopView;
    public final RelativeLayout surgeBar;
    public final TextView surgeLabel;
    public final RelativeLayout tabBar;
    public final TextView timeText;
    public final TextView timeTitleText;
    public final LinearLayout titleArea;
    public final TextView titleLabel;
    public final LinearLayout toggleLayout;
    public final ImageView trolleyIcon;

    /**
     * The constructor is protected so only subclasses build the binding. The argument order must
     * match the order in which the subclass passes entries of its bindings array. Many parameters
     * share a type, so a swap would still compile but would point two fields at the wrong widgets.
     */
    protected FutureNotificationRunDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ageIcon, ImageView alcoholIcon, TextView badgeText, ImageView collapseIcon, RelativeLayout descBar, TextView distanceText, TextView distanceTitleText, TextView durationText, TextView durationTitleText, ImageView expandIcon, TextView expandedTextView, LinearLayout expandingArea, ImageView heavyIcon, ImageView highVisIcon, RelativeLayout hourlyRateButton, ImageView hourlyRateIcon, TextView itemDescriptionTitle, TextView itemTextView, View line, ImageButton locationButton, RelativeLayout mainContainer, TextView priceText, TextView priceTitleText, RecyclerView recyclerView, TextView remainText, LinearLayout runsLinear, RelativeLayout stopView, RelativeLayout surgeBar, TextView surgeLabel, RelativeLayout tabBar, TextView timeText, TextView timeTitleText, LinearLayout titleArea, TextView titleLabel, LinearLayout toggleLayout, ImageView trolleyIcon)
  {
    // The base class records the binding component, the root view and the number of observable
    // local fields before the view references are stored.
    super(_bindingComponent, _root, _localFieldCount);

    this.ageIcon = ageIcon;
    this.alcoholIcon = alcoholIcon;
    this.badgeText = badgeText;
    this.collapseIcon = collapseIcon;
    this.descBar = descBar;
    this.distanceText = distanceText;
    this.distanceTitleText = distanceTitleText;
    this.durationText = durationText;
    this.durationTitleText = durationTitleText;
    this.expandIcon = expandIcon;
    this.expandedTextView = expandedTextView;
    this.expandingArea = expandingArea;
    this.heavyIcon = heavyIcon;
    this.highVisIcon = highVisIcon;
    this.hourlyRateButton = hourlyRateButton;
    this.hourlyRateIcon = hourlyRateIcon;
    this.itemDescriptionTitle = itemDescriptionTitle;
    this.itemTextView = itemTextView;
    this.line = line;
    this.locationButton = locationButton;
    this.mainContainer = mainContainer;
    this.priceText = priceText;
    this.priceTitleText = priceTitleText;
    this.recyclerView = recyclerView;
    this.remainText = remainText;
    this.runsLinear = runsLinear;
    this.stopView = stopView;
    this.surgeBar = surgeBar;
    this.surgeLabel = surgeLabel;
    this.tabBar = tabBar;
    this.timeText = timeText;
    this.timeTitleText = timeTitleText;
    this.titleArea = titleArea;
    this.titleLabel = titleLabel;
    this.toggleLayout = toggleLayout;
    this.trolleyIcon = trolleyIcon;
  }

    /**
     * Delegates to the two-argument overload with a null binding component.
     */
    public static FutureNotificationRunDetailBinding inflate(LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

    public static FutureNotificationRunDetailBinding inflate(LayoutInflater inflater, Object bindingComponent)
  {
    // Inflates with a null parent and attach set to false, so the caller must add getRoot() to a
    // view hierarchy itself. The cast holds because inflateInternal returns the binding class
    // registered for this layout.
    return (FutureNotificationRunDetailBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_future_notification_run_detail, null, false, bindingComponent);
  }
}
