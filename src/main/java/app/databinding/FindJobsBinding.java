/*
 * View binding for the fragment_find_jobs layout. bind requires five child views under a
 * LinearLayout root and throws with the name of the first one missing, and inflate loads the
 * layout unattached before calling bind. The lookups run in the order calendarView,
 * findJobContainer, overlay_toolBar, statusWarning, toolBar, with the id variable following along
 * so the failure message names the right view. The constructor stores statusWarning in two fields.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrivel.courier.prod.R;

public final class FindJobsBinding implements ViewBinding {
	@NonNull
	public final ComposeView calendarView;

	/** The find-jobs screen's profile status strip; the same view as statusWarning. */
	@NonNull
	public final ComposeView composeView;

	@NonNull
	public final FragmentContainerView findJobContainer;

	/**
	 * Looked up without a cast, so a view of any type carrying the overlay_toolBar id is accepted.
	 */
	@NonNull
	public final View overlayToolbar;

	@NonNull
	private final LinearLayout rootView;

	@NonNull
	public final ComposeView statusWarning;

	@NonNull
	public final ComposeView toolBar;

	private FindJobsBinding(@NonNull final LinearLayout rootView,
			@NonNull final ComposeView calendarView,
			@NonNull final FragmentContainerView findJobContainer,
			@NonNull final View overlayToolbar, @NonNull final ComposeView statusWarning,
			@NonNull final ComposeView toolBar) {
		this.rootView = rootView;
		this.calendarView = calendarView;
		// composeView receives the statusWarning argument rather than a lookup of its own, so both
		// fields hold one object.
		this.composeView = statusWarning;
		this.findJobContainer = findJobContainer;
		this.overlayToolbar = overlayToolbar;
		this.statusWarning = statusWarning;
		this.toolBar = toolBar;
	}

	@NonNull
	public static FindJobsBinding bind(@NonNull final View rootView) {

		// Set just before each lookup; when one returns null, control leaves the labelled block
		// with id naming that view.
		int id;
		missingId:
		{
			id = R.id.calendarView;
			final ComposeView calendarView = (ComposeView) ViewBindings.findChildViewById(rootView, R.id.calendarView);
			if (calendarView != null) {
				id = R.id.findJobContainer;
				final FragmentContainerView findJobContainer = (FragmentContainerView) ViewBindings.findChildViewById(rootView, R.id.findJobContainer);
				if (findJobContainer != null) {
					id = R.id.overlay_toolBar;
					final View overlayToolbar = ViewBindings.findChildViewById(rootView, R.id.overlay_toolBar);
					if (overlayToolbar != null) {
						id = R.id.statusWarning;
						final ComposeView statusWarning = (ComposeView) ViewBindings.findChildViewById(rootView, R.id.statusWarning);
						if (statusWarning != null) {
							id = R.id.toolBar;
							final ComposeView toolBar = (ComposeView) ViewBindings.findChildViewById(rootView, R.id.toolBar);
							if (toolBar != null) {
								// The root is cast to LinearLayout only after all five lookups
								// succeed.
								return new FindJobsBinding((LinearLayout) rootView, calendarView, findJobContainer, overlayToolbar, statusWarning, toolBar);
							}
						}
					}
				}
			}
		}
		final String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: " + missingId);
	}

	@NonNull
	public static FindJobsBinding inflate(@NonNull final LayoutInflater inflater,
			@Nullable final ViewGroup parent, final boolean attachToParent) {
		// Inflated unattached; attachToParent true then needs a non-null parent for addView.
		final View root = inflater.inflate(R.layout.fragment_find_jobs, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@Override
	@NonNull
	public LinearLayout getRoot() {
		return rootView;
	}
}
