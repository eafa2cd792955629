/*
 * Binds one notification setting row with four views and no expressions. The public constructor
 * maps the tree into five slots. The private one casts slots 1 to 4 into SwitchRowBinding's
 * arguments, clears the root tag, registers the binding on the root and marks it dirty. One long
 * flag under the instance lock holds all state: invalidateAll sets it to 1 and requests a rebind,
 * and executeBindings resets it to 0.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.syrivel.courier.prod.R;

/**
 * Binding for one notification setting row: title, subtitle, on/off switch and divider.
 * Slot 0 is the RelativeLayout root of item_notification_setting; the other views are found by id. The
 * layout has no variables, so a binding pass only clears the dirty flag.
 */
public class SwitchItemBindingImpl extends SwitchRowBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.titleText, 1);
    sViewsWithIds.put(R.id.dividerView, 2);
    sViewsWithIds.put(R.id.toggleSwitch, 3);
    sViewsWithIds.put(R.id.subtitleText, 4);
  }

  private final android.widget.RelativeLayout mboundView0;

  private long mDirtyFlags = -1L;

  public SwitchItemBindingImpl(DataBindingComponent bindingComponent, View root) {
    // There are 5 slots: the root plus the four ids above, whose indexes the casts below read.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private SwitchItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 2, dividerView, is cast to plain View, so any view type can sit there in the layout.
    super(bindingComponent, root, 0, (android.widget.TextView) bindings[1], (android.view.View) bindings[2], (android.widget.Switch) bindings[3], (android.widget.TextView) bindings[4]);
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      // Clearing the flag is the whole binding pass, since no view gets a value from an
      // expression.
      mDirtyFlags = 0L;
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
