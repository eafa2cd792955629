/*
 * Exposes the six views of the unassign dialog as final fields and inflates the dialog's layout
 * through the data-binding runtime.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.syrivel.courier.prod.R;

/**
 * Binding base for dialog_future_unassign: the dimmed overlay, the close image, the title, the
 * description, the note and the unassign button.
 */
public abstract class ItemAssignmentBinding extends ViewDataBinding {
  public final ImageView circleImage;

  public final TextView description;

  public final TextView noteText;

  /**
   * A plain View, so only View-level calls such as visibility or click listeners apply to the
   * overlay.
   */
  public final View overlayView;

  public final TextView titleText;

  public final Button unassignButton;

  /**
   * Stores the views exactly as given; the subclass supplies them in parameter order.
   */
  protected ItemAssignmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView circleImage, TextView description, TextView noteText, View overlayView,
      TextView titleText, Button unassignButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.circleImage = circleImage;
    this.description = description;
    this.noteText = noteText;
    this.overlayView = overlayView;
    this.titleText = titleText;
    this.unassignButton = unassignButton;
  }

  /**
   * Always uses the default binding component; root and attachToRoot decide where the inflated
   * dialog view goes, as they do for LayoutInflater.
   */
  public static ItemAssignmentBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_future_unassign, root,
        attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
