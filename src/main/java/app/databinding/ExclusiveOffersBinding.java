/*
 * Binds the root layout of a screen that hosts an included offers container, a main FrameLayout
 * and a notification LinearLayout. setPresenter stores the view state, sets dirty bit 2 and asks
 * for a rebind. executeBindings then takes and clears the dirty bits under the lock. When bit 2 or
 * bit 4 is set, it picks one of two dimension resources from the presenter's default-margin flag
 * and applies it as the bottom margin of the included layout's root. It always finishes by running
 * the included binding's own pending work.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.util.ViewMarginUtils;

import com.syrivel.courier.prod.R;
import com.syrivel.courier.prod.common.CourierBaseActivity;

public class ExclusiveOffersBinding extends ActivityMainBaseBinding {

    /**
     * Declares one include, layout_exclusive_container, which is placed under root view 0 and
     * whose binding is stored at slot 1 of a four-slot view array.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS;

    /**
     * Maps the two views that have ids to their slots in the view array: main_container to 2 and
     * base_notification_view to 3.
     */
    @Nullable
    private static final SparseIntArray VIEW_IDS;
    @NonNull
    private final FrameLayout container2;
    /**
     * Bit 2 means the presenter changed and bit 4 means everything is invalid, so mask 6 selects
     * "margin must be recomputed"; read and written only inside synchronized(this).
     */
    private long mDirtyFlags;

    public ExclusiveOffersBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        // mapBindings fills an array of 4 views, and the private constructor reads it by the slot
        // numbers set up in the static block.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, INCLUDED_LAYOUTS, VIEW_IDS));
    }

    @Override
    public void setPresenter(@Nullable CourierBaseActivity.ExclusiveOfferViewState exclusiveOfferViewState) {
        // The field is written before the dirty bit is set, so the rebind that the bit triggers
        // reads the new presenter.
        this.presenter = exclusiveOfferViewState;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        // Notifies listeners of this binding with property id 2.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        float dimension;
        synchronized (this) {
            // The bits are copied and cleared under the lock, so a setPresenter call that arrives
            // during this pass sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        CourierBaseActivity.ExclusiveOfferViewState exclusiveOfferViewState = this.presenter;
        // A null presenter leaves this false, which selects the custom bottom margin.
        boolean defaultMargin = false;
        if ((6 & dirtyFlags) != 0) {
            if (exclusiveOfferViewState != null) {
                defaultMargin = exclusiveOfferViewState.getDefaultMargin();
            }
            if ((dirtyFlags & 6) != 0) {
                // Records the chosen branch (16 for default, 8 for custom) only in the local copy;
                // the field was already cleared above.
                dirtyFlags |= defaultMargin ? 16L : 8L;
            }
            // Example: a presenter whose getDefaultMargin() is true gives
            // exclusive_offers_bottom_margin_default; false or a null presenter gives
            // exclusive_offers_bottom_margin_custom.
            if (defaultMargin) {
                dimension = getRoot().getResources().getDimension(R.dimen.exclusive_offers_bottom_margin_default);
            } else {
                dimension = getRoot().getResources().getDimension(R.dimen.exclusive_offers_bottom_margin_custom);
            }
        } else {
            // Never applied, because the margin is set only under the same mask-6 condition below.
            dimension = 0.0f;
        }
        if ((6 & dirtyFlags) != 0) {
            ViewMarginUtils.setMarginBottom(this.exclusiveContainer.getRoot(), dimension);
        }
        // Runs every pass, so changes inside the included layout bind even when the margin is
        // unchanged.
        ViewDataBinding.executeBindingsOn(this.exclusiveContainer);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here too.
        if (this.exclusiveContainer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces all bits with 4, which falls inside mask 6, so the next pass recomputes the
            // margin.
            this.mDirtyFlags = 4L;
        }
        // Invalidates the child too, so the next pass rebinds the included layout fully.
        this.exclusiveContainer.invalidateAll();
        requestRebind();
    }

    static {
        ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(4);
        INCLUDED_LAYOUTS = includedLayouts;
        includedLayouts.setIncludes(0, new String[]{"layout_exclusive_container"}, new int[]{1}, new int[]{R.layout.layout_exclusive_container});
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEW_IDS = sparseIntArray;
        sparseIntArray.put(R.id.main_container, 2);
        sparseIntArray.put(R.id.base_notification_view, 3);
    }

    private ExclusiveOffersBinding(DataBindingComponent bindingComponent, View view, Object[] views) {
        // Slots 3, 1 and 2 hold the notification LinearLayout, the included container binding and
        // the main FrameLayout, in the order the superclass constructor takes them.
        super(bindingComponent, view, 1, (LinearLayout) views[3], (LayoutExclusiveContainerBinding) views[1], (FrameLayout) views[2]);
        // All bits are set until invalidateAll below narrows them to 4.
        this.mDirtyFlags = -1L;
        // Registers the included binding as a child of this binding.
        setContainedBinding(exclusiveContainer);
        FrameLayout frameLayout = (FrameLayout) views[0];
        this.container2 = frameLayout;
        frameLayout.setTag(null);
        // Tags the root view with this binding so DataBindingUtil can find it from the view.
        setRootTag(view);
        // Schedules the first binding pass, which applies the initial margin.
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
