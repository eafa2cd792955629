/*
 * Builds RewardBinding from an inflated view tree whose layout has no data variables. mapBindings
 * fills a 43-slot array, with the root in slot 0 and the 42 mapped ids in slots 1 to 42. The
 * private constructor casts each slot into RewardBinding's constructor, whose parameters run in
 * name order rather than slot order. Afterwards the root's layout tag is cleared, the binding is
 * attached to the root view, and invalidateAll schedules the first pass, which only resets
 * dirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.syrivel.courier.prod.R;

public class RewardBindingImpl extends RewardBinding {
   private static final ViewDataBinding.IncludedLayouts includedLayouts;

   private static final SparseIntArray viewIdsMap;

   /**
    * All bits are set at creation, so hasPendingBindings is true until the first pass runs.
    */
   private long dirtyFlags = -1L;

   static {
      includedLayouts = null;
      // Example: R.id.noLastDelivery maps to 39, so that view lands in bindings[39]. It becomes
      // RewardBinding's noLastDelivery argument and therefore also its periodLabel.
      viewIdsMap = new SparseIntArray();
      viewIdsMap.put(R.id.tabBar, 1);
      viewIdsMap.put(R.id.backButton, 2);
      viewIdsMap.put(R.id.titleLabel, 3);
      viewIdsMap.put(R.id.pointsNumber, 4);
      viewIdsMap.put(R.id.levelIcon, 5);
      viewIdsMap.put(R.id.climbEndText, 6);
      viewIdsMap.put(R.id.tierTextGroup, 7);
      viewIdsMap.put(R.id.levelTitle, 8);
      viewIdsMap.put(R.id.levelDesc, 9);
      viewIdsMap.put(R.id.questionMark, 10);
      viewIdsMap.put(R.id.mountain, 11);
      viewIdsMap.put(R.id.weblink, 12);
      viewIdsMap.put(R.id.topBlock, 13);
      viewIdsMap.put(R.id.warningIcon0, 14);
      viewIdsMap.put(R.id.everestStatsTitle, 15);
      viewIdsMap.put(R.id.everestStatsDesc, 16);
      viewIdsMap.put(R.id.dayToGoLinear, 17);
      viewIdsMap.put(R.id.ratingNumber, 18);
      viewIdsMap.put(R.id.deliveryThisNumberLabel, 19);
      viewIdsMap.put(R.id.warningsNumber, 20);
      viewIdsMap.put(R.id.warningDesc, 21);
      viewIdsMap.put(R.id.unasignmentLinear, 22);
      viewIdsMap.put(R.id.lateRate, 23);
      viewIdsMap.put(R.id.unAssignmentRate, 24);
      viewIdsMap.put(R.id.lastUpdatedDateText, 25);
      viewIdsMap.put(R.id.shadow1, 26);
      viewIdsMap.put(R.id.belowBlock, 27);
      viewIdsMap.put(R.id.warningIcon, 28);
      viewIdsMap.put(R.id.warningTitle, 29);
      viewIdsMap.put(R.id.keepTrackTitle, 30);
      viewIdsMap.put(R.id.line, 31);
      viewIdsMap.put(R.id.buttonLinear, 32);
      viewIdsMap.put(R.id.todayButton, 33);
      viewIdsMap.put(R.id.weekButton, 34);
      viewIdsMap.put(R.id.monthButton, 35);
      viewIdsMap.put(R.id.deliveryNumberLinear, 36);
      viewIdsMap.put(R.id.deliveryNumberText, 37);
      viewIdsMap.put(R.id.deliveryLastNumberText, 38);
      viewIdsMap.put(R.id.noLastDelivery, 39);
      viewIdsMap.put(R.id.earnedNumberText, 40);
      viewIdsMap.put(R.id.earnedLastNumberText, 41);
      viewIdsMap.put(R.id.noLastPrice, 42);
   }

   public RewardBindingImpl(DataBindingComponent bindingComponent, View root) {
      // 43 is the 42 mapped ids plus slot 0 for the root; an id absent from the tree leaves a null
      // slot and so a null field.
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 43, includedLayouts, viewIdsMap));
   }

   @Override
   protected void executeBindings() {
      synchronized(this) {
         // No expressions exist, so the pass only clears the pending state.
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
         // Marks the binding pending before asking for a rebind, so hasPendingBindings already
         // returns true while the pass waits.
         dirtyFlags = 1;
      }
      requestRebind();
   }

   private RewardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // The first argument is slot 2 (backButton), matching RewardBinding's first parameter, while
      // rootLayout (slot 0) sits mid-list because of name order. If a mapped view is of another
      // class than its cast, this throws ClassCastException.
      super(bindingComponent, root, 0
              , (RelativeLayout) bindings[2]
              , (RelativeLayout) bindings[27]
              , (LinearLayout) bindings[32]
              , (TextView) bindings[6]
              , (LinearLayout) bindings[17]
              , (TextView) bindings[38]
              , (LinearLayout) bindings[36]
              , (TextView) bindings[37]
              , (TextView) bindings[19]
              , (TextView) bindings[41]
              , (TextView) bindings[40]
              , (TextView) bindings[16]
              , (TextView) bindings[15]
              , (TextView) bindings[30]
              , (TextView) bindings[25]
              , (TextView) bindings[23]
              , (TextView) bindings[9]
              , (ImageView) bindings[5]
              , (TextView) bindings[8]
              , (View) bindings[31]
              , (Button) bindings[35]
              , (ImageView) bindings[11]
              , (TextView) bindings[39]
              , (TextView) bindings[42]
              , (TextView) bindings[4]
              , (ImageView) bindings[10]
              , (TextView) bindings[18]
              , (RelativeLayout) bindings[0]
              , (View) bindings[26]
              , (RelativeLayout) bindings[1]
              , (LinearLayout) bindings[7]
              , (TextView) bindings[3]
              , (Button) bindings[33]
              , (RelativeLayout) bindings[13]
              , (TextView) bindings[24]
              , (LinearLayout) bindings[22]
              , (TextView) bindings[21]
              , (ImageView) bindings[28]
              , (ImageView) bindings[14]
              , (TextView) bindings[29]
              , (TextView) bindings[20]
              , (ImageView) bindings[12]
              , (Button) bindings[34]
      );
      // The superclass has already set rootLayout by this point; clearing its tag removes the
      // marker mapBindings used to find the root.
      rootLayout.setTag(null);
      // Stores this binding on the root view so it can be looked up from the view later.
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
