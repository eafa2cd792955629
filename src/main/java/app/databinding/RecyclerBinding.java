/*
 * Concrete binding for a layout whose only bound view is its RecyclerView root: no view ids are
 * mapped, so mapBindings fills a single slot with the root and the constructor passes it to
 * BaseRecyclerBinding. Without variables or expressions, executeBindings just clears the dirty
 * flags set at construction and by invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class RecyclerBinding extends BaseRecyclerBinding {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    
    /**
     * Null because no child needs a slot; the one slot requested is index 0, the root.
     */
    private static final SparseIntArray sViewsWithIds = null;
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
    public RecyclerBinding(DataBindingComponent f, View v) {
        this(f, v, ViewDataBinding.mapBindings(f, v, 1, sIncludes, sViewsWithIds));
    }
    private RecyclerBinding(DataBindingComponent f, View v, Object[] bindings) {
        super(f, v, 0, (RecyclerView) bindings[0]);
        // The RecyclerView is the root here, so clearing its tag and then calling setRootTag both
        // act on the same view.
        this.recyclerView.setTag(null);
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
