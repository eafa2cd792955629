/*
 * Concrete binding for the sign-up form, which declares no variables or observed fields. Its
 * static block gives each of forty-one view ids a slot from 1 to 41. The constructor has
 * mapBindings fill a forty-two-slot array, with the root RelativeLayout in slot 0, and passes the
 * slots to the superclass in its parameter order. It then tags the root with this binding and
 * requests a rebind. executeBindings only clears the dirty flag, so hasPendingBindings is false
 * once it has run.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.syrivel.courier.prod.R;

public class SignupFormBindingImpl2 extends SignupFormBinding2 {
  private static final ViewDataBinding.IncludedLayouts includedLayouts;

  private static final SparseIntArray sViewsWithIds;

  private final RelativeLayout rootLayout;

  static {
    includedLayouts = null;
    // The slot numbers fixed here must agree with the casts in the constructor; for example,
    // address_view is 17, signup_etAddress 18, signup_btAddress 19 and address_error_image 20.
    sViewsWithIds = new SparseIntArray();
    // The scrollView id is written with the full name of the app's R; the layout must use
    // that same id.
    sViewsWithIds.put(com.syrivel.courier.prod.R.id.scrollView, 1);
    sViewsWithIds.put(R.id.driver_picture, 2);
    sViewsWithIds.put(R.id.signup_tvWelcome, 3);
    sViewsWithIds.put(R.id.first_name_view, 4);
    sViewsWithIds.put(R.id.signup_etFirstName, 5);
    sViewsWithIds.put(R.id.first_name_error_image, 6);
    sViewsWithIds.put(R.id.last_name_view, 7);
    sViewsWithIds.put(R.id.signup_etLastName, 8);
    sViewsWithIds.put(R.id.last_name_error_image, 9);
    sViewsWithIds.put(R.id.email_view, 10);
    sViewsWithIds.put(R.id.signup_etEmail, 11);
    sViewsWithIds.put(R.id.email_error_image, 12);
    sViewsWithIds.put(R.id.phone_view, 13);
    sViewsWithIds.put(R.id.country_code, 14);
    sViewsWithIds.put(R.id.signup_etMobile, 15);
    sViewsWithIds.put(R.id.mobile_error_image, 16);
    sViewsWithIds.put(R.id.address_view, 17);
    sViewsWithIds.put(R.id.signup_etAddress, 18);
    sViewsWithIds.put(R.id.signup_btAddress, 19);
    sViewsWithIds.put(R.id.address_error_image, 20);
    sViewsWithIds.put(R.id.vehicle_view, 21);
    sViewsWithIds.put(R.id.signup_etVehicle, 22);
    sViewsWithIds.put(R.id.signup_btVehicle, 23);
    sViewsWithIds.put(R.id.vehicle_error_image, 24);
    sViewsWithIds.put(R.id.work_days_view, 25);
    sViewsWithIds.put(R.id.et_workdays, 26);
    sViewsWithIds.put(R.id.bt_workdays, 27);
    sViewsWithIds.put(R.id.work_days_error_message, 28);
    sViewsWithIds.put(R.id.work_hours_view, 29);
    sViewsWithIds.put(R.id.et_workhours, 30);
    sViewsWithIds.put(R.id.bt_workhours, 31);
    sViewsWithIds.put(R.id.work_hours_error_image, 32);
    sViewsWithIds.put(R.id.password_view, 33);
    sViewsWithIds.put(R.id.signup_etPassword, 34);
    sViewsWithIds.put(R.id.password_error_image, 35);
    sViewsWithIds.put(R.id.passwordErrorMsg, 36);
    sViewsWithIds.put(R.id.check_button, 37);
    sViewsWithIds.put(R.id.bottom_view, 38);
    sViewsWithIds.put(R.id.register_button, 39);
    sViewsWithIds.put(R.id.login_first_text, 40);
    sViewsWithIds.put(R.id.login_second_text, 41);
  }

  private long dirtyFlags;

  public SignupFormBindingImpl2(DataBindingComponent bindingComponent, View root) {
    // 42 is one more than the highest slot, 41, because slot 0 holds the root; adding an id means
    // raising this count too.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 42, includedLayouts, sViewsWithIds));
  }

  private SignupFormBindingImpl2(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments follow the superclass parameter order, so slot numbers jump: addressErrorImage is
    // slot 20 (address_error_image), then slot 17 (address_view), then slot 38 (bottom_view). A
    // wrong slot number throws ClassCastException when the view's type differs, or silently binds
    // the wrong view of the same type.
    super(bindingComponent, root, 0, (ImageView) bindings[20], (RelativeLayout) bindings[17], (RelativeLayout) bindings[38], (Button) bindings[27], (Button) bindings[31], (ImageButton) bindings[37], (TextView) bindings[14], (ImageView) bindings[2], (ImageView) bindings[12], (RelativeLayout) bindings[10], (EditText) bindings[26], (EditText) bindings[30], (ImageView) bindings[6], (RelativeLayout) bindings[4], (ImageView) bindings[9], (RelativeLayout) bindings[7], (TextView) bindings[40], (TextView) bindings[41], (ImageView) bindings[16], (ImageView) bindings[35], (LinearLayout) bindings[36], (RelativeLayout) bindings[33], (RelativeLayout) bindings[13], (Button) bindings[39], (ScrollView) bindings[1], (Button) bindings[19], (Button) bindings[23], (EditText) bindings[18], (EditText) bindings[11], (EditText) bindings[5], (EditText) bindings[8], (EditText) bindings[15], (EditText) bindings[34], (EditText) bindings[22], (TextView) bindings[3], (ImageView) bindings[24], (RelativeLayout) bindings[21], (ImageView) bindings[28], (RelativeLayout) bindings[25], (ImageView) bindings[32], (RelativeLayout) bindings[29]);
    // invalidateAll overwrites this with 1 before the constructor returns.
    this.dirtyFlags = -1L;
    this.rootLayout = (RelativeLayout) bindings[0];
    RelativeLayout relativeLayout = this.rootLayout;
    // Clears the tag that mapBindings read from the root; setRootTag then links this binding to
    // the root view.
    relativeLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (this.dirtyFlags != 0L)
        return true;
      return false;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      this.dirtyFlags = 1L;
    } 
    // Schedules executeBindings. The flag is set first inside the lock, so a concurrent
    // hasPendingBindings already sees the pending state.
    requestRebind();
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      this.dirtyFlags = 0L;
      return;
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
