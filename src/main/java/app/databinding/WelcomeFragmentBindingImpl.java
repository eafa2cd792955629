/*
 * Concrete welcome screen binding. mapBindings fills six slots from the id table with the root at
 * slot 0, and the constructor passes every slot, including the root as rootLayout, to the base
 * class. Binding work is only a dirty flag that invalidateAll sets and executeBindings clears,
 * since the layout declares no variables.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.syrivel.courier.prod.R;

public class WelcomeFragmentBindingImpl extends WelcomeFragmentBinding
{
  private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIds = new SparseIntArray();
    private long dirtyFlags = -1L;

    static
  {
    viewIds.put(R.id.fragment, 1);
    viewIds.put(R.id.nzView, 2);
    viewIds.put(com.syrivel.courier.prod.R.id.scrollView, 3);
    viewIds.put(R.id.building, 4);
    // welcomeText is filled from slot 5, which this line assigns to R.id.login_tvWelcome, so the
    // field and id names differ.
    viewIds.put(R.id.login_tvWelcome, 5);
  }

    public WelcomeFragmentBindingImpl(DataBindingComponent bindingComponent, View root)
  {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includes, viewIds));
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

    private WelcomeFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 0 goes to rootLayout and slot 2 to nzView. The casts follow the table above, so
    // reordering either one breaks the mapping without a compile error.
    super(bindingComponent, root, 0, (ImageView)bindings[4], (RelativeLayout)bindings[0], (FrameLayout)bindings[1], (TextView)bindings[5], (RelativeLayout)bindings[2], (RelativeLayout)bindings[3]);

    // Uses the inherited rootLayout that the super call set from slot 0.
    this.rootLayout.setTag(null);
    setRootTag(root);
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
