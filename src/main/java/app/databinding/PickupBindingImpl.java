/*
 * Binds the bulk review screen's ten views, with no expressions. The public constructor maps the
 * inflated tree into eleven slots through sViewsWithIds. The private one casts slots 1 to 10 into
 * RecyclerScreenBinding's constructor arguments, clears the root tag and registers the binding on
 * the root. Dirty state is one long, read and written under the instance lock: invalidateAll sets
 * it to 1 and requests a rebind, executeBindings resets it to 0, and hasPendingBindings reports
 * any non-zero value.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.syrivel.courier.prod.R;

/**
 * Binding for the bulk pickup review screen: header, list of scanned items, empty state and the
 * action button.
 * Slot 0 is the RelativeLayout root of barcode_bulk_review_fragment; the other views are found by id. The
 * layout has no variables, so a binding pass only clears the dirty flag.
 */
public class PickupBindingImpl extends RecyclerScreenBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.actionButton, 1);
    sViewsWithIds.put(R.id.headerLayout, 2);
    sViewsWithIds.put(R.id.footerLayout, 3);
    sViewsWithIds.put(R.id.emptyStateLayout, 4);
    sViewsWithIds.put(R.id.titleText, 5);
    sViewsWithIds.put(R.id.listContainer, 6);
    sViewsWithIds.put(R.id.iconImage, 7);
    sViewsWithIds.put(R.id.subtitleText, 8);
    sViewsWithIds.put(R.id.recycle_view, 9);
    sViewsWithIds.put(R.id.statusText, 10);
  }

  private final android.widget.RelativeLayout mboundView0;

  private long mDirtyFlags = -1L;

  public PickupBindingImpl(DataBindingComponent bindingComponent, View root) {
    // There are 11 slots: the root at 0 and the ten ids at 1 to 10. This count and the map must
    // change together.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }

  private PickupBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Each cast must match the view type at its slot; for example, slot 9 is recycle_view, cast to
    // RecyclerView. A wrong index fails with a ClassCastException during construction.
    super(bindingComponent, root, 0, (android.widget.Button) bindings[1], (android.widget.LinearLayout) bindings[2], (android.widget.LinearLayout) bindings[3], (android.widget.RelativeLayout) bindings[4], (android.widget.TextView) bindings[5], (android.widget.RelativeLayout) bindings[6], (android.widget.ImageView) bindings[7], (android.widget.TextView) bindings[8], (androidx.recyclerview.widget.RecyclerView) bindings[9], (android.widget.TextView) bindings[10]);
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Runs only after every field is set; it replaces the starting -1 with 1 and requests the
    // first rebind.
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
