/*
 * Builds the Compose UI for confirming a handover with a code. secureHandoverCell is the entry
 * point: unless the model is a return action with an unlocked code, it lays out a column with the
 * title row, an optional hint, the row from secureHandoverRow and, when errors are visible,
 * secureCodeError. secureHandoverRow shows codeVerifiedCell once the verified state holds true,
 * and otherwise shows secureCodeBoxes, which creates one input box per code position. Each box
 * reports edits and focus moves back to the SecureHandoverModel. All state lives in that model;
 * these functions read it during composition and call its callbacks, and each one registers a
 * restart lambda that calls it again with the same arguments.
 */
package delivery.ui.cells;

import android.util.Log;

import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.ClickableKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.text.KeyboardOptions;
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
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.focus.FocusDirection;
import androidx.compose.ui.focus.FocusManager;
import androidx.compose.ui.layout.LayoutKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.input.ImeAction;
import androidx.compose.ui.text.input.KeyboardType;
import androidx.compose.ui.unit.Dp;

import app.delivery.cells.RecipientCells;
import app.delivery.cells.UIUtilsKt;
import app.delivery.recipient.SecureHandoverModel;

import com.syrivel.courier.prod.R;

import e1.g_2;

import i2.e_2;

import compose.h2_2;

import java.util.Arrays;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

import r1.p1_2;

import theme.AppColors;

import u0.b0_2;

import y0.e0_2;
import y0.f0_2;
import y0.g0_2;
import y0.i0_2;
import y0.j_2;

/**
 * Holds only static composable functions and has no fields, so every input arrives through the
 * parameters and the SecureHandoverModel.
 */
