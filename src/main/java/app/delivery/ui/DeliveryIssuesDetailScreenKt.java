/*
 * Renders the delivery issue detail screen and carries out its actions. renderDetailScreen reads
 * the view model's items and button UI state, draws a top bar from a leading ToolbarItem, and
 * fills a lazy list whose rows IssueItemContent dispatches to renderHeaderRow, renderItemRow,
 * renderWarningItem or renderButtons; renderButtonsRow and renderButtonLabel build the buttons.
 * Button presses and taps on "Call"-tagged text come back as strings through the handler classes
 * into onIssueAction. There handleAction dials the recipient or sender, opens live chat, starts a
 * call, shows the contact-support sheet or invokes logAReturn. Each render method ends by giving
 * its restart scope a lambda that calls it again with the same arguments.
 */
package app.delivery.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.compose.foundation.f_2;
import androidx.compose.foundation.layout.u;
import androidx.compose.ui.platform.e1_2;

import app.config.CourierSession;
import app.config.DialogHelper;

import clickabletext.ClickableTextKt;

import collections.CollectionsKt;

import com.syrivel.courier.prod.Models.SBDeliveryModel;
import com.syrivel.courier.prod.R;
import com.syrivel.courier.prod.SherpaApplication;
import com.syrivel.courier.prod.delivery.ui.DeliveryIssuesActivity;

import delivery.ui.cells.PodCellsKt;

import font.FontFamily;
import font.FontFamilyKt;
import font.FontKt;

import foundation.BorderKt;
import foundation.ImageKt;

import functions.Function1;
import functions.ThreeArgFunction;
import functions.TwoArgFunction;
import functions.ZeroArgFunction;

import graphics.ColorFilter;

import internal.Intrinsics;
import internal.Lambda;

import java.util.List;

import lambdas.ComposableLambdaKt;

import lang.Unit;

import layout.ContentScale;
import layout.LayoutKt;
import app.measure.MeasurePolicy;

import layouts.BoxScope;
import layouts.ColumnScopeInstance;
import layouts.RowScope;
import layouts.RowScopeDefaults;
import layouts.RowScopeInstance;
import layouts.SpacerKt;

import lazy.LazyDslKt;
import lazy.LazyListScope;
import lazy.LazyListState;
import lazy.LazyListStateKt;

import material.TextKt;

import app.delivery2.DeliveryIssueItems;
import app.delivery2.DeliveryIssueUiState;

import node.ComposeUiNode;

import painter.Painter;

import res.PainterResources_androidKt;

import runtime.Applier;
import runtime.ComposablesKt;
import runtime.Composer;
import runtime.ComposerKt;
import runtime.CompositionLocalMap;
import runtime.RecomposeScopeImplKt;
import runtime.ScopeUpdateScope;
import runtime.SkippableUpdater;
import runtime.SnapshotStateKt;
import runtime.State;
import runtime.Updater;

import shape.RoundedCornerShapeKt;

import strings.StringsKt;

import style.TextAlign;
import style.TextDecoration;

import text.AnnotatedString;
import text.SpanStyle;
import app.delivery2.TextStyle;

import theme.AppColors;

import ui.Alignment;
import ui.Modifier;

import unit.Dp;
import unit.TextUnitKt;

import app.delivery.util.DeliveryUtils;

import app.delivery3.ReturnJobViewModel;

public abstract class DeliveryIssuesDetailScreenKt {
   /**
    * Draws one action button: a tinted icon or a spacer, the label text and a trailing spacer, in
    * a row built over the caller's modifier wrapped with ButtonClickAction. Bit 2 of defaults
    * discards the icon argument, so a call with defaults = 2 always draws without an icon even
    * when icon is set.
    */
   public static final void renderButtonLabel(Modifier modifier, Integer icon, String text, boolean isEnabled,
         ReturnJobViewModel viewModel, Function1 onClick, Composer composer, int changed, int defaults) {
      Intrinsics.g(modifier, "modifier");
      Intrinsics.g(text, "text");
      Intrinsics.g(viewModel, "viewModel");
      Intrinsics.g(onClick, "onClick");
      Composer restartGroup = composer.p(1015183625);
      Integer iconRes;
      if ((defaults & 2) != 0) {
         iconRes = null;
      } else {
         iconRes = icon;
      }

      if (ComposerKt.G()) {
         ComposerKt.S(1015183625, changed, -1, "com.syrivel.courier.prod.delivery.ui.ButtonLabel (DeliveryIssuesDetailScreen.kt:332)");
      }

      // Built fresh on each pass and captured by clickableModifier. When isEnabled is false a tap
      // does nothing. When it is true, viewModel.onButtonClicked(text) runs before onClick, so the
      // view model sees the press before the action is dispatched.
      final class ButtonClickAction extends Lambda implements ZeroArgFunction {
         @Override
         public Object invoke() {
            this.onClickAction();
            return Unit.a;
         }

         public final void onClickAction() {
            if (isEnabled) {
               viewModel.onButtonClicked(text);
               onClick.invoke(text);
            }
         }

         ButtonClickAction() {
            super(0);
         }
      }

      Modifier clickableModifier = f_2.e(modifier, false, null, null, new ButtonClickAction(), 7, null);
      androidx.compose.foundation.layout.d_2.e_2 arrangement = androidx.compose.foundation.layout.d_2.a.d();
      Alignment.a_2 alignment = Alignment.a;
      Alignment.c_2 verticalAlignment = alignment.h();
      // Each e(...) group opened from here on is matched by one K() at the end of the method, and
      // r() is matched by L(). Adding or removing one of these without its partner breaks that
      // balance.
      restartGroup.e(693286680);
      MeasurePolicy measurePolicy = androidx.compose.foundation.layout.z_2.a(arrangement, verticalAlignment, restartGroup, 54);
      restartGroup.e(-1323940314);
      int compositeKeyHash = ComposablesKt.a(restartGroup, 0);
      CompositionLocalMap localMap = restartGroup.C();
      ComposeUiNode.a_2 node = ComposeUiNode.t;
      ZeroArgFunction factory = node.a();
      ThreeArgFunction skippableContent = LayoutKt.b(clickableModifier);
      if (!(restartGroup.t() instanceof Applier)) {
         ComposablesKt.c();
      }

      restartGroup.r();
      if (restartGroup.m()) {
         restartGroup.f(factory);
      } else {
         restartGroup.E();
      }

      Composer composerUpdater = Updater.a(restartGroup);
      Updater.c(composerUpdater, measurePolicy, node.c());
      Updater.c(composerUpdater, localMap, node.e());
      TwoArgFunction setCompositeKeyHash = node.b();
      if (composerUpdater.m() || !Intrinsics.b(composerUpdater.g(), compositeKeyHash)) {
         composerUpdater.F(compositeKeyHash);
         composerUpdater.Q(compositeKeyHash, setCompositeKeyHash);
      }

      skippableContent.invoke(SkippableUpdater.a(SkippableUpdater.b(restartGroup)), restartGroup, 0);
      restartGroup.e(2058660585);
      RowScope rowScope = RowScopeInstance.a;
      // A null iconRes or a resource id of 0 takes the spacer branch. actionIcon returns null for
      // every label except the sender, recipient, call and live chat labels, so other buttons show
      // a spacer and then text. The image tint follows isEnabled, and its description is "Call"
      // for every icon, the live chat one included.
      if (iconRes != null && iconRes.intValue() != 0) {
         restartGroup.e(647543567);
         ImageKt.a(PainterResources_androidKt.d(iconRes, restartGroup, changed >> 3 & 0xe), "Call", null, null, null, 0.0F,
               ColorFilter.a_2.b(ColorFilter.b, isEnabled ? AppColors.iconEnabled() : AppColors.iconDisabled(), 0, 2, null),
               restartGroup, 56, 60);
         restartGroup.K();
      } else {
         restartGroup.e(647543811);
         SpacerKt.a(androidx.compose.foundation.layout.b0_2.p(Modifier.a_5, Dp.g(10)), restartGroup, 6);
         restartGroup.K();
      }

      Modifier.a_2 companion = Modifier.a_5;
      Modifier labelModifier = rowScope.b(companion, alignment.h());
      // Text color, icon tint and, through buttonModifier, background and border all switch on the
      // same isEnabled flag. renderButtonsRow reads that flag from DeliveryIssueUiState for each
      // action.
      long textColor = isEnabled ? AppColors.labelEnabled() : AppColors.labelDisabled();
      TextStyle textStyle = TextStyles.labelStyle(18, false, 2, null);
      TextKt.b(text, labelModifier, textColor, 0L, null, null, null, 0L, null, TextAlign.h(TextAlign.b.a()), 0L, 0, false, 2, 0, null, textStyle, restartGroup, changed >> 6 & 0xe, 3072, 56824);
      SpacerKt.a(androidx.compose.foundation.layout.b0_2.p(companion, Dp.g(10)), restartGroup, 6);
      restartGroup.K();
      restartGroup.L();
      restartGroup.K();
      restartGroup.K();
      if (ComposerKt.G()) {
         ComposerKt.R();
      }

      // v() is read only after every group above has closed. When it yields a scope,
      // ButtonLabelUpdater repeats this call with restartIcon, the icon already resolved against
      // defaults, and passes changed | 1 through RecomposeScopeImplKt.a.
      ScopeUpdateScope scope = restartGroup.v();
      if (scope != null) {
         Integer restartIcon = iconRes;
         final class ButtonLabelUpdater extends Lambda implements TwoArgFunction {
            @Override
            public Object invoke(Object nextComposer, Object force) {
               this.invoke((Composer) nextComposer, ((Number) force).intValue());
               return Unit.a;
            }

            public final void invoke(Composer nextComposer, int force) {
               DeliveryIssuesDetailScreenKt.renderButtonLabel(modifier, restartIcon, text, isEnabled, viewModel, onClick, nextComposer, RecomposeScopeImplKt.a(changed | 1), defaults);
            }

            ButtonLabelUpdater() {
               super(2);
            }
         }

         scope.a(new ButtonLabelUpdater());
      }
   }

