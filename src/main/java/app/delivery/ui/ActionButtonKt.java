/*
 * Draws two styles of rounded, bordered delivery action buttons as composable functions that emit
 * row layout nodes into the current Composer. buttonWithLeftDrawable builds one clickable row that
 * holds either an icon, weighted spacers and text, or centred text alone. imageAndTextButton
 * splits a row into a clickable image cell and a clickable button cell, and the button cell's
 * content depends on the model's type and drawable id. Both read colours, text, drawables and
 * callback values from an optional DeliveryDetailButtonModel, falling back to the default button
 * colour, black text and the literal "Default" when it is null. Each call opens a restart group,
 * closes every group and node it starts in reverse order, and registers a Restart lambda that
 * re-invokes the same function with the captured arguments.
 */
package app.delivery.ui;

import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.ClickableKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.SizeKt;

import app.delivery.recipient.ButtonStyle;
import app.delivery.recipient.DeliveryDetailButtonModel;
import app.measure.LayoutModifierHelper;
import app.measure.MeasurePolicy;
import app.ui.CombinedClickModifiers;

import com.syrivel.courier.prod.R;

import compose.TextDisplay;

import core.Unit;

import foundation.BorderModifiers;
import foundation.ImageComposable;

import functions.Function1;
import functions.ThreeArgFunction;
import functions.TwoArgFunction;
import functions.ZeroArgFunction;

import graphics.BrushCatalog;
import graphics.ColorFilter;

import interaction.InteractionSourceProvider;

import lang.Intrinsics;
import lang.Lambda;

import node.LayoutNodeCompanion;

import painter.Painter;

import resources.PainterResources;

import row.RowScope;
import row.RowScopeInstance;
import row.SpacerComposable;

import runtime.ApplierNodeMarker;
import runtime.Composer;
import runtime.ComposerHelper;
import runtime.ComposerTracing;
import runtime.ComposerUpdater;
import runtime.CompositionContext;
import runtime.CompositionUtils;
import runtime.ScopeUpdateRecord;
import runtime.ScopeUpdater;

import shape.RoundedCornerShapes;

import style.TextStyleHolder;

import text.TextLayoutOptions;

import theme.AppColors;

import ui.Alignment;
import ui.Modifier;

import unit.Dp;

/**
 * Declares only static composable functions and is abstract, so callers use the two functions
 * directly and never create an instance.
 */
