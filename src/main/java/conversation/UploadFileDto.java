/*
 * Immutable value that pairs an author DTO and a metadata DTO with an Upload, with equality,
 * hashing and toString over all three.
 */
package conversation;

import kotlin.jvm.internal.Intrinsics;

import zendesk.conversationkit.android.internal.rest.model.AuthorDto;
import zendesk.conversationkit.android.internal.rest.model.MetadataDto;

public final class UploadFileDto {
    private final AuthorDto author;
    private final MetadataDto metadata;
    private final Upload upload;

    /**
     * Every argument is null-checked and throws on null, so the getters and hashCode can
     * dereference the fields without further checks.
     */
    public UploadFileDto(AuthorDto author, MetadataDto metadata, Upload upload) {
        Intrinsics.checkNotNullParameter(author, "author");
        Intrinsics.checkNotNullParameter(metadata, "metadata");
        Intrinsics.checkNotNullParameter(upload, "upload");
        this.author = author;
        this.metadata = metadata;
        this.upload = upload;
    }

    public final AuthorDto getAuthor() {
        return this.author;
    }

    public final MetadataDto getMetadata() {
        return this.metadata;
    }

    public final Upload getUpload() {
        return this.upload;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UploadFileDto)) {
            return false;
        }
        UploadFileDto uploadFileDto = (UploadFileDto) obj;
        // Equality delegates to each component's own equals. Upload is compared field by field,
        // while the two DTO types use whatever equals they define.
        return Intrinsics.areEqual(this.author, uploadFileDto.author) && Intrinsics.areEqual(this.metadata, uploadFileDto.metadata) && Intrinsics.areEqual(this.upload, uploadFileDto.upload);
    }

    @Override
    public int hashCode() {
        // Uses the 31-multiplier chain over author, metadata and upload, in the order equals
        // compares them.
        return (((this.author.hashCode() * 31) + this.metadata.hashCode()) * 31) + this.upload.hashCode();
    }

    @Override
    public String toString() {
        return "UploadFileDto(author=" + this.author + ", metadata=" + this.metadata + ", upload=" + this.upload + ')';
    }
}
