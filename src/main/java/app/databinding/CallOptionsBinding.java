/*
 * Connects the call options layout to CallOptionsBaseBinding. mapBindings fills an eight-slot
 * array: slot 0 holds the root, and slots 1 to 7 hold views found by the ids in sViewsWithIds. The
 * constructor then casts each slot into the base class fields. The layout has no variables or
 * observable fields, so rebinding only clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.syrivel.courier.prod.R;

public class CallOptionsBinding extends CallOptionsBaseBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  // views
  @NonNull
  private final RelativeLayout mboundView0;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Each id maps to a slot index in the array mapBindings returns. For example,
    // R.id.receiverCall maps to 4, so bindings[4] becomes receiverCallButton.
    sViewsWithIds.put(R.id.overlay_view, 1);
    sViewsWithIds.put(R.id.circleImage, 2);
    sViewsWithIds.put(R.id.scan, 3);
    sViewsWithIds.put(R.id.receiverCall, 4);
    sViewsWithIds.put(R.id.senderCall, 5);
    sViewsWithIds.put(R.id.supportCall, 6);
    sViewsWithIds.put(R.id.supportChat, 7);
  }

  /**
   * Non-zero means a rebind is pending. The constructor's invalidateAll replaces this initial
   * all-ones value with 0x1.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;

  public CallOptionsBinding(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private CallOptionsBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Argument order follows the base constructor, not slot order: circleImage comes from slot 2
    // and overlayView from slot 1.
    super(bindingComponent, root, 0
        , (ImageView) bindings[2]
        , (RelativeLayout) bindings[1]
        , (LinearLayout) bindings[4]
        , (LinearLayout) bindings[3]
        , (LinearLayout) bindings[5]
        , (LinearLayout) bindings[6]
        , (LinearLayout) bindings[7]
    );
    this.mboundView0 = (RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    // setRootTag stores this binding on the root so it can be retrieved from that view.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0x0L;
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
