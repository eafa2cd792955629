/*
 * Holds typed references to the overlay dialog layout's views for the Impl subclass to fill once.
 * The root RelativeLayout itself is exposed as rootLayout, so callers and the subclass share one
 * reference to it.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class OverlayDialogBinding extends ViewDataBinding
{
    public final TextView itemTitle;
    public final LinearLayout linear;
    public final TextView okayButton;
    public final RelativeLayout overlayView;
    public final TextView paragraph;
    public final RelativeLayout rootLayout;

    /**
     * The parameter order must match the subclass's casts, since several parameters share TextView
     * or RelativeLayout types.
     */
    protected OverlayDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView itemTitle, LinearLayout linear, TextView okayButton, RelativeLayout overlayView, TextView paragraph, RelativeLayout rootLayout)
  {
    super(_bindingComponent, _root, _localFieldCount);

    this.itemTitle = itemTitle;
    this.linear = linear;
    this.okayButton = okayButton;
    this.overlayView = overlayView;
    this.paragraph = paragraph;
    this.rootLayout = rootLayout;
  }
}
