/*
 * Abstract data-binding base that stores seventeen views of a layout as public final fields for
 * subclasses to fill through its constructor. It keeps no other state and does no lookup of its
 * own. Every field is assigned once, from the constructor argument of the same name.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class LayoutBindingBase extends ViewDataBinding {
	@NonNull
	public final Button actionButton;

	@NonNull
	public final RelativeLayout contentContainer;

	@NonNull
	public final ImageButton backButton;

	@NonNull
	public final LinearLayout bodyLayout;

	@NonNull
	public final LinearLayout bottomBar;

	@NonNull
	public final ImageButton closeButton;

	@NonNull
	public final TextView captionText;

	@NonNull
	public final TextView subtitleText;

	@NonNull
	public final RelativeLayout headerContainer;

	@NonNull
	public final ImageButton menuButton;

	@NonNull
	public final TextView infoText;

	@NonNull
	public final LinearLayout footerLayout;

	@NonNull
	public final ImageView iconView;

	@NonNull
	public final LinearLayout buttonRow;

	@NonNull
	public final TextView titleText;

	@NonNull
	public final RelativeLayout overlayContainer;

	@NonNull
	public final TextView hintText;

	/**
	 * Subclasses must pass views in this parameter order, which is not the field declaration
	 * order. The compiler only catches a misplaced argument when the types differ, and the five
	 * TextView, four LinearLayout, three RelativeLayout and three ImageButton parameters can each
	 * be swapped among themselves unnoticed.
	 */
	protected LayoutBindingBase(final Object _bindingComponent, final View _root,
			final int _localFieldCount, final ImageButton backButton, final Button actionButton,
			final TextView titleText, final ImageButton menuButton,
			final RelativeLayout headerContainer, final LinearLayout bodyLayout,
			final TextView subtitleText, final LinearLayout footerLayout,
			final RelativeLayout contentContainer, final TextView captionText,
			final ImageButton closeButton, final LinearLayout buttonRow,
			final RelativeLayout overlayContainer, final TextView infoText,
			final ImageView iconView, final TextView hintText, final LinearLayout bottomBar) {
		super(_bindingComponent, _root, _localFieldCount);
		this.backButton = backButton;
		this.actionButton = actionButton;
		this.titleText = titleText;
		this.menuButton = menuButton;
		this.headerContainer = headerContainer;
		this.bodyLayout = bodyLayout;
		this.subtitleText = subtitleText;
		this.footerLayout = footerLayout;
		this.contentContainer = contentContainer;
		this.captionText = captionText;
		this.closeButton = closeButton;
		this.buttonRow = buttonRow;
		this.overlayContainer = overlayContainer;
		this.infoText = infoText;
		this.iconView = iconView;
		this.hintText = hintText;
		this.bottomBar = bottomBar;
	}
}
