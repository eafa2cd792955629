/*
 * Concrete binding for the banner item layout: it maps the inflated tree, passes the title
 * TextView to NotifnPrefBannerItemBinding as bannerText and keeps the root LinearLayout in a
 * private field. With no variables or expressions, executeBindings only resets the dirty flags
 * that construction and invalidateAll set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.syrivel.courier.prod.R;

public class NotifnPrefBannerItemImplBinding extends NotifnPrefBannerItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Only title gets an id slot (1); slot 0 is the root, which gives the two slots requested in
     * the constructor.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.title, 1);
    }
    private final LinearLayout titleContainer;
    private long mDirtyFlags = -1L;
    @Override
    protected void executeBindings() {
        synchronized(this) {
                mDirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    public NotifnPrefBannerItemImplBinding(DataBindingComponent f, View v) {
        this(f, v, ViewDataBinding.mapBindings(f, v, 2, sIncludes, sViewsWithIds));
    }
    private NotifnPrefBannerItemImplBinding(DataBindingComponent f, View v, Object[] bindings) {
        // The TextView with id title is what the base class exposes as bannerText.
        super(f, v, 0, (TextView) bindings[1]);
        this.titleContainer = (LinearLayout) bindings[0];
        this.titleContainer.setTag(null);
        // Stores this binding on the root view before invalidateAll schedules the first rebind.
        setRootTag(v);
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
