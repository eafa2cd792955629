/*
 * Binds the agreement screen's six views, with no expressions. The public constructor maps the
 * tree into seven slots. The private one casts slots 1 to 6 into PdfViewerBinding's constructor
 * arguments, clears the root tag, ties the binding to the root and marks it dirty. A single long
 * flag under the instance lock tracks pending work: invalidateAll sets it to 1 and asks for a
 * rebind, and executeBindings sets it back to 0.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.syrivel.courier.prod.R;

/**
 * Binding for the induction agreement screen: the toolbar with its title and close button, the PDF view
 * and the done button.
 * Slot 0 is the RelativeLayout root of activity_induction_agreement; the other views are found by id. The
 * layout has no variables, so a binding pass only clears the dirty flag.
 */
public class PdfActivityBindingImpl extends PdfViewerBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.doneButton, 1);
    sViewsWithIds.put(R.id.toolbarLayout, 2);
    sViewsWithIds.put(R.id.pdfView, 3);
    sViewsWithIds.put(R.id.closeButton, 4);
    sViewsWithIds.put(R.id.contentLayout, 5);
    sViewsWithIds.put(R.id.titleText, 6);
  }

  private final android.widget.RelativeLayout mboundView0;

  private long mDirtyFlags = -1L;

  public PdfActivityBindingImpl(DataBindingComponent bindingComponent, View root) {
    // The 7 is the root plus the six ids above, so a new id needs both a map entry and a higher
    // count here.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private PdfActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Each cast index follows sViewsWithIds (for example, slot 3 is pdfView), and the argument
    // order must match PdfViewerBinding's constructor.
    super(bindingComponent, root, 0, (android.widget.Button) bindings[1], (android.widget.RelativeLayout) bindings[2], (com.github.barteksc.pdfviewer.PDFView) bindings[3], (android.widget.ImageButton) bindings[4], (android.widget.RelativeLayout) bindings[5], (android.widget.TextView) bindings[6]);
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // Any non-zero flag counts as pending, including the starting -1.
      return mDirtyFlags != 0;
    }
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0L;
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
