/*
 * Data binding for a job-list layout with no variables or expressions; it locates the views once
 * and gives them to the DeleteAccountBinding base, and its bind step only clears the dirty state.
 * The constructor maps the tree, tags the root and schedules one rebind through invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.syrivel.courier.prod.R;

public class JobListBinding extends DeleteAccountBinding {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    
    /**
     * Assigns array slots 1 to 7 by view id; slot 0 holds the root, so mapBindings is asked for 8
     * slots.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tabBar, 1);
        sViewsWithIds.put(R.id.backButton, 2);
        sViewsWithIds.put(R.id.titleLabel, 3);
        sViewsWithIds.put(R.id.line, 4);
        sViewsWithIds.put(R.id.linkText, 5);
        sViewsWithIds.put(R.id.jobListButton, 6);
        sViewsWithIds.put(R.id.button, 7);
    }
    /**
     * Starts with all bits set so the binding counts as pending until the first executeBindings.
     */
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
    public JobListBinding(DataBindingComponent f, View v) {
        this(f, v, ViewDataBinding.mapBindings(f, v, 8, sIncludes, sViewsWithIds));
    }
    private JobListBinding(DataBindingComponent f, View v, Object[] bindings) {
        // Arguments come from the slots set above, e.g. jobListButton was put at 6 so bindings[6]
        // is cast to RelativeLayout, and line at 4 is passed as a plain View.
        super(f, v, 0, (RelativeLayout) bindings[2], (TextView) bindings[7], (RelativeLayout) bindings[0], (RelativeLayout) bindings[6], (View) bindings[4], (TextView) bindings[5], (RelativeLayout) bindings[1], (TextView) bindings[3]);
        this.content.setTag(null);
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
