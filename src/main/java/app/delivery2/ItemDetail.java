/*
 * Pairs a count-or-weight string with a description. The constructor and both setters reject null
 * through checkNotNullParameter, which lets hashCode call each field's hashCode without a null
 * check. Equality compares both fields, and since both are mutable, the hash changes whenever a
 * setter runs.
 */
package app.delivery2;

import kotlin.jvm.internal.Intrinsics;

public final class ItemDetail {
    private String countOrWeight;
    private String description;

    public ItemDetail(String countOrWeight, String description) {
        Intrinsics.checkNotNullParameter(countOrWeight, "countOrWeight");
        Intrinsics.checkNotNullParameter(description, "description");
        this.countOrWeight = countOrWeight;
        this.description = description;
    }

    public final void setCountOrWeight(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.countOrWeight = str;
    }

    public final void setDescription(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.description = str;
    }

    public final String getCountOrWeight() {
        return this.countOrWeight;
    }

    public final String getDescription() {
        return this.description;
    }

    public boolean equals(Object object) {
        if (this == object) return true;
        if (!(object instanceof ItemDetail)) return false;
        ItemDetail context = (ItemDetail) object;
        if (!Intrinsics.areEqual(this.countOrWeight, context.countOrWeight)) return false;
        return Intrinsics.areEqual(this.description, context.description);
    }
    
    /**
     * For example, countOrWeight "a" (hash 97) and description "b" (hash 98) give 97 * 31 + 98 =
     * 3105.
     */
    public int hashCode() {
        return (this.countOrWeight.hashCode() * 31 + this.description.hashCode());
    }
    
    @Override
    public String toString() {
        String str = this.countOrWeight;
        String str2 = this.description;
        return "ItemDetail(countOrWeight=" + str + ", description=" + str2 + ")";
    }
}
