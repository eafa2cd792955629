/*
 * Binds the vehicle-selection screen and keeps its status text showing the licence plate of the
 * view model's selected vehicle. setViewModel stores the model, marks bit 0x1 dirty and requests a
 * rebind, while invalidateAll marks bit 0x2. executeBindings takes and clears the flags under the
 * lock and, if either bit is set, reads the plate and writes it into statusText. The text changes
 * only on those calls, since no observable is registered for changes inside the model.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.syrivel.courier.prod.Models.CourierVehicleModel;
import com.syrivel.courier.prod.R;
import app.notifications2.CourierVehicleViewModel;

public class VehicleSelectionBinding extends PreferenceEquipmentBinding {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    
    /**
     * Slots 2 to 9 are assigned by id; slot 1 is filled without an entry here and is passed on as
     * statusText, and slot 0 is the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tabBar, 2);
        sViewsWithIds.put(R.id.done_button, 3);
        sViewsWithIds.put(R.id.vehicleSelectionView, 4);
        sViewsWithIds.put(R.id.subtitle, 5);
        sViewsWithIds.put(R.id.activeText, 6);
        sViewsWithIds.put(R.id.activeTag, 7);
        sViewsWithIds.put(R.id.activebutton, 8);
        sViewsWithIds.put(R.id.linear, 9);
    }
    private final RelativeLayout rootLayout;
    private long mDirtyFlags = -1L;
    @Override
    public void setViewModel(CourierVehicleViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the flags inside one lock means a setViewModel arriving during
            // the bind sets fresh bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CourierVehicleViewModel viewModel = this.viewModel;
        String callVehicleViewModelGetSelectedVehicleGetLicencePlate = null;

        // Shows the licence plate of the selected vehicle
        if ((dirtyFlags & 0x3L) != 0) {
            CourierVehicleModel viewModelSelectedVehicle = null;

            // A null model or a null selected vehicle leaves the text null; e.g. right after
            // construction with no model set the flags are 0x2, the test passes and statusText is
            // set from null, which shows as empty.
            if (viewModel != null) {
                viewModelSelectedVehicle = viewModel.getSelectedVehicle();
            }

            if (viewModelSelectedVehicle != null) {
                callVehicleViewModelGetSelectedVehicleGetLicencePlate = viewModelSelectedVehicle.getLicencePlate();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The adapter compares against the current text and skips setText when nothing
            // changed.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statusText, callVehicleViewModelGetSelectedVehicleGetLicencePlate);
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
            // Plain assignment, so an earlier 0x1 bit is dropped; 0x2 alone still passes the 0x3
            // test and recomputes the text.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    public VehicleSelectionBinding(DataBindingComponent f, View v) {
        this(f, v, ViewDataBinding.mapBindings(f, v, 10, sIncludes, sViewsWithIds));
    }
    private VehicleSelectionBinding(DataBindingComponent f, View v, Object[] bindings) {
        super(f, v, 0, (TextView) bindings[7], (TextView) bindings[6], (ImageButton) bindings[8], (Button) bindings[3], (LinearLayout) bindings[9], (TextView) bindings[5], (RelativeLayout) bindings[2], (TextView) bindings[1], (LinearLayout) bindings[4]);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Clears the tag inflation placed on statusText, which mapBindings used to find it.
        this.statusText.setTag(null);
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
