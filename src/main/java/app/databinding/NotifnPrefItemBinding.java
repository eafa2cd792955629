/*
 * Abstract data binding for a notification-preference list item with a logo, title, subtitle,
 * divider and constraint barrier inside a ConstraintLayout. Both inflate overloads build the
 * notifn_pref_item layout through inflateInternal without a parent and without attaching, so the
 * caller must add the root to a container.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.syrivel.courier.prod.R;

public abstract class NotifnPrefItemBinding extends ViewDataBinding {

    public final ImageView logoImage;
    public final Barrier barrier;
    public final View divider;
    public final ConstraintLayout layoutContainer;
    public final TextView titleText;
    public final TextView subtitleText;

    protected NotifnPrefItemBinding(Object obj, View v, int i, ImageView logoImage,
            Barrier barrier, View divider, ConstraintLayout layoutContainer, TextView titleText,
            TextView subTitle) {
        super(obj, v, i);
        this.logoImage = logoImage;
        this.barrier = barrier;
        this.divider = divider;
        this.layoutContainer = layoutContainer;
        this.titleText = titleText;
        this.subtitleText = subTitle;
    }

    public static NotifnPrefItemBinding inflate(LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }

    public static NotifnPrefItemBinding inflate(LayoutInflater inflater, Object component) {
        // With a null parent the root gets no layout params from a container until it is added to
        // one.
        return (NotifnPrefItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.notifn_pref_item, null, false, component);
    }
}
