/*
 * View binding for a layout whose LinearLayout root holds one required ComposeView: inflate loads
 * fragment_bulk_job_details and hands the root to bind, which looks the ComposeView up and throws
 * when it is absent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrivel.courier.prod.R;

public final class BulkJobDetailsBinding implements ViewBinding {
	@NonNull
	public final ComposeView composeView;

	@NonNull
	private final LinearLayout rootView;

	private BulkJobDetailsBinding(@NonNull final LinearLayout rootView, @NonNull final ComposeView composeView) {
		this.rootView = rootView;
		this.composeView = composeView;
	}

	@NonNull
	public static BulkJobDetailsBinding bind(@NonNull final View rootView) {

		// Holds the id being looked up, so when the lookup fails the exception names the view that
		// was missing.
		int id;
		missingId:
		{
			id = R.id.compose_view;
			final ComposeView composeView = (ComposeView) ViewBindings.findChildViewById(rootView, R.id.compose_view);
			if (composeView != null) {
				return new BulkJobDetailsBinding((LinearLayout) rootView, composeView);
			}
		}
		final String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: " + missingId);
	}

	@NonNull
	public static BulkJobDetailsBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent, final boolean attachToParent) {
		// Always inflated unattached; addView below does the attaching, so attachToParent true
		// needs a non-null parent.
		final View root = inflater.inflate(R.layout.fragment_bulk_job_details, parent, false);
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
