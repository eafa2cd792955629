/*
 * Builds two Modifier extensions that attach click handling with a caller-supplied
 * MutableInteractionSource. Each wraps its work in a composed modifier factory, so the factory
 * runs during composition and can keep values in the composer's slots. Inside the factory, each
 * callback is wrapped in a small Function0 that is remembered and rebuilt only when the callback
 * changes. The modifier built by foundation's ClickableKt is then chained after the receiver with
 * then.
 */
package app.ui;

import aj.Function0;
import aj.Function3;

import bj.Intrinsics;
import bj.Lambda;

import e2.ComposedModifierKt;
import e2.Modifier;

import mi.Unit;

import r1.Composer;
import r1.ComposerKt;

import x0.MutableInteractionSource;

public abstract class ClickableKt {
    /**
     * The three checks fail fast, naming the parameter, before any modifier is built.
     */
    public static final Modifier clickableWithoutRipple(Modifier $this$clickableWithoutRipple, MutableInteractionSource interactionSource, Function0 onClick) {
        Intrinsics.checkNotNullParameter($this$clickableWithoutRipple, "<this>");
        Intrinsics.checkNotNullParameter(interactionSource, "interactionSource");
        Intrinsics.checkNotNullParameter(onClick, "onClick");

        // Factory run by composed during composition. It reads interactionSource and onClick from
        // the enclosing call.
        final class ClickableWithoutRippleModifier extends Lambda implements Function3 {
            public final Modifier composeModifier(Modifier $this$composed, Composer $composer, int $changed) {
                Intrinsics.checkNotNullParameter($this$composed, "$this$composed");
                // This outer replaceable group and the trace pair are closed at the end of
                // composeModifier, in the reverse order they were opened.
                $composer.startReplaceableGroup(1397719517);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(1397719517, $changed, -1, "com.syrivel.courier.prod.common.ui.clickableWithoutRipple.<anonymous> (ComposeBasics.kt:13)");
                }

                Modifier modifier = Modifier.Companion;
                MutableInteractionSource source = interactionSource;
                Function0 clickHandler = onClick;
                // Remember block keyed on onClick: changed records onClick and reports whether it
                // differs from the value in the previous composition.
                $composer.startReplaceableGroup(1157296644);
                boolean changedInvalid = $composer.changed(clickHandler);
                Object rememberedValue = $composer.rememberedValue();
                // Empty marks a slot that was never written, so the wrapper is always built on
                // first composition. After that it is rebuilt only when onClick changes, so the
                // same wrapper instance survives other recompositions.
                if (changedInvalid || rememberedValue == Composer.Companion.getEmpty()) {
                    // Forwards each invocation to the callback it was built with and returns Unit.
                    final class ClickWrapper extends Lambda implements Function0 {
                        final Function0 onClick;

                        public final void invokeUnit() {
                            onClick.invoke();
                        }

                        ClickWrapper(Function0 callback) {
                            super(0);
                            onClick = callback;
                        }

                        @Override
                        public Object invoke() {
                            invokeUnit();
                            return Unit.INSTANCE;
                        }
                    }
                    rememberedValue = new ClickWrapper(clickHandler);

                    // Stored in the slot read above so the next composition finds it.
                    $composer.updateRememberedValue(rememberedValue);
                }
                $composer.endReplaceableGroup();

                // The foundation modifier is built on a fresh Modifier.Companion and appended
                // after the receiver chain with then, so modifiers already on the receiver come
                // first.
                Modifier modifierThen = $this$composed.then(androidx.compose.foundation.ClickableKt.c(modifier, source, null, false, null, null, (Function0) rememberedValue, 28, null));
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                $composer.endReplaceableGroup();
                return modifierThen;
            }

            ClickableWithoutRippleModifier() {
                super(3);
            }

            @Override
            public Object invoke(Object o, Object o1, Object o2) {
                return composeModifier((Modifier) o, (Composer) o1, ((Number) o2).intValue());
            }
        }

