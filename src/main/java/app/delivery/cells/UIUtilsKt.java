/*
 * Builds checkbox widgets for Jetpack Compose and text styles from the lato_regular, lato_bold and
 * lato_semibold font resources. Each checkbox function takes the same path through the Compose
 * runtime. It works out which arguments changed and skips its body when none did. Otherwise it
 * draws a clipped, filled and bordered Box with a remembered click lambda, shows a white checkmark
 * only while checked, and registers itself to run again on recomposition. The MutableState
 * variants flip the shared state before calling back, while CircleCheckBoxValue only reports the
 * new value and leaves storing it to its caller.
 */
package app.delivery.cells;

import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.BorderKt;
import androidx.compose.foundation.ClickableKt;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.material.icons.Icons;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SkippableUpdater;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.layout.LayoutKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontFamilyKt;
import androidx.compose.ui.text.font.FontKt;
import androidx.compose.ui.text.style.TextDecoration;
import androidx.compose.ui.unit.Dp;
import androidx.compose.ui.unit.TextUnitKt;

import com.syrivel.courier.prod.R;

import iconset.CheckmarkIcons;

import iconview.IconComposables;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import theme.AppColors;

/**
 * Holds only static functions and no fields, so the checked state lives in the arguments passed in
 * and in the composer's slot table, never in this class.
 */
