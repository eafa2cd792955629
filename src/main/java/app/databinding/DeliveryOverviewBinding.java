/*
 * Binds the delivery overview layout. The layout combines views found by ID, two included layouts
 * and a toolbar wrapped from a plain view. The static tables drive ViewDataBinding.mapBindings,
 * and the private constructor hands each slot to DeliveryOverviewBaseBinding. It then registers
 * the included bindings as contained. invalidateAll, hasPendingBindings and executeBindings each
 * act on this binding's own flag and then on both included bindings, so a single call covers the
 * nested layouts.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class DeliveryOverviewBinding extends DeliveryOverviewBaseBinding {
  /**
   * Sized 27 to match the bindings array, so every include slot index falls inside it.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(27);
    // Records that the root view (slot 0) holds two included layouts. layout_warningview goes into
    // slot 3 and layout_exclusive_container into slot 4, and mapBindings stores their bindings
    // rather than plain views in those slots. That is why slots 3 and 4 are cast to binding types
    // below.
    sIncludes.setIncludes(0, new String[] {"layout_warningview","layout_exclusive_container"}, new int[]{3,4}, new int[] { com.syrivel.courier.prod.R.layout.layout_warningview,
                        com.syrivel.courier.prod.R.layout.layout_exclusive_container});
    // Covers slots 2 and 5 to 26. Slot 0 is the root, slots 3 and 4 come from the includes, and
    // slot 1 is in neither table.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.syrivel.courier.prod.R.id.toolBar, 2);
    sViewsWithIds.put(com.syrivel.courier.prod.R.id.mapArea, 5);
    sViewsWithIds.put(com.syrivel.courier.prod.R.id.info_area, 6);
    sViewsWithIds.put(com.syrivel.courier.prod.R.id.suggested_container, 7);
    sViewsWithIds.put(com.syrivel.courier.prod.R.id.refresh_layout, 8);
    sViewsWithIds.put(com.syrivel.courier.prod.R.id.header_view, 9);
    sViewsWithIds.put(com.syrivel.courier.prod.R.id.header_title, 10);
    sViewsWithIds.put(com.syrivel.courier.prod.R.id.header_progress_indicator, 11);
    sViewsWithIds.put(com.syrivel.courier.prod.R.id.suggested_recycle_view, 12);
    sViewsWithIds.put(com.syrivel.courier.prod.R.id.noDeliveriesLayout, 13);
    sViewsWithIds.put(com.syrivel.courier.prod.R.id.noDeliveriesIcon, 14);
    sViewsWithIds.put(com.syrivel.courier.prod.R.id.noDeliveriesLabel, 15);
    sViewsWithIds.put(com.syrivel.courier.prod.R.id.noDeliveriesLabel2, 16);
    sViewsWithIds.put(com.syrivel.courier.prod.R.id.noDeliveriesLabel3, 17);
    sViewsWithIds.put(com.syrivel.courier.prod.R.id.waitDeliveriesLayout, 18);
    sViewsWithIds.put(com.syrivel.courier.prod.R.id.simpleProgressBar, 19);
    sViewsWithIds.put(com.syrivel.courier.prod.R.id.runScanView, 20);
    sViewsWithIds.put(com.syrivel.courier.prod.R.id.runScanId, 21);
    sViewsWithIds.put(com.syrivel.courier.prod.R.id.runScanDesc, 22);
    sViewsWithIds.put(com.syrivel.courier.prod.R.id.runScanCloseButton, 23);
    sViewsWithIds.put(com.syrivel.courier.prod.R.id.blockView, 24);
    sViewsWithIds.put(com.syrivel.courier.prod.R.id.route_optimising_overlay, 25);
    sViewsWithIds.put(com.syrivel.courier.prod.R.id.progress_bar_overlay, 26);
  }

  /**
   * Slot 0, kept only so its plain tag can be cleared in the constructor.
   */
  private final android.widget.RelativeLayout rootLayout;
  // dirty flag
  private long dirtyFlags = -1;
  public DeliveryOverviewBinding(DataBindingComponent bindingComponent, View root) {
      // 27 slots hold indices 0 to 26; any new ID entry or include above 26 would need this size
      // and the IncludedLayouts size raised together.
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
  }
  private DeliveryOverviewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Passes 2 observable field slots. The toolBar slot holds the plain view found by ID. It is
    // wrapped with TimeBarBinding.bind only when present, and the field becomes null otherwise.
    // Slot 1 becomes contentLayout.
    super(bindingComponent, root, 2
        , (android.view.View) bindings[24]
        , (LayoutExclusiveContainerBinding) bindings[4]
        , (android.widget.ProgressBar) bindings[11]
        , (android.widget.TextView) bindings[10]
        , (android.widget.LinearLayout) bindings[9]
        , (android.widget.RelativeLayout) bindings[6]
        , (android.widget.RelativeLayout) bindings[5]
        , (android.widget.ImageView) bindings[14]
        , (android.widget.TextView) bindings[15]
        , (android.widget.TextView) bindings[16]
        , (android.widget.TextView) bindings[17]
        , (android.widget.RelativeLayout) bindings[13]
        , (android.widget.ProgressBar) bindings[26]
        , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[8]
        , (android.widget.FrameLayout) bindings[25]
        , (android.widget.ImageView) bindings[23]
        , (android.widget.TextView) bindings[22]
        , (android.widget.TextView) bindings[21]
        , (android.widget.RelativeLayout) bindings[20]
        , (android.widget.ProgressBar) bindings[19]
        , (android.widget.RelativeLayout) bindings[7]
        , (androidx.recyclerview.widget.RecyclerView) bindings[12]
        , (android.widget.RelativeLayout) bindings[1]
        , (bindings[2] != null) ? TimeBarBinding.bind((android.view.View) bindings[2]) : null
        , (android.widget.LinearLayout) bindings[18]
        , (TrainingItemBase) bindings[3]
        );
    // Linking the included binding makes it part of this binding, so its rebinds follow the
    // parent's.
    setContainedBinding(this.exclusiveContainer);
    this.rootLayout = (android.widget.RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    // contentLayout comes from slot 1, which has no ID entry, so its layout tag is cleared here
    // like the root's.
    this.contentLayout.setTag(null);
    setContainedBinding(this.warningView);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Any nonzero value marks work as pending; executeBindings resets it to 0.
        dirtyFlags = 0x4L;
    }
    // Both included bindings are invalidated too, so one call refreshes the whole nested layout.
    // The toolBar binding is not touched here.
    warningView.invalidateAll();
    exclusiveContainer.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    // Checks in order: own flag, then warningView, then exclusiveContainer. The first pending one
    // returns true, so the result is false only when all three are clean.
    if (warningView.hasPendingBindings()) {
        return true;
    }
    if (exclusiveContainer.hasPendingBindings()) {
        return true;
    }
    return false;
  }
  @Override
  protected void executeBindings() {
    synchronized(this) {
      dirtyFlags = 0x0L;
    }
    // After clearing its own flag, runs any pending bindings of each included layout within the
    // same pass, warningView first.
    ViewDataBinding.executeBindingsOn(warningView);
    ViewDataBinding.executeBindingsOn(exclusiveContainer);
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
