/*
 * Binds the emergency contact form layout. An ID table tells ViewDataBinding.mapBindings which
 * views go in which slot. The private constructor passes those views to EmergencyFormBaseBinding,
 * then clears the root's layout tag and links the root to this binding. The layout has no
 * variables, so the dirty flag only records whether a rebind is pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.syrivel.courier.prod.R;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class EmergencyFormBinding extends EmergencyFormBaseBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;
  static {
    // Slots 1 to 8 by ID, with slot 0 left for the root. Note that the contactName and
    // contactNumber IDs end up in the fields named contactNameInput and contactNumberInput.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tabBar, 1);
    sViewsWithIds.put(R.id.cancel_layout, 2);
    sViewsWithIds.put(R.id.titleLabel, 3);
    sViewsWithIds.put(R.id.saveButton, 4);
    sViewsWithIds.put(R.id.view_container, 5);
    sViewsWithIds.put(R.id.contactName, 6);
    sViewsWithIds.put(R.id.relationText, 7);
    sViewsWithIds.put(R.id.contactNumber, 8);
  }

  private final android.widget.RelativeLayout rootLayout;
  // dirty flag
  private long dirtyFlags = -1;
  public EmergencyFormBinding(DataBindingComponent bindingComponent, View root) {
      // 9 slots hold indices 0 to 8.
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private EmergencyFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The arguments follow the parent's parameter order. For example, slot 2 (cancel_layout) goes
    // first, slot 6 (contactName) becomes contactNameInput, and slot 8 (contactNumber) becomes
    // contactNumberInput.
    super(bindingComponent, root, 0
        , (android.widget.RelativeLayout) bindings[2]
        , (android.widget.EditText) bindings[6]
        , (android.widget.EditText) bindings[8]
        , (android.widget.TextView) bindings[7]
        , (android.widget.Button) bindings[4]
        , (android.widget.RelativeLayout) bindings[1]
        , (android.widget.TextView) bindings[3]
        , (android.widget.LinearLayout) bindings[5]
        );
    // Slot 0 is the root RelativeLayout, kept privately so its layout tag can be cleared.
    this.rootLayout = (android.widget.RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Replaces the initial -1 with 1 and schedules the first rebind.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // True while the flag is nonzero, including the initial -1 set before the constructor body
    // runs.
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }
  @Override
  protected void executeBindings() {
    synchronized(this) {
      dirtyFlags = 0x0L;
    }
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
