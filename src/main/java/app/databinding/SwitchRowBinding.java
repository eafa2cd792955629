/*
 * Abstract data-binding holder for a settings row with a title, a subtitle, a Switch and a divider
 * View. A subclass passes in the located views, and the constructor stores each in a public final
 * field.
 */
package app.databinding;

import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class SwitchRowBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final View dividerView;

  @NonNull
  public final Switch toggleSwitch;

  @NonNull
  public final TextView subtitleText;

  protected SwitchRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, View dividerView, Switch toggleSwitch, TextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.dividerView = dividerView;
    this.toggleSwitch = toggleSwitch;
    this.subtitleText = subtitleText;
  }
}
