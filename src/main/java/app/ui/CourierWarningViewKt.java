/*
 * Composable that turns an optional CourierWarning into a padded column node. The column holds a
 * leading spacer and the warning icon, then the title, subtitle and action text when each is
 * present; a null warning emits nothing. The column is built with a group, node and key-hash
 * sequence, and every group opened is closed in reverse before the restart group ends. The action
 * text carries a lambda that calls the warning's onAction. A restart lambda recalls the function
 * with the same modifier and warning.
 */
package app.ui;

import aj.Function0;
import aj.Function2;
import aj.Function3;

import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;

import app.delivery.CourierWarning;
import app.delivery.cells.UIUtilsKt;
import app.theme.AppColors;

import bj.Intrinsics;
import bj.Lambda;

import c3.PainterResources_androidKt;

import e1.g_2;

import e2.Alignment;
import e2.Modifier;

import f3.TextStyle;

import k2.Color;

import mi.Unit;

import p1.TextKt;

import q3.TextAlign;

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
import r3.TextUnitKt;

import u0.ImageKt;

import app.measure.LayoutKt;
import app.measure.MeasurePolicy;

import y0.ColumnScopeInstance;
import y0.SpacerKt;

import z2.ComposeUiNode;

public abstract class CourierWarningViewKt {
    public static final void WarningView(final Modifier modifier, final CourierWarning warning, Composer composer, final int i) {
        Intrinsics.checkNotNullParameter(modifier, "modifier");
        // Opened even for a null warning, so recomposition can still rerun this function.
        Composer composerStartRestartGroup = composer.startRestartGroup(-2114221782);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-2114221782, i, -1, "com.syrivel.courier.prod.common.ui.WarningView (CourierWarningView.kt:28)");
        }
        // warning is the only argument that may be null. Everything below reads from it and is
        // skipped when it is null.
        if (warning != null) {
            // This 10 value is reused for the outer padding, the column arrangement and the
            // action's outer padding, so changing it moves all three.
            float spacing = Dp.g(10);
            Modifier modifierPadding = PaddingKt.i(modifier, spacing);
            Color.Companion pallet = Color.Companion;
            Modifier modifierBackground = BackgroundKt.a(modifierPadding, pallet.g(), g_2.c(Dp.g(6)));
            Arrangement.Vertical verticalArrangement = Arrangement.INSTANCE.n(spacing);
            Alignment.Horizontal horizontalAlignment = Alignment.Companion.f();
            composerStartRestartGroup.startReplaceableGroup(-483455358);
            MeasurePolicy columnMeasurePolicy = ColumnKt.columnMeasurePolicy(verticalArrangement, horizontalAlignment, composerStartRestartGroup, 54);
            composerStartRestartGroup.startReplaceableGroup(-1323940314);
            int keyHash = ComposablesKt.getCurrentCompositeKeyHash(composerStartRestartGroup, 0);
            CompositionLocalMap localMap = composerStartRestartGroup.getCurrentCompositionLocalMap();
            ComposeUiNode.Companion constructorFactory = ComposeUiNode.Companion;
            Function0 constructor = constructorFactory.getConstructor();
            Function3 materializerOf = LayoutKt.materializerOf(modifierBackground);
            if (!(composerStartRestartGroup.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
            }
            composerStartRestartGroup.startReusableNode();
            // Creates the node on first insertion and reuses it on recomposition.
            if (composerStartRestartGroup.getInserting()) {
                composerStartRestartGroup.createNode(constructor);
            } else {
                composerStartRestartGroup.useNode();
            }
            Composer updater = Updater.a(composerStartRestartGroup);
            Updater.c(updater, columnMeasurePolicy, constructorFactory.getSetMeasurePolicy());
            Updater.c(updater, localMap, constructorFactory.getSetResolvedCompositionLocals());
            Function2 setCompoundKeyHash = constructorFactory.getSetCompositeKeyHash();
            // Writes the key hash only when inserting or when it differs from the remembered
            // value.
            if (updater.getInserting() || !Intrinsics.areEqual(updater.rememberedValue(), keyHash)) {
                updater.updateRememberedValue(keyHash);
                updater.apply(keyHash, setCompoundKeyHash);
            }
            materializerOf.invoke(SkippableUpdater.a(SkippableUpdater.b(composerStartRestartGroup)), composerStartRestartGroup, 0);
            composerStartRestartGroup.startReplaceableGroup(2058660585);
            ColumnScopeInstance columnScope = ColumnScopeInstance.INSTANCE;

            {
                Modifier modifierCompanion = Modifier.Companion;
                // The spacer built with 15 always comes first. The title, subtitle and action
                // below are optional.
                SpacerKt.Spacer(SizeKt.i(modifierCompanion, Dp.g(15)), composerStartRestartGroup, 6);

                // The icon, the title and the subtitle all use the same PaddingKt.m arguments, so
                // keep them in step when changing one.
                Modifier padding = PaddingKt.m(modifierCompanion, Dp.g(15), 0.0f, Dp.g(15), 0.0f, 10, null);
                // The title string is passed to the icon as its second argument as well as to the
                // title text. The resource id comes from getIconRes.
                ImageKt.Image(PainterResources_androidKt.painterResource(warning.getIconRes(), composerStartRestartGroup, 0), warning.getTitle(), padding, null, null, 0.0f, null, composerStartRestartGroup, 392, 120);

                // Each optional part sits in its own replaceable group, opened even when the part
                // is absent, so the group layout does not shift when parts appear or disappear.
                composerStartRestartGroup.startReplaceableGroup(-1309284211);
                boolean isShown = warning.getTitle().length() > 0;
                if (isShown) {
                    Modifier textMod = PaddingKt.m(modifierCompanion, Dp.g(15), 0.0f, Dp.g(15), 0.0f, 10, null);
                    String titleText = warning.getTitle();
                    TextStyle regularTextStyleWithDefaults = UIUtilsKt.regularTextStyleWithDefaults(16, false, 2, null);
                    TextKt.b(titleText, textMod, AppColors.getOnSurface(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, regularTextStyleWithDefaults, composerStartRestartGroup, 432, 0, 65528);
                }
                composerStartRestartGroup.endReplaceableGroup();

                String subtitle = warning.getSubtitle();
                composerStartRestartGroup.startReplaceableGroup(-1309283930);
                // A null subtitle removes both the subtitle and the gap that may follow it. With
                // subtitle "x" and action text null or empty, the spacer is added; with any
                // non-empty action text it is not.
                if (subtitle != null) {
                    Modifier textMod2 = PaddingKt.m(modifierCompanion, Dp.g(15), 0.0f, Dp.g(15), 0.0f, 10, null);
                    TextStyle semiBoldTextStyleWithDefaults = UIUtilsKt.semiBoldTextStyleWithDefaults(15, false, null, 6, null);
                    long onSurface2 = AppColors.getOnSurface();
                    long lineHeight = TextUnitKt.d(1.5d);
                    TextKt.b(subtitle, textMod2, onSurface2, 0L, null, null, null, 0L, null, TextAlign.h(TextAlign.Companion.a()), lineHeight, 0, false, 0, 0, null, semiBoldTextStyleWithDefaults, composerStartRestartGroup, 432, 6, 63992);

                    // Keep a gap below the subtitle when no action follows it.
                    CharSequence pendingAction = warning.getActionText();
                    if (pendingAction == null || pendingAction.length() == 0) {
                        SpacerKt.Spacer(SizeKt.i(modifierCompanion, Dp.g(15)), composerStartRestartGroup, 6);
                    }
                }
                composerStartRestartGroup.endReplaceableGroup();

                composerStartRestartGroup.startReplaceableGroup(1597057733);
                CharSequence actionSequence = warning.getActionText();
                // Null and empty action text both leave out the whole action part.
                if (!(actionSequence == null || actionSequence.length() == 0)) {
                    // Action modifier chain: outer padding by spacing, then ActionBackground with
                    // the same 6 value as the outer card, then inner values of 10 and 15, then
                    // SizeKt.h, and finally the click lambda.
                    Modifier modifierBackground2 = BackgroundKt.a(PaddingKt.i(modifierCompanion, spacing), AppColors.getActionBackground(), g_2.c(Dp.g(6)));
                    float startPadding = Dp.g(10);
                    float endPadding = Dp.g(10);

                    // Reads warning.getOnAction() at the moment it is invoked, not at composition,
                    // so it calls whatever the warning returns at that time. A new instance is
                    // built on each composition.
                    final class WarningClickContent extends Lambda implements Function0 {

                        public final void invokeUnit() {
                            warning.getOnAction().invoke();
                        }

                        WarningClickContent() {
                            super(0);
                        }

                        @Override
                        public Object invoke() {
                            invokeUnit();
                            return Unit.INSTANCE;
                        }
                    }

                    Modifier textContainerModifier = SizeKt.h(PaddingKt.l(modifierBackground2, startPadding, Dp.g(15), endPadding, Dp.g(15)), 0.0f, 1, null);

                    Modifier clickableTextModifier = androidx.compose.foundation.ClickableKt.e(textContainerModifier, false, null, null, new WarningClickContent(), 7, null);

                    // Read again as a String. checkNotNull relies on the guard above having seen
                    // non-empty text from the same getter.
                    String text1 = warning.getActionText();
                    Intrinsics.checkNotNull(text1);
                    TextStyle regularTextStyleWithDefaults2 = UIUtilsKt.regularTextStyleWithDefaults(15, false, 2, null);
                    // The same pallet.g() colour is used as the outer background.
                    long colour = pallet.g();
                    long lineHeight2 = TextUnitKt.d(1.5d);
                    TextKt.b(text1, clickableTextModifier, colour, 0L, null, null, null, 0L, null, TextAlign.h(TextAlign.Companion.a()), lineHeight2, 0, false, 0, 0, null, regularTextStyleWithDefaults2, composerStartRestartGroup, 384, 6, 63992);
                }
                composerStartRestartGroup.endReplaceableGroup();
            }
            // Closes the column's inner group, its node and the two outer groups, in reverse order
            // of opening.
            composerStartRestartGroup.endReplaceableGroup();
            composerStartRestartGroup.endNode();
            composerStartRestartGroup.endReplaceableGroup();
            composerStartRestartGroup.endReplaceableGroup();
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        // If there is no scope to restart, no restart lambda is registered.
        ScopeUpdateScope scopeUpdateScope = composerStartRestartGroup.endRestartGroup();
        if (scopeUpdateScope == null) {
            return;
        }
        // Recalls WarningView with the captured modifier and warning, including a null warning,
        // when Compose restarts this scope.
        final class WarningContent extends Lambda implements Function2 {
            @Override
            public Object invoke(Object o, Object o1) {
                invoke((Composer) o, ((Number) o1).intValue());
                return Unit.INSTANCE;
            }

            public final void invoke(Composer composer2, int flags) {
                CourierWarningViewKt.WarningView(modifier, warning, composer2, RecomposeScopeImplKt.updateChangedFlags(i | 1));
            }

            WarningContent() {
                super(2);
            }
        }

        scopeUpdateScope.updateScope(new WarningContent());
    }
}
