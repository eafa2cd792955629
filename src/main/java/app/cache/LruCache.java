/*
 * Stores a positive size limit and an access-ordered LinkedHashMap for a Cache, and reports the
 * limit through toString. The constructor rejects zero or negative limits.
 */
package app.cache;

import cache.Cache;

import java.util.LinkedHashMap;

public class LruCache implements Cache {
    private final int maxSize;
    private final LinkedHashMap entries;

    public LruCache(int maxSize) {
        if (maxSize <= 0) {
            throw new IllegalArgumentException("maxSize <= 0");
        }
        this.maxSize = maxSize;
        this.entries = new LinkedHashMap(0, 0.75F, true);
    }


    @Override
    public final synchronized String toString() {
        return String.format("LruCache[maxSize=%d]", new Object[]{Integer.valueOf(this.maxSize)});
    }
}
