/*
 * View binding for the delivery-success dialog layout: a LinearLayout root holding one ImageView
 * and one TextView. inflate builds the tree detached and delegates to bind, which requires both
 * children and throws naming the missing id otherwise.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.syrivel.courier.prod.R;

public final class DialogDeliverySuccessBinding implements androidx.viewbinding.ViewBinding {
    private final LinearLayout rootView;

    public final ImageView imageView;

    public final TextView textView;

    private DialogDeliverySuccessBinding(LinearLayout rootView, ImageView imageView,
            TextView textView) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.textView = textView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static DialogDeliverySuccessBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogDeliverySuccessBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Inflated detached so that bind receives the layout root; attaching is done by hand and
        // requires a non-null parent.
        View root = inflater.inflate(R.layout.dialog_delivery_success, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogDeliverySuccessBinding bind(View rootView) {
        int id;
        // A failed lookup breaks out of this block with id still set to the missing view's id,
        // e.g. a layout without the text id produces the message for text rather than for
        // imageView.
        missingId: {
            id = R.id.imageView;
            ImageView imageView = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = com.syrivel.courier.prod.R.id.text;
            TextView textView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            return new DialogDeliverySuccessBinding((LinearLayout) rootView, imageView, textView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
