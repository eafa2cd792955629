/*
 * Builds form inputs and a header line from composable calls. customTextField keeps its own
 * MutableState, seeded once from textValue, and each edit writes that state through updateText
 * before calling onChange. customTextFieldCode keeps no copy of the text. It shows text as it is,
 * forwards an edit to onChange only when the StringsKt.a1 result has at most one character, and
 * calls changeFocus when that result is not empty. headerRow works out change bits and may skip
 * drawing its title. Each public composable registers a restart lambda that calls it again with
 * its captured arguments, and readText, writeText and updateText wrap getValue and setValue on a
 * String state.
 */
package app.delivery.cells;

import aj.Function0;
import aj.Function1;
import aj.Function2;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.focus.FocusDirection;

import bj.Intrinsics;
import bj.Lambda;

import e2.Modifier;

import f1.KeyboardActionScope;
import f1.KeyboardActions;
import f1.KeyboardOptions;

import f3.TextStyle;

import i2.FocusManager;

import compose.TextFieldColors;
import compose.TextFieldDefaults;
import compose.TextKt;
import compose.e1_2;

import jj.StringsKt;

import l3.ImeAction;
import l3.KeyboardType;

import mi.Unit;

import r1.Composer;
import r1.ComposerKt;
import r1.MutableState;
import r1.RecomposeScopeImplKt;
import r1.ScopeUpdateScope;
import r1.SnapshotStateKt;

import r3.Dp;

import theme.AppColors;

import z1.ComposableLambda;
import z1.ComposableLambdaKt;

