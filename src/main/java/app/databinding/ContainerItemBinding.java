/*
 * Concrete data binding for the container item. A static table gives each view id a slot,
 * mapBindings fills a six-slot array from the inflated root, and the constructor casts each slot
 * into the base class fields. The layout has no variables or observables, so binding only moves
 * dirtyFlags from pending to clear.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ContainerItemBinding extends ContainerItemBase {
  private static final ViewDataBinding.IncludedLayouts includes = null;
  /**
   * Slot 0 is reserved for the root, so the ids take slots 1 to 5 and the size passed to
   * mapBindings is 6; a new view needs a new slot and a larger size.
   */
  private static final SparseIntArray viewIds = new SparseIntArray();
  private long dirtyFlags = -1;

  private final RelativeLayout root;

  static {
    viewIds.put(com.syrivel.courier.prod.R.id.container, 1);
    viewIds.put(com.syrivel.courier.prod.R.id.title, 2);
    viewIds.put(com.syrivel.courier.prod.R.id.image, 3);
    viewIds.put(com.syrivel.courier.prod.R.id.check_button, 4);
    viewIds.put(com.syrivel.courier.prod.R.id.button, 5);
  }

  public ContainerItemBinding(DataBindingComponent bindingComponent, View v) {
    this(bindingComponent, v, ViewDataBinding.mapBindings(bindingComponent, v, 6, includes, viewIds));
  }

  private ContainerItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (Button) bindings[5], (ImageButton) bindings[4], (RelativeLayout) bindings[1], (ImageView) bindings[3], (TextView) bindings[2]);
    // The root in slot 0 is kept here because the base class exposes only container, which is slot
    // 1.
    this.root = (RelativeLayout) bindings[0];
    this.root.setTag(null);
    // setRootTag records this binding on the root view, and invalidateAll marks it pending so the
    // next rebind runs executeBindings.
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
