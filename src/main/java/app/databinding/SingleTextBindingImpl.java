/*
 * Binds a layout made of one TextView with no data variables, handing that root view to
 * NotifPrefFooterBinding as footerText. With no id map, mapBindings fills only slot 0. The binding
 * then follows the same pending-flag cycle: set at creation, set again by invalidateAll and
 * cleared by executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class SingleTextBindingImpl extends NotifPrefFooterBinding {
   private static final ViewDataBinding.IncludedLayouts includedLayouts;

   private static final SparseIntArray viewIdsMap;

   private long dirtyFlags = -1L;

   static {
      includedLayouts = null;
      // Null because no child view needs an id lookup; the root is found through its layout tag
      // alone.
      viewIdsMap = null;
   }

   public SingleTextBindingImpl(DataBindingComponent bindingComponent, View root) {
      // Size 1 covers only the root slot.
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, includedLayouts, viewIdsMap));
   }

   @Override
   protected void executeBindings() {
      synchronized(this) {
         dirtyFlags = 0;
      }
   }

   @Override
   public boolean hasPendingBindings() {
      synchronized(this) {
         if (dirtyFlags != 0) {
            return true;
         }
      }
      return false;
   }

   @Override
   public void invalidateAll() {
      synchronized(this) {
         dirtyFlags = 1;
      }
      requestRebind();
   }

   private SingleTextBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, 0
              , (TextView) bindings[0]
      );
      // footerText is the root itself, so this clears the root's layout tag.
      footerText.setTag(null);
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
