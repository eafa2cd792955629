/*
 * Abstract data-binding holder for a sign-up form inside a ScrollView. Each entry (first and last
 * name, email, mobile, address, vehicle, work days, work hours, password) has a RelativeLayout
 * container, an EditText and an error indicator. Address, vehicle, work days and work hours also
 * carry a Button, mobile has a country-code text and password an extra error LinearLayout. A check
 * button, register button, welcome and login texts and a driver picture complete it. A subclass
 * locates all forty-one views and passes them to the single constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class SignupFormBinding2 extends ViewDataBinding {
  @NonNull
  public final ImageView addressErrorImage;

  @NonNull
  public final RelativeLayout addressView;

  @NonNull
  public final RelativeLayout bottomView;

  @NonNull
  public final Button btWorkdays;

  @NonNull
  public final Button btWorkhours;

  @NonNull
  public final ImageButton checkButton;

  @NonNull
  public final TextView countryCode;

  @NonNull
  public final ImageView driverPicture;

  @NonNull
  public final ImageView emailErrorImage;

  @NonNull
  public final RelativeLayout emailView;

  @NonNull
  public final EditText etWorkdays;

  @NonNull
  public final EditText etWorkhours;

  @NonNull
  public final ImageView firstNameErrorImage;

  @NonNull
  public final RelativeLayout firstNameView;

  @NonNull
  public final ImageView lastNameErrorImage;

  @NonNull
  public final RelativeLayout lastNameView;

  @NonNull
  public final TextView loginFirstText;

  @NonNull
  public final TextView loginSecondText;

  @NonNull
  public final ImageView mobileErrorImage;

  @NonNull
  public final ImageView passwordErrorImage;

  /**
   * A LinearLayout, unlike the other error indicators, which are ImageViews.
   */
  @NonNull
  public final LinearLayout passwordErrorMsg;

  @NonNull
  public final RelativeLayout passwordView;

  @NonNull
  public final RelativeLayout phoneView;

  @NonNull
  public final Button registerButton;

  /**
   * The root passed as _root is not among these fields; SignupFormBindingImpl2 keeps it as its own
   * rootLayout.
   */
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final Button btAddress;

  @NonNull
  public final Button btVehicle;

  @NonNull
  public final EditText etAddress;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final EditText etFirstName;

  @NonNull
  public final EditText etLastName;

  @NonNull
  public final EditText etMobile;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final EditText etVehicle;

  @NonNull
  public final TextView tvWelcome;

  @NonNull
  public final ImageView vehicleErrorImage;

  @NonNull
  public final RelativeLayout vehicleView;

  @NonNull
  public final ImageView workDaysErrorMessage;

  @NonNull
  public final RelativeLayout workDaysView;

  @NonNull
  public final ImageView workHoursErrorImage;

  @NonNull
  public final RelativeLayout workHoursView;

  /** The same view as phoneView. */
  public final RelativeLayout mobileView;

  /**
   * The parameters include ten ImageViews, ten RelativeLayouts, nine EditTexts and five Buttons. A
   * subclass that swaps two arguments of one type still compiles but binds the wrong view, so this
   * order is the contract.
   */
  protected SignupFormBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView addressErrorImage, RelativeLayout addressView, RelativeLayout bottomView,
      Button btWorkdays, Button btWorkhours, ImageButton checkButton, TextView countryCode,
      ImageView driverPicture, ImageView emailErrorImage, RelativeLayout emailView,
      EditText etWorkdays, EditText etWorkhours, ImageView firstNameErrorImage,
      RelativeLayout firstNameView, ImageView lastNameErrorImage, RelativeLayout lastNameView,
      TextView loginFirstText, TextView loginSecondText, ImageView mobileErrorImage,
      ImageView passwordErrorImage, LinearLayout passwordErrorMsg, RelativeLayout passwordView,
      RelativeLayout phoneView, Button registerButton, ScrollView scrollView, Button btAddress,
      Button btVehicle, EditText etAddress, EditText etEmail, EditText etFirstName,
      EditText etLastName, EditText etMobile, EditText etPassword, EditText etVehicle,
      TextView tvWelcome, ImageView vehicleErrorImage, RelativeLayout vehicleView,
      ImageView workDaysErrorMessage, RelativeLayout workDaysView, ImageView workHoursErrorImage,
      RelativeLayout workHoursView) {
    // The root and local field count go to ViewDataBinding first. Every field is final, so each
    // must be assigned exactly once below.
    super(_bindingComponent, _root, _localFieldCount);
    this.addressErrorImage = addressErrorImage;
    this.addressView = addressView;
    this.bottomView = bottomView;
    this.btWorkdays = btWorkdays;
    this.btWorkhours = btWorkhours;
    this.checkButton = checkButton;
    this.countryCode = countryCode;
    this.driverPicture = driverPicture;
    this.emailErrorImage = emailErrorImage;
    this.emailView = emailView;
    this.etWorkdays = etWorkdays;
    this.etWorkhours = etWorkhours;
    this.firstNameErrorImage = firstNameErrorImage;
    this.firstNameView = firstNameView;
    this.lastNameErrorImage = lastNameErrorImage;
    this.lastNameView = lastNameView;
    this.loginFirstText = loginFirstText;
    this.loginSecondText = loginSecondText;
    this.mobileErrorImage = mobileErrorImage;
    this.passwordErrorImage = passwordErrorImage;
    this.passwordErrorMsg = passwordErrorMsg;
    this.passwordView = passwordView;
    this.phoneView = phoneView;
    this.registerButton = registerButton;
    this.scrollView = scrollView;
    this.btAddress = btAddress;
    this.btVehicle = btVehicle;
    this.etAddress = etAddress;
    this.etEmail = etEmail;
    this.etFirstName = etFirstName;
    this.etLastName = etLastName;
    this.etMobile = etMobile;
    this.etPassword = etPassword;
    this.etVehicle = etVehicle;
    this.tvWelcome = tvWelcome;
    this.vehicleErrorImage = vehicleErrorImage;
    this.vehicleView = vehicleView;
    this.workDaysErrorMessage = workDaysErrorMessage;
    this.workDaysView = workDaysView;
    this.workHoursErrorImage = workHoursErrorImage;
    this.workHoursView = workHoursView;
    // Assigned from the same argument as phoneView, so a subclass cannot make the two differ;
    // changing either assignment alone would break that.
    this.mobileView = phoneView;
  }
}
