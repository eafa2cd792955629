/*
 * View binding for the activity_pod layout. bind looks up five required child views under a
 * LinearLayout root, treats the root itself as the content layout, and throws naming the first
 * view missing. Both inflate overloads inflate the layout unattached, attach it by hand when asked
 * and end in bind, and the constructor is private, so bind builds every instance.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrivel.courier.prod.R;

public final class PodActivityBinding implements ViewBinding {
	@NonNull
	public final FragmentContainerView fragmentContainer;

	@NonNull
	public final ImageView menuIcon;

	@NonNull
	public final TextView nextText;

	@NonNull
	private final LinearLayout rootView;

	/**
	 * Not a child lookup: bind stores the root view here, so contentLayout and getRoot() return
	 * the same object.
	 */
	@NonNull
	public final LinearLayout contentLayout;

	@NonNull
	public final Toolbar toolbar;

	@NonNull
	public final TextView toolbarTitle;

	private PodActivityBinding(@NonNull final LinearLayout rootView,
			@NonNull final FragmentContainerView fragmentContainer, @NonNull final ImageView menuIcon,
			@NonNull final TextView nextText, @NonNull final LinearLayout contentLayout,
			@NonNull final Toolbar toolbar, @NonNull final TextView toolbarTitle) {
		this.rootView = rootView;
		this.fragmentContainer = fragmentContainer;
		this.menuIcon = menuIcon;
		this.nextText = nextText;
		this.contentLayout = contentLayout;
		this.toolbar = toolbar;
		this.toolbarTitle = toolbarTitle;
	}

	@NonNull
	public static PodActivityBinding bind(@NonNull final View rootView) {

		// Holds the id of the lookup in progress; it is left unchanged for contentLayout, which
		// comes from the root and involves no lookup.
		int id;
		missingId:
		{
			// Lookups run in the order fragment_container, menu (stored as menuIcon), next_text,
			// toolbar, toolbarTitle, and the first null ends the chain.
			id = R.id.fragment_container;
			final FragmentContainerView fragmentContainer = (FragmentContainerView) ViewBindings.findChildViewById(rootView, R.id.fragment_container);
			if (fragmentContainer != null) {
				id = R.id.menu;
				final ImageView menuIcon = (ImageView) ViewBindings.findChildViewById(rootView, R.id.menu);
				if (menuIcon != null) {
					id = R.id.next_text;
					final TextView nextText = (TextView) ViewBindings.findChildViewById(rootView, R.id.next_text);
					if (nextText != null) {
						// The root is cast here, before toolbar and toolbarTitle are looked up, so
						// a root of another type throws ClassCastException even when those views
						// exist.
						final LinearLayout contentLayout = (LinearLayout)rootView;
						id = R.id.toolbar;
						final Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, R.id.toolbar);
						if (toolbar != null) {
							id = R.id.toolbarTitle;
							final TextView toolbarTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.toolbarTitle);
							if (toolbarTitle != null) {
								return new PodActivityBinding((LinearLayout) rootView, fragmentContainer, menuIcon, nextText, contentLayout, toolbar, toolbarTitle);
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
	public static PodActivityBinding inflate(@NonNull final LayoutInflater inflater) {
		// Passes no parent, so the root is neither attached nor given layout params from a parent.
		return inflate(inflater, null, false);
	}

	@NonNull
	public static PodActivityBinding inflate(@NonNull final LayoutInflater inflater,
			@Nullable final ViewGroup parent, final boolean attachToParent) {
		// Always false here; addView below attaches instead, and it needs a non-null parent.
		final View root = inflater.inflate(R.layout.activity_pod, parent, false);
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