   /**
    * Lays out a list of action labels as buttons. A null or empty list draws nothing but still
    * registers the restart lambda. Each entry must be a String, and its enabled flag comes from
    * uiState.isEnabled(action). With two or more actions, each gets weight 0.5 through
    * RowScopeDefaults.weight; because the weights are equal, three actions each take a third of
    * the row.
    */
   private static final void renderButtonsRow(Modifier modifier, List actions, ReturnJobViewModel viewModel, DeliveryIssueUiState uiState, Function1 onClick, Composer composer, int changed) {
      Composer restartGroup = composer.p(1284384636);
      if (ComposerKt.G()) {
         ComposerKt.S(1284384636, changed, -1, "com.syrivel.courier.prod.delivery.ui.ButtonsRow (DeliveryIssuesDetailScreen.kt:280)");
      }

      if (actions != null && !actions.isEmpty()) {
         // Several actions share one row equally; a single action is laid out alone.
         if (actions.size() > 1) {
            restartGroup.e(478150917);
            Modifier rowModifier = androidx.compose.foundation.layout.b0_2.h(u.i(Modifier.a_5, Dp.g(20)), 0.0F, 1, null);
            androidx.compose.foundation.layout.d_2.e_2 arrangement = androidx.compose.foundation.layout.d_2.a.n(Dp.g(10));
            restartGroup.e(693286680);
            MeasurePolicy measurePolicy = androidx.compose.foundation.layout.z_2.a(arrangement, Alignment.a.k(), restartGroup, 6);
            restartGroup.e(-1323940314);
            int compositeKeyHash = ComposablesKt.a(restartGroup, 0);
            CompositionLocalMap localMap = restartGroup.C();
            ComposeUiNode.a_2 node = ComposeUiNode.t;
            ZeroArgFunction factory = node.a();
            ThreeArgFunction skippableContent = LayoutKt.b(rowModifier);
            if (!(restartGroup.t() instanceof Applier)) {
               ComposablesKt.c();
            }

            restartGroup.r();
            if (restartGroup.m()) {
               restartGroup.f(factory);
            } else {
               restartGroup.E();
            }

            Composer composerUpdater = Updater.a(restartGroup);
            Updater.c(composerUpdater, measurePolicy, node.c());
            Updater.c(composerUpdater, localMap, node.e());
            TwoArgFunction setCompositeKeyHash = node.b();
            if (composerUpdater.m() || !Intrinsics.b(composerUpdater.g(), compositeKeyHash)) {
               composerUpdater.F(compositeKeyHash);
               composerUpdater.Q(compositeKeyHash, setCompositeKeyHash);
            }

            skippableContent.invoke(SkippableUpdater.a(SkippableUpdater.b(restartGroup)), restartGroup, 0);
            restartGroup.e(2058660585);
            RowScopeInstance rowScope = RowScopeInstance.a;
            restartGroup.e(478151153);
            // The unchecked cast makes a non-String entry fail with ClassCastException in this
            // loop. Each button gets its own enabled flag, icon and modifier. All of them share
            // viewModel and onClick, so any enabled button sends its own label to the same
            // handler.
            for (String action : (List<String>) actions) {
               boolean isEnabled = uiState.isEnabled(action);
               renderButtonLabel(RowScopeDefaults.weight(rowScope, buttonModifier(modifier, isEnabled), 0.5F, false, 2, null), actionIcon(action), action, isEnabled, viewModel, onClick, restartGroup, changed << 3 & 0x70000 | 0x8000, 0);
            }

            restartGroup.K();
            restartGroup.K();
            restartGroup.L();
            restartGroup.K();
            restartGroup.K();
            restartGroup.K();
         } else {
            restartGroup.e(478151592);
            // With exactly one entry, the element comes from CollectionsKt.Y. If that entry is
            // null, no button is drawn, but the group opened just above is still closed.
            String action = (String) CollectionsKt.Y(actions);
            if (action != null) {
               boolean isEnabled = uiState.isEnabled(action);
               renderButtonLabel(buttonModifier(modifier, isEnabled), actionIcon(action), action, isEnabled, viewModel, onClick, restartGroup, changed << 3 & 0x70000 | 0x8000, 0);
            }

            restartGroup.K();
         }
      }

      if (ComposerKt.G()) {
         ComposerKt.R();
      }

      // The updater goes through the public renderButtons, which forwards straight back here with
      // the same arguments.
      ScopeUpdateScope scope = restartGroup.v();
      if (scope != null) {
         final class ButtonsRowUpdater extends Lambda implements TwoArgFunction {
            @Override
            public Object invoke(Object nextComposer, Object force) {
               this.invoke((Composer) nextComposer, ((Number) force).intValue());
               return Unit.a;
            }

            public final void invoke(Composer nextComposer, int force) {
               DeliveryIssuesDetailScreenKt.renderButtons(modifier, actions, viewModel, uiState, onClick, nextComposer, RecomposeScopeImplKt.a(changed | 1));
            }

            ButtonsRowUpdater() {
               super(2);
            }
         }

         scope.a(new ButtonsRowUpdater());
      }
   }

