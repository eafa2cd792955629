/*
 * Abstract data-binding holder for a web screen: a toolbar with a title and a back control, and a
 * WebView, all inside a root RelativeLayout. The concrete subclass fills the final fields from
 * views it locates. inflate delegates to ViewDataBinding.inflateInternal, which creates that
 * subclass for the layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.syrivel.courier.prod.R;

public abstract class GeneralWebBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout backButton;

  @NonNull
  public final TextView deliveryTitle;

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final WebView webView;

  protected GeneralWebBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout backButton, TextView deliveryTitle, RelativeLayout rootLayout,
      RelativeLayout toolbar, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.deliveryTitle = deliveryTitle;
    this.rootLayout = rootLayout;
    this.toolbar = toolbar;
    this.webView = webView;
  }

  public static GeneralWebBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  public static GeneralWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with no parent and not attached, so the caller must add the root view to a
    // hierarchy itself; component may be null.
    return ViewDataBinding.<GeneralWebBinding>inflateInternal(inflater, R.layout.activity_general_web, null, false, component);
  }
}
