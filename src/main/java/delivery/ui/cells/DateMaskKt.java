package delivery.ui.cells;

import bj.Intrinsics;

import f3.AnnotatedString;

import gj.IntRange;

import jj.StringsKt;

import l3.OffsetMapping;
import l3.TransformedText;

public abstract class DateMaskKt {
  public static final TransformedText formatDateMask(AnnotatedString text) {
    Intrinsics.g(text, "text");
    // Only the first 8 characters are displayed; any extra input is dropped from the shown text.
    String input = (text.j().length() >= 8) ? StringsKt.I0(text.j(), new IntRange(0, 7)) : text.j();
    StringBuilder sb = new StringBuilder();
    for (int intIndex = 0; intIndex < input.length(); intIndex++) {
      sb.append(input.charAt(intIndex));
      // Slashes go after the characters at index 1 and 3. For example, "1002" becomes "10/02/",
      // and an empty input stays empty.
      if (intIndex % 2 == 1 && intIndex < 4) {
        sb.append("/");
      }
    }
    OffsetMapping cooksOffsetMapping = new OffsetMapping() {
      /**
       * Removes the slashes inserted before the offset
       */
      @Override public int a(int originalOffset) {
        // Original offsets 0 to 2 map unchanged, 3 to 5 map one lower and 6 to 10 map two lower.
        // Anything beyond is capped at 8.
        if (originalOffset <= 2) return originalOffset;
        if (originalOffset <= 5) return originalOffset - 1;
        if (originalOffset <= 10) return originalOffset - 2;
        return 8;
      }

      /**
       * Adds the slashes inserted before the offset
       */
      @Override public int b(int transformedOffset) {
        // Offsets up to 1 map unchanged, 2 and 3 map one higher and 4 to 8 map two higher.
        // Anything beyond is capped at 10, the full "dd/mm/yyyy" length.
        if (transformedOffset <= 1) return transformedOffset;
        if (transformedOffset <= 3) return transformedOffset + 1;
        if (transformedOffset <= 8) return transformedOffset + 2;
        return 10;
      }
    };
    return new TransformedText(new AnnotatedString(sb.toString(), null, null, 6, null), cooksOffsetMapping);
  }
}
