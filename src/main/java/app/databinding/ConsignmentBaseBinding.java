/*
 * Declares the twenty-six view fields of the consignment screen binding and hands the binding
 * component, root and local field count to ViewDataBinding. ConsignmentBinding maps each view from
 * a slot in its bindings array and passes them in the exact order of this constructor's
 * parameters. Field types follow the layout, not the field names: numOfScannedText is a Button,
 * partialReasonButton is a RelativeLayout, and signatureButton and noOneButton are TextViews.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

@SuppressWarnings("unchecked")
public abstract class ConsignmentBaseBinding extends ViewDataBinding {

    @NonNull
    public final TextView addedNumberText;
    @NonNull
    public final RelativeLayout addingLayout;
    @NonNull
    public final LinearLayout bottomGroup;
    @NonNull
    public final TextView consignmentText;
    @NonNull
    public final LinearLayout deliveryButtonLayout;
    @NonNull
    public final TextView discardText;
    @NonNull
    public final LinearLayout instructionLayout;
    @NonNull
    public final TextView instructionText;
    @NonNull
    public final TextView instructionTitle;
    @NonNull
    public final TextView labelText;
    @NonNull
    public final TextView noOneButton;
    @NonNull
    public final LinearLayout noteLayout;
    @NonNull
    public final TextView noteText;
    /**
     * A Button, not a TextView; ConsignmentBinding fills it from slot 5, the view with id
     * numOfScanned.
     */
    @NonNull
    public final Button numOfScannedText;
    @NonNull
    public final RelativeLayout partialReasonButton;
    @NonNull
    public final RelativeLayout pickupButtonLayout;
    @NonNull
    public final ImageView pickupButtonMark;
    @NonNull
    public final TextView pickupButtonText;
    @NonNull
    public final EditText reasonEdit;
    @NonNull
    public final TextView reasonText;
    @NonNull
    public final TextView referenceText;
    @NonNull
    public final Button scanAgainButton;
    @NonNull
    public final TextView signatureButton;
    @NonNull
    public final TextView subTitleText;
    /**
     * Filled from slot 1 (id toolbar); it is a RelativeLayout, not a toolbar widget class.
     */
    @NonNull
    public final RelativeLayout toolbar;
    @NonNull
    public final TextView warningText;

    /**
     * Every argument is stored as given. The order must match ConsignmentBinding's super call
     * position by position, since neighbouring parameters often share a type and a swap would
     * compile yet bind the wrong view.
     */
    protected ConsignmentBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView addedNumberText, RelativeLayout addingLayout, LinearLayout bottomGroup, TextView consignmentText, LinearLayout deliveryButtonLayout, TextView discardText, LinearLayout instructionLayout, TextView instructionText, TextView instructionTitle, TextView labelText, TextView noOneButton, LinearLayout noteLayout, TextView noteText, Button numOfScannedText, RelativeLayout partialReasonButton, RelativeLayout pickupButtonLayout, ImageView pickupButtonMark, TextView pickupButtonText, EditText reasonEdit, TextView reasonText, TextView referenceText, Button scanAgainButton, TextView signatureButton, TextView subTitleText, RelativeLayout toolbar, TextView warningText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addedNumberText = addedNumberText;
        this.addingLayout = addingLayout;
        this.bottomGroup = bottomGroup;
        this.consignmentText = consignmentText;
        this.deliveryButtonLayout = deliveryButtonLayout;
        this.discardText = discardText;
        this.instructionLayout = instructionLayout;
        this.instructionText = instructionText;
        this.instructionTitle = instructionTitle;
        this.labelText = labelText;
        this.noOneButton = noOneButton;
        this.noteLayout = noteLayout;
        this.noteText = noteText;
        this.numOfScannedText = numOfScannedText;
        this.partialReasonButton = partialReasonButton;
        this.pickupButtonLayout = pickupButtonLayout;
        this.pickupButtonMark = pickupButtonMark;
        this.pickupButtonText = pickupButtonText;
        // reasonEdit is the only editable field; it comes from slot 9, next to reasonText in slot
        // 8.
        this.reasonEdit = reasonEdit;
        this.reasonText = reasonText;
        this.referenceText = referenceText;
        this.scanAgainButton = scanAgainButton;
        this.signatureButton = signatureButton;
        this.subTitleText = subTitleText;
        this.toolbar = toolbar;
        this.warningText = warningText;
    }
}
