/*
 * Gives the base activity typed access to the shared frame views and holds the offer-view state
 * the frame is bound with.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.syrivel.courier.prod.common.CourierBaseActivity;

/**
 * Binding base for activity_main_base, the frame every courier screen sits in: the banner area for
 * notifications, the included exclusive-offer card and the container for the screen's own content.
 * The presenter says whether the offer card keeps its default bottom margin.
 */
public abstract class ActivityMainBaseBinding extends ViewDataBinding {
  public final LinearLayout baseNotificationView;

  /**
   * A nested binding, so the offer card's own views are reached through it.
   */
  public final LayoutExclusiveContainerBinding exclusiveContainer;

  public final FrameLayout mainContainer;

  /**
   * Null until setPresenter is called; getPresenter returns whatever was last stored here.
   */
  protected CourierBaseActivity.ExclusiveOfferViewState presenter;

  protected ActivityMainBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout baseNotificationView, LayoutExclusiveContainerBinding exclusiveContainer,
      FrameLayout mainContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.baseNotificationView = baseNotificationView;
    this.exclusiveContainer = exclusiveContainer;
    this.mainContainer = mainContainer;
  }

  /**
   * Abstract here; the subclass decides how a new state reaches the views.
   */
  public abstract void setPresenter(CourierBaseActivity.ExclusiveOfferViewState presenter);

  public CourierBaseActivity.ExclusiveOfferViewState getPresenter() {
    return presenter;
  }
}