   /**
    * Entry point for the screen. It turns viewModel.getButtonUiState() into the State uiState
    * through SnapshotStateKt.b, then reads getItems(); when the items list is null, only the
    * restart lambda is set up. Otherwise a column holds the top bar and a lazy list of all the
    * items. IssueItemContent receives the State itself rather than its value, so each row unwraps
    * the current state when it draws.
    */
   public static final void renderDetailScreen(ReturnJobViewModel viewModel, ZeroArgFunction navigateUp, ZeroArgFunction logAReturn, Composer composer, int changed) {
      Intrinsics.g(viewModel, "viewModel");
      Intrinsics.g(navigateUp, "navigateUp");
      Intrinsics.g(logAReturn, "logAReturn");
      Composer restartGroup = composer.p(1800460774);
      if (ComposerKt.G()) {
         ComposerKt.S(1800460774, changed, -1, "com.syrivel.courier.prod.delivery.ui.DeliveryIssuesDetailScreen (DeliveryIssuesDetailScreen.kt:44)");
      }

      State uiState = SnapshotStateKt.b(viewModel.getButtonUiState(), null, restartGroup, 8, 1);
      List items = viewModel.getItems();
      if (items != null) {
         LazyListState listState = LazyListStateKt.c(0, 0, restartGroup, 0, 3);
         Modifier.a_2 companion = Modifier.a_5;
         restartGroup.e(-483455358);
         MeasurePolicy measurePolicy = androidx.compose.foundation.layout.i_2.a(androidx.compose.foundation.layout.d_2.a.g(),
               Alignment.a.j(), restartGroup, 0);
         restartGroup.e(-1323940314);
         int compositeKeyHash = ComposablesKt.a(restartGroup, 0);
         CompositionLocalMap localMap = restartGroup.C();
         ComposeUiNode.a_2 node = ComposeUiNode.t;
         ZeroArgFunction factory = node.a();
         ThreeArgFunction skippableContent = LayoutKt.b(companion);
         if (!(restartGroup.t() instanceof Applier)) {
            ComposablesKt.c();
         }

         restartGroup.r();
         if (restartGroup.m()) {
            restartGroup.f(factory);
         } else {
            restartGroup.E();
         }

         Composer composerUpdater = Updater.a(restartGroup);
         Updater.c(composerUpdater, measurePolicy, node.c());
         Updater.c(composerUpdater, localMap, node.e());
         TwoArgFunction setCompositeKeyHash = node.b();
         if (composerUpdater.m() || !Intrinsics.b(composerUpdater.g(), compositeKeyHash)) {
            composerUpdater.F(compositeKeyHash);
            composerUpdater.Q(compositeKeyHash, setCompositeKeyHash);
         }

         skippableContent.invoke(SkippableUpdater.a(SkippableUpdater.b(restartGroup)), restartGroup, 0);
         restartGroup.e(2058660585);
         ColumnScopeInstance columnScope = ColumnScopeInstance.a;
         // The first item, when it is a toolbar, drives the top bar.
         Object firstItem = CollectionsKt.Y(items);
         // Only a ToolbarItem in first place yields a top bar. For any other first item, null is
         // passed and renderExpandedTopBar draws nothing. The first item stays in items, so
         // IssueItemContent is still asked to draw its index.
         renderExpandedTopBar(firstItem instanceof DeliveryIssueItems.ToolbarItem ? (DeliveryIssueItems.ToolbarItem) firstItem : null, navigateUp, restartGroup, changed & 0x70 | 8);
         // Runs with the LazyListScope. It builds itemModifier once and registers list.size()
         // entries. Each entry gets an IndexedItemMapper over NoOpStringHandler, which yields null
         // for every index, and is drawn by an IssueItemContent holding the same list, modifier,
         // view model, callback and State.
         final class ListContent extends Lambda implements Function1 {
            @Override
            public Object invoke(Object scope) {
               this.invoke((LazyListScope) scope);
               return Unit.a;
            }

            public final void invoke(LazyListScope scope) {
               Intrinsics.g(scope, "$this$LazyColumn");
               Modifier.a_2 itemCompanion = Modifier.a_5;
               // This itemModifier reaches header rows directly and bullet rows wrapped once more.
               // IssueItemContent builds separate modifiers for warnings and for stand-alone
               // button lists.
               float horizontalPadding = 20;
               Modifier itemModifier = u.m(itemCompanion, Dp.g(horizontalPadding), 0.0F, Dp.g(horizontalPadding), Dp.g(10), 2, null);
               List list = items;
               ReturnJobViewModel itemViewModel = viewModel;
               ZeroArgFunction onLogReturn = logAReturn;
               State itemUiState = uiState;
               NoOpStringHandler contentType = NoOpStringHandler.INSTANCE;
               scope.a(list.size(), null, new IndexedItemMapper(contentType, list),
                     ComposableLambdaKt.c(-632812321, true, new IssueItemContent(list, itemModifier, itemViewModel, onLogReturn, itemUiState)));
            }

            ListContent() {
               super(1);
            }
         }

         // The K(), L(), K(), K() sequence after this call closes the three groups and the r()
         // opened for the column in this branch. The null-items path opens none of them.
         LazyDslKt.a(companion, listState, null, false, null, null, null, false, new ListContent(), restartGroup, 6, 252);
         restartGroup.K();
         restartGroup.L();
         restartGroup.K();
         restartGroup.K();
      }

      if (ComposerKt.G()) {
         ComposerKt.R();
      }

      // The updater captures viewModel, navigateUp and logAReturn, so a re-run through the scope
      // uses these same objects, not newer ones a caller might pass.
      ScopeUpdateScope scope = restartGroup.v();
      if (scope != null) {
         final class DetailScreenUpdater extends Lambda implements TwoArgFunction {
            @Override
            public Object invoke(Object nextComposer, Object force) {
               this.invoke((Composer) nextComposer, ((Number) force).intValue());
               return Unit.a;
            }

            public final void invoke(Composer nextComposer, int force) {
               DeliveryIssuesDetailScreenKt.renderDetailScreen(viewModel, navigateUp, logAReturn, nextComposer, RecomposeScopeImplKt.a(changed | 1));
            }

            DetailScreenUpdater() {
               super(2);
            }
         }

         scope.a(new DetailScreenUpdater());
      }
   }

