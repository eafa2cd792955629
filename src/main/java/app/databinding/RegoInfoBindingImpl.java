/*
 * Concrete binding for the info-section layout, which has no variables. The constructor maps four
 * ids and the root into a five-slot array and hands the four children to the superclass. It keeps
 * the root RelativeLayout in a private field, tags the root with this binding and schedules a
 * first rebind, which only clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.syrivel.courier.prod.R;

public class RegoInfoBindingImpl extends RegoInfoBinding {
  private static final ViewDataBinding.IncludedLayouts includedLayouts;

  private static final SparseIntArray sViewsWithIds;

  private final RelativeLayout rootLayout;

  static {
    includedLayouts = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.infoBox, 1);
    sViewsWithIds.put(R.id.alertBox, 2);
    sViewsWithIds.put(R.id.alertBoxText, 3);
    sViewsWithIds.put(R.id.regoLinear, 4);
  }

  private long dirtyFlags;

  public RegoInfoBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includedLayouts, sViewsWithIds));
  }

  private RegoInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Superclass order is alertBox, alertBoxText, infoBox, regoLinear, so the slots go 2, 3, 1, 4;
    // slot 0 is the root.
    super(bindingComponent, root, 0, (LinearLayout) bindings[2], (TextView) bindings[3], (LinearLayout) bindings[1], (LinearLayout) bindings[4]);
    // Set to -1 here, but invalidateAll overwrites it with 1 at the end of the constructor.
    this.dirtyFlags = -1L;
    this.rootLayout = (RelativeLayout) bindings[0];
    RelativeLayout relativeLayout = this.rootLayout;
    relativeLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    // True from construction until executeBindings first runs.
    synchronized (this) {
      if (this.dirtyFlags != 0L)
        return true;
      return false;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      this.dirtyFlags = 1L;
    } 
    requestRebind();
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      this.dirtyFlags = 0L;
      return;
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
