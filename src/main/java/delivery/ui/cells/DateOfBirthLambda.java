/*
 * Stateless composable body that draws the fixed label "Date of birth" in the theme text color,
 * shared through one static instance.
 */
package delivery.ui.cells;

import aj.Function2;

import app.delivery.cells.UIUtilsKt;
import app.theme.AppColors;

import bj.Lambda;

import compose.TextKt;

import mi.Unit;

import r1.Composer;
import r1.ComposerKt;

final class DateOfBirthLambda extends Lambda implements Function2 {
  public static final DateOfBirthLambda instance = new DateOfBirthLambda();

  DateOfBirthLambda() {
    super(2);
  }

  @Override
  public Object invoke(Object composer, Object changed) {
    invoke((Composer) composer, ((Number) changed).intValue());
    return Unit.a;
  }

  public final void invoke(Composer composer, int changed) {
    // Drawing is skipped when the flags masked with 0xB equal 2 and composer.s() returns true.
    if ((changed & 0xB) == 2 && composer.s()) {
      composer.y();
      return;
    }
    if (ComposerKt.G()) {
      ComposerKt.S(-899436945, changed, -1, "com.syrivel.courier.prod.delivery.ui.cells.ComposableSingletons$RecipientDetailCellKt.lambda-1.<anonymous> (RecipientDetailCell.kt:206)");
    }
    // The style comes from UIUtilsKt.textStyle$default with first argument 15. The trace key above
    // matches the key given to lambda$1 in RecipientDetailCellLambdas.
    TextKt.b("Date of birth", null, AppColors.getTextColor(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, UIUtilsKt.textStyle$default(15, false, null, 6, null), composer, 390, 0, 65530);
    if (ComposerKt.G()) {
      ComposerKt.R();
    }
    return;
  }
}
