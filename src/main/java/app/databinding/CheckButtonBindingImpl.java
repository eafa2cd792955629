/*
 * Binds a layout with a title TextView, a check ImageButton and a Button to the parent
 * ActionRowBinding, and keeps the root RelativeLayout in its own field. It maps views by ID,
 * passes them to the parent, then marks the binding dirty. The layout has no variables, so
 * executeBindings only clears the flags, and setVariable and onFieldChange always return false.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.syrivel.courier.prod.R;

public class CheckButtonBindingImpl extends ActionRowBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Slot 0 is the root, and title, check_button and button take slots 1 to 3, which is why
     * mapBindings is asked for 4 slots.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    // views
    private final RelativeLayout mboundView0;

    /**
     * All bits are set at construction, so the binding reads as pending even before the
     * constructor's invalidateAll call.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(com.syrivel.courier.prod.R.id.check_button, 2);
        sViewsWithIds.put(com.syrivel.courier.prod.R.id.button, 3);
    }

    public CheckButtonBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private CheckButtonBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's order: the Button from slot 3, the ImageButton from slot
        // 2, then the TextView from slot 1.
        super(bindingComponent, root, 0,
            (android.widget.Button) bindings[3],
            (android.widget.ImageButton) bindings[2],
            (android.widget.TextView) bindings[1]);
        // The root from slot 0 is kept here because it is not one of the parent's constructor
        // arguments. Its tag is cleared before setRootTag stores this binding on the root.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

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
            mDirtyFlags = 1L;
        }
        requestRebind();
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
