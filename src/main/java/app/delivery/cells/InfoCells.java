/*
 * Shows a row of tag labels built from a list of DeliveryTagModel. infoView turns the list into a
 * SnapshotStateList only when currentComposer.g() returns Composer.Companion.a(), stores that
 * result and reuses the stored value on later passes. It then opens an outer row measured by a
 * RowKt policy, nests a scrollable inner row inside it and calls messageRow once per model, in
 * list order. messageRow shows the tag name as clickable text on a rounded background and hands
 * that name to the model's onClick callback. Each function registers a restart lambda that calls
 * it again with the arguments it captured.
 */
package app.delivery.cells;

import aj.Function0;
import aj.Function1;
import aj.Function2;
import aj.Function3;

import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.RowKt;

import bj.Intrinsics;
import bj.Lambda;

import c2.SnapshotStateList;

import e1.RoundedCornerShapeKt;

import e2.Alignment;
import e2.Modifier;

import f1.ClickableTextKt;

import f3.AnnotatedString;

import java.util.Collection;
import java.util.List;

import k2.Color;

import mi.Unit;

import app.delivery.recipient.DeliveryTagModel;

import r1.Applier;
import r1.ComposablesKt;
import r1.Composer;
import r1.ComposerKt;
import r1.CompositionLocalMap;
import r1.RecomposeScopeImplKt;
import r1.ScopeUpdateScope;
import r1.SkippableUpdater;
import r1.SnapshotStateKt;
import r1.Updater;

import r3.Dp;

import theme.AppColors;

import u0.ScrollKt;

import app.measure.LayoutKt;
import app.measure.MeasurePolicy;

import z2.ComposeUiNode;

