/*
 * Concrete binding for a layout with a LinearLayout root and one title TextView, extending
 * NotifPrefMsgBubbleItemBinding. The constructor maps the title id to slot 1 of a two-slot array
 * and passes that TextView to the superclass. It keeps the root privately, tags the root and
 * schedules a first rebind. With no variables, executeBindings only clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.syrivel.courier.prod.R;

public class TitleOnlyBindingImpl extends NotifPrefMsgBubbleItemBinding {
  private static final ViewDataBinding.IncludedLayouts includedLayouts;

  private static final SparseIntArray sViewsWithIds;

  private final LinearLayout rootLayout;

  static {
    includedLayouts = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.title, 1);
  }

  private long dirtyFlags;

  public TitleOnlyBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Two slots: slot 0 for the root LinearLayout, slot 1 for the title.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includedLayouts, sViewsWithIds));
  }

  private TitleOnlyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (TextView) bindings[1]);
    this.dirtyFlags = -1L;
    this.rootLayout = (LinearLayout) bindings[0];
    LinearLayout linearLayout = this.rootLayout;
    // Clears the tag that mapBindings read from the root; setRootTag then stores this binding
    // there.
    linearLayout.setTag(null);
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
      // After this, hasPendingBindings returns false until invalidateAll sets the flag again.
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
