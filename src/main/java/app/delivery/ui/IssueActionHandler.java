/*
 * Forwards a tapped string to onIssueAction together with the captured viewModel and logAReturn.
 * IssueItemContent gives it to renderHeaderRow, so it receives the styled number from a header's
 * "Call" span, or "" when that text is null.
 */
package app.delivery.ui;

import functions.Function1;
import functions.ZeroArgFunction;

import internal.Intrinsics;
import internal.Lambda;

import lang.Unit;

import app.delivery3.ReturnJobViewModel;

final class IssueActionHandler extends Lambda implements Function1 {
   final ReturnJobViewModel viewModel;
   final ZeroArgFunction logAReturn;

   @Override
   public Object invoke(Object text) {
      this.invoke((String) text);
      return Unit.a;
   }

   public final void invoke(String text) {
      Intrinsics.g(text, "text");
      DeliveryIssuesDetailScreenKt.onIssueAction(text, this.viewModel, this.logAReturn);
   }

   IssueActionHandler(ReturnJobViewModel viewModel, ZeroArgFunction logAReturn) {
      super(1);
      this.viewModel = viewModel;
      this.logAReturn = logAReturn;
   }
}
