/*
 * Concrete data binding for the bulk-scan cell layout, which has no variables or expressions.
 * mapBindings fills a 16-slot array from the inflated tree, with slot 0 for the root and slots 1
 * to 15 taken from sViewsWithIds. Fifteen slots go to the ViewBulkScanGroupCellBinding
 * constructor, and the root is kept in this class's own field. Dirty flags only track whether a
 * rebind is pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.syrivel.courier.prod.R;

public class ItemBulkScanCellBinding extends ViewBulkScanGroupCellBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes =
      null;

  @Nullable
  private static final SparseIntArray sViewsWithIds =
      new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.titleView, 1);
    sViewsWithIds.put(R.id.titleText, 2);
    sViewsWithIds.put(R.id.numberText, 3);
    sViewsWithIds.put(R.id.arrowImage, 4);
    sViewsWithIds.put(R.id.linear, 5);
    sViewsWithIds.put(R.id.excludeView, 6);
    sViewsWithIds.put(R.id.warningText, 7);
    sViewsWithIds.put(R.id.checkView, 8);
    sViewsWithIds.put(R.id.check_button, 9);
    sViewsWithIds.put(R.id.question_button, 10);
    sViewsWithIds.put(R.id.check_text, 11);
    sViewsWithIds.put(R.id.addingView, 12);
    sViewsWithIds.put(R.id.label, 13);
    sViewsWithIds.put(R.id.addedNumberText, 14);
    sViewsWithIds.put(R.id.discardText, 15);
  }

  @NonNull
  private final RelativeLayout root;

  // dirty flags
  private long mDirtyFlags = -1L;

  public ItemBulkScanCellBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // 16 is one root slot plus the fifteen mapped IDs; adding an ID to sViewsWithIds needs this
    // count raised to match.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
  }
  private ItemBulkScanCellBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the superclass parameter order, not slot order: slot 14 (addedNumberText)
    // comes first, and slot 1 (titleView) is fourteenth.
    super(bindingComponent, root, 0
            , (TextView) bindings[14]
            , (LinearLayout) bindings[12]
            , (ImageView) bindings[4]
            , (ImageButton) bindings[9]
            , (TextView) bindings[11]
            , (RelativeLayout) bindings[8]
            , (TextView) bindings[15]
            , (LinearLayout) bindings[6]
            , (TextView) bindings[13]
            , (LinearLayout) bindings[5]
            , (TextView) bindings[3]
            , (ImageButton) bindings[10]
            , (TextView) bindings[2]
            , (RelativeLayout) bindings[1]
            , (TextView) bindings[7]
            );
    this.root = (RelativeLayout) bindings[0];
    // Clears the root's view tag before setRootTag records this binding on the root.
    this.root.setTag(null);
    setRootTag(root);
    // Starts the binding dirty and requests a rebind, so hasPendingBindings is true until the
    // first executeBindings.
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
      // Sets a single dirty bit and asks the runtime to schedule executeBindings, which resets the
      // flags to zero.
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
