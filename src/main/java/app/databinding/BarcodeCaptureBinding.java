/*
 * Declares typed, final references to the seventeen views of the scanning layout, plus static
 * factories that inflate it through the data-binding runtime. The subclass that maps the layout
 * fills every field once through the constructor, so the references never change afterwards.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.barcode.camera.CameraSourcePreview;
import com.syrivel.courier.prod.R;

/**
 * Binding for barcode_capture, the scanning screen: the camera preview, the title and progress
 * texts, the focus hint, the success/fail result bars with their delivery and route views, and the
 * scan and submit buttons.
 */
public abstract class BarcodeCaptureBinding extends ViewDataBinding {
  public final ImageView closeButton;

  public final RelativeLayout failBar;

  public final TextView failDelivery1;

  public final RelativeLayout failDelivery2;

  public final TextView focusText;

  public final CameraSourcePreview preview;

  public final TextView scanButton;

  public final TextView scannedRoute;

  public final TextView subTitle;

  /**
   * Typed as a plain View, so only View-level calls such as visibility and click listeners apply.
   */
  public final View submitBlockButton;

  public final Button submitButton;

  public final RelativeLayout successBar;

  public final TextView successDelivery1;

  public final RelativeLayout successDelivery2;

  public final TextView successRoute;

  public final TextView titleLabel;

  public final TextView wrongText;

  /**
   * Parameters come in a fixed order that the subclass must match; several neighbours share a
   * type, so a view passed in the wrong position would be stored under the wrong name without any
   * error.
   */
  protected BarcodeCaptureBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView closeButton, RelativeLayout failBar, TextView failDelivery1,
      RelativeLayout failDelivery2, TextView focusText, CameraSourcePreview preview,
      TextView scanButton, TextView scannedRoute, TextView subTitle, View submitBlockButton,
      Button submitButton, RelativeLayout successBar, TextView successDelivery1,
      RelativeLayout successDelivery2, TextView successRoute, TextView titleLabel,
      TextView wrongText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.failBar = failBar;
    this.failDelivery1 = failDelivery1;
    this.failDelivery2 = failDelivery2;
    this.focusText = focusText;
    this.preview = preview;
    this.scanButton = scanButton;
    this.scannedRoute = scannedRoute;
    this.subTitle = subTitle;
    this.submitBlockButton = submitBlockButton;
    this.submitButton = submitButton;
    this.successBar = successBar;
    this.successDelivery1 = successDelivery1;
    this.successDelivery2 = successDelivery2;
    this.successRoute = successRoute;
    this.titleLabel = titleLabel;
    this.wrongText = wrongText;
  }

  /**
   * Inflates with no parent and no attachment, using the default binding component.
   */
  public static BarcodeCaptureBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Hands the layout id to the runtime, which inflates barcode_capture and returns the binding
   * created for it; root and attachToRoot behave as they do for LayoutInflater.
   */
  public static BarcodeCaptureBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.barcode_capture, root, attachToRoot,
        component);
  }
}
