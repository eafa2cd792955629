/*
 * View binding for the late-delivery dialog layout, whose root is a LinearLayout with six required
 * children: two ImageViews and four TextViews. inflate creates the tree detached and passes it to
 * bind, which looks up each child in turn and either returns a binding holding all of them or
 * throws naming the first one not found.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.syrivel.courier.prod.R;

public final class DialogDeliveryLateBinding implements androidx.viewbinding.ViewBinding {
    private final LinearLayout rootView;

    public final ImageView closeIcon;

    public final TextView headerTitle;

    public final ImageView icon;

    public final TextView note;

    public final TextView tapToRead;

    public final TextView title;

    private DialogDeliveryLateBinding(LinearLayout rootView, ImageView closeIcon,
            TextView headerTitle, ImageView icon, TextView note, TextView tapToRead,
            TextView title) {
        this.rootView = rootView;
        this.closeIcon = closeIcon;
        this.headerTitle = headerTitle;
        this.icon = icon;
        this.note = note;
        this.tapToRead = tapToRead;
        this.title = title;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static DialogDeliveryLateBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogDeliveryLateBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToRoot false so the returned view is the layout root; when
        // attachToParent is true the root is added afterwards, which needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_delivery_late, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogDeliveryLateBinding bind(View rootView) {
        int id;
        // The labelled block lets each failed lookup jump straight to the throw below while id
        // still holds the id that failed; lookups run in a fixed order, so when both note and
        // title are missing the message names note.
        missingId: {
            id = R.id.close_icon;
            ImageView closeIcon = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (closeIcon == null) {
                break missingId;
            }

            id = R.id.headerTitle;
            TextView headerTitle = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (headerTitle == null) {
                break missingId;
            }

            id = com.syrivel.courier.prod.R.id.icon;
            ImageView icon = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.note;
            TextView note = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (note == null) {
                break missingId;
            }

            id = R.id.tap_to_read;
            TextView tapToRead = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tapToRead == null) {
                break missingId;
            }

            id = com.syrivel.courier.prod.R.id.title;
            TextView title = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // Reached only when all six lookups succeeded; the cast requires the inflated root to
            // be a LinearLayout.
            return new DialogDeliveryLateBinding((LinearLayout) rootView, closeIcon, headerTitle,
                    icon, note, tapToRead, title);
        }
        // getResourceName gives the id's full package:type/entry name for the message; it throws
        // Resources.NotFoundException if the id has no name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
