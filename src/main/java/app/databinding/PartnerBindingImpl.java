/*
 * Concrete partner-row binding with no variables. The constructor maps five ids plus the root into
 * a six-slot array and passes the five child views to the superclass. It keeps the root
 * RelativeLayout privately, tags the root and requests a first rebind. After that the dirty flag
 * only moves between 1 (pending) and 0 (after executeBindings).
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.syrivel.courier.prod.R;

public class PartnerBindingImpl extends PartnerBinding {
  private static final ViewDataBinding.IncludedLayouts includedLayouts;

  private static final SparseIntArray sViewsWithIds;

  private final RelativeLayout rootLayout;

  static {
    includedLayouts = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.overlay_view, 1);
    sViewsWithIds.put(R.id.circle_image, 2);
    // Same R class as the import, written out in full; slot 3 becomes titleText.
    sViewsWithIds.put(com.syrivel.courier.prod.R.id.title, 3);
    sViewsWithIds.put(R.id.partner, 4);
    sViewsWithIds.put(R.id.unassignButton, 5);
  }

  private long dirtyFlags;

  public PartnerBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includedLayouts, sViewsWithIds));
  }

  private PartnerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Superclass order differs from slot order: slot 2 (circle_image) goes first and slot 4
    // (partner) third.
    super(bindingComponent, root, 0, (ImageView) bindings[2], (RelativeLayout) bindings[1], (LinearLayout) bindings[4], (TextView) bindings[3], (TextView) bindings[5]);
    this.dirtyFlags = -1L;
    this.rootLayout = (RelativeLayout) bindings[0];
    RelativeLayout relativeLayout = this.rootLayout;
    // Clears the tag that mapBindings read from the root; setRootTag then links this binding to
    // the root view.
    relativeLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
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
