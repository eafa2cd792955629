/*
 * Shows a full-screen confirmation popup for unassigning a job, filled from an optional
 * UnassignDialogModel. onCreate inflates a data-bound layout, stretches the window over a
 * transparent background, wires three tap targets and then fills four text views. Each text comes
 * from the model when both the model and that field are non-null, and from a string resource
 * otherwise. Every tap closes the popup, but only the unassign button first forwards the tap to
 * the model's listener.
 */
package app.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.databinding.ItemAssignmentBinding;

import com.syrivel.courier.prod.R;

public final class FutureUnassignDialog extends Dialog {

    /**
     * onCreate sets this, so any use before the popup is created finds null.
     */
    public ItemAssignmentBinding binding;
    private UnassignDialogModel model;

    public final ItemAssignmentBinding getBinding() {
        return this.binding;
    }

    public final void setBinding(ItemAssignmentBinding itemAssignmentBinding) {
        this.binding = itemAssignmentBinding;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Feature 1 is Window.FEATURE_NO_TITLE, and it must be requested before setContentView.
        requestWindowFeature(1);
        // The layout is inflated without a parent and cast to ItemAssignmentBinding, which
        // supplies the circleImage, overlayView, unassignButton and text fields used below.
        ViewDataBinding inflate = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.dialog_future_unassign, null, false);
        setBinding((ItemAssignmentBinding) inflate);
        setContentView(getBinding().getRoot());
        Window window = getWindow();
        if (window != null) {
            // -1 is MATCH_PARENT for both width and height. Color 0 below is fully transparent, so
            // only the layout's own views are visible.
            window.setLayout(-1, -1);
        }
        Window window2 = getWindow();
        if (window2 != null) {
            window2.setBackgroundDrawable(new ColorDrawable(0));
        }
        bindClickListeners();
        bindTexts();
    }

    public FutureUnassignDialog(Context context, UnassignDialogModel model) {
        super(context, R.style.AppBatteryTheme);
        this.model = model;
    }

    private void bindClickListeners() {
        // Captured so the anonymous listeners can pass this dialog to the static handler.
        final FutureUnassignDialog futureUnassignDialog = this;
        getBinding().circleImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bindClickListeners$handleClick(futureUnassignDialog, view);
            }
        });
        getBinding().overlayView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bindClickListeners$handleClick(futureUnassignDialog, view);
            }
        });
        getBinding().unassignButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bindClickListeners$handleClick(futureUnassignDialog, view);
            }
        });
    }

    /**
     * All three listeners share this handler. For the unassign button the model's listener runs
     * first and the popup is dismissed after it, so that listener still sees the popup open. For
     * the close image or the overlay, or when the model or its listener is null, the popup is only
     * dismissed.
     */
    private static final void bindClickListeners$handleClick(FutureUnassignDialog futureUnassignDialog, View view) {
        UnassignDialogModel unassignDialogModel;
        View.OnClickListener clickListener;
        if (view != null && view.getId() == R.id.unassignButton && (unassignDialogModel = futureUnassignDialog.model) != null && (clickListener = unassignDialogModel.getClickListener()) != null) {
            clickListener.onClick(view);
        }
        futureUnassignDialog.dismiss();
    }

    /**
     * Each text view gets the model's string when the model and that field are non-null, and the
     * matching resource string otherwise. For example, a model with the title "Drop job?" and a
     * null note shows that title and the resource note text.
     */
    private final void bindTexts() {
        String string;
        String string2;
        String string3;
        String string4;
        TextView textView = getBinding().titleText;
        if (textView != null) {
            UnassignDialogModel unassignDialogModel = this.model;
            if (unassignDialogModel == null || (string = unassignDialogModel.getTitle()) == null) {
                TextView textView2 = getBinding().titleText;
                string = null;
                Context context = textView2 != null ? textView2.getContext() : null;
                if (context != null) {
                    string = context.getString(R.string.unassign_job);
                }
            }
            textView.setText(string);
        }
        TextView textView3 = getBinding().description;
        if (textView3 != null) {
            UnassignDialogModel unassignDialogModel2 = this.model;
            if (unassignDialogModel2 == null || (string4 = unassignDialogModel2.getDescription()) == null) {
                // This branch reads the context without checking the view again, because the outer
                // check already covered the same binding field.
                Context context2 = getBinding().description.getContext();
                string4 = context2 != null ? context2.getString(R.string.unassign_title_text) : null;
            }
            textView3.setText(string4);
        }
        TextView textView4 = getBinding().noteText;
        if (textView4 != null) {
            UnassignDialogModel unassignDialogModel3 = this.model;
            if (unassignDialogModel3 == null || (string3 = unassignDialogModel3.getNote()) == null) {
                TextView textView5 = getBinding().noteText;
                Context context3 = textView5 != null ? textView5.getContext() : null;
                if (context3 != null) {
                    string3 = context3.getString(R.string.unassign_cannot_be_undone_note_text);
                } else {
                    string3 = null;
                }
            }
            textView4.setText(string3);
        }
        TextView textView6 = getBinding().unassignButton;
        if (textView6 != null) {
            UnassignDialogModel unassignDialogModel4 = this.model;
            if (unassignDialogModel4 == null || (string2 = unassignDialogModel4.getButtonText()) == null) {
                TextView textView7 = getBinding().unassignButton;
                Context context4 = textView7 != null ? textView7.getContext() : null;
                if (context4 != null) {
                    string2 = context4.getString(R.string.yes_unassign_button_text);
                } else {
                    string2 = null;
                }
            }
            textView6.setText(string2);
        }
    }
}