   /**
    * Draws the header band for a ToolbarItem: the toolbar's background color and image, a back
    * image that calls navigateUp, and the toolbar's icon. A null toolbar draws nothing. Before
    * drawing, it sends the toolbar's status bar color and style to the current activity. The
    * status bar call repeats each time this body runs with a non-null toolbar.
    */
   public static final void renderExpandedTopBar(DeliveryIssueItems.ToolbarItem toolbar, ZeroArgFunction navigateUp, Composer composer, int changed) {
      Intrinsics.g(navigateUp, "navigateUp");
      Composer restartGroup = composer.p(-235442178);
      if (ComposerKt.G()) {
         ComposerKt.S(-235442178, changed, -1, "com.syrivel.courier.prod.delivery.ui.ExpandedTopBar (DeliveryIssuesDetailScreen.kt:90)");
      }

      if (toolbar != null) {
         // currentActivity is read from the CourierSession singleton on every pass. When it is
         // null or not a DeliveryIssuesActivity, the status bar is left untouched but the bar is
         // still drawn.
         Activity currentActivity = CourierSession.getInstance().currentActivity;
         DeliveryIssuesActivity activity;
         if (currentActivity instanceof DeliveryIssuesActivity) {
            activity = (DeliveryIssuesActivity) currentActivity;
         } else {
            activity = null;
         }

         restartGroup.e(540695095);
         if (activity != null) {
            // The first argument is whatever restartGroup.P(e1_2.k()) returns, cast to View; a
            // value of another type there would throw ClassCastException.
            activity.updateStatusBar((View) restartGroup.P(e1_2.k()), toolbar.getStatusBarColor(), toolbar.getStatusBarStyle());
         }

         restartGroup.K();
         Modifier.a_2 companion = Modifier.a_5;
         Modifier backgroundModifier = androidx.compose.ui.draw.d_2.b(androidx.compose.foundation.c_2.b(companion, toolbar.getBackgroundColor(), null, 2, null),
               PainterResources_androidKt.d(toolbar.getBackgroundImage(), restartGroup, 0), false, null, ContentScale.a.c(), 0.0F, null, 54, null);
         float horizontalPadding = 20;
         Modifier boxModifier = androidx.compose.foundation.layout.b0_2.r(androidx.compose.foundation.layout.b0_2.h(u.m(backgroundModifier,
               Dp.g(horizontalPadding), 0.0F, Dp.g(horizontalPadding), 0.0F, 10, null), 0.0F, 1, null), null, false, 3, null);
         Alignment.a_2 alignment = Alignment.a;
         Alignment contentAlignment = alignment.d();
         restartGroup.e(733328855);
         MeasurePolicy measurePolicy = androidx.compose.foundation.layout.f_2.g(contentAlignment, false, restartGroup, 6);
         restartGroup.e(-1323940314);
         int compositeKeyHash = ComposablesKt.a(restartGroup, 0);
         CompositionLocalMap localMap = restartGroup.C();
         ComposeUiNode.a_2 node = ComposeUiNode.t;
         ZeroArgFunction factory = node.a();
         ThreeArgFunction skippableContent = LayoutKt.b(boxModifier);
         if (!(restartGroup.t() instanceof Applier)) {
            ComposablesKt.c();
         }

         restartGroup.r();
         if (restartGroup.m()) {
            restartGroup.f(factory);
         } else {
            restartGroup.E();
         }

         Composer composerUpdater = Updater.a(restartGroup);
         Updater.c(composerUpdater, measurePolicy, node.c());
         Updater.c(composerUpdater, localMap, node.e());
         TwoArgFunction setCompositeKeyHash = node.b();
         if (composerUpdater.m() || !Intrinsics.b(composerUpdater.g(), compositeKeyHash)) {
            composerUpdater.F(compositeKeyHash);
            composerUpdater.Q(compositeKeyHash, setCompositeKeyHash);
         }

         skippableContent.invoke(SkippableUpdater.a(SkippableUpdater.b(restartGroup)), restartGroup, 0);
         restartGroup.e(2058660585);
         BoxScope boxScope = androidx.compose.foundation.layout.h_2.a;
         Painter backIcon = PainterResources_androidKt.d(2131232129, restartGroup, 0);
         Modifier backModifier = boxScope.b(companion, alignment.n());
         restartGroup.e(1157296644);
         // The click lambda is kept in the composer between passes. A new BackClickAction is built
         // and handed to F only when restartGroup.O(navigateUp) is true or the stored value equals
         // Composer.a.a(). Otherwise the stored object is reused, so an unchanged navigateUp keeps
         // the same lambda instance on the back image.
         boolean navigateUpChanged = restartGroup.O(navigateUp);
         Object backAction = restartGroup.g();
         if (navigateUpChanged || backAction == Composer.a.a()) {
            final class BackClickAction extends Lambda implements ZeroArgFunction {
               @Override
               public Object invoke() {
                  this.perform();
                  return Unit.a;
               }

               public final void perform() {
                  navigateUp.invoke();
               }

               BackClickAction() {
                  super(0);
               }
            }

            backAction = new BackClickAction();
            restartGroup.F(backAction);
         }

         restartGroup.K();
         ImageKt.a(backIcon, "Back", f_2.e(backModifier, false, null, null, (ZeroArgFunction) backAction, 7, null), null, null, 0.0F, null, restartGroup, 56,
               120);
         Modifier iconModifier = u.m(boxScope.b(companion, alignment.d()), 0.0F, Dp.g(15), 0.0F, 0.0F, 13, null);
         ImageKt.a(PainterResources_androidKt.d(toolbar.getIcon(), restartGroup, 0), "Detail", iconModifier, null, null, 0.0F, null, restartGroup, 56, 120);
         restartGroup.K();
         restartGroup.L();
         restartGroup.K();
         restartGroup.K();
      }

      if (ComposerKt.G()) {
         ComposerKt.R();
      }

      ScopeUpdateScope scope = restartGroup.v();
      if (scope != null) {
         final class TopBarUpdater extends Lambda implements TwoArgFunction {
            @Override
            public Object invoke(Object nextComposer, Object force) {
               this.invoke((Composer) nextComposer, ((Number) force).intValue());
               return Unit.a;
            }

            public final void invoke(Composer nextComposer, int force) {
               DeliveryIssuesDetailScreenKt.renderExpandedTopBar(toolbar, navigateUp, nextComposer, RecomposeScopeImplKt.a(changed | 1));
            }

            TopBarUpdater() {
               super(2);
            }
         }

         scope.a(new TopBarUpdater());
      }
   }

