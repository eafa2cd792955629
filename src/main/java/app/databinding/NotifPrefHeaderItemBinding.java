/*
 * Wraps the notification preference header row layout and exposes its views as public fields.
 * inflate produces the registered concrete binding and returns its root unattached, so the caller
 * must add that root to a hierarchy itself.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.syrivel.courier.prod.R;

public abstract class NotifPrefHeaderItemBinding extends ViewDataBinding
{
    public final TextView descriptionText;
    public final View divider;
    public final ImageView image;
    public final TextView titleText;

    /**
     * The parameters come in a fixed order that the Impl subclass must match. descriptionText and
     * titleText share a type, so swapping them would go unnoticed by the compiler.
     */
    protected NotifPrefHeaderItemBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView descriptionText, View divider, ImageView image, TextView titleText)
  {
    super(_bindingComponent, _root, _localFieldCount);

    this.descriptionText = descriptionText;
    this.divider = divider;
    this.image = image;
    this.titleText = titleText;
  }

    public static NotifPrefHeaderItemBinding inflate(LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

    public static NotifPrefHeaderItemBinding inflate(LayoutInflater inflater, Object bindingComponent)
  {
    // Passes a null parent and false for attach, so the returned root has no parent.
    return (NotifPrefHeaderItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.notifn_pref_item_header, null, false, bindingComponent);
  }
}
