/*
 * Holds an immutable title, value and optional description for one ETA entry. All three fields are
 * final, so an instance never changes after construction, and equality compares all three
 * null-safely.
 */
package app.delivery.recipient;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ETAData {
    @Nullable
    private final String description;

    @NotNull
    private final String title;

    @NotNull
    private final String value;

    /**
     * title and value must be non-null and throw otherwise; description may be null.
     */
    public ETAData(@NotNull String title, @NotNull String value, @Nullable String description) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(value, "value");
        this.title = title;
        this.value = value;
        this.description = description;
    }

    @Nullable
    public final String getDescription() {
        return description;
    }

    @NotNull
    public final String getTitle() {
        return title;
    }

    @NotNull
    public final String getValue() {
        return value;
    }

    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ETAData)) {
            return false;
        }
        ETAData eTAData = (ETAData) obj;
        return Intrinsics.areEqual(title, eTAData.title) &&
                Intrinsics.areEqual(value, eTAData.value) &&
                Intrinsics.areEqual(description, eTAData.description);
    }

    public int hashCode() {
        int result = title.hashCode();
        result = (result * 31) + value.hashCode();
        // A null description contributes 0, which keeps hashing consistent with equals, where two
        // null descriptions match.
        int hash = description == null ? 0 : description.hashCode();
        return (result * 31) + hash;
    }

    @NotNull
    public String toString() {
        // A missing description prints as the word null.
        return "ETAData(" +
                "title=" + title + ", " +
                "value=" + value + ", " +
                "description=" + description + ')';
    }
}
