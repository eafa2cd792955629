/*
 * Concrete sign-up form binding. The id table places eight views in slots 1 to 8 of the array that
 * mapBindings fills, and slot 0, the root LinearLayout, is kept privately. The constructor casts
 * the slots into the base fields. With no variables declared, binding comes down to a dirty flag
 * that invalidateAll sets and executeBindings clears.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.syrivel.courier.prod.R;

public class SignupFormBindingImpl extends SignupFormBinding
{
  private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIds = new SparseIntArray();
    private long dirtyFlags = -1L;
    private final LinearLayout rootLayout;

    static
  {
    viewIds.put(R.id.subTitle, 1);
    viewIds.put(R.id.typeBox, 2);
    viewIds.put(R.id.typeButton, 3);
    viewIds.put(R.id.regoBox, 4);
    viewIds.put(R.id.regoEdit, 5);
    viewIds.put(R.id.regoExpiryButton, 6);
    viewIds.put(R.id.insuranceExpiryButton, 7);
    viewIds.put(R.id.signupMessage, 8);
  }

    public SignupFormBindingImpl(DataBindingComponent bindingComponent, View root)
  {
    // Nine slots cover the root at 0 plus ids 1 to 8.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, includes, viewIds));
  }

    @Override
    protected void executeBindings()
  {
    synchronized (this)
    {
      this.dirtyFlags = 0L;
    }
  }

    @Override
    public boolean hasPendingBindings()
  {
    synchronized (this)
    {
      if (this.dirtyFlags != 0L) {
	        return true;
      }
      return false;
    }
  }

    @Override
    public void invalidateAll()
  {
    synchronized (this)
    {
      this.dirtyFlags = 1L;
    }
    requestRebind();
  }

    private SignupFormBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The casts follow the table, not the base field order. insuranceExpiryButton is first in the
    // argument list but comes from slot 7, and regoEdit from slot 5 also becomes
    // licencePlateEditText in the base constructor.
    super(bindingComponent, root, 0, (Button)bindings[7], (RelativeLayout)bindings[4], (EditText)bindings[5], (Button)bindings[6], (TextView)bindings[8], (TextView)bindings[1], (RelativeLayout)bindings[2], (Button)bindings[3]);

    this.rootLayout = ((LinearLayout)bindings[0]);
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Leaves the flag at 1 and schedules a rebind, so hasPendingBindings stays true until that
    // rebind runs executeBindings.
    invalidateAll();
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
