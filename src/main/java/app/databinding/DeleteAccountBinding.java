/*
 * Declares the view fields of an account-deletion layout and the two factory methods that inflate
 * it through the data binding library. Both inflate overloads end in inflateInternal with a null
 * parent and attach set to false. The returned root is therefore detached and takes no layout
 * params from a container.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.syrivel.courier.prod.R;

public abstract class DeleteAccountBinding extends ViewDataBinding {
    public final RelativeLayout buttonArea;
    public final TextView confirmText;
    public final RelativeLayout container;
    public final RelativeLayout content;
    public final View divider;
    public final RelativeLayout footer;
    public final TextView message;
    public final TextView title;

    /**
     * Parameters come in layout order, not field order. Several share a type, so swapping two
     * RelativeLayouts or two TextViews still compiles but stores the wrong view.
     */
    protected DeleteAccountBinding(Object bindingComponent, View root, int localFieldCount, RelativeLayout container, TextView title, RelativeLayout content, RelativeLayout footer, View divider, TextView message, RelativeLayout buttonArea, TextView confirmText) {
        super(bindingComponent, root, localFieldCount);
        this.buttonArea = buttonArea;
        this.confirmText = confirmText;
        this.container = container;
        this.content = content;
        this.divider = divider;
        this.footer = footer;
        this.message = message;
        this.title = title;
    }

    public static DeleteAccountBinding inflate(LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }

    public static DeleteAccountBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        // The cast throws ClassCastException if the binding the library creates for
        // activity_delete_account is not a subclass of this type.
        return (DeleteAccountBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_delete_account, null, false, bindingComponent);
    }
}
