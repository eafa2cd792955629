/*
 * Data binding for a job-details screen whose views are stored in the fields of
 * ActivityNotificationRunBinding. The static table maps 32 view ids to slots 1 to 32. mapBindings
 * fills a 33-slot array from the inflated root, with slot 0 as the root RelativeLayout. The
 * private constructor casts each slot in the parent constructor's parameter order. No variables
 * exist, so afterwards the binding only tracks whether a rebind is pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.syrivel.courier.prod.R;

public class JobDetailsBinding extends ActivityNotificationRunBinding {
  private static final ViewDataBinding.IncludedLayouts includes = null;
  private static final SparseIntArray viewIds = new SparseIntArray();
  private long dirtyFlags = -1;

  private final RelativeLayout rootLayout;

  static {
    // The slot numbers here, the size 33 passed to mapBindings and the indexes in the super call
    // below form one contract. Adding a view means a new slot 33, a size of 34 and an extra cast
    // in the matching parameter position.
    viewIds.put(R.id.tabBar, 1);
    viewIds.put(R.id.titleLabel, 2);
    viewIds.put(R.id.descBar, 3);
    viewIds.put(R.id.item_description_title, 4);
    viewIds.put(R.id.main_container, 5);
    viewIds.put(R.id.location_button, 6);
    viewIds.put(R.id.surgeBar, 7);
    viewIds.put(R.id.surgeLabel, 8);
    viewIds.put(R.id.title_area, 9);
    viewIds.put(R.id.timeText, 10);
    viewIds.put(R.id.timeTitleText, 11);
    viewIds.put(R.id.distanceText, 12);
    viewIds.put(R.id.distanceTitleText, 13);
    viewIds.put(R.id.durationText, 14);
    viewIds.put(R.id.durationTitleText, 15);
    viewIds.put(R.id.priceText, 16);
    viewIds.put(R.id.priceTitleText, 17);
    viewIds.put(R.id.hourlyRateButton, 18);
    viewIds.put(R.id.stopView, 19);
    viewIds.put(R.id.itemTextView, 20);
    viewIds.put(R.id.collapseIcon, 21);
    viewIds.put(R.id.expandIcon, 22);
    viewIds.put(R.id.highVisIcon, 23);
    viewIds.put(R.id.ageIcon, 24);
    viewIds.put(R.id.heavyIcon, 25);
    viewIds.put(R.id.trolleyIcon, 26);
    viewIds.put(R.id.alcoholIcon, 27);
    viewIds.put(R.id.hourlyRateIcon, 28);
    viewIds.put(R.id.expandedTextView, 29);
    viewIds.put(R.id.expanding_area, 30);
    viewIds.put(R.id.runsLinear, 31);
    viewIds.put(R.id.recycler_view, 32);
  }

  public JobDetailsBinding(DataBindingComponent bindingComponent, View v) {
    this(bindingComponent, v, ViewDataBinding.mapBindings(bindingComponent, v, 33, includes, viewIds));
  }

  private JobDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the parent constructor's order, not slot order: the first is slot 24
    // (ageIcon) and the last is slot 26 (trolleyIcon). Each cast type must match the view in its
    // slot; for example, slot 32 is the RecyclerView for recycler_view.
    super(bindingComponent, root, 0, (ImageView) bindings[24], (ImageView) bindings[27], (ImageView) bindings[21], (RelativeLayout) bindings[3], (TextView) bindings[12], (TextView) bindings[13], (TextView) bindings[14], (TextView) bindings[15], (ImageView) bindings[22], (TextView) bindings[29], (LinearLayout) bindings[30], (ImageView) bindings[25], (ImageView) bindings[23], (RelativeLayout) bindings[18], (ImageView) bindings[28], (TextView) bindings[4], (TextView) bindings[20], (ImageButton) bindings[6], (RelativeLayout) bindings[5], (TextView) bindings[16], (TextView) bindings[17], (RecyclerView) bindings[32], (LinearLayout) bindings[31], (RelativeLayout) bindings[19], (RelativeLayout) bindings[7], (TextView) bindings[8], (RelativeLayout) bindings[1], (TextView) bindings[10], (TextView) bindings[11], (LinearLayout) bindings[9], (TextView) bindings[2], (ImageView) bindings[26]);
    // The root is held here because no parent parameter takes slot 0; its tag is cleared and this
    // binding is recorded on it before the first invalidate.
    this.rootLayout = (RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      this.dirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return this.dirtyFlags != 0;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      this.dirtyFlags = 1;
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
