/*
 * Binds a layout to the view fields of RouteExpandableCellBindingBase without writing any data
 * into those views. The public constructor walks the inflated view tree once with mapBindings into
 * a 51-slot array, using the id-to-slot table built in the static block. The private constructor
 * then casts each slot into the base-class parameter it feeds. Dirty state lives in mDirtyFlags:
 * it starts with every bit set, invalidateAll sets it to 1 and asks for a rebind, and
 * executeBindings clears it, so hasPendingBindings reports true until a rebind has run.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.syrivel.courier.prod.R;

public class ActiveDeliveryBinding extends RouteExpandableCellBindingBase {
    /**
     * Null, so mapBindings treats no slot as an included layout; slot 2 is instead wrapped by hand
     * in the private constructor.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view's resource id to its slot in the bindings array, which covers slots 2 to 50;
     * slot 0 is the root, and slot 1 has no entry here.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * -1 sets every bit, so a freshly built binding counts as pending until executeBindings clears
     * it.
     */
    private long mDirtyFlags = -1;
    private final RelativeLayout mRoot;

    static {
        sViewsWithIds.put(R.id.etaInnerView, 2);
        sViewsWithIds.put(R.id.whiteCell, 3);
        sViewsWithIds.put(R.id.eta_button, 4);
        sViewsWithIds.put(R.id.idView, 5);
        sViewsWithIds.put(R.id.deliveryType, 6);
        sViewsWithIds.put(R.id.pickupType, 7);
        sViewsWithIds.put(R.id.idTitle, 8);
        sViewsWithIds.put(R.id.idText, 9);
        sViewsWithIds.put(R.id.timeTitle, 10);
        sViewsWithIds.put(R.id.timeContents, 11);
        sViewsWithIds.put(R.id.deliver_now, 12);
        sViewsWithIds.put(R.id.updatedMark, 13);
        sViewsWithIds.put(R.id.infoBox, 14);
        sViewsWithIds.put(R.id.orderText, 15);
        sViewsWithIds.put(R.id.typeText, 16);
        sViewsWithIds.put(R.id.addressText, 17);
        sViewsWithIds.put(R.id.openerView, 18);
        sViewsWithIds.put(R.id.openerImage, 19);
        sViewsWithIds.put(R.id.refInfoArea, 20);
        sViewsWithIds.put(R.id.consText, 21);
        sViewsWithIds.put(R.id.refText, 22);
        sViewsWithIds.put(R.id.mapNav, 23);
        sViewsWithIds.put(R.id.navigateText, 24);
        sViewsWithIds.put(R.id.brareRiaButton, 25);
        sViewsWithIds.put(R.id.arrivedView, 26);
        sViewsWithIds.put(R.id.arrivedNavigationButton, 27);
        sViewsWithIds.put(R.id.arrivedButton, 28);
        sViewsWithIds.put(R.id.arrivedIcon, 29);
        sViewsWithIds.put(R.id.arrivedButtonText, 30);
        sViewsWithIds.put(R.id.markedAsArrivedView, 31);
        sViewsWithIds.put(R.id.bulkButtons, 32);
        sViewsWithIds.put(R.id.navigatePickupButton, 33);
        sViewsWithIds.put(R.id.spacing, 34);
        sViewsWithIds.put(R.id.batchButton, 35);
        sViewsWithIds.put(R.id.batchIcon, 36);
        sViewsWithIds.put(R.id.batchPickupButton, 37);
        sViewsWithIds.put(R.id.batchPickupCancelView, 38);
        sViewsWithIds.put(R.id.batchPickerCancelButton, 39);
        sViewsWithIds.put(R.id.cancelBatchText, 40);
        sViewsWithIds.put(R.id.batchPickerQuestionButton, 41);
        sViewsWithIds.put(R.id.routeViews, 42);
        sViewsWithIds.put(R.id.markingBatchButton, 43);
        sViewsWithIds.put(R.id.unmarkingBatchButton, 44);
        sViewsWithIds.put(R.id.bulkDeliveryGroup, 45);
        sViewsWithIds.put(R.id.noOneButton, 46);
        sViewsWithIds.put(R.id.signatureButton, 47);
        sViewsWithIds.put(R.id.curfewBar, 48);
        sViewsWithIds.put(R.id.showNoATLDeliverButton, 49);
        sViewsWithIds.put(R.id.shadow, 50);
    }

    public ActiveDeliveryBinding(DataBindingComponent bindingComponent, View view) {
        // 51 is the slot count: slot 0 for the root plus slots 1 to 50; an id absent from the
        // inflated tree leaves its slot null, and the casts below pass that null on unchanged.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 51, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
                // Only the dirty state is reset; no view is written, since this binding sets no
                // variables or expressions.
                mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value, including the initial -1, means a rebind is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // The binding is marked dirty before the rebind is scheduled, so hasPendingBindings
            // returns true until executeBindings runs.
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    private ActiveDeliveryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not the slot order. Each cast
        // must match that view's type in the layout, or construction throws ClassCastException.
        // Slot 2 is wrapped in RouteDetailBinding only when present, otherwise null is passed.
        super(bindingComponent, root, 0
            , (TextView) bindings[17]
            , (RelativeLayout) bindings[28]
            , (TextView) bindings[30]
            , (ImageView) bindings[29]
            , (RelativeLayout) bindings[27]
            , (LinearLayout) bindings[26]
            , (RelativeLayout) bindings[35]
            , (ImageView) bindings[36]
            , (RelativeLayout) bindings[39]
            , (Button) bindings[41]
            , (TextView) bindings[37]
            , (RelativeLayout) bindings[38]
            , (LinearLayout) bindings[32]
            , (LinearLayout) bindings[45]
            , (TextView) bindings[40]
            , (TextView) bindings[21]
            , (Button) bindings[48]
            , (ImageView) bindings[12]
            , (ImageView) bindings[6]
            , (ImageView) bindings[4]
            , (RouteDetailBinding) (bindings[2] != null ? RouteDetailBinding.bind((View) bindings[2]) : null)
            , (LinearLayout) bindings[1]
            , (TextView) bindings[9]
            , (TextView) bindings[8]
            , (LinearLayout) bindings[5]
            , (RelativeLayout) bindings[14]
            , (RelativeLayout) bindings[23]
            , (LinearLayout) bindings[31]
            , (RelativeLayout) bindings[43]
            , (RelativeLayout) bindings[33]
            , (TextView) bindings[24]
            , (TextView) bindings[46]
            , (RelativeLayout) bindings[25]
            , (ImageView) bindings[19]
            , (RelativeLayout) bindings[18]
            , (TextView) bindings[15]
            , (ImageView) bindings[7]
            , (LinearLayout) bindings[20]
            , (TextView) bindings[22]
            , (LinearLayout) bindings[42]
            , (View) bindings[50]
            , (TextView) bindings[49]
            , (TextView) bindings[47]
            , (View) bindings[34]
            , (TextView) bindings[11]
            , (TextView) bindings[10]
            , (TextView) bindings[16]
            , (RelativeLayout) bindings[44]
            , (ImageView) bindings[13]
            , (RelativeLayout) bindings[3]
            );
        // Clears footerLayout's tag, as is done for the root just below.
        this.footerLayout.setTag(null);
        // Slot 0 is the root; the cast requires the layout's top view to be a RelativeLayout, or
        // it throws ClassCastException.
        this.mRoot = (RelativeLayout) bindings[0];
        this.mRoot.setTag(null);
        // Stores this binding on the root view so the binding can be found again from that view.
        setRootTag(root);
        // Runs last, after every field is assigned, so the first rebind is scheduled on a complete
        // binding.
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
