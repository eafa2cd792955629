/*
 * Abstract data-binding base that holds five views of an item: a RelativeLayout container, a
 * title, an image, a check button and a button. The concrete binding passes these views into the
 * constructor, which only stores them.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public abstract class ContainerItemBase extends androidx.databinding.ViewDataBinding {
  public final Button button;
  public final ImageButton checkButton;
  public final RelativeLayout container;
  public final ImageView image;
  public final TextView title;

  protected ContainerItemBase(Object bindingComponent, View root, int localFieldCount, Button button,
      ImageButton checkButton, RelativeLayout container, ImageView image, TextView title) {
    super(bindingComponent, root, localFieldCount);
    this.button = button;
    this.checkButton = checkButton;
    this.container = container;
    this.image = image;
    this.title = title;
  }
}
