/*
 * Concrete data binding for the edit-profile layout, which declares no variables or expressions.
 * The public constructor has mapBindings walk the inflated tree into a 26-slot array, with slot 0
 * for the root and slots 1 to 25 taken from sViewsWithIds. The private constructor casts each slot
 * and passes it to the AccountDetailBinding constructor. The dirty flags only record whether a
 * rebind is pending, since executeBindings has nothing to apply.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.syrivel.courier.prod.R;
import de.hdodenhof.circleimageview.CircleImageView;

public class EditProfileBinding extends AccountDetailBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes =
      null;

  /**
   * Maps each view ID to its slot in the bindings array; each ID needs its own slot, and slots
   * must stay below the size 26 given to mapBindings.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds =
      new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.tabBar, 1);
    sViewsWithIds.put(R.id.backButton, 2);
    sViewsWithIds.put(R.id.titleLabel, 3);
    sViewsWithIds.put(R.id.saveButton, 4);
    sViewsWithIds.put(R.id.userImage, 5);
    sViewsWithIds.put(R.id.photo_write, 6);
    sViewsWithIds.put(R.id.confirmedInfo, 7);
    sViewsWithIds.put(R.id.name_text, 8);
    sViewsWithIds.put(R.id.id_text, 9);
    sViewsWithIds.put(R.id.firstLinear, 10);
    sViewsWithIds.put(R.id.lastLabel, 11);
    sViewsWithIds.put(R.id.first_name_text, 12);
    sViewsWithIds.put(R.id.firstNameBlocker, 13);
    sViewsWithIds.put(R.id.lastLinear, 14);
    sViewsWithIds.put(R.id.firstLabel, 15);
    sViewsWithIds.put(R.id.last_name_text, 16);
    sViewsWithIds.put(R.id.lastNameBlocker, 17);
    sViewsWithIds.put(R.id.email_text, 18);
    sViewsWithIds.put(R.id.country_code, 19);
    sViewsWithIds.put(R.id.phone_text, 20);
    sViewsWithIds.put(R.id.verifyButton, 21);
    sViewsWithIds.put(R.id.address_text, 22);
    sViewsWithIds.put(R.id.home_button, 23);
    sViewsWithIds.put(R.id.emergencyText, 24);
    sViewsWithIds.put(R.id.addressNotificationView, 25);
  }

  // dirty flags
  private long mDirtyFlags = -1L;

  public EditProfileBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
  }
  private EditProfileBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The superclass takes views in its own parameter order, not slot order: slot 1 (tabBar) is
    // its 23rd view argument and slot 0 (the root) its 21st. Each cast must match the view type in
    // the layout, or ClassCastException is thrown.
    super(bindingComponent, root, 0
            , (LinearLayout) bindings[25]
            , (TextView) bindings[22]
            , (RelativeLayout) bindings[2]
            , (LinearLayout) bindings[7]
            , (TextView) bindings[19]
            , (EditText) bindings[18]
            , (TextView) bindings[24]
            , (TextView) bindings[15]
            , (RelativeLayout) bindings[10]
            , (View) bindings[13]
            , (EditText) bindings[12]
            , (Button) bindings[23]
            , (TextView) bindings[9]
            , (TextView) bindings[11]
            , (RelativeLayout) bindings[14]
            , (View) bindings[17]
            , (EditText) bindings[16]
            , (TextView) bindings[8]
            , (EditText) bindings[20]
            , (ImageView) bindings[6]
            , (RelativeLayout) bindings[0]
            , (TextView) bindings[4]
            , (RelativeLayout) bindings[1]
            , (TextView) bindings[3]
            , (CircleImageView) bindings[5]
            , (Button) bindings[21]
            );
    this.photoLayout.setTag(null);
    // Records this binding on the root view, after the tag of photoLayout, a superclass field, has
    // been cleared.
    setRootTag(root);
    // Marks the binding dirty and schedules a rebind, so hasPendingBindings stays true until
    // executeBindings runs once.
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Only clears the pending state; the layout has no expressions to evaluate, so nothing is
      // written to the views.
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
