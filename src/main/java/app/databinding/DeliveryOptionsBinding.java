/*
 * Data binding for a delivery-options preference screen with no variables or expressions: it
 * locates the screen's views once and hands them to the PreferenceDetailBinding base. The
 * constructor maps the inflated tree into an array, passes typed elements to the superclass, tags
 * the root and asks for one rebind, after which executeBindings only clears the dirty state.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.syrivel.courier.prod.R;

public class DeliveryOptionsBinding extends PreferenceDetailBinding {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    
    /**
     * Maps each view id to its slot in the array mapBindings fills; slot 0 is left for the root,
     * so these indices run 1 to 16.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tabBar, 1);
        sViewsWithIds.put(R.id.backButton, 2);
        sViewsWithIds.put(R.id.titleLabel, 3);
        sViewsWithIds.put(R.id.alcohol_text, 4);
        sViewsWithIds.put(R.id.rsat_icon, 5);
        sViewsWithIds.put(R.id.alcohol_button, 6);
        sViewsWithIds.put(R.id.heavy_text, 7);
        sViewsWithIds.put(R.id.heavy_button, 8);
        sViewsWithIds.put(R.id.delivery_schedule, 9);
        sViewsWithIds.put(R.id.pref_week_hours_button, 10);
        sViewsWithIds.put(R.id.contact_text, 11);
        sViewsWithIds.put(R.id.contact_button, 12);
        sViewsWithIds.put(R.id.maps_text, 13);
        sViewsWithIds.put(R.id.map_button, 14);
        sViewsWithIds.put(R.id.on_my_way_text, 15);
        sViewsWithIds.put(R.id.on_my_way_button, 16);
    }
    /**
     * Starts with all bits set, so hasPendingBindings reports true until the first executeBindings
     * clears it.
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
    public DeliveryOptionsBinding(DataBindingComponent f, View v) {
        // 17 is the array size, one more than the highest index (16) in sViewsWithIds.
        this(f, v, ViewDataBinding.mapBindings(f, v, 17, sIncludes, sViewsWithIds));
    }
    private DeliveryOptionsBinding(DataBindingComponent f, View v, Object[] bindings) {
        // Each argument is read from the slot its id got above, e.g. alcohol_button was put at 6,
        // so bindings[6] is cast to Button; a layout view of a different type fails here with
        // ClassCastException.
        super(f, v, 0, (Button) bindings[6], (TextView) bindings[4], (RelativeLayout) bindings[2], (Button) bindings[12], (TextView) bindings[11], (TextView) bindings[9], (Button) bindings[8], (TextView) bindings[7], (Button) bindings[14], (TextView) bindings[13], (Button) bindings[16], (TextView) bindings[15], (Button) bindings[10], (RelativeLayout) bindings[0], (ImageView) bindings[5], (RelativeLayout) bindings[1], (TextView) bindings[3]);
        this.contentLayout.setTag(null);
        // Stores this binding on the root view so it can be fetched from that view later.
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
