/*
 * Concrete binding for the activity_notification_confirm layout. It looks up 43 views by ID into a
 * 44-slot array, hands them to the parent constructor in the parent's parameter order, and keeps
 * the root separately. Pending-rebind state is a single long guarded by this object's monitor:
 * invalidateAll sets it and asks for a rebind, and executeBindings clears it. The layout declares
 * no variables or observed fields, so no view values are set here, and setVariable and
 * onFieldChange always return false.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

public class NotificationConfirmBindingImpl extends NotificationConfirmBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Slot numbers start at 1 because slot 0 is the root. Every ID with closed or 2 in its name
     * takes a slot from 32 (closedView) to 43 (addressText2_closed), after all the other IDs in
     * slots 1 to 31.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    // views
    private final RelativeLayout mboundView0;

    /**
     * All bits are set before the constructor runs, so the binding reads as pending until
     * executeBindings clears it.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(com.syrivel.courier.prod.R.id.tabBar, 1);
        sViewsWithIds.put(com.syrivel.courier.prod.R.id.titleLabel, 2);
        sViewsWithIds.put(com.syrivel.courier.prod.R.id.line, 3);
        sViewsWithIds.put(com.syrivel.courier.prod.R.id.descBar, 4);
        sViewsWithIds.put(com.syrivel.courier.prod.R.id.item_description_title, 5);
        sViewsWithIds.put(com.syrivel.courier.prod.R.id.main_container, 6);
        sViewsWithIds.put(com.syrivel.courier.prod.R.id.location_button, 7);
        sViewsWithIds.put(com.syrivel.courier.prod.R.id.title_area, 8);
        sViewsWithIds.put(com.syrivel.courier.prod.R.id.timeText, 9);
        sViewsWithIds.put(com.syrivel.courier.prod.R.id.timeTitleText, 10);
        sViewsWithIds.put(com.syrivel.courier.prod.R.id.distanceText, 11);
        sViewsWithIds.put(com.syrivel.courier.prod.R.id.distanceTitleText, 12);
        sViewsWithIds.put(com.syrivel.courier.prod.R.id.durationText, 13);
        sViewsWithIds.put(com.syrivel.courier.prod.R.id.durationTitleText, 14);
        sViewsWithIds.put(com.syrivel.courier.prod.R.id.priceText, 15);
        sViewsWithIds.put(com.syrivel.courier.prod.R.id.priceTitleText, 16);
        sViewsWithIds.put(com.syrivel.courier.prod.R.id.expandedView, 17);
        sViewsWithIds.put(com.syrivel.courier.prod.R.id.highVisIcon, 18);
        sViewsWithIds.put(com.syrivel.courier.prod.R.id.ageIcon, 19);
        sViewsWithIds.put(com.syrivel.courier.prod.R.id.heavyIcon, 20);
        sViewsWithIds.put(com.syrivel.courier.prod.R.id.trolleyIcon, 21);
        sViewsWithIds.put(com.syrivel.courier.prod.R.id.alcoholIcon, 22);
        sViewsWithIds.put(com.syrivel.courier.prod.R.id.itemNumberText, 23);
        sViewsWithIds.put(com.syrivel.courier.prod.R.id.descriptionText, 24);
        sViewsWithIds.put(com.syrivel.courier.prod.R.id.dots, 25);
        sViewsWithIds.put(com.syrivel.courier.prod.R.id.departure_dot, 26);
        sViewsWithIds.put(com.syrivel.courier.prod.R.id.destination_dot, 27);
        sViewsWithIds.put(com.syrivel.courier.prod.R.id.addressText1, 28);
        sViewsWithIds.put(com.syrivel.courier.prod.R.id.ready_at, 29);
        sViewsWithIds.put(com.syrivel.courier.prod.R.id.addressText2, 30);
        sViewsWithIds.put(com.syrivel.courier.prod.R.id.delivery_by, 31);
        sViewsWithIds.put(com.syrivel.courier.prod.R.id.closedView, 32);
        sViewsWithIds.put(com.syrivel.courier.prod.R.id.dots_closed, 33);
        sViewsWithIds.put(com.syrivel.courier.prod.R.id.departure_dot_closed, 34);
        sViewsWithIds.put(com.syrivel.courier.prod.R.id.destination_dot_closed, 35);
        sViewsWithIds.put(com.syrivel.courier.prod.R.id.buttonGroup_closed, 36);
        sViewsWithIds.put(com.syrivel.courier.prod.R.id.highVisIcon2, 37);
        sViewsWithIds.put(com.syrivel.courier.prod.R.id.ageIcon2, 38);
        sViewsWithIds.put(com.syrivel.courier.prod.R.id.heavyIcon2, 39);
        sViewsWithIds.put(com.syrivel.courier.prod.R.id.trolleyIcon2, 40);
        sViewsWithIds.put(com.syrivel.courier.prod.R.id.alcoholIcon2, 41);
        sViewsWithIds.put(com.syrivel.courier.prod.R.id.addressText1_closed, 42);
        sViewsWithIds.put(com.syrivel.courier.prod.R.id.addressText2_closed, 43);
    }

    public NotificationConfirmBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The count 44 is one more than the highest slot, 43 for addressText2_closed. Adding an ID
        // with a higher slot requires raising this number.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 44, sIncludes, sViewsWithIds));
    }

    private NotificationConfirmBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each argument is picked by slot to fit the parent's alphabetical parameter list. For
        // example, addressText1 comes from bindings[28] and its partner addressText1Closed from
        // bindings[42]. The icons sit in slots 18 to 22 and their 2 versions in 37 to 41, but in a
        // different order from the parameters: ageIcon is slot 19 and alcoholIcon is slot 22.
        super(bindingComponent, root, 0,
            (android.widget.TextView) bindings[28],
            (android.widget.TextView) bindings[42],
            (android.widget.TextView) bindings[30],
            (android.widget.TextView) bindings[43],
            (android.widget.ImageView) bindings[19],
            (android.widget.ImageView) bindings[38],
            (android.widget.ImageView) bindings[22],
            (android.widget.ImageView) bindings[41],
            (android.widget.LinearLayout) bindings[36],
            (android.widget.RelativeLayout) bindings[32],
            (android.widget.TextView) bindings[31],
            (android.view.View) bindings[26],
            (android.view.View) bindings[34],
            (android.widget.RelativeLayout) bindings[4],
            (android.widget.TextView) bindings[24],
            (android.view.View) bindings[27],
            (android.view.View) bindings[35],
            (android.widget.TextView) bindings[11],
            (android.widget.TextView) bindings[12],
            (android.widget.LinearLayout) bindings[25],
            (android.widget.LinearLayout) bindings[33],
            (android.widget.TextView) bindings[13],
            (android.widget.TextView) bindings[14],
            (android.widget.RelativeLayout) bindings[17],
            (android.widget.ImageView) bindings[20],
            (android.widget.ImageView) bindings[39],
            (android.widget.ImageView) bindings[18],
            (android.widget.ImageView) bindings[37],
            (android.widget.TextView) bindings[5],
            (android.widget.TextView) bindings[23],
            (android.view.View) bindings[3],
            (android.widget.ImageButton) bindings[7],
            (android.widget.RelativeLayout) bindings[6],
            (android.widget.TextView) bindings[15],
            (android.widget.TextView) bindings[16],
            (android.widget.TextView) bindings[29],
            (android.widget.RelativeLayout) bindings[1],
            (android.widget.TextView) bindings[9],
            (android.widget.TextView) bindings[10],
            (android.widget.LinearLayout) bindings[8],
            (android.widget.TextView) bindings[2],
            (android.widget.ImageView) bindings[21],
            (android.widget.ImageView) bindings[40]);
        // The root RelativeLayout sits in slot 0 and has no field in the parent, so it is held
        // here; mainContainer, from slot 6, is a different view. The root's tag is cleared, and
        // setRootTag then records this binding on the root.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves the binding dirty and schedules the first rebind.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to bind, so the pass only marks the binding clean.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Checked under the same lock the writers use, so a change made on another thread is
            // seen.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Any non-zero value makes hasPendingBindings true, so setting this one bit is enough
            // to mark the binding dirty.
            mDirtyFlags = 1L;
        }
        // Invoked after the lock is released, so the rebind request sees the updated flags.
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
