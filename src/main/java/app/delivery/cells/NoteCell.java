/*
 * Shows an editable note field bound to an OptionalNoteModel: the model supplies the text state
 * and the hint, and each edit is sent back through updateNoteText. The focus manager is read from
 * composition locals and passed to RecipientCells.customTextField, along with a padded modifier
 * and fixed keyboard options. No arguments are compared here, so the body runs on every call, and
 * a restart lambda replays the same modifier and model.
 */
package app.delivery.cells;

import aj.Function1;
import aj.Function2;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.platform.CompositionLocalsKt;

import app.delivery.recipient.OptionalNoteModel;

import bj.Intrinsics;
import bj.Lambda;

import e2.Modifier;

import f1.KeyboardOptions;

import i2.FocusManager;

import l3.ImeAction;
import l3.KeyboardCapitalization;

import mi.Unit;

import r1.Composer;
import r1.ComposerKt;
import r1.MutableState;
import r1.RecomposeScopeImplKt;
import r1.ScopeUpdateScope;

import r3.Dp;

public abstract class NoteCell {
    public static final void noteCell(final Modifier modifier, final OptionalNoteModel model, Composer $composer, final int $changed) {
        Intrinsics.g(modifier, "modifier");
        Intrinsics.g(model, "model");
        Composer $composer2 = $composer.p(1464499991);
        if (ComposerKt.G()) {
            ComposerKt.S(1464499991, $changed, -1, "com.example.app.prod.delivery.cells.NoteCell (NoteCell.kt:14)");
        }
        // The focus manager is read from the current composition locals rather than passed in by
        // the caller.
        FocusManager focusManager = (FocusManager) $composer2.P(CompositionLocalsKt.f());
        // Here sizing is applied before padding, and the padding mask 13 leaves only the second
        // value, 20 dp, explicit.
        Modifier textModifier = PaddingKt.m(SizeKt.h(modifier, 0.0f, 1, null), 0.0f, Dp.g(20), 0.0f, 0.0f, 13, null);
        MutableState noteText = model.getNoteText();
        String hint = model.getHint();
        // The mask 22 marks the second, third and fifth constructor arguments as defaulted, so
        // only the capitalization and the ime action given here take effect.
        KeyboardOptions keyboardOptions = new KeyboardOptions(KeyboardCapitalization.a.c(), false, 0, ImeAction.b.b(), null, 22, null);
        // Forwards every edit to model.updateNoteText; a fresh instance is built on each run of
        // noteCell.
        final class NoteTextChange extends Lambda implements Function1 {
            NoteTextChange() {
                super(1);
            }

            @Override
            public Object invoke(Object str) {
                invoke((String) str);
                return Unit.a;
            }

            public final void invoke(String it) {
                Intrinsics.g(it, "it");
                model.updateNoteText(it);
            }
        }
        RecipientCells.customTextField(focusManager, noteText, new NoteTextChange(), textModifier, hint, false, 0L, keyboardOptions, $composer2, 12779528, 64);
        if (ComposerKt.G()) {
            ComposerKt.R();
        }
        ScopeUpdateScope scope$iv = $composer2.v();
        if (scope$iv != null) {
            // Re-invokes this cell with the same arguments on recomposition
            final class RestartLambda extends Lambda implements Function2 {
                RestartLambda() {
                    super(2);
                }

                @Override
                public Object invoke(Object composer, Object num) {
                    invoke((Composer) composer, ((Number) num).intValue());
                    return Unit.a;
                }

                public final void invoke(Composer $composer3, int it) {
                    // Replays the cell with the same modifier and model, handing $changed | 1 to
                    // RecomposeScopeImplKt.a.
                    NoteCell.noteCell(modifier, model, $composer3, RecomposeScopeImplKt.a($changed | 1));
                }
            }
            scope$iv.a(new RestartLambda());
        }
    }
}
