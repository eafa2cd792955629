/*
 * Holds typed references to the views of the activity_base_nav_host layout, whose root is a
 * RelativeLayout. Callers either inflate the layout through one of the two inflate overloads or
 * pass an already inflated view to bind. Both paths end in bind, which looks up each required
 * child by id and fails fast with the name of the first one it cannot find. The private
 * constructor only stores what bind found, so every public field is set once and never reassigned.
 * getRoot returns the same RelativeLayout object that rootContainer refers to.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.syrivel.courier.prod.R;

public final class ActivityBaseNavHostBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BottomNavigationView bottomNavView;

  @NonNull
  public final View containerMargin;

  @NonNull
  public final ComposeView ejoTurnBackOnBannerView;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  @NonNull
  public final LinearLayout notificationBanner;

  /**
   * Not looked up by id: bind stores the root view itself here, so this is the same object as
   * rootView.
   */
  @NonNull
  public final RelativeLayout rootContainer;

  @NonNull
  public final ComposeView toolbarView;

  private ActivityBaseNavHostBinding(@NonNull RelativeLayout rootView,
      @NonNull BottomNavigationView bottomNavView, @NonNull View containerMargin,
      @NonNull ComposeView ejoTurnBackOnBannerView, @NonNull FragmentContainerView fragmentContainer,
      @NonNull LinearLayout notificationBanner, @NonNull RelativeLayout rootContainer,
      @NonNull ComposeView toolbarView) {
    this.rootView = rootView;
    this.bottomNavView = bottomNavView;
    this.containerMargin = containerMargin;
    this.ejoTurnBackOnBannerView = ejoTurnBackOnBannerView;
    this.fragmentContainer = fragmentContainer;
    this.notificationBanner = notificationBanner;
    this.rootContainer = rootContainer;
    this.toolbarView = toolbarView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBaseNavHostBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout parameters from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBaseNavHostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's own root rather than
    // the parent, and a given parent only supplies layout parameters. Attaching is done by hand
    // below, so passing attachToParent true with a null parent throws on addView.
    View root = inflater.inflate(R.layout.activity_base_nav_host, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBaseNavHostBinding bind(@NonNull View rootView) {
    // The first required child view that is missing is reported by its resource name.
    int id;
    // Each step assigns id before its lookup, so a break leaves id naming the view that was not
    // found. For example, if toolbar is missing but every earlier view is present, id ends as
    // R.id.toolbar and the message names that resource.
    missingId: {
      id = R.id.bottomNavView;
      BottomNavigationView bottomNavView = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavView == null) {
        break missingId;
      }

      id = R.id.containerMargin;
      View containerMargin = ViewBindings.findChildViewById(rootView, id);
      if (containerMargin == null) {
        break missingId;
      }

      id = R.id.ejoTurnBackOnBanner;
      ComposeView ejoTurnBackOnBannerView = ViewBindings.findChildViewById(rootView, id);
      if (ejoTurnBackOnBannerView == null) {
        break missingId;
      }

      id = R.id.fragmentContainer;
      FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.notificationBanner;
      LinearLayout notificationBanner = ViewBindings.findChildViewById(rootView, id);
      if (notificationBanner == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout; any other root type throws
      // ClassCastException here rather than the missing-view error.
      RelativeLayout rootContainer = (RelativeLayout) rootView;

      id = R.id.toolbar;
      ComposeView toolbarView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarView == null) {
        break missingId;
      }

      return new ActivityBaseNavHostBinding((RelativeLayout) rootView, bottomNavView,
          containerMargin, ejoTurnBackOnBannerView, fragmentContainer, notificationBanner,
          rootContainer, toolbarView);
    }
    // getResourceName turns the numeric id into its full resource name, of the form
    // package:id/name, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
