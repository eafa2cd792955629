/*
 * Binds the settings screen, whose root hosts one included panel; the layout has no variables or
 * observed fields. The public constructor maps the tree into 37 slots using the include table and
 * viewIds. The private one passes the slots to ProfileActionsBinding in that class's argument
 * order, registers the panel as a contained binding and tags the root. Every lifecycle call pairs
 * this binding's own long flag, guarded by its lock, with the same call on includedPanel.
 * Invalidating marks both, executing binds both, and the binding reports pending if either is
 * dirty.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.syrivel.courier.prod.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binding for the settings screen. It owns the included exclusive-container panel and keeps that
 * panel's dirty state in step with its own.
 */
public class SettingsBinding2 extends ProfileActionsBinding
{
  /**
   * Describes the one include: slot 0 (the root) hosts layout_exclusive_container, whose binding
   * lands at index 1 of the mapped array.
   */
  private static final ViewDataBinding.IncludedLayouts includes;
    /**
     * Maps each plain view id to its slot. Slots 0 and 1 are absent because the root and the
     * include are placed through includes.
     */
    private static final SparseIntArray viewIds;
    /**
     * Starts at -1 (all bits set) so the binding reports itself pending until the first
     * executeBindings clears it.
     */
    private long dirtyFlags = -1L;
    /**
     * The root from slot 0, held only so the constructor can clear its tag.
     */
    private final RelativeLayout rootLayout;

    /**
     * Each value is an index into the array that mapBindings returns. Indexes 2 to 36 follow 0
     * (root) and 1 (the include), giving 37 slots in all.
     */
    static
  {
    // 37 must equal the slot count passed to mapBindings below. Any new view id needs both numbers
    // raised together.
    includes = new ViewDataBinding.IncludedLayouts(37);
    // The three arrays line up by position: one include tag, its slot 1 and its layout id, all
    // hosted by slot 0. Adding another include means growing every array.
    includes.setIncludes(0, new String[] { "layout_exclusive_container" }, new int[] { 1 }, new int[] { R.layout.layout_exclusive_container });
    viewIds = new SparseIntArray();
    // These slots are what the private constructor's casts read; for example, userImage at 2
    // becomes the CircleImageView argument.
    viewIds.put(R.id.userImage, 2);
    viewIds.put(R.id.name_text, 3);
    viewIds.put(R.id.id_text, 4);
    viewIds.put(R.id.right_arrow, 5);
    viewIds.put(R.id.settingButton, 6);
    viewIds.put(R.id.history_text, 7);
    viewIds.put(R.id.history_button, 8);
    viewIds.put(R.id.vehicle_text, 9);
    viewIds.put(R.id.rego_icon, 10);
    viewIds.put(R.id.vehicle_button, 11);
    viewIds.put(R.id.preference_text, 12);
    viewIds.put(R.id.rsat_icon, 13);
    viewIds.put(R.id.preference_button, 14);
    viewIds.put(R.id.notification_text, 15);
    viewIds.put(R.id.notification_preference_button, 16);
    viewIds.put(R.id.account_text, 17);
    viewIds.put(R.id.account_button, 18);
    viewIds.put(R.id.everestView, 19);
    viewIds.put(R.id.reward_text, 20);
    viewIds.put(R.id.reward_button, 21);
    viewIds.put(R.id.payment_text, 22);
    viewIds.put(R.id.payment_button, 23);
    viewIds.put(R.id.password_text, 24);
    viewIds.put(R.id.password_button, 25);
    viewIds.put(R.id.chat_text, 26);
    viewIds.put(R.id.chat_button, 27);
    viewIds.put(R.id.tutorial_text, 28);
    viewIds.put(R.id.tutorial_button, 29);
    viewIds.put(R.id.faq_text, 30);
    viewIds.put(R.id.faq_button, 31);
    viewIds.put(R.id.bug_button, 32);
    viewIds.put(R.id.feature_button, 33);
    viewIds.put(R.id.logout_text, 34);
    viewIds.put(R.id.logout_button, 35);
    // version_text holds the highest slot, 36, so the array needs 37 entries.
    viewIds.put(R.id.version_text, 36);
  }

