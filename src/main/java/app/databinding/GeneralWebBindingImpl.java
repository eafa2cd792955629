/*
 * Concrete binding for the web layout, which declares no variables, so binding work reduces to
 * tracking a dirty flag. The constructor maps views by id into a five-slot array and hands them to
 * the superclass. It then tags the root with this binding and schedules a first rebind;
 * executeBindings only clears the flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.syrivel.courier.prod.R;

public class GeneralWebBindingImpl extends GeneralWebBinding {
  private static final ViewDataBinding.IncludedLayouts includedLayouts;

  private static final SparseIntArray sViewsWithIds;

  static {
    includedLayouts = null;
    // Each id maps to its slot in the array built by mapBindings; slot 0 is kept for the root
    // view, which becomes rootLayout.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toolbar, 1);
    sViewsWithIds.put(R.id.deliveryTitle, 2);
    sViewsWithIds.put(R.id.backButton, 3);
    sViewsWithIds.put(R.id.webView, 4);
  }

  private long dirtyFlags;

  public GeneralWebBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includedLayouts, sViewsWithIds));
  }

  private GeneralWebBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the superclass parameter order, not slot order: slot 3 (backButton) comes
    // first and slot 0 (the root) third.
    super(bindingComponent, root, 0, (RelativeLayout) bindings[3], (TextView) bindings[2], (RelativeLayout) bindings[0], (RelativeLayout) bindings[1], (WebView) bindings[4]);
    this.dirtyFlags = -1L;
    this.rootLayout.setTag(null);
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
      // Any nonzero value makes hasPendingBindings return true until executeBindings resets it to
      // 0.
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
