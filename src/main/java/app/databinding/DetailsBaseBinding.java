/*
 * Holds the details layout's text views, dividers and container, and passes binding state to
 * ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

@SuppressWarnings("unchecked")
public abstract class DetailsBaseBinding extends ViewDataBinding {

    @NonNull
    public final TextView labelText;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView valueText;
    @NonNull
    public final View dividerTop;
    @NonNull
    public final View dividerMiddle;
    @NonNull
    public final View dividerBottom;
    @NonNull
    public final View dividerEnd;
    @NonNull
    public final LinearLayout detailsLayout;

    /** The same view as labelText. */
    public final TextView firstCityText;

    /** The same view as titleText. */
    public final TextView secondCityText;

    /** The same view as valueText. */
    public final TextView thirdCityText;

    /**
     * The three city fields are assigned the very objects held by labelText, titleText and
     * valueText, so text set through either name appears in one view. The four dividers are typed
     * only as View, so only View methods such as visibility changes are available without a cast.
     */
    protected DetailsBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView labelText, TextView titleText, TextView valueText, View dividerTop, View dividerMiddle, View dividerBottom, View dividerEnd, LinearLayout detailsLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.labelText = labelText;
        this.titleText = titleText;
        this.valueText = valueText;
        this.dividerTop = dividerTop;
        this.dividerMiddle = dividerMiddle;
        this.dividerBottom = dividerBottom;
        this.dividerEnd = dividerEnd;
        this.detailsLayout = detailsLayout;
        this.firstCityText = labelText;
        this.secondCityText = titleText;
        this.thirdCityText = valueText;
    }
}
