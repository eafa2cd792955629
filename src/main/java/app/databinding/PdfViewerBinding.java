/*
 * Abstract data-binding holder for a PDF viewing screen: a toolbar with title, close and done
 * controls, and a PDFView from the barteksc pdfviewer library inside a content RelativeLayout.
 * There are no inflate methods here. A subclass passes in the located views, which are kept as
 * public final fields in constructor order.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.github.barteksc.pdfviewer.PDFView;

public abstract class PdfViewerBinding extends ViewDataBinding {
  @NonNull
  public final Button doneButton;

  @NonNull
  public final RelativeLayout toolbarLayout;

  @NonNull
  public final PDFView pdfView;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final TextView titleText;

  protected PdfViewerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button doneButton, RelativeLayout toolbarLayout, PDFView pdfView, ImageButton closeButton,
      RelativeLayout contentLayout, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.doneButton = doneButton;
    this.toolbarLayout = toolbarLayout;
    this.pdfView = pdfView;
    this.closeButton = closeButton;
    this.contentLayout = contentLayout;
    this.titleText = titleText;
  }
}
