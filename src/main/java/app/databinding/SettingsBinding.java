/*
 * Data binding for the settings screen with no variables or expressions: it maps ten identified
 * views into slots 1 to 10, hands them to the SignupPendingBinding base and keeps the root
 * RelativeLayout in a private field. Construction tags the root and calls invalidateAll, and
 * executeBindings only clears the dirty flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.syrivel.courier.prod.R;

public class SettingsBinding extends SignupPendingBinding {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tabBar, 1);
        sViewsWithIds.put(R.id.logoutTopButton, 2);
        sViewsWithIds.put(R.id.toolbarTitle, 3);
        sViewsWithIds.put(R.id.showHistoryButton, 4);
        sViewsWithIds.put(R.id.vehicle_text, 5);
        sViewsWithIds.put(R.id.logoutButton, 6);
        sViewsWithIds.put(R.id.delete_text, 7);
        sViewsWithIds.put(R.id.deleteButton, 8);
        sViewsWithIds.put(R.id.appVersion, 9);
        sViewsWithIds.put(R.id.history_container, 10);
    }
    private final RelativeLayout rootLayout;
    private long mDirtyFlags = -1L;
    @Override
    protected void executeBindings() {
        synchronized(this) {
                mDirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    public SettingsBinding(DataBindingComponent f, View v) {
        // 11 slots: index 0 for the root plus the ten ids mapped above.
        this(f, v, ViewDataBinding.mapBindings(f, v, 11, sIncludes, sViewsWithIds));
    }
    private SettingsBinding(DataBindingComponent f, View v, Object[] bindings) {
        // Each cast follows the slot numbering above, e.g. history_container is 10 so bindings[10]
        // becomes a FrameLayout, and appVersion is 9 so bindings[9] becomes a TextView; a layout
        // view of another type throws ClassCastException here.
        super(f, v, 0, (TextView) bindings[9], (Button) bindings[8], (TextView) bindings[7], (FrameLayout) bindings[10], (Button) bindings[6], (Button) bindings[2], (Button) bindings[4], (RelativeLayout) bindings[1], (TextView) bindings[3], (TextView) bindings[5]);
        // Slot 0 is the root; it is not passed to the superclass, so it is kept here and its
        // inflation tag cleared.
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(v);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so nothing can be set.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered.
        return false;
    }
}