public abstract class UIUtilsKt {
    /**
     * Draws a round checkbox bound to a MutableState of Boolean that the caller shares.
     * defaultMask bit 0 marks isChecked as defaulted, bit 1 onCheckClicked and bit 2 size, which
     * then becomes 30 dp. changedFlags carries what the caller already knows about each argument
     * in three-bit slots, so the composer need not compare it again.
     */
    public static final void CircleCheckBox(final MutableState isChecked, final Function1 onCheckClicked, int size, Composer composer, final int changedFlags, final int defaultMask) {
        int dirty;
        final int actualSize;
        Intrinsics.checkNotNullParameter(isChecked, "isChecked");
        Intrinsics.checkNotNullParameter(onCheckClicked, "onCheckClicked");
        // Opens the restart group that the endRestartGroup call near the end of this method
        // closes; that call must run on both the skip branch and the draw branch, so no early
        // return may be added in between.
        Composer restarted = composer.startRestartGroup(1480111552);
        // Slot 0 of dirty (mask 14, bits 1 to 3) records isChecked: 6 when defaulted, 4 when
        // changed() sees a new value, 2 when it does not; a nonzero slot from the caller is kept
        // as is.
        if ((defaultMask & 1) != 0) {
            dirty = changedFlags | 6;
        } else {
            if ((changedFlags & 14) == 0) {
                dirty = changedFlags | (restarted.changed(isChecked) ? 4 : 2);
            } else {
                dirty = changedFlags;
            }
        }
        // Slot 1 (mask 112, bits 4 to 6) records the callback the same way, scaled by eight: 48
        // defaulted, 32 changed, 16 unchanged.
        if ((defaultMask & 2) != 0) {
            dirty |= 48;
        } else if ((changedFlags & 112) == 0) {
            dirty |= restarted.changedInstance(onCheckClicked) ? 32 : 16;
        }
        // Kept in a local because the default of 30 is only applied after the skip test, on the
        // branch that draws.
        int sizeDefaulted = defaultMask & 4;
        if (sizeDefaulted != 0) {
            dirty |= 384;
        } else if ((changedFlags & 896) == 0) {
            // Slot 2 (mask 896, bits 7 to 9) records size: 384 defaulted, 256 changed, 128
            // unchanged.
            dirty |= restarted.changed(size) ? 256 : 128;
        }
        // Skips only when every slot reads as unchanged and bit 0 is clear. 731 keeps bits 0, 1,
        // 3, 4, 6, 7 and 9, and 146 is bits 1, 4 and 7. For example dirty 2|16|128 = 146 passes,
        // and a defaulted slot 0 of 6 also passes because 6 & 3 = 2. A changed isChecked gives 4 &
        // 3 = 0, so the masked value is 144 and the body runs.
        if ((dirty & 731) == 146 && restarted.getSkipping()) {
            restarted.skipToGroupEnd();
            // On the skip path the raw argument is kept only for the restart lambda, which passes
            // defaultMask again so a defaulted size is resolved anew there.
            actualSize = size;
        } else {
            if (sizeDefaulted != 0) {
                // Default size in dp when bit 2 of defaultMask is set.
                actualSize = 30;
            } else {
                actualSize = size;
            }
            // Tracing only runs while a trace is in progress, and the matching traceEventEnd below
            // is guarded by the same check.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1480111552, dirty, -1, "com.syrivel.courier.prod.delivery.cells.CircleCheckBox (UIUtils.kt:107)");
            }
            // Size comes first and the circle clip before the background, so the fill is painted
            // only inside the circle.
            Modifier clipped = ClipKt.clip(SizeKt.size_3ABfNKs(Modifier.Companion, Dp.constructor_impl(actualSize)), RoundedCornerShapeKt.getCircleShape());
            // Reading the state here, during composition, ties this function to isChecked, so a
            // toggle makes it recompose with the new fill color.
            long fillColor = ((Boolean) isChecked.getValue()).booleanValue() ? AppColors.checkedColor() : AppColors.uncheckedFillColor();
            // Background mask 2 leaves the shape at its default, so the fill shape comes from the
            // clip. The 1 dp border is drawn in checkedColor when checked and uncheckedBorderColor
            // otherwise, also on the circle.
            Modifier bordered = BorderKt.border_xT4_qwU(BackgroundKt.background_bw27NRU$default(clipped, fillColor, null, 2, null), Dp.constructor_impl(1), ((Boolean) isChecked.getValue()).booleanValue() ? AppColors.checkedColor() : AppColors.uncheckedBorderColor(), RoundedCornerShapeKt.getCircleShape());
            // Wraps the remembered click lambda in its own group so its slots stay in the same
            // place on every composition.
            restarted.startReplaceableGroup(511388516);
            // Uses a non-short-circuit | so that both changed() calls always run; each call reads
            // and updates its own slot, and skipping the second would shift the slots read after
            // it.
            boolean inputsChanged = restarted.changed(isChecked) | restarted.changed(onCheckClicked);
            Object onClick = restarted.rememberedValue();
            // rememberedValue returns Empty on first composition, so a lambda is built then and
            // again whenever the state object or the callback is replaced.
            if (inputsChanged || onClick == Composer.Companion.getEmpty()) {
                onClick = new Function0() {
                    @Override
                    public Object invoke() {
                        invokeAction();
                        return Unit.INSTANCE;
                    }

                    public final void invokeAction() {
                        // Flips the shared state first and then reports the stored value. For
                        // example, with the state false, a click sets it to true and calls
                        // onCheckClicked(true).
                        isChecked.setValue(!((Boolean) isChecked.getValue()).booleanValue());
                        onCheckClicked.invoke(isChecked.getValue());
                    }
                };
                // Stores the new lambda so later compositions reuse it until an input changes.
                restarted.updateRememberedValue(onClick);
            }
            restarted.endReplaceableGroup();
            // Mask 7 sets bits 0 to 2, so the three arguments before the click lambda take their
            // defaults and the false and two nulls passed here are not used.
            Modifier clickable = ClickableKt.clickable_XHw0xAI$default(bordered, false, null, null, (Function0) onClick, 7, null);
            Alignment contentAlignment = Alignment.Companion.getCenter();
            restarted.startReplaceableGroup(733328855);
            // The Box centers its content and does not pass its minimum constraints on to it.
            MeasurePolicy measurePolicy = BoxKt.rememberBoxMeasurePolicy(contentAlignment, false, restarted, 6);
            restarted.startReplaceableGroup(-1323940314);
            // The key hash and the current composition locals are read before the node is opened
            // and written into it below.
            int compositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(restarted, 0);
            CompositionLocalMap localMap = restarted.getCurrentCompositionLocalMap();
            ComposeUiNode.Companion uiNode = ComposeUiNode.Companion;
            Function0 nodeConstructor = uiNode.getConstructor();
            Function3 materializer = LayoutKt.modifierMaterializerOf(clickable);
            // Stops composition through invalidApplier when the composer's applier is not an
            // Applier.
            if (!(restarted.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
            }
            // On first composition a new layout node is created; on later ones the existing node
            // is reused.
            restarted.startReusableNode();
            if (restarted.getInserting()) {
                restarted.createNode(nodeConstructor);
            } else {
                restarted.useNode();
            }
            Composer updater = Updater.constructor_impl(restarted);
            // The measure policy and locals are set on every run, and Updater.set_impl writes them
            // only when they differ from what the node holds.
            Updater.set_impl(updater, measurePolicy, uiNode.getSetMeasurePolicy());
            Updater.set_impl(updater, localMap, uiNode.getSetResolvedCompositionLocals());
            Function2 setKeyHash = uiNode.getSetCompositeKeyHash();
            // Writes the key hash only when the node is new or the remembered hash differs, which
            // avoids an update on each recomposition.
            if (updater.getInserting() || !Intrinsics.areEqual(updater.rememberedValue(), compositeKeyHash)) {
                updater.updateRememberedValue(compositeKeyHash);
                updater.apply(compositeKeyHash, setKeyHash);
            }
            // Applies the clickable modifier chain to the node just opened.
            materializer.invoke(SkippableUpdater.box_impl(SkippableUpdater.constructor_impl(restarted)), restarted, 0);
            restarted.startReplaceableGroup(2058660585);
            BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
            // The checkmark sits in its own group so that adding or removing it on a toggle does
            // not disturb the slots around it.
            restarted.startReplaceableGroup(1396851904);
            if (((Boolean) isChecked.getValue()).booleanValue()) {
                // Draws the checkmark in white only while the state is true; when unchecked the
                // circle shows just its fill and border.
                IconComposables.icon(CheckmarkIcons.checkmark(Icons.INSTANCE.getDefault()), "", null, Color.Companion.getWhite_0d7_KjU(), restarted, 3120, 4);
            }
            // Closes, innermost first, the icon group, the content group, the node and the two
            // outer groups, in reverse of the order they were opened.
            restarted.endReplaceableGroup();
            restarted.endReplaceableGroup();
            restarted.endNode();
            restarted.endReplaceableGroup();
            restarted.endReplaceableGroup();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        // A non-null scope gets a lambda that reruns this function with the same arguments when
        // the state it read changes.
        ScopeUpdateScope scope = restarted.endRestartGroup();
        if (scope != null) {
            // Captures the size as resolved on this run; it is final so the anonymous class can
            // use it.
            final int restartSize = actualSize;
            scope.updateScope(new Function2() {
                @Override
                public Object invoke(Object composer2, Object changed) {
                    invoke((Composer) composer2, ((Number) changed).intValue());
                    return Unit.INSTANCE;
                }

                public final void invoke(Composer composer2, int composeChanged) {
                    // ORs bit 0 into the caller's flags before passing them through
                    // updateChangedFlags, and passes defaultMask unchanged so defaults are applied
                    // the same way.
                    CircleCheckBox(isChecked, onCheckClicked, restartSize, composer2, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1), defaultMask);
                }
            });
        }
    }

