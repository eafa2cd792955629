/*
 * Draws one row of the delivery issue list for the index the lazy list passes in. It holds the
 * list, the shared item modifier, the view model, logAReturn and the button UI State, all from
 * renderDetailScreen. It looks up the item at that index and dispatches on its type to a renderer
 * in DeliveryIssuesDetailScreenKt, giving that renderer a handler that sends tap strings to
 * onIssueAction.
 */
package app.delivery.ui;

import androidx.compose.foundation.layout.u;

import functions.FourArgFunction;
import functions.ZeroArgFunction;

import internal.Lambda;

import java.util.List;

import lang.Unit;

import lazy.LazyItemScope;

import app.delivery2.DeliveryIssueItems;

import runtime.Composer;
import runtime.ComposerKt;
import runtime.State;

import ui.Modifier;

import unit.Dp;

import app.delivery3.ReturnJobViewModel;

public final class IssueItemContent extends Lambda implements FourArgFunction {
   final List items;
   final Modifier modifier;
   final ReturnJobViewModel viewModel;
   final ZeroArgFunction logAReturn;
   final State uiState;

   @Override
   public Object invoke(Object scope, Object index, Object composer, Object changed) {
      this.invoke((LazyItemScope) scope, ((Number) index).intValue(), (Composer) composer, ((Number) changed).intValue());
      return Unit.a;
   }

   public final void invoke(LazyItemScope scope, int index, Composer composer, int changed) {
      // dirty adds bits from composer.O(scope) and composer.i(index) only where the matching bits
      // of changed are zero. When the test below holds and composer.s() is true, composer.y() runs
      // instead of any renderer.
      int dirty;
      if ((changed & 0xe) == 0) {
         dirty = changed | (composer.O(scope) ? 4 : 2);
      } else {
         dirty = changed;
      }

      if ((changed & 0x70) == 0) {
         dirty |= composer.i(index) ? 32 : 16;
      }

      if ((dirty & 0x2db) == 146 && composer.s()) {
         composer.y();
      } else {
         if (ComposerKt.G()) {
            ComposerKt.S(-632812321, dirty, -1, "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:148)");
         }

         // The cast expects every entry to be a BaseItem, and any other type throws
         // ClassCastException. Each branch, the empty last one included, opens one group with
         // e(...) and closes it with K().
         DeliveryIssueItems.BaseItem item = (DeliveryIssueItems.BaseItem) this.items.get(index);
         if (item instanceof DeliveryIssueItems.ToggleItem) {
            composer.e(1888764064);
            DeliveryIssuesDetailScreenKt.renderHeaderRow(this.modifier, (DeliveryIssueItems.ToggleItem) item, new IssueActionHandler(this.viewModel, this.logAReturn), composer, 70);
            composer.K();
         } else if (item instanceof DeliveryIssueItems.ListWithTextItem) {
            composer.e(1888764273);
            // Bullet rows wrap the shared modifier once more with u.m. unwrapState reads the
            // State's value at each draw, so the row and its buttons see the current button state.
            DeliveryIssuesDetailScreenKt.renderItemRow(u.m(this.modifier, Dp.g(10), 0.0F, 0.0F, 0.0F, 14, null), (DeliveryIssueItems.ListWithTextItem) item, this.viewModel,
                  DeliveryIssuesDetailScreenKt.unwrapState(this.uiState), new ItemActionHandler(this.viewModel, this.logAReturn), composer, 4678);
            composer.K();
         } else if (item instanceof DeliveryIssueItems.TextItem) {
            composer.e(1888764666);
            Modifier.a_2 companion = Modifier.a_5;
            float horizontalPadding = 20;
            // Warnings start from Modifier.a_5, so none of the shared item modifier's settings
            // reach them.
            DeliveryIssuesDetailScreenKt.renderWarningItem(u.m(companion, Dp.g(horizontalPadding), 0.0F, Dp.g(horizontalPadding), 0.0F, 10, null), (DeliveryIssueItems.TextItem) item, composer, 70);
            composer.K();
         } else if (item instanceof DeliveryIssueItems.ListItem) {
            composer.e(1888764801);
            // Stand-alone button lists also skip the shared modifier. CallActionHandler sends each
            // pressed label to onIssueAction, just as the other two handlers do.
            DeliveryIssuesDetailScreenKt.renderButtons(u.m(Modifier.a_5, 0.0F, 0.0F, 0.0F, Dp.g(20), 7, null), ((DeliveryIssueItems.ListItem) item).getButtons(), this.viewModel,
                  DeliveryIssuesDetailScreenKt.unwrapState(this.uiState), new CallActionHandler(this.viewModel, this.logAReturn), composer, 4678);
            composer.K();
         } else {
            composer.e(1888765099);
            composer.K();
         }

         if (ComposerKt.G()) {
            ComposerKt.R();
         }
      }
   }

   public IssueItemContent(List items, Modifier modifier, ReturnJobViewModel viewModel, ZeroArgFunction logAReturn, State uiState) {
      super(4);
      this.items = items;
      this.modifier = modifier;
      this.viewModel = viewModel;
      this.logAReturn = logAReturn;
      this.uiState = uiState;
   }
}
