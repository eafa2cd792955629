/*
 * Immutable value type holding an upload's uri, name, size and MIME type, with equality, hashing
 * and toString over all four fields.
 */
package conversation;

import kotlin.jvm.internal.Intrinsics;

public final class Upload {
    private final String mimeType;
    private final String name;
    private final long size;
    private final String uri;

    /**
     * The three strings are null-checked and throw on null. Size is not range-checked, so zero or
     * negative values are stored as given.
     */
    public Upload(String uri, String name, long size, String mimeType) {
        Intrinsics.checkNotNullParameter(uri, "uri");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(mimeType, "mimeType");
        this.uri = uri;
        this.name = name;
        this.size = size;
        this.mimeType = mimeType;
    }

    public final String getMimeType() {
        return this.mimeType;
    }

    public final String getName() {
        return this.name;
    }

    public final String getUri() {
        return this.uri;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Upload)) {
            return false;
        }
        Upload upload = (Upload) obj;
        return Intrinsics.areEqual(this.uri, upload.uri) && Intrinsics.areEqual(this.name, upload.name) && this.size == upload.size && Intrinsics.areEqual(this.mimeType, upload.mimeType);
    }

    @Override
    public int hashCode() {
        // Combines the field hashes with the multiply-by-31 chain, in the same order that equals
        // compares them.
        return (((((this.uri.hashCode() * 31) + this.name.hashCode()) * 31) + Long.hashCode(this.size)) * 31) + this.mimeType.hashCode();
    }

    @Override
    public String toString() {
        return "Upload(uri=" + this.uri + ", name=" + this.name + ", size=" + this.size + ", mimeType=" + this.mimeType + ')';
    }
}
