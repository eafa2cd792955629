/*
 * Shows a full-screen dialog, which the user cannot cancel, where the user picks one of two
 * navigation options and saves it with a button. onCreateView hosts a ComposeView whose content
 * calls BrareRiaChoosePrefOptions. That function places an overlay-colored strip at the top and
 * ContentUI at the bottom. ContentUI seeds a remembered selection index from SecurePrefs, then
 * draws the header, the subtitle, one OptionsRow per option, the note and PrefButton. Tapping a
 * row's box toggles that shared selection, where -1 means nothing is chosen and disables the
 * button; pressing the button writes two boolean preferences, notifies the optional listener and
 * dismisses. Each composable ends by registering a lambda that calls it again through a static
 * invoke accessor when its scope has to be redrawn.
 */
package app.brareria;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.ClickableKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.platform.ComposeView;
import androidx.fragment.app.DialogFragment;

import collections.CollectionUtilsKt;

import com.syrivel.courier.prod.R;

import core.Unit;

import draw.ClipModifiers;

import functions.Function1;
import functions.ThreeArgFunction;
import functions.TwoArgFunction;
import functions.ZeroArgFunction;

import graphics.BrushCatalog;

import icons.Icons;

import internal.Intrinsics;
import internal.Lambda;

import java.util.List;

import lambdas.ComposeLambdaFactory;

import material.Button;
import material.ButtonColors;
import material.ButtonDefaults;
import material.Icon;
import compose.TextDisplay;

import app.measure.LayoutModifierHelper;
import app.measure.MeasurePolicy;

import node.LayoutNodeCompanion;

import app.delivery.util.SecurePrefs;

import app.util.ErrorReporter;

import resources.PainterResources;
import resources.StringResources;

import runtime.ApplierNodeMarker;
import runtime.Composer;
import runtime.ComposerHelper;
import runtime.ComposerTracing;
import runtime.ComposerUpdater;
import runtime.CompositionContext;
import runtime.CompositionUtils;
import runtime.MutableState;
import runtime.ScopeUpdateRecord;
import runtime.ScopeUpdater;
import runtime.SnapshotStateHelper;

import scope.BoxScope;
import scope.ColumnScope;
import scope.ColumnScopeHolder;
import scope.ContentPadding;
import scope.RowScope;
import scope.RowScopeInstance;
import scope.RowScopeModifiers;
import scope.SpacerComposable;

import shape.RoundedShape;
import shape.RoundedShapes;

import style.TextStyleHolder;

import text.TextLayoutOptions;

import theme.AppColors;

import app.delivery.ui.UiUtilsKt;

import ui.Alignment;
import ui.Modifier;

import unit.Dp;

import vectors.VectorPainters;

import widgets.BorderHelper;
import widgets.BorderStroke;
import widgets.BorderStrokes;
import widgets.ImageComposable;
import widgets.ScrollUtils;

/**
 * Full-screen dialog that lets the user choose whether the "On my way"
 * action should open the default maps app or no navigation at all.
 */
public final class BrareRiaChoosePrefDialog extends DialogFragment {

    /**
     * Called after the choice is saved. It is null when the dialog was built with the no-argument
     * constructor, and then saving only dismisses the dialog.
     */
    private PrefDoneListener listener;

    /**
     * Builds the view from the composable tree instead of a layout resource; the returned
     * ComposeView is everything the dialog window shows.
     */
    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        Context context = requireContext();
        ComposeView composeView = new ComposeView(context, null, 0, 6, null);

        // Root content of the ComposeView. On each composition it either skips or draws the whole
        // dialog through invokePrefOptions.
        final class ContentLambda extends Lambda implements TwoArgFunction {
            @Override
            public Object invoke(Object composer, Object changed) {
                invoke((Composer) composer, ((Number) changed).intValue());
                return Unit.INSTANCE;
            }

            public final void invoke(Composer composer, int changed) {
                // Skips only when bit 1 of changed is set, bits 0 and 3 are clear and the composer
                // allows skipping. For example, changed 2 can skip, while changed 3 (bit 0 set)
                // always redraws.
                if ((changed & 0xb) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // traceEventStart and traceEventEnd are paired around the body, and both run
                    // only while a trace is in progress.
                    if (ComposerTracing.isTraceInProgress()) {
                        ComposerTracing.traceEventStart(
                                -625213479,
                                changed,
                                -1,
                                "com.syrivel.courier.prod.route.BrareRiaChoosePrefDialog.onCreateView.<anonymous>.<anonymous> (BrareRiaChoosePrefDialog.kt:76)"
                        );
                    }
                    // Goes through the static accessor because the composable it calls is private
                    // to the outer class.
                    BrareRiaChoosePrefDialog.invokePrefOptions(BrareRiaChoosePrefDialog.this, composer, 8);
                    if (ComposerTracing.isTraceInProgress()) {
                        ComposerTracing.traceEventEnd();
                    }
                }
            }

