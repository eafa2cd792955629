/*
 * Holds the views of a layout with a title, subtitle, footer and five divider views, and exposes
 * seven of them a second time under other field names. Each alias is assigned from the same
 * constructor argument as its primary field. Both names therefore always refer to the same view
 * object, and a change made through one is seen through the other.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class DividedLayoutBindingBase extends ViewDataBinding {
	@NonNull
	public final TextView footerText;

	@NonNull
	public final View fifthDivider;

	@NonNull
	public final View fourthDivider;

	@NonNull
	public final LinearLayout rootLayout;

	@NonNull
	public final View firstDivider;

	@NonNull
	public final TextView titleText;

	@NonNull
	public final TextView subtitleText;

	@NonNull
	public final View secondDivider;

	@NonNull
	public final View thirdDivider;

	/** The same view as titleText. */
	public final TextView cityText;

	/** The same view as footerText. */
	public final TextView timeText;

	/** The same view as firstDivider. */
	public final View dotView;

	/** The same view as secondDivider. */
	public final View upperLine;

	/** The same view as thirdDivider. */
	public final View lowerLine;

	/** The same view as fourthDivider. */
	public final View lowerDot;

	/** The same view as fifthDivider. */
	public final View lowerSpacer;

	/**
	 * Parameters come in a different order from the field declarations. subtitleText and
	 * rootLayout are the two views given no alias, and swapping two View arguments, such as the
	 * dividers, still compiles but moves both a primary field and its alias.
	 */
	protected DividedLayoutBindingBase(final Object _bindingComponent, final View _root,
			final int _localFieldCount, final TextView titleText, final View firstDivider,
			final TextView subtitleText, final TextView footerText, final View secondDivider,
			final View thirdDivider, final View fourthDivider, final View fifthDivider,
			final LinearLayout rootLayout) {
		super(_bindingComponent, _root, _localFieldCount);
		this.titleText = titleText;
		this.firstDivider = firstDivider;
		this.subtitleText = subtitleText;
		this.footerText = footerText;
		this.secondDivider = secondDivider;
		this.thirdDivider = thirdDivider;
		this.fourthDivider = fourthDivider;
		this.fifthDivider = fifthDivider;
		this.rootLayout = rootLayout;
		this.cityText = titleText;
		this.timeText = footerText;
		this.dotView = firstDivider;
		this.upperLine = secondDivider;
		this.lowerLine = thirdDivider;
		this.lowerDot = fourthDivider;
		this.lowerSpacer = fifthDivider;
	}
}
