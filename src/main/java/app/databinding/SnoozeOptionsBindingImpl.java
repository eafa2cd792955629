/*
 * Binds a layout of now, later and tomorrow option boxes to the parent ContactRowBinding. The root
 * and 13 views looked up by ID go into a 14-slot array and are passed to the parent constructor in
 * its parameter order. Rebind state is one long guarded by this object's monitor: invalidateAll
 * sets it and executeBindings clears it. There are no variables or observed fields, so setVariable
 * and onFieldChange always return false.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.syrivel.courier.prod.R;

public class SnoozeOptionsBindingImpl extends ContactRowBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Slot 0 is the root. The listed IDs take slots 1 to 13, with a box, text and image in turn
     * for each of now, later and tomorrow.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.overlay_view, 1);
        sViewsWithIds.put(R.id.closeButton, 2);
        sViewsWithIds.put(R.id.buttons_layout, 3);
        sViewsWithIds.put(com.syrivel.courier.prod.R.id.title, 4);
        sViewsWithIds.put(R.id.nowBox, 5);
        sViewsWithIds.put(R.id.nowText, 6);
        sViewsWithIds.put(R.id.nowImage, 7);
        sViewsWithIds.put(R.id.laterBox, 8);
        sViewsWithIds.put(R.id.laterText, 9);
        sViewsWithIds.put(R.id.laterImage, 10);
        sViewsWithIds.put(R.id.tomorrowBox, 11);
        sViewsWithIds.put(R.id.tomorrowText, 12);
        sViewsWithIds.put(R.id.tomorrowImage, 13);
    }

    public SnoozeOptionsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Asks for 14 slots, one more than the highest index, 13 for tomorrowImage.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private SnoozeOptionsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the parent's parameter order. bindings[0], the root, is the tenth
        // argument, and each option is given as box, image, text: for later that is slot 8, then
        // 10, then 9.
        super(bindingComponent, root, 0,
            (android.widget.LinearLayout) bindings[3],
            (android.widget.ImageView) bindings[2],
            (android.widget.RelativeLayout) bindings[8],
            (android.widget.ImageView) bindings[10],
            (android.widget.TextView) bindings[9],
            (android.widget.RelativeLayout) bindings[5],
            (android.widget.ImageView) bindings[7],
            (android.widget.TextView) bindings[6],
            (android.widget.RelativeLayout) bindings[1],
            (android.widget.RelativeLayout) bindings[0],
            (android.widget.TextView) bindings[4],
            (android.widget.RelativeLayout) bindings[11],
            (android.widget.ImageView) bindings[13],
            (android.widget.TextView) bindings[12]);
        // Clears the tag on the parent's dividerLayout field, then setRootTag records this binding
        // on the root.
        this.dividerLayout.setTag(null);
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
            // Any non-zero value counts as pending, so 1 is enough.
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
