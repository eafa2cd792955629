/*
 * Abstract data-binding base with no view fields; its constructor only forwards to
 * ViewDataBinding.
 */
package app.databinding;

import android.view.View;

public abstract class PlainBindingBase extends androidx.databinding.ViewDataBinding {
  protected PlainBindingBase(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }
}
