/*
 * View binding for the delivery-tag dialog layout: a LinearLayout root with a close ImageView and
 * three TextViews. Only the three-argument inflate is offered, so callers always give a parent and
 * say whether to attach; it builds the tree detached and hands the root to bind, which resolves
 * every child or throws for the first one missing.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.syrivel.courier.prod.R;

public final class DialogDeliveryTagBinding implements androidx.viewbinding.ViewBinding {
    private final LinearLayout rootView;

    public final ImageView closeIcon;

    public final TextView header;

    public final TextView subTitle;

    public final TextView title;

    private DialogDeliveryTagBinding(LinearLayout rootView, ImageView closeIcon,
            TextView header, TextView subTitle, TextView title) {
        this.rootView = rootView;
        this.closeIcon = closeIcon;
        this.header = header;
        this.subTitle = subTitle;
        this.title = title;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static DialogDeliveryTagBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // attachToRoot is fixed to false so the result is the layout root itself, while passing
        // the parent still lets it supply layout params; with attachToParent true, parent must not
        // be null.
        View root = inflater.inflate(R.layout.dialog_delivery_tag, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogDeliveryTagBinding bind(View rootView) {
        int id;
        // Lookups go close_icon, header, subTitle, title; the first null breaks here with id left
        // on that view, so the exception names exactly one missing view even when several are
        // absent.
        missingId: {
            id = R.id.close_icon;
            ImageView closeIcon = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (closeIcon == null) {
                break missingId;
            }

            id = R.id.header;
            TextView header = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (header == null) {
                break missingId;
            }

            id = R.id.subTitle;
            TextView subTitle = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (subTitle == null) {
                break missingId;
            }

            id = com.syrivel.courier.prod.R.id.title;
            TextView title = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            return new DialogDeliveryTagBinding((LinearLayout) rootView, closeIcon, header,
                    subTitle, title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
