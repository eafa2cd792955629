/*
 * Composable that builds one calendar cell for a TimedEntry as a single column node. The column
 * carries the date text, the time text, and either a dot image or a spacer, depending on whether
 * the entry has items. Nothing is emitted when both texts are null. isSelected chooses the
 * colours, and invoking the cell's click lambda hands the entry back to onDateClicked. Every group
 * start is paired with an end, and a restart lambda recalls the function with the same arguments.
 */
package app.ui;

import aj.Function0;
import aj.Function1;
import aj.Function2;
import aj.Function3;

import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;

import app.delivery.TimedEntry;
import app.delivery.cells.UIUtilsKt;
import app.theme.AppColors;

import bj.Intrinsics;
import bj.Lambda;

import c3.PainterResources_androidKt;

import com.syrivel.courier.prod.R;

import e1.g_2;

import e2.Alignment;
import e2.Modifier;

import f3.TextStyle;

import k2.Color;
import k2.ColorFilter;

import mi.Unit;

import p1.TextKt;

import r1.Applier;
import r1.ComposablesKt;
import r1.Composer;
import r1.ComposerKt;
import r1.CompositionLocalMap;
import r1.RecomposeScopeImplKt;
import r1.ScopeUpdateScope;
import r1.SkippableUpdater;
import r1.Updater;

import r3.Dp;

import u0.BorderKt;
import u0.ImageKt;

import app.measure.LayoutKt;
import app.measure.MeasurePolicy;

import y0.ColumnScopeInstance;
import y0.SpacerKt;

import z2.ComposeUiNode;