   /**
    * Draws a ToggleItem as text. When its styled text is non-null and not empty, the text goes
    * through buildAnnotatedText with isListItem false, giving bold 18 note parts, and becomes
    * clickable; taps on the "Call" part send the styled number to onClick. IssueItemContent
    * supplies IssueActionHandler as onClick, so the number string reaches handleAction, where it
    * is compared with the action labels.
    */
   public static final void renderHeaderRow(Modifier modifier, DeliveryIssueItems.ToggleItem model, Function1 onClick, Composer composer, int changed) {
      Intrinsics.g(modifier, "modifier");
      Intrinsics.g(model, "model");
      Intrinsics.g(onClick, "onClick");
      Composer restartGroup = composer.p(1775232371);
      if (ComposerKt.G()) {
         ComposerKt.S(1775232371, changed, -1, "com.syrivel.courier.prod.delivery.ui.HeaderRow (DeliveryIssuesDetailScreen.kt:128)");
      }

      DeliveryIssueItems.StyledText styledText = model.getStyledText();
      // The labelled block lets the clickable branch break out after closing its group, so exactly
      // one of the two texts is drawn per pass.
      headerContent: {
         if ((styledText != null ? styledText.getText() : null) != null) {
            DeliveryIssueItems.StyledText linkText = model.getStyledText();
            String linkNumber = linkText != null ? linkText.getText() : null;
            if (linkNumber != null && linkNumber.length() > 0) {
               restartGroup.e(-2107329583);
               AnnotatedString annotated = buildAnnotatedText(model.getText(), model.getStyledText(), false);
               // Of its many defaulted arguments, textLayoutOptions sets only TextUnitKt.g(24). An
               // identical TextStyle is built again in renderItemRow.
               TextStyle textLayoutOptions = new TextStyle(0L, 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null,
                     null, 0, 0, TextUnitKt.g(24), null, null, null, 0, 0, null, 16646143, null);
               final class HeaderClickHandler extends Lambda implements Function1 {
                  @Override
                  public Object invoke(Object offset) {
                     this.invoke(((Number) offset).intValue());
                     return Unit.a;
                  }

                  /**
                   * A tap offset is passed to annotated.h(offset, offset), and the entry taken
                   * from the result has its e() compared with "Call", the tag buildAnnotatedText
                   * puts on the number. A match sends the styled text to onClick, or "" when that
                   * text is null. An entry tagged "Note", or no entry at all, does nothing.
                   */
                  public final void invoke(int offset) {
                     AnnotatedString.b_2 clickableSpan = (AnnotatedString.b_2) CollectionsKt.Y(annotated.h(offset, offset));
                     if (clickableSpan != null) {
                        Function1 callback = onClick;
                        DeliveryIssueItems.BaseItem item = model;
                        if (Intrinsics.b(clickableSpan.e(), "Call")) {
                           DeliveryIssueItems.StyledText phone = item.getStyledText();
                           String number;
                           if (phone == null || (number = phone.getText()) == null) {
                              number = "";
                           }

                           callback.invoke(number);
                        }
                     }
                  }

                  HeaderClickHandler() {
                     super(1);
                  }
               }

               ClickableTextKt.a(annotated, u.m(modifier, 0.0F, Dp.g(10), 0.0F, 0.0F, 13, null), textLayoutOptions, false, 0, 0, null,
                     new HeaderClickHandler(), restartGroup, 384, 120);
               restartGroup.K();
               break headerContent;
            }
         }

         restartGroup.e(-2107328995);
         // Also reached when the styled text is an empty string. Example: with isHeading() true
         // the text draws in titleStyle(20); with false it draws in bodyStyle(18).
         TextStyle textStyle = model.isHeading() ? TextStyles.titleStyle(20, false, 2, null) : TextStyles.bodyStyle(18, false, 2, null);
         Modifier textModifier = u.m(modifier, 0.0F, Dp.g(10), 0.0F, 0.0F, 13, null);
         TextKt.b(model.getText(), textModifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, restartGroup, 0, 0, 65532);
         restartGroup.K();
      }

      if (ComposerKt.G()) {
         ComposerKt.R();
      }

      ScopeUpdateScope scope = restartGroup.v();
      if (scope != null) {
         final class HeaderRowUpdater extends Lambda implements TwoArgFunction {
            @Override
            public Object invoke(Object nextComposer, Object force) {
               this.invoke((Composer) nextComposer, ((Number) force).intValue());
               return Unit.a;
            }

            public final void invoke(Composer nextComposer, int force) {
               DeliveryIssuesDetailScreenKt.renderHeaderRow(modifier, model, onClick, nextComposer, RecomposeScopeImplKt.a(changed | 1));
            }

            HeaderRowUpdater() {
               super(2);
            }
         }

         scope.a(new HeaderRowUpdater());
      }
   }

