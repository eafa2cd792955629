/*
 * Concrete data binding for an overlay action item layout, built on ToolbarBinding, with no
 * variables or expressions. mapBindings collects seven slots, the root at 0 and six IDs at 1 to 6.
 * All seven, root included, go to the superclass constructor in its own order. Dirty flags only
 * record whether a rebind is pending.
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

public class ItemOverlayActionBinding extends ToolbarBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes =
      null;

  @Nullable
  private static final SparseIntArray sViewsWithIds =
      new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.overlay_view, 1);
    sViewsWithIds.put(R.id.closeButton, 2);
    sViewsWithIds.put(R.id.item_title, 3);
    sViewsWithIds.put(R.id.emailButton, 4);
    sViewsWithIds.put(R.id.check_button, 5);
    sViewsWithIds.put(R.id.doneButton, 6);
  }

  // dirty flags
  private long mDirtyFlags = -1L;

  public ItemOverlayActionBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private ItemOverlayActionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The root (slot 0) is the last argument and slot 5 (check_button) the first; each cast must
    // match the view's real type, or ClassCastException is thrown.
    super(bindingComponent, root, 0
            , (ImageButton) bindings[5]
            , (ImageView) bindings[2]
            , (TextView) bindings[6]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            , (RelativeLayout) bindings[1]
            , (RelativeLayout) bindings[0]
            );
    // Clears the tag on footerLayout, a superclass field, before setRootTag records this binding
    // on the root.
    this.footerLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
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
      // Marks one dirty bit; executeBindings, scheduled by requestRebind, resets it to zero
      // without touching any view.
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
