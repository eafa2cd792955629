/*
 * Builds the offer-card binding from an inflated or included root. mapBindings fills five slots,
 * and the constructor casts them to the card views and passes them to the base class. Construction
 * ends by tagging the root and requesting a pass that only clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.syrivel.courier.prod.R;

/**
 * Maps layout_exclusive_container: slot 0 is the FrameLayout root, slots 1 to 4 the card and its
 * children by id. The layout has no variables, so a binding pass only clears the dirty flag.
 */
public class LayoutExclusiveContainerBindingImpl extends LayoutExclusiveContainerBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.offerCard, 1);
    // The label's id is bannerTitle, so slot 2 becomes offerLabel and its aliases.
    sViewsWithIds.put(R.id.bannerTitle, 2);
    sViewsWithIds.put(R.id.offerCountdown, 3);
    sViewsWithIds.put(R.id.offerProgress, 4);
  }

  /**
   * The FrameLayout around the card; it is not exposed, so rootLayout and card refer to the inner
   * card.
   */
  private final FrameLayout mboundView0;

  private long mDirtyFlags = -1L;

  public LayoutExclusiveContainerBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private LayoutExclusiveContainerBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slots are passed in the order 1, 3, 2, 4 to match the base parameters: card, countdown,
    // label, progress.
    super(bindingComponent, root, 0, (RelativeLayout) bindings[1], (TextView) bindings[3],
        (TextView) bindings[2], (ProgressBar) bindings[4]);
    this.mboundView0 = (FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Marks the binding pending so that a rebind is scheduled.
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
