/*
 * Builds the consignment screen binding. mapBindings collects the root and twenty-six views into a
 * twenty-seven-slot array, using the id-to-slot table in sViewsWithIds, and the private
 * constructor casts each slot to the type ConsignmentBaseBinding expects. The binding has no
 * variables and no observed fields, so its only state is mDirtyFlags. invalidateAll sets that
 * flag, executeBindings clears it, and hasPendingBindings reports whether it is non-zero.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ConsignmentBinding extends ConsignmentBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // views
    @NonNull
    private final RelativeLayout mboundView0;

    /**
     * Instance initializers run before the constructor body, so this all-ones value lasts only
     * until the constructor's invalidateAll sets it to 0x1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ConsignmentBinding(@NonNull DataBindingComponent bindingComponent,
            @NonNull View root) {
        // 27 is the slot count: slot 0 for the root plus the 26 ids registered below, numbered 1
        // to 26.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }

    private ConsignmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, so slot numbers jump around.
        // For instance, addedNumberText comes first but reads slot 12, because
        // R.id.addedNumberText is registered at 12.
        super(bindingComponent, root, 0
                , (TextView) bindings[12]
                , (RelativeLayout) bindings[10]
                , (LinearLayout) bindings[19]
                , (TextView) bindings[3]
                , (LinearLayout) bindings[24]
                , (TextView) bindings[13]
                , (LinearLayout) bindings[14]
                , (TextView) bindings[16]
                , (TextView) bindings[15]
                , (TextView) bindings[11]
                , (TextView) bindings[25]
                , (LinearLayout) bindings[17]
                , (TextView) bindings[18]
                , (Button) bindings[5]
                , (RelativeLayout) bindings[7]
                , (RelativeLayout) bindings[21]
                , (ImageView) bindings[23]
                , (TextView) bindings[22]
                , (EditText) bindings[9]
                , (TextView) bindings[8]
                , (TextView) bindings[4]
                , (Button) bindings[6]
                , (TextView) bindings[26]
                , (TextView) bindings[2]
                , (RelativeLayout) bindings[1]
                , (TextView) bindings[20]
        );
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Tags the root with this binding so the binding can be found from that view later.
        setRootTag(root);
        // Marks everything dirty and schedules a rebind, which here only clears the flag because
        // executeBindings sets no view values.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // The flag is read under the same lock that invalidateAll and executeBindings use to write
        // it.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0x0L;
        }
    }

    static {
        // No included layouts, so mapBindings only resolves the ids below.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers must be unique and stay within the 27 slots passed to mapBindings. Adding a
        // view means raising that count and adding a matching cast in the constructor.
        sViewsWithIds.put(com.syrivel.courier.prod.R.id.toolbar, 1);
        sViewsWithIds.put(com.syrivel.courier.prod.R.id.subTitle, 2);
        sViewsWithIds.put(com.syrivel.courier.prod.R.id.consignment, 3);
        sViewsWithIds.put(com.syrivel.courier.prod.R.id.reference, 4);
        sViewsWithIds.put(com.syrivel.courier.prod.R.id.numOfScanned, 5);
        sViewsWithIds.put(com.syrivel.courier.prod.R.id.scanAgainButton, 6);
        sViewsWithIds.put(com.syrivel.courier.prod.R.id.partialReasonButton, 7);
        sViewsWithIds.put(com.syrivel.courier.prod.R.id.reasonText, 8);
        sViewsWithIds.put(com.syrivel.courier.prod.R.id.reasonEdit, 9);
        sViewsWithIds.put(com.syrivel.courier.prod.R.id.addingView, 10);
        sViewsWithIds.put(com.syrivel.courier.prod.R.id.label, 11);
        sViewsWithIds.put(com.syrivel.courier.prod.R.id.addedNumberText, 12);
        sViewsWithIds.put(com.syrivel.courier.prod.R.id.discardText, 13);
        sViewsWithIds.put(com.syrivel.courier.prod.R.id.instruction, 14);
        sViewsWithIds.put(com.syrivel.courier.prod.R.id.instructionTitle, 15);
        sViewsWithIds.put(com.syrivel.courier.prod.R.id.instructionText, 16);
        sViewsWithIds.put(com.syrivel.courier.prod.R.id.note, 17);
        sViewsWithIds.put(com.syrivel.courier.prod.R.id.noteText, 18);
        sViewsWithIds.put(com.syrivel.courier.prod.R.id.bottomGroup, 19);
        sViewsWithIds.put(com.syrivel.courier.prod.R.id.warningText, 20);
        sViewsWithIds.put(com.syrivel.courier.prod.R.id.pickupButton, 21);
        sViewsWithIds.put(com.syrivel.courier.prod.R.id.pickupButtonText, 22);
        sViewsWithIds.put(com.syrivel.courier.prod.R.id.pickupButtonMark, 23);
        sViewsWithIds.put(com.syrivel.courier.prod.R.id.deliveryButton, 24);
        sViewsWithIds.put(com.syrivel.courier.prod.R.id.noOneButton, 25);
        sViewsWithIds.put(com.syrivel.courier.prod.R.id.signatureButton, 26);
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
