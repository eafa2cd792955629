/*
 * Holds typed references to the emergency contact form's views, which a subclass fills once
 * through the constructor. The static inflate methods inflate activity_emergency_form detached
 * from any parent and return the result as this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.syrivel.courier.prod.R;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class EmergencyFormBaseBinding extends ViewDataBinding {
  public final RelativeLayout cancelLayout;

  public final EditText contactNameInput;

  public final EditText contactNumberInput;

  public final TextView relationText;

  public final Button saveButton;

  public final RelativeLayout tabBar;

  public final TextView titleLabel;

  public final LinearLayout viewContainer;

  /**
   * Parameters arrive by position. contactNameInput and contactNumberInput are both EditText, so
   * swapping them would compile and bind the wrong fields.
   */
  protected EmergencyFormBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout cancelLayout, EditText contactNameInput, EditText contactNumberInput,
      TextView relationText, Button saveButton, RelativeLayout tabBar, TextView titleLabel,
      LinearLayout viewContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelLayout = cancelLayout;
    this.contactNameInput = contactNameInput;
    this.contactNumberInput = contactNumberInput;
    this.relationText = relationText;
    this.saveButton = saveButton;
    this.tabBar = tabBar;
    this.titleLabel = titleLabel;
    this.viewContainer = viewContainer;
  }

  /**
   * Delegates to the two-argument overload with a null binding component.
   */
  public static EmergencyFormBaseBinding inflate(LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  public static EmergencyFormBaseBinding inflate(LayoutInflater inflater,
      Object _bindingComponent) {
    // With a null parent and attachToParent false, the root view is not added anywhere, so the
    // caller must attach it. The cast throws ClassCastException if the object created for this
    // layout is not of this type.
    return (EmergencyFormBaseBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_emergency_form, null, false, _bindingComponent);
  }
}
