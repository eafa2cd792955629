/*
 * Abstract data binding for the equipment preference screen, built from
 * activity_preference_equipment and holding a CourierVehicleViewModel variable. The constructor
 * stores each view once and then fills three alias fields with the same objects, so code using
 * either name acts on one view. Subclasses implement setViewModel, and both inflate overloads
 * create the layout with no parent and no attachment.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.notifications2.CourierVehicleViewModel;
import com.syrivel.courier.prod.R;

public abstract class PreferenceEquipmentBinding extends ViewDataBinding {

    /**
     * Null until a subclass's setViewModel stores a model, so bindings reading it must handle
     * null.
     */
    protected CourierVehicleViewModel viewModel;
    public final TextView activeTag;
    public final TextView activeText;
    public final ImageButton activeButton;
    public final Button doneButton;
    public final LinearLayout linear;
    public final TextView subtitleText;
    public final RelativeLayout tabBar;
    public final TextView statusText;
    public final LinearLayout vehicleSelectionView;

    /** The same view as linear. */
    public final LinearLayout activeButtonLayout;

    /** The same view as activeButton. */
    public final ImageButton closeButton;

    /** The same view as activeText. */
    public final TextView titleText;

    protected PreferenceEquipmentBinding(Object obj, View v, int i, TextView activeTag,
            TextView activeText, ImageButton activeButton, Button doneButton, LinearLayout linear,
            TextView subTitle, RelativeLayout tabBar, TextView statusText,
            LinearLayout vehicleSelectionView) {
        super(obj, v, i);
        this.activeTag = activeTag;
        this.activeText = activeText;
        this.activeButton = activeButton;
        this.doneButton = doneButton;
        this.linear = linear;
        this.subtitleText = subTitle;
        this.tabBar = tabBar;
        this.statusText = statusText;
        this.vehicleSelectionView = vehicleSelectionView;
        this.activeButtonLayout = linear;
        this.closeButton = activeButton;
        this.titleText = activeText;
    }

    public abstract void setViewModel(CourierVehicleViewModel courierVehicleViewModel);

    public static PreferenceEquipmentBinding inflate(LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }

    public static PreferenceEquipmentBinding inflate(LayoutInflater inflater, Object component) {
        // With a null parent and attach false, the root comes back detached and the caller must
        // add it to a container.
        return (PreferenceEquipmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_preference_equipment, null, false, component);
    }
}
