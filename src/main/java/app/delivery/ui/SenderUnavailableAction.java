package app.delivery.ui;

import app.config.DialogHelper;

import functions.ZeroArgFunction;

import internal.Lambda;

import lang.Unit;

/**
 * Shown when the view model reports that no sender number is available, so dialing is skipped.
 */
final class SenderUnavailableAction extends Lambda implements ZeroArgFunction {
   public static final SenderUnavailableAction INSTANCE = new SenderUnavailableAction();

   @Override
   public Object invoke() {
      this.perform();
      return Unit.a;
   }

   public final void perform() {
      DialogHelper.showDialog("Unable to contact", "The Sender contact number was not provided for this job.",
            new CharSequence[]{"OK"}, null);
   }

   SenderUnavailableAction() {
      super(0);
   }
}