public abstract class InfoCells {
    /**
     * A null list, or a null stored on an earlier pass, skips all layout, leaving only the trace
     * calls and the restart registration. Once the slot holds something other than
     * Composer.Companion.a(), models are read from the stored list, not from list, so a different
     * list passed on a later call is not read here.
     */
    public static final void infoView(final Modifier modifier, final List list, Composer composer, final int changed) {
        Intrinsics.g(modifier, "modifier");
        Composer currentComposer = composer.p(277136308);
        // ComposerKt.S here and ComposerKt.R near the end are guarded by the same ComposerKt.G()
        // check, so they are meant to run as a pair.
        if (ComposerKt.G()) {
            ComposerKt.S(277136308, changed, -1, "com.example.dispatch.prod.delivery.cells.InfoView (InfoView.kt:27)");
        }
        // The slot read is bracketed by e(-492369756) and the K() that follows. The list is
        // converted only on the branch where the slot equals Composer.Companion.a(), and the
        // result is written back with F even when it is null.
        currentComposer.e(-492369756);
        Object remembered = currentComposer.g();
        if (remembered == Composer.Companion.a()) {
            if (list != null) {
                remembered = SnapshotStateKt.p((Collection) list);
            } else {
                remembered = null;
            }
            currentComposer.F(remembered);
        }
        currentComposer.K();
        // The cast lets null through to the check below. The elements are later treated as
        // DeliveryTagModel with no further check, so list must hold only that type or the loop
        // throws ClassCastException.
        Iterable iterable = (SnapshotStateList) remembered;
        if (iterable != null) {
            Alignment.Companion alignmentHolder = Alignment.Companion;
            Alignment.Vertical verticalAlignment = alignmentHolder.h();
            // With changed = 0, rowChanged is 384 and shiftedChanged is 48, so RowKt.a receives
            // (48 & 112) | (48 & 14) = 48 | 0 = 48.
            int rowChanged = (changed & 14) | 384;
            currentComposer.e(693286680);
            Arrangement arrangement = Arrangement.INSTANCE;
            Arrangement.Horizontal horizontalArrangement = arrangement.f();
            int shiftedChanged = rowChanged >> 3;
            MeasurePolicy measurePolicy = RowKt.a(horizontalArrangement, verticalAlignment, currentComposer, (shiftedChanged & 112) | (shiftedChanged & 14));
            currentComposer.e(-1323940314);
            int compositeKeyHash = ComposablesKt.a(currentComposer, 0);
            CompositionLocalMap localMap = currentComposer.C();
            ComposeUiNode.Companion node = ComposeUiNode.Companion;
            Function0 constructor = node.a();
            Function3 materializer = LayoutKt.b(modifier);
            int materializerChanged = (rowChanged << 3 & 112) << 9 & 7168 | 6;
            if (!(currentComposer.t() instanceof Applier)) {
                ComposablesKt.c();
            }
            currentComposer.r();
            if (currentComposer.m()) {
                currentComposer.f(constructor);
            } else {
                currentComposer.E();
            }
            Composer updater = Updater.a(currentComposer);
            Updater.c(updater, measurePolicy, node.c());
            Updater.c(updater, localMap, node.e());
            Function2 setCompositeKeyHash = node.b();
            // The key hash is written with F and passed to Q only when updater.m() is true or the
            // value from updater.g() differs from compositeKeyHash, so an unchanged hash is not
            // written again.
            if (updater.m() || !Intrinsics.b(updater.g(), compositeKeyHash)) {
                updater.F(compositeKeyHash);
                updater.Q(compositeKeyHash, setCompositeKeyHash);
            }
            materializer.invoke(SkippableUpdater.a(SkippableUpdater.b(currentComposer)), currentComposer, materializerChanged >> 3 & 112);
            currentComposer.e(2058660585);
            // Scrollable inner row taking 80% of the outer row's width.
            Modifier scrollModifier = y0.e0_2.a(y0.g0_2.a, ScrollKt.b(Modifier.Companion, ScrollKt.c(0, currentComposer, 0, 1), false, null, false, 14, null), 0.8F, false, 2, null);
            // The inner row spaces its children with arrangement.n(Dp.g(10)) and aligns them with
            // alignmentHolder.k(), whereas the outer row uses arrangement.f() and
            // alignmentHolder.h().
            Arrangement.HorizontalOrVertical spacing = arrangement.n(Dp.g(10));
            currentComposer.e(693286680);
            MeasurePolicy innerMeasurePolicy = RowKt.a(spacing, alignmentHolder.k(), currentComposer, 6);
            currentComposer.e(-1323940314);
            int innerCompositeKeyHash = ComposablesKt.a(currentComposer, 0);
            CompositionLocalMap innerLocalMap = currentComposer.C();
            Function0 innerConstructor = node.a();
            Function3 innerMaterializer = LayoutKt.b(scrollModifier);
            if (!(currentComposer.t() instanceof Applier)) {
                ComposablesKt.c();
            }
            currentComposer.r();
            if (currentComposer.m()) {
                currentComposer.f(innerConstructor);
            } else {
                currentComposer.E();
            }
            Composer innerUpdater = Updater.a(currentComposer);
            Updater.c(innerUpdater, innerMeasurePolicy, node.c());
            Updater.c(innerUpdater, innerLocalMap, node.e());
            Function2 innerSetCompositeKeyHash = node.b();
            if (innerUpdater.m() || !Intrinsics.b(innerUpdater.g(), innerCompositeKeyHash)) {
                innerUpdater.F(innerCompositeKeyHash);
                innerUpdater.Q(innerCompositeKeyHash, innerSetCompositeKeyHash);
            }
            innerMaterializer.invoke(SkippableUpdater.a(SkippableUpdater.b(currentComposer)), currentComposer, 0);
            currentComposer.e(2058660585);
            currentComposer.e(972795926);
            // Each model gets one messageRow call, with 8 passed as its changed value. A null
            // element ends in an exception inside messageRow, because that method reads the model
            // immediately.
            for (DeliveryTagModel model : (Iterable<DeliveryTagModel>) iterable) {
                messageRow(model, currentComposer, 8);
            }
            // The closing calls undo the opening ones innermost first. Seven K() calls match the
            // seven e(...) calls opened inside this block, and two L() calls match the two r()
            // calls. Adding a group on one side without its partner breaks this pairing.
            currentComposer.K();
            currentComposer.K();
            currentComposer.L();
            currentComposer.K();
            currentComposer.K();
            currentComposer.K();
            currentComposer.L();
            currentComposer.K();
            currentComposer.K();
        }
        if (ComposerKt.G()) {
            ComposerKt.R();
        }
        // currentComposer.v() may return null, and in that case no restart is registered.
        ScopeUpdateScope scopeUpdateScope = currentComposer.v();
        if (scopeUpdateScope != null) {
            final class RestartInfoView extends Lambda implements Function2 {
                @Override
                public Object invoke(Object obj, Object obj2) {
                    invoke((Composer) obj, ((Number) obj2).intValue());
                    return Unit.INSTANCE;
                }

                public final void invoke(Composer composer2, int changedFlags) {
                    // The rerun uses the captured modifier, list and changed, with bit 1 forced on
                    // by changed | 1. For example, changed = 8 becomes RecomposeScopeImplKt.a(9).
                    InfoCells.infoView(modifier, list, composer2, RecomposeScopeImplKt.a(changed | 1));
                }

                RestartInfoView() {
                    super(2);
                }
            }
            scopeUpdateScope.a(new RestartInfoView());
        }
    }

