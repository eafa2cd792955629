package app.diskcache;

import android.graphics.Bitmap;

import java.io.File;

import app.cache.CacheStrategy;
import app.task.stub.FileNameGenerator;

/**
 * Base disk cache holding the cache directories and the file name generator
 */
public abstract class BaseDiskCache implements CacheStrategy {

    /**
     * Default bitmap compress format
     */
    public static final Bitmap.CompressFormat DEFAULT_FORMAT = Bitmap.CompressFormat.PNG;
    /**
     * Directory for file caching
     */
    protected final File cacheDir;
    /**
     * Additional directory for file caching.
     */
    protected final File reserveCacheDir;
    protected final FileNameGenerator fileNameGenerator;
    /**
     * Buffer size in bytes; 32 * 1024 = 32768.
     */
    protected int bufferSize = 32 * 1024;
    protected Bitmap.CompressFormat compressFormat = DEFAULT_FORMAT;
    /**
     * Compression quality used with compressFormat, on the 0..100 scale of Bitmap.compress; 100 is
     * the maximum.
     */
    protected int quality = 100;

    /**
     * cacheDir and fileNameGenerator are required and rejected with IllegalArgumentException when
     * null; reserveCacheDir is not checked and may be null.
     */
    public BaseDiskCache(File cacheDir, File reserveCacheDir, FileNameGenerator fileNameGenerator) {
        if (cacheDir == null)
            throw new IllegalArgumentException("cacheDir argument must be not null");
        if (fileNameGenerator == null) {
            throw new IllegalArgumentException("fileNameGenerator argument must be not null");
        }
        this.cacheDir = cacheDir;
        this.reserveCacheDir = reserveCacheDir;
        this.fileNameGenerator = fileNameGenerator;
    }
}
