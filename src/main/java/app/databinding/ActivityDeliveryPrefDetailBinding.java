/*
 * Inflates activity_delivery_pref_detail and exposes its LinearLayout root through the ViewBinding
 * contract.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.syrivel.courier.prod.R;

/**
 * Binding of activity_delivery_pref_detail: a toolbar above the container of the on-my-way
 * preference fragment.
 */
public final class ActivityDeliveryPrefDetailBinding implements ViewBinding {
  private final LinearLayout rootView;

  private ActivityDeliveryPrefDetailBinding(LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the caller places the root, for example with
   * setContentView; a root that is not a LinearLayout throws ClassCastException.
   */
  public static ActivityDeliveryPrefDetailBinding inflate(LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.activity_delivery_pref_detail, null, false);
    return new ActivityDeliveryPrefDetailBinding((LinearLayout) root);
  }
}
