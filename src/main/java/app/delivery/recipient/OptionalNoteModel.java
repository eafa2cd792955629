/*
 * Holds an optional free-text note field: a hint, the current text in a Compose MutableState, and
 * a callback told of each edit. Callers edit through updateNoteText, which writes the state first
 * and then passes the same text to the callback, so the callback can read the new value from
 * getNoteText. Equality, hashing and text form cover all three constructor values.
 */
package app.delivery.recipient;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import androidx.compose.runtime.MutableState;

public final class OptionalNoteModel {

    private final String hint;

    @NotNull
    private final MutableState<String> noteText;

    /**
     * Receives each new text after the state has been written; no shown code replaces it after
     * construction.
     */
    @NotNull
    private Function1<? super String, Unit> onCheckChange;

    public OptionalNoteModel(String hint, @NotNull MutableState<String> noteText, @NotNull Function1<? super String, Unit> onCheckChange) {
        Intrinsics.checkNotNullParameter(hint, "hint");
        Intrinsics.checkNotNullParameter(noteText, "noteText");
        Intrinsics.checkNotNullParameter(onCheckChange, "onCheckChange");
        this.hint = hint;
        this.noteText = noteText;
        this.onCheckChange = onCheckChange;
    }

    /**
     * Writing the state before calling onCheckChange means the screen and the callback agree on
     * the text; a null text throws before either step happens.
     */
    public final void updateNoteText(@NotNull String text) {
        Intrinsics.checkNotNullParameter(text, "text");
        this.noteText.setValue(text);
        this.onCheckChange.invoke(text);
    }

    public final String getHint() {
        return this.hint;
    }

    @NotNull
    public final MutableState<String> getNoteText() {
        return this.noteText;
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OptionalNoteModel)) {
            return false;
        }
        OptionalNoteModel optionalNoteModel = (OptionalNoteModel) obj;
        if (!Intrinsics.areEqual(this.hint, optionalNoteModel.hint)) {
            return false;
        }
        // Compares the holder objects as MutableState defines equality, not the text they hold right now.
        if (!Intrinsics.areEqual(this.noteText, optionalNoteModel.noteText)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.onCheckChange, optionalNoteModel.onCheckChange)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Standard 31-multiplier combination; hint cannot be null here because the constructor
        // rejects it, so no null guard is needed.
        return (((this.hint.hashCode() * 31) + this.noteText.hashCode()) * 31) + this.onCheckChange.hashCode();
    }

    @Override
    @NotNull
    public String toString() {
        String hint = this.hint;
        MutableState noteText = this.noteText;
        Function1 onCheckChange = this.onCheckChange;
        StringBuilder sb = new StringBuilder();
        sb.append("OptionalNoteModel(hint=");
        sb.append(hint);
        sb.append(", noteText=");
        sb.append(noteText);
        sb.append(", onCheckChange=");
        sb.append(onCheckChange);
        sb.append(")");
        return sb.toString();
    }
}
