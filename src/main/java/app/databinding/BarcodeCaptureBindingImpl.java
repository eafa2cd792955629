/*
 * Builds the scanning screen's binding from an inflated root. mapBindings walks the view tree into
 * an array indexed by the slot table, and the private constructor casts each slot to the field it
 * fills. Construction then tags the root and requests one binding pass, which only resets the
 * dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.barcode.camera.CameraSourcePreview;
import com.syrivel.courier.prod.R;

/**
 * Maps barcode_capture: slot 0 is the RelativeLayout root, slots 1 to 17 the views by id. The
 * layout has no variables, so a binding pass only clears the dirty flag.
 */
public class BarcodeCaptureBindingImpl extends BarcodeCaptureBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps each view id to its slot in the bindings array.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.preview, 1);
    sViewsWithIds.put(R.id.closeButton, 2);
    sViewsWithIds.put(R.id.titleLabel, 3);
    sViewsWithIds.put(R.id.subTitle, 4);
    sViewsWithIds.put(R.id.focusText, 5);
    sViewsWithIds.put(R.id.successBar, 6);
    sViewsWithIds.put(R.id.successDelivery1, 7);
    sViewsWithIds.put(R.id.successDelivery2, 8);
    sViewsWithIds.put(R.id.successRoute, 9);
    sViewsWithIds.put(R.id.scannedRoute, 10);
    sViewsWithIds.put(R.id.failBar, 11);
    sViewsWithIds.put(R.id.failDelivery1, 12);
    sViewsWithIds.put(R.id.failDelivery2, 13);
    sViewsWithIds.put(R.id.wrongText, 14);
    sViewsWithIds.put(R.id.scanButton, 15);
    sViewsWithIds.put(R.id.submitButton, 16);
    sViewsWithIds.put(R.id.submitBlockButton, 17);
  }

  private final RelativeLayout mboundView0;

  /**
   * Starts with all bits set, so the binding counts as pending until invalidateAll narrows it to
   * bit 1.
   */
  private long mDirtyFlags = -1L;

  public BarcodeCaptureBindingImpl(DataBindingComponent bindingComponent, View root) {
    // 18 slots: the root in slot 0 plus the 17 ids above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
  }

  private BarcodeCaptureBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slots reach the parameters by name, not by number: slot 2 (closeButton) is the first view
    // argument and slot 1 (preview) the sixth; a mismatched cast throws ClassCastException.
    super(bindingComponent, root, 0, (ImageView) bindings[2], (RelativeLayout) bindings[11],
        (TextView) bindings[12], (RelativeLayout) bindings[13], (TextView) bindings[5],
        (CameraSourcePreview) bindings[1], (TextView) bindings[15], (TextView) bindings[10],
        (TextView) bindings[4], (View) bindings[17], (Button) bindings[16],
        (RelativeLayout) bindings[6], (TextView) bindings[7], (RelativeLayout) bindings[8],
        (TextView) bindings[9], (TextView) bindings[3], (TextView) bindings[14]);
    this.mboundView0 = (RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Links the root to this binding so the runtime can find the binding from the view.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Sets the one flag in use, then asks for a rebind that ends in executeBindings.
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
    // Accepts no variables, so every id is reported as unknown.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
