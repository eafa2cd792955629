/*
 * Gives typed access to a notification preference row's title and toggle, with inflate helpers
 * that go through the data-binding runtime.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.syrivel.courier.prod.R;

/**
 * Binding base for notifn_pref_toggle_item, a notification preference row: its title and the
 * on/off toggle.
 */
public abstract class NotifnPrefToggleItemBinding extends ViewDataBinding {
  public final TextView titleText;

  /**
   * A framework Switch, so its checked state and listener are set on this field directly.
   */
  public final Switch toggle;

  protected NotifnPrefToggleItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView titleText, Switch toggle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.toggle = toggle;
  }

  /**
   * Inflates the row detached, leaving the caller to add it to a parent.
   */
  public static NotifnPrefToggleItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static NotifnPrefToggleItemBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Uses the default binding component.
    return ViewDataBinding.inflateInternal(inflater, R.layout.notifn_pref_toggle_item, root,
        attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
