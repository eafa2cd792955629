/*
 * Keeps final references to the three views of one option row, filled once by a subclass
 * constructor after the layout is mapped.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Binding base for preference_checkbox_cell, one option row of a preference screen: the row-wide
 * button, the check mark and the option title.
 */
public abstract class ActionRowBinding extends ViewDataBinding {
  /** Covers the row and takes its clicks. */
  public final Button actionButton;

  /** The check mark, selected when the option is chosen. */
  public final ImageButton closeButton;

  public final TextView messageText;

  /**
   * Passes the binding component, root and observed-field count to ViewDataBinding, then stores
   * the views it is handed.
   */
  protected ActionRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button actionButton, ImageButton closeButton, TextView messageText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.closeButton = closeButton;
    this.messageText = messageText;
  }
}
