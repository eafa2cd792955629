/*
 * View binding for the ETA-sharing layout, whose LinearLayout root holds eleven required child
 * views. Instances come only from bind, since the constructor is private and no inflate method is
 * declared; the caller inflates the layout and passes its root. bind looks each child up by ID in
 * a fixed order and either returns a binding holding all of them or throws on the first one
 * missing.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.syrivel.courier.prod.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class EtaShareBinding implements ViewBinding {

  /**
   * Kept private and exposed only through getRoot, as the ViewBinding contract requires.
   */
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ImageView etaMark;

  @NonNull
  public final Button etaTimeButton;

  @NonNull
  public final EditText etaTimeEdit;

  @NonNull
  public final RelativeLayout etaTimeView;

  @NonNull
  public final EditText noteEdit;

  @NonNull
  public final ImageView reasonArrow;

  @NonNull
  public final Button reasonButton;

  @NonNull
  public final EditText reasonEdit;

  @NonNull
  public final LinearLayout reasonView;

  @NonNull
  public final Button shareEtaButton;

  @NonNull
  public final ImageView timeArrow;

  /**
   * Private, so every instance comes from bind with all eleven views already checked non-null.
   */
  private EtaShareBinding(@NonNull LinearLayout root, @NonNull ImageView etaMark,
      @NonNull Button etaTimeButton, @NonNull EditText etaTimeEdit,
      @NonNull RelativeLayout etaTimeView, @NonNull EditText noteEdit,
      @NonNull ImageView reasonArrow, @NonNull Button reasonButton, @NonNull EditText reasonEdit,
      @NonNull LinearLayout reasonView, @NonNull Button shareEtaButton,
      @NonNull ImageView timeArrow) {
    this.root = root;
    this.etaMark = etaMark;
    this.etaTimeButton = etaTimeButton;
    this.etaTimeEdit = etaTimeEdit;
    this.etaTimeView = etaTimeView;
    this.noteEdit = noteEdit;
    this.reasonArrow = reasonArrow;
    this.reasonButton = reasonButton;
    this.reasonEdit = reasonEdit;
    this.reasonView = reasonView;
    this.shareEtaButton = shareEtaButton;
    this.timeArrow = timeArrow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static EtaShareBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so breaking out of this block leaves it set to the
    // first missing ID; views found before the miss are discarded.
    missingId: {
      id = R.id.etaMark;
      ImageView etaMark = (ImageView) ViewBindings.findChildViewById(rootView, R.id.etaMark);
      if (etaMark == null) {
        break missingId;
      }

      id = R.id.etaTimeButton;
      Button etaTimeButton = (Button) ViewBindings.findChildViewById(rootView, R.id.etaTimeButton);
      if (etaTimeButton == null) {
        break missingId;
      }

      id = R.id.etaTimeEdit;
      EditText etaTimeEdit = (EditText) ViewBindings.findChildViewById(rootView, R.id.etaTimeEdit);
      if (etaTimeEdit == null) {
        break missingId;
      }

      // This ID is snake_case, unlike its neighbours, so an error for this view names
      // eta_time_view rather than etaTimeView.
      id = R.id.eta_time_view;
      RelativeLayout etaTimeView = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.eta_time_view);
      if (etaTimeView == null) {
        break missingId;
      }

      id = R.id.noteEdit;
      EditText noteEdit = (EditText) ViewBindings.findChildViewById(rootView, R.id.noteEdit);
      if (noteEdit == null) {
        break missingId;
      }

      id = R.id.reasonArrow;
      ImageView reasonArrow = (ImageView) ViewBindings.findChildViewById(rootView, R.id.reasonArrow);
      if (reasonArrow == null) {
        break missingId;
      }

      id = R.id.reasonButton;
      Button reasonButton = (Button) ViewBindings.findChildViewById(rootView, R.id.reasonButton);
      if (reasonButton == null) {
        break missingId;
      }

      id = R.id.reasonEdit;
      EditText reasonEdit = (EditText) ViewBindings.findChildViewById(rootView, R.id.reasonEdit);
      if (reasonEdit == null) {
        break missingId;
      }

      id = R.id.reasonView;
      LinearLayout reasonView = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.reasonView);
      if (reasonView == null) {
        break missingId;
      }

      id = R.id.shareEtaButton;
      Button shareEtaButton = (Button) ViewBindings.findChildViewById(rootView, R.id.shareEtaButton);
      if (shareEtaButton == null) {
        break missingId;
      }

      id = R.id.timeArrow;
      ImageView timeArrow = (ImageView) ViewBindings.findChildViewById(rootView, R.id.timeArrow);
      if (timeArrow == null) {
        break missingId;
      }

      // The root is cast to LinearLayout without a check; a rootView of another type throws
      // ClassCastException even when every child was found.
      return new EtaShareBinding((LinearLayout) rootView, etaMark, etaTimeButton, etaTimeEdit,
          etaTimeView, noteEdit, reasonArrow, reasonButton, reasonEdit, reasonView, shareEtaButton,
          timeArrow);
    }
    // getResourceName turns the int ID into its resource name; for example, a missing reasonButton
    // gives "Missing required view with ID: " followed by that view's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
