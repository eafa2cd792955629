/*
 * Fills OverlayItemBinding from an inflated overlay item layout that has no data variables.
 * mapBindings puts the root in slot 0 and the five mapped ids in slots 1 to 5. The private
 * constructor casts these slots into the superclass, and dirtyFlags alone tracks whether the empty
 * binding pass has run.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.syrivel.courier.prod.R;

public class OverlayItemBindingImpl extends OverlayItemBinding {
   private static final ViewDataBinding.IncludedLayouts includedLayouts;

   private static final SparseIntArray viewIdsMap;

   /**
    * All bits are set at creation, so the binding counts as pending until the first pass.
    */
   private long dirtyFlags = -1L;

   static {
      includedLayouts = null;
      // These slot numbers decide which indexes the private constructor reads; for example,
      // R.id.icon is slot 3, and bindings[3] becomes the first superclass argument.
      viewIdsMap = new SparseIntArray();
      viewIdsMap.put(R.id.overlay_view, 1);
      viewIdsMap.put(R.id.item_title, 2);
      viewIdsMap.put(com.syrivel.courier.prod.R.id.icon, 3);
      viewIdsMap.put(R.id.instruction_text, 4);
      viewIdsMap.put(R.id.link, 5);
   }

   public OverlayItemBindingImpl(DataBindingComponent bindingComponent, View root) {
      // Size 6 is the five mapped views plus the root.
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includedLayouts, viewIdsMap));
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

   private OverlayItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, 0
              , (ImageView) bindings[3]
              , (TextView) bindings[4]
              , (TextView) bindings[2]
              , (TextView) bindings[5]
              , (RelativeLayout) bindings[1]
              , (RelativeLayout) bindings[0]
      );
      // Uses the superclass field, which already holds slot 0 at this point, to clear the root's
      // layout tag.
      rootLayout.setTag(null);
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
