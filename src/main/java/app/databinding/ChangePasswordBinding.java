/*
 * Binds the password-change layout, which declares no data variables. Ten id-tagged views and the
 * root are mapped into an eleven-slot array and passed to the ActivityPasswordUpdateBinding
 * constructor. The dirty flag starts at -1, is set to 1 by the constructor's invalidateAll, and is
 * cleared only by executeBindings, which is when hasPendingBindings turns false.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.syrivel.courier.prod.R;

public class ChangePasswordBinding extends ActivityPasswordUpdateBinding {
	@Nullable
	private static final ViewDataBinding.IncludedLayouts includes = null;
	@Nullable
	private static final SparseIntArray sViewsWithIds = new SparseIntArray();

	private long dirtyFlags = -1L;

	static {
		// Slot numbers index the mapBindings array; slot 0 is the root, which is passed to the
		// base as the eighth view argument.
		sViewsWithIds.put(R.id.tabBar,1);
		sViewsWithIds.put(R.id.backButton,2);
		sViewsWithIds.put(R.id.titleLabel,3);
		sViewsWithIds.put(R.id.saveButton,4);
		sViewsWithIds.put(R.id.current_password,5);
		sViewsWithIds.put(R.id.newPasswordText,6);
		sViewsWithIds.put(R.id.new_password,7);
		sViewsWithIds.put(R.id.confirmPasswordText,8);
		sViewsWithIds.put(R.id.repeat_password,9);
		sViewsWithIds.put(R.id.emailErrorMsg,10);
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

	public ChangePasswordBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, includes, sViewsWithIds));
	}

	private ChangePasswordBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
		// Arguments are in the base constructor's order, not slot order: backButton (2, a
		// RelativeLayout), confirmPasswordText (8), current_password (5), emailErrorMsg (10),
		// new_password (7), newPasswordText (6), repeat_password (9), root (0), saveButton (4),
		// tabBar (1), titleLabel (3).
		super(bindingComponent, root, 0
			, (RelativeLayout) bindings[2]
			, (TextView) bindings[8]
			, (EditText) bindings[5]
			, (TextView) bindings[10]
			, (EditText) bindings[7]
			, (TextView) bindings[6]
			, (EditText) bindings[9]
			, (RelativeLayout) bindings[0]
			, (TextView) bindings[4]
			, (RelativeLayout) bindings[1]
			, (TextView) bindings[3]
			);
		// secondLayout is a base field set by the super call, so its tag can only be cleared after
		// that call.
		this.secondLayout.setTag(null);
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
