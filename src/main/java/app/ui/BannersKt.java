/*
 * Emits, through direct Composer calls, a row layout node holding a slot's text, and emits nothing
 * when that text is empty. Groups open and close in strict nesting around one reusable node. A
 * restart lambda is then registered so Compose can rerun the function with the same arguments.
 */
package app.ui;

import aj.Function0;
import aj.Function2;
import aj.Function3;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.RowKt;

import app.delivery.cells.UIUtilsKt;
import app.slot.SlotProvider;

import bj.Intrinsics;
import bj.Lambda;

import e2.Alignment;
import e2.Modifier;

import f3.TextStyle;

import k2.Color;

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

import app.measure.LayoutKt;
import app.measure.MeasurePolicy;

import y0.RowScopeInstance;
import y0.e0_2;

import z2.ComposeUiNode;

public abstract class BannersKt {
    /**
     * Shows the active slot's text in a row when the text is not empty.
     */
    public static final void SlotBanner(final Modifier modifier, final SlotProvider slotActive, Composer composer, final int i) {
        Intrinsics.checkNotNullParameter(modifier, "modifier");
        Intrinsics.checkNotNullParameter(slotActive, "slotActive");

        // The restart group is opened and later closed at endRestartGroup whether or not anything
        // is shown, so recomposition always has a scope to rerun.
        Composer composerRight = composer.startRestartGroup(-919752948);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-919752948, i, -1, "com.syrivel.courier.prod.common.ui.SlotBanner (Banners.kt:11)");
        }
        // Emptiness is checked on every composition. When the text is empty, no inner groups or
        // nodes are emitted at all.
        boolean isShown = slotActive.getText().length() > 0;
        if (isShown) {
            int modifierFlags = i & 14;
            composerRight.startReplaceableGroup(693286680);
            Arrangement.Horizontal horizontalArrangement = Arrangement.INSTANCE.f();
            Alignment.Vertical verticalAlignment = Alignment.Companion.k();
            // modifierFlags is at most 14, so shifting right by 3 leaves 0 or 1, and both masks on
            // the next line clear that bit. The row policy therefore always receives 0.
            int policyFlags = modifierFlags >> 3;
            MeasurePolicy rowMeasurePolicy = RowKt.rowMeasurePolicy(horizontalArrangement, verticalAlignment, composerRight, policyFlags & 112 | policyFlags & 14);
            composerRight.startReplaceableGroup(-1323940314);
            int keyHash = ComposablesKt.getCurrentCompositeKeyHash(composerRight, 0);
            CompositionLocalMap localMap = composerRight.getCurrentCompositionLocalMap();
            ComposeUiNode.Companion companion = ComposeUiNode.Companion;
            Function0 constructor = companion.getConstructor();
            Function3 materializerOf = LayoutKt.materializerOf(modifier);
            // Masking with 112 and then shifting by 9 moves the bits above the 7168 mask, so this
            // value is always 6. Because 6 >> 3 is 0, the materializer's flags below are 0.
            int materializerFlags = ((modifierFlags << 3) & 112) << 9 & 7168 | 6;
            if (!(composerRight.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
            }
            composerRight.startReusableNode();
            // The first composition creates the layout node; later compositions reuse the node
            // already in place.
            if (composerRight.getInserting()) {
                composerRight.createNode(constructor);
            } else {
                composerRight.useNode();
            }
            Composer updater = Updater.a(composerRight);
            Updater.c(updater, rowMeasurePolicy, companion.getSetMeasurePolicy());
            Updater.c(updater, localMap, companion.getSetResolvedCompositionLocals());
            Function2 setCompoundKeyHash = companion.getSetCompositeKeyHash();
            // The key hash is written to the node only on insertion or when it differs from the
            // remembered value, which avoids a redundant apply on every recomposition.
            if (updater.getInserting() || !Intrinsics.areEqual(updater.rememberedValue(), keyHash)) {
                updater.updateRememberedValue(keyHash);
                updater.apply(keyHash, setCompoundKeyHash);
            }
            materializerOf.invoke(SkippableUpdater.a(SkippableUpdater.b(composerRight)), composerRight, (materializerFlags >> 3) & 112);
            composerRight.startReplaceableGroup(2058660585);

            {
                Modifier labelModifier = e0_2.a(RowScopeInstance.INSTANCE, Modifier.Companion, 0.7F, false, 2, null);
                String text = slotActive.getText();
                int textChanged = 384;
                TextStyle boldTextStyleWithDefaults = UIUtilsKt.boldTextStyleWithDefaults(14, false, 2, null);

                String boundLabelText = text;
                TextKt.b(boundLabelText, labelModifier, Color.Companion.g(), 0L, null, null, null, 0L, null,
                        null, 0L, 0, false, 0, 0, null, boldTextStyleWithDefaults, composerRight, textChanged, 0, 65528);
            }
            // These four closes mirror the opens above in reverse: the inner group, the node, then
            // the two outer replaceable groups. Dropping or reordering any of them breaks the
            // composer's group structure.
            composerRight.endReplaceableGroup();
            composerRight.endNode();
            composerRight.endReplaceableGroup();
            composerRight.endReplaceableGroup();
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        // A null scope means there is nothing to restart, so no lambda is registered.
        ScopeUpdateScope scopeUpdateScope = composerRight.endRestartGroup();
        if (scopeUpdateScope == null) {
            return;
        }
        // Captures the original arguments and calls SlotBanner again with them when Compose
        // restarts this scope. The generic two-argument invoke returns Unit.
        final class SlotBannerContent extends Lambda implements Function2 {

            public final void invoke(Composer scopeComposer, int flags) {
                BannersKt.SlotBanner(modifier, slotActive, scopeComposer, RecomposeScopeImplKt.updateChangedFlags(i | 1));
            }

            SlotBannerContent() {
                super(2);
            }

            @Override
            public Object invoke(Object o, Object o1) {
                invoke((Composer) o, ((Number) o1).intValue());
                return Unit.INSTANCE;
            }
        }
        scopeUpdateScope.updateScope(new SlotBannerContent());
    }
}
