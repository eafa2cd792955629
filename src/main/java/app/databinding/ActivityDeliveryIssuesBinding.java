/*
 * Holds typed references to the views of the delivery-issues activity layout, whose root is a
 * FrameLayout. Callers inflate the layout through inflate, which hands the root to bind; bind
 * resolves the one required child or throws, then wraps the root and that child in a binding with
 * final fields.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrivel.courier.prod.R;

public final class ActivityDeliveryIssuesBinding implements androidx.viewbinding.ViewBinding {
    private final FrameLayout rootView;

    public final ComposeView composeView;

    public final FrameLayout fragmentContainer;

    private ActivityDeliveryIssuesBinding(FrameLayout rootView, ComposeView composeView,
            FrameLayout fragmentContainer) {
        this.rootView = rootView;
        this.composeView = composeView;
        this.fragmentContainer = fragmentContainer;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static ActivityDeliveryIssuesBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityDeliveryIssuesBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false so the returned view is always the layout root that
        // bind expects; attaching is done by hand afterwards, so attachToParent true needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.activity_delivery_issues, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityDeliveryIssuesBinding bind(View rootView) {
        // The child found under the fragment_container id is required and is cast to ComposeView;
        // a view of another type there fails with ClassCastException.
        int id = R.id.fragment_container;
        ComposeView composeView = (ComposeView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        if (composeView == null) {
            // The full resource name of the id goes into the message, so the exception says which
            // view the layout lacks.
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // fragmentContainer is the root view itself, not a looked-up child.
        FrameLayout fragmentContainer = (FrameLayout) rootView;
        return new ActivityDeliveryIssuesBinding((FrameLayout) rootView, composeView,
                fragmentContainer);
    }
}
