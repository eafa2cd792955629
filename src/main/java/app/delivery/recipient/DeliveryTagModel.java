/*
 * Pairs a tag label with an untyped one-argument click callback; both are required, fixed after
 * construction, and used by equality and hashing.
 */
package app.delivery.recipient;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class DeliveryTagModel {
    @NotNull
    private String tagName;

    @NotNull
    private Function1 onClick;

    /**
     * Throws if either argument is null, naming the offending parameter.
     */
    public DeliveryTagModel(@NotNull String tagName, @NotNull Function1 onClick) {
        Intrinsics.checkNotNullParameter(tagName, "tagName");
        Intrinsics.checkNotNullParameter(onClick, "onClick");
        this.tagName = tagName;
        this.onClick = onClick;
    }

    @NotNull
    public final Function1 getOnClick() {
        return onClick;
    }

    @NotNull
    public final String getTagName() {
        return tagName;
    }

    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DeliveryTagModel)) {
            return false;
        }
        DeliveryTagModel deliveryTagModel = (DeliveryTagModel) obj;
        // The callback takes part in equality, so two tags with the same name but different
        // callback objects are unequal unless those objects' equals says otherwise.
        return Intrinsics.areEqual(tagName, deliveryTagModel.tagName) && Intrinsics.areEqual(onClick, deliveryTagModel.onClick);
    }

    public int hashCode() {
        return (tagName.hashCode() * 31) + onClick.hashCode();
    }

    @NotNull
    public String toString() {
        return "DeliveryTagModel(tagName=" + tagName + ", onClick=" + onClick + ')';
    }
}
