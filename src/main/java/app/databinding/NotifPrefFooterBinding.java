/*
 * Holds the single footer TextView of the notifn_pref_item_footer layout. The static inflate
 * methods create that layout unattached and return it as this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.syrivel.courier.prod.R;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class NotifPrefFooterBinding extends ViewDataBinding {
  public final TextView footerText;

  protected NotifPrefFooterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView footerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.footerText = footerText;
  }

  /**
   * Forwards to the two-argument overload with a null binding component.
   */
  public static NotifPrefFooterBinding inflate(LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  public static NotifPrefFooterBinding inflate(LayoutInflater inflater,
      Object _bindingComponent) {
    // Null parent and attachToParent false leave the root unattached; the cast fails with
    // ClassCastException for an unexpected binding type.
    return (NotifPrefFooterBinding)ViewDataBinding.inflateInternal(inflater, R.layout.notifn_pref_item_footer, null, false, _bindingComponent);
  }
}