public abstract class SecureHandoverCells {
    /**
     * Shows the code_verified text and the ic_verified icon in a row on
     * AppColors.successBackground(); the icon's description reuses the same string. It is the only
     * parameterised cell here that can skip on its modifier alone.
     */
    public static final void codeVerifiedCell(Modifier modifier, Composer composer, final int changed) {
        int dirty;
        Composer restartComposer = composer.startRestartGroup(1124786125);
        // Bits 1 to 3 of changed describe modifier. When they are 0 the state is unknown, so the
        // composer compares the value itself and records 4 (different) or 2 (same) in dirty.
        if ((changed & 14) == 0) {
            dirty = (restartComposer.changed(modifier) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // Skipping needs bit 0 clear and the modifier reported as same, so dirty & 11 must be
        // exactly 2 and the composer must allow skipping. For example, dirty 2 can skip, while
        // dirty 4 or 3 runs the body.
        if ((dirty & 11) != 2 || !restartComposer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1124786125, changed, -1, "com.syrivel.courier.prod.delivery.ui.cells.CodeVerifiedCell (SecureHandoverCell.kt:168)");
            }
            Modifier background = BackgroundKt.b(ClipKt.clip(SizeKt.r(SizeKt.h(modifier, 0.0f, 1, null), null, false, 3, null), g_2.c(Dp.g(5))), AppColors.successBackground(), null, 2, null);
            // Two values of 8 and one value of 10, passed twice, feed the four padding arguments
            // below.
            float horizontalPadding = Dp.g((float) 8);
            float verticalPadding = Dp.g((float) 10);
            Modifier padded = PaddingKt.l(background, horizontalPadding, verticalPadding, Dp.g((float) 8), verticalPadding);
            Arrangement.HorizontalOrVertical arrangement = Arrangement.INSTANCE.d();
            Alignment.Vertical verticalAlignment = Alignment.Companion.h();
            // Inlined Row: emits a layout node with the row measure policy
            restartComposer.startReplaceableGroup(693286680);
            MeasurePolicy measurePolicy = RowKt.a(arrangement, verticalAlignment, restartComposer, 54);
            restartComposer.startReplaceableGroup(-1323940314);
            // The key hash and the current composition locals are read before the node exists, so
            // they can be written into it once it is created or reused.
            int compositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(restartComposer, 0);
            CompositionLocalMap localMap = restartComposer.getCurrentCompositionLocalMap();
            ComposeUiNode.Companion node = ComposeUiNode.Companion;
            Function0 factory = node.getConstructor();
            Function3 content = LayoutKt.b(padded);
            // Nodes can only be emitted under an Applier. Otherwise invalidApplier raises the
            // runtime error before any node is touched.
            if (!(restartComposer.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
            }
            restartComposer.startReusableNode();
            // On the first composition a new node is built from the factory. Later passes reuse
            // the node already at this slot, and the updaters below write only what changed.
            if (restartComposer.getInserting()) {
                restartComposer.createNode(factory);
            } else {
                restartComposer.useNode();
            }
            Composer updater = Updater.a(restartComposer);
            Updater.c(updater, measurePolicy, node.getSetMeasurePolicy());
            Updater.c(updater, localMap, node.getSetResolvedCompositionLocals());
            Function2 setKeyHash = node.getSetCompositeKeyHash();
            // The key hash is written only when inserting or when it differs from the remembered
            // one, so an unchanged hash leaves the node alone on recomposition.
            if (updater.getInserting() || !Intrinsics.areEqual(updater.rememberedValue(), compositeKeyHash)) {
                updater.updateRememberedValue(compositeKeyHash);
                updater.apply(compositeKeyHash, setKeyHash);
            }
            // The content derived from the padded modifier runs after the node's policy and locals
            // are set and before any children are emitted.
            content.invoke(SkippableUpdater.a(SkippableUpdater.b(restartComposer)), restartComposer, 0);
            // Children sit in their own group, which must close before endNode; the open and close
            // order is what lets the runtime match slots on the next pass.
            restartComposer.startReplaceableGroup(2058660585);
            g0_2 rowScope = g0_2.a;
            String text = StringResources_androidKt.a(R.string.code_verified, restartComposer, 0);
            TextStyle style = UIUtilsKt.primaryTextStyle(16, false, 2, null);
            long color = AppColors.successText();
            // 384 sets the change bits of the third argument, color, to static.
            h2_2.b(text, null, color, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, restartComposer, 384, 0, 65530);
            b0_2.a(PainterResources_androidKt.d(R.drawable.ic_verified, restartComposer, 0), StringResources_androidKt.a(R.string.code_verified, restartComposer, 0), null, null, null, 0.0f, null, restartComposer, 8, 124);
            // Groups close in the reverse order of opening: first the children group, then the
            // node, then the two layout groups.
            restartComposer.endReplaceableGroup();
            restartComposer.endNode();
            restartComposer.endReplaceableGroup();
            restartComposer.endReplaceableGroup();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // Nothing relevant changed, so the runtime keeps the output recorded for this group.
            restartComposer.skipToGroupEnd();
        }
        // endRestartGroup returns null when the runtime has no scope to restart, and then no
        // restart lambda is registered.
        ScopeUpdateScope scope = restartComposer.endRestartGroup();
        if (scope != null) {
            // Re-invoked by the runtime when this scope recomposes
            final class CodeVerifiedCellRestart extends Lambda implements Function2 {
                @Override
                public Object invoke(Object composerArg, Object changedArg) {
                    invoke((Composer) composerArg, ((Number) changedArg).intValue());
                    return Unit.INSTANCE;
                }

                public final void invoke(Composer recomposer, int ignored) {
                    // changed | 1 sets bit 0, which makes the skip check fail, so the body always
                    // runs on a restart. The int supplied by the runtime is ignored.
                    SecureHandoverCells.codeVerifiedCell(modifier, recomposer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                }

                CodeVerifiedCellRestart() {
                    super(2);
                }
            }
            scope.updateScope(new CodeVerifiedCellRestart());
        }
    }

    /**
     * Emits one RecipientCells.codeBox for each position from 0 to getCodeLength() - 1 inside a
     * row. It has no skip check, so the body runs on every call.
     */
    public static final void secureCodeBoxes(SecureHandoverModel secureHandoverModel, Composer composer, final int changed) {
        Composer restartComposer = composer.startRestartGroup(-1248796831);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1248796831, changed, -1, "com.syrivel.courier.prod.delivery.ui.cells.SecureCodeBoxes (SecureHandoverCell.kt:122)");
        }
        Modifier rowModifier = SizeKt.r(SizeKt.h(Modifier.Companion, 0.0f, 1, null), null, false, 3, null);
        Arrangement.HorizontalOrVertical arrangement = Arrangement.INSTANCE.n(Dp.g((float) 10));
        Alignment.Vertical verticalAlignment = Alignment.Companion.h();
        restartComposer.startReplaceableGroup(693286680);
        MeasurePolicy measurePolicy = RowKt.a(arrangement, verticalAlignment, restartComposer, 54);
        restartComposer.startReplaceableGroup(-1323940314);
        int compositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(restartComposer, 0);
        CompositionLocalMap localMap = restartComposer.getCurrentCompositionLocalMap();
        ComposeUiNode.Companion node = ComposeUiNode.Companion;
        Function0 factory = node.getConstructor();
        Function3 content = LayoutKt.b(rowModifier);
        if (!(restartComposer.getApplier() instanceof Applier)) {
            ComposablesKt.invalidApplier();
        }
        restartComposer.startReusableNode();
        if (restartComposer.getInserting()) {
            restartComposer.createNode(factory);
        } else {
            restartComposer.useNode();
        }
        Composer updater = Updater.a(restartComposer);
        Updater.c(updater, measurePolicy, node.getSetMeasurePolicy());
        Updater.c(updater, localMap, node.getSetResolvedCompositionLocals());
        Function2 setKeyHash = node.getSetCompositeKeyHash();
        if (updater.getInserting() || !Intrinsics.areEqual(updater.rememberedValue(), compositeKeyHash)) {
            updater.updateRememberedValue(compositeKeyHash);
            updater.apply(compositeKeyHash, setKeyHash);
        }
        content.invoke(SkippableUpdater.a(SkippableUpdater.b(restartComposer)), restartComposer, 0);
        restartComposer.startReplaceableGroup(2058660585);
        f0_2 rowScope = g0_2.a;
        // The focus manager is read once for the whole row, and the next-focus handlers built in
        // the loop use this instance.
        FocusManager focusManager = (FocusManager) restartComposer.consume(CompositionLocalsKt.f());
        // When shouldClearFocus is true, the focus manager is passed to e_2.a. This runs during
        // composition, so it repeats on every pass for as long as the flag stays true.
        if (secureHandoverModel.shouldClearFocus()) {
            e_2.a(focusManager, false, 1, null);
        }
        // The boxes are emitted inside their own replaceable group, so a change in their count
        // stays within this group.
        restartComposer.startReplaceableGroup(-1598014930);
        // The count is read once here, but the keyboard choice and the focus handler call
        // getCodeLength() again, so both rely on the same length. For example, a length of 4 gives
        // boxes 0 to 3 and treats 3 as the last box.
        int codeLength = secureHandoverModel.getCodeLength();
        for (int index = 0; index < codeLength; index++) {
            // The last box finishes input, the others move on to the next box
            KeyboardOptions keyboardOptions = index == secureHandoverModel.getCodeLength() - 1
                    ? new KeyboardOptions(0, false, KeyboardType.Companion.d(), ImeAction.Companion.b(), null, 19, null)
                    : new KeyboardOptions(0, false, KeyboardType.Companion.d(), ImeAction.Companion.d(), null, 19, null);
            // Logs every position on every composition pass.
            Log.d("SecureCodes", "SecureCodes Pos " + index);
            // boxFocusManager is read from the same composition local as focusManager, and it is
            // the instance handed to the box itself.
            FocusManager boxFocusManager = (FocusManager) restartComposer.consume(CompositionLocalsKt.f());
            // Each box gets the digit state for its own position from the model.
            p1_2 digitState = secureHandoverModel.getCodeDigit(index);
            // index keeps changing as the loop runs, so the handlers capture this final copy, and
            // each box reports its own position.
            final int position = index;
            final class CodeChangeHandler extends Lambda implements Function1 {
                @Override
                public Object invoke(Object value) {
                    invoke((String) value);
                    return Unit.INSTANCE;
                }

                public final void invoke(String it) {
                    // Passes the text as received, together with this box's position, to the
                    // model.
                    secureHandoverModel.onCodeDigitChanged(it, position);
                }

                CodeChangeHandler() {
                    super(1);
                }
            }
            CodeChangeHandler onValueChange = new CodeChangeHandler();
            Modifier boxModifier = rowScope.b(SizeKt.r(e0_2.a(rowScope, Modifier.Companion, 0.1f, false, 2, null), null, false, 3, null),
                    Alignment.Companion.h());
            // The error state is fetched from the model once per box and passed to each box.
            p1_2 errorState = secureHandoverModel.getErrorState();
            final class NextFocusHandler extends Lambda implements Function0 {
                @Override
                public Object invoke() {
                    moveToNext();
                    return Unit.INSTANCE;
                }

                public final void moveToNext() {
                    // The last position requests no focus move. With a length of 6, for example,
                    // the box at position 5 does nothing here.
                    if (position != secureHandoverModel.getCodeLength() - 1) {
                        focusManager.j(FocusDirection.Companion.e());
                    }
                }

                NextFocusHandler() {
                    super(0);
                }
            }
            // Every box receives the "-" and true arguments and the same flags. Only the digit
            // state, the handlers and, for the last box, the keyboard options differ by position.
            RecipientCells.codeBox(boxFocusManager, digitState, onValueChange, boxModifier, "-", true, errorState, 0L, keyboardOptions, new NextFocusHandler(), restartComposer, 221192, 128);
        }
        // The loop group closes first, then the children group, the node and the two layout
        // groups, in the reverse order of opening.
        restartComposer.endReplaceableGroup();
        restartComposer.endReplaceableGroup();
        restartComposer.endNode();
        restartComposer.endReplaceableGroup();
        restartComposer.endReplaceableGroup();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        // Because there was no skip branch, a restart always re-emits every box.
        ScopeUpdateScope scope = restartComposer.endRestartGroup();
        if (scope != null) {
            final class SecureCodeBoxesRestart extends Lambda implements Function2 {
                @Override
                public Object invoke(Object composerArg, Object changedArg) {
                    invoke((Composer) composerArg, ((Number) changedArg).intValue());
                    return Unit.INSTANCE;
                }

                public final void invoke(Composer recomposer, int ignored) {
                    // The restart reuses the model reference captured from the original call and
                    // forces bit 0.
                    SecureHandoverCells.secureCodeBoxes(secureHandoverModel, recomposer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                }

                SecureCodeBoxesRestart() {
                    super(2);
                }
            }
            scope.updateScope(new SecureCodeBoxesRestart());
        }
    }

    /**
     * Shows the ic_warning_red icon, a spacer and the message in AppColors.errorText(), side by
     * side. It compares both the modifier and the text, so it skips only when neither one changed.
     */
    public static final void secureCodeError(Modifier modifier, final String str, Composer composer, int changed) {
        int dirty;
        Composer restartComposer = composer.startRestartGroup(-1590960025);
        if ((changed & 14) == 0) {
            dirty = (restartComposer.changed(modifier) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // Bits 4 to 6 hold the state of str. When they are unknown, the composer compares the
        // string and adds 32 (different) or 16 (same).
        if ((changed & 112) == 0) {
            dirty |= restartComposer.changed(str) ? 32 : 16;
        }
        // 91 covers bit 0 and the checked bits of both parameters, and 18 is 2 + 16, meaning both
        // are the same. A new message gives 2 + 32 = 34, so the body runs.
        if ((dirty & 91) != 18 || !restartComposer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1590960025, dirty, -1, "com.syrivel.courier.prod.delivery.ui.cells.SecureCodeError (SecureHandoverCell.kt:186)");
            }
            Modifier rowModifier = SizeKt.t(modifier, null, false, 3, null);
            Alignment.Vertical verticalAlignment = Alignment.Companion.h();
            restartComposer.startReplaceableGroup(693286680);
            MeasurePolicy measurePolicy = RowKt.a(Arrangement.INSTANCE.f(), verticalAlignment, restartComposer, 48);
            restartComposer.startReplaceableGroup(-1323940314);
            int compositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(restartComposer, 0);
            CompositionLocalMap localMap = restartComposer.getCurrentCompositionLocalMap();
            ComposeUiNode.Companion node = ComposeUiNode.Companion;
            Function0 factory = node.getConstructor();
            Function3 content = LayoutKt.b(rowModifier);
            if (!(restartComposer.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
            }
            restartComposer.startReusableNode();
            if (restartComposer.getInserting()) {
                restartComposer.createNode(factory);
            } else {
                restartComposer.useNode();
            }
            Composer updater = Updater.a(restartComposer);
            Updater.c(updater, measurePolicy, node.getSetMeasurePolicy());
            Updater.c(updater, localMap, node.getSetResolvedCompositionLocals());
            Function2 setKeyHash = node.getSetCompositeKeyHash();
            if (updater.getInserting() || !Intrinsics.areEqual(updater.rememberedValue(), compositeKeyHash)) {
                updater.updateRememberedValue(compositeKeyHash);
                updater.apply(compositeKeyHash, setKeyHash);
            }
            content.invoke(SkippableUpdater.a(SkippableUpdater.b(restartComposer)), restartComposer, 0);
            restartComposer.startReplaceableGroup(2058660585);
            g0_2 rowScope = g0_2.a;
            // The icon's description is the fixed text "Warning", while the message comes from the
            // caller.
            b0_2.a(PainterResources_androidKt.d(R.drawable.ic_warning_red, restartComposer, 0), "Warning", null, null, null, 0.0f, null, restartComposer, 56, 124);
            Modifier.Companion companion = Modifier.Companion;
            // spacing feeds both the spacer and the text padding below, so changing it shifts both
            // together.
            float spacing = 10;
            i0_2.a(SizeKt.p(companion, Dp.g(spacing)), restartComposer, 6);
            Modifier textModifier = PaddingKt.m(companion, 0.0f, Dp.g(spacing), 0.0f, Dp.g(spacing), 5, null);
            TextStyle style = UIUtilsKt.primaryTextStyle(14, false, 2, null);
            // dirty >> 3 & 0xe moves the change bits of str from the second-parameter slot into
            // the first, because the message is the first argument here; 0x1b0 marks the next two
            // arguments as static. For example, dirty 34 >> 3 = 4, and 4 & 0xe = 4, so the text is
            // reported as different.
            h2_2.b(str, textModifier, AppColors.errorText(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, restartComposer,
                    dirty >> 3 & 0xe | 0x1b0, 0, 65528);
            restartComposer.endReplaceableGroup();
            restartComposer.endNode();
            restartComposer.endReplaceableGroup();
            restartComposer.endReplaceableGroup();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // Both inputs are unchanged and skipping is allowed, so the row recorded earlier is
            // kept.
            restartComposer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = restartComposer.endRestartGroup();
        if (scope != null) {
            final class SecureCodeErrorRestart extends Lambda implements Function2 {
                @Override
                public Object invoke(Object composerArg, Object changedArg) {
                    invoke((Composer) composerArg, ((Number) changedArg).intValue());
                    return Unit.INSTANCE;
                }

                public final void invoke(Composer recomposer, int ignored) {
                    // The restart passes the captured modifier and message back in, with bit 0
                    // forced, which bypasses the skip check.
                    SecureHandoverCells.secureCodeError(modifier, str, recomposer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                }

                SecureCodeErrorRestart() {
                    super(2);
                }
            }
            scope.updateScope(new SecureCodeErrorRestart());
        }
    }

    /**
     * Has no skip check, so every call reruns the body. When nothing is drawn, it still opens and
     * closes its restart group and trace events.
     */
    public static final void secureHandoverCell(Modifier modifier, final SecureHandoverModel secureHandoverModel, Composer composer, int changed) {
        Composer restartComposer = composer.startRestartGroup(421727499);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(421727499, changed, -1, "com.syrivel.courier.prod.delivery.ui.cells.SecureHandoverCell (SecureHandoverCell.kt:44)");
        }
        // A true isLogAReturnAction combined with a false isSecureCodeLocked skips the column; any
        // other pair draws it. For example, a locked return action still shows the column.
        if (!secureHandoverModel.isLogAReturnAction() || secureHandoverModel.isSecureCodeLocked()) {
            // Logs every pass that draws the column.
            Log.d("SecureCodes", "SecureCodes parent called");
            Modifier columnModifier = PaddingKt.m(modifier, 0.0f, Dp.g((float) 20), 0.0f, 0.0f, 13, null);
            // Inlined Column: emits a layout node with the column measure policy
            restartComposer.startReplaceableGroup(-483455358);
            MeasurePolicy measurePolicy = ColumnKt.a(Arrangement.INSTANCE.g(), Alignment.Companion.j(), restartComposer, 0);
            restartComposer.startReplaceableGroup(-1323940314);
            int compositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(restartComposer, 0);
            CompositionLocalMap localMap = restartComposer.getCurrentCompositionLocalMap();
            ComposeUiNode.Companion node = ComposeUiNode.Companion;
            Function0 factory = node.getConstructor();
            Function3 content = LayoutKt.b(columnModifier);
            if (!(restartComposer.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
            }
            restartComposer.startReusableNode();
            if (restartComposer.getInserting()) {
                restartComposer.createNode(factory);
            } else {
                restartComposer.useNode();
            }
            Composer updater = Updater.a(restartComposer);
            Updater.c(updater, measurePolicy, node.getSetMeasurePolicy());
            Updater.c(updater, localMap, node.getSetResolvedCompositionLocals());
            Function2 setKeyHash = node.getSetCompositeKeyHash();
            if (updater.getInserting() || !Intrinsics.areEqual(updater.rememberedValue(), compositeKeyHash)) {
                updater.updateRememberedValue(compositeKeyHash);
                updater.apply(compositeKeyHash, setKeyHash);
            }
            content.invoke(SkippableUpdater.a(SkippableUpdater.b(restartComposer)), restartComposer, 0);
            restartComposer.startReplaceableGroup(2058660585);
            // The title is emitted first in every state that reaches this column, ahead of the
            // state-dependent branch.
            j_2 columnScope = j_2.a;
            Modifier.Companion companion = Modifier.Companion;
            // The flags 70 carry 6 in the low bits, which marks Modifier.Companion as static.
            secureHandoverTitle(companion, secureHandoverModel, restartComposer, 70);
            restartComposer.startReplaceableGroup(-552411494);
            // Exhausted attempts are checked before the locked state. The callback runs during
            // composition, so it fires on each pass while the condition holds, and then no boxes
            // or error line are emitted.
            if (secureHandoverModel.isAllAttemptsExhausted()) {
                secureHandoverModel.getExhaustedAllAttempts().invoke();
            } else if (!secureHandoverModel.isSecureCodeLocked()) {
                restartComposer.startReplaceableGroup(36551408);
                // The hint and its spacer appear only while isSecureCodeVerified() is false. This
                // check is separate from the verified state that secureHandoverRow reads.
                if (!secureHandoverModel.isSecureCodeVerified()) {
                    i0_2.a(SizeKt.i(companion, Dp.g((float) 8)), restartComposer, 6);
                    String hint = StringResources_androidKt.a(R.string.request_code_from_the_recipient, restartComposer, 0);
                    TextStyle hintStyle = UIUtilsKt.secondaryTextStyle(14, false, null, 6, null);
                    h2_2.b(hint, null, AppColors.secondaryText(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, hintStyle, restartComposer, 384, 0, 65530);
                }
                restartComposer.endReplaceableGroup();
                i0_2.a(SizeKt.i(companion, Dp.g((float) 10)), restartComposer, 6);
                // secureHandoverRow picks between the digit boxes and the verified cell.
                secureHandoverRow(companion, secureHandoverModel, restartComposer, 70);
                if (secureHandoverModel.isErrorVisible()) {
                    restartComposer.startReplaceableGroup(36552078);
                    // A non-null attempts-remaining value is formatted into
                    // invalid_attempts_remaining, and a null value falls back to
                    // getErrorMessage(). For example, a value of 2 yields that string with 2 in
                    // its placeholder; Arrays.copyOf only builds the one-element argument array.
                    String errorMessage = secureHandoverModel.getSecureAttemptsRemaining().getValue() == null ? secureHandoverModel.getErrorMessage() : String.format(StringResources_androidKt.a(R.string.invalid_attempts_remaining, restartComposer, 0), Arrays.copyOf(new Object[]{secureHandoverModel.getSecureAttemptsRemaining().getValue()}, 1));
                    restartComposer.endReplaceableGroup();
                    // The error row is emitted only while isErrorVisible() is true, under the same
                    // unlocked, non-exhausted branch as the boxes.
                    secureCodeError(companion, errorMessage, restartComposer, 6);
                }
            }
            // These closes mirror the groups opened above and run only on the branch that opened
            // the column.
            restartComposer.endReplaceableGroup();
            restartComposer.endReplaceableGroup();
            restartComposer.endNode();
            restartComposer.endReplaceableGroup();
            restartComposer.endReplaceableGroup();
        }
        // The trace end runs whether or not the column was drawn, pairing with the start above.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        ScopeUpdateScope scope = restartComposer.endRestartGroup();
        if (scope != null) {
            final class SecureHandoverCellRestart extends Lambda implements Function2 {
                @Override
                public Object invoke(Object composerArg, Object changedArg) {
                    invoke((Composer) composerArg, ((Number) changedArg).intValue());
                    return Unit.INSTANCE;
                }

                public final void invoke(Composer recomposer, int ignored) {
                    SecureHandoverCells.secureHandoverCell(modifier, secureHandoverModel, recomposer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                }

                SecureHandoverCellRestart() {
                    super(2);
                }
            }
            scope.updateScope(new SecureHandoverCellRestart());
        }
    }

    /**
     * Switches on the value of getSecureCodeVerified(). Each outcome has its own group key, so a
     * change of state replaces one subtree with the other instead of updating it in place.
     */
    public static final void secureHandoverRow(final Modifier modifier, final SecureHandoverModel secureHandoverModel, Composer composer, final int changed) {
        Composer restartComposer = composer.startRestartGroup(403648995);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(403648995, changed, -1, "com.syrivel.courier.prod.delivery.ui.cells.SecureHandoverRow (SecureHandoverCell.kt:111)");
        }
        // The state value is cast straight to Boolean, so the model must hold a Boolean there.
        if (((Boolean) secureHandoverModel.getSecureCodeVerified().getValue()).booleanValue()) {
            restartComposer.startReplaceableGroup(-17358050);
            // Only the modifier's change bits, changed & 14, are forwarded, because the modifier
            // is the verified cell's only data parameter.
            codeVerifiedCell(modifier, restartComposer, changed & 14);
            restartComposer.endReplaceableGroup();
        } else {
            restartComposer.startReplaceableGroup(-17358002);
            // Logs each pass that shows the boxes.
            Log.d("SecureCodes", "SecureCodes Init Boxes ");
            secureCodeBoxes(secureHandoverModel, restartComposer, 8);
            restartComposer.endReplaceableGroup();
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        ScopeUpdateScope scope = restartComposer.endRestartGroup();
        if (scope != null) {
            final class SecureHandoverRowRestart extends Lambda implements Function2 {
                @Override
                public Object invoke(Object composerArg, Object changedArg) {
                    invoke((Composer) composerArg, ((Number) changedArg).intValue());
                    return Unit.INSTANCE;
                }

                public final void invoke(Composer recomposer, int ignored) {
                    SecureHandoverCells.secureHandoverRow(modifier, secureHandoverModel, recomposer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                }

                SecureHandoverRowRestart() {
                    super(2);
                }
            }
            scope.updateScope(new SecureHandoverRowRestart());
        }
    }

    /**
     * Lays out a row with the secure_handover title and a spacer. While verification is pending,
     * the row also holds a clickable action label and an ic_arrow icon, and the label's text
     * depends on the locked state.
     */
    public static final void secureHandoverTitle(final Modifier modifier, final SecureHandoverModel secureHandoverModel, Composer composer, final int changed) {
        Composer restartComposer = composer.startRestartGroup(1415220389);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1415220389, changed, -1, "com.syrivel.courier.prod.delivery.ui.cells.SecureHandoverTitle (SecureHandoverCell.kt:82)");
        }
        Alignment.Vertical verticalAlignment = Alignment.Companion.h();
        // Keeps the modifier's change bits and adds 0x180 as the row's third-slot flags.
        int rowChanged = changed & 0xe | 0x180;
        restartComposer.startReplaceableGroup(693286680);
        Arrangement.Horizontal arrangement = Arrangement.INSTANCE.f();
        // Trace: rowChanged >> 3 drops the modifier bits and turns 0x180 into 0x30. For example,
        // changed 4 gives 0x184 >> 3 = 0x30, and even changed 14 gives 0x31, whose & 0xe part is
        // 0, so the policy always receives 48.
        int shiftedChanged = rowChanged >> 3;
        MeasurePolicy measurePolicy = RowKt.a(arrangement, verticalAlignment, restartComposer, shiftedChanged & 0x70 | shiftedChanged & 0xe);
        restartComposer.startReplaceableGroup(-1323940314);
        int compositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(restartComposer, 0);
        CompositionLocalMap localMap = restartComposer.getCurrentCompositionLocalMap();
        ComposeUiNode.Companion node = ComposeUiNode.Companion;
        Function0 factory = node.getConstructor();
        Function3 content = LayoutKt.b(modifier);
        // The modifier bits, shifted left by 3 and then by 9, land above 0x1c00, so the mask
        // clears them and contentChanged is always 6. The value passed on below is 6 >> 3 & 0x70 =
        // 0.
        int contentChanged = (rowChanged << 3 & 0x70) << 9 & 0x1c00 | 6;
        if (!(restartComposer.getApplier() instanceof Applier)) {
            ComposablesKt.invalidApplier();
        }
        restartComposer.startReusableNode();
        if (restartComposer.getInserting()) {
            restartComposer.createNode(factory);
        } else {
            restartComposer.useNode();
        }
        Composer updater = Updater.a(restartComposer);
        Updater.c(updater, measurePolicy, node.getSetMeasurePolicy());
        Updater.c(updater, localMap, node.getSetResolvedCompositionLocals());
        Function2 setKeyHash = node.getSetCompositeKeyHash();
        if (updater.getInserting() || !Intrinsics.areEqual(updater.rememberedValue(), compositeKeyHash)) {
            updater.updateRememberedValue(compositeKeyHash);
            updater.apply(compositeKeyHash, setKeyHash);
        }
        content.invoke(SkippableUpdater.a(SkippableUpdater.b(restartComposer)), restartComposer, contentChanged >> 3 & 0x70);
        restartComposer.startReplaceableGroup(2058660585);
        g0_2 rowScope = g0_2.a;
        String title = StringResources_androidKt.a(R.string.secure_handover, restartComposer, 0);
        TextStyle titleStyle = UIUtilsKt.primaryTextStyle(18, false, 2, null);
        h2_2.b(title, null, AppColors.primaryText(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, restartComposer, 384, 0, 65530);
        // The caller's modifier also seeds this spacer and the action label, so anything it
        // carries applies to each of them as well as to the row.
        i0_2.a(e0_2.a(rowScope, modifier, 1.0f, false, 2, null), restartComposer, 0);
        restartComposer.startReplaceableGroup(545669880);
        // The action label and the arrow appear only while isVerificationPending() is true.
        if (secureHandoverModel.isVerificationPending()) {
            final Ref.ObjectRef actionText = new Ref.ObjectRef();
            String label;
            if (secureHandoverModel.isSecureCodeLocked()) {
                // Each label branch has its own group key, so switching between locked and
                // unlocked swaps the group.
                restartComposer.startReplaceableGroup(268247799);
                label = StringResources_androidKt.a(R.string.try_again, restartComposer, 0);
            } else {
                restartComposer.startReplaceableGroup(268247839);
                label = StringResources_androidKt.a(R.string.can_t_verify, restartComposer, 0);
            }
            restartComposer.endReplaceableGroup();
            actionText.element = label;
            // The action text uses size 15 with the second style argument set to true.
            TextStyle actionStyle = UIUtilsKt.actionTextStyle(15, true);
            long actionColor = AppColors.primaryText();
            final class ActionClickHandler extends Lambda implements Function0 {
                @Override
                public Object invoke() {
                    onClick();
                    return Unit.INSTANCE;
                }

                public final void onClick() {
                    // Routing follows the same locked state that chose the label. The try-again
                    // callback runs when the code is locked; otherwise the can't-verify callback
                    // runs.
                    if (secureHandoverModel.isSecureCodeLocked()) {
                        secureHandoverModel.getOnTryAgainClicked().invoke();
                    } else {
                        secureHandoverModel.getOnCantVerifyClicked().invoke();
                    }
                }

                ActionClickHandler() {
                    super(0);
                }
            }
            // The click handler is attached only to the label, and the arrow next to it gets no
            // click handling here. The mask 11 and the flags 384 are fixed for this call.
            h2_2.b(label,
                    ClickableKt.e(PaddingKt.m(modifier, 0.0f, 0.0f, Dp.g((float) 5), 0.0f, 11, null), false,
                    null, null, new ActionClickHandler(), 7, null), actionColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    actionStyle, restartComposer, 384, 0, 65528);
            b0_2.a(PainterResources_androidKt.d(R.drawable.ic_arrow, restartComposer, 0), StringResources_androidKt.a(R.string.can_t_verify, restartComposer, 0), null, null, null,
                    0.0f, null, restartComposer, 8, 124);
        }
        // Closes the pending-action group, the children group, the node and the two layout groups,
        // in the reverse order of opening.
        restartComposer.endReplaceableGroup();
        restartComposer.endReplaceableGroup();
        restartComposer.endNode();
        restartComposer.endReplaceableGroup();
        restartComposer.endReplaceableGroup();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        ScopeUpdateScope scope = restartComposer.endRestartGroup();
        if (scope != null) {
            final class SecureHandoverTitleRestart extends Lambda implements Function2 {
                @Override
                public Object invoke(Object composerArg, Object changedArg) {
                    invoke((Composer) composerArg, ((Number) changedArg).intValue());
                    return Unit.INSTANCE;
                }

                public final void invoke(Composer recomposer, int ignored) {
                    // The restart reuses the captured modifier and model and sets bit 0 on the
                    // original flags.
                    SecureHandoverCells.secureHandoverTitle(modifier, secureHandoverModel, recomposer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                }

                SecureHandoverTitleRestart() {
                    super(2);
                }
            }
            scope.updateScope(new SecureHandoverTitleRestart());
        }
    }
}
