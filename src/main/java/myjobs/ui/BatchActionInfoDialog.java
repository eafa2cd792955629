/*
 * Shows a dialog that describes a batch action and offers one button to run it. ShowDialogContent
 * emits, in order, a spacer, a heading string in the primary colour, a full-width divider, a
 * second spacer, the ic_batch_pick_up image, a title string, a subtitle string and the button. A
 * click runs DismissClickHandler, which calls the listener's onRunBatchAction when a listener was
 * given and then dismisses the dialog. The button's label is the shared function from
 * BatchActionInfoDialogSingletons. ContentRecomposer lets the same content be built again with the
 * captured $changed.
 */
package myjobs.ui;

import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.BorderStroke;
import androidx.compose.foundation.BorderStrokeKt;
import androidx.compose.foundation.ImageKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.material.ButtonColors;
import androidx.compose.material.ButtonDefaults;
import androidx.compose.material.ButtonKt;
import androidx.compose.material.DividerKt;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SkippableUpdater;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.layout.LayoutKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.style.TextAlign;
import androidx.compose.ui.unit.Dp;

import com.syrivel.courier.prod.R;

import app.training.CommonBaseDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.ui.material.p0_2;

import theme.AppColors;

import app.delivery.ui.UiUtilsKt;

public final class BatchActionInfoDialog extends CommonBaseDialog {
    private BatchActionListener listener;

