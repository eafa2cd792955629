/*
 * Wraps a journal-backed LRU disk cache under one directory and exposes each entry as two files:
 * index 0 holds metadata and index 1 holds data, matching valueCount = 2. Keys pass through
 * hashKey before reaching the journal. Snapshots and editors wrap each other: a snapshot can open
 * an editor, and an editor can produce a snapshot. Each returns null when the underlying journal
 * call does.
 */
package cache2

import okio.ByteString
import okio.FileSystem
import okio.Path
import qj.e0_2

class RealDiskCache(
    val maxSize: Long,
    val directory: Path,
    override val fileSystem: FileSystem,
    cleanupDispatcher: e0_2,
) : Cache {
    private val journal = DiskLruCacheJournal(
        fileSystem = fileSystem,
        cacheDir = directory,
        cleanupDispatcher = cleanupDispatcher,
        maxSize = maxSize,
        appVersion = 1,
        valueCount = 2,
    )

    /**
     * Every get and edit goes through this, so the same key string always reaches the same journal
     * entry.
     */
    private fun hashKey(key: String): String = ByteString.x.d(key).A().l()

    override fun get(key: String): Cache.Snapshot? {
        return journal[hashKey(key)]?.let(::SnapshotImpl)
    }

    override fun edit(key: String): Cache.Editor? {
        return journal.edit(hashKey(key))?.let(::EditorImpl)
    }

    private class SnapshotImpl(
        private val snapshot: DiskLruCacheJournal.JournalSnapshot,
    ) : Cache.Snapshot {
        override fun edit(): EditorImpl? {
            return snapshot.edit()?.let(::EditorImpl)
        }

        /**
         * Aborting a snapshot just closes the underlying journal snapshot.
         */
        override fun abort() {
            snapshot.close()
        }

        override val metadata: Path
            get() = snapshot.file(0)

        override val data: Path
            get() = snapshot.file(1)
    }

    private class EditorImpl(
        private val snapshot: DiskLruCacheJournal.JournalEditor,
    ) : Cache.Editor {
        override fun snapshot(): SnapshotImpl? {
            return snapshot.snapshot()?.let(::SnapshotImpl)
        }

        override fun close() {
            snapshot.close()
        }

        override val metadata: Path
            get() = snapshot.file(0)

        override val data: Path
            get() = snapshot.file(1)
    }

    companion object
}
