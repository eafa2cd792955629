/*
 * Holds typed references to the views of the activity_account_detail layout, so callers reach them
 * as fields instead of looking up IDs. A subclass resolves the views and passes them to the
 * protected constructor, which stores each one in a public final field. The static inflate methods
 * build the view tree from that layout and return the binding for it. The fields are set only
 * during construction, so a binding stays tied to the one view tree it was created with.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class AccountDetailBinding extends androidx.databinding.ViewDataBinding {
  public final LinearLayout profileContainer;

  public final TextView nameLabel;

  public final RelativeLayout headerLayout;

  public final LinearLayout detailsContainer;

  public final TextView emailLabel;

  public final EditText emailInput;

  public final TextView phoneLabel;

  public final TextView addressLabel;

  public final RelativeLayout addressLayout;

  public final View addressDivider;

  public final EditText addressInput;

  public final Button saveButton;

  public final TextView cityLabel;

  public final TextView postcodeLabel;

  public final RelativeLayout postcodeLayout;

  public final View postcodeDivider;

  public final EditText postcodeInput;

  public final TextView countryLabel;

  public final EditText countryInput;

  public final ImageView countryIcon;

  public final RelativeLayout photoLayout;

  public final TextView photoLabel;

  public final RelativeLayout statusLayout;

  public final TextView statusLabel;

  public final CircleImageView avatarImage;

  public final Button logoutButton;

  /**
   * Views are stored by parameter position, not by ID, so a subclass must pass them in exactly
   * this order. Adjacent parameters of the same type, such as phoneLabel and addressLabel or
   * cityLabel and postcodeLabel, would still compile if swapped but would attach the wrong
   * widgets.
   */
  protected AccountDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout profileContainer, TextView nameLabel, RelativeLayout headerLayout,
      LinearLayout detailsContainer, TextView emailLabel, EditText emailInput, TextView phoneLabel,
      TextView addressLabel, RelativeLayout addressLayout, View addressDivider,
      EditText addressInput, Button saveButton, TextView cityLabel, TextView postcodeLabel,
      RelativeLayout postcodeLayout, View postcodeDivider, EditText postcodeInput,
      TextView countryLabel, EditText countryInput, ImageView countryIcon,
      RelativeLayout photoLayout, TextView photoLabel, RelativeLayout statusLayout,
      TextView statusLabel, CircleImageView avatarImage, Button logoutButton) {
    // Hands the component, root view and local field count to the data binding base before any
    // view field is set.
    super(_bindingComponent, _root, _localFieldCount);
    this.profileContainer = profileContainer;
    this.nameLabel = nameLabel;
    this.headerLayout = headerLayout;
    this.detailsContainer = detailsContainer;
    this.emailLabel = emailLabel;
    this.emailInput = emailInput;
    this.phoneLabel = phoneLabel;
    this.addressLabel = addressLabel;
    this.addressLayout = addressLayout;
    this.addressDivider = addressDivider;
    this.addressInput = addressInput;
    this.saveButton = saveButton;
    this.cityLabel = cityLabel;
    this.postcodeLabel = postcodeLabel;
    this.postcodeLayout = postcodeLayout;
    this.postcodeDivider = postcodeDivider;
    this.postcodeInput = postcodeInput;
    this.countryLabel = countryLabel;
    this.countryInput = countryInput;
    this.countryIcon = countryIcon;
    this.photoLayout = photoLayout;
    this.photoLabel = photoLabel;
    this.statusLayout = statusLayout;
    this.statusLabel = statusLabel;
    this.avatarImage = avatarImage;
    this.logoutButton = logoutButton;
  }

  /**
   * For callers without a binding component: it delegates to the two-argument form with a null
   * component.
   */
  public static AccountDetailBinding inflate(LayoutInflater inflater) {
    androidx.databinding.DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  /**
   * Inflates the layout with no parent and without attaching it, so the caller must add the
   * returned root to a hierarchy itself. The cast relies on the data binding library returning a
   * subclass of this binding for that layout.
   */
  public static AccountDetailBinding inflate(LayoutInflater inflater, Object component) {
    return (AccountDetailBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater,
        com.syrivel.courier.prod.R.layout.activity_account_detail, null, false, component);
  }
}
