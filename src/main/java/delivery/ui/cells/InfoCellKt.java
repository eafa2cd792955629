/*
 * Composes a column cell whose background and border colours come from the AppColors info-cell
 * entries, holding two lines taken from a SpecifiedRecipientInfo: its text in the regular style,
 * then its bold text at 16. A null in either field is shown as an empty string. The layout node is
 * either built through f or taken through E, depending on m(). Its measure policy, locals and key
 * hash are then written before the two texts are emitted. The closing update scope reruns infoCell
 * with the same modifier and info.
 */
package delivery.ui.cells;

import aj.Function0;
import aj.Function2;
import aj.Function3;

import androidx.compose.foundation.c_2;
import androidx.compose.foundation.layout.b0_2;
import androidx.compose.foundation.layout.d_2;
import androidx.compose.foundation.layout.i_2;
import androidx.compose.foundation.layout.u;

import bj.Intrinsics;
import bj.Lambda;

import e2.Alignment;
import e2.Modifier;

import f3.n0_2;

import compose.h2_2;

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

import tg.AppColors;

import app.measure.MeasurePolicy;
import app.measure.w_2;

public abstract class InfoCellKt {
   /**
    * Takes no defaults mask and computes no change flags, so unlike warningCell there is no skip
    * test and the body runs on every call.
    */
   public static final void infoCell(Modifier modifier, SpecifiedRecipientInfo specifiedRecipientInfo, Composer composer, final int i) {
      Intrinsics.g(modifier, "modifier");
      Intrinsics.g(specifiedRecipientInfo, "recipientInfo");
      Composer restartComposer = composer.p(-867787263);
      if (p_2.G()) {
         p_2.S(-867787263, i, -1, "com.syrivel.courier.prod.delivery.ui.cells.InfoCell (InfoCell.kt:21)");
      }

      Modifier fullWidthModifier = b0_2.h(modifier, 0.0F, 1, null);
      // The e1.g_2.c(Dp.g(5)) value is built twice, once next to the background colour and once
      // next to the border colour with width 1, so both must change together to stay matching.
      Modifier cellModifier = u0.j_2.f(c_2.b(h2.e_2.a(fullWidthModifier, e1.g_2.c(Dp.g((float)5))), AppColors.infoCellBackground(), null, 2, null), Dp.g((float)1), AppColors.infoCellBorder(), e1.g_2.c(Dp.g((float)5)));
      restartComposer.e(-483455358);
      MeasurePolicy columnPolicy = i_2.a(d_2.a.g(), Alignment.Companion.j(), restartComposer, 0);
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
      // Exactly one of f(nodeConstructor) or E() runs per composition, chosen by m(); the updater
      // writes that follow apply in both cases.
      if (restartComposer.m()) {
         restartComposer.f(nodeConstructor);
      } else {
         restartComposer.E();
      }

      Composer updater = a4_2.a(restartComposer);
      a4_2.c(updater, columnPolicy, nodeFactory.c());
      a4_2.c(updater, localMap, nodeFactory.e());
      Function2 setKeyHash = nodeFactory.b();
      // The key hash is written only when m() is true or the stored value differs; a stored 42
      // against a new 42 with m() false writes nothing.
      if (updater.m() || !Intrinsics.b(updater.g(), compositeKeyHash)) {
         updater.F(compositeKeyHash);
         updater.Q(compositeKeyHash, setKeyHash);
      }

      content.invoke(v2_2.a(v2_2.b(restartComposer)), restartComposer, 0);
      restartComposer.e(2058660585);
      y0.j_2 columnScope = y0.j_2.a;
      String text = specifiedRecipientInfo.getText();
      String displayText = text;
      // A null text is replaced by "" so h2_2.b always gets a non-null string and the line is
      // still emitted.
      if (text == null) {
         displayText = "";
      }

      n0_2 regularStyle = AppTypography.regularText(0, false, null, 7, null);
      long textColor = AppColors.infoCellText();
      Modifier.Companion baseModifier = Modifier.Companion;
      float padding = (float)15;
      float startPadding = Dp.g(padding);
      float endPadding = Dp.g(padding);
      // u.m gets 15 for three of its four values; mask 8 leaves the fourth at its default here,
      // while the bold line's mask 2 leaves its second, so the values between the two lines stay
      // unset.
      h2_2.b(displayText, u.m(baseModifier, startPadding, Dp.g(padding), endPadding, 0.0F, 8, null), textColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, regularStyle, restartComposer, 384, 0, 65528);
      String boldText = specifiedRecipientInfo.getTextInBold();
      String displayBoldText = boldText;
      if (boldText == null) {
         displayBoldText = "";
      }

      // The bold line asks for size 16, while the regular line passes 0 with mask 7 so its first
      // three typography arguments take their defaults.
      n0_2 boldStyle = AppTypography.boldText(16, false, 2, null);
      long boldTextColor = AppColors.infoCellText();
      h2_2.b(displayBoldText, u.m(baseModifier, Dp.g(padding), 0.0F, Dp.g(padding), Dp.g(padding), 2, null), boldTextColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, boldStyle, restartComposer, 432, 0, 65528);
      // These four closing calls pair, in reverse, with e(2058660585), the node started by r(),
      // and the e(-1323940314) and e(-483455358) calls above; keep each pair together when
      // editing.
      restartComposer.K();
      restartComposer.L();
      restartComposer.K();
      restartComposer.K();
      if (p_2.G()) {
         p_2.R();
      }

      // When v() returns null no rerun block is registered; otherwise the block passes i | 1
      // through j2_2.a.
      t2_2 updateScope = restartComposer.v();
      if (updateScope != null) {
         // Re-runs this cell with the same arguments when it is recomposed
         final class RecomposeBlock extends Lambda implements Function2 {
            @Override
            public Object invoke(Object o, Object o1) {
               invoke((Composer) o, ((Number) o1).intValue());
               return Unit.INSTANCE;
            }

            public final void invoke(Composer nextComposer, int flags) {
               InfoCellKt.infoCell(modifier, specifiedRecipientInfo, nextComposer, j2_2.a(i | 1));
            }

            RecomposeBlock() {
               super(2);
            }
         }
         updateScope.a(new RecomposeBlock());
      }

   }
}
