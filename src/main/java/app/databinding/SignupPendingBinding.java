/*
 * Declares the view fields of a pending-signup layout and inflates it through the data binding
 * library. The concrete binding that the library creates for view_signup_pending fills the fields
 * through the protected constructor. Both inflate overloads end in inflateInternal with no parent
 * and attach set to false, so the returned root is detached.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.syrivel.courier.prod.R;

public abstract class SignupPendingBinding extends ViewDataBinding {
    public final Button cancelButton;
    public final Button changeEmailButton;
    public final FrameLayout container;
    public final TextView hintText;
    public final TextView message;
    public final Button resendButton;
    public final Button signOutButton;
    public final RelativeLayout statusArea;
    public final TextView statusText;
    public final TextView title;

    /**
     * Parameters follow layout order, starting with title, while the fields are listed
     * alphabetically. With four Buttons and four TextViews among them, a reordered argument still
     * compiles but lands on the wrong field.
     */
    protected SignupPendingBinding(Object bindingComponent, View root, int localFieldCount, TextView title, Button cancelButton, TextView message, FrameLayout container, Button resendButton, Button changeEmailButton, Button signOutButton, RelativeLayout statusArea, TextView statusText, TextView hintText) {
        super(bindingComponent, root, localFieldCount);
        this.cancelButton = cancelButton;
        this.changeEmailButton = changeEmailButton;
        this.container = container;
        this.hintText = hintText;
        this.message = message;
        this.resendButton = resendButton;
        this.signOutButton = signOutButton;
        this.statusArea = statusArea;
        this.statusText = statusText;
        this.title = title;
    }

    public static SignupPendingBinding inflate(LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }

    public static SignupPendingBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        // The cast throws ClassCastException if the library's binding for view_signup_pending is
        // not a subclass of this type.
        return (SignupPendingBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_signup_pending, null, false, bindingComponent);
    }
}
