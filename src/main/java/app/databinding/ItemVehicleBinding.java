/*
 * Concrete data binding for the vehicle item layout, built on CardBinding, with no variables or
 * expressions. mapBindings collects nine slots, the root at 0 and eight IDs at 1 to 8. Slots 1 to
 * 8 go to the CardBinding constructor, and the root stays in this class's private field. The dirty
 * flags only say whether a rebind is pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.syrivel.courier.prod.R;

public class ItemVehicleBinding extends CardBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes =
      null;

  @Nullable
  private static final SparseIntArray sViewsWithIds =
      new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.vehicleImage, 1);
    // Written with the fully qualified R, which is the same class as the imported R, so it behaves
    // like the other entries.
    sViewsWithIds.put(com.syrivel.courier.prod.R.id.title, 2);
    sViewsWithIds.put(R.id.activeMark, 3);
    sViewsWithIds.put(R.id.conditionText, 4);
    sViewsWithIds.put(R.id.top_line, 5);
    sViewsWithIds.put(R.id.right_arrow, 6);
    sViewsWithIds.put(R.id.warning, 7);
    sViewsWithIds.put(R.id.delete, 8);
  }

  @NonNull
  private final RelativeLayout root;

  // dirty flags
  private long mDirtyFlags = -1L;

  public ItemVehicleBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private ItemVehicleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow CardBinding's parameter order: slot 3 (activeMark) comes first, and slot 1
    // (vehicleImage) is seventh.
    super(bindingComponent, root, 0
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (RelativeLayout) bindings[8]
            , (ImageButton) bindings[6]
            , (TextView) bindings[2]
            , (View) bindings[5]
            , (ImageView) bindings[1]
            , (TextView) bindings[7]
            );
    this.root = (RelativeLayout) bindings[0];
    this.root.setTag(null);
    setRootTag(root);
    // Starts dirty and requests a rebind, so hasPendingBindings reports true until executeBindings
    // first runs.
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    // There is nothing to apply to the views; clearing the flags is the whole rebind.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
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
