/*
 * Installs a composable content function as an activity's content. If the activity's content frame
 * already holds a ComposeView as its first child, that view is reused. Otherwise a new ComposeView
 * is created, the activity is registered as owner on the decor view where no owner is set, and the
 * view is attached with wrap-content size.
 */
package compose.host;

import android.view.View;
import android.view.ViewGroup;

import androidx.activity.ComponentActivity;
import androidx.compose.ui.platform.ComposeView;
import androidx.lifecycle.c1_2;
import androidx.lifecycle.d1_2;

import functions.TwoArgFunction;

import runtime.JobWrapper;

import viewtree.ViewTreeOwner;

public abstract class ComposeContentSetter {
    /**
     * Both dimensions are -2, which is ViewGroup.LayoutParams.WRAP_CONTENT.
     */
    private static final ViewGroup.LayoutParams wrapContentLayoutParams = new ViewGroup.LayoutParams(-2, -2);

    public static final void setContent(ComponentActivity activity, JobWrapper parent, TwoArgFunction content) {
        // getChildAt(0) returns null when the frame has no children; the instanceof check below
        // then fails and a new view is built.
        View existingComposeView = ((ViewGroup) activity.getWindow().getDecorView().findViewById(android.R.id.content)).getChildAt(0);
        ComposeView view = null;
        if (existingComposeView instanceof ComposeView) {
            view = (ComposeView) existingComposeView;
        }
        if (view != null) {
            // On the reuse path, the parent context is set before the content, the same order as
            // on the creation path.
            view.setParentCompositionContext(parent);
            view.setContent(content);
            return;
        }
        ComposeView composeView = new ComposeView(activity, null, 0, 6, null);
        composeView.setParentCompositionContext(parent);
        composeView.setContent(content);
        // Owners are registered before setContentView attaches the new view to the window.
        ensureViewTreeOwners(activity);
        activity.setContentView(composeView, wrapContentLayoutParams);
    }

    // Registers the activity as owner on the decor view wherever none is set yet
    private static final void ensureViewTreeOwners(ComponentActivity activity) {
        // Each of the three owner kinds is checked on its own, so an owner that is already set is
        // never replaced.
        View decorView = activity.getWindow().getDecorView();
        if (c1_2.a(decorView) == null) {
            c1_2.b(decorView, activity);
        }
        if (d1_2.a(decorView) == null) {
            d1_2.b(decorView, activity);
        }
        if (ViewTreeOwner.find(decorView) == null) {
            ViewTreeOwner.set(decorView, activity);
        }
    }

    /**
     * Bit 0 of the mask i marks the parent as omitted, and null is passed in its place; obj is
     * ignored.
     */
    public static void setContent$default(ComponentActivity activity, JobWrapper jobWrapper, TwoArgFunction content, int i, Object obj) {
        if ((i & 1) != 0) {
            jobWrapper = null;
        }
        setContent(activity, jobWrapper, content);
    }
}