            ContentLambda() {
                super(2);
            }
        }
        // Installs ContentLambda as the view's content, under the same group key that its
        // traceEventStart call reports.
        composeView.setContent(ComposeLambdaFactory.composableLambdaInstance(
                -625213479,
                true,
                new ContentLambda()
        ));
        return composeView;
    }

    /**
     * Root layout: a box that fills the width and height, aligns top-start and holds two children.
     * The first is an overlay-colored spacer aligned top center; the second is ContentUI aligned
     * bottom center. Every group and node opened here is closed in reverse order before
     * endRestartGroup.
     */
    private final void BrareRiaChoosePrefOptions(Composer $composer, final int $controlFlags) {
        Composer restartGroup = $composer.startRestartGroup(-576150311);
        if (ComposerTracing.isTraceInProgress()) {
            ComposerTracing.traceEventStart(-576150311, $controlFlags, -1, "com.syrivel.courier.prod.route.BrareRiaChoosePrefDialog.BrareRiaChoosePrefOptions (BrareRiaChoosePrefDialog.kt:83)");
        }
        Modifier.Companion companion = Modifier.Companion;
        // fillMaxWidth is applied, then fillMaxHeight, so the box covers the whole window that
        // onStart sizes to match its parent.
        Modifier modifier = SizeKt.fillMaxHeight$default(SizeKt.fillMaxWidth$default(companion, 0.0f, 1, null), 0.0f, 1, null);
        restartGroup.startReplaceableGroup(733328855);
        Alignment.Companion alignmentHolder = Alignment.Companion;
        MeasurePolicy measurePolicy = BoxKt.rememberBoxMeasurePolicy(alignmentHolder.getTopStart(), false, restartGroup, 0);
        restartGroup.startReplaceableGroup(-1323940314);
        // The composite key hash identifies this position in the tree; the node below stores it
        // through setCompositeKeyHash.
        int hashCode = CompositionUtils.currentCompositeKeyHash(restartGroup, 0);
        CompositionContext compositionContextC = restartGroup.getCurrentCompositionLocalMap();
        LayoutNodeCompanion.Constructors constructors = LayoutNodeCompanion.constructors;
        ZeroArgFunction constructorLambda = constructors.getConstructor();
        ThreeArgFunction materializerOf = LayoutModifierHelper.modifierMaterializerOf(modifier);
        // Checks that the composer drives the expected node type before a layout node is created
        // or reused.
        if (!(restartGroup.getApplier() instanceof ApplierNodeMarker)) {
            CompositionUtils.invalidApplier();
        }
        restartGroup.startReusableNode();
        // On first composition (inserting) a new layout node is built from the constructor; on
        // later passes the existing node is reused in place.
        if (restartGroup.getInserting()) {
            restartGroup.createNode(constructorLambda);
        } else {
            restartGroup.useNode();
        }
        // Measure policy and composition-local map are set on the node through the updater.
        Composer composerA = ComposerUpdater.of(restartGroup);
        ComposerUpdater.set(composerA, measurePolicy, constructors.getSetMeasurePolicy());
        ComposerUpdater.set(composerA, compositionContextC, constructors.getSetCompositionLocalMap());
        TwoArgFunction setCompositeKeyHash = constructors.getSetCompositeKeyHash();
        // The key hash is re-applied only when inserting or when it differs from the remembered
        // one. An unchanged hash therefore causes no node update.
        if (composerA.getInserting() || !Intrinsics.areEqual(composerA.rememberedValue(), Integer.valueOf(hashCode))) {
            composerA.updateRememberedValue(Integer.valueOf(hashCode));
            composerA.apply(Integer.valueOf(hashCode), setCompositeKeyHash);
        }
        // Applies the box's modifier. This has to run after the node exists and before any child
        // is emitted.
        materializerOf.invoke(ComposerHelper.box(ComposerHelper.of(restartGroup)), restartGroup, 0);
        restartGroup.startReplaceableGroup(2058660585);
        BoxScope boxScope = BoxScopeInstance.INSTANCE;
        // Full-width spacer at the top, painted with the overlay color from AppColors.
        SpacerComposable.Spacer(BackgroundKt.background$default(SizeKt.fillMaxWidth$default(boxScope.align(companion, alignmentHolder.getTopCenter()), 0.0f, 1, null), AppColors.getOverlay(), null, 2, null),
                restartGroup, 0);
        // Anchoring ContentUI to the bottom center puts the white sheet at the bottom of the box,
        // with the overlay above it.
        ContentUI(SizeKt.fillMaxWidth$default(boxScope.align(companion, alignmentHolder.getBottomCenter()), 0.0f, 1, null), restartGroup, 64);
        // Closes the child group, the node and the two layout groups, in reverse order of opening.
        restartGroup.endReplaceableGroup();
        restartGroup.endNode();
        restartGroup.endReplaceableGroup();
        restartGroup.endReplaceableGroup();
        if (ComposerTracing.isTraceInProgress()) {
            ComposerTracing.traceEventEnd();
        }

        // endRestartGroup returns null when nothing can trigger a redraw of this scope; otherwise
        // the lambda registered below re-runs the function.
        ScopeUpdateRecord recompositionScope = restartGroup.endRestartGroup();
        if (recompositionScope != null) {

            final class PrefOptionsLambda extends Lambda implements TwoArgFunction {
                PrefOptionsLambda() {
                    super(2);
                }

                @Override
                public Object invoke(Object composer, Object changed) {
                    invoke((Composer) composer, ((Number) changed).intValue());
                    return Unit.INSTANCE;
                }

                public final void invoke(Composer composer, int changed) {
                    // Re-enters with the original flags plus bit 0, the bit that the skip checks
                    // in this class treat as a forced redraw.
                    invokePrefOptions(BrareRiaChoosePrefDialog.this, composer, ScopeUpdater.updateChangedFlags($controlFlags | 1));
                }
            }
            PrefOptionsLambda prefOptionsLambda = new PrefOptionsLambda();
            recompositionScope.updateScope(prefOptionsLambda);
        }
    }

    /**
     * Bottom bar: a column holding a 40dp transparent spacer, the save button and a 20dp white
     * spacer. The button is enabled, and its border uses the primary color, only when
     * selectedIndex is not -1. A click saves selectedIndex through invokeSaveChoice.
     */
    private final void PrefButton(final Modifier modifier, final int selectedIndex, Composer $composer, final int $controlFlags) {
        Composer restartGroup = $composer.startRestartGroup(-2136359116);
        if (ComposerTracing.isTraceInProgress()) {
            ComposerTracing.traceEventStart(-2136359116, $controlFlags, -1, "com.syrivel.courier.prod.route.BrareRiaChoosePrefDialog.PrefButton (BrareRiaChoosePrefDialog.kt:205)");
        }
        // Keeps only the modifier's change slot (bits 1-3) of the caller's flags, because modifier
        // is this function's first parameter.
        int modifierFlags = $controlFlags & 0xe;
        restartGroup.startReplaceableGroup(-483455358);
        Arrangement.Vertical verticalArrangement = Arrangement.INSTANCE.getTop();
        Alignment.Horizontal horizontalAlignment = Alignment.Companion.getStart();
        int columnFlags = modifierFlags >> 3;
        // Column with top arrangement and start alignment; the spacers and the button stack in the
        // order they are emitted below.
        MeasurePolicy measurePolicyA = ColumnKt.columnMeasurePolicy(verticalArrangement, horizontalAlignment, restartGroup, columnFlags & 0x70 | columnFlags & 0xe);
        restartGroup.startReplaceableGroup(-1323940314);
        int hashCode = CompositionUtils.currentCompositeKeyHash(restartGroup, 0);
        CompositionContext compositionContextC = restartGroup.getCurrentCompositionLocalMap();
        LayoutNodeCompanion.Constructors constructors = LayoutNodeCompanion.constructors;
        ZeroArgFunction constructorLambda = constructors.getConstructor();
        ThreeArgFunction materializerOf = LayoutModifierHelper.modifierMaterializerOf(modifier);
        int materializerFlags = (modifierFlags << 3 & 0x70) << 9 & 0x1c00 | 6;
        if (!(restartGroup.getApplier() instanceof ApplierNodeMarker)) {
            CompositionUtils.invalidApplier();
        }
        restartGroup.startReusableNode();
        if (restartGroup.getInserting()) {
            restartGroup.createNode(constructorLambda);
        } else {
            restartGroup.useNode();
        }
        Composer composerA = ComposerUpdater.of(restartGroup);
        ComposerUpdater.set(composerA, measurePolicyA, constructors.getSetMeasurePolicy());
        ComposerUpdater.set(composerA, compositionContextC, constructors.getSetCompositionLocalMap());
        TwoArgFunction setCompositeKeyHash = constructors.getSetCompositeKeyHash();
        if (composerA.getInserting() || !Intrinsics.areEqual(composerA.rememberedValue(), Integer.valueOf(hashCode))) {
            composerA.updateRememberedValue(Integer.valueOf(hashCode));
            composerA.apply(Integer.valueOf(hashCode), setCompositeKeyHash);
        }
        materializerOf.invoke(ComposerHelper.box(ComposerHelper.of(restartGroup)), restartGroup, materializerFlags >> 3 & 0x70);
        restartGroup.startReplaceableGroup(2058660585);
        ColumnScopeHolder columnScopeHolder = ColumnScopeHolder.INSTANCE;
        Modifier.Companion companion = Modifier.Companion;
        // Transparent 40dp strip above the button, so whatever lies behind the column shows
        // through there.
        Modifier topSpacerModifier = SizeKt.height(companion, Dp.of(40));
        BrushCatalog.Holder holder = BrushCatalog.Companion;
        SpacerComposable.Spacer(BackgroundKt.background$default(topSpacerModifier, holder.getTransparent(), null, 2, null), restartGroup, 6);
        // The button row is painted white first and padded afterwards, so the padding area is also
        // white.
        Modifier whiteBackground = BackgroundKt.background$default(companion, holder.getWhite(), null, 2, null);
        float spacing = 20;
        // Padding of 20dp on the start and end sides and 0 at top and bottom, then full width with
        // a height that wraps the button.
        Modifier modifierBottomBarRow = SizeKt.wrapContentHeight$default(SizeKt.fillMaxWidth$default(PaddingKt.padding$default(whiteBackground, Dp.of(spacing), 0.0f, Dp.of(spacing), 0.0f, 10, null), 0.0f, 1, null), null, false, 3,
                null);
        ContentPadding paddingValues = PaddingKt.PaddingValues(Dp.of(15));
        RoundedShape shape = RoundedShapes.rounded(Dp.of(5));
        // Colors are built from the primary and outline colors, and the other color slots keep the
        // defaults.
        ButtonColors buttonColors = ButtonDefaults.INSTANCE.buttonColors(AppColors.getPrimary(), 0L, AppColors.getOutline(), 0L, restartGroup, (ButtonDefaults.$stable | 0) << 12 | 0x186, 10);
        // -1 is the value OptionSelectHandler sets when the selected row is tapped again. The
        // button stays disabled until one of the rows is chosen.
        boolean enabled = selectedIndex != -1;
        // The border switches with the same -1 test as enabled, so border color and enabled state
        // always agree.
        BorderStroke borderStroke = BorderStrokes.BorderStroke(Dp.of(1), selectedIndex != -1 ? AppColors.getPrimary() : AppColors.getOutline());

        // Click action. It captures selectedIndex from this composition, so a press saves the
        // index that was shown when the button was last composed.
        final class PrefButtonAction extends Lambda implements ZeroArgFunction {
            @Override
            public Object invoke() {
                saveChoice();
                return Unit.INSTANCE;
            }

            public final void saveChoice() {
                BrareRiaChoosePrefDialog.invokeSaveChoice(BrareRiaChoosePrefDialog.this, selectedIndex);
            }

            PrefButtonAction() {
                super(0);
            }
        }
        // The label is a PrefButtonLabel built with the same selectedIndex that sets enabled and
        // the border, so its text color follows the selection too.
        Button.Button(new PrefButtonAction(), modifierBottomBarRow, enabled, null, null, shape, borderStroke, buttonColors, paddingValues,
                ComposeLambdaFactory.rememberComposableLambda(restartGroup, 264675086, true, new PrefButtonLabel(selectedIndex)), restartGroup,
                905969712, 24);
        // White spacer below the button, as tall as the 20dp side padding.
        SpacerComposable.Spacer(BackgroundKt.background$default(SizeKt.height(companion, Dp.of(spacing)), holder.getWhite(), null, 2, null), restartGroup, 6);
        restartGroup.endReplaceableGroup();
        restartGroup.endNode();
        restartGroup.endReplaceableGroup();
        restartGroup.endReplaceableGroup();
        if (ComposerTracing.isTraceInProgress()) {
            ComposerTracing.traceEventEnd();
        }

        // Registers a lambda that re-runs PrefButton with the captured modifier and selectedIndex
        // when this scope is invalidated.
        ScopeUpdateRecord recompositionScope = restartGroup.endRestartGroup();
        if (recompositionScope != null) {
            final class PrefButtonLambda extends Lambda implements TwoArgFunction {
                @Override
                public Object invoke(Object composer, Object changed) {
                    invoke((Composer) composer, ((Number) changed).intValue());
                    return Unit.INSTANCE;
                }

                public final void invoke(Composer composer, int changed) {
                    invokePrefButton(BrareRiaChoosePrefDialog.this, modifier, selectedIndex, composer, ScopeUpdater.updateChangedFlags($controlFlags | 1));
                }

                PrefButtonLambda() {
                    super(2);
                }
            }
            recompositionScope.updateScope(new PrefButtonLambda());
        }
    }

    /**
     * One option line: the option text with weight 0.8 at the start, then a 25dp rounded box. The
     * box's fill and border use the selected color when isSelected, and otherwise the unselected
     * background and the outline color. A white check icon is drawn inside only when the row is
     * selected. Only the box is clickable, and it reports index to onSelect.
     */
    private final void OptionsRow(final int index, final String text, final boolean isSelected, final Function1 onSelect, Composer $composer, final int $controlFlags) {
        int changed;

        Composer restartGroup = $composer.startRestartGroup(553368382);
        int i = $controlFlags;
        // Each parameter has a 3-bit slot in the flags: index uses bits 1-3, text 4-6, isSelected
        // 7-9 and onSelect 10-12. An empty slot is filled here with the changed value (4, 32, 256,
        // 2048) or the unchanged value (2, 16, 128, 1024).
        if (((i & 0xe) == 0)) {
            changed = (restartGroup.changed(index) ? 4 : 2) | i;
        } else {
            changed = i;
        }
        if (((i & 0x70) == 0)) {
            changed |= (restartGroup.changed(text) ? 32 : 16);
        }
        if (((i & 0x380) == 0)) {
            changed |= (restartGroup.changed(isSelected) ? 256 : 128);
        }
        if (((i & 0x1c00) == 0)) {
            changed |= (restartGroup.changedInstance(onSelect) ? 2048 : 1024);
        }
        // Mask 0x16db keeps bit 0 and the changed/unchanged bits of all four slots. It equals 1170
        // (2+16+128+1024) only when every parameter is unchanged and bit 0 is clear. If isSelected
        // flips, its slot holds 256, the test fails and the body runs.
        if ((changed & 0x16db) == 1170 && (restartGroup.getSkipping())) {
            restartGroup.skipToGroupEnd();
        } else {
            if (ComposerTracing.isTraceInProgress()) {
                ComposerTracing.traceEventStart(553368382, changed, -1, "com.syrivel.courier.prod.route.BrareRiaChoosePrefDialog.OptionsRow (BrareRiaChoosePrefDialog.kt:266)");
            }

            Modifier.Companion companion2 = Modifier.Companion;
            // The row fills the width and centers its children vertically, so the text and the box
            // line up on one axis.
            Modifier rowModifier = SizeKt.fillMaxWidth$default(companion2, 0.0f, 1, null);
            Alignment.Companion alignmentHolder = Alignment.Companion;
            Alignment.Vertical verticalAlignment = alignmentHolder.getCenterVertically();
            restartGroup.startReplaceableGroup(693286680);
            MeasurePolicy measurePolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), verticalAlignment, restartGroup, 48);
            restartGroup.startReplaceableGroup(-1323940314);
            int hash = CompositionUtils.currentCompositeKeyHash(restartGroup, 0);
            CompositionContext compositionContext = restartGroup.getCurrentCompositionLocalMap();
            LayoutNodeCompanion.Constructors constructors = LayoutNodeCompanion.constructors;
            ZeroArgFunction factory = constructors.getConstructor();
            ThreeArgFunction modifierFactory = LayoutModifierHelper.modifierMaterializerOf(rowModifier);
            if (!(restartGroup.getApplier() instanceof ApplierNodeMarker)) {
                CompositionUtils.invalidApplier();
            }

            restartGroup.startReusableNode();
            if (restartGroup.getInserting()) {
                restartGroup.createNode(factory);
            } else {
                restartGroup.useNode();
            }

            Composer composer2 = ComposerUpdater.of(restartGroup);
            ComposerUpdater.set(composer2, measurePolicy, constructors.getSetMeasurePolicy());
            ComposerUpdater.set(composer2, compositionContext, constructors.getSetCompositionLocalMap());
            TwoArgFunction updaterFactory = constructors.getSetCompositeKeyHash();

            if (composer2.getInserting() || !Intrinsics.areEqual(composer2.rememberedValue(), hash)) {
                composer2.updateRememberedValue(hash);
                composer2.apply(hash, updaterFactory);
            }

            modifierFactory.invoke(ComposerHelper.box(ComposerHelper.of(restartGroup)), restartGroup, 0);
            restartGroup.startReplaceableGroup(2058660585);
            // The text is the only weighted child of the row, so it takes the width left over
            // after the fixed 25dp box.
            Modifier modifier_b = RowScopeModifiers.weight$default(RowScopeInstance.INSTANCE, companion2, 0.8f, false, 2, null);
            TextLayoutOptions textLayoutOptionsF = UiUtilsKt.textStyle(17, false, 2, null);
            // Shifting changed right by 3 moves text's slot (bits 4-6) down to bits 1-3, because
            // text is the first argument of Text.
            TextDisplay.Text(text, modifier_b, AppColors.getBodyText(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textLayoutOptionsF, restartGroup, ((changed >> 3) & 0xe) | 0x180, 0, 65528);
            Modifier modifier_size = SizeKt.size(companion2, Dp.of(25));
            float cornerRadius = 5;
            // Clip runs before background so the fill follows the 5dp rounded corners; the border
            // is drawn with the same rounded shape.
            Modifier modifier_drawBorder = BorderHelper.border(BackgroundKt.background$default(ClipModifiers.clip(modifier_size, RoundedShapes.rounded(Dp.of(cornerRadius))),
                    isSelected ? AppColors.getSelected() : AppColors.getUnselectedBackground(), null, 2, null), Dp.of(1), isSelected ? AppColors.getSelected() : AppColors.getOutline(),
                    RoundedShapes.rounded(Dp.of(cornerRadius)));

            // The click handler is remembered. It is rebuilt only when onSelect or index changes,
            // or when nothing is stored yet, so a redraw with the same inputs reuses the same
            // handler object.
            Integer indexKey = index;
            restartGroup.startReplaceableGroup(511388516);
            boolean iChanged = restartGroup.changed(onSelect);
            boolean iChanged2 = restartGroup.changed(indexKey) | iChanged;
            Object compositionHolder = restartGroup.rememberedValue();

            if (iChanged2 || (compositionHolder == Composer.Companion.getEmpty())) {
                compositionHolder = new OptionClickHandler(onSelect, index);
                restartGroup.updateRememberedValue(compositionHolder);
            }
            restartGroup.endReplaceableGroup();
            // clickable is added after the border, so the tappable area is exactly the 25dp box
            // and not the text.
            Modifier modifier_e = ClickableKt.clickable$default(modifier_drawBorder, false, null, null, (ZeroArgFunction) compositionHolder, 7, null);

            Alignment checkAlignment = alignmentHolder.getCenter();
            restartGroup.startReplaceableGroup(733328855);
            // The inner box centers its content, which is the check icon.
            MeasurePolicy measurePolicy2 = BoxKt.rememberBoxMeasurePolicy(checkAlignment, false, restartGroup, 6);
            restartGroup.startReplaceableGroup(-1323940314);
            int hash2 = CompositionUtils.currentCompositeKeyHash(restartGroup, 0);
            CompositionContext compositionContext2 = restartGroup.getCurrentCompositionLocalMap();

            ZeroArgFunction factory2 = constructors.getConstructor();
            ThreeArgFunction modifierFactory2 = LayoutModifierHelper.modifierMaterializerOf(modifier_e);
            if (!(restartGroup.getApplier() instanceof ApplierNodeMarker)) {
                CompositionUtils.invalidApplier();
            }

            restartGroup.startReusableNode();
            if (restartGroup.getInserting()) {
                restartGroup.createNode(factory2);
            } else {
                restartGroup.useNode();
            }
            Composer composer3 = ComposerUpdater.of(restartGroup);
            ComposerUpdater.set(composer3, measurePolicy2, constructors.getSetMeasurePolicy());
            ComposerUpdater.set(composer3, compositionContext2, constructors.getSetCompositionLocalMap());
            TwoArgFunction updaterFactory2 = constructors.getSetCompositeKeyHash();

            if (composer3.getInserting() || !Intrinsics.areEqual(composer3.rememberedValue(), hash2)) {
                composer3.updateRememberedValue(hash2);
                composer3.apply(hash2, updaterFactory2);
            }
            modifierFactory2.invoke(ComposerHelper.box(ComposerHelper.of(restartGroup)), restartGroup, 0);
            restartGroup.startReplaceableGroup(2058660585);
            BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;

            // The icon group is opened whether or not the row is selected, so the group structure
            // stays the same when the selection flips.
            restartGroup.startReplaceableGroup(-2015150741);
            if (isSelected) {
                // The icon has an empty content description and a white tint, drawn over the
                // selected color fill.
                Icon.Icon(VectorPainters.selectedIcon(Icons.INSTANCE.getDefault()), "", null, BrushCatalog.Companion.getWhite(), restartGroup, 3120, 4);
            }
            restartGroup.endReplaceableGroup();
            // Closes the inner box's groups and node, then the row's groups and node, in reverse
            // order of opening.
            restartGroup.endReplaceableGroup();
            restartGroup.endNode();
            restartGroup.endReplaceableGroup();
            restartGroup.endReplaceableGroup();
            restartGroup.endReplaceableGroup();
            restartGroup.endNode();
            restartGroup.endReplaceableGroup();
            restartGroup.endReplaceableGroup();

            if (ComposerTracing.isTraceInProgress()) {
                ComposerTracing.traceEventEnd();
            }
        }

        // Registers a lambda that re-runs OptionsRow with the captured index, text, isSelected and
        // onSelect.
        ScopeUpdateRecord scopeUpdateRecord = restartGroup.endRestartGroup();
        if (scopeUpdateRecord != null) {
            final class OptionsRowLambda extends Lambda implements TwoArgFunction {
                @Override
                public Object invoke(Object composer, Object changed) {
                    invoke((Composer) composer, ((Number) changed).intValue());
                    return Unit.INSTANCE;
                }

                public final void invoke(Composer composer, int changed) {
                    invokeOptionsRow(BrareRiaChoosePrefDialog.this, index, text, isSelected, onSelect, composer, ScopeUpdater.updateChangedFlags($controlFlags | 1));
                }

                OptionsRowLambda() {
                    super(2);
                }
            }
            scopeUpdateRecord.updateScope(new OptionsRowLambda());
        }
    }

    /**
     * Centered note below the options, in the secondary text color at size 15. The body runs when
     * bit 0 of the flags is set, as it is on re-entry from NoteTextLambda, or when the composer
     * cannot skip; otherwise the group is skipped.
     */
    private final void NoteText(Composer $composer, final int $controlFlags) {
        Composer composer = $composer.startRestartGroup(1908860952);
        if (($controlFlags & 1) != 0 || !composer.getSkipping()) {
            if (ComposerTracing.isTraceInProgress()) {
                ComposerTracing.traceEventStart(1908860952, $controlFlags, -1, "com.syrivel.courier.prod.route.BrareRiaChoosePrefDialog.NoteText (BrareRiaChoosePrefDialog.kt:163)");
            }

            // Reading the string through the composer keeps the note in step with the current
            // resources on each redraw.
            String noteText = StringResources.stringResource(R.string.on_my_way_pref_note_text, composer, 0);
            TextLayoutOptions textOpts = UiUtilsKt.textStyle(15, false, 2, null);

            TextDisplay.Text(noteText, null, AppColors.getSecondaryText(), 0L, null, null, null, 0L, null, TextStyleHolder.box(TextStyleHolder.Companion.getCenter()), 0L, 0, false, 0, 0, null, textOpts, composer, 384, 0, 65018);

            if (ComposerTracing.isTraceInProgress()) {
                ComposerTracing.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }

        ScopeUpdateRecord scopeUpdateRecord = composer.endRestartGroup();
        if (scopeUpdateRecord == null) {
            return;
        }
        final class NoteTextLambda extends Lambda implements TwoArgFunction {
            @Override
            public Object invoke(Object composer, Object changed) {
                invoke((Composer) composer, ((Number) changed).intValue());
                return Unit.INSTANCE;
            }

            public final void invoke(Composer composer, int changed) {
                // Re-enters with bit 0 added, which makes the check at the top of NoteText run the
                // body.
                BrareRiaChoosePrefDialog.invokeNoteText(BrareRiaChoosePrefDialog.this, composer, ScopeUpdater.updateChangedFlags($controlFlags | 1));
            }

            NoteTextLambda() {
                super(2);
            }
        }
        scopeUpdateRecord.updateScope(new NoteTextLambda());
    }

    /**
     * Header: the on-my-way image, then the title string in the primary color at size 19. Both get
     * the caller's modifier. Modifier is the only tracked parameter, and the body is skipped when
     * it is unchanged, bit 0 is clear and the composer allows skipping.
     */
    private final void HeaderRow(final Modifier modifier, Composer $composer, final int $controlFlags) {
        int composerRestartFlags;

        Composer composer = $composer.startRestartGroup(-767187149);
        // Fills the modifier slot (bits 1-3) only when the caller left it empty: 4 if the modifier
        // changed, 2 if not.
        if (($controlFlags & 0xe) == 0) {
            composerRestartFlags = (composer.changed(modifier) ? 4 : 2) | $controlFlags;
        } else {
            composerRestartFlags = $controlFlags;
        }

        if ((composerRestartFlags & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerTracing.isTraceInProgress()) {
                ComposerTracing.traceEventStart(-767187149, composerRestartFlags, -1, "com.syrivel.courier.prod.route.BrareRiaChoosePrefDialog.HeaderRow (BrareRiaChoosePrefDialog.kt:173)");
            }

            Object painter = PainterResources.painterResource(R.drawable.ic_on_my_way, composer, 0);
            // The image's content description is a fixed English string, not a string resource.
            String contentDesc = "On my way";

            Modifier imageModifier = modifier;
            Object imagePainter = painter;

            // Shifting left by 6 moves the modifier's slot from bits 1-3 to bits 7-9, because
            // modifier is the third argument of Image.
            int imageFlags = composerRestartFlags << 6;
            int mask2 = (imageFlags & 0x380) | 0x38;
            ImageComposable.Image(imagePainter, contentDesc, imageModifier, null, null, 0.0f, null, composer, mask2, 120);

            String titleText = StringResources.stringResource(R.string.set_stop_as_on_my_way_text, composer, 0);
            TextLayoutOptions textOpts = UiUtilsKt.textStyle(19, false, 2, null);

            // Text takes modifier as its second argument, so the slot is shifted by 3 into bits
            // 4-6.
            int textFlags = composerRestartFlags << 3;
            int mask = (textFlags & 0x70) | 0x180;
            TextDisplay.Text(titleText, modifier, AppColors.getPrimary(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textOpts, composer, mask, 0, 65528);

            if (ComposerTracing.isTraceInProgress()) {
                ComposerTracing.traceEventEnd();
            }
        }

        ScopeUpdateRecord scopeUpdateRecord = composer.endRestartGroup();
        if (scopeUpdateRecord == null) {
            return;
        }
        final class HeaderRowLambda extends Lambda implements TwoArgFunction {
            @Override
            public Object invoke(Object composer, Object changed) {
                invoke((Composer) composer, ((Number) changed).intValue());
                return Unit.INSTANCE;
            }

            public final void invoke(Composer composer, int changed) {
                BrareRiaChoosePrefDialog.invokeHeaderRow(BrareRiaChoosePrefDialog.this, modifier, composer, ScopeUpdater.updateChangedFlags($controlFlags | 1));
            }

            HeaderRowLambda() {
                super(2);
            }
        }
        scopeUpdateRecord.updateScope(new HeaderRowLambda());
    }

    /**
     * Subtitle block: the subtitle string centered with the caller's modifier, at size 17 in the
     * title color, then a second string at size 15 in the body text color with no modifier. The
     * skip rule matches HeaderRow: modifier unchanged, bit 0 clear and the composer allows
     * skipping.
     */
    private final void SubTitleRow(final Modifier modifier, Composer $composer, final int $controlFlags) {
        int changed = $controlFlags;
        Composer restartGroup = $composer.startRestartGroup(-1240434520);
        if (($controlFlags & 0xe) == 0) {
            changed = (restartGroup.changed(modifier) ? 4 : 2) | $controlFlags;
        }
        if ((changed & 0xb) == 2 && restartGroup.getSkipping()) {
            restartGroup.skipToGroupEnd();
        } else {
            if (ComposerTracing.isTraceInProgress()) {
                ComposerTracing.traceEventStart(-1240434520, changed, -1, "com.syrivel.courier.prod.route.BrareRiaChoosePrefDialog.SubTitleRow (BrareRiaChoosePrefDialog.kt:189)");
            }
            String string = StringResources.stringResource(R.string.on_my_way_pref_subtitle, restartGroup, 0);
            TextLayoutOptions textOpts = UiUtilsKt.subtitleStyle(17, false, 2, null);
            // Only the subtitle receives the modifier's change bits, shifted into Text's second
            // slot; the second Text has no modifier to track.
            TextDisplay.Text(string, modifier, AppColors.getTitleText(), 0L, null, null, null, 0L, null, TextStyleHolder.box(TextStyleHolder.Companion.getCenter()), 0L, 0, false, 0, 0, null, textOpts, restartGroup, (changed << 3) & 0x70 | 0x180, 0, 65016);
            String string2 = StringResources.stringResource(R.string.when_button_is_tapped, restartGroup, 0);
            TextLayoutOptions textOpts2 = UiUtilsKt.labelStyle(15, false, 2, null);
            TextDisplay.Text(string2, null, AppColors.getBodyText(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textOpts2, restartGroup, 384, 0, 65530);
            if (ComposerTracing.isTraceInProgress()) {
                ComposerTracing.traceEventEnd();
            }
        }
        ScopeUpdateRecord recompositionScope = restartGroup.endRestartGroup();
        if (recompositionScope != null) {
            final class SubTitleRowLambda extends Lambda implements TwoArgFunction {
                SubTitleRowLambda() {
                    super(2);
                }

                @Override
                public Object invoke(Object composer, Object changed) {
                    invoke((Composer) composer, ((Number) changed).intValue());
                    return Unit.INSTANCE;
                }

                public final void invoke(Composer composer, int changed) {
                    BrareRiaChoosePrefDialog.invokeSubTitleRow(BrareRiaChoosePrefDialog.this, modifier, composer, ScopeUpdater.updateChangedFlags($controlFlags | 1));
                }
            }
            SubTitleRowLambda subTitleRowLambda = new SubTitleRowLambda();
            recompositionScope.updateScope(subTitleRowLambda);
        }
    }

    /**
     * Turns the chosen index into two flags. Choice 0 writes open maps true and ignore navigation
     * false; choice 1 writes the reverse; any other value writes both as false. ContentUI reads
     * these same two keys to seed the selection the next time the dialog opens.
     */
    private final void saveChoiceAndDismiss(int choice) {
        try {
            SecurePrefs.INSTANCE.putBoolean(getContext(), "on_my_way_open_maps", choice == 0);
            SecurePrefs.INSTANCE.putBoolean(getContext(), "on_my_way_ignore_navigation", choice == 1);
        } catch (Exception e) {
            ErrorReporter.report(ErrorReporter.INSTANCE, e, null, 2, null);
        }

        // Read once into a local, so the null check and the call use the same reference.
        PrefDoneListener listener = this.listener;
        if (listener != null) {
            listener.onPrefDone();
        }
        // Dismisses after the listener has run, so the listener sees the dialog still attached.
        dismiss();
    }

    /**
     * Window setup runs in onStart, where the dialog and its window are available; getDialog() and
     * getWindow() are checked for null at each step.
     */
    @Override
    public void onStart() {
        super.onStart();

        Dialog dialog = getDialog();
        if (dialog != null) {
            // Back cannot cancel the dialog, so the user leaves it through the save button, which
            // calls dismiss.
            dialog.setCancelable(false);
        }

        Dialog dialog2 = getDialog();
        if (dialog2 != null) {
            Window window = dialog2.getWindow();
            if (window != null) {
                // -1 is MATCH_PARENT for both width and height, making the window full-screen so
                // the root box's fill modifiers cover the screen.
                window.setLayout(-1, -1);
            }
        }

        Dialog dialog3 = getDialog();
        if (dialog3 != null) {
            Window window2 = dialog3.getWindow();
            if (window2 != null) {
                // Color 0 is fully transparent, so only the composable overlay and white sheet are
                // visible, not a default dialog background.
                window2.setBackgroundDrawable(new ColorDrawable(0));
            }
        }

        Dialog dialog4 = getDialog();
        Window window3;
        WindowManager.LayoutParams attributes;
        // The attributes are taken only when both the dialog and its window exist; otherwise the
        // animation step is skipped.
        if (dialog4 != null && (window3 = dialog4.getWindow()) != null) {
            attributes = window3.getAttributes();
        } else {
            attributes = null;
        }

        if (attributes != null) {
            // Sets DialogWindowTheme as the window's animation style on the attributes object
            // returned above.
            attributes.windowAnimations = R.style.DialogWindowTheme;
        }
    }

    /** Tapping the already selected option clears the selection (-1). */
    private static final class OptionSelectHandler extends Lambda implements Function1 {
        /**
         * Setter of the remembered selection state in ContentUI.
         */
        private final Function1 onSelect;
        /**
         * Selection at the moment this handler was built; a tapped index equal to it clears the
         * selection instead of setting it.
         */
        private final int selectedIndex;

        @Override
        public Object invoke(Object obj) {
            invoke(((Number) obj).intValue());
            return Unit.INSTANCE;
        }

        /**
         * Example with selectedIndex 1: tapping 1 sends -1 (nothing selected, button disabled),
         * and tapping 0 sends 0.
         */
        public final void invoke(int i) {
            if (i == selectedIndex) {
                onSelect.invoke(-1);
            } else {
                onSelect.invoke(i);
            }
        }

        OptionSelectHandler(int i, Function1 function1) {
            super(1);
            this.selectedIndex = i;
            this.onSelect = function1;
        }
    }

    /**
     * Click callback for one row's box. It fixes that row's index so the shared onSelect learns
     * which row was tapped.
     */
    private static final class OptionClickHandler extends Lambda implements ZeroArgFunction {
        private final Function1 onSelect;
        private final int index;

        @Override
        public Object invoke() {
            select();
            return Unit.INSTANCE;
        }

        public final void select() {
            onSelect.invoke(index);
        }

        OptionClickHandler(Function1 onSelect, int index) {
            super(0);
            this.onSelect = onSelect;
            this.index = index;
        }
    }

    /**
     * Button label: draws the set-preference string centered, in white when selectedIndex is not
     * -1 and in the secondary text color otherwise, to match the button's enabled state.
     */
    private static final class PrefButtonLabel extends Lambda implements ThreeArgFunction {
        private final int selectedIndex;

        @Override
        public Object invoke(Object scope, Object composer, Object changed) {
            invoke((RowScope) scope, (Composer) composer, ((Number) changed).intValue());
            return Unit.INSTANCE;
        }

        public final void invoke(RowScope buttonScope, Composer composer, int changed) {
            // Runs the body unless bits 0, 4 and 6 of changed come out as exactly 0x10 while the
            // composer allows skipping.
            if ((changed & 0x51) != 0x10 || !composer.getSkipping()) {
                if (ComposerTracing.isTraceInProgress()) {
                    ComposerTracing.traceEventStart(264675086, changed, -1, "com.syrivel.courier.prod.route.BrareRiaChoosePrefDialog.PrefButton.<anonymous>.<anonymous> (BrareRiaChoosePrefDialog.kt:238)");
                }

                String buttonText = StringResources.stringResource(R.string.set_preference_text, composer, 0);
                long textColor = selectedIndex != -1 ? BrushCatalog.Companion.getWhite() : AppColors.getSecondaryText();
                // Size 0 is passed with a defaults mask, so the label style's size comes from
                // labelStyle's own rule.
                TextLayoutOptions textOpts = UiUtilsKt.labelStyle(0, false, 3, null);

                TextDisplay.Text(buttonText, null, textColor, 0L, null, null, null, 0L, null, TextStyleHolder.box(TextStyleHolder.Companion.getCenter()), 0L, 0, false, 0, 0, null, textOpts, composer, 0, 0, 65018);

                if (ComposerTracing.isTraceInProgress()) {
                    ComposerTracing.traceEventEnd();
                }
            } else {
                composer.skipToGroupEnd();
            }
        }

        PrefButtonLabel(int selectedIndex) {
            super(3);
            this.selectedIndex = selectedIndex;
        }
    }

    /**
     * Used by callers that need onPrefDone after the choice is saved.
     */
    public BrareRiaChoosePrefDialog(PrefDoneListener listener) {
        this.listener = listener;
    }

    /**
     * Used by the fragment system when it recreates the dialog. No listener is attached then.
     */
    public BrareRiaChoosePrefDialog() {
        this(null);
    }

    /**
     * Sheet content: a full-width box with a white, 20dp-padded column, and PrefButton aligned
     * over its bottom. The column holds the centered HeaderRow and a scrolling column of
     * SubTitleRow, one OptionsRow per option, NoteText and a 60dp spacer. The selection index
     * lives in a remembered MutableState; the rows read and change it through OptionSelectHandler,
     * and PrefButton receives its current value.
     */
    private final void ContentUI(final Modifier modifier, Composer $composer, final int $controlFlags) {
        Composer restartGroup = $composer.startRestartGroup(-16112653);
        if (ComposerTracing.isTraceInProgress()) {
            ComposerTracing.traceEventStart(-16112653, $controlFlags, -1, "com.syrivel.courier.prod.route.BrareRiaChoosePrefDialog.ContentUI (BrareRiaChoosePrefDialog.kt:106)");
        }
        // Option order sets the stored meaning: index 0 is open default maps and index 1 is do not
        // open navigation, matching the choice values in saveChoiceAndDismiss.
        List options = CollectionUtilsKt.listOf(new String[]{getString(R.string.open_default_maps),
                getString(R.string.do_not_open_navigation)});
        SecurePrefs prefs = SecurePrefs.INSTANCE;
        // With no stored choice yet, default to opening maps and persist that default.
        int selectedIndex;
        // Open maps true gives 0 whatever ignore navigation holds. Open maps false with ignore
        // navigation true gives 1. Both false writes open maps true and gives 0. These reads run
        // on every composition, but the result only seeds the state the first time.
        if (!prefs.getBoolean("on_my_way_open_maps")) {
            if (prefs.getBoolean("on_my_way_ignore_navigation")) {
                selectedIndex = 1;
            } else {
                prefs.putBoolean(getContext(), "on_my_way_open_maps", true);
                selectedIndex = 0;
            }
        } else {
            selectedIndex = 0;
        }
        // The state is created once, when nothing is remembered yet, and kept across redraws, so a
        // selection the user changed is not reset from prefs.
        restartGroup.startReplaceableGroup(-492369756);
        Object selectedIndexState = restartGroup.rememberedValue();
        if (selectedIndexState == Composer.Companion.getEmpty()) {
            selectedIndexState = SnapshotStateHelper.mutableStateOf(Integer.valueOf(selectedIndex), null, 2, null);
            restartGroup.updateRememberedValue(selectedIndexState);
        }
        restartGroup.endReplaceableGroup();
        MutableState selectedIndexState2 = (MutableState) selectedIndexState;
        // component1 is the current value and component2 the setter; the value drives isSelected
        // and PrefButton, and the setter goes into each row's handler.
        int currentIndex = ((Number) selectedIndexState2.component1()).intValue();
        Function1 onSelectOption = selectedIndexState2.component2();

        Modifier modifierH = SizeKt.fillMaxWidth$default(modifier, 0.0f, 1, null);
        restartGroup.startReplaceableGroup(733328855);
        Alignment.Companion alignmentHolder = Alignment.Companion;
        MeasurePolicy measurePolicy = BoxKt.rememberBoxMeasurePolicy(alignmentHolder.getTopStart(), false, restartGroup, 0);
        restartGroup.startReplaceableGroup(-1323940314);
        int hashCode = CompositionUtils.currentCompositeKeyHash(restartGroup, 0);
        CompositionContext compositionContextC = restartGroup.getCurrentCompositionLocalMap();
        LayoutNodeCompanion.Constructors constructors = LayoutNodeCompanion.constructors;
        ZeroArgFunction constructorLambda = constructors.getConstructor();
        ThreeArgFunction materializerOf = LayoutModifierHelper.modifierMaterializerOf(modifierH);
        if (!(restartGroup.getApplier() instanceof ApplierNodeMarker)) {
            CompositionUtils.invalidApplier();
        }
        restartGroup.startReusableNode();
        if (restartGroup.getInserting()) {
            restartGroup.createNode(constructorLambda);
        } else {
            restartGroup.useNode();
        }
        Composer composerA = ComposerUpdater.of(restartGroup);
        ComposerUpdater.set(composerA, measurePolicy, constructors.getSetMeasurePolicy());
        ComposerUpdater.set(composerA, compositionContextC, constructors.getSetCompositionLocalMap());
        TwoArgFunction setCompositeKeyHash = constructors.getSetCompositeKeyHash();
        if (composerA.getInserting() || !Intrinsics.areEqual(composerA.rememberedValue(), Integer.valueOf(hashCode))) {
            composerA.updateRememberedValue(Integer.valueOf(hashCode));
            composerA.apply(Integer.valueOf(hashCode), setCompositeKeyHash);
        }
        materializerOf.invoke(ComposerHelper.box(ComposerHelper.of(restartGroup)), restartGroup, 0);
        restartGroup.startReplaceableGroup(2058660585);
        BoxScope boxScope = BoxScopeInstance.INSTANCE;
        // White background aligned top center, with 20dp padding inside it on every side.
        Modifier modifierB = BackgroundKt.background$default(boxScope.align(modifier, alignmentHolder.getTopCenter()), BrushCatalog.Companion.getWhite(), null, 2, null);
        float spacing = 20;
        Modifier screen = PaddingKt.padding(modifierB, Dp.of(spacing));
        Alignment.Horizontal horizontal = alignmentHolder.getStart();
        Arrangement arrangement = Arrangement.INSTANCE;
        Arrangement.HorizontalOrVertical verticalArrangement = arrangement.spacedBy(Dp.of(spacing));
        restartGroup.startReplaceableGroup(-483455358);
        // The outer column spaces its children 20dp apart and aligns them to the start unless a
        // child sets its own alignment.
        MeasurePolicy measureVertical = ColumnKt.columnMeasurePolicy(verticalArrangement, horizontal, restartGroup, 54);
        restartGroup.startReplaceableGroup(-1323940314);
        int hash = CompositionUtils.currentCompositeKeyHash(restartGroup, 0);
        CompositionContext compositionContext = restartGroup.getCurrentCompositionLocalMap();
        ZeroArgFunction factory = constructors.getConstructor();
        ThreeArgFunction modifierFactory = LayoutModifierHelper.modifierMaterializerOf(screen);
        if (!(restartGroup.getApplier() instanceof ApplierNodeMarker)) {
            CompositionUtils.invalidApplier();
        }
        restartGroup.startReusableNode();
        if (restartGroup.getInserting()) {
            restartGroup.createNode(factory);
        } else {
            restartGroup.useNode();
        }
        Composer composer2 = ComposerUpdater.of(restartGroup);
        ComposerUpdater.set(composer2, measureVertical, constructors.getSetMeasurePolicy());
        ComposerUpdater.set(composer2, compositionContext, constructors.getSetCompositionLocalMap());
        TwoArgFunction setCompositeKeyHash2 = constructors.getSetCompositeKeyHash();
        if (composer2.getInserting() || !Intrinsics.areEqual(composer2.rememberedValue(), Integer.valueOf(hash))) {
            composer2.updateRememberedValue(Integer.valueOf(hash));
            composer2.apply(Integer.valueOf(hash), setCompositeKeyHash2);
        }
        modifierFactory.invoke(ComposerHelper.box(ComposerHelper.of(restartGroup)), restartGroup, 0);
        restartGroup.startReplaceableGroup(2058660585);
        ColumnScope columnScope = ColumnScopeHolder.INSTANCE;
        Modifier.Companion companion = Modifier.Companion;
        // The header is centered horizontally inside the start-aligned column and sits outside the
        // scrolling part, so it stays in place.
        Modifier headerModifier = columnScope.align(companion, alignmentHolder.getCenterHorizontally());
        HeaderRow(headerModifier, restartGroup, 64);

        // Inner column scrolls vertically with a scroll state remembered from position 0, so the
        // subtitle, options and note can scroll under the fixed header.
        Modifier modifierF = ScrollUtils.verticalScroll$default(companion, ScrollUtils.rememberScrollState(0, restartGroup, 0, 1), false, null, false, 14, null);
        Alignment.Horizontal horizontal2 = alignmentHolder.getStart();
        Arrangement.HorizontalOrVertical verticalArrangement2 = arrangement.spacedBy(Dp.of(spacing));
        restartGroup.startReplaceableGroup(-483455358);
        MeasurePolicy measureVertical2 = ColumnKt.columnMeasurePolicy(verticalArrangement2, horizontal2, restartGroup, 54);
        restartGroup.startReplaceableGroup(-1323940314);
        int hash2 = CompositionUtils.currentCompositeKeyHash(restartGroup, 0);
        CompositionContext compositionContext2 = restartGroup.getCurrentCompositionLocalMap();
        ZeroArgFunction factory2 = constructors.getConstructor();
        ThreeArgFunction modifierFactory2 = LayoutModifierHelper.modifierMaterializerOf(modifierF);
        if (!(restartGroup.getApplier() instanceof ApplierNodeMarker)) {
            CompositionUtils.invalidApplier();
        }
        restartGroup.startReusableNode();
        if (restartGroup.getInserting()) {
            restartGroup.createNode(factory2);
        } else {
            restartGroup.useNode();
        }
        Composer composer3 = ComposerUpdater.of(restartGroup);
        ComposerUpdater.set(composer3, measureVertical2, constructors.getSetMeasurePolicy());
        ComposerUpdater.set(composer3, compositionContext2, constructors.getSetCompositionLocalMap());
        TwoArgFunction updaterHc = constructors.getSetCompositeKeyHash();
        if (composer3.getInserting() || !Intrinsics.areEqual(composer3.rememberedValue(), Integer.valueOf(hash2))) {
            composer3.updateRememberedValue(Integer.valueOf(hash2));
            composer3.apply(Integer.valueOf(hash2), updaterHc);
        }
        modifierFactory2.invoke(ComposerHelper.box(ComposerHelper.of(restartGroup)), restartGroup, 0);
        restartGroup.startReplaceableGroup(2058660585);
        // The subtitle is centered the same way as the header.
        Modifier subTitleModifier = columnScope.align(companion, alignmentHolder.getCenterHorizontally());
        SubTitleRow(subTitleModifier, restartGroup, 64);

        restartGroup.startReplaceableGroup(1015993204);
        int index = 0;
        // index counts from 0 next to the elements; throwIndexOverflow is called if it has wrapped
        // negative. With two options it takes the values 0 and 1.
        for (Object element : options) {
            int nextIndex = index + 1;
            if (index < 0) {
                CollectionUtilsKt.throwIndexOverflow();
            }
            String optionText = (String) element;

            // Compares the row's position with the current selection, so at most one row shows as
            // selected, and none when the selection is -1.
            boolean isSelected = currentIndex == index;
            // The handler is keyed on currentIndex and onSelectOption, not on the loop index, so
            // it is rebuilt with the new selection whenever the selection changes.
            Integer indexKey = currentIndex;
            restartGroup.startReplaceableGroup(511388516);
            boolean iChanged2 = restartGroup.changed(indexKey) | restartGroup.changed(onSelectOption);
            Object rowHandler = restartGroup.rememberedValue();
            if (iChanged2 || rowHandler == Composer.Companion.getEmpty()) {
                rowHandler = new OptionSelectHandler(currentIndex, onSelectOption);
                restartGroup.updateRememberedValue(rowHandler);
            }
            restartGroup.endReplaceableGroup();

            // The row gets its own index, which OptionClickHandler passes to the toggle handler
            // when the box is tapped.
            OptionsRow(index, optionText, isSelected, (Function1) rowHandler, restartGroup, 32768);
            index = nextIndex;
        }

        restartGroup.endReplaceableGroup();
        NoteText(restartGroup, 8);
        Modifier.Companion companion2 = Modifier.Companion;
        // Adds 60dp of empty space after the note at the end of the scrolling content.
        SpacerComposable.Spacer(SizeKt.height(companion2, Dp.of(60)), restartGroup, 6);
        // Closes the inner column's groups and node, then the outer column's, in reverse order of
        // opening.
        restartGroup.endReplaceableGroup();
        restartGroup.endNode();
        restartGroup.endReplaceableGroup();
        restartGroup.endReplaceableGroup();
        restartGroup.endReplaceableGroup();
        restartGroup.endNode();
        restartGroup.endReplaceableGroup();
        restartGroup.endReplaceableGroup();

        // PrefButton is a later child of the outer box, not of the columns, so it is drawn over
        // the bottom of the white sheet and does not scroll with the options.
        PrefButton(boxScope.align(companion2, Alignment.Companion.getBottomCenter()), currentIndex, restartGroup, 512);
        restartGroup.endReplaceableGroup();
        restartGroup.endNode();
        restartGroup.endReplaceableGroup();
        restartGroup.endReplaceableGroup();

        if (ComposerTracing.isTraceInProgress()) {
            ComposerTracing.traceEventEnd();
        }

        // Registers a lambda that re-runs ContentUI with the captured modifier when this scope is
        // invalidated, for example after the selection state changes.
        ScopeUpdateRecord recompositionScope = restartGroup.endRestartGroup();
        if (recompositionScope != null) {
            final class ContentUILambda extends Lambda implements TwoArgFunction {

                @Override
                public Object invoke(Object composer, Object changed) {
                    invoke((Composer) composer, ((Number) changed).intValue());
                    return Unit.INSTANCE;
                }

                public final void invoke(Composer composerWithChanges, int changed) {
                    invokeContentUI(BrareRiaChoosePrefDialog.this, modifier, composerWithChanges, ScopeUpdater.updateChangedFlags($controlFlags | 1));
                }

                ContentUILambda() {
                    super(2);
                }
            }
            ContentUILambda contentLambda = new ContentUILambda();
            recompositionScope.updateScope(contentLambda);
        }
    }

    /**
     * Static accessors like this one let the inner lambda classes call the private composables and
     * saveChoiceAndDismiss on a given dialog instance.
     */
    public static final void invokeContentUI(BrareRiaChoosePrefDialog dialog, Modifier modifier, Composer composer, int changed) {
        dialog.ContentUI(modifier, composer, changed);
    }

    /**
     * Re-entry point for HeaderRowLambda.
     */
    public static final void invokeHeaderRow(BrareRiaChoosePrefDialog dialog, Modifier modifier, Composer composer, int changed) {
        dialog.HeaderRow(modifier, composer, changed);
    }

    /**
     * Re-entry point for NoteTextLambda.
     */
    public static final void invokeNoteText(BrareRiaChoosePrefDialog dialog, Composer composer, int changed) {
        dialog.NoteText(composer, changed);
    }

    /**
     * Entry point for the view's root content and for its restart lambda.
     */
    public static final void invokePrefOptions(BrareRiaChoosePrefDialog dialog, Composer composer, int changed) {
        dialog.BrareRiaChoosePrefOptions(composer, changed);
    }

    /**
     * Re-entry point for OptionsRowLambda, passing every captured row argument unchanged.
     */
    public static final void invokeOptionsRow(BrareRiaChoosePrefDialog dialog, int index, String text, boolean isSelected, Function1 onSelect, Composer composer, int changed) {
        dialog.OptionsRow(index, text, isSelected, onSelect, composer, changed);
    }

    /**
     * Re-entry point for PrefButtonLambda.
     */
    public static final void invokePrefButton(BrareRiaChoosePrefDialog dialog, Modifier modifier, int selectedIndex, Composer composer, int changed) {
        dialog.PrefButton(modifier, selectedIndex, composer, changed);
    }

    /**
     * Re-entry point for SubTitleRowLambda.
     */
    public static final void invokeSubTitleRow(BrareRiaChoosePrefDialog dialog, Modifier modifier, Composer composer, int changed) {
        dialog.SubTitleRow(modifier, composer, changed);
    }

    /**
     * Called from PrefButtonAction with the selection captured at composition; it saves the
     * choice, notifies the listener and dismisses.
     */
    public static final void invokeSaveChoice(BrareRiaChoosePrefDialog dialog, int choice) {
        dialog.saveChoiceAndDismiss(choice);
    }
}
