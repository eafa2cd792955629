/*
 * Holds two composable wrappers, built once as static fields, that draw the date-of-birth label
 * and the date-format placeholder.
 */
package delivery.ui.cells;

import aj.Function2;

import z1.ComposableLambdaKt;

/**
 * Cached composable lambdas used by the recipient detail cell.
 */
public final class RecipientDetailCellLambdas {
  public static final RecipientDetailCellLambdas instance = new RecipientDetailCellLambdas();

  /**
   * The key passed for each wrapper matches that lambda's own trace key.
   */
  public static Function2 lambda$1 = ComposableLambdaKt.c(-899436945, false, DateOfBirthLambda.instance);
  public static Function2 lambda$2 = ComposableLambdaKt.c(-1333400626, false, DateFormatLambda.instance);

  public final Function2 getLambda$1() { return lambda$1; }

  public final Function2 getLambda$2() { return lambda$2; }
}
