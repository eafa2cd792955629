/*
 * A ViewBinding wrapper that adds no views of its own. bind does every lookup through
 * EtaShareBinding.bind, and the private constructor copies each of share's view references into a
 * field under another name. Both bindings therefore point at the same view objects, and getRoot
 * returns share's root.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * The ETA panel inside a route cell (its etaInnerView), under the names the route list uses. The
 * panel is the ETA share layout, so the views are EtaShareBinding's: the time row and its arrow,
 * the chosen time, the reason row with its arrow, the reason text, the note field and the send
 * button.
 */
public final class RouteDetailBinding implements ViewBinding {
  /**
   * The wrapped binding; getRoot and every other field read from it.
   */
  @NonNull
  public final EtaShareBinding share;

  /** Opens the time chooser (the share layout's time button). */
  @NonNull
  public final Button etaRow;

  /**
   * The arrow on the time row, share.timeArrow.
   */
  @NonNull
  public final ImageView etaRowIcon;

  /** The chosen ETA time. */
  @NonNull
  public final EditText etaText;

  /** Opens the reason chooser. */
  @NonNull
  public final Button etaChooserRow;

  /**
   * The arrow on the reason row, share.reasonArrow.
   */
  @NonNull
  public final ImageView etaChooserIcon;

  /** Holds the reason views; shown once a late time is chosen. */
  @NonNull
  public final LinearLayout etaReasonRow;

  @NonNull
  public final EditText etaReasonText;

  /**
   * The free-text note, share.noteEdit.
   */
  @NonNull
  public final EditText etaNoteField;

  @NonNull
  public final Button etaSendButton;

  /**
   * The constructor is private, so bind is the only way in, and share is never built here.
   */
  private RouteDetailBinding(@NonNull EtaShareBinding share) {
    this.share = share;
    this.etaRow = share.etaTimeButton;
    this.etaRowIcon = share.timeArrow;
    this.etaText = share.etaTimeEdit;
    this.etaChooserRow = share.reasonButton;
    this.etaChooserIcon = share.reasonArrow;
    this.etaReasonRow = share.reasonView;
    this.etaReasonText = share.reasonEdit;
    this.etaNoteField = share.noteEdit;
    this.etaSendButton = share.shareEtaButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // No separate root is kept, so this can never differ from share's root.
    return share.getRoot();
  }

  /**
   * Binds the ETA share views under rootView; throws like EtaShareBinding.bind when one is missing.
   */
  @NonNull
  public static RouteDetailBinding bind(@NonNull View rootView) {
    return new RouteDetailBinding(EtaShareBinding.bind(rootView));
  }
}
