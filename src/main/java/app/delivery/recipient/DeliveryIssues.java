/*
 * Pairs an int image and a title with an IssueType; all three are set once in the constructor and
 * only read afterwards, and equality uses all three.
 */
package app.delivery.recipient;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class DeliveryIssues {
    private int image;

    @NotNull
    private String title;

    @NotNull
    private IssueType type;

    /**
     * title and type must be non-null; image is a plain int with no range check.
     */
    public DeliveryIssues(int image, @NotNull String title, @NotNull IssueType type) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(type, "type");
        this.image = image;
        this.title = title;
        this.type = type;
    }

    public final int getImage() {
        return image;
    }

    @NotNull
    public final String getTitle() {
        return title;
    }

    @NotNull
    public final IssueType getType() {
        return type;
    }

    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DeliveryIssues)) {
            return false;
        }
        DeliveryIssues deliveryIssues = (DeliveryIssues) obj;
        // type is compared by reference, which suffices because each enum constant is a single
        // instance.
        return image == deliveryIssues.image && Intrinsics.areEqual(title, deliveryIssues.title) && type == deliveryIssues.type;
    }

    public int hashCode() {
        // Uses the int image directly as the seed, then folds in the title and type hashes with
        // multiplier 31.
        return (((image * 31) + title.hashCode()) * 31) + type.hashCode();
    }

    @NotNull
    public String toString() {
        int i = image;
        return "DeliveryIssues(image=" + i + ", title=" + title + ", type=" + type + ')';
    }
}
