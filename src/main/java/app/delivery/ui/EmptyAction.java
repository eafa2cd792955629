/*
 * A shared do-nothing callback. renderWarningItem passes INSTANCE as the IconTextCell action, and
 * invoking it only returns Unit.
 */
package app.delivery.ui;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

final class EmptyAction extends Lambda implements Function0 {
   public static final EmptyAction INSTANCE = new EmptyAction();

   public final void perform() {
   }

   @Override
   public Object invoke() {
      this.perform();
      return Unit.INSTANCE;
   }

   EmptyAction() {
      super(0);
   }
}