public abstract class ActionButtonKt {
    /**
     * Renders one clickable, bordered row whose content depends on whether the model supplies a
     * button drawable. Both the tap and the long press forward the model's getOnClick() value, or
     * null when there is no model, to their own callback, so the callbacks decide what that value
     * means. changed carries the caller's change flags; it goes only to tracing and, with its low
     * bit set, to the restart lambda.
     */
    public static final void buttonWithLeftDrawable(final Modifier modifier, final DeliveryDetailButtonModel deliveryDetailButtonModel, final Function1 onClick, final Function1 onLongClick, Composer composer, final int changed) {
        Intrinsics.checkNotNullParameter(modifier, "modifier");
        Intrinsics.checkNotNullParameter(onClick, "onClick");
        Intrinsics.checkNotNullParameter(onLongClick, "onLongClick");
        // Every group started below is closed in reverse order before endRestartGroup; a new
        // branch that skipped one of the end calls would leave the composer's group stack
        // unbalanced.
        Composer restartedComposer = composer.startRestartGroup(-1579196930);
        // Tracing runs only while a trace is active; this start pairs with the traceEventEnd call
        // just before endRestartGroup.
        if (ComposerTracing.isTraceInProgress()) {
            ComposerTracing.traceEventStart(-1579196930, changed, -1, "com.syrivel.courier.prod.delivery.ui.ButtonWithLeftDrawable (ActionButton.kt:95)");
        }
        // A null model falls back to the default button colour for the fill and, below, for the
        // 1dp border as well, so with no model the outline matches the background.
        long backgroundColor = deliveryDetailButtonModel != null ? deliveryDetailButtonModel.getBackgroundColor() : AppColors.getDefaultButtonColor();
        float cornerRadius = 5;
        // The caller's modifier is wrapped first in the 5dp rounded background and then in a
        // border drawn with the same corner shape, so the outline follows the filled corners;
        // padding and click handling are layered on afterwards.
        Modifier borderedModifier = BorderModifiers.border(BackgroundKt.background(modifier, backgroundColor, RoundedCornerShapes.rounded(Dp.of(cornerRadius))), Dp.of(1),
                deliveryDetailButtonModel != null ? deliveryDetailButtonModel.getBorderColor() : AppColors.getDefaultButtonColor(), RoundedCornerShapes.rounded(Dp.of(cornerRadius)));
        // The content sits 11dp below the top and above the bottom edge, and 15dp in from the left
        // and right edges.
        float verticalPadding = 11;
        float top = Dp.of(verticalPadding);
        float bottom = Dp.of(verticalPadding);
        float horizontalPadding = 15;
        // Adapts onClick to the no-argument function that combinedClickable expects, and returns
        // Unit to satisfy that interface. The model is read when the tap happens, from the
        // captured parameter.
        final class ClickAction extends Lambda implements ZeroArgFunction {
            @Override
            public Object invoke() {
                perform();
                return Unit.INSTANCE;
            }

            public final void perform() {
                onClick.invoke(deliveryDetailButtonModel != null ? deliveryDetailButtonModel.getOnClick() : null);
            }

            ClickAction() {
                super(0);
            }
        }
        // A long press forwards the same getOnClick() value that a tap does, only to onLongClick
        // instead, so the two callbacks receive identical input and differ only in which one is
        // called.
        final class LongClickAction extends Lambda implements ZeroArgFunction {
            @Override
            public Object invoke() {
                perform();
                return Unit.INSTANCE;
            }

            public final void perform() {
                onLongClick.invoke(deliveryDetailButtonModel != null ? deliveryDetailButtonModel.getOnClick() : null);
            }

            LongClickAction() {
                super(0);
            }
        }
        // The 30dp minimum height comes after the padding in the chain, so it applies to the area
        // inside the 11dp top and bottom padding. combinedClickable receives both actions plus an
        // interaction source from InteractionSourceProvider.
        Modifier clickableModifier = CombinedClickModifiers.combinedClickable(SizeKt.defaultMinSize$default(PaddingKt.padding(borderedModifier, Dp.of(horizontalPadding), top, Dp.of(horizontalPadding), bottom), 0.0f,
                Dp.of(30), 1, null), InteractionSourceProvider.create(), new ClickAction(), new LongClickAction());
        // Centring matters only in the text-only branch; in the drawable branch the weighted
        // spacers take all free width, so no space is left to centre.
        Arrangement.Horizontal horizontalArrangement = Arrangement.INSTANCE.getCenter();
        Alignment.Vertical verticalAlignment = Alignment.Companion.getCenterVertically();
        composerStartRow:
        {
        }
        // Opens the row group and, inside it, the layout-node group. A reusable node follows,
        // created on first composition and reused afterwards.
        restartedComposer.startReplaceableGroup(693286680);
        MeasurePolicy measurePolicy = RowKt.rowMeasurePolicy(horizontalArrangement, verticalAlignment, restartedComposer, 54);
        restartedComposer.startReplaceableGroup(-1323940314);
        // The composite key hash and the current composition locals are read before the node
        // starts, so they describe this position in the tree and can be set on the node below.
        int compositeKeyHash = CompositionUtils.getCurrentCompositeKeyHash(restartedComposer, 0);
        CompositionContext localMap = restartedComposer.getCurrentCompositionLocalMap();
        LayoutNodeCompanion.Companion nodeFactory = LayoutNodeCompanion.Companion;
        ZeroArgFunction constructor = nodeFactory.getConstructor();
        ThreeArgFunction content = LayoutModifierHelper.modifierMaterializerOf(clickableModifier);
        // Layout nodes can be emitted only under an applier of the expected node type; otherwise
        // invalidApplier is called before any node work begins.
        if (!(restartedComposer.getApplier() instanceof ApplierNodeMarker)) {
            CompositionUtils.invalidApplier();
        }
        restartedComposer.startReusableNode();
        // getInserting is true the first time this position is composed, so the node is
        // constructed then; on later compositions the existing node is reused and only its
        // properties are set below.
        if (restartedComposer.getInserting()) {
            restartedComposer.createNode(constructor);
        } else {
            restartedComposer.useNode();
        }
        Composer updater = ComposerUpdater.create(restartedComposer);
        // The measure policy and the composition locals are passed to the node through the updater
        // on every composition of this function.
        ComposerUpdater.set(updater, measurePolicy, nodeFactory.getSetMeasurePolicy());
        ComposerUpdater.set(updater, localMap, nodeFactory.getSetResolvedCompositionLocals());
        TwoArgFunction block = nodeFactory.getSetCompositeKeyHash();
        // The key hash is stored as a remembered value and applied to the node only on insert or
        // when it differs from the stored one; for example, 42 remembered last time and 42 read
        // now skips the apply call.
        if (updater.getInserting() || !Intrinsics.areEqual(updater.rememberedValue(), Integer.valueOf(compositeKeyHash))) {
            updater.updateRememberedValue(Integer.valueOf(compositeKeyHash));
            updater.apply(Integer.valueOf(compositeKeyHash), block);
        }
        // Materializes the clickable modifier chain for the node, after the node's properties are
        // set and before any children are emitted.
        content.invoke(ComposerHelper.box(ComposerHelper.create(restartedComposer)), restartedComposer, 0);
        // Wraps the row's children; this group is closed just before endNode.
        restartedComposer.startReplaceableGroup(2058660585);
        RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
        // A non-null drawable id also implies a non-null model, so inside this branch the model is
        // dereferenced without further null checks.
        if ((deliveryDetailButtonModel != null ? deliveryDetailButtonModel.getButtonDrawable() : null) != null) {
            restartedComposer.startReplaceableGroup(-224685019);
            // drawableColor chooses between an untinted image and one tinted through a colour
            // filter. Each path has its own replaceable group, so switching from one to the other
            // replaces the image slot instead of reusing it.
            BrushCatalog drawableColor = deliveryDetailButtonModel.getDrawableColor();
            // ic_navigate is used only if the drawable getter returns null on the read inside a
            // branch, after the check above has already seen a non-null value.
            int defaultDrawable = R.drawable.ic_navigate;
            if (drawableColor == null) {
                restartedComposer.startReplaceableGroup(-224684966);
                Integer buttonDrawable = deliveryDetailButtonModel.getButtonDrawable();
                ImageComposable.image(PainterResources.painterResource(buttonDrawable != null ? buttonDrawable.intValue() : defaultDrawable, restartedComposer, 0), "Navigate", null, null, null,
                        0.0f, null, restartedComposer, 56, 124);
                restartedComposer.endReplaceableGroup();
            } else {
                restartedComposer.startReplaceableGroup(-224684766);
                Integer buttonDrawable = deliveryDetailButtonModel.getButtonDrawable();
                Painter painter = PainterResources.painterResource(buttonDrawable != null ? buttonDrawable.intValue() : defaultDrawable, restartedComposer, 0);
                ColorFilter.Companion colorFilterFactory = ColorFilter.Companion;
                BrushCatalog tint = deliveryDetailButtonModel.getDrawableColor();
                // The tint comes from a second getDrawableColor() read, and black is used if that
                // read yields null.
                ImageComposable.image(painter, "Navigate", null, null, null, 0.0f,
                        ColorFilter.Companion.tint$default(colorFilterFactory, tint != null ? tint.getValue() : BrushCatalog.Companion.getBlack(), 0, 2, null), restartedComposer, 56, 60);
                restartedComposer.endReplaceableGroup();
            }
            Modifier.Companion modifierCompanion = Modifier.Companion;
            // Weights 0.2 and 0.3 split the width left over after the icon and the text 2:3. With
            // 100dp free, the text starts 40dp after the icon and 60dp remain to its right, so the
            // text sits left of centre in that space.
            SpacerComposable.spacer(RowScope.weight$default(rowScope, modifierCompanion, 0.2f, false, 2, null), restartedComposer, 0);
            // Uses the model's text as it is, without the "Default" fallback of the other branch
            // and without centre text alignment.
            TextDisplay.text(deliveryDetailButtonModel.getText(), null, deliveryDetailButtonModel.getTextColor(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    UiUtilsKt.boldTextStyleWithDefaults$default(16, false, 2, null), restartedComposer, 0, 0, 65530);
            SpacerComposable.spacer(RowScope.weight$default(rowScope, modifierCompanion, 0.3f, false, 2, null), restartedComposer, 0);
            restartedComposer.endReplaceableGroup();
        } else {
            // Without a drawable, the row shows centred text alone. A null model or a null text
            // both give "Default", and a null model also gives black text.
            restartedComposer.startReplaceableGroup(-224684275);
            String text;
            if (deliveryDetailButtonModel == null || (text = deliveryDetailButtonModel.getText()) == null) {
                text = "Default";
            }
            long textColor = deliveryDetailButtonModel != null ? deliveryDetailButtonModel.getTextColor() : BrushCatalog.Companion.getBlack();
            TextLayoutOptions textStyle = UiUtilsKt.boldTextStyleWithDefaults$default(16, false, 2, null);
            TextDisplay.text(text, null, textColor, 0L, null, null, null, 0L, null, TextStyleHolder.box(TextStyleHolder.Companion.getCenter()), 0L, 0, false, 0, 0, null, textStyle,
                    restartedComposer, 0, 0, 65018);
            restartedComposer.endReplaceableGroup();
        }
        // Closes the children group, the node, the layout-node group and the row group, in reverse
        // order of their starts.
        restartedComposer.endReplaceableGroup();
        restartedComposer.endNode();
        restartedComposer.endReplaceableGroup();
        restartedComposer.endReplaceableGroup();
        if (ComposerTracing.isTraceInProgress()) {
            ComposerTracing.traceEventEnd();
        }
        // endRestartGroup returns a record only when this scope can be recomposed on its own; the
        // Restart lambda is then registered on that record.
        ScopeUpdateRecord scopeUpdateRecord = restartedComposer.endRestartGroup();
        if (scopeUpdateRecord != null) {
            // Re-invokes buttonWithLeftDrawable with the captured modifier, model and callbacks.
            // changed | 1 sets the low bit before updateChangedFlags, and the changedFlags
            // argument supplied by the runtime is not used.
            final class Restart extends Lambda implements TwoArgFunction {
                @Override
                public Object invoke(Object composerArg, Object changedArg) {
                    invoke((Composer) composerArg, ((Number) changedArg).intValue());
                    return Unit.INSTANCE;
                }

                public final void invoke(Composer nextComposer, int changedFlags) {
                    ActionButtonKt.buttonWithLeftDrawable(modifier, deliveryDetailButtonModel, onClick, onLongClick, nextComposer, ScopeUpdater.updateChangedFlags(changed | 1));
                }

                Restart() {
                    super(2);
                }
            }
            scopeUpdateRecord.updateScope(new Restart());
        }
    }

    /**
     * Lays out an image cell and a button cell side by side, spaced by 10dp and weighted 0.3 and
     * 0.7, so the width left after the gap splits 3:7; with 210dp left, the cells get 63dp and
     * 147dp. An image tap forwards getOnDrawableClicked() to onImageClicked, and a button tap
     * forwards getOnClick() to onClick; each value is null when the model is null.
     */
    public static final void imageAndTextButton(final Modifier modifier, final DeliveryDetailButtonModel deliveryDetailButtonModel, final Function1 onClick, final Function1 onImageClicked, Composer composer, final int changed) {
        Intrinsics.checkNotNullParameter(modifier, "modifier");
        Intrinsics.checkNotNullParameter(onClick, "onClick");
        Intrinsics.checkNotNullParameter(onImageClicked, "onImageClicked");
        Composer restartedComposer = composer.startRestartGroup(-260121760);
        if (ComposerTracing.isTraceInProgress()) {
            ComposerTracing.traceEventStart(-260121760, changed, -1, "com.syrivel.courier.prod.delivery.ui.ImageAndTextButton (ActionButton.kt:32)");
        }
        Arrangement arrangement = Arrangement.INSTANCE;
        Arrangement.Horizontal horizontalArrangement = arrangement.spacedBy(Dp.of(10));
        Alignment.AlignmentHolder alignmentHolder = Alignment.Companion;
        Alignment.Vertical verticalAlignment = alignmentHolder.getCenterVertically();
        // Changed flags of the outer row, derived from the caller's modifier flags
        int rowChanged = changed & 0xe | 0x1b0;
        restartedComposer.startReplaceableGroup(693286680);
        // Whatever changed holds, the result is 54. With changed = 0, rowChanged is 0x1b0; shifted
        // right by 3 it becomes 0x36, and the masks keep 0x30 | 0x6 = 54. The caller bits 0xe move
        // to bit 0 or fall off in the shift and are masked out, which gives the same value the
        // other row passes as a literal.
        int shiftedChanged = rowChanged >> 3;
        MeasurePolicy measurePolicy = RowKt.rowMeasurePolicy(horizontalArrangement, verticalAlignment, restartedComposer, shiftedChanged & 0x70 | shiftedChanged & 0xe);
        restartedComposer.startReplaceableGroup(-1323940314);
        int compositeKeyHash = CompositionUtils.getCurrentCompositeKeyHash(restartedComposer, 0);
        CompositionContext localMap = restartedComposer.getCurrentCompositionLocalMap();
        LayoutNodeCompanion.Companion nodeFactory = LayoutNodeCompanion.Companion;
        ZeroArgFunction constructor = nodeFactory.getConstructor();
        ThreeArgFunction content = LayoutModifierHelper.modifierMaterializerOf(modifier);
        // For any rowChanged, (x & 0x70) << 9 lands above the 0x1c00 mask and is cleared by it, so
        // contentChanged is always 6. The content call below therefore receives 6 >> 3 & 0x70 = 0.
        int contentChanged = (rowChanged << 3 & 0x70) << 9 & 0x1c00 | 6;
        if (!(restartedComposer.getApplier() instanceof ApplierNodeMarker)) {
            CompositionUtils.invalidApplier();
        }
        restartedComposer.startReusableNode();
        if (restartedComposer.getInserting()) {
            restartedComposer.createNode(constructor);
        } else {
            restartedComposer.useNode();
        }
        Composer updater = ComposerUpdater.create(restartedComposer);
        ComposerUpdater.set(updater, measurePolicy, nodeFactory.getSetMeasurePolicy());
        ComposerUpdater.set(updater, localMap, nodeFactory.getSetResolvedCompositionLocals());
        TwoArgFunction block = nodeFactory.getSetCompositeKeyHash();
        if (updater.getInserting() || !Intrinsics.areEqual(updater.rememberedValue(), Integer.valueOf(compositeKeyHash))) {
            updater.updateRememberedValue(Integer.valueOf(compositeKeyHash));
            updater.apply(Integer.valueOf(compositeKeyHash), block);
        }
        content.invoke(ComposerHelper.box(ComposerHelper.create(restartedComposer)), restartedComposer, contentChanged >> 3 & 0x70);
        restartedComposer.startReplaceableGroup(2058660585);
        RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
        Modifier.Companion modifierCompanion = Modifier.Companion;
        // The image cell starts from a fresh Modifier in row scope, not from the caller's
        // modifier, which went to the outer row above. Its background is always the default button
        // colour, whatever the model holds.
        Modifier imageWeightModifier = RowScope.weight$default(rowScope, modifierCompanion, 0.3f, false, 2, null);
        long imageBackgroundColor = AppColors.getDefaultButtonColor();
        float cornerRadius = 5;
        // Forwards the model's getOnDrawableClicked() value, or null when there is no model, to
        // onImageClicked, independently of the button cell's click.
        final class ImageClickAction extends Lambda implements ZeroArgFunction {
            @Override
            public Object invoke() {
                perform();
                return Unit.INSTANCE;
            }

            public final void perform() {
                onImageClicked.invoke(deliveryDetailButtonModel != null ? deliveryDetailButtonModel.getOnDrawableClicked() : null);
            }

            ImageClickAction() {
                super(0);
            }
        }
        // The chain runs background, then clickable, then padding, so the 14dp vertical and 15dp
        // horizontal padding sits inside the coloured, clickable cell, around the image.
        Modifier imageModifier = ClickableKt.clickable$default(BackgroundKt.background(imageWeightModifier, imageBackgroundColor, RoundedCornerShapes.rounded(Dp.of(cornerRadius))),
                false, null, null, new ImageClickAction(), 7, null);
        float verticalPadding = 14;
        float top = Dp.of(verticalPadding);
        float bottom = Dp.of(verticalPadding);
        float horizontalPadding = 15;
        Modifier paddedImageModifier = PaddingKt.padding(imageModifier, Dp.of(horizontalPadding), top, Dp.of(horizontalPadding), bottom);
        Integer buttonDrawable;
        int drawableId;
        // The model's button drawable is read once into buttonDrawable, so the null check and its
        // use see the same value; ic_directions is used when either the model or the drawable is
        // null.
        if (deliveryDetailButtonModel != null && (buttonDrawable = deliveryDetailButtonModel.getButtonDrawable()) != null) {
            drawableId = buttonDrawable;
        } else {
            drawableId = R.drawable.ic_directions;
        }
        ImageComposable.image(PainterResources.painterResource(drawableId, restartedComposer, 0), "Navigate", paddedImageModifier, null, null, 0.0f, null, restartedComposer, 56, 120);
        // The inner icon-and-text row is used only for a non-null model of type BUTTON_ROW that
        // reports hasDrawableId(). A null model makes getType() null, so the && stops before
        // hasDrawableId() is called and the text-only branch runs.
        if ((deliveryDetailButtonModel != null ? deliveryDetailButtonModel.getType() : null) == ButtonStyle.BUTTON_ROW && deliveryDetailButtonModel.hasDrawableId()) {
            restartedComposer.startReplaceableGroup(1497851151);
            // The model is non-null in this branch, so getOnClick() is read directly when the tap
            // happens.
            final class RowClickAction extends Lambda implements ZeroArgFunction {
                @Override
                public Object invoke() {
                    perform();
                    return Unit.INSTANCE;
                }

                public final void perform() {
                    onClick.invoke(deliveryDetailButtonModel.getOnClick());
                }

                RowClickAction() {
                    super(0);
                }
            }
            // The button cell's chain applies the 0.7 weight, the full width of that weight and a
            // 30dp minimum height, then the model's background and its 1dp border on 5dp corners,
            // and then click handling; the padding added next lies inside the border.
            Modifier buttonModifier = ClickableKt.clickable$default(BorderModifiers.border(BackgroundKt.background(SizeKt.defaultMinSize$default(SizeKt.fillMaxWidth$default(RowScope.weight$default(rowScope,
                    modifierCompanion, 0.7f, false, 2, null), 0.0f, 1, null), 0.0f, Dp.of(30), 1, null), deliveryDetailButtonModel.getBackgroundColor(),
                    RoundedCornerShapes.rounded(Dp.of(cornerRadius))), Dp.of(1), deliveryDetailButtonModel.getBorderColor(), RoundedCornerShapes.rounded(Dp.of(cornerRadius))), false, null, null, new RowClickAction(),
                    7, null);
            float start = Dp.of(horizontalPadding);
            float end = Dp.of(horizontalPadding);
            Modifier paddedButtonModifier = PaddingKt.padding(buttonModifier, start, Dp.of(verticalPadding), end, Dp.of(verticalPadding));
            // The inner row spaces the icon and the text 4dp apart and centres them vertically. It
            // is emitted with the same group, node and updater steps as the outer row, nested
            // inside the outer row's children group.
            Arrangement.Horizontal innerArrangement = arrangement.spacedBy(Dp.of(4));
            Alignment.Vertical innerAlignment = alignmentHolder.getCenterVertically();
            restartedComposer.startReplaceableGroup(693286680);
            MeasurePolicy innerMeasurePolicy = RowKt.rowMeasurePolicy(innerArrangement, innerAlignment, restartedComposer, 54);
            restartedComposer.startReplaceableGroup(-1323940314);
            // Read at this nested position, so the inner node receives the key hash and locals of
            // its own place in the tree.
            int innerKeyHash = CompositionUtils.getCurrentCompositeKeyHash(restartedComposer, 0);
            CompositionContext innerLocalMap = restartedComposer.getCurrentCompositionLocalMap();
            ZeroArgFunction innerConstructor = nodeFactory.getConstructor();
            ThreeArgFunction innerContent = LayoutModifierHelper.modifierMaterializerOf(paddedButtonModifier);
            if (!(restartedComposer.getApplier() instanceof ApplierNodeMarker)) {
                CompositionUtils.invalidApplier();
            }
            restartedComposer.startReusableNode();
            if (restartedComposer.getInserting()) {
                restartedComposer.createNode(innerConstructor);
            } else {
                restartedComposer.useNode();
            }
            Composer innerUpdater = ComposerUpdater.create(restartedComposer);
            ComposerUpdater.set(innerUpdater, innerMeasurePolicy, nodeFactory.getSetMeasurePolicy());
            ComposerUpdater.set(innerUpdater, innerLocalMap, nodeFactory.getSetResolvedCompositionLocals());
            TwoArgFunction innerBlock = nodeFactory.getSetCompositeKeyHash();
            if (innerUpdater.getInserting() || !Intrinsics.areEqual(innerUpdater.rememberedValue(), Integer.valueOf(innerKeyHash))) {
                innerUpdater.updateRememberedValue(Integer.valueOf(innerKeyHash));
                innerUpdater.apply(Integer.valueOf(innerKeyHash), innerBlock);
            }
            innerContent.invoke(ComposerHelper.box(ComposerHelper.create(restartedComposer)), restartedComposer, 0);
            restartedComposer.startReplaceableGroup(2058660585);
            // getDrawableId() may still return null, since only hasDrawableId() was checked, and
            // ic_arrived covers that case. The image gets an empty content description.
            Integer rowDrawableId = deliveryDetailButtonModel.getDrawableId();
            ImageComposable.image(PainterResources.painterResource(rowDrawableId != null ? rowDrawableId.intValue() : R.drawable.ic_arrived, restartedComposer, 0), "", null, null,
                    null, 0.0f, null, restartedComposer, 56, 124);
            String text = deliveryDetailButtonModel.getText();
            long textColor = deliveryDetailButtonModel.getTextColor();
            TextLayoutOptions textStyle = UiUtilsKt.boldTextStyleWithDefaults$default(16, false, 2, null);
            TextDisplay.text(text, null, textColor, 0L, null, null, null, 0L, null, TextStyleHolder.box(TextStyleHolder.Companion.getCenter()), 0L, 0, false, 0, 0, null, textStyle,
                    restartedComposer, 0, 0, 65018);
            // Closes the inner children group, the inner node, its layout-node group, its row
            // group and finally the BUTTON_ROW branch group, in that order.
            restartedComposer.endReplaceableGroup();
            restartedComposer.endNode();
            restartedComposer.endReplaceableGroup();
            restartedComposer.endReplaceableGroup();
            restartedComposer.endReplaceableGroup();
        } else {
            // Here the padded button modifier goes to the Text itself, so the text element carries
            // the weight, background, border and click instead of wrapping a separate row.
            restartedComposer.startReplaceableGroup(1497852097);
            final class ClickAction extends Lambda implements ZeroArgFunction {
                @Override
                public Object invoke() {
                    perform();
                    return Unit.INSTANCE;
                }

                public final void perform() {
                    onClick.invoke(deliveryDetailButtonModel != null ? deliveryDetailButtonModel.getOnClick() : null);
                }

                ClickAction() {
                    super(0);
                }
            }
            Modifier buttonModifier = ClickableKt.clickable$default(BorderModifiers.border(BackgroundKt.background(SizeKt.defaultMinSize$default(SizeKt.fillMaxWidth$default(RowScope.weight$default(rowScope,
                    modifierCompanion, 0.7f, false, 2, null), 0.0f, 1, null), 0.0f, Dp.of(30), 1, null),
                    deliveryDetailButtonModel != null ? deliveryDetailButtonModel.getBackgroundColor() : AppColors.getDefaultButtonColor(), RoundedCornerShapes.rounded(Dp.of(cornerRadius))), Dp.of(1),
                    deliveryDetailButtonModel != null ? deliveryDetailButtonModel.getBorderColor() : AppColors.getDefaultButtonColor(), RoundedCornerShapes.rounded(Dp.of(cornerRadius))), false, null, null,
                    new ClickAction(), 7, null);
            float start = Dp.of(horizontalPadding);
            float end = Dp.of(horizontalPadding);
            Modifier paddedButtonModifier = PaddingKt.padding(buttonModifier, start, Dp.of(verticalPadding), end, Dp.of(verticalPadding));
            String text;
            // A null model or a null text shows "Default". A null model also falls back to the
            // default button colours above and to black text below.
            if (deliveryDetailButtonModel == null || (text = deliveryDetailButtonModel.getText()) == null) {
                text = "Default";
            }
            long textColor = deliveryDetailButtonModel != null ? deliveryDetailButtonModel.getTextColor() : BrushCatalog.Companion.getBlack();
            TextLayoutOptions textStyle = UiUtilsKt.boldTextStyleWithDefaults$default(16, false, 2, null);
            TextDisplay.text(text, paddedButtonModifier, textColor, 0L, null, null, null, 0L, null, TextStyleHolder.box(TextStyleHolder.Companion.getCenter()), 0L, 0, false, 0, 0, null,
                    textStyle, restartedComposer, 0, 0, 65016);
            restartedComposer.endReplaceableGroup();
        }
        // Closes the outer children group, the outer node and its two enclosing groups, matching
        // the starts made before the branch.
        restartedComposer.endReplaceableGroup();
        restartedComposer.endNode();
        restartedComposer.endReplaceableGroup();
        restartedComposer.endReplaceableGroup();
        if (ComposerTracing.isTraceInProgress()) {
            ComposerTracing.traceEventEnd();
        }
        ScopeUpdateRecord scopeUpdateRecord = restartedComposer.endRestartGroup();
        if (scopeUpdateRecord != null) {
            // Re-invokes imageAndTextButton with the captured modifier, model and both callbacks,
            // passing changed | 1 through updateChangedFlags; the runtime's changedFlags argument
            // is not used.
            final class Restart extends Lambda implements TwoArgFunction {
                @Override
                public Object invoke(Object composerArg, Object changedArg) {
                    invoke((Composer) composerArg, ((Number) changedArg).intValue());
                    return Unit.INSTANCE;
                }

                public final void invoke(Composer nextComposer, int changedFlags) {
                    ActionButtonKt.imageAndTextButton(modifier, deliveryDetailButtonModel, onClick, onImageClicked, nextComposer, ScopeUpdater.updateChangedFlags(changed | 1));
                }

                Restart() {
                    super(2);
                }
            }
            scopeUpdateRecord.updateScope(new Restart());
        }
    }
}
