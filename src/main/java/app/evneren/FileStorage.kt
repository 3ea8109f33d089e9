/*
 * Stores any object in a file using Java object serialization and reports each outcome through a
 * listener callback. Each async method starts a new thread that runs a private worker, so
 * callbacks run on that background thread, not on the caller's. A worker builds a descriptive
 * message on success. On IOException it uses the exception's message when that is non-blank, or a
 * generated text otherwise, and wraps the cause in a Throwable passed to onError. The copy worker
 * reads one object from the source, serializes it again into the destination and then deletes the
 * source.
 */
package app.evneren

import app.contract.CopyListener
import app.contract.DeleteListener
import app.contract.ExistsListener
import app.contract.FileStore
import app.contract.ObjectReadListener
import app.contract.WriteListener
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.ObjectInputStream
import java.io.ObjectOutputStream

class FileStorage : FileStore {
    private val tag = FileStorage::class.java.name
    override fun writeAsync(
        dataObject: Any,
        parentDirectory: File,
        fileName: String,
        listener: WriteListener,
        fileOutputStream: FileOutputStream?
    ) {
        // When fileOutputStream is non-null, the worker writes into it instead of opening
        // parentDirectory/fileName, and closes it afterwards.
        Thread {
            writeData(fileOutputStream, parentDirectory, fileName, dataObject, listener)
        }.start()
    }

    override fun deleteLatestConfigAsync(parentDirectory: File, listener: DeleteListener) {
        // The file name "LatestConfig" is fixed and resolved inside parentDirectory; a missing
        // file is reported through onResult, not onError.
        Thread { deleteFile(parentDirectory, "LatestConfig", listener) }.start()
    }

    override fun copyFileAsync(srcFile: File, destFile: File, listener: CopyListener) {
        // deleteSource is always true here, so a successful copy also removes the source file.
        Thread { copyFile(srcFile, destFile, true, listener) }.start()
    }

    /**
     * Runs on the caller's thread and reads only the first serialized object in the file. It
     * throws IOException for a missing or non-serialized file, and ClassNotFoundException when the
     * stored class cannot be resolved.
     */
    @Throws(IOException::class)
    fun readData(parentDirectory: File, fileName: String): Any {
        val fileInputStream = FileInputStream(File(parentDirectory, fileName))
        val objectInputStream = ObjectInputStream(fileInputStream)
        val objRead: Any = objectInputStream.readObject()
        objectInputStream.close()
        fileInputStream.close()
        return objRead
    }

    fun readConfigAsync(parentDirectory: File, listener: ObjectReadListener) {
        // Reads the file named "Config" inside parentDirectory on a new thread.
        Thread { readInBackground(parentDirectory, "Config", listener) }.start()
    }

    fun checkExistsAsync(parentDirectory: File, fileName : String,
                         listener: ExistsListener) {
        Thread { checkExists(parentDirectory, fileName, listener) }.start()
    }

    private fun checkExists(parentDirectory: File, fileName : String,
                            onExistListener: ExistsListener) {
        // Any IOException is mapped to a false result rather than to an error callback.
        try {
            val file: File = File(parentDirectory, fileName)
            if (file.exists()) {
                onExistListener.onResult(true)
            } else {
                onExistListener.onResult(false)
            }
        } catch (ioException: IOException) {
            onExistListener.onResult(false)
        }
    }

    private fun readInBackground(parentDirectory: File, fileName : String,
                            onObjectReadListener: ObjectReadListener) {
        try {
            val objRead: Any = readData(parentDirectory, fileName)
            onObjectReadListener.onResult(
                "object has been read from $fileName [${parentDirectory.getPath()}] file.",
                objRead
            )
        } catch (ioException: IOException) {
            // For a missing Config file in /data/app, a blank exception message becomes "Config
            // [/data/app] could not be read."
            val message : String =
                if (ioException.message.isNullOrBlank())
                    "$fileName [${parentDirectory.getPath()}] could not be read."
                else
                    ioException.message!!
            onObjectReadListener.onError(Throwable(message , ioException))
        } catch (classNotFoundException: ClassNotFoundException) {
            // This path always uses the generated file text and ignores the exception's own
            // message.
            onObjectReadListener.onError(Throwable("$fileName [${parentDirectory.getPath()}] could not be read.", classNotFoundException))
        }
    }

