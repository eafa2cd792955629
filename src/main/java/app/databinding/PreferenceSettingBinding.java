/*
 * Binds the preference setting layout. An ID table gives each view a slot for
 * ViewDataBinding.mapBindings, and the private constructor passes those views to
 * PreferenceSettingBaseBinding in that class's parameter order. The layout has no variables, so
 * invalidateAll, hasPendingBindings and executeBindings only set, read and clear a single dirty
 * flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.syrivel.courier.prod.R;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class PreferenceSettingBinding extends PreferenceSettingBaseBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;
  static {
    // Slots 1 to 12 by ID, with slot 0 left for the root. Several IDs differ from their field
    // names: subtitle feeds subtitleText, desc feeds descriptionText, line feeds dividerLine,
    // rsatLinear feeds rsatLayout and rsatNote feeds rsatNoteText.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tabBar, 1);
    sViewsWithIds.put(R.id.titleLabel, 2);
    sViewsWithIds.put(R.id.done_button, 3);
    sViewsWithIds.put(R.id.subtitle, 4);
    sViewsWithIds.put(R.id.desc, 5);
    sViewsWithIds.put(R.id.line, 6);
    sViewsWithIds.put(R.id.linear, 7);
    sViewsWithIds.put(R.id.rsatLinear, 8);
    sViewsWithIds.put(R.id.rsatText, 9);
    sViewsWithIds.put(R.id.rsatSubTitle, 10);
    sViewsWithIds.put(R.id.rsatNote, 11);
    sViewsWithIds.put(R.id.rsatButton, 12);
  }

  private final android.widget.RelativeLayout rootLayout;
  // dirty flag
  private long dirtyFlags = -1;
  public PreferenceSettingBinding(DataBindingComponent bindingComponent, View root) {
      // 13 slots hold indices 0 to 12.
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }
  private PreferenceSettingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The order follows the parent's parameters, not the slots. For example, slot 5 (desc) is
    // first, slot 3 (done_button) is second, and slot 1 (tabBar) is next to last as tabBarLayout.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[5]
        , (android.widget.Button) bindings[3]
        , (android.view.View) bindings[6]
        , (android.widget.LinearLayout) bindings[7]
        , (android.widget.TextView) bindings[12]
        , (android.widget.LinearLayout) bindings[8]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[4]
        , (android.widget.RelativeLayout) bindings[1]
        , (android.widget.TextView) bindings[2]
        );
    // Slot 0, the root RelativeLayout, is kept only to clear its layout tag.
    this.rootLayout = (android.widget.RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Replaces the initial -1 with 1 and schedules the first rebind.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // True for any nonzero flag, including the initial -1.
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }
  @Override
  protected void executeBindings() {
    synchronized(this) {
      dirtyFlags = 0x0L;
    }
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
