/*
 * Binds the views of a detail fragment layout, several of which are ComposeView hosts, plus a
 * nested binding for an inner ETA view. inflate creates the tree detached, optionally adds it to
 * the parent, and passes the root to bind. bind resolves nine required views in order and throws,
 * naming the first one that is missing. Unlike the other lookups, etaInnerView is not stored as a
 * view: it is wrapped at once by EtaShareBinding.bind, so callers reach its children through
 * etaInnerBinding.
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

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentMyjobsDetailBinding implements ViewBinding {
    public final AppBarLayout appBarLayout;

    public final ComposeView composeView;

    public final FrameLayout content;

    public final ComposeView deliveryAction;

    /**
     * Wraps the view found under etaInnerView; bind returns only after that view was found and
     * wrapped.
     */
    public final EtaShareBinding etaInnerBinding;

    public final LinearLayout etaView;

    public final ComposeView tabView;

    public final ComposeView toolbar;

    public final ComposeView toolbarDescription;

    private final FrameLayout rootView;

    private FragmentMyjobsDetailBinding(FrameLayout rootView, AppBarLayout appBarLayout,
                                        ComposeView composeView, FrameLayout content,
                                        ComposeView deliveryAction, EtaShareBinding etaInnerBinding,
                                        LinearLayout etaView, ComposeView tabView,
                                        ComposeView toolbar, ComposeView toolbarDescription) {
        this.rootView = rootView;
        this.appBarLayout = appBarLayout;
        this.composeView = composeView;
        this.content = content;
        this.deliveryAction = deliveryAction;
        this.etaInnerBinding = etaInnerBinding;
        this.etaView = etaView;
        this.tabView = tabView;
        this.toolbar = toolbar;
        this.toolbarDescription = toolbarDescription;
    }

    public static FragmentMyjobsDetailBinding bind(View rootView) {
        int id;
        // The same labelled-block pattern as the other bind methods: id always holds the id being
        // searched, so a break leaves it naming the missing view.
        missingId: {
            id = R.id.appBarLayout;
            AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
            if (appBarLayout == null) {
                break missingId;
            }

            id = R.id.compose_view;
            ComposeView composeView = (ComposeView) ViewBindings.findChildViewById(rootView, id);
            if (composeView == null) {
                break missingId;
            }

            // content is looked up with the app's R id written in full.
            id = com.syrivel.courier.prod.R.id.content;
            FrameLayout content = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

            id = R.id.deliveryAction;
            ComposeView deliveryAction = (ComposeView) ViewBindings.findChildViewById(rootView, id);
            if (deliveryAction == null) {
                break missingId;
            }

            id = R.id.etaInnerView;
            View etaInnerView = ViewBindings.findChildViewById(rootView, id);
            if (etaInnerView == null) {
                break missingId;
            }
            // Built before the remaining lookups run; if a later view is missing, this nested
            // binding is discarded along with the exception.
            EtaShareBinding etaInnerBinding = EtaShareBinding.bind(etaInnerView);

            id = R.id.etaView;
            LinearLayout etaView = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (etaView == null) {
                break missingId;
            }

            id = R.id.tab_view;
            ComposeView tabView = (ComposeView) ViewBindings.findChildViewById(rootView, id);
            if (tabView == null) {
                break missingId;
            }

            id = R.id.toolbar;
            ComposeView toolbar = (ComposeView) ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.toolbar_description;
            ComposeView toolbarDescription = (ComposeView) ViewBindings.findChildViewById(rootView, id);
            if (toolbarDescription == null) {
                break missingId;
            }

            // The cast requires the root to be a FrameLayout, or it throws ClassCastException.
            return new FragmentMyjobsDetailBinding((FrameLayout) rootView, appBarLayout, composeView, content,
                    deliveryAction, etaInnerBinding, etaView, tabView, toolbar, toolbarDescription);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static FragmentMyjobsDetailBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflated without attaching so the parent's layout params apply. Passing attachToParent
        // true needs a non-null parent, or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.fragment_myjobs_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
}
