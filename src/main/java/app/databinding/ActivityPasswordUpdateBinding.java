package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.syrivel.courier.prod.R;

/**
 * Data binding for the password update layout; three label and input pairs sit in three
 * RelativeLayouts.
 */
@SuppressWarnings("unchecked")
public abstract class ActivityPasswordUpdateBinding extends ViewDataBinding {

    @NonNull
    public final RelativeLayout firstLayout;
    @NonNull
    public final TextView firstLabel;
    @NonNull
    public final EditText firstInput;
    @NonNull
    public final TextView secondLabel;
    @NonNull
    public final EditText secondInput;
    @NonNull
    public final TextView thirdLabel;
    @NonNull
    public final EditText thirdInput;
    @NonNull
    public final RelativeLayout secondLayout;
    @NonNull
    public final TextView firstText;
    @NonNull
    public final RelativeLayout thirdLayout;
    @NonNull
    public final TextView secondText;

    /** The current password field (current_password); the same view as firstInput. */
    public final EditText emailInput;

    /** The new password field (new_password); the same view as secondInput. */
    public final EditText passwordInput;

    /** The repeated new password (repeat_password); the same view as thirdInput. */
    public final EditText confirmInput;

    /** The new-password rule (newPasswordText); the same view as thirdLabel. */
    public final TextView passwordRuleText;

    /** The passwords-must-match note (confirmPasswordText); the same view as firstLabel. */
    public final TextView passwordMatchText;

    /** The error message (emailErrorMsg); the same view as secondLabel. */
    public final TextView errorText;

    /** The error mark beside the message, found by id under the root. */
    public final View errorIcon;

    protected ActivityPasswordUpdateBinding(Object _bindingComponent, View _root, int _localFieldCount, RelativeLayout firstLayout, TextView firstLabel, EditText firstInput, TextView secondLabel, EditText secondInput, TextView thirdLabel, EditText thirdInput, RelativeLayout secondLayout, TextView firstText, RelativeLayout thirdLayout, TextView secondText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstLayout = firstLayout;
        this.firstLabel = firstLabel;
        this.firstInput = firstInput;
        this.secondLabel = secondLabel;
        this.secondInput = secondInput;
        this.thirdLabel = thirdLabel;
        this.thirdInput = thirdInput;
        this.secondLayout = secondLayout;
        this.firstText = firstText;
        this.thirdLayout = thirdLayout;
        this.secondText = secondText;
        this.emailInput = firstInput;
        this.passwordInput = secondInput;
        this.confirmInput = thirdInput;
        this.passwordRuleText = thirdLabel;
        this.passwordMatchText = firstLabel;
        this.errorText = secondLabel;
        this.errorIcon = _root.findViewById(R.id.errorIcon);
    }
    @NonNull
    public static ActivityPasswordUpdateBinding inflate(@NonNull LayoutInflater inflater) {
        // The return value is not used; the component passed on is always null.
        DataBindingUtil.getDefaultComponent();

        return inflate(inflater, null);
    }

    /**
     * component may be null; the layout is always inflated without a parent and is never attached.
     */
    @NonNull
    public static ActivityPasswordUpdateBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {

        ViewGroup root = null;
        // The concrete binding class is chosen by the library from the layout id, so the returned
        // object is a subclass of this type.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_password_update, root, false, component);
    }
}
