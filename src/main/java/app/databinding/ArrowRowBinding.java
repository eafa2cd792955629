/*
 * Binds the arrow-row layout by reusing the fields of NotifnPrefItemBinding. The static ID table
 * tells ViewDataBinding.mapBindings which views to collect. The public constructor passes the
 * collected array to the private one, which hands the views to the parent. The layout has no
 * variables or expressions, so the dirty flag is the only state: invalidateAll sets it,
 * hasPendingBindings reads it, and executeBindings clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.syrivel.courier.prod.R;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ArrowRowBinding extends NotifnPrefItemBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps each view ID to its slot in the bindings array. Slot 0 is not listed because the root
   * view fills it. The highest slot here is 5, which is why the array size passed to mapBindings
   * is 6.
   */
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.title, 1);
    sViewsWithIds.put(com.syrivel.courier.prod.R.id.subTitle, 2);
    sViewsWithIds.put(com.syrivel.courier.prod.R.id.barrier, 3);
    sViewsWithIds.put(com.syrivel.courier.prod.R.id.divider, 4);
    sViewsWithIds.put(com.syrivel.courier.prod.R.id.arrow, 5);
  }

  // dirty flag
  private long dirtyFlags = -1;
  /**
   * Scans the inflated view tree once and forwards the filled array, so the view lookup happens
   * only at construction.
   */
  public ArrowRowBinding(DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private ArrowRowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The arguments follow the parent constructor's parameter order, not slot order. For example,
    // slot 5 (arrow) is passed first and slot 0 (the root ConstraintLayout) fourth, so reordering
    // either side silently swaps views of the same type.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[5]
        , (androidx.constraintlayout.widget.Barrier) bindings[3]
        , (android.view.View) bindings[4]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[1]
        );
    // Removes the plain tag the layout placed on the root for mapBindings; setRootTag below then
    // links the root view back to this binding.
    this.layoutContainer.setTag(null);
    setRootTag(root);
    // The field initializer has already set dirtyFlags to -1 after super() returned; invalidateAll
    // replaces it with 1 and schedules the first rebind.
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