    public static final void messageRow(final DeliveryTagModel model, Composer composer, final int changed) {
        Intrinsics.g(model, "model");
        Composer currentComposer = composer.p(1966072150);
        if (ComposerKt.G()) {
            ComposerKt.S(1966072150, changed, -1, "com.example.dispatch.prod.delivery.cells.MessageRow (InfoView.kt:48)");
        }
        // The text is rebuilt from model.getTagName() on every pass. Nothing in this method is
        // stored in a composer slot.
        AnnotatedString annotatedString = new AnnotatedString(model.getTagName(), null, null, 6, null);
        Modifier.Companion companion = Modifier.Companion;
        long messageBgColor = AppColors.messageBackground();
        // messagePadding feeds both RoundedCornerShapeKt.c and PaddingKt.i through Dp.g, so
        // changing it changes the corner rounding and the inner spacing together.
        float messagePadding = 5;
        final class MessageClick extends Lambda implements Function1 {
            @Override
            public Object invoke(Object obj) {
                invoke(((Number) obj).intValue());
                return Unit.INSTANCE;
            }

            /**
             * Whatever int arrives, the click handler receives model.getTagName(), so a click
             * anywhere on the text reports the whole tag name.
             */
            public final void invoke(int offset) {
                model.getOnClick().invoke(model.getTagName());
            }

            MessageClick() {
                super(1);
            }
        }
        // Modifiers apply in order: BackgroundKt.a wraps the bare companion first and PaddingKt.i
        // wraps that, so the padding sits inside the coloured, rounded area.
        ClickableTextKt.a(annotatedString, PaddingKt.i(BackgroundKt.a(companion, messageBgColor, RoundedCornerShapeKt.c(Dp.g(messagePadding))), Dp.g(messagePadding)),
                UIUtilsKt.coloredTextStyle(16, false, Color.h(Color.Companion.g())), false, 0, 0, null, new MessageClick(), currentComposer, 0, 120);
        if (ComposerKt.G()) {
            ComposerKt.R();
        }
        // As in infoView, a non-null scope gets a restart that reruns messageRow with the captured
        // model and changed | 1.
        ScopeUpdateScope scopeUpdateScope = currentComposer.v();
        if (scopeUpdateScope != null) {
            final class RestartMessageRow extends Lambda implements Function2 {
                @Override
                public Object invoke(Object obj, Object obj2) {
                    invoke((Composer) obj, ((Number) obj2).intValue());
                    return Unit.INSTANCE;
                }

                public final void invoke(Composer composer2, int changedFlags) {
                    InfoCells.messageRow(model, composer2, RecomposeScopeImplKt.a(changed | 1));
                }

                RestartMessageRow() {
                    super(2);
                }
            }
            scopeUpdateScope.a(new RestartMessageRow());
        }
    }
}
