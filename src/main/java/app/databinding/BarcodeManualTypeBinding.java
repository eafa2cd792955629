/*
 * Gives typed access to the views of the barcode_manual_type layout: a toolbar, the barcode text
 * field, and success, scanned and fail bars, each with its own route texts. A subclass hands 23
 * views to the protected constructor, which stores each once under its layout name. Twelve of them
 * are also stored under a second name, so both fields of such a pair always hold the same object.
 * The static inflate methods build the layout and return the binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public abstract class BarcodeManualTypeBinding extends androidx.databinding.ViewDataBinding {
  public final RelativeLayout backButton;

  public final EditText barcodeEdit;

  public final ImageView buttonImage;

  public final TextView buttonText;

  public final RelativeLayout container;

  public final RelativeLayout failBar;

  public final RelativeLayout helpButton;

  public final View line;

  public final RelativeLayout scannedBar;

  public final TextView scannedDelivery1;

  public final RelativeLayout scannedDelivery2;

  public final TextView scannedRoute;

  public final TextView scannedText;

  public final TextView subTitle;

  public final RelativeLayout successBar;

  public final TextView successDelivery1;

  public final RelativeLayout successDelivery2;

  public final TextView successRoute;

  public final TextView successText;

  public final RelativeLayout tabBar;

  public final TextView titleLabel;

  public final RelativeLayout toolbar;

  public final TextView wrongText;

  /** The same view as scannedBar. */
  public final RelativeLayout alreadyScannedView;

  /** The same view as barcodeEdit. */
  public final EditText barcodeInput;

  /** The same view as failBar. */
  public final RelativeLayout failedView;

  /** The same view as scannedDelivery2. */
  public final RelativeLayout scannedRouteBox;

  /** The same view as scannedRoute. */
  public final TextView scannedRouteNumber;

  /** The same view as scannedDelivery1. */
  public final TextView scannedRouteTitle;

  /** The same view as buttonText. */
  public final TextView submitButton;

  /** The same view as buttonImage. */
  public final ImageView submitIcon;

  /** The same view as successDelivery2. */
  public final RelativeLayout successRouteBox;

  /** The same view as successRoute. */
  public final TextView successRouteNumber;

  /** The same view as successDelivery1. */
  public final TextView successRouteTitle;

  /** The same view as successBar. */
  public final RelativeLayout successView;

  /**
   * The 23 views are taken by position. The ten TextView parameters and the ten RelativeLayout
   * parameters can be swapped among themselves without a compile error, so a subclass must keep
   * this exact order.
   */
  protected BarcodeManualTypeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout backButton, EditText barcodeEdit, ImageView buttonImage, TextView buttonText,
      RelativeLayout container, RelativeLayout failBar, RelativeLayout helpButton, View line,
      RelativeLayout scannedBar, TextView scannedDelivery1, RelativeLayout scannedDelivery2,
      TextView scannedRoute, TextView scannedText, TextView subTitle, RelativeLayout successBar,
      TextView successDelivery1, RelativeLayout successDelivery2, TextView successRoute,
      TextView successText, RelativeLayout tabBar, TextView titleLabel, RelativeLayout toolbar,
      TextView wrongText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.barcodeEdit = barcodeEdit;
    this.buttonImage = buttonImage;
    this.buttonText = buttonText;
    this.container = container;
    this.failBar = failBar;
    this.helpButton = helpButton;
    this.line = line;
    this.scannedBar = scannedBar;
    this.scannedDelivery1 = scannedDelivery1;
    this.scannedDelivery2 = scannedDelivery2;
    this.scannedRoute = scannedRoute;
    this.scannedText = scannedText;
    this.subTitle = subTitle;
    this.successBar = successBar;
    this.successDelivery1 = successDelivery1;
    this.successDelivery2 = successDelivery2;
    this.successRoute = successRoute;
    this.successText = successText;
    this.tabBar = tabBar;
    this.titleLabel = titleLabel;
    this.toolbar = toolbar;
    this.wrongText = wrongText;
    // The second names are filled from the same constructor arguments as the fields above, not
    // from separate lookups. Changing one side of a pair here without the other would make two
    // names that look interchangeable point at different views. While they match, hiding
    // successView also hides successBar, since both are the same RelativeLayout.
    this.alreadyScannedView = scannedBar;
    this.barcodeInput = barcodeEdit;
    this.failedView = failBar;
    this.scannedRouteBox = scannedDelivery2;
    this.scannedRouteNumber = scannedRoute;
    this.scannedRouteTitle = scannedDelivery1;
    this.submitButton = buttonText;
    this.submitIcon = buttonImage;
    this.successRouteBox = successDelivery2;
    this.successRouteNumber = successRoute;
    this.successRouteTitle = successDelivery1;
    this.successView = successBar;
  }

  /**
   * Delegates to the two-argument form with a null binding component.
   */
  public static BarcodeManualTypeBinding inflate(LayoutInflater inflater) {
    androidx.databinding.DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  /**
   * Inflates barcode_manual_type with no parent and without attaching it, so the caller adds the
   * returned root to its hierarchy. The cast depends on the library mapping this layout to a
   * subclass of this binding.
   */
  public static BarcodeManualTypeBinding inflate(LayoutInflater inflater, Object component) {
    return (BarcodeManualTypeBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater,
        com.syrivel.courier.prod.R.layout.barcode_manual_type, null, false, component);
  }
}
