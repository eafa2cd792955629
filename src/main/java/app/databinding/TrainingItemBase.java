/*
 * Abstract data-binding base for a training item that holds a description, icon, title, button and
 * root LinearLayout. Each warning field is an alias set in the constructor to one of those views,
 * so code using either name touches the same widget.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class TrainingItemBase extends androidx.databinding.ViewDataBinding {
  public final TextView description;
  public final ImageView icon;
  public final TextView title;
  public final Button trainingButton;
  public final LinearLayout root;

  /** The same view as root. */
  public final LinearLayout warningLayout;

  /** The same view as title. */
  public final TextView warningTitle;

  /** The same view as description. */
  public final TextView warningMessage;

  /** The same view as icon. */
  public final ImageView warningIcon;

  /** The same view as trainingButton. */
  public final Button warningButton;

  /**
   * root is the View handed to ViewDataBinding, while root0 is the LinearLayout stored in the
   * public root field; the separate name keeps the parameter from clashing with that field.
   */
  protected TrainingItemBase(Object bindingComponent, View root, int localFieldCount, TextView description,
      ImageView icon, TextView title, Button trainingButton, LinearLayout root0) {
    super(bindingComponent, root, localFieldCount);
    this.description = description;
    this.icon = icon;
    this.title = title;
    this.trainingButton = trainingButton;
    this.root = root0;
    this.warningLayout = root0;
    this.warningTitle = title;
    this.warningMessage = description;
    this.warningIcon = icon;
    this.warningButton = trainingButton;
  }
}
