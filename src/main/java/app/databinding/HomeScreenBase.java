/*
 * Abstract data-binding base that exposes the views of a home screen as public final fields. These
 * include top and bottom bars, a footer, a title, two ViewPagers and a set of icons. exclusiveJob
 * is a nested binding for an included container rather than a view, so its children are reached
 * through it.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

public abstract class HomeScreenBase extends androidx.databinding.ViewDataBinding {
  public final RelativeLayout bottomBar;
  public final LayoutExclusiveContainerBinding exclusiveJob;
  public final ImageView firstIcon;
  public final RelativeLayout footer;
  public final ImageView fourthIcon;
  public final ImageView endIcon;
  public final ImageView secondIcon;
  public final ViewPager secondaryViewPager;
  public final ImageView startIcon;
  public final TextView titleText;
  public final RelativeLayout topBar;
  public final ImageView fifthIcon;
  public final ImageView thirdIcon;
  public final RelativeLayout mainContainer;
  public final ViewPager viewPager;

  /**
   * Parameters come in a different order from the fields they fill, so a subclass must match its
   * arguments to this parameter list, not to the field order above.
   */
  protected HomeScreenBase(Object bindingComponent, View root, int localFieldCount, RelativeLayout topBar,
      RelativeLayout mainContainer, TextView titleText, ImageView startIcon, ImageView endIcon,
      ImageView firstIcon, ImageView secondIcon, ImageView thirdIcon, ImageView fourthIcon,
      ImageView fifthIcon, RelativeLayout bottomBar, LayoutExclusiveContainerBinding exclusiveJob,
      RelativeLayout footer, ViewPager viewPager, ViewPager secondaryViewPager) {
    super(bindingComponent, root, localFieldCount);
    this.bottomBar = bottomBar;
    this.exclusiveJob = exclusiveJob;
    this.firstIcon = firstIcon;
    this.footer = footer;
    this.fourthIcon = fourthIcon;
    this.endIcon = endIcon;
    this.secondIcon = secondIcon;
    this.secondaryViewPager = secondaryViewPager;
    this.startIcon = startIcon;
    this.titleText = titleText;
    this.topBar = topBar;
    this.fifthIcon = fifthIcon;
    this.thirdIcon = thirdIcon;
    this.mainContainer = mainContainer;
    this.viewPager = viewPager;
  }
}
