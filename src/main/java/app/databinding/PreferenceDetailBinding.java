/*
 * Declares the view fields of a preference detail layout and inflates it through the data binding
 * library. The constructor stores seventeen views under their option names. It then points seven
 * more fields at the same objects, so each pref field is a second name for an option text or the
 * icon rather than a separate view. Both inflate overloads reach inflateInternal with a null
 * parent and attach set to false.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.syrivel.courier.prod.R;

public abstract class PreferenceDetailBinding extends ViewDataBinding {
    public final Button firstOptionButton;
    public final TextView firstOptionText;
    public final RelativeLayout headerLayout;
    public final Button secondOptionButton;
    public final TextView secondOptionText;
    public final TextView thirdOptionText;
    public final Button thirdOptionButton;
    public final TextView fourthOptionText;
    public final Button fourthOptionButton;
    public final TextView fifthOptionText;
    public final Button fifthOptionButton;
    public final TextView sixthOptionText;
    public final Button sixthOptionButton;
    public final RelativeLayout contentLayout;
    public final ImageView iconImage;
    public final RelativeLayout toolbarLayout;
    public final TextView titleText;

    /** The chosen maps app (maps_text); the same view as fifthOptionText. */
    public final TextView prefValue;

    /** The alcohol preference (alcohol_text); the same view as firstOptionText. */
    public final TextView prefTitle;

    /** The heavy-items preference (heavy_text); the same view as fourthOptionText. */
    public final TextView prefHint;

    /** The contact preference (contact_text); the same view as secondOptionText. */
    public final TextView prefSummary;

    /** The on-my-way behaviour (on_my_way_text); the same view as sixthOptionText. */
    public final TextView prefLabel;

    /** The preferred work hours (delivery_schedule); the same view as thirdOptionText. */
    public final TextView prefDetailText;

    /** The RSAT warning icon (rsat_icon); the same view as iconImage. */
    public final ImageView prefIcon;

    /**
     * Seventeen view parameters feed the seventeen option fields; the seven pref fields have no
     * parameters of their own. Order matters: the first two options put the button before the
     * text, while the third to sixth put the text first. Swapping two views of the same type still
     * compiles.
     */
    protected PreferenceDetailBinding(Object bindingComponent, View root, int localFieldCount, Button firstOptionButton, TextView firstOptionText, RelativeLayout headerLayout, Button secondOptionButton, TextView secondOptionText, TextView thirdOptionText, Button thirdOptionButton, TextView fourthOptionText, Button fourthOptionButton, TextView fifthOptionText, Button fifthOptionButton, TextView sixthOptionText, Button sixthOptionButton, RelativeLayout contentLayout, ImageView iconImage, RelativeLayout toolbarLayout, TextView titleText) {
        super(bindingComponent, root, localFieldCount);
        this.firstOptionButton = firstOptionButton;
        this.firstOptionText = firstOptionText;
        this.headerLayout = headerLayout;
        this.secondOptionButton = secondOptionButton;
        this.secondOptionText = secondOptionText;
        this.thirdOptionText = thirdOptionText;
        this.thirdOptionButton = thirdOptionButton;
        this.fourthOptionText = fourthOptionText;
        this.fourthOptionButton = fourthOptionButton;
        this.fifthOptionText = fifthOptionText;
        this.fifthOptionButton = fifthOptionButton;
        this.sixthOptionText = sixthOptionText;
        this.sixthOptionButton = sixthOptionButton;
        this.contentLayout = contentLayout;
        this.iconImage = iconImage;
        this.toolbarLayout = toolbarLayout;
        this.titleText = titleText;
        // Each alias copies a reference. Changing text through prefValue or fifthOptionText
        // changes the same view, and changing which parameter feeds an option field here must be
        // matched in its alias.
        this.prefValue = fifthOptionText;
        this.prefTitle = firstOptionText;
        this.prefHint = fourthOptionText;
        this.prefSummary = secondOptionText;
        this.prefLabel = sixthOptionText;
        this.prefDetailText = thirdOptionText;
        this.prefIcon = iconImage;
    }

    public static PreferenceDetailBinding inflate(LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }

    public static PreferenceDetailBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        // The cast throws ClassCastException if the binding the library creates for
        // activity_preference_detail is not a subclass of this type.
        return (PreferenceDetailBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_preference_detail, null, false, bindingComponent);
    }
}
