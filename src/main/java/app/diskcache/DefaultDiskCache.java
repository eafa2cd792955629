/*
 * A BaseDiskCache that adds no behaviour of its own; its constructor passes all three arguments
 * unchanged to the base constructor.
 */
package app.diskcache;

import java.io.File;

import app.task.stub.FileNameGenerator;

public class DefaultDiskCache extends BaseDiskCache {
    public DefaultDiskCache(File cacheDir, File reserveCacheDir, FileNameGenerator fileNameGenerator) {
        super(cacheDir, reserveCacheDir, fileNameGenerator);
    }
}
