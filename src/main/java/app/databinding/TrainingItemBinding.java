/*
 * Concrete binding for the training item. Ids map to slots 1 to 4, and mapBindings fills five
 * slots with slot 0 as the root LinearLayout. The constructor hands them to the base, which also
 * fills the warning aliases. There are no variables, so only a pending flag is tracked.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.syrivel.courier.prod.R;

public class TrainingItemBinding extends TrainingItemBase {
  private static final ViewDataBinding.IncludedLayouts includes = null;
  private static final SparseIntArray viewIds = new SparseIntArray();
  private long dirtyFlags = -1;

  static {
    viewIds.put(R.id.icon, 1);
    viewIds.put(R.id.title, 2);
    viewIds.put(com.syrivel.courier.prod.R.id.desc, 3);
    viewIds.put(com.syrivel.courier.prod.R.id.trainingButton, 4);
  }

  public TrainingItemBinding(DataBindingComponent bindingComponent, View v) {
    this(bindingComponent, v, ViewDataBinding.mapBindings(bindingComponent, v, 5, includes, viewIds));
  }

  private TrainingItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot order differs from parameter order: description is slot 3 (desc), icon slot 1, title
    // slot 2, the button slot 4 and root0 slot 0.
    super(bindingComponent, root, 0, (TextView) bindings[3], (ImageView) bindings[1], (TextView) bindings[2], (Button) bindings[4], (LinearLayout) bindings[0]);
    // this.root is the LinearLayout field set by the base constructor; the bare root on the next
    // line is the View parameter, which setRootTag tags with this binding.
    this.root.setTag(null);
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
