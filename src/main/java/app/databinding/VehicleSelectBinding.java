/*
 * Binds a vehicle-selection layout to the fields of LayoutBindingBase, holding view references
 * only. The public constructor maps the inflated tree into an 18-slot array through the static id
 * table. The private constructor casts slots 1 to 17 into the base constructor's parameters and
 * keeps slot 0 as the root. Dirty state follows a fixed cycle: fully set at construction, 1 after
 * invalidateAll, and 0 after executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.syrivel.courier.prod.R;

public class VehicleSelectBinding extends LayoutBindingBase {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * -1 leaves every bit set, so hasPendingBindings is true from construction until the first
     * executeBindings.
     */
    private long mDirtyFlags = -1;
    private final RelativeLayout mRoot;

    static {
        sViewsWithIds.put(R.id.tabBar, 1);
        sViewsWithIds.put(R.id.titleLabel, 2);
        sViewsWithIds.put(R.id.main_container, 3);
        sViewsWithIds.put(R.id.linear, 4);
        sViewsWithIds.put(R.id.vehicleView, 5);
        sViewsWithIds.put(R.id.vehicleType, 6);
        sViewsWithIds.put(R.id.carDesc, 7);
        sViewsWithIds.put(R.id.vehicleImage, 8);
        sViewsWithIds.put(R.id.right_arrow, 9);
        sViewsWithIds.put(R.id.bottom_arrow, 10);
        sViewsWithIds.put(R.id.intro, 11);
        sViewsWithIds.put(R.id.row1, 12);
        sViewsWithIds.put(R.id.heavyView, 13);
        sViewsWithIds.put(R.id.container2, 14);
        sViewsWithIds.put(R.id.check_button2, 15);
        sViewsWithIds.put(R.id.button, 16);
        sViewsWithIds.put(R.id.pickedup_button, 17);
    }

    public VehicleSelectBinding(DataBindingComponent bindingComponent, View view) {
        // 18 slots: slot 0 for the root and slots 1 to 17 matching the table above.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 18, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
                // Only the flags are reset; no view is updated here.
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

    private VehicleSelectBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the base constructor, not slot order. Slots 9, 10 and 15 must be
        // ImageButtons and slot 16 a Button, or the cast throws ClassCastException.
        super(bindingComponent, root, 0
            , (ImageButton) bindings[10]
            , (Button) bindings[16]
            , (TextView) bindings[7]
            , (ImageButton) bindings[15]
            , (RelativeLayout) bindings[14]
            , (LinearLayout) bindings[13]
            , (TextView) bindings[11]
            , (LinearLayout) bindings[4]
            , (RelativeLayout) bindings[3]
            , (TextView) bindings[17]
            , (ImageButton) bindings[9]
            , (LinearLayout) bindings[12]
            , (RelativeLayout) bindings[1]
            , (TextView) bindings[2]
            , (ImageView) bindings[8]
            , (TextView) bindings[6]
            , (LinearLayout) bindings[5]
            );
        // The root is slot 0 and must be a RelativeLayout.
        this.mRoot = (RelativeLayout) bindings[0];
        this.mRoot.setTag(null);
        // Attaches this binding to the root view so it can be found from that view later.
        setRootTag(root);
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