public abstract class RecipientCells {
    /**
     * The field shows readText(state), not textValue directly. textValue is read only on the pass
     * that creates state, so the caller sees edits through onChange rather than through textValue.
     */
    public static final void customTextField(final FocusManager focusManager, final MutableState textValue, final Function1 onChange, final Modifier modifier, final String placeholder, boolean singleLine, long color, KeyboardOptions keyboardOptions, Composer composer, final int changed, final int defaults) {
        Intrinsics.g(focusManager, "focusManager");
        Intrinsics.g(textValue, "textValue");
        Intrinsics.g(onChange, "onChange");
        Intrinsics.g(modifier, "modifier");
        Composer currentComposer = composer.p(-621599426);
        // Bits of "defaults" mark the parameters left at their default values.
        if ((defaults & 32) != 0) {
            singleLine = true;
        }
        // Worked example: defaults = 96 sets bits 32 and 64, so singleLine becomes true and
        // colorPrimary comes from AppColors.colorPrimary(). Because 96 & 128 = 0, keyboardOptions
        // is kept as passed.
        long colorPrimary = (defaults & 64) != 0 ? AppColors.colorPrimary() : color;
        KeyboardOptions finalKeyboardOptions;
        if ((defaults & 128) != 0) {
            finalKeyboardOptions = null;
        } else {
            finalKeyboardOptions = keyboardOptions;
        }
        if (ComposerKt.G()) {
            ComposerKt.S(-621599426, changed, -1, "com.example.dispatch.prod.delivery.cells.CustomTextField (BaseRecipientCell.kt:30)");
        }
        // state is created only when currentComposer.g() returns companion.a(). A null value in
        // textValue becomes "", so the first readText gets a String. Later passes reuse the stored
        // state, so a value put into textValue afterwards is not copied in.
        currentComposer.e(-492369756);
        Object remembered = currentComposer.g();
        Composer.Companion companion = Composer.Companion;
        if (remembered == companion.a()) {
            String str = (String) textValue.getValue();
            remembered = SnapshotStateKt.i(str == null ? "" : str, null, 2, null);
            currentComposer.F(remembered);
        }
        currentComposer.K();
        final MutableState state = (MutableState) remembered;
        String text = readText(state);
        Modifier paddedModifier = PaddingKt.i(modifier, Dp.g(2));
        TextFieldDefaults fieldDefaults = TextFieldDefaults.INSTANCE;
        long inverseOnSurface = AppColors.inverseOnSurface();
        long surfaceVariant = AppColors.surfaceVariant();
        long gray = AppColors.gray();
        long errorContainer = AppColors.errorContainer();
        long colorPrimary2 = AppColors.colorPrimary();
        TextFieldColors colors = fieldDefaults.f(errorContainer, 0L, inverseOnSurface, 0L, 0L, surfaceVariant, gray, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, AppColors.surfaceVariant(), colorPrimary2, 0L, 0L, 0L, 0L, currentComposer, 1769862, 1769472, 48, 1998746);
        // A null finalKeyboardOptions, whether passed in or forced by bit 128, is replaced by
        // options built with ImeAction.Companion.b(). Any non-null value is used unchanged.
        KeyboardOptions fieldKeyboardOptions = finalKeyboardOptions == null ? new KeyboardOptions(0, false, 0, ImeAction.Companion.b(), null, 23, null) : finalKeyboardOptions;
        final class ClearFocusAction extends Lambda implements Function1 {
            public final void clearFocus(KeyboardActionScope scope) {
                Intrinsics.g(scope, "$this$$receiver");
                i2.e_2.a(focusManager, false, 1, null);
            }

            ClearFocusAction() {
                super(1);
            }

            @Override
            public Object invoke(Object obj) {
                clearFocus((KeyboardActionScope) obj);
                return Unit.INSTANCE;
            }
        }
        final class MoveFocusNextAction extends Lambda implements Function1 {
            public final void moveFocusNext(KeyboardActionScope scope) {
                Intrinsics.g(scope, "$this$$receiver");
                focusManager.j(FocusDirection.Companion.e());
            }

            MoveFocusNextAction() {
                super(1);
            }

            @Override
            public Object invoke(Object obj) {
                moveFocusNext((KeyboardActionScope) obj);
                return Unit.INSTANCE;
            }
        }
        // ClearFocusAction goes in the first KeyboardActions position and MoveFocusNextAction in
        // the third, with the other positions null. Both actions use only focusManager.
        KeyboardActions keyboardActions = new KeyboardActions(new ClearFocusAction(), null, new MoveFocusNextAction(), null, null, null, 58, null);
        int shiftedChanged = changed >> 3;
        currentComposer.e(511388516);
        // The bitwise | runs both O(...) calls on every pass; with || the second would be skipped
        // whenever the first returned true. A new TextChange is built when either call reports a
        // change or the slot holds companion.a(). Otherwise the stored handler is reused.
        boolean inputsChanged = currentComposer.O(state) | currentComposer.O(onChange);
        Object onValueChange = currentComposer.g();
        if (inputsChanged || onValueChange == companion.a()) {
            final class TextChange extends Lambda implements Function1 {
                @Override
                public Object invoke(Object obj) {
                    invoke((String) obj);
                    return Unit.INSTANCE;
                }

                /**
                 * The field's own state is written first and onChange runs second, so when the
                 * caller's callback runs, readText(state) already returns the new text. If
                 * onChange throws, state still keeps that text.
                 */
                public final void invoke(String it) {
                    Intrinsics.g(it, "it");
                    RecipientCells.updateText(state, it);
                    onChange.invoke(it);
                }

                TextChange() {
                    super(1);
                }
            }
            onValueChange = new TextChange();
            currentComposer.F(onValueChange);
        }
        currentComposer.K();
        final class LabelContent extends Lambda implements Function2 {
            @Override
            public Object invoke(Object obj, Object obj2) {
                invoke((Composer) obj, ((Number) obj2).intValue());
                return Unit.INSTANCE;
            }

            public final void invoke(Composer composer2, int changedFlags) {
                // (changedFlags & 11) == 2 holds for changedFlags = 2 or 6, but not for 3 or 10.
                // Only in the first case is composer2.s() asked, and a true answer calls y() and
                // skips drawing the placeholder.
                if ((changedFlags & 11) == 2 && composer2.s()) {
                    composer2.y();
                    return;
                }
                if (ComposerKt.G()) {
                    ComposerKt.S(-954228776, changedFlags, -1, "com.example.dispatch.prod.delivery.cells.CustomTextField.<anonymous> (BaseRecipientCell.kt:65)");
                }
                // A null placeholder is drawn as an empty string rather than skipped, so the label
                // lambda always draws some text.
                String placeholderStr = placeholder;
                if (placeholderStr == null) {
                    placeholderStr = "";
                }
                TextKt.b(placeholderStr, null, AppColors.hintColor(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, UIUtilsKt.labelTextStyle(15, false, null, 6, null), composer2, 384, 0, 65530);
                if (ComposerKt.G()) {
                    ComposerKt.R();
                }
            }

            LabelContent() {
                super(2);
            }
        }
        // The value comes from the local state and the handler is the stored TextChange, so any
        // edit sent to that handler goes through updateText and then onChange. shiftedChanged &
        // 57344 keeps bits 16 to 18 of changed, moved down to bits 13 to 15. For example, changed
        // = 65536 gives 8192, which survives the mask.
        e1_2.a(text, (Function1) onValueChange, paddedModifier, false, false, null, ComposableLambdaKt.b(currentComposer, -954228776, true, new LabelContent()), null, null, null, false, null, fieldKeyboardOptions, keyboardActions, singleLine, 0, 0, null, null, colors, currentComposer, 1572864, shiftedChanged & 57344, 495544);
        if (ComposerKt.G()) {
            ComposerKt.R();
        }
        ScopeUpdateScope scopeUpdateScope = currentComposer.v();
        if (scopeUpdateScope != null) {
            // The resolved singleLine, colour and keyboard options are captured together with the
            // original defaults, so on the rerun the same bits override them again and the result
            // matches this pass.
            final boolean capturedSingleLine = singleLine;
            final long capturedColor = colorPrimary;
            final KeyboardOptions capturedKeyboardOptions = finalKeyboardOptions;
            final class RestartCustomTextField extends Lambda implements Function2 {
                @Override
                public Object invoke(Object obj, Object obj2) {
                    invoke((Composer) obj, ((Number) obj2).intValue());
                    return Unit.INSTANCE;
                }

                public final void invoke(Composer composer2, int changedFlags) {
                    RecipientCells.customTextField(focusManager, textValue, onChange, modifier, placeholder, capturedSingleLine, capturedColor, capturedKeyboardOptions, composer2, RecomposeScopeImplKt.a(changed | 1), defaults);
                }

                RestartCustomTextField() {
                    super(2);
                }
            }
            scopeUpdateScope.a(new RestartCustomTextField());
        }
    }

    /**
     * Unlike customTextField, this method keeps no local copy. The shown value is read from text
     * on every pass, so it changes only when something, such as the caller's onChange, updates
     * text. The defaults bits also differ: 128 guards the colour, 256 guards the keyboard options,
     * and bit 64 is not tested.
     */
    public static final void customTextFieldCode(final FocusManager focusManager, final MutableState text, final Function1 onChange, final Modifier modifier, final String placeholder, boolean singleLine, final MutableState isError, long color, KeyboardOptions keyboardOptions, final Function0 changeFocus, Composer composer, final int changed, final int defaults) {
        Intrinsics.g(focusManager, "focusManager");
        Intrinsics.g(text, "text");
        Intrinsics.g(onChange, "onChange");
        Intrinsics.g(modifier, "modifier");
        Intrinsics.g(isError, "isError");
        Intrinsics.g(changeFocus, "changeFocus");
        Composer currentComposer = composer.p(1774146814);
        if ((defaults & 32) != 0) {
            singleLine = true;
        }
        long colorPrimary = (defaults & 128) != 0 ? AppColors.colorPrimary() : color;
        KeyboardOptions finalKeyboardOptions;
        if ((defaults & 256) != 0) {
            // With bit 256 set, the options are built from KeyboardType.Companion.d() and
            // ImeAction.Companion.d(). With it clear, a passed null still falls back below to the
            // ImeAction.Companion.b() options. For example, defaults = 288 (256 | 32) gives
            // singleLine true and the built options, while 288 & 128 = 0 keeps color as passed.
            finalKeyboardOptions = new KeyboardOptions(0, false, KeyboardType.Companion.d(), ImeAction.Companion.d(), null, 19, null);
        } else {
            finalKeyboardOptions = keyboardOptions;
        }
        if (ComposerKt.G()) {
            ComposerKt.S(1774146814, changed, -1, "com.example.dispatch.prod.delivery.cells.CustomTextFieldCode (BaseRecipientCell.kt:71)");
        }
        // text must hold a String or null. The value is cast on each pass and shown as it is.
        String text2 = (String) text.getValue();
        TextStyle textStyle = UIUtilsKt.inputTextStyle(20, false, 2, null);
        TextFieldDefaults fieldDefaults = TextFieldDefaults.INSTANCE;
        long inverseOnSurface = AppColors.inverseOnSurface();
        long surfaceVariant = AppColors.surfaceVariant();
        long gray = AppColors.gray();
        long errorContainer = AppColors.errorContainer();
        long colorPrimary2 = AppColors.errorColor();
        TextFieldColors colors = fieldDefaults.f(errorContainer, 0L, inverseOnSurface, 0L, 0L, surfaceVariant, gray, 0L, AppColors.errorColor(), 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, colorPrimary2, 0L, 0L, currentComposer, 102433158, 100663296, 48, 1834650);
        KeyboardOptions fieldKeyboardOptions = finalKeyboardOptions == null ? new KeyboardOptions(0, false, 0, ImeAction.Companion.b(), null, 23, null) : finalKeyboardOptions;
        final class CodeClearFocusAction extends Lambda implements Function1 {
            public final void clearFocus(KeyboardActionScope scope) {
                Intrinsics.g(scope, "$this$$receiver");
                i2.e_2.a(focusManager, false, 1, null);
            }

            CodeClearFocusAction() {
                super(1);
            }

            @Override
            public Object invoke(Object obj) {
                clearFocus((KeyboardActionScope) obj);
                return Unit.INSTANCE;
            }
        }
        final class CodeMoveFocusNextAction extends Lambda implements Function1 {
            public final void moveFocusNext(KeyboardActionScope scope) {
                Intrinsics.g(scope, "$this$$receiver");
                focusManager.j(FocusDirection.Companion.e());
            }

            CodeMoveFocusNextAction() {
                super(1);
            }

            @Override
            public Object invoke(Object obj) {
                moveFocusNext((KeyboardActionScope) obj);
                return Unit.INSTANCE;
            }
        }
        KeyboardActions keyboardActions = new KeyboardActions(new CodeClearFocusAction(), null, new CodeMoveFocusNextAction(), null, null, null, 58, null);
        // isError must hold a non-null Boolean, because the cast value is unboxed into a boolean
        // and a null would throw NullPointerException.
        boolean hasError = (Boolean) isError.getValue();
        currentComposer.e(511388516);
        // CodeTextChange captures only onChange and changeFocus, so only those two are checked.
        // Both O(...) calls run on every pass because | does not short-circuit.
        boolean inputsChanged = currentComposer.O(onChange) | currentComposer.O(changeFocus);
        Object onValueChange = currentComposer.g();
        if (inputsChanged || onValueChange == Composer.Companion.a()) {
            final class CodeTextChange extends Lambda implements Function1 {
                @Override
                public Object invoke(Object obj) {
                    invoke((String) obj);
                    return Unit.INSTANCE;
                }

                // Accepts at most one character and moves focus on once something was entered.
                public final void invoke(String it) {
                    Intrinsics.g(it, "it");
                    // If StringsKt.a1(it) yields "4", onChange gets "4" and changeFocus runs. If
                    // it yields a two-character string, onChange is skipped but changeFocus still
                    // runs. If it yields "", onChange gets "" and changeFocus does not run.
                    if (StringsKt.a1(it).toString().length() <= 1) {
                        onChange.invoke(StringsKt.a1(it).toString());
                    }
                    if (StringsKt.a1(it).toString().length() > 0) {
                        changeFocus.invoke();
                    }
                }

                CodeTextChange() {
                    super(1);
                }
            }
            onValueChange = new CodeTextChange();
            currentComposer.F(onValueChange);
        }
        currentComposer.K();
        Function1 valueChangeHandler = (Function1) onValueChange;
        final class CodePlaceholder extends Lambda implements Function2 {
            @Override
            public Object invoke(Object obj, Object obj2) {
                invoke((Composer) obj, ((Number) obj2).intValue());
                return Unit.INSTANCE;
            }

            public final void invoke(Composer composer2, int changedFlags) {
                // This is the same skip test as the label in customTextField: changedFlags = 2
                // asks composer2.s(), while 3 always draws.
                if ((changedFlags & 11) == 2 && composer2.s()) {
                    composer2.y();
                    return;
                }
                if (ComposerKt.G()) {
                    ComposerKt.S(-191745563, changedFlags, -1, "com.example.dispatch.prod.delivery.cells.CustomTextFieldCode.<anonymous> (BaseRecipientCell.kt:113)");
                }
                String placeholderStr = placeholder;
                if (placeholderStr == null) {
                    placeholderStr = "";
                }
                // This differs from the label in customTextField only in the first argument to
                // UIUtilsKt.labelTextStyle, 20 instead of 15.
                TextKt.b(placeholderStr, null, AppColors.hintColor(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, UIUtilsKt.labelTextStyle(20, false, null, 6, null), composer2, 384, 0, 65530);
                if (ComposerKt.G()) {
                    ComposerKt.R();
                }
            }

            CodePlaceholder() {
                super(2);
            }
        }
        ComposableLambda placeholderContent = ComposableLambdaKt.b(currentComposer, -191745563, true, new CodePlaceholder());
        int shiftedChanged = changed >> 3;
        // Compared with customTextField, placeholderContent and hasError go in other argument
        // positions, and textStyle is passed where that method passes null. The first flag keeps
        // bits 10 to 12 of changed, moved down by three, plus 12582912.
        e1_2.a(text2, valueChangeHandler, modifier, false, false, textStyle, null, placeholderContent, null, null, hasError, null, fieldKeyboardOptions, keyboardActions, singleLine, 0, 0, null, null, colors, currentComposer, (shiftedChanged & 896) | 12582912, shiftedChanged & 57344, 494424);
        if (ComposerKt.G()) {
            ComposerKt.R();
        }
        ScopeUpdateScope scopeUpdateScope = currentComposer.v();
        if (scopeUpdateScope != null) {
            // As in customTextField, the resolved values are captured for the rerun together with
            // the original defaults.
            final boolean capturedSingleLine = singleLine;
            final long capturedColor = colorPrimary;
            final KeyboardOptions capturedKeyboardOptions = finalKeyboardOptions;
            final class RestartCustomTextFieldCode extends Lambda implements Function2 {
                @Override
                public Object invoke(Object obj, Object obj2) {
                    invoke((Composer) obj, ((Number) obj2).intValue());
                    return Unit.INSTANCE;
                }

                public final void invoke(Composer composer2, int changedFlags) {
                    RecipientCells.customTextFieldCode(focusManager, text, onChange, modifier, placeholder, capturedSingleLine, isError, capturedColor, capturedKeyboardOptions, changeFocus, composer2, RecomposeScopeImplKt.a(changed | 1), defaults);
                }

                RestartCustomTextFieldCode() {
                    super(2);
                }
            }
            scopeUpdateScope.a(new RestartCustomTextFieldCode());
        }
    }

    /**
     * Unlike the text fields, this method computes dirty from changed and may skip drawing
     * altogether. The restart still passes the original changed, so dirty is worked out again from
     * scratch on the rerun.
     */
    public static final void headerRow(final Modifier modifier, final String title, Composer composer, final int changed) {
        int dirty;
        Intrinsics.g(modifier, "modifier");
        Intrinsics.g(title, "title");
        Composer currentComposer = composer.p(575613902);
        // Bits under 14 and 112 that are already set in changed are taken as given. Otherwise
        // O(modifier) adds 4 or 2 and O(title) adds 32 or 16.
        if ((changed & 14) == 0) {
            dirty = (currentComposer.O(modifier) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 112) == 0) {
            dirty |= currentComposer.O(title) ? 32 : 16;
        }
        // With changed = 0 and both O(...) calls false, dirty = 2 | 16 = 18 and 18 & 91 = 18, so
        // drawing is skipped through y() when currentComposer.s() is true. If O(modifier) is true
        // instead, dirty = 4 | 16 = 20 and 20 & 91 = 16, so the title is drawn.
        if ((dirty & 91) != 18 || !currentComposer.s()) {
            if (ComposerKt.G()) {
                ComposerKt.S(575613902, dirty, -1, "com.example.dispatch.prod.delivery.cells.HeaderRow (BaseRecipientCell.kt:20)");
            }
            // For dirty = 20 the flags are ((20 >> 3) & 14) | 384 = 2 | 384 = 386.
            TextKt.b(title, SizeKt.h(modifier, 0.0f, 1, null), AppColors.headerColor(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, UIUtilsKt.headerTextStyle(18, false, 2, null), currentComposer, (dirty >> 3) & 14 | 384, 0, 65528);
            if (ComposerKt.G()) {
                ComposerKt.R();
            }
        } else {
            currentComposer.y();
        }
        ScopeUpdateScope scopeUpdateScope = currentComposer.v();
        if (scopeUpdateScope != null) {
            final class RestartHeaderRow extends Lambda implements Function2 {
                @Override
                public Object invoke(Object obj, Object obj2) {
                    invoke((Composer) obj, ((Number) obj2).intValue());
                    return Unit.INSTANCE;
                }

                public final void invoke(Composer composer2, int changedFlags) {
                    RecipientCells.headerRow(modifier, title, composer2, RecomposeScopeImplKt.a(changed | 1));
                }

                RestartHeaderRow() {
                    super(2);
                }
            }
            scopeUpdateScope.a(new RestartHeaderRow());
        }
    }

    /**
     * Because of the cast, the state must hold a String or null; any other value throws
     * ClassCastException here.
     */
    private static final String readText(MutableState mutableState) {
        return (String) mutableState.getValue();
    }

    private static final void writeText(MutableState mutableState, String v) {
        mutableState.setValue(v);
    }

    /**
     * updateText is the public wrapper over writeText. TextChange in customTextField calls it to
     * keep the field's own state in step with each edit before onChange runs.
     */
    public static final void updateText(MutableState mutableState, String str) {
        writeText(mutableState, str);
    }
}
