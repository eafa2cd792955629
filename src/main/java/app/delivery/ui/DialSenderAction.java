/*
 * Dials a sender number. dialSender passes the shared INSTANCE to viewModel.withSenderNumber. When
 * invoked, it rejects a null number with an exception, then starts ACTION_DIAL with a tel URI from
 * the session's current activity, which opens the dialer with the number filled in rather than
 * placing the call.
 */
package app.delivery.ui;

import android.content.Intent;
import android.net.Uri;

import app.config.CourierSession;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

final class DialSenderAction extends Lambda implements Function1 {
   public static final DialSenderAction INSTANCE = new DialSenderAction();

   @Override
   public Object invoke(Object senderNumber) {
      this.invoke((String) senderNumber);
      return Unit.INSTANCE;
   }

   public final void invoke(String senderNumber) {
      Intrinsics.checkNotNullParameter(senderNumber, "senderNumber");
      Intent intent = new Intent("android.intent.action.DIAL", Uri.fromParts("tel", senderNumber, null));
      CourierSession.getInstance().currentActivity.startActivity(intent);
   }

   DialSenderAction() {
      super(1);
   }
}
