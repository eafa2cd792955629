/*
 * Abstract data-binding holder for a list screen. It holds a RecyclerView inside a container,
 * header and footer LinearLayouts, an empty-state layout, an icon, title, subtitle and status
 * texts, and an action button. No inflate or binding logic lives here. A subclass locates the ten
 * views and passes them to the constructor, which stores each in a public final field.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerScreenBinding extends ViewDataBinding {
  @NonNull
  public final Button actionButton;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final RelativeLayout emptyStateLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final RelativeLayout listContainer;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView statusText;

  /**
   * Subclasses must pass views in this parameter order. Same-typed parameters such as headerLayout
   * and footerLayout sit side by side, so a swap compiles but binds the wrong view.
   */
  protected RecyclerScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button actionButton, LinearLayout headerLayout, LinearLayout footerLayout,
      RelativeLayout emptyStateLayout, TextView titleText, RelativeLayout listContainer,
      ImageView iconImage, TextView subtitleText, RecyclerView recyclerView, TextView statusText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.headerLayout = headerLayout;
    this.footerLayout = footerLayout;
    this.emptyStateLayout = emptyStateLayout;
    this.titleText = titleText;
    this.listContainer = listContainer;
    this.iconImage = iconImage;
    this.subtitleText = subtitleText;
    this.recyclerView = recyclerView;
    this.statusText = statusText;
  }
}
