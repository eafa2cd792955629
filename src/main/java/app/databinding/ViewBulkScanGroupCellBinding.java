/*
 * Abstract data-binding base for the bulk-scan group cell layout, holding fifteen view references
 * that a subclass such as ItemBulkScanCellBinding passes to the protected constructor. The static
 * inflate methods hand R.layout.view_bulk_scan_group_cell to ViewDataBinding.inflateInternal,
 * which creates the concrete binding, and cast the result to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.syrivel.courier.prod.R;

public abstract class ViewBulkScanGroupCellBinding extends ViewDataBinding {

  public final TextView addedNumberText;

  public final LinearLayout addingView;

  public final ImageView arrowImage;

  public final ImageButton checkButton;

  public final TextView checkText;

  public final RelativeLayout checkView;

  public final TextView discardText;

  public final LinearLayout excludeView;

  public final TextView label;

  /**
   * ItemBulkScanCellBinding fills this from the view with ID R.id.linear, slot 5 of its mapping.
   */
  public final LinearLayout linearLayout;

  public final TextView numberText;

  public final ImageButton questionButton;

  public final TextView titleText;

  public final RelativeLayout titleView;

  public final TextView warningText;

  /**
   * Only stores the views; since arguments are matched by position, a subclass that swaps two
   * arguments of the same type would bind the wrong views without any error.
   */
  protected ViewBulkScanGroupCellBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView addedNumberText, LinearLayout addingView, ImageView arrowImage,
      ImageButton checkButton, TextView checkText, RelativeLayout checkView,
      TextView discardText, LinearLayout excludeView, TextView label, LinearLayout linearLayout,
      TextView numberText, ImageButton questionButton, TextView titleText,
      RelativeLayout titleView, TextView warningText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addedNumberText = addedNumberText;
    this.addingView = addingView;
    this.arrowImage = arrowImage;
    this.checkButton = checkButton;
    this.checkText = checkText;
    this.checkView = checkView;
    this.discardText = discardText;
    this.excludeView = excludeView;
    this.label = label;
    this.linearLayout = linearLayout;
    this.numberText = numberText;
    this.questionButton = questionButton;
    this.titleText = titleText;
    this.titleView = titleView;
    this.warningText = warningText;
  }

  public static ViewBulkScanGroupCellBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // the default component is looked up but not passed on
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  /**
   * Unlike the activity bindings, this inflate takes a parent and attachToRoot and passes both on,
   * so the runtime can attach the cell to root; the cast assumes the runtime returns a subclass of
   * this type.
   */
  public static ViewBulkScanGroupCellBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return (ViewBulkScanGroupCellBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.view_bulk_scan_group_cell, root, attachToRoot, component);
  }
}