    @Override
    protected void ShowDialogContent(Composer composer, final int $changed) {
        // Every call below goes to the Composer returned by composer.p, not to the one passed in;
        // composer2 and later composer3 both come from it.
        Composer composer$iv = composer.p(-1063696312);
        if (ComposerKt.G()) {
            ComposerKt.S(-1063696312, $changed, -1, "com.syrivel.courier.prod.myjobs.ui.BatchActionInfoDialog.ShowDialogContent (BatchActionInfoDialog.kt:38)");
        }
        Modifier.Companion modifier = Modifier.Companion;
        Modifier backgroundModifier = BackgroundKt.b(SizeKt.r(SizeKt.h(modifier, 0.0f, 1, null), null, false, 3, null), Color.Companion.g(), null, 2, null);
        // 15 is used twice: in paddingFrom for the column's own modifier, and in paddingValue,
        // which the button receives further down.
        float padding = 15;
        Modifier paddingFrom = PaddingKt.m(backgroundModifier, 0.0f, 0.0f, 0.0f, Dp.g(padding), 7, null);
        Arrangement.HorizontalOrVertical columnArrangement = Arrangement.INSTANCE.n(Dp.g(17));
        Alignment.Horizontal horizontalAlignment = Alignment.Companion.f();
        Composer composer2 = composer$iv;
        composer2.e(-483455358);
        MeasurePolicy columnMeasurePolicy = ColumnKt.a(columnArrangement, horizontalAlignment, composer2, 54);
        composer2.e(-1323940314);
        int compoundKeyHash = ComposablesKt.a(composer2, 0);
        CompositionLocalMap localMap = composer2.C();
        ComposeUiNode.Companion node = ComposeUiNode.Companion;
        Function0 factory$iv$iv$iv = node.a();
        Function3 materializer = LayoutKt.b(paddingFrom);
        if (!(composer2.t() instanceof Applier)) {
            ComposablesKt.c();
        }
        composer2.r();
        if (composer2.m()) {
            composer2.f(factory$iv$iv$iv);
        } else {
            composer2.E();
        }
        Composer composer3 = Updater.a(composer2);
        Updater.c(composer3, columnMeasurePolicy, node.c());
        Updater.c(composer3, localMap, node.e());
        Function2 setCompositeKeyHash = node.b();
        // The key hash is written only when m() is true or when the composer's g() value differs
        // from compoundKeyHash. With an unchanged hash and m() false, both F and Q are skipped.
        if (composer3.m() || !Intrinsics.b(composer3.g(), compoundKeyHash)) {
            composer3.F(compoundKeyHash);
            composer3.Q(compoundKeyHash, setCompositeKeyHash);
        }
        // The padded background modifier reaches the node through materializer only after the
        // measure policy, local map and key hash are set, and before the first child is emitted.
        materializer.invoke(SkippableUpdater.a(SkippableUpdater.b(composer2)), composer2, 0);
        composer2.e(2058660585);
        ColumnScopeInstance columnScope = ColumnScopeInstance.INSTANCE;
        SpacerKt.a(SizeKt.i(modifier, Dp.g(4)), composer2, 6);
        // The heading uses run_batch_action_header_text with headingStyle(17, ...) in the primary
        // colour. The title below uses the same style but the body text colour.
        String intro = StringResources_androidKt.a(R.string.run_batch_action_header_text, composer2, 0);
        TextStyle topBarOption = UiUtilsKt.headingStyle(17, false, 2, null);
        p0_2.b(intro, null, AppColors.getPrimary(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, topBarOption, composer2, 384, 0, 65530);
        DividerKt.a(SizeKt.h(modifier, 0.0f, 1, null), AppColors.getDivider(), Dp.g(1), 0.0f, composer2, 438, 8);
        SpacerKt.a(SizeKt.i(modifier, Dp.g(1)), composer2, 6);
        // The image's description is the fixed text passed here, not a string resource like the
        // texts around it.
        ImageKt.a(PainterResources_androidKt.d(R.drawable.ic_batch_pick_up, composer2, 0), "Batch pick up at this stop", null, null, null, 0.0f, null, composer2, 56, 124);
        // sidePadding 20 goes into the first and third value slots of the title and subtitle
        // modifiers. It is the only value given for the button's full-width modifier.
        float sidePadding = 20;
        Modifier paddingFrom2 = PaddingKt.m(modifier, Dp.g(sidePadding), 0.0f, Dp.g(sidePadding), 0.0f, 10, null);
        String titleMessage = StringResources_androidKt.a(R.string.run_batch_action_title_text, composer2, 0);
        TextStyle headerTextStyles = UiUtilsKt.headingStyle(17, false, 2, null);
        TextAlign.Companion textAlign = TextAlign.Companion;
        // Title and subtitle are built the same way, each with its own but equal modifier and the
        // same alignment from TextAlign.Companion. Only the string and the style differ:
        // headingStyle here, bodyStyle for the subtitle.
        p0_2.b(titleMessage, paddingFrom2, AppColors.getBodyText(), 0L, null, null, null, 0L, null, TextAlign.h(textAlign.a()), 0L, 0, false, 0, 0, null, headerTextStyles, composer2, 432, 0, 65016);
        Modifier paddingFrom3 = PaddingKt.m(modifier, Dp.g(sidePadding), 0.0f, Dp.g(sidePadding), 0.0f, 10, null);
        String subTitleMessage = StringResources_androidKt.a(R.string.run_batch_action_arrived_subtitle_text, composer2, 0);
        TextStyle textStyles = UiUtilsKt.bodyStyle(17, false, 2, null);
        p0_2.b(subTitleMessage, paddingFrom3, AppColors.getBodyText(), 0L, null, null, null, 0L, null, TextAlign.h(textAlign.a()), 0L, 0, false, 0, 0, null, textStyles, composer2, 432, 0, 65016);
        Modifier paddingFrom4 = PaddingKt.i(SizeKt.h(modifier, 0.0f, 1, null), Dp.g(sidePadding));
        PaddingValues paddingValue = PaddingKt.a(Dp.g(padding));
        RoundedCornerShape buttonShape = RoundedCornerShapeKt.c(Dp.g(5));
        ButtonColors runButtonStyle = ButtonDefaults.INSTANCE.a(AppColors.getPrimary(), 0L, AppColors.getDisabled(), 0L, composer2, (ButtonDefaults.$stable << 12) | 0x186, 10);
        BorderStroke buttonBorder = BorderStrokeKt.a(Dp.g(1), AppColors.getPrimary());
        // A new DismissClickHandler is made on every run of this method. The label is the single
        // function held by BatchActionInfoDialogSingletons, built once and shared by every dialog.
        ButtonKt.a(new DismissClickHandler(), paddingFrom4, false, null, null, buttonShape, buttonBorder, runButtonStyle, paddingValue, BatchActionInfoDialogSingletons.INSTANCE.getRunButtonContent(), composer2, 907542576, 28);
        composer2.K();
        composer2.L();
        composer2.K();
        composer2.K();
        if (ComposerKt.G()) {
            ComposerKt.R();
        }
        // When v() returns null, no ContentRecomposer is passed on. Otherwise the
        // ContentRecomposer receives the $changed that this run was given.
        ScopeUpdateScope end = composer2.v();
        if (end != null) {
            end.a(new ContentRecomposer($changed));
        }
    }

    public BatchActionInfoDialog(BatchActionListener listener) {
        this.listener = listener;
    }

    public final BatchActionListener getListener() {
        return this.listener;
    }

    private final class DismissClickHandler extends Lambda implements Function0 {
        @Override
        public Object invoke() {
            invoke_2();
            return Unit.INSTANCE;
        }

        /**
         * Reads the listener at click time, not when the button was built. dismiss runs after
         * onRunBatchAction returns, with or without a listener; if onRunBatchAction throws,
         * dismiss is not reached.
         */
        public final void invoke_2() {
            BatchActionListener listener = BatchActionInfoDialog.this.getListener();
            if (listener != null) {
                listener.onRunBatchAction();
            }
            BatchActionInfoDialog.this.dismiss();
        }

        DismissClickHandler() {
            super(0);
        }
    }

    /**
     * Ignores the changed value handed to it and passes its own captured $changed, with the lowest
     * bit set and run through RecomposeScopeImplKt.a, to ShowDialogContent. A captured 0 becomes 0
     * | 1 = 1, and a captured 6 becomes 7.
     */
    private final class ContentRecomposer extends Lambda implements Function2 {
        final int $changed;

        @Override
        public Object invoke(Object composer, Object changed) {
            invoke((Composer) composer, ((Number) changed).intValue());
            return Unit.INSTANCE;
        }

        public final void invoke(Composer composer, int changed) {
            BatchActionInfoDialog.this.ShowDialogContent(composer, RecomposeScopeImplKt.a(this.$changed | 1));
        }

        ContentRecomposer(int $captured) {
            super(2);
            this.$changed = $captured;
        }
    }
}
