/*
 * Shows a full-screen dialog with a transparent window background that explains one delivery tag,
 * filling a bound header, title and subtitle according to which IssueTag label equals the
 * deliveryType string. onCreateView inflates and stores the binding, and onViewCreated then wires
 * the close icon and fills the texts; both steps rely on that binding. onStart makes the dialog
 * non-cancelable and resizes its window, so back presses and outside taps do not close it, while
 * the close icon calls dismiss(). Every view access is null-checked, so a missing binding or view
 * skips that step instead of throwing.
 */
package app.delivery.ui;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.syrivel.courier.prod.R;

import app.databinding.DialogDeliveryTagBinding;

import kotlin.jvm.internal.Intrinsics;

public final class DeliveryTagDialogFragment extends DialogFragment {
    /**
     * Assigned in onCreateView and null before that; every read checks it before touching a view.
     */
    private DialogDeliveryTagBinding binding;
    /**
     * Compared with the IssueTag labels through Intrinsics.areEqual, so it must equal a label
     * exactly; any other value matches no branch and leaves the layout's texts unchanged.
     */
    private String deliveryType;

    /**
     * checkNotNullParameter throws on a null deliveryType, and this is the only place the field is
     * assigned, so the field is never null.
     */
    public DeliveryTagDialogFragment(String deliveryType) {
        Intrinsics.checkNotNullParameter(deliveryType, "deliveryType");
        this.deliveryType = deliveryType;
    }

    /** For the fragment system, which re-creates the dialog after a rotation; the layout's text shows then. */
    public DeliveryTagDialogFragment() {
        // Delegates to the main constructor, so the null check and the field assignment stay in
        // one place.
        this("");
    }

    /**
     * Target of the close icon's click listener. It checks the captured fragment and then
     * dismisses the dialog.
     */
    private static final void setCloseListener$lambda$0(DeliveryTagDialogFragment deliveryTagDialogFragment, View view) {
        Intrinsics.checkNotNullParameter(deliveryTagDialogFragment, "this$0");
        deliveryTagDialogFragment.dismiss();
    }

