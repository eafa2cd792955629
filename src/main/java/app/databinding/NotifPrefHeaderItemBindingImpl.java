/*
 * Concrete header row binding. mapBindings fills a five-slot array using the id table, with slot 0
 * holding the root LinearLayout, and the private constructor hands slots 1 to 4 to the base class
 * fields. With no variables, binding comes down to a dirty flag that invalidateAll sets and
 * executeBindings clears.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.syrivel.courier.prod.R;

public class NotifPrefHeaderItemBindingImpl extends NotifPrefHeaderItemBinding
{
  private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIds = new SparseIntArray();
    private long dirtyFlags = -1L;
    private final LinearLayout rootLayout;

    static
  {
    // The indexes do not follow field order: title is slot 1 and description is slot 2. The
    // constructor's casts must follow this table, not the parameter order.
    viewIds.put(R.id.title, 1);
    viewIds.put(com.syrivel.courier.prod.R.id.description, 2);
    viewIds.put(R.id.image, 3);
    viewIds.put(com.syrivel.courier.prod.R.id.divider, 4);
  }

    public NotifPrefHeaderItemBindingImpl(DataBindingComponent bindingComponent, View root)
  {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, viewIds));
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

    private NotifPrefHeaderItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // For example, descriptionText receives bindings[2] because R.id.description was put at 2, and
    // titleText receives bindings[1].
    super(bindingComponent, root, 0, (TextView)bindings[2], (View)bindings[4], (ImageView)bindings[3], (TextView)bindings[1]);

    this.rootLayout = ((LinearLayout)bindings[0]);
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
