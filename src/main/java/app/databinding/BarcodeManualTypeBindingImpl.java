/*
 * Concrete binding for the barcode_manual_type layout: it finds the layout's views by ID, passes
 * them to the parent in the parent's constructor order, and tracks whether a rebind is pending.
 * The layout has no variables or observed fields, so executeBindings only clears the dirty flags,
 * and setVariable and onFieldChange always refuse. The rebind state is one long guarded by this
 * object's monitor. invalidateAll sets it and requests a rebind, and executeBindings clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

public class BarcodeManualTypeBindingImpl extends BarcodeManualTypeBinding  {

    /**
     * There are no included layouts to map, so mapBindings receives null for them.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps each view ID to its slot in the bindings array. Slot 0 is kept for the root view, so
     * the IDs take slots 1 to 22.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * Starts at -1, so the binding counts as dirty until invalidateAll() is first called.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(com.syrivel.courier.prod.R.id.tabBar, 1);
        sViewsWithIds.put(com.syrivel.courier.prod.R.id.backButton, 2);
        sViewsWithIds.put(com.syrivel.courier.prod.R.id.titleLabel, 3);
        sViewsWithIds.put(com.syrivel.courier.prod.R.id.helpButton, 4);
        sViewsWithIds.put(com.syrivel.courier.prod.R.id.line, 5);
        sViewsWithIds.put(com.syrivel.courier.prod.R.id.toolbar, 6);
        sViewsWithIds.put(com.syrivel.courier.prod.R.id.subTitle, 7);
        sViewsWithIds.put(com.syrivel.courier.prod.R.id.barcodeEdit, 8);
        sViewsWithIds.put(com.syrivel.courier.prod.R.id.successBar, 9);
        sViewsWithIds.put(com.syrivel.courier.prod.R.id.successText, 10);
        sViewsWithIds.put(com.syrivel.courier.prod.R.id.success_delivery_1, 11);
        sViewsWithIds.put(com.syrivel.courier.prod.R.id.success_delivery_2, 12);
        sViewsWithIds.put(com.syrivel.courier.prod.R.id.successRoute, 13);
        sViewsWithIds.put(com.syrivel.courier.prod.R.id.scannedBar, 14);
        sViewsWithIds.put(com.syrivel.courier.prod.R.id.scannedText, 15);
        sViewsWithIds.put(com.syrivel.courier.prod.R.id.scanned_delivery_1, 16);
        sViewsWithIds.put(com.syrivel.courier.prod.R.id.scanned_delivery_2, 17);
        sViewsWithIds.put(com.syrivel.courier.prod.R.id.scannedRoute, 18);
        sViewsWithIds.put(com.syrivel.courier.prod.R.id.failBar, 19);
        sViewsWithIds.put(com.syrivel.courier.prod.R.id.wrongText, 20);
        sViewsWithIds.put(com.syrivel.courier.prod.R.id.buttonText, 21);
        sViewsWithIds.put(com.syrivel.courier.prod.R.id.buttonImage, 22);
    }

    public BarcodeManualTypeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Asks for 23 slots, one more than the highest index in sViewsWithIds, so slot 22
        // (buttonImage) fits. A new ID added to the map needs this count raised too, or its index
        // would fall outside the array.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }

    private BarcodeManualTypeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Entries are passed in the parent's parameter order, not in index order. For example, the
        // first argument, backButton, is bindings[2] because sViewsWithIds maps backButton to 2.
        // container is bindings[0], which is the root itself.
        super(bindingComponent, root, 0,
            (android.widget.RelativeLayout) bindings[2],
            (android.widget.EditText) bindings[8],
            (android.widget.ImageView) bindings[22],
            (android.widget.TextView) bindings[21],
            (android.widget.RelativeLayout) bindings[0],
            (android.widget.RelativeLayout) bindings[19],
            (android.widget.RelativeLayout) bindings[4],
            (android.view.View) bindings[5],
            (android.widget.RelativeLayout) bindings[14],
            (android.widget.TextView) bindings[16],
            (android.widget.RelativeLayout) bindings[17],
            (android.widget.TextView) bindings[18],
            (android.widget.TextView) bindings[15],
            (android.widget.TextView) bindings[7],
            (android.widget.RelativeLayout) bindings[9],
            (android.widget.TextView) bindings[11],
            (android.widget.RelativeLayout) bindings[12],
            (android.widget.TextView) bindings[13],
            (android.widget.TextView) bindings[10],
            (android.widget.RelativeLayout) bindings[1],
            (android.widget.TextView) bindings[3],
            (android.widget.RelativeLayout) bindings[6],
            (android.widget.TextView) bindings[20]);
        // Clears the root's plain tag, then setRootTag stores this binding on the root so it can
        // be found from the view later.
        this.container.setTag(null);
        setRootTag(root);
        // Leaves the binding dirty and requests the first rebind, so hasPendingBindings reports
        // true until executeBindings runs.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears all dirty bits, so hasPendingBindings() returns false afterwards.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads the flags under the same lock that invalidateAll and executeBindings hold when
            // writing them, so a value written on another thread is seen here.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets exactly one bit, leaving hasPendingBindings() true until executeBindings() runs.
            mDirtyFlags = 1L;
        }
        // Called after the lock is released and the flag is set, so the scheduled pass finds the
        // binding dirty.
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
