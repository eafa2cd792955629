/*
 * Holds the eight views of the agreement layout as public final fields, each set once by the
 * constructor that subclasses call with the views they have resolved.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class AgreementBindingBase extends ViewDataBinding {
	@NonNull
	public final TextView agreeText;

	@NonNull
	public final ImageButton checkButton;

	@NonNull
	public final TextView communityButton;

	@NonNull
	public final TextView doneButton;

	@NonNull
	public final TextView instructionText;

	@NonNull
	public final TextView itemTitle;

	@NonNull
	public final RelativeLayout overlayView;

	@NonNull
	public final RelativeLayout rootView;

	/**
	 * Each view argument is stored in the field of the same name. Subclasses pass them in this
	 * parameter order, which differs from field declaration order, so swapping two arguments of
	 * the same type, such as communityButton and doneButton, still compiles but fills the wrong
	 * fields.
	 */
	protected AgreementBindingBase(final Object _bindingComponent, final View _root,
			final int _localFieldCount, final TextView agreeText, final ImageButton checkButton,
			final TextView communityButton, final TextView doneButton,
			final TextView instructionText, final TextView itemTitle,
			final RelativeLayout overlayView, final RelativeLayout rootView) {
		super(_bindingComponent, _root, _localFieldCount);
		this.agreeText = agreeText;
		this.checkButton = checkButton;
		this.communityButton = communityButton;
		this.doneButton = doneButton;
		this.instructionText = instructionText;
		this.itemTitle = itemTitle;
		this.overlayView = overlayView;
		this.rootView = rootView;
	}
}
