/*
 * Binds a layout that declares no data variables by mapping eight id-tagged child views and the
 * root into slots and handing them to the DetailsBaseBinding constructor. It also keeps a dirty
 * flag that only tracks whether the empty binding pass has run. The public constructor builds the
 * slot array. The private constructor unpacks it, tags the root and calls invalidateAll, so a new
 * binding reports pending work until executeBindings clears the flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.syrivel.courier.prod.R;

public class AddressDotsBinding extends DetailsBaseBinding {
	@Nullable
	private static final ViewDataBinding.IncludedLayouts includes = null;
	@Nullable
	private static final SparseIntArray sViewsWithIds = new SparseIntArray();

	@NonNull
	private final RelativeLayout rootView;
	/**
	 * Starts at -1, is set to 1 by the constructor's invalidateAll, and is reset by
	 * executeBindings to 0, the only value hasPendingBindings treats as clean; every read and
	 * write happens under the instance lock.
	 */
	private long dirtyFlags = -1L;

	static {
		// Slot numbers index the array mapBindings returns; slot 0 is taken by the root, so the
		// nine-slot array in the public constructor covers the root plus these eight ids.
		sViewsWithIds.put(R.id.dots,1);
		sViewsWithIds.put(R.id.dot1,2);
		sViewsWithIds.put(R.id.dot2,3);
		sViewsWithIds.put(R.id.dot3,4);
		sViewsWithIds.put(R.id.dot4,5);
		sViewsWithIds.put(R.id.addressText1,6);
		sViewsWithIds.put(R.id.addressText2,7);
		sViewsWithIds.put(R.id.addressText3,8);
	}

	@Override
	protected void executeBindings() {
		synchronized(this) {
			dirtyFlags = 0L;
		}
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			return dirtyFlags != 0L;
		}
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
			dirtyFlags = 1L;
		}
		requestRebind();
	}

	public AddressDotsBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, includes, sViewsWithIds));
	}

	private AddressDotsBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
		// Arguments follow the base constructor's parameter order, not slot order: addressText1 to
		// addressText3 (slots 6 to 8), then dot1 to dot4 (slots 2 to 5), then dots (slot 1); local
		// field count 0 because nothing is observed.
		super(bindingComponent, root, 0
					, (TextView) bindings[6]
					, (TextView) bindings[7]
					, (TextView) bindings[8]
					, (View) bindings[2]
					, (View) bindings[3]
					, (View) bindings[4]
					, (View) bindings[5]
					, (LinearLayout) bindings[1]
					);
		this.rootView = (RelativeLayout)bindings[0];
		// The root's tag is cleared before setRootTag records this binding on the root view.
		this.rootView.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		// The layout declares no variables, so nothing can be set.
		return false;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// No observable fields are registered.
		return false;
	}
}
