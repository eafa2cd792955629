package app.photo;

import android.media.ExifInterface;

import java.io.IOException;
import java.io.InputStream;

/**
 * Static-only holder; each call wraps the caller's stream, which the caller still owns and must
 * close.
 */
public abstract class StreamExifReader {

    /** Opens an ExifInterface for the given input stream. Throws IOException on failure. */
    public static ExifInterface open(InputStream inputStream) throws IOException {
        return new ExifInterface(inputStream);
    }

}
