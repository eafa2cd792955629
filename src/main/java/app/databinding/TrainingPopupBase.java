/*
 * Abstract data-binding base for the common_training_popup layout. It exposes the popup's text
 * views, close icon, overlay and root as fields, and holds a TrainingModel for the concrete
 * binding to render. setModel is left to the subclass, and inflate builds the layout with no
 * parent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.syrivel.courier.prod.R;

import app.training.TrainingModel;

public abstract class TrainingPopupBase extends ViewDataBinding {
  public final TextView actionText;
  public final ImageView closeIcon;
  public final TextView subtitle;
  public final TextView title;
  public final View overlayView;
  public final LinearLayout root;
  public final TextView bodyText;
  public final TextView startText;

  /**
   * Written through setModel; when it is null, the concrete binding clears the texts and hides the
   * views whose source value is null.
   */
  protected TrainingModel model;

  protected TrainingPopupBase(Object bindingComponent, View root, int localFieldCount, ImageView closeIcon,
      TextView subtitle, TextView title, View overlayView, LinearLayout root0, TextView bodyText2,
      TextView actionText2, TextView startText2) {
    super(bindingComponent, root, localFieldCount);
    this.bodyText = bodyText2;
    this.actionText = actionText2;
    this.startText = startText2;
    this.closeIcon = closeIcon;
    this.subtitle = subtitle;
    this.title = title;
    this.overlayView = overlayView;
    this.root = root0;
  }

  public abstract void setModel(TrainingModel model);

  public static TrainingPopupBase inflate(LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  public static TrainingPopupBase inflate(LayoutInflater inflater, Object bindingComponent) {
    // Inflates with a null parent and without attaching, so the caller has to add getRoot to a
    // container or window itself.
    return (TrainingPopupBase) ViewDataBinding.inflateInternal(inflater, R.layout.common_training_popup, null, false, bindingComponent);
  }
}
