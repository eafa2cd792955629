/*
 * Builds the display form of up to eight typed characters by inserting slashes after the second
 * and fourth. It also supplies an offset mapping so the cursor moves between the raw text and the
 * slashed text.
 */
package delivery.ui.cells;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.ui.text.AnnotatedString;

import kotlin.ranges.IntRange;

import kotlin.text.StringsKt;

import androidx.compose.ui.text.input.OffsetMapping;
import androidx.compose.ui.text.input.TransformedText;

public abstract class DateMaskKt {
  public static final TransformedText formatDateMask(AnnotatedString text) {
    Intrinsics.checkNotNullParameter(text, "text");
    // Only the first eight characters are kept, so "100219901" shows as "10/02/1990".
    String input = (text.getText().length() >= 8) ? StringsKt.slice(text.getText(), new IntRange(0, 7)) : text.getText();
    StringBuilder sb = new StringBuilder();
    for (int intIndex = 0; intIndex < input.length(); intIndex++) {
      sb.append(input.charAt(intIndex));
      // A slash follows indices 1 and 3 even with nothing after them, so "1002" becomes "10/02/".
      if (intIndex % 2 == 1 && intIndex < 4) {
        sb.append("/");
      }
    }
    OffsetMapping cooksOffsetMapping = new OffsetMapping() {
      /**
       * Removes the slashes inserted before the offset
       */
      @Override public int transformedToOriginal(int originalOffset) {
        if (originalOffset <= 2) return originalOffset;
        if (originalOffset <= 5) return originalOffset - 1;
        // Offsets 6 to 10 lose both slashes, so 10 maps to 8, and anything past 10 is clamped to
        // 8.
        if (originalOffset <= 10) return originalOffset - 2;
        return 8;
      }

      /**
       * Adds the slashes inserted before the offset
       */
      @Override public int originalToTransformed(int transformedOffset) {
        if (transformedOffset <= 1) return transformedOffset;
        if (transformedOffset <= 3) return transformedOffset + 1;
        // Offsets 4 to 8 gain both slashes, so 8 maps to 10, and larger offsets are clamped to 10.
        if (transformedOffset <= 8) return transformedOffset + 2;
        return 10;
      }
    };
    return new TransformedText(new AnnotatedString(sb.toString(), kotlin.collections.CollectionsKt.emptyList(), kotlin.collections.CollectionsKt.emptyList()), cooksOffsetMapping);
  }
}
