/*
 * Holds the recipient's first and last name as two Compose String states, with a change callback
 * for each. The setters write in a fixed order: the global DeliveryState2 singleton first, then
 * the local state, then the callback, so the shared delivery record is already current when the
 * callback runs. getFullName reads both states on each call and builds the displayed name from
 * them. Equality and hashing compare the two state holders and the two callbacks.
 */
package app.delivery.recipient;

import app.delivery2.DeliveryState2;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import androidx.compose.runtime.MutableState;

public final class RecipientName {

    @NotNull
    private MutableState<String> firstName;

    @NotNull
    private MutableState<String> lastName;

    @NotNull
    private Function1<? super String, Unit> onLastNameChanged;

    @NotNull
    private Function1<? super String, Unit> onNameChanged;

    /**
     * The surName argument is stored as lastName; toString still labels it surName.
     */
    public RecipientName(@NotNull MutableState<String> firstName, @NotNull MutableState<String> surName, @NotNull Function1<? super String, Unit> onNameChanged, @NotNull Function1<? super String, Unit> onLastNameChanged) {
        Intrinsics.checkNotNullParameter(firstName, "firstName");
        Intrinsics.checkNotNullParameter(surName, "surName");
        Intrinsics.checkNotNullParameter(onNameChanged, "onNameChanged");
        Intrinsics.checkNotNullParameter(onLastNameChanged, "onLastNameChanged");
        this.firstName = firstName;
        this.lastName = surName;
        this.onNameChanged = onNameChanged;
        this.onLastNameChanged = onLastNameChanged;
    }

    // Joins the non-empty name parts, separated by a space.
    @NotNull
    public final String getFullName() {
        StringBuilder sb = new StringBuilder();
        // Reads the state on every call, so the result reflects the latest edits; a null or empty
        // first name adds nothing.
        CharSequence firstNameValue = (CharSequence) this.firstName.getValue();
        if (!(firstNameValue == null || firstNameValue.length() == 0)) {
            sb.append((String) this.firstName.getValue());
        }
        CharSequence surNameValue = (CharSequence) this.lastName.getValue();
        // The separating space is added only when the last name has text; for example first "Ann"
        // and last "Lee" give "Ann Lee", first "Ann" with an empty last name gives "Ann", and both
        // empty give an empty string.
        if (!(surNameValue == null || surNameValue.length() == 0)) {
            sb.append(' ');
            sb.append((String) this.lastName.getValue());
        }
        String fullName = sb.toString();
        Intrinsics.checkNotNullExpressionValue(fullName, "fullName.toString()");
        return fullName;
    }

    /**
     * Updates DeliveryState2 before the local state, so other code reading the singleton sees the
     * same first name the field now shows; onNameChanged then receives it.
     */
    public final void setFirstName(@NotNull String firstName) {
        Intrinsics.checkNotNullParameter(firstName, "firstName");
        DeliveryState2.INSTANCE.setFirstName(firstName);
        this.firstName.setValue(firstName);
        this.onNameChanged.invoke(firstName);
    }

    /**
     * Mirrors setFirstName for the last name: singleton, then state, then onLastNameChanged.
     */
    public final void setLastName(@NotNull String surname) {
        Intrinsics.checkNotNullParameter(surname, "surname");
        DeliveryState2.INSTANCE.setLastName(surname);
        this.lastName.setValue(surname);
        this.onLastNameChanged.invoke(surname);
    }

    @NotNull
    public final MutableState<String> getFirstName() {
        return this.firstName;
    }

    @NotNull
    public final MutableState<String> getLastName() {
        return this.lastName;
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RecipientName)) {
            return false;
        }
        RecipientName recipientName = (RecipientName) obj;
        // Holders are compared through MutableState's own equals rather than by their current
        // text.
        if (!Intrinsics.areEqual(this.firstName, recipientName.firstName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.lastName, recipientName.lastName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.onNameChanged, recipientName.onNameChanged)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.onLastNameChanged, recipientName.onLastNameChanged)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return (((((this.firstName.hashCode() * 31) + this.lastName.hashCode()) * 31) + this.onNameChanged.hashCode()) * 31) + this.onLastNameChanged.hashCode();
    }

    @Override
    @NotNull
    public String toString() {
        MutableState firstName = this.firstName;
        MutableState surName = this.lastName;
        Function1 onNameChanged = this.onNameChanged;
        Function1 onLastNameChanged = this.onLastNameChanged;
        StringBuilder sb = new StringBuilder();
        sb.append("RecipientName(firstName=");
        sb.append(firstName);
        sb.append(", surName=");
        sb.append(surName);
        sb.append(", onNameChanged=");
        sb.append(onNameChanged);
        sb.append(", onLastNameChanged=");
        sb.append(onLastNameChanged);
        sb.append(")");
        return sb.toString();
    }
}
