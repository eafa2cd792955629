/*
 * Abstract data-binding holder for an info section: an info box, an alert box with its text, and a
 * further LinearLayout. All are stored as public final fields by a constructor that a subclass
 * calls with the located views.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class RegoInfoBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout alertBox;

  @NonNull
  public final TextView alertBoxText;

  @NonNull
  public final LinearLayout infoBox;

  @NonNull
  public final LinearLayout regoLinear;

  protected RegoInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout alertBox, TextView alertBoxText, LinearLayout infoBox,
      LinearLayout regoLinear) {
    super(_bindingComponent, _root, _localFieldCount);
    this.alertBox = alertBox;
    this.alertBoxText = alertBoxText;
    this.infoBox = infoBox;
    this.regoLinear = regoLinear;
  }
}