    /**
     * Public entry point. It maps the view tree into 37 slots, then hands the array to the private
     * constructor.
     */
    public SettingsBinding2(DataBindingComponent from, View view) {
    // Both includes and viewIds are static, so every instance maps the same ids to the same slots.
    this(from, view, ViewDataBinding.mapBindings(from, view, 37, includes, viewIds));
  }

    @Override
    protected void executeBindings() {
    // Only the flag write is locked. The included panel is bound outside the lock so this monitor
    // is not held while its bindings run.
    synchronized (this)
    {
      this.dirtyFlags = 0L;
    }
    // The included panel is bound every time, even though this binding has no expressions of its
    // own.
    ViewDataBinding.executeBindingsOn(this.includedPanel);
  }

    @Override
    public boolean hasPendingBindings() {
    // Checks its own flags under the lock first. It then asks the included panel, so a dirty child
    // also makes this binding pending.
    synchronized (this)
    {
      if (this.dirtyFlags != 0L) {
	        // For example, right after invalidateAll the flag is 2, so this returns true without
	        // asking the panel.
	        return true;
      }
    }
    // Reached only when this binding's own flag is 0, and the child is asked outside this
    // binding's lock.
    if (this.includedPanel.hasPendingBindings()) {
      return true;
    }
    return false;
  }

    @Override
    public void invalidateAll() {
    synchronized (this)
    {
      // Sets a single non-zero bit. Any non-zero value makes hasPendingBindings true until the
      // next executeBindings clears it.
      this.dirtyFlags = 2L;
    }
    // The child is invalidated before requestRebind so that the rebind also covers the included
    // panel.
    this.includedPanel.invalidateAll();
    // The rebind later runs executeBindings, which clears the flag and binds the panel.
    requestRebind();
  }

    /**
     * Argument order must match the ProfileActionsBinding constructor. Each cast index must match
     * the viewIds slot for that view: for example, 18 is account_button and 1 is the included
     * panel.
     */
    private SettingsBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // includedPanel, which the next line reads, is an inherited field, so it is in place only
    // after this super call.
    super(bindingComponent, root, 1, (Button)bindings[18], (TextView)bindings[17], (Button)bindings[32], (Button)bindings[27], (TextView)bindings[26], (RelativeLayout)bindings[19], (LayoutExclusiveContainerBinding)bindings[1], (Button)bindings[31], (TextView)bindings[30], (Button)bindings[33], (Button)bindings[8], (TextView)bindings[7], (TextView)bindings[4], (Button)bindings[35], (TextView)bindings[34], (TextView)bindings[3], (Button)bindings[16], (TextView)bindings[15], (Button)bindings[25], (TextView)bindings[24], (Button)bindings[23], (TextView)bindings[22], (Button)bindings[14], (TextView)bindings[12], (ImageView)bindings[10], (Button)bindings[21], (TextView)bindings[20], (ImageView)bindings[5], (ImageView)bindings[13], (Button)bindings[6], (Button)bindings[29], (TextView)bindings[28], (CircleImageView)bindings[2], (Button)bindings[11], (TextView)bindings[9], (TextView)bindings[36]);
    // Registers the included panel as a child binding so it follows this binding's lifecycle.
    setContainedBinding(this.includedPanel);

    // The cast requires the layout root to be a RelativeLayout; any other root type fails here
    // during construction.
    this.rootLayout = ((RelativeLayout)bindings[0]);
    // The root's tag is cleared, and setRootTag then ties this binding to the root view.
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Marks everything dirty at construction so the first frame triggers a bind.
    invalidateAll();
  }

    /**
     * Returning false tells the caller that no variable id is handled.
     */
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
