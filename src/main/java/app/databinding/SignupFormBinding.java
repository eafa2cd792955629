/*
 * Exposes the sign-up form's views as public fields, which the Impl subclass fills. The
 * registration text field can be reached under two names, regoEdit and licencePlateEditText.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class SignupFormBinding extends ViewDataBinding
{
    public final Button insuranceExpiryButton;
    public final RelativeLayout regoBox;
    public final EditText regoEdit;
    public final Button regoExpiryButton;
    public final TextView signupMessage;
    public final TextView subTitle;
    public final RelativeLayout typeBox;
    public final Button typeButton;

    /** The same view as regoEdit. */
    public final EditText licencePlateEditText;

    protected SignupFormBinding(Object _bindingComponent, View _root, int _localFieldCount, Button insuranceExpiryButton, RelativeLayout regoBox, EditText regoEdit, Button regoExpiryButton, TextView signupMessage, TextView subTitle, RelativeLayout typeBox, Button typeButton)
  {
    super(_bindingComponent, _root, _localFieldCount);

    this.insuranceExpiryButton = insuranceExpiryButton;
    this.regoBox = regoBox;
    this.regoEdit = regoEdit;
    this.regoExpiryButton = regoExpiryButton;
    this.signupMessage = signupMessage;
    this.subTitle = subTitle;
    this.typeBox = typeBox;
    this.typeButton = typeButton;
        // Assigned after regoEdit from the same parameter, so both final fields refer to one
        // EditText. Text or listeners set through either name affect the same widget, and the
        // constructor has no separate parameter for it.
        this.licencePlateEditText = regoEdit;
  }
}
