/*
 * View binding for the example_map layout, whose root is itself the FragmentContainerView.
 * mapContainer and getRoot therefore return the same view, and bind does no id lookup.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.syrivel.courier.prod.R;

public final class MapBinding implements ViewBinding {
  private final FragmentContainerView rootView;

  public final FragmentContainerView mapContainer;

  private MapBinding(FragmentContainerView rootView, FragmentContainerView mapContainer) {
    this.rootView = rootView;
    this.mapContainer = mapContainer;
  }

  @Override
  public FragmentContainerView getRoot() {
    return rootView;
  }

  public static MapBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.example_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static MapBinding bind(View rootView) {
    // A null root is rejected with a message naming the parameter; a root that is not a
    // FragmentContainerView fails on the cast below instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    FragmentContainerView mapContainer = (FragmentContainerView) rootView;

    return new MapBinding((FragmentContainerView) rootView, mapContainer);
  }
}
