/*
 * View binding for a fragment layout with a LinearLayout root holding an AppBarLayout, a
 * FrameLayout content container and three ComposeView hosts. inflate creates the tree detached and
 * passes the root to bind, which resolves the five children in order. It returns a binding only
 * when all of them exist and otherwise throws naming the first missing id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.compose.ui.platform.ComposeView;

import com.google.android.material.appbar.AppBarLayout;
import com.syrivel.courier.prod.R;

public final class FragmentPodBinding implements androidx.viewbinding.ViewBinding {
    private final LinearLayout rootView;

    public final AppBarLayout appBar;

    public final ComposeView composeView;

    public final FrameLayout contentContainer;

    public final ComposeView podActionView;

    public final ComposeView toolbarView;

    private FragmentPodBinding(LinearLayout rootView, AppBarLayout appBar,
            ComposeView composeView, FrameLayout contentContainer, ComposeView podActionView,
            ComposeView toolbarView) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.composeView = composeView;
        this.contentContainer = contentContainer;
        this.podActionView = podActionView;
        this.toolbarView = toolbarView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentPodBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attachToRoot false keeps the returned view as the layout root, which bind
        // casts to LinearLayout; a true attachToParent then needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_pod, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentPodBinding bind(View rootView) {
        int id;
        missingId: {
            // Field names differ from the ids they come from: appBar reads appBarLayout,
            // contentContainer reads content, podActionView reads podAction and toolbarView reads
            // toolbar, so renaming an id in the layout means changing the id here, not the field.
            id = R.id.appBarLayout;
            AppBarLayout appBar = (AppBarLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (appBar == null) {
                break missingId;
            }

            id = R.id.compose_view;
            ComposeView composeView = (ComposeView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (composeView == null) {
                break missingId;
            }

            id = com.syrivel.courier.prod.R.id.content;
            FrameLayout contentContainer = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (contentContainer == null) {
                break missingId;
            }

            id = R.id.podAction;
            ComposeView podActionView = (ComposeView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (podActionView == null) {
                break missingId;
            }

            id = R.id.toolbar;
            ComposeView toolbarView = (ComposeView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (toolbarView == null) {
                break missingId;
            }

            return new FragmentPodBinding((LinearLayout) rootView, appBar, composeView,
                    contentContainer, podActionView, toolbarView);
        }
        // id holds the lookup that failed, e.g. if podAction is absent the message names podAction
        // even though the field is podActionView.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
