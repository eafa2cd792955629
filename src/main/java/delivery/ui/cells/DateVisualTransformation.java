package delivery.ui.cells;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.ui.text.AnnotatedString;

import androidx.compose.ui.text.input.TransformedText;
import androidx.compose.ui.text.input.VisualTransformation;

/**
 * Transforms input digits into dd/mm/yyyy display format
 * Input: "10021990" → Output: "10/02/1990"
 */
public final class DateVisualTransformation implements VisualTransformation {
  /**
   * Transforms input digits into dd/mm/yyyy display format
   * Input: "10021990" → Output: "10/02/1990"
   */
  @Override public TransformedText filter(AnnotatedString text) {
    Intrinsics.checkNotNullParameter(text, "text");
    return DateMaskKt.formatDateMask(text);
  }
}
