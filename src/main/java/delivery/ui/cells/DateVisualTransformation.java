package delivery.ui.cells;

import bj.Intrinsics;

import f3.AnnotatedString;

import l3.TransformedText;
import l3.VisualTransformation;

/**
 * Transforms input digits into dd/mm/yyyy display format
 * Input: "10021990" → Output: "10/02/1990"
 */
public final class DateVisualTransformation implements VisualTransformation {
  /**
   * Transforms input digits into dd/mm/yyyy display format
   * Input: "10021990" → Output: "10/02/1990"
   */
  @Override public TransformedText a(AnnotatedString text) {
    Intrinsics.g(text, "text");
    return DateMaskKt.formatDateMask(text);
  }
}