   /**
    * Draws a ListWithTextItem as a row holding a bullet and clickable annotated text, followed by
    * the item's buttons drawn through renderButtonsRow. Tapped "Call" text and button presses both
    * go to the same onClick. Button enabled flags come from buttonUiState.
    */
   public static final void renderItemRow(Modifier modifier, DeliveryIssueItems.ListWithTextItem model, ReturnJobViewModel viewModel, DeliveryIssueUiState buttonUiState, Function1 onClick, Composer composer, int changed) {
      Intrinsics.g(modifier, "modifier");
      Intrinsics.g(model, "model");
      Intrinsics.g(viewModel, "viewModel");
      Intrinsics.g(buttonUiState, "buttonUiState");
      Intrinsics.g(onClick, "onClick");
      Composer restartGroup = composer.p(-1808003587);
      if (ComposerKt.G()) {
         ComposerKt.S(-1808003587, changed, -1, "com.syrivel.courier.prod.delivery.ui.ItemRow (DeliveryIssuesDetailScreen.kt:203)");
      }

      int modifierChanged = changed & 0xe;
      restartGroup.e(693286680);
      androidx.compose.foundation.layout.d_2.d_3 arrangement = androidx.compose.foundation.layout.d_2.a.f();
      Alignment.c_2 verticalAlignment = Alignment.a.k();
      int rowChanged = modifierChanged >> 3;
      MeasurePolicy measurePolicy = androidx.compose.foundation.layout.z_2.a(arrangement, verticalAlignment, restartGroup, rowChanged & 0x70 | rowChanged & 0xe);
      restartGroup.e(-1323940314);
      int compositeKeyHash = ComposablesKt.a(restartGroup, 0);
      CompositionLocalMap localMap = restartGroup.C();
      ComposeUiNode.a_2 node = ComposeUiNode.t;
      ZeroArgFunction factory = node.a();
      ThreeArgFunction skippableContent = LayoutKt.b(modifier);
      int layoutChanged = (modifierChanged << 3 & 0x70) << 9 & 0x1c00 | 6;
      if (!(restartGroup.t() instanceof Applier)) {
         ComposablesKt.c();
      }

      restartGroup.r();
      if (restartGroup.m()) {
         restartGroup.f(factory);
      } else {
         restartGroup.E();
      }

      Composer composerUpdater = Updater.a(restartGroup);
      Updater.c(composerUpdater, measurePolicy, node.c());
      Updater.c(composerUpdater, localMap, node.e());
      TwoArgFunction setCompositeKeyHash = node.b();
      if (composerUpdater.m() || !Intrinsics.b(composerUpdater.g(), compositeKeyHash)) {
         composerUpdater.F(compositeKeyHash);
         composerUpdater.Q(compositeKeyHash, setCompositeKeyHash);
      }

      skippableContent.invoke(SkippableUpdater.a(SkippableUpdater.b(restartGroup)), restartGroup, layoutChanged >> 3 & 0x70);
      restartGroup.e(2058660585);
      RowScopeInstance rowScope = RowScopeInstance.a;
      String bullet = model.getBullet();
      // A null bullet falls back to the bullet character, and two spaces always follow. So a
      // bullet of "1." becomes "1.  ", and a null one becomes the bullet character plus two
      // spaces.
      String bulletText = (bullet == null ? "\u2022" : bullet) + "  ";
      TextStyle bulletStyle = TextStyles.bodyStyle(16, false, 2, null);
      TextKt.b(bulletText, null, AppColors.textPrimary(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, bulletStyle, restartGroup, 384, 0,
            65530);
      // isListItem true gives the note parts regular text at 16, while the number part stays at
      // 18, as it is for headers.
      AnnotatedString annotated = buildAnnotatedText(model.getText(), model.getStyledText(), true);
      final class ItemClickHandler extends Lambda implements Function1 {
         @Override
         public Object invoke(Object offset) {
            this.invoke(((Number) offset).intValue());
            return Unit.a;
         }

         public final void invoke(int offset) {
            // This is the same lookup as in renderHeaderRow: only a "Call" entry reaches onClick,
            // carrying the styled text, or "" when it is null.
            AnnotatedString.b_2 clickableSpan = (AnnotatedString.b_2) CollectionsKt.Y(annotated.h(offset, offset));
            if (clickableSpan != null) {
               Function1 callback = onClick;
               DeliveryIssueItems.BaseItem item = model;
               if (Intrinsics.b(clickableSpan.e(), "Call")) {
                  DeliveryIssueItems.StyledText phone = item.getStyledText();
                  String number;
                  if (phone == null || (number = phone.getText()) == null) {
                     number = "";
                  }

                  callback.invoke(number);
               }
            }
         }

         ItemClickHandler() {
            super(1);
         }
      }

      ClickableTextKt.a(annotated, null,
            new TextStyle(0L, 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, null, 0, 0,
                  TextUnitKt.g(24), null, null, null, 0, 0, null, 16646143, null), false, 0, 0, null, new ItemClickHandler(), restartGroup, 384, 122);
      // These closes end the row's groups before the buttons, so renderButtonsRow is emitted after
      // the row rather than as one of its children.
      restartGroup.K();
      restartGroup.L();
      restartGroup.K();
      restartGroup.K();
      List buttons = model.getButtons();
      Modifier buttonsModifier;
      // A single button gets 20, 10, 20, 20 through u.l as the base of its button modifier. For no
      // buttons, a null list or two or more buttons, Modifier.a_5 is passed instead; with several
      // buttons, each one builds on it inside renderButtonsRow's own row.
      if (buttons != null && buttons.size() == 1) {
         Modifier.a_2 companion = Modifier.a_5;
         float padding = 20;
         float start = Dp.g(padding);
         float end = Dp.g(padding);
         float bottom = Dp.g(padding);
         buttonsModifier = u.l(companion, start, Dp.g(10), end, bottom);
      } else {
         buttonsModifier = Modifier.a_5;
      }

      renderButtonsRow(buttonsModifier, model.getButtons(), viewModel, buttonUiState, onClick, restartGroup, 0xe000 & changed | 0x1240);
      if (ComposerKt.G()) {
         ComposerKt.R();
      }

      ScopeUpdateScope scope = restartGroup.v();
      if (scope != null) {
         final class ItemRowUpdater extends Lambda implements TwoArgFunction {
            @Override
            public Object invoke(Object nextComposer, Object force) {
               this.invoke((Composer) nextComposer, ((Number) force).intValue());
               return Unit.a;
            }

            public final void invoke(Composer nextComposer, int force) {
               DeliveryIssuesDetailScreenKt.renderItemRow(modifier, model, viewModel, buttonUiState, onClick, nextComposer, RecomposeScopeImplKt.a(changed | 1));
            }

            ItemRowUpdater() {
               super(2);
            }
         }

         scope.a(new ItemRowUpdater());
      }
   }

   /**
    * Draws a TextItem as an IconTextCell with the ic_tip drawable, the item's text and EmptyAction
    * as its action, then a Spacer built from the same modifier with 20 through b0_2.i. Because the
    * caller's modifier is reused for the spacer, whatever it carries applies to both.
    */
   public static final void renderWarningItem(Modifier modifier, DeliveryIssueItems.TextItem model, Composer composer, int changed) {
      Intrinsics.g(modifier, "modifier");
      Intrinsics.g(model, "model");
      Composer restartGroup = composer.p(-1236480792);
      if (ComposerKt.G()) {
         ComposerKt.S(-1236480792, changed, -1, "com.syrivel.courier.prod.delivery.ui.WarningItem (DeliveryIssuesDetailScreen.kt:373)");
      }

      PodCellsKt.IconTextCell(modifier, R.drawable.ic_tip, model.getText(), EmptyAction.INSTANCE, null, null, restartGroup, changed & 0xe | 0xc00, 48);
      SpacerKt.a(androidx.compose.foundation.layout.b0_2.i(modifier, Dp.g(20)), restartGroup, 0);
      if (ComposerKt.G()) {
         ComposerKt.R();
      }

      ScopeUpdateScope scope = restartGroup.v();
      if (scope != null) {
         final class WarningItemUpdater extends Lambda implements TwoArgFunction {
            @Override
            public Object invoke(Object nextComposer, Object force) {
               this.invoke((Composer) nextComposer, ((Number) force).intValue());
               return Unit.a;
            }

            public final void invoke(Composer nextComposer, int force) {
               DeliveryIssuesDetailScreenKt.renderWarningItem(modifier, model, nextComposer, RecomposeScopeImplKt.a(changed | 1));
            }

            WarningItemUpdater() {
               super(2);
            }
         }

         scope.a(new WarningItemUpdater());
      }
   }

   /**
    * Reads the receiver number from the view model's delivery. A null view model, null delivery,
    * null number or empty number all lead to the "Unable to contact" dialog naming the recipient.
    * A non-empty number starts ACTION_DIAL with a tel URI from the session's current activity,
    * which fills in the dialer without placing the call.
    */
   private static final void dialRecipient(ReturnJobViewModel viewModel) {
      SBDeliveryModel model;
      String receiverNumber;
      if (viewModel != null && (model = viewModel.getDelivery()) != null) {
         receiverNumber = model.getReceiverNumber();
      } else {
         receiverNumber = null;
      }

      if (receiverNumber != null && receiverNumber.length() > 0) {
         Intent intent = new Intent("android.intent.action.DIAL", Uri.fromParts("tel", receiverNumber, null));
         CourierSession.getInstance().currentActivity.startActivity(intent);
      } else {
         DialogHelper.showDialog("Unable to contact", "The Recipient contact number was not provided for this job.",
               new CharSequence[]{"OK"}, null);
      }
   }

   // Splits the text around the linked number and tags that part as "Call".
   private static final AnnotatedString buildAnnotatedText(String text, DeliveryIssueItems.StyledText styledText, boolean isListItem) {
      // Used by headers with isListItem false and by bullet rows with true. Note parts use the
      // regular font at 16 for rows and the bold font at 18 for headers. The number part is always
      // 18, italic when its style is ITALIC and bold otherwise, with its decoration chosen by
      // whether the style is UNDERLINE. Only the "Call" tag is acted on by the click handlers.
      long defaultSize = TextUnitKt.g(18);
      long fontSize = isListItem ? TextUnitKt.g(16) : defaultSize;
      if ((styledText != null ? styledText.getText() : null) != null) {
         CharSequence link = styledText.getText();
         if (link != null && link.length() > 0) {
            String[] delimiters = new String[1];
            String linkText = styledText.getText();
            delimiters[0] = linkText == null ? "" : linkText;
            // parts is derived from text with the number as the only delimiter. Example: if text
            // "Ring 555 today" with number "555" gives parts ["Ring ", " today"], the result is
            // "Ring " tagged Note, "555" tagged Call, then " today" tagged Note. Only entries 0
            // and 1 are appended, and the number is appended from styledText, not from text.
            List parts = StringsKt.A0(text, delimiters, false, 0, 6, null);
            AnnotatedString.a_2 builder = new AnnotatedString.a_2(0, 1, null);
            SpanStyle noteStyle;
            if (isListItem) {
               long color = AppColors.textPrimary();
               FontFamily fontFamily = FontFamilyKt.a(FontKt.b(R.font.lato_regular, null, 0, 0, 14, null));
               noteStyle = new SpanStyle(color, fontSize, null, null, null, fontFamily, null, 0L, null, null, null, 0L, null, null, null, null,
                     65500, null);
            } else {
               long color = AppColors.textPrimary();
               FontFamily fontFamily = FontFamilyKt.a(FontKt.b(R.font.lato_bold, null, 0, 0, 14, null));
               noteStyle = new SpanStyle(color, fontSize, null, null, null, fontFamily, null, 0L, null, null, null, 0L, null, null, null, null,
                     65500, null);
            }

            // Each index returned by n(...) is passed back to k(...) in a finally block, so the
            // pairing holds even if get(0) or an append throws.
            int noteIndex = builder.n(noteStyle);
            try {
               builder.l("Note", "Note");
               builder.i((String) parts.get(0));
            } finally {
               builder.k(noteIndex);
            }

            long callSize = TextUnitKt.g(18);
            long callColor = AppColors.textPrimary();
            FontFamily callFont = styledText.getStyle() == DeliveryIssueItems.TextEmphasis.ITALIC ? FontFamilyKt.a(FontKt.b(R.font.lato_italic, null, 0, 0, 14, null))
                  : FontFamilyKt.a(FontKt.b(R.font.lato_bold, null, 0, 0, 14, null));
            TextDecoration decoration = styledText.getStyle() == DeliveryIssueItems.TextEmphasis.UNDERLINE ? TextDecoration.b.d() : TextDecoration.b.c();
            int callIndex = builder.n(new SpanStyle(callColor, callSize, null, null, null, callFont, null, 0L, null, null, null, 0L, decoration, null, null,
                  null, 61404, null));
            try {
               builder.l("Call", "Call");
               String number = styledText.getText();
               builder.i(number == null ? "" : number);
            } finally {
               builder.k(callIndex);
            }

            // When parts has only one entry, the built text ends with the "Call" span.
            if (parts.size() > 1) {
               int trailingIndex = builder.n(noteStyle);
               try {
                  builder.l("Note", "Note");
                  builder.i((String) parts.get(1));
               } finally {
                  builder.k(trailingIndex);
               }
            }

            return builder.o();
         }
      }

      // Fallback when styledText is null or its text is null or empty: a single span in the same
      // note style holds all of text, so no tap on it passes the "Call" check.
      AnnotatedString.a_2 builder = new AnnotatedString.a_2(0, 1, null);
      SpanStyle noteStyle;
      if (isListItem) {
         long color = AppColors.textPrimary();
         FontFamily fontFamily = FontFamilyKt.a(FontKt.b(R.font.lato_regular, null, 0, 0, 14, null));
         noteStyle = new SpanStyle(color, fontSize, null, null, null, fontFamily, null, 0L, null, null, null, 0L, null, null, null, null, 65500,
               null);
      } else {
         long color = AppColors.textPrimary();
         FontFamily fontFamily = FontFamilyKt.a(FontKt.b(R.font.lato_bold, null, 0, 0, 14, null));
         noteStyle = new SpanStyle(color, fontSize, null, null, null, fontFamily, null, 0L, null, null, null, 0L, null, null, null, null, 65500,
               null);
      }

      int noteIndex = builder.n(noteStyle);
      try {
         builder.l("Note", "Note");
         builder.i(text);
      } finally {
         builder.k(noteIndex);
      }

      return builder.o();
   }

   /**
    * Maps a button label to its icon. The sender, recipient and call labels share the call icon,
    * and the live chat label gets the live chat icon. Every other label gets null, so
    * renderButtonLabel draws a spacer where the image would go.
    */
   private static final Integer actionIcon(String action) {
      return (Intrinsics.b(action, DeliveryIssueItems.ContactType.SENDER.getLabel())
            || Intrinsics.b(action, DeliveryIssueItems.ContactType.RECIPIENT.getLabel())
            || Intrinsics.b(action, DeliveryIssueItems.ContactType.CALL.getLabel())) ? Integer.valueOf(R.drawable.ic_call_delivery_issues)
            : Intrinsics.b(action, DeliveryIssueItems.ContactType.LIVE_CHAT.getLabel()) ? Integer.valueOf(R.drawable.ic_live_chat) : null;
   }

   /**
    * Builds the boxed look of a button on top of the given modifier. Background and border colors
    * follow isEnabled, and both rounded shapes are built from the same cornerRadius of 3 around a
    * border width of 1. The last step applies 10 at start and end and 8 at top and bottom through
    * u.l.
    */
   private static final Modifier buttonModifier(Modifier modifier, boolean isEnabled) {
      Modifier sizedModifier = androidx.compose.foundation.layout.b0_2.r(androidx.compose.foundation.layout.b0_2.h(modifier, 0.0F, 1, null),
            null, false, 3, null);
      long background = isEnabled ? AppColors.buttonBackgroundEnabled() : AppColors.buttonBackgroundDisabled();
      float cornerRadius = 3;
      Modifier borderedModifier = BorderKt.f(androidx.compose.foundation.c_2.a(sizedModifier, background, RoundedCornerShapeKt.c(Dp.g(cornerRadius))), Dp.g(1),
            isEnabled ? AppColors.buttonBorderEnabled() : AppColors.buttonBorderDisabled(), RoundedCornerShapeKt.c(Dp.g(cornerRadius)));
      float horizontalPadding = 10;
      float start = Dp.g(horizontalPadding);
      float end = Dp.g(horizontalPadding);
      float verticalPadding = 8;
      return u.l(borderedModifier, start, Dp.g(verticalPadding), end, Dp.g(verticalPadding));
   }

   /**
    * Dispatches an action string by testing it, with StringsKt.s and a true flag, against the
    * ContactType labels in a fixed order: recipient, sender, live chat and call, then the
    * contact-support labels and log a return. A string that matches none of them does nothing.
    */
   private static final void handleAction(String action, ReturnJobViewModel viewModel, ZeroArgFunction logAReturn) {
      if (StringsKt.s(action, DeliveryIssueItems.ContactType.RECIPIENT.getLabel(), true)) {
         dialRecipient(viewModel);
      } else if (StringsKt.s(action, DeliveryIssueItems.ContactType.SENDER.getLabel(), true)) {
         dialSender(viewModel);
      } else if (StringsKt.s(action, DeliveryIssueItems.ContactType.LIVE_CHAT.getLabel(), true)) {
         // Live chat uses the application context rather than the current activity. The id falls
         // back to 0 when there is no view model or no delivery.
         Context applicationContext = SherpaApplication.getInstance().getApplicationContext();
         SBDeliveryModel model;
         int id;
         if (viewModel != null && (model = viewModel.getDelivery()) != null) {
            id = model.getId();
         } else {
            id = 0;
         }

         DeliveryUtils.openLiveChat(applicationContext, id);
      } else if (StringsKt.s(action, DeliveryIssueItems.ContactType.CALL.getLabel(), true)) {
         DeliveryUtils.startCall(CourierSession.getInstance().currentActivity);
      } else if (!StringsKt.s(action, DeliveryIssueItems.ContactType.CONTACT_US.getLabel(), true)
            && !StringsKt.s(action, DeliveryIssueItems.ContactType.CONTACT_SHERPA.getLabel(), true)) {
         if (StringsKt.s(action, DeliveryIssueItems.ContactType.LOG_A_RETURN.getLabel(), true)) {
            logAReturn.invoke();
         }
      } else {
         // The contact-support sheet needs a DeliveryIssuesActivity as the session's current
         // activity and a non-null fragment manager; otherwise nothing happens. The sheet receives
         // the delivery, or null without a view model, and an empty tag.
         Activity currentActivity = CourierSession.getInstance().currentActivity;
         androidx.fragment.app.k_2 fragmentActivity;
         if (currentActivity instanceof DeliveryIssuesActivity) {
            fragmentActivity = (DeliveryIssuesActivity) currentActivity;
         } else {
            fragmentActivity = null;
         }

         if (fragmentActivity != null) {
            androidx.fragment.app.x_2 supportFragmentManager = fragmentActivity.getSupportFragmentManager();
            if (supportFragmentManager != null) {
               new CommonPODActionSheetDialog(null, DeliveryIssueType.CONTACT_SUPPORT, viewModel != null ? viewModel.getDelivery() : null).show(supportFragmentManager, "");
            }
         }
      }
   }

   /**
    * The unchecked cast throws ClassCastException if the State holds anything other than a
    * DeliveryIssueUiState.
    */
   private static final DeliveryIssueUiState getUiState(State state) {
      return (DeliveryIssueUiState) state.getValue();
   }

   /**
    * Public pass-through to renderButtonsRow. IssueItemContent calls it for ListItem buttons, and
    * ButtonsRowUpdater calls it to re-run a button row.
    */
   public static final void renderButtons(Modifier modifier, List actions, ReturnJobViewModel viewModel, DeliveryIssueUiState uiState, Function1 onClick, Composer composer, int changed) {
      renderButtonsRow(modifier, actions, viewModel, uiState, onClick, composer, changed);
   }

   /**
    * Public pass-through to getUiState, used by IssueItemContent to read the State's current value
    * each time a row draws.
    */
   public static final DeliveryIssueUiState unwrapState(State state) {
      return getUiState(state);
   }

   /**
    * Single entry point for the tap strings from CallActionHandler, IssueActionHandler and
    * ItemActionHandler; it only forwards to handleAction.
    */
   public static final void onIssueAction(String action, ReturnJobViewModel viewModel, ZeroArgFunction logAReturn) {
      handleAction(action, viewModel, logAReturn);
   }

   /**
    * A null view model does nothing. Otherwise withSenderNumber receives DialSenderAction, which
    * dials a given number, and SenderUnavailableAction, which shows the missing-number dialog.
    * Which of them runs, and when, is decided there.
    */
   private static final void dialSender(ReturnJobViewModel viewModel) {
      if (viewModel != null) {
         viewModel.withSenderNumber(DialSenderAction.INSTANCE, SenderUnavailableAction.INSTANCE);
      }
   }
}
