/*
 * Declares file operations that report their outcome through callback listeners instead of return
 * values. Each operation returns Unit and calls the listener's onResult or onError.
 */
package app.contract

import java.io.File
import java.io.FileOutputStream

/** Writes, deletes and copies stored objects off the calling thread. */
interface FileStore {
    fun writeAsync(dataObject: Any, parentDirectory: File, fileName: String, listener: WriteListener, fileOutputStream: FileOutputStream?)

    fun deleteLatestConfigAsync(parentDirectory: File, listener: DeleteListener)

    fun copyFileAsync(srcFile: File, destFile: File, listener: CopyListener)
}

interface WriteListener {
    fun onResult(message: String)

    fun onError(error: Throwable)
}

interface DeleteListener {
    fun onResult(message: String)

    fun onError(error: Throwable)
}

/**
 * Unlike WriteListener and DeleteListener, its success callback also hands back a data object.
 */
interface CopyListener {
    fun onResult(message: String, dataObject: Any)

    fun onError(error: Throwable)
}

interface ObjectReadListener {
    fun onResult(message: String, dataObject: Any)

    fun onError(error: Throwable)
}

/**
 * As a fun interface, it can be given as a lambda. It has no error callback, only a yes/no result.
 */
fun interface ExistsListener {
    fun onResult(exists: Boolean)
}
