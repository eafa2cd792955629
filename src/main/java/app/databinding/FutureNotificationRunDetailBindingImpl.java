/*
 * Concrete binding for the run detail layout. The static table maps each view id to a slot in the
 * array that ViewDataBinding.mapBindings fills by walking the inflated tree, and the private
 * constructor casts those slots into the base class fields. The layout has no variables or
 * observable fields, so binding work comes down to a dirty flag. invalidateAll sets the flag and
 * requests a rebind, and executeBindings clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.syrivel.courier.prod.R;

public class FutureNotificationRunDetailBindingImpl extends FutureNotificationRunDetailBinding
{
  /**
   * Null because the layout includes no other binding layouts, so mapBindings has no included
   * layouts to resolve.
   */
  private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps a view id to a slot in the bindings array. Slot 0 holds the root RelativeLayout and is
     * not listed, so the listed slots run from 1 to 36.
     */
    private static final SparseIntArray viewIds = new SparseIntArray();
    /**
     * Starts at -1, with all bits set, so hasPendingBindings reports true even before the
     * constructor calls invalidateAll. Zero means nothing is pending.
     */
    private long dirtyFlags = -1L;
    private final RelativeLayout rootLayout;

    static
  {
    viewIds.put(R.id.tabBar, 1);
    viewIds.put(R.id.titleLabel, 2);
    viewIds.put(R.id.badgeText, 3);
    viewIds.put(R.id.line, 4);
    viewIds.put(R.id.descBar, 5);
    viewIds.put(R.id.item_description_title, 6);
    viewIds.put(R.id.main_container, 7);
    viewIds.put(R.id.location_button, 8);
    viewIds.put(R.id.surgeBar, 9);
    viewIds.put(R.id.surgeLabel, 10);
    viewIds.put(R.id.title_area, 11);
    viewIds.put(R.id.timeText, 12);
    viewIds.put(R.id.timeTitleText, 13);
    viewIds.put(R.id.distanceText, 14);
    viewIds.put(R.id.distanceTitleText, 15);
    viewIds.put(R.id.durationText, 16);
    viewIds.put(R.id.durationTitleText, 17);
    viewIds.put(R.id.priceText, 18);
    viewIds.put(R.id.priceTitleText, 19);
    viewIds.put(R.id.hourlyRateButton, 20);
    viewIds.put(R.id.stopView, 21);
    viewIds.put(R.id.itemTextView, 22);
    viewIds.put(R.id.collapseIcon, 23);
    viewIds.put(R.id.expandIcon, 24);
    viewIds.put(R.id.highVisIcon, 25);
    viewIds.put(R.id.ageIcon, 26);
    viewIds.put(R.id.heavyIcon, 27);
    viewIds.put(R.id.trolleyIcon, 28);
    viewIds.put(R.id.alcoholIcon, 29);
    viewIds.put(R.id.hourlyRateIcon, 30);
    viewIds.put(R.id.expandedTextView, 31);
    viewIds.put(R.id.expanding_area, 32);
    viewIds.put(R.id.runsLinear, 33);
    viewIds.put(R.id.recycler_view, 34);
    viewIds.put(R.id.toggle_layout, 35);
    viewIds.put(R.id.remainText, 36);
  }

    public FutureNotificationRunDetailBindingImpl(DataBindingComponent bindingComponent, View root)
  {
    // Asks for 37 slots, one more than the highest index of 36, so every listed id has room.
    // Adding a view needs a new index, a larger count here and a matching cast in the private
    // constructor.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 37, includes, viewIds));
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
      // Trace: after construction the flag is 1 and hasPendingBindings returns true. The scheduled
      // rebind then runs executeBindings, the flag becomes 0, and hasPendingBindings returns
      // false.
      this.dirtyFlags = 1L;
    }
    requestRebind();
  }

    private FutureNotificationRunDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Each cast follows the viewIds table; for example, bindings[26] becomes ageIcon because
    // R.id.ageIcon was put at 26. Zero local fields are passed because none are observed.
    super(bindingComponent, root, 0, (ImageView)bindings[26], (ImageView)bindings[29], (TextView)bindings[3], (ImageView)bindings[23], (RelativeLayout)bindings[5], (TextView)bindings[14], (TextView)bindings[15], (TextView)bindings[16], (TextView)bindings[17], (ImageView)bindings[24], (TextView)bindings[31], (LinearLayout)bindings[32], (ImageView)bindings[27], (ImageView)bindings[25], (RelativeLayout)bindings[20], (ImageView)bindings[30], (TextView)bindings[6], (TextView)bindings[22], (View)bindings[4], (ImageButton)bindings[8], (RelativeLayout)bindings[7], (TextView)bindings[18], (TextView)bindings[19], (RecyclerView)bindings[34], (TextView)bindings[36], (LinearLayout)bindings[33], (RelativeLayout)bindings[21], (RelativeLayout)bindings[9], (TextView)bindings[10], (RelativeLayout)bindings[1], (TextView)bindings[12], (TextView)bindings[13], (LinearLayout)bindings[11], (TextView)bindings[2], (LinearLayout)bindings[35], (ImageView)bindings[28]);

    this.rootLayout = ((RelativeLayout)bindings[0]);
    // Clears the root view's tag before setRootTag stores this binding on the root, which lets
    // DataBindingUtil find the binding from the view later.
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
