/*
 * Abstract data binding for the notification-preference banner text item, exposing its banner
 * TextView. Both inflate overloads go through ViewDataBinding.inflateInternal with the
 * notifn_pref_banner_text_item layout, and the three-argument form passes a null component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.syrivel.courier.prod.R;

public abstract class NotifnPrefBannerItemBinding extends ViewDataBinding {
    public final TextView bannerText;

    protected NotifnPrefBannerItemBinding(Object obj, View v, int i, TextView bannerText) {
        super(obj, v, i);
        this.bannerText = bannerText;
    }

    public static NotifnPrefBannerItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent, Object component) {
        // The cast assumes the binding created for that layout extends this class; a mismatch
        // fails with ClassCastException.
        return (NotifnPrefBannerItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.notifn_pref_banner_text_item, parent, attachToParent, component);
    }

    public static NotifnPrefBannerItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, parent, attachToParent, null);
    }
}
