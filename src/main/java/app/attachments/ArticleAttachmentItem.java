/*
 * Immutable value for one attachment: id, title, type, size and content URL, with the three
 * strings required non-null at construction. Two items are equal only when all five fields match,
 * and hashCode folds the same five fields, so equal items always hash alike.
 */
package app.attachments;

import kotlin.jvm.internal.Intrinsics;

public final class ArticleAttachmentItem {

    private final long id;
    private final String title;
    private final String type;
    private final long size;
    private final String contentUrl;

    public ArticleAttachmentItem(long id, String title, String type, long size, String contentUrl) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(contentUrl, "contentUrl");
        this.id = id;
        this.title = title;
        this.type = type;
        this.size = size;
        this.contentUrl = contentUrl;
    }

    public final String getContentUrl() {
        return this.contentUrl;
    }

    public final long getSize() {
        return this.size;
    }

    public final String getTitle() {
        return this.title;
    }

    public final String getType() {
        return this.type;
    }

    /**
     * Fields are compared in a fixed order (id, title, type, size, then contentUrl), and the first
     * mismatch returns false.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ArticleAttachmentItem)) {
            return false;
        } else {
            ArticleAttachmentItem otherItem = (ArticleAttachmentItem) other;
            if (this.id != otherItem.id) {
                return false;
            } else if (!Intrinsics.areEqual(this.title, otherItem.title)) {
                return false;
            } else if (!Intrinsics.areEqual(this.type, otherItem.type)) {
                return false;
            } else if (this.size != otherItem.size) {
                return false;
            } else {
                return Intrinsics.areEqual(this.contentUrl, otherItem.contentUrl);
            }
        }
    }

    @Override
    public int hashCode() {
        // Each step multiplies the running value by 31 before adding the next field. For example,
        // id 1 contributes 1 × 31^4 = 923521 before the other fields are added, and int overflow
        // wraps silently.
        return (((Long.hashCode(this.id) * 31 + this.title.hashCode()) * 31 + this.type.hashCode()) * 31 + Long.hashCode(this.size)) * 31 + this.contentUrl.hashCode();
    }

    @Override
    public String toString() {
        return "ArticleAttachmentItem(id=" + this.id + ", title=" + this.title + ", type=" + this.type + ", size=" + this.size + ", contentUrl=" + this.contentUrl + ")";
    }
}
