/*
 * Concrete overlay dialog binding. mapBindings fills six slots from the id table with the root at
 * slot 0, and the constructor passes all of them to the base class, including slot 0 as
 * rootLayout. Binding work is only a dirty flag, set by invalidateAll and cleared by
 * executeBindings, because the layout declares no variables.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.syrivel.courier.prod.R;

public class OverlayDialogBindingImpl extends OverlayDialogBinding
{
  private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIds = new SparseIntArray();
    private long dirtyFlags = -1L;

    static
  {
    viewIds.put(R.id.overlay_view, 1);
    viewIds.put(R.id.item_title, 2);
    viewIds.put(R.id.linear, 3);
    // The paragraph field is filled from slot 4, which this line assigns to R.id.parag1, so the
    // field name and the id differ.
    viewIds.put(R.id.parag1, 4);
    viewIds.put(R.id.okayButton, 5);
  }

    public OverlayDialogBindingImpl(DataBindingComponent bindingComponent, View root)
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

    private OverlayDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (TextView)bindings[2], (LinearLayout)bindings[3], (TextView)bindings[5], (RelativeLayout)bindings[1], (TextView)bindings[4], (RelativeLayout)bindings[0]);

    // rootLayout here is the inherited base field, already set from bindings[0] by the super call.
    // That is why this class declares no root field of its own.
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
