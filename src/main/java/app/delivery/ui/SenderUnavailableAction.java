/*
 * Shows the "Unable to contact" dialog for a missing sender number, with a single OK button.
 * dialSender passes INSTANCE to viewModel.withSenderNumber alongside DialSenderAction; which one
 * runs is up to withSenderNumber.
 */
package app.delivery.ui;

import app.config.DialogHelper;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

final class SenderUnavailableAction extends Lambda implements Function0 {
   public static final SenderUnavailableAction INSTANCE = new SenderUnavailableAction();

   @Override
   public Object invoke() {
      this.perform();
      return Unit.INSTANCE;
   }

   public final void perform() {
      DialogHelper.showDialog("Unable to contact", "The Sender contact number was not provided for this job.",
            new CharSequence[]{"OK"}, null);
   }

   SenderUnavailableAction() {
      super(0);
   }
}
