/*
 * Composes a warning cell: a column whose first row holds an icon and optional bold secondary
 * text, followed by the title. When a non-empty phone number is given and splitting the title on
 * it yields at least two pieces, the title is rebuilt as annotated text. In that text the number
 * is an underlined, highlighted span tagged "Call" whose tap runs onClick; otherwise the title is
 * plain text. Change flags built from changed and defaultsMask decide whether the body may be
 * skipped, and a defaulted phone number or secondary text becomes null. The update scope reruns
 * warningCell with the same arguments and mask.
 */
package delivery.ui.cells;

import aj.Function0;
import aj.Function1;
import aj.Function2;
import aj.Function3;

import androidx.compose.foundation.c_2;
import androidx.compose.foundation.layout.d_2;
import androidx.compose.foundation.layout.i_2;
import androidx.compose.foundation.layout.u;
import androidx.compose.foundation.layout.z_2;

import bj.Intrinsics;
import bj.Lambda;

import com.syrivel.courier.prod.R;

import e2.Alignment;
import e2.Modifier;

import f3.c0_2;
import f3.n0_2;

import compose.h2_2;

import java.util.List;

import k3.k_2;
import k3.m_2;
import k3.q_2;

import mi.Unit;

import app.delivery.cells.AppTypography;

import r1.Composer;
import r1.a4_2;
import r1.j2_2;
import r1.p_2;
import r1.t2_2;
import r1.v2_2;
import r1.x_2;

import r3.Dp;
import r3.y_2;

import tg.AppColors;

import app.measure.MeasurePolicy;
import app.measure.w_2;

public abstract class PodCellsKt {