    private fun writeData(
        fileOutputStream: FileOutputStream?,
        parentDirectory: File,
        fileName: String,
        dataObject: Any,
        writeListener: WriteListener,
    ) {
        try {
            val fis = fileOutputStream ?: FileOutputStream(File(parentDirectory, fileName))
            val objectOutputStream = ObjectOutputStream(fis)
            objectOutputStream.writeObject(dataObject)
            // Closing the object stream also closes fis, and the second close on an already closed
            // FileOutputStream has no effect.
            objectOutputStream.close()
            fis.close()
            writeListener.onResult(
                "object of [${dataObject::class.java.name}] has been written into $fileName [${parentDirectory.getPath()}].",
            )
        } catch (ioException: IOException) {
            val message : String =
                if (ioException.message.isNullOrBlank())
                    "object of [${dataObject::class.java.name}] could not be written into $fileName [${parentDirectory.getPath()}]."
                else
                    ioException.message!!
            writeListener.onError(Throwable(message , ioException))
        }
    }

    private fun copyFile(
        srcFile: File,
        destination: File,
        deleteSource: Boolean,
        copyListener: CopyListener
    ) {
        try {
            val fileInputStream = FileInputStream(srcFile)
            val objectInputStream = ObjectInputStream(fileInputStream)
            // Only the first object is copied, so any further data in the source is lost.
            val objRead: Any = objectInputStream.readObject()
            // FileOutputStream creates the destination or truncates an existing one before the
            // object is written.
            val fileOutputStream = FileOutputStream(destination)
            val objectOutputStream = ObjectOutputStream(fileOutputStream)
            objectOutputStream.writeObject(objRead)
            objectOutputStream.close()
            fileOutputStream.close()
            objectInputStream.close()
            fileInputStream.close()
            val builder : StringBuilder  = StringBuilder(
                "${srcFile.getName()} [${srcFile.getPath()}] has been copied to ${destination.getName()} [${destination.getPath()}]. ")
            // A failed delete does not raise an error. It is appended to the success message, for
            // example "a.bin [/d/a.bin] has been copied to b.bin [/e/b.bin]. a.bin could not be
            // deleted."
            if (deleteSource) {
                val storageDelete = if (srcFile.delete()) "${srcFile.getName()} has been deleted." else "${srcFile.getName()} could not be deleted."
                builder.append(storageDelete)
            }
            val message : String = builder.toString()

            // The object that was read is passed along, so callers get it without reading the
            // destination again.
            copyListener.onResult(message, objRead)
        } catch (ioException: IOException) {
            val message : String =
                if (ioException.message.isNullOrBlank())
                    "${srcFile.getName()} [${srcFile.getPath()}] could not be copied to ${destination.getName()} [${destination.getPath()}]."
                else
                    ioException.message!!

            copyListener.onError(Throwable(message , ioException))
        } catch (classNotFoundException: ClassNotFoundException) {
            copyListener.onError(Throwable("${srcFile.getName()} [${srcFile.getPath()}] could not be copied to ${destination.getName()} [${destination.getPath()}].", classNotFoundException))
        }

    }

    private fun deleteFile(
        parentDirectory: File,
        fileName: String,
        onDeleteListener: DeleteListener
    ) {
        try {
            val file: File = File(parentDirectory, fileName)
            // There are three outcomes. A deleted file and a missing file both end in onResult,
            // and a failed delete ends in onError.
            val message : String =
                if (file.exists()) {
                    if (file.delete())
                        "$fileName (${file.getPath()}) has been deleted."
                    else {
                        onDeleteListener.onError(Throwable("$fileName [${file.getPath()}] couldn't be deleted."))
                        // Returning here keeps onResult from also firing after onError.
                        return
                    }
                } else
                    "$fileName [${file.getPath()}] does not exists to delete."

            onDeleteListener.onResult(message)
        } catch (ioException: IOException) {
            reportDeleteError(ioException, onDeleteListener, fileName, parentDirectory)
        }
    }

    private fun reportDeleteError(
        ioException: IOException,
        onDeleteListener: DeleteListener,
        fileName: String,
        parentDirectory: File
    ) {
        // A blank exception message falls back to a "couldn't be located" text built from fileName
        // and the directory path.
        val message: String =
            if (ioException.message.isNullOrBlank()) {
                "$fileName [${parentDirectory.getPath()}] couldn't be located to delete."
            } else
                ioException.message!!

        onDeleteListener.onError(Throwable(message, ioException))
    }

    companion object Factory {

        /**
         * Each call returns a new instance, typed as the FileStore interface.
         */
        fun create(): FileStore {
            return FileStorage()
        }
    }
}