    /**
     * Draws the same round checkbox from a plain boolean. The caller owns the checked value and
     * must pass the new one back for the look to change. The bit layout of changedFlags and
     * defaultMask matches CircleCheckBox, with checked in slot 0.
     */
    public static final void CircleCheckBoxValue(final boolean checked, final Function1 onCheckClicked, final int size, Composer composer, final int changedFlags, final int defaultMask) {
        int dirty;
        final int actualSize;
        Intrinsics.checkNotNullParameter(onCheckClicked, "onCheckClicked");
        Composer restarted = composer.startRestartGroup(-1527206929);
        if ((defaultMask & 1) != 0) {
            dirty = changedFlags | 6;
        } else {
            if ((changedFlags & 14) == 0) {
                // Compares the boolean itself, so only a different true or false marks slot 0 as
                // changed.
                dirty = changedFlags | (restarted.changed(checked) ? 4 : 2);
            } else {
                dirty = changedFlags;
            }
        }
        if ((defaultMask & 2) != 0) {
            dirty |= 48;
        } else if ((changedFlags & 112) == 0) {
            dirty |= restarted.changedInstance(onCheckClicked) ? 32 : 16;
        }
        int sizeDefaulted = defaultMask & 4;
        if (sizeDefaulted != 0) {
            dirty |= 384;
        } else if ((changedFlags & 896) == 0) {
            dirty |= restarted.changed(size) ? 256 : 128;
        }
        // The same skip test as the MutableState variant: 731 masked against 146, so any changed
        // argument or bit 0 in dirty forces the body to run.
        if ((dirty & 731) == 146 && restarted.getSkipping()) {
            restarted.skipToGroupEnd();
            actualSize = size;
        } else {
            if (sizeDefaulted != 0) {
                // Default size in dp when bit 2 of defaultMask is set.
                actualSize = 30;
            } else {
                actualSize = size;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1527206929, dirty, -1, "com.syrivel.courier.prod.delivery.cells.CircleCheckBox (UIUtils.kt:127)");
            }
            Modifier clipped = ClipKt.clip(SizeKt.size_3ABfNKs(Modifier.Companion, Dp.constructor_impl(actualSize)), RoundedCornerShapeKt.getCircleShape());
            // Colors follow the argument, not a state object, so nothing here triggers
            // recomposition on a click; only a new checked value from the caller does.
            long fillColor = checked ? AppColors.checkedColor() : AppColors.uncheckedFillColor();
            Modifier bordered = BorderKt.border_xT4_qwU(BackgroundKt.background_bw27NRU$default(clipped, fillColor, null, 2, null), Dp.constructor_impl(1), checked ? AppColors.checkedColor() : AppColors.uncheckedBorderColor(), RoundedCornerShapeKt.getCircleShape());
            // Boxes the value so it can be passed to changed() below.
            Boolean checkedValue = checked;
            restarted.startReplaceableGroup(511388516);
            // The callback is compared before the boolean; this order must stay the same from one
            // composition to the next, because each call reads the next stored slot.
            boolean callbackChanged = restarted.changed(onCheckClicked);
            boolean inputsChanged = restarted.changed(checkedValue) | callbackChanged;
            Object onClick = restarted.rememberedValue();
            // Rebuilds the lambda when checked or the callback changes, so the negation it sends
            // always comes from the value shown.
            if (inputsChanged || onClick == Composer.Companion.getEmpty()) {
                onClick = new Function0() {
                    @Override
                    public Object invoke() {
                        invokeAction();
                        return Unit.INSTANCE;
                    }

                    public final void invokeAction() {
                        // The negation of the current checked value is passed. The caller stores
                        // it itself, so a click reports the value as it is after the click.
                        onCheckClicked.invoke(!checked);
                    }
                };
                restarted.updateRememberedValue(onClick);
            }
            restarted.endReplaceableGroup();
            // Mask 7 defaults the three arguments before the click lambda, as in CircleCheckBox.
            Modifier clickable = ClickableKt.clickable_XHw0xAI$default(bordered, false, null, null, (Function0) onClick, 7, null);
            Alignment contentAlignment = Alignment.Companion.getCenter();
            restarted.startReplaceableGroup(733328855);
            MeasurePolicy measurePolicy = BoxKt.rememberBoxMeasurePolicy(contentAlignment, false, restarted, 6);
            restarted.startReplaceableGroup(-1323940314);
            int compositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(restarted, 0);
            CompositionLocalMap localMap = restarted.getCurrentCompositionLocalMap();
            ComposeUiNode.Companion uiNode = ComposeUiNode.Companion;
            Function0 nodeConstructor = uiNode.getConstructor();
            Function3 materializer = LayoutKt.modifierMaterializerOf(clickable);
            if (!(restarted.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
            }
            restarted.startReusableNode();
            if (restarted.getInserting()) {
                restarted.createNode(nodeConstructor);
            } else {
                restarted.useNode();
            }
            Composer updater = Updater.constructor_impl(restarted);
            Updater.set_impl(updater, measurePolicy, uiNode.getSetMeasurePolicy());
            Updater.set_impl(updater, localMap, uiNode.getSetResolvedCompositionLocals());
            Function2 setKeyHash = uiNode.getSetCompositeKeyHash();
            if (updater.getInserting() || !Intrinsics.areEqual(updater.rememberedValue(), compositeKeyHash)) {
                updater.updateRememberedValue(compositeKeyHash);
                updater.apply(compositeKeyHash, setKeyHash);
            }
            materializer.invoke(SkippableUpdater.box_impl(SkippableUpdater.constructor_impl(restarted)), restarted, 0);
            restarted.startReplaceableGroup(2058660585);
            BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
            restarted.startReplaceableGroup(1396852495);
            // The checkmark follows the argument directly, so it appears on the run where the
            // caller passes true.
            if (checked) {
                IconComposables.icon(CheckmarkIcons.checkmark(Icons.INSTANCE.getDefault()), "", null, Color.Companion.getWhite_0d7_KjU(), restarted, 3120, 4);
            }
            restarted.endReplaceableGroup();
            restarted.endReplaceableGroup();
            restarted.endNode();
            restarted.endReplaceableGroup();
            restarted.endReplaceableGroup();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        ScopeUpdateScope scope = restarted.endRestartGroup();
        // Reruns with the captured checked value and resolved size when this scope is recomposed.
        if (scope != null) {
            final int restartSize = actualSize;
            scope.updateScope(new Function2() {
                @Override
                public Object invoke(Object composer2, Object changed) {
                    invoke((Composer) composer2, ((Number) changed).intValue());
                    return Unit.INSTANCE;
                }

                public final void invoke(Composer composer2, int composeChanged) {
                    CircleCheckBoxValue(checked, onCheckClicked, restartSize, composer2, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1), defaultMask);
                }
            });
        }
    }

