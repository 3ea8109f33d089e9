/*
 * Serves two roles through the same three fields: a logger that formats messages and prints them
 * to logcat under a tag, and a growable array that appends elements. The tag constructor makes
 * storage a String and index a stack depth. The capacity constructor makes storage an Object array
 * and index its element count. Every logging call goes through the synchronized writeLog, and
 * every array write first calls ensureCapacity.
 */
package app.logging2

import android.util.Log
import java.io.PrintWriter
import java.io.Serializable
import java.io.StringWriter
import k8.p_2
import k8.z_2
import kotlin.math.min

/**
 * Shared base for tagged loggers and array-backed builders.
 *
 * [storage] holds either the log tag or the element array, [index] either the
 * stack depth to start from or the number of stored elements, and [flag] either
 * the debug logging switch or the copy-on-write marker of the array.
 */
abstract class TaggedLogger {
    @JvmField
    var flag: Boolean = false

    @JvmField
    var storage: Serializable? = null

    @JvmField
    var index: Int = 0

    /**
     * The caller search starts five frames down, and debug output stays off until flag is set.
     */
    constructor(tag: String) {
        storage = tag
        index = 5
    }

    constructor(initialCapacity: Int) {
        p_2.d(initialCapacity, "initialCapacity")
        storage = arrayOfNulls<Any>(initialCapacity) as Serializable
        index = 0
    }

    open fun add(element: Any) {
        ensureCapacity(index + 1)
        (storage as Array<Any?>)[index++] = element
    }

    open fun addAll(vararg elements: Any?) {
        val length = elements.size
        p_2.b(length, elements)
        ensureCapacity(index + length)
        System.arraycopy(elements, 0, storage as Array<Any?>, index, length)
        index += length
    }

    abstract fun append(element: Any?): TaggedLogger

    /**
     * A null list throws NullPointerException at the non-null assertion. For a z_2, index becomes
     * what list.c returns; other lists go through append one element at a time.
     */
    open fun addAll(list: List<*>?) {
        if (list != null) {
            val current = index
            ensureCapacity(list.size + current)
            if (list is z_2) {
                val contents = storage as Array<Any?>
                index = list.c(index, contents)
                return
            }
        }
        val iterator = list!!.iterator()
        while (iterator.hasNext()) {
            append(iterator.next())
        }
    }

    open fun debug(cause: Exception?, message: String?, vararg args: Any?) {
        writeLog(Log.DEBUG, cause, message, *args)
    }

    open fun debug(message: String?, vararg args: Any?) {
        writeLog(Log.DEBUG, null, message, *args)
    }

    open fun error(message: String?, args: Array<out Any?>, cause: Throwable?) {
        writeLog(Log.ERROR, cause, message, *args)
    }

    /**
     * Growing always yields a new, unshared array. An array that is big enough but marked shared
     * by flag is cloned before the write, so the other holder's copy is untouched.
     */
    open fun ensureCapacity(minCapacity: Int) {
        val contents = storage as Array<Any?>
        if (contents.size < minCapacity) {
            storage = contents.copyOf(expandedCapacity(contents.size, minCapacity)) as Serializable
            flag = false
            return
        }
        if (flag) {
            storage = contents.clone() as Serializable
            flag = false
        }
    }

    /**
     * Clamps index into the trace's range and stores the clamped value back. It then returns
     * "class#method:line " for the first frame from there whose class differs from this object's
     * runtime class, or an empty string if there is none.
     */
    open fun callerLocation(): String {
        val stackTrace = Thread.currentThread().stackTrace
        val depth = index
        if (depth >= stackTrace.size) {
            index = stackTrace.size - 1
        } else if (depth < 0) {
            index = 0
        }
        var position = min(index, stackTrace.size)
        val length = stackTrace.size
        var element: StackTraceElement? = null
        // First frame outside of this logger class
        while (position < length) {
            if (stackTrace[position].className != javaClass.name) {
                element = stackTrace[position]
                break
            }
            position++
        }
        if (element != null) {
            return "${element.className}#${element.methodName}:${element.lineNumber} "
        }
        return ""
    }

    @Synchronized
    open fun writeLog(priority: Int, cause: Throwable?, message: String?, vararg args: Any?) {
        // Debug and verbose messages are dropped unless flag is on, and only those priorities get
        // the caller prefix.
        if (priority <= Log.DEBUG && !flag) return

        val writer = StringWriter(256)
        if (priority <= Log.DEBUG) {
            writer.append(callerLocation())
        }
        var text = message
        // Formats only when a nonempty message has arguments, so a lone message containing %
        // prints unchanged.
        if (text != null && text.length != 0 && args.size != 0) {
            text = String.format(text, *args)
        }
        writer.append(text)
        if (cause != null) {
            writer.append("\nCaused by: ")
            val printWriter = PrintWriter(writer, false)
            cause.printStackTrace(printWriter)
            printWriter.flush()
        }
        val output = writer.toString()

        if (output.length < 4000 && priority == Log.ASSERT) {
            Log.wtf(storage as String?, output)
        } else if (output.length < 4000) {
            Log.println(priority, storage as String?, output)
        } else {
            // Logcat truncates long entries, so split by line and then into chunks
            for (line in output.split("\n")) {
                // A 9000-character line prints as 4000, 4000 and 1000. An empty line yields no
                // chunk, so it is not printed.
                for (chunk in line.chunked(4000)) {
                    if (priority == Log.ASSERT) {
                        Log.wtf(storage as String?, chunk)
                        continue
                    }
                    Log.println(priority, storage as String?, chunk)
                }
            }
        }
    }

    open fun warn(cause: Exception?, message: String?, vararg args: Any?) {
        writeLog(Log.WARN, cause, message, *args)
    }

    open fun warn(message: String?, vararg args: Any?) {
        writeLog(Log.WARN, null, message, *args)
    }

    companion object {
        /**
         * Grows by half plus one. If that is still short, it uses the smallest power of two not
         * below minCapacity: old 2, min 20 gives highestOneBit(19)=16, shifted to 32. A negative
         * minCapacity throws, and a negative result becomes Int.MAX_VALUE.
         */
        @JvmStatic
        fun expandedCapacity(oldCapacity: Int, minCapacity: Int): Int {
            if (minCapacity < 0) {
                throw AssertionError("cannot store more than MAX_VALUE elements")
            }
            var newCapacity = oldCapacity + (oldCapacity shr 1) + 1
            if (newCapacity < minCapacity) {
                newCapacity = Integer.highestOneBit(minCapacity - 1) shl 1
            }
            return if (newCapacity < 0) Int.MAX_VALUE else newCapacity
        }
    }
}
