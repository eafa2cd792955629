/*
 * Holds typed references to every view of the delivery overview layout. It also holds three
 * binding-typed fields for nested layouts. A subclass collects the views and passes them once
 * through the constructor. Callers then read the public final fields directly instead of looking
 * views up.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.databinding.ViewDataBinding;

public abstract class DeliveryOverviewBaseBinding extends ViewDataBinding {
  public final View blockView;

  /**
   * In DeliveryOverviewBinding this is the binding of an included layout, registered as contained
   * so its rebind work follows this binding's.
   */
  public final LayoutExclusiveContainerBinding exclusiveContainer;

  /**
   * Filled from an included layout as well, and invalidated and rebound together with the parent
   * in DeliveryOverviewBinding.
   */
  public final TrainingItemBase warningView;

  public final TextView headerTitle;

  public final SwipeRefreshLayout refreshLayout;

  public final RecyclerView suggestedRecyclerView;

  public final LinearLayout waitDeliveriesLayout;

  public final ImageView noDeliveriesIcon;

  public final ProgressBar headerProgressIndicator;

  public final TextView runScanId;

  public final ProgressBar simpleProgressBar;

  public final RelativeLayout infoArea;

  public final ImageView runScanCloseButton;

  public final RelativeLayout contentLayout;

  /**
   * Wrapped from a plain view by TimeBarBinding.bind in DeliveryOverviewBinding. It is null when
   * that view is absent, so callers must check it before use.
   */
  public final TimeBarBinding toolBar;

  public final RelativeLayout suggestedContainer;

  public final RelativeLayout noDeliveriesLayout;

  public final FrameLayout routeOptimisingOverlay;

  public final RelativeLayout runScanView;

  public final TextView noDeliveriesLabel3;

  public final TextView noDeliveriesLabel2;

  public final LinearLayout headerView;

  public final RelativeLayout mapArea;

  public final TextView runScanDesc;

  public final TextView noDeliveriesLabel;

  public final ProgressBar progressBarOverlay;

  /**
   * The parameter order differs from the field declaration order, so callers must match parameters
   * by position. Several neighbours share a type, such as noDeliveriesLabel, noDeliveriesLabel2
   * and noDeliveriesLabel3, all TextView. Passing them out of order would compile and silently
   * swap views.
   */
  protected DeliveryOverviewBaseBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View blockView, LayoutExclusiveContainerBinding exclusiveContainer,
      ProgressBar headerProgressIndicator, TextView headerTitle, LinearLayout headerView,
      RelativeLayout infoArea, RelativeLayout mapArea, ImageView noDeliveriesIcon,
      TextView noDeliveriesLabel, TextView noDeliveriesLabel2, TextView noDeliveriesLabel3,
      RelativeLayout noDeliveriesLayout, ProgressBar progressBarOverlay,
      SwipeRefreshLayout refreshLayout, FrameLayout routeOptimisingOverlay,
      ImageView runScanCloseButton, TextView runScanDesc, TextView runScanId,
      RelativeLayout runScanView, ProgressBar simpleProgressBar, RelativeLayout suggestedContainer,
      RecyclerView suggestedRecyclerView, RelativeLayout contentLayout, TimeBarBinding toolBar,
      LinearLayout waitDeliveriesLayout, TrainingItemBase warningView) {
    // _localFieldCount sets how many observable local field slots ViewDataBinding allocates;
    // DeliveryOverviewBinding passes 2.
    super(_bindingComponent, _root, _localFieldCount);
    this.blockView = blockView;
    this.exclusiveContainer = exclusiveContainer;
    this.headerProgressIndicator = headerProgressIndicator;
    this.headerTitle = headerTitle;
    this.headerView = headerView;
    this.infoArea = infoArea;
    this.mapArea = mapArea;
    this.noDeliveriesIcon = noDeliveriesIcon;
    this.noDeliveriesLabel = noDeliveriesLabel;
    this.noDeliveriesLabel2 = noDeliveriesLabel2;
    this.noDeliveriesLabel3 = noDeliveriesLabel3;
    this.noDeliveriesLayout = noDeliveriesLayout;
    this.progressBarOverlay = progressBarOverlay;
    this.refreshLayout = refreshLayout;
    this.routeOptimisingOverlay = routeOptimisingOverlay;
    this.runScanCloseButton = runScanCloseButton;
    this.runScanDesc = runScanDesc;
    this.runScanId = runScanId;
    this.runScanView = runScanView;
    this.simpleProgressBar = simpleProgressBar;
    this.suggestedContainer = suggestedContainer;
    this.suggestedRecyclerView = suggestedRecyclerView;
    this.contentLayout = contentLayout;
    this.toolBar = toolBar;
    this.waitDeliveriesLayout = waitDeliveriesLayout;
    this.warningView = warningView;
  }
}
