/*
 * Declares typed, public, final references to the views of a profile actions layout, plus the
 * binding of an included panel layout, for code that drives the screen through this type. The
 * constructor hands the first three arguments to ViewDataBinding and copies every other argument
 * into the field of the same name; it binds no data. Subclasses must pass the views in exactly the
 * parameter order. Many neighbouring parameters share a type, such as cancelButton and
 * confirmButton, so a swap would still compile but would point the fields at the wrong views.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ProfileActionsBinding extends ViewDataBinding {
   /**
    * Each field is assigned only here and cannot change afterwards, so a null passed for a view
    * stays null for the life of the binding.
    */
   protected ProfileActionsBinding(Object _bindingComponent, View _root, int _localFieldCount, Button primaryButton,
                                   TextView titleText, Button cancelButton, Button confirmButton, TextView subtitleText,
                                   RelativeLayout contentLayout, LayoutExclusiveContainerBinding includedPanel,
                                   Button secondaryButton, TextView descriptionText, Button closeButton, Button backButton,
                                   TextView labelOne, TextView labelTwo, Button actionOneButton, TextView valueOne,
                                   TextView valueTwo, Button actionTwoButton, TextView detailText, Button actionThreeButton,
                                   TextView summaryText, Button actionFourButton, TextView footerText, Button actionFiveButton,
                                   TextView hintText, ImageView iconImage, Button actionSixButton, TextView captionText,
                                   ImageView badgeImage, ImageView logoImage, Button actionSevenButton, Button actionEightButton,
                                   TextView nameText, CircleImageView avatarImage, Button actionNineButton,
                                   TextView phoneText, TextView emailText) {
      // _localFieldCount tells ViewDataBinding how many observable fields to track; it is passed
      // through unchanged.
      super(_bindingComponent, _root, _localFieldCount);
      this.primaryButton = primaryButton;
      this.titleText = titleText;
      this.cancelButton = cancelButton;
      this.confirmButton = confirmButton;
      this.subtitleText = subtitleText;
      this.contentLayout = contentLayout;
      // Unlike the other arguments this is a binding object, not a view, so the included panel's
      // own views are reached through it.
      this.includedPanel = includedPanel;
      this.secondaryButton = secondaryButton;
      this.descriptionText = descriptionText;
      this.closeButton = closeButton;
      this.backButton = backButton;
      this.labelOne = labelOne;
      this.labelTwo = labelTwo;
      this.actionOneButton = actionOneButton;
      this.valueOne = valueOne;
      this.valueTwo = valueTwo;
      this.actionTwoButton = actionTwoButton;
      this.detailText = detailText;
      this.actionThreeButton = actionThreeButton;
      this.summaryText = summaryText;
      this.actionFourButton = actionFourButton;
      this.footerText = footerText;
      this.actionFiveButton = actionFiveButton;
      this.hintText = hintText;
      this.iconImage = iconImage;
      this.actionSixButton = actionSixButton;
      this.captionText = captionText;
      this.badgeImage = badgeImage;
      this.logoImage = logoImage;
      this.actionSevenButton = actionSevenButton;
      this.actionEightButton = actionEightButton;
      this.nameText = nameText;
      this.avatarImage = avatarImage;
      this.actionNineButton = actionNineButton;
      this.phoneText = phoneText;
      this.emailText = emailText;
   }

   /**
    * The buttons, texts and images below are plain view references; setting their content is left
    * to the code that holds the binding.
    */
   public final Button primaryButton;

   public final TextView titleText;

   public final Button cancelButton;

   public final Button confirmButton;

   public final TextView subtitleText;

   public final RelativeLayout contentLayout;

   /**
    * The caller supplies this as an already-built binding of the included panel layout.
    */
   public final LayoutExclusiveContainerBinding includedPanel;

   public final Button secondaryButton;

   public final TextView descriptionText;

   public final Button closeButton;

   public final Button backButton;

   public final TextView labelOne;

   public final TextView labelTwo;

   public final Button actionOneButton;

   public final TextView valueOne;

   public final TextView valueTwo;

   public final Button actionTwoButton;

   public final TextView detailText;

   public final Button actionThreeButton;

   public final TextView summaryText;

   public final Button actionFourButton;

   public final TextView footerText;

   public final Button actionFiveButton;

   public final TextView hintText;

   public final ImageView iconImage;

   public final Button actionSixButton;

   public final TextView captionText;

   public final ImageView badgeImage;

   public final ImageView logoImage;

   public final Button actionSevenButton;

   public final Button actionEightButton;

   public final TextView nameText;

   /**
    * Typed as CircleImageView from the circleimageview library, so callers get that class's
    * methods as well as ImageView's.
    */
   public final CircleImageView avatarImage;

   public final Button actionNineButton;

   public final TextView phoneText;

   public final TextView emailText;
}
