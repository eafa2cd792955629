/*
 * Binds the relation selector layout. An ID table gives each view a slot for
 * ViewDataBinding.mapBindings, and the private constructor hands them to
 * RelationSelectorBaseBinding. The layout has no variables, so a rebind only clears the dirty flag
 * that invalidateAll sets.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.syrivel.courier.prod.R;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class RelationSelectorBinding extends RelationSelectorBaseBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;
  static {
    // Slots 1 to 9 by ID, with slot 0 left for the root. The partner, family and friend IDs become
    // the option layouts, and each *_checked ID becomes that option's check image.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.overlay_view, 1);
    sViewsWithIds.put(R.id.circle_image, 2);
    sViewsWithIds.put(com.syrivel.courier.prod.R.id.title, 3);
    sViewsWithIds.put(R.id.partner, 4);
    sViewsWithIds.put(R.id.partner_checked, 5);
    sViewsWithIds.put(R.id.family, 6);
    sViewsWithIds.put(R.id.family_checked, 7);
    sViewsWithIds.put(R.id.friend, 8);
    sViewsWithIds.put(R.id.friend_checked, 9);
  }

  private final android.widget.RelativeLayout rootLayout;
  // dirty flag
  private long dirtyFlags = -1;
  public RelationSelectorBinding(DataBindingComponent bindingComponent, View root) {
      // 10 slots hold indices 0 to 9.
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private RelationSelectorBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Follows the parent's parameter order. For example, slot 2 (circle_image) goes first, slots 6
    // and 7 (family) come next, slot 1 (overlay_view) becomes overlayLayout, and slot 3 (title)
    // comes last as titleText.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[2]
        , (android.widget.RelativeLayout) bindings[6]
        , (android.widget.ImageView) bindings[7]
        , (android.widget.RelativeLayout) bindings[8]
        , (android.widget.ImageView) bindings[9]
        , (android.widget.RelativeLayout) bindings[1]
        , (android.widget.RelativeLayout) bindings[4]
        , (android.widget.ImageView) bindings[5]
        , (android.widget.TextView) bindings[3]
        );
    // Slot 0, the root RelativeLayout, is kept only so its layout tag can be cleared.
    this.rootLayout = (android.widget.RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Replaces the initial -1 with 1 and schedules the first rebind.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Reports pending work for any nonzero flag, including -1 before the first invalidateAll.
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }
  @Override
  protected void executeBindings() {
    synchronized(this) {
      dirtyFlags = 0x0L;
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