    /**
     * Draws a square checkbox with fixed 35 dp sides and 5 dp rounded corners, bound to a shared
     * MutableState. It has no defaulted arguments, so changedFlags has only two slots: isChecked
     * in mask 14 and the callback in mask 112.
     */
    public static final void SquareCheckBox(final MutableState isChecked, final Function1 onCheckClicked, Composer composer, final int changedFlags) {
        Intrinsics.checkNotNullParameter(isChecked, "isChecked");
        Intrinsics.checkNotNullParameter(onCheckClicked, "onCheckClicked");
        Composer restarted = composer.startRestartGroup(725575472);
        // Starts at the "unchanged" value for slot 1 and is raised to 32 only when changedInstance
        // reports a new callback.
        int callbackBits = 16;
        int dirty = (changedFlags & 14) == 0 ? changedFlags | (restarted.changed(isChecked) ? 4 : 2) : changedFlags;
        if ((changedFlags & 112) == 0) {
            if (restarted.changedInstance(onCheckClicked)) {
                callbackBits = 32;
            }
            dirty |= callbackBits;
        }
        // Two slots only: 91 keeps bits 0, 1, 3, 4 and 6, and 18 is bits 1 and 4. For example
        // dirty 2|16 = 18 skips, while a changed state gives 4|16 = 20, which masks to 16 and runs
        // the body.
        if ((dirty & 91) == 18 && restarted.getSkipping()) {
            restarted.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(725575472, dirty, -1, "com.syrivel.courier.prod.delivery.cells.SquareCheckBox (UIUtils.kt:67)");
            }
            Modifier sized = SizeKt.size_3ABfNKs(Modifier.Companion, Dp.constructor_impl(35));
            // Clips to the same 5 dp rounded shape that the border uses below, so fill and outline
            // line up.
            Modifier clipped = ClipKt.clip(sized, RoundedCornerShapeKt.RoundedCornerShape_0680j_4(Dp.constructor_impl(5)));
            long fillColor = ((Boolean) isChecked.getValue()).booleanValue() ? AppColors.checkedColor() : AppColors.uncheckedFillColor();
            // The unchecked border here uses squareUncheckedBorderColor, unlike the other boxes,
            // which use uncheckedBorderColor.
            Modifier bordered = BorderKt.border_xT4_qwU(BackgroundKt.background_bw27NRU$default(clipped, fillColor, null, 2, null), Dp.constructor_impl(1), ((Boolean) isChecked.getValue()).booleanValue() ? AppColors.checkedColor() : AppColors.squareUncheckedBorderColor(), RoundedCornerShapeKt.RoundedCornerShape_0680j_4(Dp.constructor_impl(5)));
            restarted.startReplaceableGroup(511388516);
            // Both changed() calls always run because of the non-short-circuit |, and the lambda
            // is rebuilt when either input changes.
            boolean inputsChanged = restarted.changed(isChecked) | restarted.changed(onCheckClicked);
            Object onClick = restarted.rememberedValue();
            if (inputsChanged || onClick == Composer.Companion.getEmpty()) {
                onClick = new Function0() {
                    @Override
                    public Object invoke() {
                        invokeAction();
                        return Unit.INSTANCE;
                    }

                    public final void invokeAction() {
                        // Toggles the shared state and then reports the new value, exactly as
                        // CircleCheckBox does.
                        isChecked.setValue(!((Boolean) isChecked.getValue()).booleanValue());
                        onCheckClicked.invoke(isChecked.getValue());
                    }
                };
                restarted.updateRememberedValue(onClick);
            }
            restarted.endReplaceableGroup();
            Modifier clickable = ClickableKt.clickable_XHw0xAI$default(bordered, false, null, null, (Function0) onClick, 7, null);
            Alignment contentAlignment = Alignment.Companion.getCenter();
            restarted.startReplaceableGroup(733328855);
            MeasurePolicy measurePolicy = BoxKt.rememberBoxMeasurePolicy(contentAlignment, false, restarted, 6);
            restarted.startReplaceableGroup(-1323940314);
            int compositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(restarted, 0);
            CompositionLocalMap localMap = restarted.getCurrentCompositionLocalMap();
            ComposeUiNode.Companion uiNode = ComposeUiNode.Companion;
            Function0 nodeConstructor = uiNode.getConstructor();
            Function3 materializer = LayoutKt.modifierMaterializerOf(clickable);
            if (!(restarted.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
            }
            restarted.startReusableNode();
            if (restarted.getInserting()) {
                restarted.createNode(nodeConstructor);
            } else {
                restarted.useNode();
            }
            Composer updater = Updater.constructor_impl(restarted);
            Updater.set_impl(updater, measurePolicy, uiNode.getSetMeasurePolicy());
            Updater.set_impl(updater, localMap, uiNode.getSetResolvedCompositionLocals());
            Function2 setKeyHash = uiNode.getSetCompositeKeyHash();
            if (updater.getInserting() || !Intrinsics.areEqual(updater.rememberedValue(), compositeKeyHash)) {
                updater.updateRememberedValue(compositeKeyHash);
                updater.apply(compositeKeyHash, setKeyHash);
            }
            materializer.invoke(SkippableUpdater.box_impl(SkippableUpdater.constructor_impl(restarted)), restarted, 0);
            restarted.startReplaceableGroup(2058660585);
            BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
            restarted.startReplaceableGroup(963193158);
            // The checkmark appears only while the state reads true.
            if (((Boolean) isChecked.getValue()).booleanValue()) {
                IconComposables.icon(CheckmarkIcons.checkmark(Icons.INSTANCE.getDefault()), "", null, Color.Companion.getWhite_0d7_KjU(), restarted, 3120, 4);
            }
            restarted.endReplaceableGroup();
            restarted.endReplaceableGroup();
            restarted.endNode();
            restarted.endReplaceableGroup();
            restarted.endReplaceableGroup();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        ScopeUpdateScope scope = restarted.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new Function2() {
                @Override
                public Object invoke(Object composer2, Object changed) {
                    invoke((Composer) composer2, ((Number) changed).intValue());
                    return Unit.INSTANCE;
                }

                public final void invoke(Composer composer2, int composeChanged) {
                    // Reruns with the same state and callback; there is no size to carry over.
                    SquareCheckBox(isChecked, onCheckClicked, composer2, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                }
            });
        }
    }