    /**
     * Walks an if-else chain over seven tag labels in a fixed order, and the first equal label
     * wins. Each branch sets the header, then the title, then the subtitle. The YES_ATL and NO_ATL
     * branches hide the title, and the other five set its text. Some texts come from string
     * resources and others are literals set directly on the view.
     */
    private final void updateTagText() {
        String str = this.deliveryType;
        boolean isYesAtl = Intrinsics.areEqual(str, IssueTag.YES_ATL.getLabel());
        // Declared once, outside the chain. A branch assigns it only when the binding is non-null,
        // so otherwise it stays null and that branch's setText call is skipped.
        TextView subTitle = null;
        // For YES_ATL the header comes from a string resource, and the subtitle is a literal with
        // a blank line between its two paragraphs.
        if (isYesAtl) {
            DialogDeliveryTagBinding headerBinding = this.binding;
            TextView header;
            if (headerBinding != null) {
                header = headerBinding.header;
            } else {
                header = null;
            }
            if (header != null) {
                header.setText(getString(R.string.delivery_tag_atl_header_text));
            }
            DialogDeliveryTagBinding titleBinding = this.binding;
            // Typed as View here because this branch changes only the title's visibility, not its
            // text.
            View title;
            if (titleBinding != null) {
                title = titleBinding.title;
            } else {
                title = null;
            }
            if (title != null) {
                // 8 is View.GONE, so the title also gives up its space in the layout, not just its
                // drawing.
                title.setVisibility(8);
            }
            DialogDeliveryTagBinding subTitleBinding = this.binding;
            if (subTitleBinding != null) {
                subTitle = subTitleBinding.subTitle;
            }
            if (subTitle != null) {
                subTitle.setText("If no one is available to accept the delivery, the sender has given you permission to leave the item(s) unattended if there is a safe place.\n\n If not safe, you will be prompted to log a paid return to the store.");
            }
        } else if (Intrinsics.areEqual(str, IssueTag.NO_ATL.getLabel())) {
            // NO_ATL follows the YES_ATL pattern: a resource header, a hidden title and a literal
            // subtitle with two paragraphs.
            DialogDeliveryTagBinding headerBinding = this.binding;
            TextView header;
            if (headerBinding != null) {
                header = headerBinding.header;
            } else {
                header = null;
            }
            if (header != null) {
                header.setText(getString(R.string.delivery_tag_no_atl_header_text));
            }
            DialogDeliveryTagBinding titleBinding = this.binding;
            View title;
            if (titleBinding != null) {
                title = titleBinding.title;
            } else {
                title = null;
            }
            if (title != null) {
                title.setVisibility(8);
            }
            DialogDeliveryTagBinding subTitleBinding = this.binding;
            if (subTitleBinding != null) {
                subTitle = subTitleBinding.subTitle;
            }
            if (subTitle != null) {
                subTitle.setText("Item(s) cannot be left unattended (even if there is a safe place). A recipient cannot change ATL permissions at this point.\n\n If no one is available to accept the delivery, you will be prompted to log a paid return to the store.");
            }
        } else if (Intrinsics.areEqual(str, IssueTag.FRAGILE.getLabel())) {
            // From FRAGILE onward the title stays visible and gets its own text; FRAGILE takes its
            // header and title from resources and uses a literal subtitle.
            DialogDeliveryTagBinding headerBinding = this.binding;
            TextView header;
            if (headerBinding != null) {
                header = headerBinding.header;
            } else {
                header = null;
            }
            if (header != null) {
                header.setText(getString(R.string.delivery_tag_fragile_header_text));
            }
            DialogDeliveryTagBinding titleBinding = this.binding;
            TextView title;
            if (titleBinding != null) {
                title = titleBinding.title;
            } else {
                title = null;
            }
            if (title != null) {
                title.setText(getString(R.string.delivery_tag_fragile_title_text));
            }
            DialogDeliveryTagBinding subTitleBinding = this.binding;
            if (subTitleBinding != null) {
                subTitle = subTitleBinding.subTitle;
            }
            if (subTitle != null) {
                subTitle.setText("You’ll be prompted to check the item(s) at pickup and delivery to ensure good condition for handover. That is, no evident damages that affect the item’s aesthetic or function.");
            }
        } else if (Intrinsics.areEqual(str, IssueTag.ALCOHOL.getLabel())) {
            // ALCOHOL, like AGE_RESTRICTED after it, takes all three texts from string resources.
            DialogDeliveryTagBinding headerBinding = this.binding;
            TextView header;
            if (headerBinding != null) {
                header = headerBinding.header;
            } else {
                header = null;
            }
            if (header != null) {
                header.setText(getString(R.string.delivery_tag_alcohol_header_text));
            }
            DialogDeliveryTagBinding titleBinding = this.binding;
            TextView title;
            if (titleBinding != null) {
                title = titleBinding.title;
            } else {
                title = null;
            }
            if (title != null) {
                title.setText(getString(R.string.delivery_tag_alcohol_title_text));
            }
            DialogDeliveryTagBinding subTitleBinding = this.binding;
            if (subTitleBinding != null) {
                subTitle = subTitleBinding.subTitle;
            }
            if (subTitle != null) {
                subTitle.setText(getString(R.string.delivery_tag_alcohol_subtitle_text));
            }
        } else if (Intrinsics.areEqual(str, IssueTag.AGE_RESTRICTED.getLabel())) {
            DialogDeliveryTagBinding headerBinding = this.binding;
            TextView header;
            if (headerBinding != null) {
                header = headerBinding.header;
            } else {
                header = null;
            }
            if (header != null) {
                header.setText(getString(R.string.delivery_tag_age_restricted_header_text));
            }
            DialogDeliveryTagBinding titleBinding = this.binding;
            TextView title;
            if (titleBinding != null) {
                title = titleBinding.title;
            } else {
                title = null;
            }
            if (title != null) {
                title.setText(getString(R.string.delivery_tag_age_restricted_title_text));
            }
            DialogDeliveryTagBinding subTitleBinding = this.binding;
            if (subTitleBinding != null) {
                subTitle = subTitleBinding.subTitle;
            }
            if (subTitle != null) {
                subTitle.setText(getString(R.string.delivery_tag_age_restricted_subtitle_text));
            }
        } else if (Intrinsics.areEqual(str, IssueTag.SPECIFIED_RECIPIENT.getLabel())) {
            // SPECIFIED_RECIPIENT takes its header and title from resources and sets a literal
            // two-paragraph subtitle.
            DialogDeliveryTagBinding headerBinding = this.binding;
            TextView header;
            if (headerBinding != null) {
                header = headerBinding.header;
            } else {
                header = null;
            }
            if (header != null) {
                header.setText(getString(R.string.delivery_tag_specified_recp_header_text));
            }
            DialogDeliveryTagBinding titleBinding = this.binding;
            TextView title;
            if (titleBinding != null) {
                title = titleBinding.title;
            } else {
                title = null;
            }
            if (title != null) {
                title.setText(getString(R.string.delivery_tag_specified_recp_title_text));
            }
            DialogDeliveryTagBinding subTitleBinding = this.binding;
            if (subTitleBinding != null) {
                subTitle = subTitleBinding.subTitle;
            }
            if (subTitle != null) {
                subTitle.setText("Item(s) must be handed over to the recipient specified in the delivery’s details – it cannot be left unattended.\n\nIf they are not available to accept the delivery, you will be prompted to log a paid return to the store.");
            }
        } else if (Intrinsics.areEqual(str, IssueTag.SECURE_HANDOVER.getLabel())) {
            // SECURE_HANDOVER sets all three texts as literals, with none taken from resources.
            DialogDeliveryTagBinding headerBinding = this.binding;
            TextView header;
            if (headerBinding != null) {
                header = headerBinding.header;
            } else {
                header = null;
            }
            if (header != null) {
                header.setText("Secure Handover");
            }
            DialogDeliveryTagBinding titleBinding = this.binding;
            TextView title;
            if (titleBinding != null) {
                title = titleBinding.title;
            } else {
                title = null;
            }
            if (title != null) {
                title.setText("Input 6-digit recipient code");
            }
            DialogDeliveryTagBinding subTitleBinding = this.binding;
            if (subTitleBinding != null) {
                subTitle = subTitleBinding.subTitle;
            }
            if (subTitle != null) {
                subTitle.setText("Items can only be left once the recipient code has been verified.\n\nIf unable to verify, follow the prompts to contact Support for next steps.");
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Passing false keeps the inflated root detached, and the root is returned for the dialog
        // to host. The binding is kept so later callbacks can reach the header, title, subtitle
        // and close icon.
        DialogDeliveryTagBinding inflated = DialogDeliveryTagBinding.inflate(inflater, container, false);
        this.binding = inflated;
        return inflated != null ? inflated.getRoot() : null;
    }

    @Override
    public void onStart() {
        // The window changes below are made after the base class has finished its start handling,
        // so the dialog and its window exist by then.
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Non-cancelable: back presses and taps outside do not dismiss the dialog, which
            // leaves the close icon's dismiss() call.
            dialog.setCancelable(false);
        }
        Dialog dialog2 = getDialog();
        Window window = dialog2 != null ? dialog2.getWindow() : null;
        if (window != null) {
            // -1 is MATCH_PARENT for both width and height, so the window fills the screen.
            window.setLayout(-1, -1);
        }
        Dialog dialog3 = getDialog();
        Window window2 = dialog3 != null ? dialog3.getWindow() : null;
        if (window2 != null) {
            // Colour 0 is fully transparent, which removes the window's default background so that
            // only the inflated layout's own drawing shows.
            window2.setBackgroundDrawable(new ColorDrawable(0));
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Both calls need the binding set in onCreateView, which the fragment framework calls
        // before this method. Wiring the listener and filling the texts do not depend on each
        // other.
        setCloseListener();
        updateTagText();
    }

    private final void setCloseListener() {
        DialogDeliveryTagBinding dialogDeliveryTagBinding = this.binding;
        if (dialogDeliveryTagBinding != null) {
            // The listener is set only when both the binding and its close icon are present; the
            // lambda captures this fragment and dismisses it through setCloseListener$lambda$0.
            View closeIcon = dialogDeliveryTagBinding.closeIcon;
            if (closeIcon != null) {
                DeliveryTagDialogFragment fragment = this;
                closeIcon.setOnClickListener(view -> setCloseListener$lambda$0(fragment, view));
            }
        }
    }
}
