/*
 * Binds a layout of dots and address text to the fields of DividedLayoutBindingBase without
 * writing data into any view. The public constructor maps the tree into a 10-slot array using the
 * id table from the static block: slot 0 is the root, and slots 1 to 9 are the ids listed there.
 * The private constructor casts each slot into the base constructor's parameters. mDirtyFlags
 * starts fully set, invalidateAll sets it to 1 and requests a rebind, and executeBindings clears
 * it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.syrivel.courier.prod.R;

public class StopDotsBinding extends DividedLayoutBindingBase {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags = -1;
    private final RelativeLayout mRoot;

    static {
        sViewsWithIds.put(R.id.dots, 1);
        sViewsWithIds.put(R.id.dot, 2);
        sViewsWithIds.put(R.id.departure_dot, 3);
        sViewsWithIds.put(R.id.dot1, 4);
        sViewsWithIds.put(R.id.dot2, 5);
        sViewsWithIds.put(R.id.dot3, 6);
        sViewsWithIds.put(R.id.addressText, 7);
        sViewsWithIds.put(R.id.desc, 8);
        sViewsWithIds.put(R.id.descValue, 9);
    }

    public StopDotsBinding(DataBindingComponent bindingComponent, View view) {
        // 10 covers slot 0 for the root and slots 1 to 9 from sViewsWithIds. An id absent from the
        // tree leaves its slot null, and the casts below pass that null on as a null field.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 10, sIncludes, sViewsWithIds));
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
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    private StopDotsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base takes its arguments in its own order, not slot order. Slots 2 to 6 are passed
        // as plain Views, so their layout types are never checked, while slot 1 must be a
        // LinearLayout.
        super(bindingComponent, root, 0
            , (TextView) bindings[7]
            , (View) bindings[3]
            , (TextView) bindings[8]
            , (TextView) bindings[9]
            , (View) bindings[2]
            , (View) bindings[4]
            , (View) bindings[5]
            , (View) bindings[6]
            , (LinearLayout) bindings[1]
            );
        // Slot 0 is the root; the cast requires a RelativeLayout.
        this.mRoot = (RelativeLayout) bindings[0];
        this.mRoot.setTag(null);
        setRootTag(root);
        // Leaves the binding dirty so that hasPendingBindings stays true until the first
        // executeBindings.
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
