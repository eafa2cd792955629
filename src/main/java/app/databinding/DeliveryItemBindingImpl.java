/*
 * Binds a layout whose root RelativeLayout holds 46 id-bearing descendant views, with no data
 * variables. The public constructor asks ViewDataBinding.mapBindings to walk the inflated tree
 * into a 47-slot array, using the static id-to-slot map. The private constructor then casts those
 * slots into the superclass constructor, following that constructor's parameter order. Because
 * nothing is bound, the only state is dirtyFlags: it starts pending, invalidateAll marks it and
 * asks for a rebind, and executeBindings only clears it.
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

import com.syrivel.courier.prod.R;

public class DeliveryItemBindingImpl extends FutureNotificationDetailBinding {
   /**
    * Null because the layout brings in no other layouts through include tags, so mapBindings has
    * no nested bindings to build.
    */
   private static final ViewDataBinding.IncludedLayouts includedLayouts;

   /**
    * Maps each view id to its slot in the bindings array; slot 0 is kept for the root, so the ids
    * use slots 1 to 46 and the array needs 47 entries.
    */
   private static final SparseIntArray viewIdsMap;

   /**
    * Starts with every bit set, so a new binding reports pending work until the first
    * executeBindings; reads and writes are guarded by this object's monitor.
    */
   private long dirtyFlags = -1L;

   /**
    * Kept here because the superclass constructor receives only slots 1 to 46; the root in slot 0
    * reaches no superclass field.
    */
   private final RelativeLayout rootLayout;

   static {
      includedLayouts = null;
      viewIdsMap = new SparseIntArray();
      viewIdsMap.put(R.id.tabBar, 1);
      viewIdsMap.put(R.id.titleLabel, 2);
      viewIdsMap.put(R.id.badgeText, 3);
      viewIdsMap.put(R.id.line, 4);
      viewIdsMap.put(R.id.descBar, 5);
      viewIdsMap.put(R.id.item_description_title, 6);
      viewIdsMap.put(R.id.main_container, 7);
      viewIdsMap.put(R.id.location_button, 8);
      viewIdsMap.put(R.id.remainText, 9);
      viewIdsMap.put(R.id.title_area, 10);
      viewIdsMap.put(R.id.timeText, 11);
      viewIdsMap.put(R.id.timeTitleText, 12);
      viewIdsMap.put(R.id.distanceText, 13);
      viewIdsMap.put(R.id.distanceTitleText, 14);
      viewIdsMap.put(R.id.durationText, 15);
      viewIdsMap.put(R.id.durationTitleText, 16);
      viewIdsMap.put(R.id.priceText, 17);
      viewIdsMap.put(R.id.priceTitleText, 18);
      viewIdsMap.put(R.id.surgedImage, 19);
      viewIdsMap.put(R.id.expandedView, 20);
      viewIdsMap.put(R.id.highVisIcon, 21);
      viewIdsMap.put(R.id.ageIcon, 22);
      viewIdsMap.put(R.id.heavyIcon, 23);
      viewIdsMap.put(R.id.trolleyIcon, 24);
      viewIdsMap.put(R.id.alcoholIcon, 25);
      viewIdsMap.put(R.id.itemNumberText, 26);
      viewIdsMap.put(R.id.descriptionText, 27);
      viewIdsMap.put(R.id.dots, 28);
      viewIdsMap.put(R.id.departure_dot, 29);
      viewIdsMap.put(R.id.destination_dot, 30);
      viewIdsMap.put(R.id.addressText1, 31);
      viewIdsMap.put(R.id.ready_at, 32);
      viewIdsMap.put(R.id.addressText2, 33);
      viewIdsMap.put(R.id.delivery_by, 34);
      viewIdsMap.put(R.id.closedView, 35);
      viewIdsMap.put(R.id.dots_closed, 36);
      viewIdsMap.put(R.id.departure_dot_closed, 37);
      viewIdsMap.put(R.id.destination_dot_closed, 38);
      viewIdsMap.put(R.id.buttonGroup_closed, 39);
      viewIdsMap.put(R.id.highVisIcon2, 40);
      viewIdsMap.put(R.id.ageIcon2, 41);
      viewIdsMap.put(R.id.heavyIcon2, 42);
      viewIdsMap.put(R.id.trolleyIcon2, 43);
      viewIdsMap.put(R.id.alcoholIcon2, 44);
      viewIdsMap.put(R.id.addressText1_closed, 45);
      viewIdsMap.put(R.id.addressText2_closed, 46);
   }

   public DeliveryItemBindingImpl(DataBindingComponent bindingComponent, View root) {
      // Example: R.id.location_button is mapped to 8, so mapBindings puts that view in
      // bindings[8], which the private constructor casts to ImageButton. A mapped view missing
      // from the tree leaves its slot null, and the matching field is then null.
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 47, includedLayouts, viewIdsMap));
   }

   @Override
   protected void executeBindings() {
      synchronized(this) {
         // There are no expressions to evaluate, so clearing the flags is the whole pass;
         // afterwards hasPendingBindings returns false.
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
         // Any non-zero value counts as pending, and with no variables a single bit is enough.
         dirtyFlags = 1;
      }
      // Schedules a pass that ends in executeBindings instead of running it now.
      requestRebind();
   }

   private DeliveryItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // Arguments follow the superclass parameter order, not slot order: the first is slot 31
      // (addressText1) and the second is slot 45 (addressText1_closed). If a mapped id points at a
      // view of another class than its cast, this throws ClassCastException.
      super(bindingComponent, root, 0
              , (TextView) bindings[31]
              , (TextView) bindings[45]
              , (TextView) bindings[33]
              , (TextView) bindings[46]
              , (ImageView) bindings[22]
              , (ImageView) bindings[41]
              , (ImageView) bindings[25]
              , (ImageView) bindings[44]
              , (TextView) bindings[3]
              , (LinearLayout) bindings[39]
              , (RelativeLayout) bindings[35]
              , (TextView) bindings[34]
              , (View) bindings[29]
              , (View) bindings[37]
              , (RelativeLayout) bindings[5]
              , (TextView) bindings[27]
              , (View) bindings[30]
              , (View) bindings[38]
              , (TextView) bindings[13]
              , (TextView) bindings[14]
              , (LinearLayout) bindings[28]
              , (LinearLayout) bindings[36]
              , (TextView) bindings[15]
              , (TextView) bindings[16]
              , (RelativeLayout) bindings[20]
              , (ImageView) bindings[23]
              , (ImageView) bindings[42]
              , (ImageView) bindings[21]
              , (ImageView) bindings[40]
              , (TextView) bindings[6]
              , (TextView) bindings[26]
              , (View) bindings[4]
              , (ImageButton) bindings[8]
              , (RelativeLayout) bindings[7]
              , (TextView) bindings[17]
              , (TextView) bindings[18]
              , (TextView) bindings[32]
              , (TextView) bindings[9]
              , (ImageView) bindings[19]
              , (RelativeLayout) bindings[1]
              , (TextView) bindings[11]
              , (TextView) bindings[12]
              , (LinearLayout) bindings[10]
              , (TextView) bindings[2]
              , (ImageView) bindings[24]
              , (ImageView) bindings[43]
      );
      rootLayout = (RelativeLayout) bindings[0];
      // Clears the tag that the processed layout left on the root for mapBindings, which frees the
      // view's tag for other use.
      rootLayout.setTag(null);
      // Stores this binding on the root view so it can be looked up from the view later.
      setRootTag(root);
      // Requests the first binding pass, and only after every field is assigned.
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
