/*
 * Renders a TrainingModel into the training popup. setModel or invalidateAll marks dirtyFlags and
 * requests a rebind. executeBindings later takes and clears the flags under a lock, reads the
 * model's fields, and derives visibility, colours and the icon. It then writes all of them to the
 * views in one pass. The mandatory flag drives the icon and colours, and a null action text,
 * description or title hides the view that shows it.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.syrivel.courier.prod.R;

import app.training.TrainingModel;

public class TrainingPopupBinding extends TrainingPopupBase {
  private static final ViewDataBinding.IncludedLayouts includes = null;
  private static final SparseIntArray viewIds = new SparseIntArray();
  private long dirtyFlags = -1;

  /**
   * The icon view in slot 2 is private here because the base class has no field for it; only
   * model.mandatory decides its drawable.
   */
  private final ImageView trainingIcon;

  static {
    // Slots 1 to 5 have no entry in this table; they are the views the model is written to, whose
    // tags the constructor clears, while slot 0 is the root.
    viewIds.put(R.id.overlayView, 6);
    viewIds.put(R.id.closeIcon, 7);
    viewIds.put(R.id.trainingStart, 8);
  }

  public TrainingPopupBinding(DataBindingComponent bindingComponent, View v) {
    this(bindingComponent, v, ViewDataBinding.mapBindings(bindingComponent, v, 9, includes, viewIds));
  }

  private TrainingPopupBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot to parameter: closeIcon 7, subtitle 5, title 1, overlayView 6, root 0, bodyText 3,
    // actionText 4, startText 8; slot 2 is kept below as trainingIcon.
    super(bindingComponent, root, 0, (ImageView) bindings[7], (TextView) bindings[5], (TextView) bindings[1], (View) bindings[6], (LinearLayout) bindings[0], (TextView) bindings[3], (TextView) bindings[4], (TextView) bindings[8]);
    this.subtitle.setTag(null);
    this.title.setTag(null);
    this.trainingIcon = (ImageView) bindings[2];
    this.trainingIcon.setTag(null);
    this.root.setTag(null);
    this.bodyText.setTag(null);
    this.actionText.setTag(null);
    // setRootTag records this binding on the root; invalidateAll replaces the initial -1 with bit
    // 0x2, so the first rebind writes every view even before a model is set.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void setModel(TrainingModel model) {
    this.model = model;
    // Bit 0x1 marks a model change; the lock keeps this update from interleaving with
    // executeBindings, which reads and clears the flags under the same monitor.
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    // Notifies listeners of property id 1, then schedules the rebind that applies the new model.
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    // Works on a local snapshot of the flags, so a setModel arriving during the pass sets the
    // field again and leads to another pass.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    int view2Visibility = 0;
    String modelTrainingId = null;
    String modelActionText = null;
    String modelDescriptionTrainingModel = null;
    Drawable trainingIconAndroidDrawableIcTrainingMandatoryTrainingIconAndroidDrawableIcTrainingOptional = null;
    Boolean modelMandatory = null;
    int viewBgColorDeliveryRedViewBgColorTutorialBackground = 0;
    int view3VisibilityView3Gone = 0;
    String modelTitle = null;
    int textview5ColorTextview5ColorGreenTextview5ColorRed = 0;
    int textview6ColorTextview6ColorGreenTextview6ColorWhite = 0;
    int view4Visibility = 0;
    TrainingModel model = this.model;
    Boolean modelMandatory1 = null;

    boolean modelMandatoryBooleanModelMandatory = false;
    boolean modelMandatoryModelMandatory = false;

    // Bits 0x1 (setModel) and 0x2 (invalidateAll) both mean the model must be reread. With a null
    // model every value stays null, so all texts are cleared and mandatory counts as false.
    if ((dirtyFlags & 0x3L) != 0) {
        if (model != null) {
          // read model.trainingId
          modelTrainingId = model.getTrainingId();
          // read model.actionText
          modelActionText = model.getActionText();
          // read model.description
          modelDescriptionTrainingModel = model.getDescription();
          // read model.mandatory
          modelMandatory = model.getMandatory();
          // read model.mandatory
          modelMandatory1 = model.getMandatory();
          // read model.title
          modelTitle = model.getTitle();
        }

        // read model.actionText == null
        boolean modelActionTextNull = (modelActionText) == (null);
        // read model.description != null
        boolean modelDescriptionTrainingModelJavaLangObjectNull = (modelDescriptionTrainingModel) != (null);
        // read safeUnbox(model.mandatory)
        boolean modelMandatoryBoolean = ViewDataBinding.safeUnbox(modelMandatory);
        // read safeUnbox(model.mandatory)
        boolean modelMandatoryBoolean1 = ViewDataBinding.safeUnbox(modelMandatory1);
        // read model.title == null
        boolean modelTitleNull = (modelTitle) == (null);
        // These branch bits go only into the local snapshot, so the field stays zero and
        // hasPendingBindings is unaffected.
        if((dirtyFlags & 0x3L) != 0) {
          if(modelActionTextNull) {
                dirtyFlags |= 0x2000L;
            }
          else {
                dirtyFlags |= 0x1000L;
            }
        }
        if((dirtyFlags & 0x3L) != 0) {
          if(modelDescriptionTrainingModelJavaLangObjectNull) {
                dirtyFlags |= 0x8L;
            }
          else {
                dirtyFlags |= 0x4L;
            }
        }
        if((dirtyFlags & 0x3L) != 0) {
          if(modelTitleNull) {
                dirtyFlags |= 0x200L;
            }
          else {
                dirtyFlags |= 0x100L;
            }
        }

        // A null action text hides actionText, subtitle is visible only when the description is
        // non-null, and a null title hides bodyText, which displays model.title.
        view2Visibility = ((modelActionTextNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        // read model.description != null ? View.VISIBLE : View.GONE
        view3VisibilityView3Gone = (modelDescriptionTrainingModelJavaLangObjectNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
        // Both values are the negation of mandatory after safeUnbox maps null to false, so true
        // here means the training is not mandatory.
        modelMandatoryBooleanModelMandatory = !modelMandatoryBoolean;
        modelMandatoryModelMandatory = !modelMandatoryBoolean1;
        view4Visibility = ((modelTitleNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));

        if((dirtyFlags & 0x3L) != 0) {
          if(modelMandatoryBooleanModelMandatory) {
                dirtyFlags |= 0x80L;
                dirtyFlags |= 0x800L;
                dirtyFlags |= 0x8000L;
            }
          else {
                dirtyFlags |= 0x40L;
                dirtyFlags |= 0x400L;
                dirtyFlags |= 0x4000L;
            }
        }

        if((dirtyFlags & 0x3L) != 0) {
          if(modelMandatoryModelMandatory) {
                dirtyFlags |= 0x20L;
            }
          else {
                dirtyFlags |= 0x10L;
            }
        }

        // With mandatory TRUE the flag above is false, giving ic_training_mandatory, a
        // delivery_red title, a delivery_red action background and white action text. Mandatory
        // false or null gives ic_training_optional, a green title, tutorial_background and green
        // action text.
        trainingIconAndroidDrawableIcTrainingMandatoryTrainingIconAndroidDrawableIcTrainingOptional = AppCompatResources.getDrawable(trainingIcon.getContext(), (modelMandatoryBooleanModelMandatory) ? R.drawable.ic_training_optional : R.drawable.ic_training_mandatory);
        viewBgColorDeliveryRedViewBgColorTutorialBackground = ((modelMandatoryBooleanModelMandatory) ? (ViewDataBinding.getColorFromResource(actionText, R.color.tutorial_background)) : (ViewDataBinding.getColorFromResource(actionText, R.color.delivery_red)));
        textview5ColorTextview5ColorGreenTextview5ColorRed = ((modelMandatoryBooleanModelMandatory) ? (ViewDataBinding.getColorFromResource(title, R.color.delivery_green)) : (ViewDataBinding.getColorFromResource(title, R.color.delivery_red)));
        textview6ColorTextview6ColorGreenTextview6ColorWhite = ((modelMandatoryModelMandatory) ? (ViewDataBinding.getColorFromResource(actionText, R.color.delivery_green)) : (ViewDataBinding.getColorFromResource(actionText, R.color.white)));
      }
    if ((dirtyFlags & 0x3L) != 0) {
      TextViewBindingAdapter.setText(this.subtitle, modelDescriptionTrainingModel);
      this.subtitle.setVisibility(view3VisibilityView3Gone);
      // title shows model.trainingId, while model.title goes to bodyText below.
      TextViewBindingAdapter.setText(this.title, modelTrainingId);
      this.title.setTextColor(textview5ColorTextview5ColorGreenTextview5ColorRed);
      ImageViewBindingAdapter.setImageDrawable(this.trainingIcon, trainingIconAndroidDrawableIcTrainingMandatoryTrainingIconAndroidDrawableIcTrainingOptional);
      TextViewBindingAdapter.setText(this.bodyText, modelTitle);
      this.bodyText.setVisibility(view4Visibility);
      // The resolved colour int is wrapped as a drawable before being set as the actionText
      // background.
      ViewBindingAdapter.setBackground(this.actionText, Converters.convertColorToDrawable(viewBgColorDeliveryRedViewBgColorTutorialBackground));
      TextViewBindingAdapter.setText(this.actionText, modelActionText);
      this.actionText.setTextColor(textview6ColorTextview6ColorGreenTextview6ColorWhite);
      this.actionText.setVisibility(view2Visibility);
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // True from construction onward and after any setModel or invalidateAll, until
      // executeBindings zeroes the field.
      return this.dirtyFlags != 0;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Only bit 0x2 is set, which executeBindings handles the same as a model change because it
      // tests the mask 0x3.
      this.dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // The layout declares no variables, so nothing can be set.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered.
    return false;
  }
}
