/*
 * Data binding for a header layout with a tab bar, a title label, save and back buttons, and a
 * frame, stored through the fields of ActivityAddVehicleBinding. mapBindings fills six slots from
 * the root, and the constructor passes them on. Since there are no variables, the binding then
 * only tracks whether a rebind is pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.syrivel.courier.prod.R;

public class HeaderBarBinding extends ActivityAddVehicleBinding {
  private static final ViewDataBinding.IncludedLayouts includes = null;
  private static final SparseIntArray viewIds = new SparseIntArray();
  private long dirtyFlags = -1;

  static {
    // Slots 1 to 5 follow this table and slot 0 is the root. The casts in the constructor must use
    // the same numbers; for example, the FrameLayout argument is slot 5, R.id.frame.
    viewIds.put(R.id.tabBar, 1);
    viewIds.put(R.id.titleLabel, 2);
    viewIds.put(R.id.saveButton, 3);
    viewIds.put(R.id.backButton, 4);
    viewIds.put(R.id.frame, 5);
  }

  public HeaderBarBinding(DataBindingComponent bindingComponent, View v) {
    this(bindingComponent, v, ViewDataBinding.mapBindings(bindingComponent, v, 6, includes, viewIds));
  }

  private HeaderBarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (RelativeLayout) bindings[4], (FrameLayout) bindings[5], (RelativeLayout) bindings[0], (TextView) bindings[3], (RelativeLayout) bindings[1], (TextView) bindings[2]);
    // headerLayout is a field of the parent class; its tag is cleared before this binding is
    // recorded on the root.
    this.headerLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      this.dirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return this.dirtyFlags != 0;
    }
  }

  @Override
  public void invalidateAll() {
    // Any invalidation sets a single pending bit, which executeBindings clears without writing to
    // any view.
    synchronized(this) {
      this.dirtyFlags = 1;
    }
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
