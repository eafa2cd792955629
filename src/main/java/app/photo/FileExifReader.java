package app.photo;

import android.media.ExifInterface;

import java.io.FileDescriptor;
import java.io.IOException;

/**
 * Static-only holder; every call builds a fresh ExifInterface, so nothing is cached between files.
 */
public abstract class FileExifReader {

    /** Opens an ExifInterface for the given file descriptor. Throws IOException on failure. */
    public static ExifInterface open(FileDescriptor fd) throws IOException {
        return new ExifInterface(fd);
    }

}
