/*
 * Holds direct references to the views of a dialog layout, found by id rather than through data
 * binding. inflate builds the tree without attaching it, optionally adds it to the parent, and
 * hands the root to bind. bind looks up nine required children in a fixed order and either returns
 * a fully populated binding or throws, naming the first id it could not find. All references are
 * final and set once in the private constructor.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.syrivel.courier.prod.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogDeliverImmediatelyBinding implements ViewBinding {
    public final CheckBox checkBox;

    public final ImageView closeIcon;

    public final ImageView deliverImmediatelyIcon;

    public final TextView header;

    public final View divider;

    public final Button okayButton;

    public final TextView subtitle;

    public final TextView tapToRead;

    public final TextView title;

    private final LinearLayout rootView;

    private DialogDeliverImmediatelyBinding(LinearLayout rootView, CheckBox checkBox,
                                            ImageView closeIcon, ImageView deliverImmediatelyIcon,
                                            TextView header, View divider, Button okayButton,
                                            TextView subtitle, TextView tapToRead,
                                            TextView title) {
        this.rootView = rootView;
        this.checkBox = checkBox;
        this.closeIcon = closeIcon;
        this.deliverImmediatelyIcon = deliverImmediatelyIcon;
        this.header = header;
        this.divider = divider;
        this.okayButton = okayButton;
        this.subtitle = subtitle;
        this.tapToRead = tapToRead;
        this.title = title;
    }

    public static DialogDeliverImmediatelyBinding bind(View rootView) {
        int id;
        // Each lookup stores its id in id before searching. A miss breaks out of this labelled
        // block with id still naming the missing view, which the code after the block reports. For
        // example, if close_icon is absent, check_box succeeds, id is left at close_icon, and the
        // message names it.
        missingId: {
            id = R.id.check_box;
            CheckBox checkBox = (CheckBox) ViewBindings.findChildViewById(rootView, id);
            if (checkBox == null) {
                break missingId;
            }

            id = R.id.close_icon;
            ImageView closeIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (closeIcon == null) {
                break missingId;
            }

            id = R.id.deliver_immediately_big;
            ImageView deliverImmediatelyIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (deliverImmediatelyIcon == null) {
                break missingId;
            }

            id = R.id.header;
            TextView header = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (header == null) {
                break missingId;
            }

            id = R.id.line;
            // Kept as a plain View with no cast, so any view type with this id is accepted.
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.okay_button;
            Button okayButton = (Button) ViewBindings.findChildViewById(rootView, id);
            if (okayButton == null) {
                break missingId;
            }

            id = R.id.subTitle;
            TextView subtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (subtitle == null) {
                break missingId;
            }

            id = R.id.tap_to_read;
            TextView tapToRead = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tapToRead == null) {
                break missingId;
            }

            id = com.syrivel.courier.prod.R.id.title;
            TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // The root itself is not looked up; the cast throws ClassCastException if the layout's
            // top view is not a LinearLayout.
            return new DialogDeliverImmediatelyBinding((LinearLayout) rootView, checkBox, closeIcon,
                    deliverImmediatelyIcon, header, divider, okayButton, subtitle, tapToRead, title);
        }
        // Reached only through a break; turns the numeric id into its resource name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static DialogDeliverImmediatelyBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Inflates with attach set to false so parent can still supply layout params, then
        // attaches by hand. Passing attachToParent true with a null parent throws
        // NullPointerException at addView.
        View root = inflater.inflate(R.layout.dialog_deliver_immdediately, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public LinearLayout getRoot() {
        // Returns the same root that bind received, typed as LinearLayout.
        return rootView;
    }
}