public abstract class CalendarUiKt {
    public static final void CalendarUI(final TimedEntry timedEntry, final boolean isSelected, final Function1 onDateClicked, Composer composer, final int changed) {
        Intrinsics.checkNotNullParameter(timedEntry, "model");
        Intrinsics.checkNotNullParameter(onDateClicked, "onDateClicked");
        // Opened unconditionally so the restart scope exists even when the cell emits nothing.
        Composer composerRight = composer.startRestartGroup(1280945603);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1280945603, changed, -1, "com.syrivel.courier.prod.common.ui.CalendarUI (CalendarUI.kt:28)");
        }
        // Either text alone is enough to build the cell; a null text is simply left out below.
        if (timedEntry.getDateText() != null || timedEntry.getTimeText() != null) {
            // Both colour arguments follow isSelected. When selected, each takes the value of
            // timedEntry.getTimestamp(); otherwise they take AppColors background and
            // onBackground. The same 7 value goes to g_2.c on both calls.
            Modifier modifierBackground = BackgroundKt.a(BorderKt.f(Modifier.Companion, Dp.g(1), isSelected ? timedEntry.getTimestamp() : AppColors.getBackground(),
                    g_2.c(Dp.g(7))), isSelected ? timedEntry.getTimestamp() : AppColors.getOnBackground(),
                    g_2.c(Dp.g(7)));
            float startPadding = Dp.g(12);
            float endPadding = Dp.g(12);
            float top = Dp.g(7);
            float bottom = Dp.g(7);
            // Passes the exact timedEntry of this composition to onDateClicked, so the callback
            // learns which cell fired. A new instance is built on every composition.
            final class CalendarDateClick extends Lambda implements Function0 {
                public final void invokeUnit() {
                    onDateClicked.invoke(timedEntry);
                }

                CalendarDateClick() {
                    super(0);
                }

                @Override
                public Object invoke() {
                    invokeUnit();
                    return Unit.INSTANCE;
                }
            }
            // The lambda is chained after the padding, which in turn wraps the background modifier
            // built above.
            Modifier modifierClickable = androidx.compose.foundation.ClickableKt.e(
                    PaddingKt.l(modifierBackground, startPadding, top, endPadding, bottom),
                    false, null, null,
                    new CalendarDateClick(), 7, null);
            Arrangement.Vertical verticalArrangement = Arrangement.INSTANCE.n(Dp.g(2));
            Alignment.Horizontal horizontalAlignment = Alignment.Companion.f();
            // Column setup follows this order: a replaceable group, the measure policy, then the
            // node group. They are closed in reverse at the end.
            composerRight.startReplaceableGroup(-483455358);
            MeasurePolicy columnMeasurePolicy = ColumnKt.columnMeasurePolicy(verticalArrangement, horizontalAlignment, composerRight, 54);
            composerRight.startReplaceableGroup(-1323940314);
            int keyHash = ComposablesKt.getCurrentCompositeKeyHash(composerRight, 0);
            CompositionLocalMap compositionLocalMap = composerRight.getCurrentCompositionLocalMap();
            ComposeUiNode.Companion constructorFactory = ComposeUiNode.Companion;
            Function0 constructor = constructorFactory.getConstructor();
            Function3 function3MaterializerOf = LayoutKt.materializerOf(modifierClickable);
            if (!(composerRight.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
            }
            composerRight.startReusableNode();
            // A new node is created only on first insertion; recompositions reuse it.
            if (composerRight.getInserting()) {
                composerRight.createNode(constructor);
            } else {
                composerRight.useNode();
            }
            Composer composerUpdaterOf = Updater.a(composerRight);
            Updater.c(composerUpdaterOf, columnMeasurePolicy, constructorFactory.getSetMeasurePolicy());
            Updater.c(composerUpdaterOf, compositionLocalMap, constructorFactory.getSetResolvedCompositionLocals());
            Function2 setCompositeKeyHash = constructorFactory.getSetCompositeKeyHash();
            // The key hash is applied only when inserting or when it has changed, avoiding a
            // redundant write.
            if (composerUpdaterOf.getInserting() || !Intrinsics.areEqual(composerUpdaterOf.rememberedValue(), keyHash)) {
                composerUpdaterOf.updateRememberedValue(keyHash);
                composerUpdaterOf.apply(keyHash, setCompositeKeyHash);
            }
            function3MaterializerOf.invoke(SkippableUpdater.a(SkippableUpdater.b(composerRight)), composerRight, 0);
            composerRight.startReplaceableGroup(2058660585);
            ColumnScopeInstance columnScopeHolder = ColumnScopeInstance.INSTANCE;
            String dateText = timedEntry.getDateText();
            // Each optional text keeps its own replaceable group even when it is null, so the
            // group layout stays the same whichever texts are present.
            composerRight.startReplaceableGroup(-379138394);
            if (dateText != null) {
                // Single-digit dates get a leading zero: "7" becomes "07", while "12" and an empty
                // string are left as they are.
                if (dateText.length() == 1) {
                    dateText = "0" + dateText;
                }
                TextStyle boldTextStyleWithDefaults = UIUtilsKt.boldTextStyleWithDefaults(19, false, 2, null);
                TextKt.b(dateText, null, Color.Companion.g(), 0L, null, null, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, boldTextStyleWithDefaults, composerRight, 384, 0, 65530);
            }
            composerRight.endReplaceableGroup();
            String timeText = timedEntry.getTimeText();
            composerRight.startReplaceableGroup(-379138237);
            if (timeText != null) {
                TextStyle boldTextStyleWithDefaults2 = UIUtilsKt.boldTextStyleWithDefaults(10, false, 2, null);
                TextKt.b(timeText, null, Color.Companion.g(), 0L, null, null, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, boldTextStyleWithDefaults2, composerRight, 384, 0, 65530);
            }
            composerRight.endReplaceableGroup();
            // The two branches use different group keys, so the composer treats a switch between
            // dot and spacer as a replacement rather than an update.
            if (timedEntry.hasItems()) {
                composerRight.startReplaceableGroup(-379138094);
                // The colour given to the filter is Color.Companion.g() when selected and the
                // timestamp value otherwise, which is the opposite of the cell background choice.
                ImageKt.Image(PainterResources_androidKt.painterResource(R.drawable.ic_dot, composerRight, 0), null, Modifier.Companion, null, null, 0.0f,
                        ColorFilter.Companion.b(ColorFilter.Companion, isSelected ? Color.Companion.g() : timedEntry.getTimestamp(), 0, 2, null),
                        composerRight, 440, 56);
                composerRight.endReplaceableGroup();
            } else {
                composerRight.startReplaceableGroup(-379137806);
                SpacerKt.Spacer(SizeKt.i(Modifier.Companion, Dp.g(5)), composerRight, 6);
                composerRight.endReplaceableGroup();
            }
            // Closes the inner group, the node and the two outer groups, in reverse order of
            // opening.
            composerRight.endReplaceableGroup();
            composerRight.endNode();
            composerRight.endReplaceableGroup();
            composerRight.endReplaceableGroup();
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        // Null means nothing can restart this scope, so no lambda is registered.
        ScopeUpdateScope scopeUpdateScope = composerRight.endRestartGroup();
        if (scopeUpdateScope == null) {
            return;
        }
        // Recalls CalendarUI with the captured entry, selection flag and callback when Compose
        // restarts this scope. The Object overload unboxes the flags and returns Unit.
        final class CalendarContent extends Lambda implements Function2 {
            @Override
            public Object invoke(Object o, Object o1) {
                invoke((Composer) o, ((Number) o1).intValue());
                return Unit.INSTANCE;
            }

            public final void invoke(Composer composer2, int flags) {
                CalendarUiKt.CalendarUI(timedEntry, isSelected, onDateClicked, composer2, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
            }

            CalendarContent() {
                super(2);
            }
        }
        scopeUpdateScope.updateScope(new CalendarContent());
    }

}