   /**
    * defaultsMask bits 1, 2, 4, 8, 16 and 32 mark modifier, iconResId, title, onClick, phoneNumber
    * and secondaryText as defaulted; only the last two get a default value (null), while the first
    * four keep what was passed.
    */
   public static final void warningCell(Modifier modifier, int iconResId, String title, Function0 onClick,
                                        String phoneNumber, String secondaryText, Composer composer, int changed, int defaultsMask) {

      int dirty = changed;
      Intrinsics.g(modifier, "modifier");
      Intrinsics.g(onClick, "onClick");
      Composer restartComposer = composer.p(1281634906);
      // Compose change flags: one slot per parameter, filled unless a default is used
      if ((defaultsMask & 1) != 0) {
         // Slot 0 is bits 1–3 (mask 14) and each later parameter moves three bits up, giving masks
         // 112, 896, 7168, 57344 and 458752. A defaulted parameter puts 6 in its slot, a checked
         // one 4 when the composer call returns true and 2 when it returns false, so an unchanged
         // title adds 128. A slot the caller already filled is kept as given.
         dirty = changed | 6;
      } else if ((changed & 14) == 0) {
         dirty = (restartComposer.O(modifier) ? 4 : 2) | changed;
      }

      if ((defaultsMask & 2) != 0) {
         dirty |= 48;
      } else if ((changed & 112) == 0) {
         dirty |= restartComposer.i(iconResId) ? 32 : 16;
      }

      if ((defaultsMask & 4) != 0) {
         dirty |= 384;
      } else if ((changed & 896) == 0) {
         dirty |= restartComposer.O(title) ? 256 : 128;
      }

      if ((defaultsMask & 8) != 0) {
         dirty |= 3072;
      } else if ((changed & 7168) == 0) {
         dirty |= restartComposer.l(onClick) ? 2048 : 1024;
      }

      // Both masks are kept in locals because they are read again after the skip test to replace
      // defaulted values with null.
      int phoneNumberMask = defaultsMask & 16;
      int secondaryTextMask = defaultsMask & 32;
      String number;
      if (phoneNumberMask != 0) {
         dirty |= 24576;
         number = phoneNumber;
      } else if ((changed & 57344) == 0) {
         number = phoneNumber;
         dirty |= restartComposer.O(phoneNumber)
            ? 16384 : 8192;
      } else {
         number = phoneNumber;
      }

      String secondary;
      if (secondaryTextMask != 0) {
         // 196608, 131072 and 65536 are 6, 4 and 2 shifted into slot 5, bits 16–18.
         dirty |= 196608;
         secondary = secondaryText;
      } else if ((changed & 458752) == 0) {
         secondary = secondaryText;
         dirty |= restartComposer.O(secondaryText)
            ? 131072 : 65536;
      } else {
         secondary = secondaryText;
      }

      // Java binds & before ^, so this tests (374491 & dirty) == 74898; 74898 is 2 in each of the
      // six slots with bit 0 clear. A slot holding 2 or 6 passes, one holding 4 fails: a changed
      // title puts 256 there, the mask drops it, and the body runs. Skipping also requires s() to
      // be true.
      if ((374491 & dirty ^ 74898) == 0 && restartComposer.s()) {
         restartComposer.y();
      } else {
         // Defaults are applied only on the running path; e.g. defaultsMask 16 makes number null,
         // which always sends the title to the plain branch below.
         if (phoneNumberMask != 0) {
            number = null;
         }

         if (secondaryTextMask != 0) {
            secondary = null;
         }

         if (p_2.G()) {
            p_2.S(1281634906, dirty, -1, "com.syrivel.courier.prod.delivery.ui.cells.WarningCell (PODCells.kt:33)");
         }

         // The caller's modifier gets 20 as its second u.m value (mask 13 leaves the other three
         // at their defaults), then the shape of 5, the warning background and u.i with 17.
         Modifier cellModifier = u.i(c_2.b(h2.e_2.a(u.m(modifier, 0.0F, Dp.g((float)20), 0.0F, 0.0F, 13, null), e1.g_2.c(Dp.g((float)5))), AppColors.warningBackground(), null, 2, null), Dp.g((float)17));
         restartComposer.e(-483455358);
         d_2 arrangement = d_2.a;
         MeasurePolicy columnPolicy = i_2.a(arrangement.g(), Alignment.Companion.j(), restartComposer, 0);
         restartComposer.e(-1323940314);
         int compositeKeyHash = r1.j_2.a(restartComposer, 0);
         x_2 localMap = restartComposer.C();
         z2.g_2.a_2 nodeFactory = z2.g_2.t;
         Function0 nodeConstructor = nodeFactory.a();
         Function3 content = w_2.b(cellModifier);
         if (!(restartComposer.t() instanceof r1.f_2)) {
            r1.j_2.c();
         }

         restartComposer.r();
         if (restartComposer.m()) {
            restartComposer.f(nodeConstructor);
         } else {
            restartComposer.E();
         }

         Composer updater = a4_2.a(restartComposer);
         a4_2.c(updater, columnPolicy, nodeFactory.c());
         a4_2.c(updater, localMap, nodeFactory.e());
         Function2 setKeyHash = nodeFactory.b();
         if (updater.m() || !Intrinsics.b(updater.g(), compositeKeyHash)) {
            updater.F(compositeKeyHash);
            updater.Q(compositeKeyHash, setKeyHash);
         }

         content.invoke(v2_2.a(v2_2.b(restartComposer)), restartComposer, 0);
         restartComposer.e(2058660585);
         y0.j_2 columnScope = y0.j_2.a;
         Modifier.Companion baseModifier = Modifier.Companion;
         d_2.e_2 rowSpacing = arrangement.n(Dp.g((float)10));
         restartComposer.e(693286680);
         MeasurePolicy rowPolicy = z_2.a(rowSpacing, Alignment.Companion.h(), restartComposer, 54);
         restartComposer.e(-1323940314);
         compositeKeyHash = r1.j_2.a(restartComposer, 0);
         localMap = restartComposer.C();
         nodeConstructor = nodeFactory.a();
         content = w_2.b(baseModifier);
         if (!(restartComposer.t() instanceof r1.f_2)) {
            r1.j_2.c();
         }

         restartComposer.r();
         if (restartComposer.m()) {
            restartComposer.f(nodeConstructor);
         } else {
            restartComposer.E();
         }

         updater = a4_2.a(restartComposer);
         a4_2.c(updater, rowPolicy, nodeFactory.c());
         a4_2.c(updater, localMap, nodeFactory.e());
         Function2 rowSetKeyHash = nodeFactory.b();
         if (updater.m() || !Intrinsics.b(updater.g(), compositeKeyHash)) {
            updater.F(compositeKeyHash);
            updater.Q(compositeKeyHash, rowSetKeyHash);
         }

         content.invoke(v2_2.a(v2_2.b(restartComposer)), restartComposer, 0);
         restartComposer.e(2058660585);
         y0.g0_2 rowScope = y0.g0_2.a;
         Modifier iconModifier = u.m(baseModifier, 0.0F, 0.0F, 0.0F, Dp.g((float)2), 7, null);
         // dirty >> 3 & 14 moves iconResId's flags from slot 1 into slot 0 for this call: an
         // unchanged iconResId holds 16 there, and 16 >> 3 & 14 gives 2.
         u0.b0_2.a(c3.c_2.d(iconResId, restartComposer, dirty >> 3 & 14), "Warning", iconModifier, null, null, 0.0F, null, restartComposer, 440, 120);
         restartComposer.e(-1595759391);
         // The secondary text sits inside the row next to the icon and is emitted only when
         // non-null; an empty string is still emitted.
         if (secondary != null) {
            n0_2 secondaryStyle = AppTypography.boldText(15, false, 2, null);
            h2_2.b(secondary, null, AppColors.warningHighlight(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, secondaryStyle, restartComposer, 384, 0, 65530);
            Unit unit = Unit.INSTANCE;
         }

         restartComposer.K();
         restartComposer.K();
         restartComposer.L();
         restartComposer.K();
         restartComposer.K();
         // Only a non-null, non-empty number enters the annotated path; any other number leads to
         // the plain title in the final else.
         if ((number == null || number.length() <= 0) ? false : true) {
            restartComposer.e(-1595759228);
            // The title is split around the phone number, which is shown as a clickable "Call" span
            List titleParts;
            if (title != null) {
               // A null title gives no list, which leads to the plain branch, where it is shown as
               // "".
               titleParts = jj.m_2.A0(title, new String[]{number}, false, 0, 6, null);
            } else {
               titleParts = null;
            }

            // With fewer than two pieces the plain title is shown; with more than two only pieces
            // 0 and 1 are rendered, so any text after them is not shown.
            if (titleParts != null && titleParts.size() > 1) {
               restartComposer.e(-1595759130);
               f3.d_2.a_2 builder = new f3.d_2.a_2(0, 1, null);
               long fontSize = y_2.g(15);
               long spanColor = AppColors.warningText();
               k_2 fontFamily = m_2.a(q_2.b(R.font.lato_regular, null, 0, 0, 14, null));
               c0_2 spanStyle = new c0_2(spanColor, fontSize, null, null, null, fontFamily, null, 0L, null, null, null, 0L, null, null, null, null, 65500, null);
               // Each of the three spans gets an index from n(spanStyle), then l with a tag and i
               // with its text, and always hands that index to k in finally, even if an append
               // throws.
               int styleIndex = builder.n(spanStyle);

               try {
                  builder.l("Note", "Note");
                  builder.i((String)titleParts.get(0));
                  Unit unit = Unit.INSTANCE;
               } finally {
                  builder.k(styleIndex);
               }

               fontSize = y_2.g(15);
               spanColor = AppColors.warningHighlight();
               fontFamily = m_2.a(q_2.b(R.font.lato_bold, null, 0, 0, 14, null));
               q3.k_2 underline = q3.k_2.b.d();
               // This span differs from the other two only in colour, bold font and the underline
               // argument; 61404 is 65500 with bit 12 cleared, the bit of that thirteenth
               // argument.
               spanStyle = new c0_2(spanColor, fontSize, null, null, null, fontFamily, null, 0L, null, null, null, 0L, underline, null, null, null, 61404, null);
               styleIndex = builder.n(spanStyle);

               try {
                  // ClickHandler compares against this "Call" tag, so renaming it here alone stops
                  // taps from reaching onClick.
                  builder.l("Call", "Call");
                  builder.i(number);
               } finally {
                  builder.k(styleIndex);
               }

               fontSize = y_2.g(15);
               spanColor = AppColors.warningText();
               fontFamily = m_2.a(q_2.b(R.font.lato_regular, null, 0, 0, 14, null));
               spanStyle = new c0_2(spanColor, fontSize, null, null, null, fontFamily, null, 0L, null, null, null, 0L, null, null, null, null, 65500, null);
               styleIndex = builder.n(spanStyle);

               try {
                  builder.l("Note1", "Note1");
                  builder.i((String)titleParts.get(1));
               } finally {
                  builder.k(styleIndex);
               }

               final f3.d_2 annotatedText = builder.o();
               // The 24 here is the same value the plain branches pass as lineHeight, so both
               // forms of the title keep matching line height.
               n0_2 paragraphStyle = new n0_2(0L, 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, null, 0, 0, y_2.g(24), null, null, null, 0, 0, null, 16646143, null);
               Modifier textModifier = u.m(baseModifier, 0.0F, Dp.g((float)10), 0.0F, 0.0F, 13, null);
               restartComposer.e(511388516);
               // The handler is kept by the composer and rebuilt only when annotatedText or
               // onClick changed, or when g() still holds Composer.Companion.a().
               boolean inputsChanged = restartComposer.O(annotatedText) | restartComposer.O(onClick);
               Object onTextClick = restartComposer.g();
               if (inputsChanged || onTextClick == Composer.Companion.a()) {
                  // Invokes onClick only when the tapped offset lies in the "Call" span
                  final class ClickHandler extends Lambda implements Function1 {
                     @Override
                     public Object invoke(Object o) {
                        invoke(((Number) o).intValue());
                        return Unit.INSTANCE;
                     }

                     public final void invoke(int offset) {
                        // onClick runs only when the range found for the tapped offset carries tag
                        // "Call"; a null range or a "Note" or "Note1" tag does nothing.
                        f3.d_2.b_2 range = (f3.d_2.b_2) ni.s_2.Y(annotatedText.h(offset, offset));
                        if (range != null) {
                           Function0 callback = onClick;
                           if (Intrinsics.b(range.e(), "Call")) {
                              callback.invoke();
                           }
                        }
                     }

                     ClickHandler() {
                        super(1);
                     }
                  }
                  onTextClick = new ClickHandler();
                  restartComposer.F(onTextClick);
               }

               restartComposer.K();
               f1.f_2.a(annotatedText, textModifier, paragraphStyle, false, 0, 0, null, (Function1)onTextClick, restartComposer, 432, 120);
               restartComposer.K();
            } else {
               // Reached when a number is given but the title yields fewer than two pieces; it
               // renders the title exactly as the no-number branch below does.
               restartComposer.e(-1595757425);
               String displayTitle = title;
               if (title == null) {
                  displayTitle = "";
               }

               n0_2 titleStyle = AppTypography.regularText(15, false, null, 6, null);
               long titleColor = AppColors.warningText();
               long lineHeight = y_2.g(24);
               h2_2.b(displayTitle, u.m(baseModifier, 0.0F, Dp.g((float)10), 0.0F, 0.0F, 13, null), titleColor, 0L, null, null, null, 0L, null, null, lineHeight, 0, false, 0, 0, null, titleStyle, restartComposer, 432, 6, 64504);
               restartComposer.K();
            }

            restartComposer.K();
         } else {
            restartComposer.e(-1595757090);
            String displayTitle = title;
            if (title == null) {
               displayTitle = "";
            }

            n0_2 titleStyle = AppTypography.regularText(15, false, null, 6, null);
            long titleColor = AppColors.warningText();
            long lineHeight = y_2.g(24);
            h2_2.b(displayTitle, u.m(baseModifier, 0.0F, Dp.g((float)10), 0.0F, 0.0F, 13, null), titleColor, 0L, null, null, null, 0L, null, null, lineHeight, 0, false, 0, 0, null, titleStyle, restartComposer, 432, 6, 64504);
            restartComposer.K();
         }

         // These four calls close the outer column's groups in reverse order of their opening,
         // just as the five calls before the title closed the row.
         restartComposer.K();
         restartComposer.L();
         restartComposer.K();
         restartComposer.K();
         if (p_2.G()) {
            p_2.R();
         }
      }

      t2_2 updateScope = restartComposer.v();
      if (updateScope != null) {
         // The locals hold number and secondary as they are after the defaults step, and
         // defaultsMask is passed unchanged, so a defaulted value is set to null again on the
         // rerun.
         String recomposeNumber = number;
         String recomposeSecondary = secondary;
         // Re-runs this cell with the same arguments when it is recomposed
         final class RecomposeBlock extends Lambda implements Function2 {
            @Override
            public Object invoke(Object o, Object o1) {
               invoke((Composer) o, ((Number) o1).intValue());
               return Unit.INSTANCE;
            }

            public final void invoke(Composer nextComposer, int flags) {
               PodCellsKt.warningCell(modifier, iconResId, title, onClick, recomposeNumber, recomposeSecondary, nextComposer, j2_2.a(changed | 1), defaultsMask);
            }

            RecomposeBlock() {
               super(2);
            }
         }
         updateScope.a(new RecomposeBlock());
      }

   }
}
