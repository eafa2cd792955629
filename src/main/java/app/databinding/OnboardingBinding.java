/*
 * Binds the onboarding layout to HomeScreenBase. mapBindings fills sixteen slots: slot 0 holds the
 * root, slot 1 the binding of the included layout_exclusive_container layout, and slots 2 to 15
 * the views listed in sViewsWithIds. The included binding is registered as contained, and
 * invalidateAll, hasPendingBindings and executeBindings each forward to it, so the two bindings
 * are invalidated and executed together. This binding has no variables, so its own rebind only
 * clears its flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.syrivel.courier.prod.R;

public class OnboardingBinding extends HomeScreenBase {

    private static final ViewDataBinding.IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;

    // views
    @NonNull
    private final RelativeLayout mboundView0;

    public OnboardingBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private OnboardingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 1 here, unlike the other bindings. Slot 1 is cast to
        // LayoutExclusiveContainerBinding rather than to a view, and the two ViewPagers come from
        // slots 3 and 5.
        super(bindingComponent, root, 1
                , (RelativeLayout) bindings[2]
                , (RelativeLayout) bindings[4]
                , (TextView) bindings[7]
                , (ImageView) bindings[9]
                , (ImageView) bindings[10]
                , (ImageView) bindings[11]
                , (ImageView) bindings[12]
                , (ImageView) bindings[13]
                , (ImageView) bindings[14]
                , (ImageView) bindings[15]
                , (RelativeLayout) bindings[8]
                , (app.databinding.LayoutExclusiveContainerBinding) bindings[1]
                , (RelativeLayout) bindings[6]
                , (ViewPager) bindings[3]
                , (ViewPager) bindings[5]
        );
        // Makes this binding the container of the included binding held in exclusiveJob.
        this.setContainedBinding(exclusiveJob);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending for this one, even when this
        // binding's own flag is zero.
        if (exclusiveJob.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The flag is 0x2 rather than 0x1, and any non-zero value makes hasPendingBindings
            // return true.
            mDirtyFlags = 0x2L;
        }
        exclusiveJob.invalidateAll();

        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0x0L;
        }
        // Runs the included binding's pending bindings after this one's flag is cleared.
        ViewDataBinding.executeBindingsOn(exclusiveJob);
    }

    static {
        // 16 matches the slot count passed to mapBindings. setIncludes states that the include
        // found under slot 0 occupies slot 1 and inflates layout_exclusive_container.
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(0
                , new String[] {"layout_exclusive_container"}
                , new int[] {1}
                , new int[] {R.layout.layout_exclusive_container});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bottom_content_view, 2);
        sViewsWithIds.put(R.id.viewPagerOnboardingContent, 3);
        sViewsWithIds.put(R.id.bottom_images_view, 4);
        sViewsWithIds.put(R.id.viewPagerOnboardingImages, 5);
        sViewsWithIds.put(R.id.rootView, 6);
        sViewsWithIds.put(R.id.done_btn, 7);
        sViewsWithIds.put(R.id.dotsView, 8);
        sViewsWithIds.put(R.id.dot1, 9);
        sViewsWithIds.put(R.id.dot2, 10);
        sViewsWithIds.put(R.id.dot3, 11);
        sViewsWithIds.put(R.id.dot4, 12);
        sViewsWithIds.put(R.id.dot5, 13);
        sViewsWithIds.put(R.id.dot6, 14);
        sViewsWithIds.put(R.id.dot7, 15);
    }
    private long mDirtyFlags = 0xffffffffffffffffL;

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
