/*
 * Serializes work on a named resource. Threads in this process share one ReentrantLock per name,
 * and an optional OS-level lock on a .lck file in the lock directory also covers other processes.
 * acquire takes the in-process lock first and then, if asked, the file lock. release closes the
 * channel, which drops the file lock, and then unlocks, so both calls must come from the same
 * thread.
 */
package app.filelock

import strings.HashUtils
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.nio.channels.FileChannel
import java.util.HashMap
import java.util.concurrent.locks.Lock
import java.util.concurrent.locks.ReentrantLock

class NamedFileLock(name: String, lockDir: File?, val processLock: Boolean) {
    val lockFile: File? = lockDir?.let { File(it, HashUtils.concat(name, ".lck")) }
    var channel: FileChannel? = null
    /**
     * The map is read under its own monitor because HashMap is not thread-safe, and instances with
     * equal names get the same lock.
     */
    val lock: Lock = synchronized(LOCKS_BY_NAME) {
        LOCKS_BY_NAME.getOrPut(name) { ReentrantLock() }
    }

    fun acquire(withFileLock: Boolean) {
        lock.lock()
        if (withFileLock) {
            val file = lockFile
            try {
                if (file == null) throw IOException("No lock directory was provided.")
                file.parentFile?.mkdirs()
                val fileChannel = FileOutputStream(file).channel
                try {
                    // Blocks until no other process holds a lock on this file.
                    fileChannel.lock()
                } catch (e: IOException) {
                    fileChannel.close()
                    throw e
                }
                channel = fileChannel
            } catch (e: IOException) {
                // Without the file lock only the in-process lock is held.
                channel = null
            }
        }
    }

    fun release() {
        try {
            // A close failure is ignored so that the in-process unlock below still runs.
            channel?.close()
        } catch (_: IOException) {
        }
        lock.unlock()
    }

    companion object {
        // One in-process lock per name, shared by all instances.
        val LOCKS_BY_NAME = HashMap<String, Lock>()
    }
}
