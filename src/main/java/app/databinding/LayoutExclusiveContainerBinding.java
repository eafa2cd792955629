/*
 * Exposes the four views of the exclusive-offer card under several names each, so code written
 * against different names reaches the same views. The subclass passes the card, countdown text,
 * label and progress bar once. The constructor stores each one into its primary field and every
 * alias. The static inflate and bind methods hand the layout id to the data-binding runtime.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.syrivel.courier.prod.R;

/**
 * Binding for layout_exclusive_container, the exclusive-offer card that several screens include:
 * the card, its label, the countdown text and the countdown bar. rootLayout, exclusiveTimeText and
 * exclusiveBar are the names the onboarding screen uses for the card, the countdown text and the
 * bar; they are the same views as offerCard, offerCountdown and offerProgress.
 */
public abstract class LayoutExclusiveContainerBinding extends ViewDataBinding {
  public final RelativeLayout offerCard;

  public final TextView offerLabel;

  public final TextView offerCountdown;

  public final ProgressBar offerProgress;

  /**
   * Typed as View, unlike offerCard, so only View methods are available through this name.
   */
  public final View rootLayout;

  public final TextView exclusiveTimeText;

  public final ProgressBar exclusiveBar;

  /** The same view as offerCard. */
  public final RelativeLayout card;

  /** The same view as offerLabel. */
  public final TextView detailText;

  /** The same view as offerProgress. */
  public final ProgressBar progressBar;

  /** The same view as offerCountdown. */
  public final TextView countdownText;

  /**
   * The parameter order puts the countdown before the label, unlike the field order above; a
   * subclass must follow the parameters.
   */
  protected LayoutExclusiveContainerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout offerCard, TextView offerCountdown, TextView offerLabel,
      ProgressBar offerProgress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.offerCard = offerCard;
    this.offerCountdown = offerCountdown;
    this.offerLabel = offerLabel;
    this.offerProgress = offerProgress;
    // Aliases are assigned from the same arguments, so a change made through any name, for example
    // hiding rootLayout, also shows on offerCard.
    this.rootLayout = offerCard;
    this.exclusiveTimeText = offerCountdown;
    this.exclusiveBar = offerProgress;
    this.card = offerCard;
    this.detailText = offerLabel;
    this.progressBar = offerProgress;
    this.countdownText = offerCountdown;
  }

  public static LayoutExclusiveContainerBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static LayoutExclusiveContainerBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.layout_exclusive_container, root,
        attachToRoot, component);
  }

  /**
   * Binds an existing view with the default component instead of inflating a new one.
   */
  public static LayoutExclusiveContainerBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of layout_exclusive_container (tagged
   * "layout/layout_exclusive_container_0"), as placed by an include.
   */
  public static LayoutExclusiveContainerBinding bind(View view, Object component) {
    // The cast assumes the runtime returns this layout's binding type.
    return (LayoutExclusiveContainerBinding) ViewDataBinding.bind(component, view,
        R.layout.layout_exclusive_container);
  }
}