    /**
     * Square checkbox with the caller's size in dp and 5 dp corners. The slot order follows the
     * argument order: size in mask 14, isChecked in mask 112, and the callback in mask 896.
     */
    public static final void SquareCheckBoxSized(final float size, final MutableState isChecked, final Function1 onCheckClicked, Composer composer, final int changedFlags) {
        int dirty;
        Intrinsics.checkNotNullParameter(isChecked, "isChecked");
        Intrinsics.checkNotNullParameter(onCheckClicked, "onCheckClicked");
        Composer restarted = composer.startRestartGroup(1411177788);
        if ((changedFlags & 14) == 0) {
            // The float size is compared by value, so passing the same size again keeps slot 0 at
            // 2.
            dirty = changedFlags | (restarted.changed(size) ? 4 : 2);
        } else {
            dirty = changedFlags;
        }
        // Starts at the "unchanged" value for slot 1 and is raised to 32 when the state object
        // itself is replaced.
        int stateBits = 16;
        if ((changedFlags & 112) == 0) {
            if (restarted.changed(isChecked)) {
                stateBits = 32;
            }
            dirty |= stateBits;
        }
        if ((changedFlags & 896) == 0) {
            dirty |= restarted.changedInstance(onCheckClicked) ? 256 : 128;
        }
        // Three slots, so it uses the same 731 against 146 test as the round boxes; for example, a
        // new size gives slot 0 a value of 4 and the body runs.
        if ((dirty & 731) == 146 && restarted.getSkipping()) {
            restarted.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1411177788, dirty, -1, "com.syrivel.courier.prod.delivery.cells.SquareCheckBox (UIUtils.kt:87)");
            }
            // The float is used directly as a Dp value, so a size of 24f draws a 24 dp box.
            Modifier sized = SizeKt.size_3ABfNKs(Modifier.Companion, size);
            Modifier clipped = ClipKt.clip(sized, RoundedCornerShapeKt.RoundedCornerShape_0680j_4(Dp.constructor_impl(5)));
            long fillColor = ((Boolean) isChecked.getValue()).booleanValue() ? AppColors.checkedColor() : AppColors.uncheckedFillColor();
            // Unlike SquareCheckBox, the unchecked border uses uncheckedBorderColor here.
            Modifier bordered = BorderKt.border_xT4_qwU(BackgroundKt.background_bw27NRU$default(clipped, fillColor, null, 2, null), Dp.constructor_impl(1), ((Boolean) isChecked.getValue()).booleanValue() ? AppColors.checkedColor() : AppColors.uncheckedBorderColor(), RoundedCornerShapeKt.RoundedCornerShape_0680j_4(Dp.constructor_impl(5)));
            restarted.startReplaceableGroup(511388516);
            // The lambda depends only on the state and the callback; size does not affect it, so a
            // size change reuses the stored lambda.
            boolean inputsChanged = restarted.changed(isChecked) | restarted.changed(onCheckClicked);
            Object onClick = restarted.rememberedValue();
            if (inputsChanged || onClick == Composer.Companion.getEmpty()) {
                onClick = new Function0() {
                    @Override
                    public Object invoke() {
                        invokeAction();
                        return Unit.INSTANCE;
                    }

                    public final void invokeAction() {
                        // Toggles the shared state and then passes the value just stored to the
                        // callback.
                        isChecked.setValue(!((Boolean) isChecked.getValue()).booleanValue());
                        onCheckClicked.invoke(isChecked.getValue());
                    }
                };
                restarted.updateRememberedValue(onClick);
            }
            restarted.endReplaceableGroup();
            Modifier clickable = ClickableKt.clickable_XHw0xAI$default(bordered, false, null, null, (Function0) onClick, 7, null);
            Alignment contentAlignment = Alignment.Companion.getCenter();
            restarted.startReplaceableGroup(733328855);
            MeasurePolicy measurePolicy = BoxKt.rememberBoxMeasurePolicy(contentAlignment, false, restarted, 6);
            restarted.startReplaceableGroup(-1323940314);
            int compositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(restarted, 0);
            CompositionLocalMap localMap = restarted.getCurrentCompositionLocalMap();
            ComposeUiNode.Companion uiNode = ComposeUiNode.Companion;
            Function0 nodeConstructor = uiNode.getConstructor();
            Function3 materializer = LayoutKt.modifierMaterializerOf(clickable);
            if (!(restarted.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
            }
            restarted.startReusableNode();
            if (restarted.getInserting()) {
                restarted.createNode(nodeConstructor);
            } else {
                restarted.useNode();
            }
            Composer updater = Updater.constructor_impl(restarted);
            Updater.set_impl(updater, measurePolicy, uiNode.getSetMeasurePolicy());
            Updater.set_impl(updater, localMap, uiNode.getSetResolvedCompositionLocals());
            Function2 setKeyHash = uiNode.getSetCompositeKeyHash();
            if (updater.getInserting() || !Intrinsics.areEqual(updater.rememberedValue(), compositeKeyHash)) {
                updater.updateRememberedValue(compositeKeyHash);
                updater.apply(compositeKeyHash, setKeyHash);
            }
            materializer.invoke(SkippableUpdater.box_impl(SkippableUpdater.constructor_impl(restarted)), restarted, 0);
            restarted.startReplaceableGroup(2058660585);
            BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
            restarted.startReplaceableGroup(963193909);
            if (((Boolean) isChecked.getValue()).booleanValue()) {
                IconComposables.icon(CheckmarkIcons.checkmark(Icons.INSTANCE.getDefault()), "", null, Color.Companion.getWhite_0d7_KjU(), restarted, 3120, 4);
            }
            restarted.endReplaceableGroup();
            restarted.endReplaceableGroup();
            restarted.endNode();
            restarted.endReplaceableGroup();
            restarted.endReplaceableGroup();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        ScopeUpdateScope scope = restarted.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new Function2() {
                @Override
                public Object invoke(Object composer2, Object changed) {
                    invoke((Composer) composer2, ((Number) changed).intValue());
                    return Unit.INSTANCE;
                }

                public final void invoke(Composer composer2, int composeChanged) {
                    // Reruns with the same size, state and callback.
                    SquareCheckBoxSized(size, isChecked, onCheckClicked, composer2, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                }
            });
        }
    }

    /**
     * Builds a regular-weight style from an integer size in sp. A null color falls back to
     * AppColors.defaultTextColor(); otherwise the color's packed value is unboxed and used.
     */
    public static final TextStyle regularTextStyle(int fontSize, boolean underline, Color color) {
        TextDecoration decoration;
        // The integer is turned into a sp TextUnit; for example, 14 gives a 14 sp font size.
        long fontSizeSp = TextUnitKt.getSp(fontSize);
        // Underline is the only decoration offered; false sets no decoration at all.
        if (underline) {
            decoration = TextDecoration.Companion.getUnderline();
        } else {
            decoration = TextDecoration.Companion.getNone();
        }
        // Builds a new single-font family on each call. Mask 14 sets bits 1 to 3, so the three
        // font arguments after the resource id take their defaults.
        FontFamily fontFamily = FontFamilyKt.FontFamily(FontKt.Font_YpTlLL0$default(R.font.lato_regular, null, 0, 0, 14, null));
        // Passing the color and using a mask with bit 0 clear makes the TextStyle use the color
        // given here rather than its default.
        return new TextStyle(color != null ? color.unbox_impl() : AppColors.defaultTextColor(), fontSizeSp, null, null, null, fontFamily, null, 0L, null, null, null, 0L, decoration, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16773084, null);
    }

    /**
     * Builds a bold style at the given sp size, with an optional underline.
     */
    public static final TextStyle boldTextStyle(int fontSize, boolean underline) {
        long fontSizeSp = TextUnitKt.getSp(fontSize);
        TextDecoration decoration = underline ? TextDecoration.Companion.getUnderline() : TextDecoration.Companion.getNone();
        FontFamily fontFamily = FontFamilyKt.FontFamily(FontKt.Font_YpTlLL0$default(R.font.lato_bold, null, 0, 0, 14, null));
        // This mask is one more than regularTextStyle's, so bit 0 is set and the 0L passed for
        // color is replaced by the TextStyle default.
        return new TextStyle(0L, fontSizeSp, null, null, null, fontFamily, null, 0L, null, null, null, 0L, decoration, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16773085, null);
    }

    /**
     * Same as boldTextStyle except that it uses the lato_semibold font resource.
     */
    public static final TextStyle semiBoldTextStyle(int fontSize, boolean underline) {
        long fontSizeSp = TextUnitKt.getSp(fontSize);
        TextDecoration decoration = underline ? TextDecoration.Companion.getUnderline() : TextDecoration.Companion.getNone();
        FontFamily fontFamily = FontFamilyKt.FontFamily(FontKt.Font_YpTlLL0$default(R.font.lato_semibold, null, 0, 0, 14, null));
        // Bit 0 is set in this mask too, so the TextStyle supplies the default color.
        return new TextStyle(0L, fontSizeSp, null, null, null, fontFamily, null, 0L, null, null, null, 0L, decoration, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16773085, null);
    }

    // Default-argument entry: bit 0 defaults the size to 14, bit 1 the underline flag to false.
    public static TextStyle boldTextStyle$default(int fontSize, boolean underline, int defaultMask, Object marker) {
        // For example, mask 3 gives boldTextStyle(14, false) whatever size and underline flag are
        // passed.
        return boldTextStyle((defaultMask & 1) != 0 ? 14 : fontSize, (defaultMask & 2) != 0 ? false : underline);
    }

    // Default-argument entry: bit 0 defaults the size to 14, bit 1 the underline flag to false, bit 2 the color to null.
    public static TextStyle regularTextStyle$default(int fontSize, boolean underline, Color color, int defaultMask, Object marker) {
        // For example, mask 4 with a color given still passes null, so the text gets
        // AppColors.defaultTextColor().
        return regularTextStyle((defaultMask & 1) != 0 ? 14 : fontSize, (defaultMask & 2) != 0 ? false : underline, (defaultMask & 4) != 0 ? null : color);
    }

    // Default-argument entry: bit 0 defaults the size to 14, bit 1 the underline flag to false.
    public static TextStyle semiBoldTextStyle$default(int fontSize, boolean underline, int defaultMask, Object marker) {
        // For example, mask 1 with size 20 and underline true gives semiBoldTextStyle(14, true).
        return semiBoldTextStyle((defaultMask & 1) != 0 ? 14 : fontSize, (defaultMask & 2) != 0 ? false : underline);
    }
}
