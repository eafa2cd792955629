/*
 * Binds the agreement layout, which declares no data variables. Seven id-tagged views and the root
 * are pulled from an eight-slot array and passed to AgreementBindingBase, which owns the public
 * view fields, rootView among them. The dirty flag starts at -1, is set to 1 by the constructor's
 * invalidateAll, and drops to 0 once executeBindings runs.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.syrivel.courier.prod.R;

public class AgreementBinding extends AgreementBindingBase {
	@Nullable
	private static final ViewDataBinding.IncludedLayouts includes = null;
	@Nullable
	private static final SparseIntArray sViewsWithIds = new SparseIntArray();

	private long dirtyFlags = -1L;

	static {
		// Slot numbers index the mapBindings array; slot 0 is left for the root, which reaches the
		// base as its rootView.
		sViewsWithIds.put(R.id.overlay_view,1);
		sViewsWithIds.put(R.id.item_title,2);
		sViewsWithIds.put(R.id.check_button,3);
		sViewsWithIds.put(R.id.agreeText,4);
		sViewsWithIds.put(R.id.instruction_text,5);
		sViewsWithIds.put(R.id.communityButton,6);
		sViewsWithIds.put(R.id.doneButton,7);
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

	public AgreementBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, includes, sViewsWithIds));
	}

	private AgreementBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
		// Arguments follow AgreementBindingBase's parameter order, so slots go in out of sequence:
		// agreeText (4), check_button (3), communityButton (6), doneButton (7), instruction_text
		// (5), item_title (2), overlay_view (1), root (0).
		super(bindingComponent, root, 0
					, (TextView) bindings[4]
					, (ImageButton) bindings[3]
					, (TextView) bindings[6]
					, (TextView) bindings[7]
					, (TextView) bindings[5]
					, (TextView) bindings[2]
					, (RelativeLayout) bindings[1]
					, (RelativeLayout) bindings[0]
					);
		// rootView is the base's field, assigned by the super call just above, so this line has to
		// stay after that call.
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
