/*
 * Holds typed references to the views of an overlay item layout. The constructor stores each
 * reference once, in the order subclasses pass them, and callers read the public final fields
 * directly.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class OverlayItemBinding extends ViewDataBinding {
   protected OverlayItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView icon,
                                TextView instructionText, TextView itemTitle, TextView link, RelativeLayout overlayView,
                                RelativeLayout rootLayout) {
      super(_bindingComponent, _root, _localFieldCount);
      this.icon = icon;
      this.instructionText = instructionText;
      this.itemTitle = itemTitle;
      this.link = link;
      this.overlayView = overlayView;
      this.rootLayout = rootLayout;
   }

   public final ImageView icon;

   public final TextView instructionText;

   public final TextView itemTitle;

   public final TextView link;

   public final RelativeLayout overlayView;

   /**
    * OverlayItemBindingImpl passes slot 0, the layout root, here and clears its tag afterwards.
    */
   public final RelativeLayout rootLayout;
}
