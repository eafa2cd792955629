/*
 * Declares the view references of the reward screen layout and static helpers that inflate it. The
 * constructor copies each view argument into its public final field and also stores the
 * noLastDelivery argument a second time as periodLabel. inflate builds the binding through
 * ViewDataBinding.inflateInternal without a parent. RewardBindingImpl supplies the views from the
 * slots filled by mapBindings, in the order of this constructor's parameters.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.syrivel.courier.prod.R;

public abstract class RewardBinding extends ViewDataBinding {
   /**
    * Parameters follow the character order of their names, not screen order; for example,
    * unAssignmentRate comes before unasignmentLinear because uppercase letters sort first. Any
    * subclass must match this order position by position.
    */
   protected RewardBinding(Object _bindingComponent, View _root, int _localFieldCount, RelativeLayout backButton, RelativeLayout belowBlock,
                           LinearLayout buttonLinear, TextView climbEndText, LinearLayout dayToGoLinear,
                           TextView deliveryLastNumberText, LinearLayout deliveryNumberLinear,
                           TextView deliveryNumberText, TextView deliveryThisNumberLabel,
                           TextView earnedLastNumberText, TextView earnedNumberText, TextView everestStatsDesc,
                           TextView everestStatsTitle, TextView keepTrackTitle,
                           TextView lastUpdatedDateText, TextView lateRate, TextView levelDesc,
                           ImageView levelIcon, TextView levelTitle, View line, Button monthButton,
                           ImageView mountain, TextView noLastDelivery, TextView noLastPrice, TextView pointsNumber,
                           ImageView questionMark, TextView ratingNumber, RelativeLayout rootLayout, View shadow1, RelativeLayout tabBar,
                           LinearLayout tierTextGroup, TextView titleLabel, Button todayButton, RelativeLayout topBlock,
                           TextView unAssignmentRate, LinearLayout unasignmentLinear, TextView warningDesc,
                           ImageView warningIcon, ImageView warningIcon0, TextView warningTitle, TextView warningsNumber,
                           ImageView weblink, Button weekButton) {
      super(_bindingComponent, _root, _localFieldCount);
      this.backButton = backButton;
      this.belowBlock = belowBlock;
      this.buttonLinear = buttonLinear;
      this.climbEndText = climbEndText;
      this.dayToGoLinear = dayToGoLinear;
      this.deliveryLastNumberText = deliveryLastNumberText;
      this.deliveryNumberLinear = deliveryNumberLinear;
      this.deliveryNumberText = deliveryNumberText;
      this.deliveryThisNumberLabel = deliveryThisNumberLabel;
      this.earnedLastNumberText = earnedLastNumberText;
      this.earnedNumberText = earnedNumberText;
      this.everestStatsDesc = everestStatsDesc;
      this.everestStatsTitle = everestStatsTitle;
      this.keepTrackTitle = keepTrackTitle;
      this.lastUpdatedDateText = lastUpdatedDateText;
      this.lateRate = lateRate;
      this.levelDesc = levelDesc;
      this.levelIcon = levelIcon;
      this.levelTitle = levelTitle;
      this.line = line;
      this.monthButton = monthButton;
      this.mountain = mountain;
      this.noLastDelivery = noLastDelivery;
      this.noLastPrice = noLastPrice;
      this.pointsNumber = pointsNumber;
      this.questionMark = questionMark;
      this.ratingNumber = ratingNumber;
      this.rootLayout = rootLayout;
      this.shadow1 = shadow1;
      this.tabBar = tabBar;
      this.tierTextGroup = tierTextGroup;
      this.titleLabel = titleLabel;
      this.todayButton = todayButton;
      this.topBlock = topBlock;
      this.unAssignmentRate = unAssignmentRate;
      this.unasignmentLinear = unasignmentLinear;
      this.warningDesc = warningDesc;
      this.warningIcon = warningIcon;
      this.warningIcon0 = warningIcon0;
      this.warningTitle = warningTitle;
      this.warningsNumber = warningsNumber;
      this.weblink = weblink;
      this.weekButton = weekButton;
      // Assigned last, from the noLastDelivery parameter; no extra view is passed for it, so
      // callers of the constructor supply nothing more.
      this.periodLabel = noLastDelivery;
   }

   /**
    * Typed as RelativeLayout rather than Button, so a click listener for it goes on this
    * container.
    */
   public final RelativeLayout backButton;

   public final RelativeLayout belowBlock;

   public final LinearLayout buttonLinear;

   public final TextView climbEndText;

   public final LinearLayout dayToGoLinear;

   public final TextView deliveryLastNumberText;

   public final LinearLayout deliveryNumberLinear;

   public final TextView deliveryNumberText;

   public final TextView deliveryThisNumberLabel;

   public final TextView earnedLastNumberText;

   public final TextView earnedNumberText;

   public final TextView everestStatsDesc;

   public final TextView everestStatsTitle;

   public final TextView keepTrackTitle;

   public final TextView lastUpdatedDateText;

   public final TextView lateRate;

   public final TextView levelDesc;

   public final ImageView levelIcon;

   public final TextView levelTitle;

   public final View line;

   public final Button monthButton;

   public final ImageView mountain;

   public final TextView noLastDelivery;

   public final TextView noLastPrice;

   public final TextView pointsNumber;

   public final ImageView questionMark;

   public final TextView ratingNumber;

   /**
    * RewardBindingImpl passes slot 0, the layout root, here and clears its tag afterwards.
    */
   public final RelativeLayout rootLayout;

   public final View shadow1;

   public final RelativeLayout tabBar;

   public final LinearLayout tierTextGroup;

   public final TextView titleLabel;

   public final Button todayButton;

   public final RelativeLayout topBlock;

   public final TextView unAssignmentRate;

   public final LinearLayout unasignmentLinear;

   public final TextView warningDesc;

   public final ImageView warningIcon;

   public final ImageView warningIcon0;

   public final TextView warningTitle;

   public final TextView warningsNumber;

   public final ImageView weblink;

   public final Button weekButton;

   /** The previous-period label over the delivery count (noLastDelivery); the same view as noLastDelivery. */
   public final TextView periodLabel;

   public static RewardBinding inflate(LayoutInflater inflater) {
      DataBindingUtil.getDefaultComponent();
      // Delegates with a null component.
      return inflate(inflater, null);
   }

   public static RewardBinding inflate(LayoutInflater inflater, Object component) {
      // Inflates R.layout.activity_reward with a null parent and attachToParent false, so the
      // returned root is added to no view group. The generic result is inferred as RewardBinding.
      return ViewDataBinding.inflateInternal(inflater, R.layout.activity_reward, null,
              false, component);
   }
}
