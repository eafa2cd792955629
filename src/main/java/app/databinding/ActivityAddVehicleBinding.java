/*
 * Gives typed access to six views of the add-vehicle layout and builds instances by inflating that
 * layout through the data-binding runtime. The protected constructor just stores the views a
 * concrete subclass passes in, after handing the component, root and observed-field count to
 * ViewDataBinding; callers get an instance only through inflate.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.syrivel.courier.prod.R;

public abstract class ActivityAddVehicleBinding extends ViewDataBinding {

  public final RelativeLayout rootLayout;

  public final FrameLayout fragmentContainer;

  public final RelativeLayout headerLayout;

  public final TextView titleText;

  public final RelativeLayout contentLayout;

  public final TextView footerText;

  protected ActivityAddVehicleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout rootLayout, FrameLayout fragmentContainer, RelativeLayout headerLayout,
      TextView titleText, RelativeLayout contentLayout, TextView footerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.fragmentContainer = fragmentContainer;
    this.headerLayout = headerLayout;
    this.titleText = titleText;
    this.contentLayout = contentLayout;
    this.footerText = footerText;
  }

  public static ActivityAddVehicleBinding inflate(LayoutInflater inflater) {
    // the default component is looked up but not passed on
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  /**
   * Inflates R.layout.activity_add_vehicle with no parent and attachToRoot false, so the caller
   * must attach getRoot() itself; the cast relies on the runtime returning a subclass of this
   * type.
   */
  public static ActivityAddVehicleBinding inflate(LayoutInflater inflater, Object component) {
    return (ActivityAddVehicleBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.activity_add_vehicle, null, false, component);
  }
}
