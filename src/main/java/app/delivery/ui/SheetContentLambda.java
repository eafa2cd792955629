/*
 * Renders the dialog's Compose body as a padded column: the action section, unless the dialog's
 * issue type is CONTACT_SUPPORT, followed by the contact section. Both sections are drawn by the
 * dialog's own ShowActions and ShowContact, so all row logic and state stay in the dialog.
 */
package app.delivery.ui;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.PaddingKt;

import functions.Function0;
import functions.Function2;
import functions.Function3;

import intrinsics.Intrinsics;
import intrinsics.Lambda;

import layout.LayoutKt;
import app.measure.MeasurePolicy;

import node.ComposeUiNode;

import runtime.Applier;
import runtime.ComposablesKt;
import runtime.Composer;
import runtime.ComposerKt;
import runtime.CompositionLocalMap;
import runtime.SkippableUpdater;
import runtime.Updater;

import scopes.ColumnScopeInstance;

import stdlib.Unit;

import ui.Alignment;
import ui.Modifier;

import unit.Dp;

/**
 * Holds the dialog whose type and row builders it uses; SheetThemeContent builds a new one each
 * time its invoke runs.
 */
final class SheetContentLambda extends Lambda implements Function2 {
    final CommonPODActionSheetDialog dialog;

    SheetContentLambda(CommonPODActionSheetDialog commonPODActionSheetDialog) {
        super(2);
        this.dialog = commonPODActionSheetDialog;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        // Unpacks the generic call's Composer and int flags and forwards them to the typed invoke.
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.a;
    }

    public final void invoke(Composer composer, int i) {
        // 11 keeps bits 0, 1 and 3. When these equal 2 and composer.s() is true, composer.y() runs
        // instead of building the column.
        if ((i & 11) == 2 && composer.s()) {
            composer.y();
        } else {
            if (ComposerKt.G()) {
                ComposerKt.S(-400323130, i, -1, "com.syrivel.courier.prod.delivery.ui.CommonPODActionSheetDialog.onViewCreated.<anonymous>.<anonymous>.<anonymous> (CommonPODActionSheetDialog.kt:75)");
            }
            Modifier.Companion companion = Modifier.a_5;
            Modifier l = PaddingKt.l(companion, Dp.g(10), Dp.g(20), Dp.g(10), Dp.g(20));
            CommonPODActionSheetDialog commonPODActionSheetDialog = this.dialog;
            composer.e(-483455358);
            MeasurePolicy measurePolicy = ColumnKt.a(Arrangement.a.g(), Alignment.a.j(), composer, 0);
            composer.e(-1323940314);
            int compositeKeyHash = ComposablesKt.a(composer, 0);
            CompositionLocalMap localMap = composer.C();
            ComposeUiNode.Companion n = ComposeUiNode.t;
            Function0 constructor = n.a();
            Function3 materializer = LayoutKt.b(l);
            if (!(composer.t() instanceof Applier)) {
                ComposablesKt.c();
            }
            composer.r();
            if (composer.m()) {
                composer.f(constructor);
            } else {
                composer.E();
            }
            Composer updater = Updater.a(composer);
            Updater.c(updater, measurePolicy, n.c());
            Updater.c(updater, localMap, n.e());
            Function2 b2 = n.b();
            if (updater.m() || !Intrinsics.b(updater.g(), compositeKeyHash)) {
                updater.F(compositeKeyHash);
                updater.Q(compositeKeyHash, b2);
            }
            materializer.invoke(SkippableUpdater.a(SkippableUpdater.b(composer)), composer, 0);
            composer.e(2058660585);
            ColumnScopeInstance columnScope = ColumnScopeInstance.a;
            composer.e(207115578);
            // For CONTACT_SUPPORT the action section is left out, so the sheet shows only the
            // Contact header with the support call and live chat rows.
            if (commonPODActionSheetDialog.getSupportAction() != DeliveryIssueType.CONTACT_SUPPORT) {
                // 518 & 0xe is 6, the modifier field that ShowActions keeps and passes on to its
                // header and rows.
                commonPODActionSheetDialog.ShowActions(companion, commonPODActionSheetDialog.getSupportAction(), composer, 518);
            }
            composer.K();
            // 70 & 0xe is also 6, so both sections give their rows the same modifier field.
            commonPODActionSheetDialog.ShowContact(companion, composer, 70);
            composer.K();
            composer.L();
            composer.K();
            composer.K();
            if (ComposerKt.G()) {
                ComposerKt.R();
            }
        }
    }
}
