package app.delivery.ui;

import functions.ZeroArgFunction;

import internal.Lambda;

import lang.Unit;

/**
 * Click action that does nothing, for cells that must take a callback.
 */
final class EmptyAction extends Lambda implements ZeroArgFunction {
   public static final EmptyAction INSTANCE = new EmptyAction();

   public final void perform() {
   }

   @Override
   public Object invoke() {
      this.perform();
      return Unit.a;
   }

   EmptyAction() {
      super(0);
   }
}
