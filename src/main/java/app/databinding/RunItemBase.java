/*
 * Abstract data-binding base for the list_run_item layout that exposes its title view. The static
 * inflate methods create the layout through ViewDataBinding.inflateInternal and cast the result to
 * this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.syrivel.courier.prod.R;

public abstract class RunItemBase extends ViewDataBinding {
  public final TextView title;

  protected RunItemBase(Object bindingComponent, View root, int localFieldCount, TextView title) {
    super(bindingComponent, root, localFieldCount);
    this.title = title;
  }

  public static RunItemBase inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    // Passes null as the binding component and forwards root and attachToRoot unchanged.
    return inflate(inflater, root, attachToRoot, null);
  }

  public static RunItemBase inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object bindingComponent) {
    return (RunItemBase) ViewDataBinding.inflateInternal(inflater, R.layout.list_run_item, root, attachToRoot, bindingComponent);
  }
}
