/*
 * Gives subclasses a shared screen whose content view comes from ActivityBaseBinding, plus calls
 * to show or hide its toolbar. onCreate inflates the binding and keeps it in a field that every
 * later call reads. showToolbar makes the toolbar visible, sets a back icon and the title, and
 * wires the icon to onBackPressed. hideToolbar removes the toolbar from the layout. Both calls do
 * nothing until onCreate has stored the binding.
 */
package com.syrivel.courier.prod.account.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.syrivel.courier.prod.R;
import com.syrivel.courier.prod.common.CourierBaseActivity;

import app.databinding.ActivityBaseBinding;

import kotlin.jvm.internal.Intrinsics;

public abstract class ToolbarActivity extends CourierBaseActivity {
    /**
     * Null until onCreate runs; showToolbar and hideToolbar null-check it on every access.
     */
    private ActivityBaseBinding binding;

    /**
     * Target of the toolbar navigation listener. It goes through onBackPressed, so a subclass
     * override of back handling also applies to the icon.
     */
    private static final void navigateBack(ToolbarActivity activity, View view) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ActivityBaseBinding inflate = ActivityBaseBinding.inflate(LayoutInflater.from(this));
        this.binding = inflate;
        // The binding is stored before the view is set, so subclasses can use getBinding right
        // after super.onCreate returns.
        setContentView(inflate != null ? inflate.getRoot() : null);
        setSupportActionBar(null);
    }

    protected final ActivityBaseBinding getBinding() {
        return this.binding;
    }

    /**
     * Call this after super.onCreate. Each step skips a missing binding, toolbar or title view, so
     * a layout without a title still gets its icon and listener.
     */
    protected final void showToolbar(String text) {
        Intrinsics.checkNotNullParameter(text, "text");
        View view = null;
        View view2 = null;
        View view3 = null;
        Toolbar toolbar = null;
        ActivityBaseBinding activityBaseBinding = this.binding;
        if ((activityBaseBinding != null ? activityBaseBinding.toolbar : null) != null) {
            ActivityBaseBinding activityBaseBinding2 = this.binding;
            if (activityBaseBinding2 != null) {
                view2 = activityBaseBinding2.toolbar;
            }
            if (view2 != null) {
                // 0 is View.VISIBLE, which undoes an earlier hideToolbar.
                view2.setVisibility(0);
            }
        }
        ActivityBaseBinding activityBaseBinding3 = this.binding;
        if (activityBaseBinding3 != null) {
            view3 = activityBaseBinding3.toolbar;
        }
        if (view3 != null) {
            ((Toolbar) view3).setNavigationIcon(R.drawable.back_black);
        }
        ActivityBaseBinding activityBaseBinding4 = this.binding;
        if ((activityBaseBinding4 != null ? activityBaseBinding4.toolbarTitle : null) != null) {
            ActivityBaseBinding activityBaseBinding5 = this.binding;
            if (activityBaseBinding5 != null) {
                view = activityBaseBinding5.toolbarTitle;
            }
            if (view != null) {
                ((TextView) view).setText(text);
            }
        }
        ActivityBaseBinding activityBaseBinding6 = this.binding;
        if ((activityBaseBinding6 != null ? activityBaseBinding6.toolbar : null) != null) {
            ActivityBaseBinding activityBaseBinding7 = this.binding;
            if (activityBaseBinding7 != null) {
                toolbar = activityBaseBinding7.toolbar;
            }
            if (toolbar != null) {
                toolbar.setNavigationOnClickListener(view1 -> navigateBack(this, view1));
            }
        }
    }

    protected final void hideToolbar() {
        ActivityBaseBinding activityBaseBinding = this.binding;
        View view = null;
        if ((activityBaseBinding != null ? activityBaseBinding.toolbar : null) != null) {
            ActivityBaseBinding activityBaseBinding2 = this.binding;
            if (activityBaseBinding2 != null) {
                view = activityBaseBinding2.toolbar;
            }
            if (view != null) {
                // 8 is View.GONE, so the toolbar also gives up its layout space.
                view.setVisibility(8);
            }
        }
    }
}
