/*
 * Holds typed references to the views of the preference setting screen: a tab bar with title and
 * done button, description texts and a second group of rsat views. A subclass fills the fields
 * once through the constructor. The static inflate methods inflate activity_preference_setting
 * unattached and return it as this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.syrivel.courier.prod.R;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class PreferenceSettingBaseBinding extends ViewDataBinding {
  public final TextView descriptionText;

  public final Button doneButton;

  public final View dividerLine;

  public final LinearLayout linearLayout;

  public final TextView rsatButton;

  public final LinearLayout rsatLayout;

  public final TextView rsatNoteText;

  public final TextView rsatSubtitleText;

  public final TextView rsatText;

  public final TextView subtitleText;

  public final RelativeLayout tabBarLayout;

  public final TextView titleText;

  /**
   * Many parameters are TextView, such as rsatButton, rsatNoteText, rsatSubtitleText, rsatText,
   * subtitleText and titleText. A positional slip would compile and silently swap views.
   */
  protected PreferenceSettingBaseBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView descriptionText, Button doneButton, View dividerLine,
      LinearLayout linearLayout, TextView rsatButton, LinearLayout rsatLayout,
      TextView rsatNoteText, TextView rsatSubtitleText, TextView rsatText, TextView subtitleText,
      RelativeLayout tabBarLayout, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.descriptionText = descriptionText;
    this.doneButton = doneButton;
    this.dividerLine = dividerLine;
    this.linearLayout = linearLayout;
    this.rsatButton = rsatButton;
    this.rsatLayout = rsatLayout;
    this.rsatNoteText = rsatNoteText;
    this.rsatSubtitleText = rsatSubtitleText;
    this.rsatText = rsatText;
    this.subtitleText = subtitleText;
    this.tabBarLayout = tabBarLayout;
    this.titleText = titleText;
  }

  /**
   * Forwards to the two-argument overload with a null binding component.
   */
  public static PreferenceSettingBaseBinding inflate(LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  public static PreferenceSettingBaseBinding inflate(LayoutInflater inflater,
      Object _bindingComponent) {
    // The root is inflated without a parent and not attached, so the caller attaches it. A binding
    // of another type makes the cast throw ClassCastException.
    return (PreferenceSettingBaseBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_preference_setting, null, false, _bindingComponent);
  }
}