        // A new factory is created on every call; the remembered wrapper inside it is what stays
        // stable across recompositions.
        return ComposedModifierKt.composed$default($this$clickableWithoutRipple, null, new ClickableWithoutRippleModifier(), 1, null);
    }

    /**
     * Same pattern as clickableWithoutRipple, but with separate remembered wrappers for
     * onLongClick and onClick.
     */
    public static final Modifier combinedClickableWithoutRipple(Modifier $this$combinedClickableWithoutRipple, MutableInteractionSource interactionSource, Function0 onClick, Function0 onLongClick) {
        Intrinsics.checkNotNullParameter($this$combinedClickableWithoutRipple, "<this>");
        Intrinsics.checkNotNullParameter(interactionSource, "interactionSource");
        Intrinsics.checkNotNullParameter(onClick, "onClick");
        Intrinsics.checkNotNullParameter(onLongClick, "onLongClick");

        final class CombinedClickableModifier extends Lambda implements Function3 {
            public final Modifier composeModifier(Modifier $this$composed, Composer $composer, int $changed) {
                Intrinsics.checkNotNullParameter($this$composed, "$this$composed");
                $composer.startReplaceableGroup(-425425162);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-425425162, $changed, -1, "com.syrivel.courier.prod.common.ui.combinedClickableWithoutRipple.<anonymous> (ComposeBasics.kt:29)");
                }

                Modifier modifier = Modifier.Companion;
                MutableInteractionSource source = interactionSource;
                Function0 longClickHandler = onLongClick;
                // The onLongClick block comes first and the onClick block second. The composer
                // matches slots by position, so this order must stay the same on every
                // composition.
                $composer.startReplaceableGroup(1157296644);
                boolean changedInvalid = $composer.changed(longClickHandler);
                Object rememberedValue = $composer.rememberedValue();
                if (changedInvalid || rememberedValue == Composer.Companion.getEmpty()) {
                    final class LongClickWrapper extends Lambda implements Function0 {
                        final Function0 onLongClick;

                        public final void invokeUnit() {
                            onLongClick.invoke();
                        }

                        LongClickWrapper(Function0 callback) {
                            super(0);
                            onLongClick = callback;
                        }

                        @Override
                        public Object invoke() {
                            invokeUnit();
                            return Unit.INSTANCE;
                        }
                    }
                    rememberedValue = new LongClickWrapper(longClickHandler);

                    $composer.updateRememberedValue(rememberedValue);
                }
                $composer.endReplaceableGroup();
                // Cast back from Object: the slot holds either the new LongClickWrapper or the one
                // stored earlier.
                Function0 longClickWrapper = (Function0) rememberedValue;

                Function0 clickHandler = onClick;
                // Reuses group key 1157296644; the two blocks are told apart by their position,
                // not by their key.
                $composer.startReplaceableGroup(1157296644);
                boolean changedInvalid2 = $composer.changed(clickHandler);
                Object rememberedValue2 = $composer.rememberedValue();
                // Rebuilt only on first composition or when onClick changed, independently of the
                // long-click wrapper.
                if (changedInvalid2 || rememberedValue2 == Composer.Companion.getEmpty()) {
                    final class CombinedClickWrapper extends Lambda implements Function0 {
                        final Function0 onClick;

                        public final void invokeUnit() {
                            onClick.invoke();
                        }

                        CombinedClickWrapper(Function0 callback) {
                            super(0);
                            onClick = callback;
                        }

                        @Override
                        public Object invoke() {
                            invokeUnit();
                            return Unit.INSTANCE;
                        }
                    }
                    rememberedValue2 = new CombinedClickWrapper(clickHandler);

                    $composer.updateRememberedValue(rememberedValue2);
                }
                $composer.endReplaceableGroup();

                // Both remembered wrappers go to foundation's ClickableKt.g together with the
                // interaction source, and the result is chained after the receiver.
                Modifier modifierThen = $this$composed.then(androidx.compose.foundation.ClickableKt.g(
                        modifier, source, null, false, null, null,
                        null, longClickWrapper, null, (Function0) rememberedValue2, 188,
                        null));
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                $composer.endReplaceableGroup();
                return modifierThen;
            }

            CombinedClickableModifier() {
                super(3);
            }

            @Override
            public Object invoke(Object o, Object o1, Object o2) {
                return composeModifier((Modifier) o, (Composer) o1, ((Number) o2).intValue());
            }
        }

        // Returns at once; the factory runs later, when the modifier is composed.
        return ComposedModifierKt.composed$default($this$combinedClickableWithoutRipple, null, new CombinedClickableModifier(), 1, null);
    }
}
