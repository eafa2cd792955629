/*
 * Abstract data-binding holder for a layout with a single TextView, prefText. Both inflate
 * overloads route through ViewDataBinding.inflateInternal with no parent. The returned root is
 * therefore unattached, and the caller must add it to a hierarchy.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.syrivel.courier.prod.R;

public abstract class NotifnPrefTextBinding extends ViewDataBinding {
  @NonNull
  public final TextView prefText;

  protected NotifnPrefTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView prefText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.prefText = prefText;
  }

  public static NotifnPrefTextBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  public static NotifnPrefTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<NotifnPrefTextBinding>inflateInternal(inflater, R.layout.notifn_pref_simple_text, null, false, component);
  }
}
