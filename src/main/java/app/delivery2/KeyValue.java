/*
 * Pairs an optional key with a required value, both fixed once built. Only the value is
 * null-checked, so hashCode counts a null key as 0 but hashes the value directly. For example,
 * KeyValue(null, "a") hashes to 0 * 31 + 97 = 97.
 */
package app.delivery2;

import kotlin.jvm.internal.Intrinsics;

public final class KeyValue {
    private String key;
    private String value;
    
    public KeyValue(String str, String str2) {
        Intrinsics.checkNotNullParameter(str2, "value");
        this.key = str;
        this.value = str2;
    }

    public final String getKey() {
        return this.key;
    }

    public final String getValue() {
        return this.value;
    }
    
    public boolean equals(Object object) {
        if (this == object) return true;
        if (!(object instanceof KeyValue)) return false;
        KeyValue keyValue = (KeyValue) object;
        // A null key equals only another null key, compared through Intrinsics.areEqual.
        if (!Intrinsics.areEqual(this.key, keyValue.key)) return false;
        return Intrinsics.areEqual(this.value, keyValue.value);
    }
    
    public int hashCode() {
        int keyHash = ((this.key == null) ? 0 : this.key.hashCode());
        return keyHash * 31 + this.value.hashCode();
    }
    
    public String toString() {
        String str = this.key;
        String str2 = this.value;
        return "KeyValue(key=" + str + ", value=" + str2 + ")";
    }
}
