/*
 * Composable that lays out an optional drawable icon, a small spacer and a title text in one row.
 * It first folds the $changed and $default masks into $dirty, one three-bit slot per parameter. It
 * then either skips the body or resolves the textStyle and fontColor defaults before it emits the
 * row and its children. Last, it registers a restart lambda that calls this same method again with
 * the captured values.
 */
package delivery.ui.cells;

import aj.Function0;
import aj.Function2;
import aj.Function3;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.u;

import app.delivery.cells.UIUtilsKt;
import app.theme.AppColors;

import bj.Intrinsics;
import bj.Lambda;

import c3.PainterResources_androidKt;

import e2.Alignment;
import e2.Modifier;

import f3.TextStyle;

import compose.TextKt;

import mi.Unit;

import r1.Applier;
import r1.ComposablesKt;
import r1.Composer;
import r1.ComposerKt;
import r1.CompositionLocalMap;
import r1.RecomposeScopeImplKt;
import r1.ScopeUpdateScope;
import r1.SkippableUpdater;
import r1.Updater;

import r3.Dp;

import u0.ImageKt;

import app.measure.LayoutKt;
import app.measure.MeasurePolicy;

import y0.RowScopeInstance;
import y0.SpacerKt;

import z2.ComposeUiNode;

public abstract class CommonUICellsKt {
/**
 * @composable
 */
public static final void TextWithLeftDrawable(final Modifier modifier, int iconRes, String title, TextStyle textStyle, long fontColor, Composer composer, final int $changed, final int $default) {
  // $dirty starts from the caller's $changed bits. The slots are modifier bits 1-3 (mask 14),
  // iconRes 4-6 (112), title 7-9 (896), textStyle 10-12 (7168) and fontColor 13-15 (57344).
  int $dirty = $changed;
  Intrinsics.g(modifier, "modifier");
  Intrinsics.g(title, "title");
  Composer $composer = composer.p(1197797245);
  // A defaulted parameter fills its slot with 6. Otherwise, if the caller left the slot empty, it
  // becomes 4 when $composer.O returns true and 2 when it returns false.
  if (($default & 1) != 0) $dirty |= 6;
  else if (($changed & 14) == 0) $dirty |= $composer.O(modifier) ? 4 : 2;
  if (($default & 2) != 0) $dirty |= 48;
  else if (($changed & 112) == 0) $dirty |= $composer.i(iconRes) ? 32 : 16;
  if (($default & 4) != 0) $dirty |= 384;
  else if (($changed & 896) == 0) $dirty |= $composer.O(title) ? 256 : 128;
  if (($changed & 7168) == 0) {
    // textStyle gets 2048 only when it is not defaulted and O returns true. A defaulted textStyle
    // therefore lands at 1024, and its slot is cleared again once the default is chosen.
    $dirty |= ($default & 8) == 0 && $composer.O(textStyle) ? 2048 : 1024;
  }
  if (($default & 16) != 0) $dirty |= 24576;
  else if (($changed & 57344) == 0) $dirty |= $composer.j(fontColor) ? 16384 : 8192;
  // 46811 selects bit 0 and the low two bits of each slot, and 9362 is 2 in every slot
  // (2+16+128+1024+8192). The body is skipped only when all five slots read 2 and $composer.s()
  // returns true.
  if (($dirty & 46811) == 9362 && $composer.s()) $composer.y();
  else {
    $composer.o();
    if (($changed & 1) != 0 && !$composer.D()) {
      $composer.y();
      if (($default & 8) != 0) $dirty &= ~7168;
    } else {
      if (($default & 8) != 0) {
        // This default applies when $default has 8 set. Clearing 7168 removes the textStyle slot,
        // so the later masks pass no state for it.
        textStyle = UIUtilsKt.textStyle$default(0, false, null, 7, null);
        $dirty &= ~7168;
      }
      if (($default & 16) != 0) fontColor = AppColors.getTextColor();
    }
    $composer.M();
    // The trace call uses the same key as the composer.p call above. It is matched by ComposerKt.R
    // at the end of the body under the same check.
    if (ComposerKt.G()) ComposerKt.S(1197797245, $dirty, -1,
        "com.syrivel.courier.prod.delivery.ui.cells.TextWIthLeftDrawable (CommonUICells.kt:21)");
    Alignment.Vertical verticalAlignment$iv = Alignment.a.h();
    int $changed$iv = $dirty & 14 | 384;
    $composer.e(693286680);
    Arrangement.Horizontal arrangement$iv = Arrangement.a.f();
    MeasurePolicy rowMeasurePolicy = RowKt.a(arrangement$iv, verticalAlignment$iv, $composer, $changed$iv >> 3 & 112 | $changed$iv >> 3 & 14);
    $composer.e(-1323940314);
    int compositeKeyHash$iv = ComposablesKt.a($composer, 0);
    CompositionLocalMap currentCompositionLocalMap$iv = $composer.C();
    ComposeUiNode.Companion factory$iv$iv = ComposeUiNode.t;
    Function0 factory$iv = factory$iv$iv.a();
    Function3 materializerOf$iv = LayoutKt.b(modifier);
    int $changed$iv$iv = (($changed$iv << 3) & 112) << 9 & 7168 | 6;
    if (!($composer.t() instanceof Applier)) ComposablesKt.c();
    $composer.r();
    if ($composer.m()) $composer.f(factory$iv);
    else $composer.E();
    Composer updaterComposer = Updater.a($composer);
    Updater.c(updaterComposer, rowMeasurePolicy, factory$iv$iv.c());
    Updater.c(updaterComposer, currentCompositionLocalMap$iv, factory$iv$iv.e());
    Function2 setCompositeKeyHash$iv = factory$iv$iv.b();
    if (updaterComposer.m() || !Intrinsics.b(updaterComposer.g(), compositeKeyHash$iv)) {
      updaterComposer.F(compositeKeyHash$iv);
      updaterComposer.Q(compositeKeyHash$iv, setCompositeKeyHash$iv);
    }
    materializerOf$iv.invoke(SkippableUpdater.a(SkippableUpdater.b($composer)), $composer, $changed$iv$iv >> 3 & 112);
    $composer.e(2058660585);
    RowScopeInstance rowScope = RowScopeInstance.a;
    $composer.e(-948553351);
    // With iconRes 0 neither the image nor the spacer is emitted, so the row holds only the title.
    if (iconRes != 0) {
      ImageKt.a(PainterResources_androidKt.d(iconRes, $composer, $dirty >> 3 & 14), "Yes", null, null, null, 0.0f, null, $composer, 56, 124);
      // The spacer starts from an empty modifier, so any size or padding on the caller's modifier
      // does not apply to the spacer.
      SpacerKt.a(u.i(Modifier.a_5, Dp.g(2)), $composer, 0);
    }
    $composer.K();
    Modifier modifier$iv = SizeKt.r(Modifier.a_5, null, false, 3, null);
    // Shifting by 6 moves the title slot (bits 7-9) to bits 1-3, which is read with 14. It also
    // moves the fontColor slot (bits 13-15) to bits 7-9, which is read with 896.
    int $dirty$iv = $dirty >> 6;
    // $dirty << 9 & 3670016 moves the textStyle slot from bits 10-12 to bits 19-21 of the second
    // flag word.
    TextKt.b(title, modifier$iv, fontColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, $composer, $dirty$iv & 14 | 48 | $dirty$iv & 896, $dirty << 9 & 3670016, 65528);
    $composer.K();
    $composer.L();
    $composer.K();
    $composer.K();
    if (ComposerKt.G()) ComposerKt.R();
  }
  ScopeUpdateScope it = $composer.v();
  if (it != null) {
    // These final copies hold the values after defaults were resolved, so a restart reuses the
    // resolved textStyle and fontColor. $default is passed on unchanged.
    final int iconRes_2 = iconRes;
    final String title_2 = title;
    final TextStyle textStyle_2 = textStyle;
    final long fontColor_2 = fontColor;
    // Re-runs this composable when its scope is recomposed
    final class RestartLambda extends Lambda implements Function2 {
      RestartLambda() {
        super(2);
      }

      @Override
      public Object invoke(Object p1, Object p2) {
        invoke((Composer) p1, ((Number) p2).intValue());
        return Unit.a;
      }

      public final void invoke(Composer composer_2, int changed) {
        CommonUICellsKt.TextWithLeftDrawable(modifier, iconRes_2, title_2, textStyle_2, fontColor_2, composer_2, RecomposeScopeImplKt.a($changed | 1), $default);
      }
    }
    it.a(new RestartLambda());
  }
}
}
