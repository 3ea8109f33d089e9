/*
 * Several unrelated callback interfaces are implemented by one object, and most members are no-ops
 * or fixed returns. i and d convert a SavedEntry to and from a flat eight-element list, so both
 * must keep the same element order. l writes a drawable's buffer to a file, and o loads a time
 * offset under two nested locks. When mode is 17, p, t and u throw; every other mode takes their
 * default path. Companion functions choose a fallback and a retry delay from an error's exception
 * and attempt count, and build a straight-line Path.
 */
package app.imageloader

import android.graphics.Bitmap
import android.graphics.Path
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import state.SavedEntry

/**
 * One instance backs several small callbacks; [mode] selects the behaviour where they differ.
 */
class ImageLoaderHooks(@JvmField val mode: Int) :
    j0.o_2,
    Q1.w_2,
    Q2.k,
    R4.e_2,
    R5.o_2,
    S2.y_2,
    S3.e_2,
    U2.f_2,
    U2.o_2,
    I5.l_2,
    o2.b_2,
    W1.c_2,
    X5.h_2 {

    private fun discardSeekMap(seekMap: U2.A_2) {}

    private fun doNothing() {}

    /**
     * Copies the five configuration fields into locals and passes them to T3.h_2 in a different
     * order: context, name, callback, then the two flags.
     */
    override fun a(configuration: S3.d_2): S3.f_2 {
        val name = configuration.b
        val callback = configuration.c
        val context = configuration.a
        val firstFlag = configuration.d
        val secondFlag = configuration.e
        return T3.h_2(context, name, callback, firstFlag, secondFlag)
    }

    override fun b(first: Int, second: Int, third: Int, flag: Boolean) {}

    override fun c() {}

    // Rebuilds an entry from the list written by i().
    override fun d(value: Any?): Any? {
        // Indices must match the order written by i(): 0 id, 1 title, 2 subtitle, 3 and 4 start
        // halves, 5 and 6 end halves, 7 timestamp. A shorter list throws
        // IndexOutOfBoundsException, and a wrongly typed element throws ClassCastException.
        val list = value as List<*>
        val id = list[0] as Int
        val title = list[1] as String
        val subtitle = list[2] as String
        // The high half at index 3 goes first and the low half at index 4 second, matching the
        // order i() wrote them.
        val start = W0.u_2.b(list[3] as Int, list[4] as Int)
        val end = W0.u_2.b(list[5] as Int, list[6] as Int)
        val timestamp = list[7] as Long
        return SavedEntry(id, title, subtitle, start, end, timestamp)
    }

    override fun e(pool: L5.a_2, bitmap: Bitmap) {}

    override fun f(): Boolean {
        return true
    }

    override fun g(value: Long): Long {
        return value
    }

    override fun h(options: I5.i_2): Int {
        return 1
    }

    // Splits each packed position into its two halves so the entry can be stored as a flat list.
    override fun i(scope: j0.d_2, value: Any?): Any? {
        val entry = value as SavedEntry
        val start = entry.startPosition
        val end = entry.endPosition
        // Example: start 0x0000000500000003 is stored as 5 then 3. toInt() keeps the low 32 bits
        // as they are, so a low half of 0x80000000 is stored as -2147483648 and still carries all
        // 32 bits.
        return listOf(
            entry.id,
            entry.title,
            entry.subtitle,
            (start shr 32).toInt(),
            (start and 0xffffffffL).toInt(),
            (end shr 32).toInt(),
            (end and 0xffffffffL).toInt(),
            entry.timestamp,
        )
    }

    override fun j(listener: X5.j) {
        // j forwards to the listener's own j(), while k below ignores its listener.
        listener.j()
    }

    override fun k(listener: X5.j) {}

    override fun l(data: Any, file: File, options: I5.i_2): Boolean {
        // Only IOException is turned into false; a failed cast on data or on the nested drawable
        // fields throws out of l.
        val drawable = (data as K5.z_2).get() as V5.c_2
        return try {
            // The read-only view has its own position and limit, so the write does not move those
            // of the drawable's underlying buffer.
            e6.a_2.d((drawable.d.b as V5.g_2).a.d.asReadOnlyBuffer(), file)
            true
        } catch (e: IOException) {
            false
        }
    }

    override fun m(exception: W1.b_2): Any? {
        // Rethrows the exception it receives, so m never returns a value.
        throw exception
    }

    override fun n() {}

    // Loads the time offset once; later calls return early.
    @Throws(IOException::class)
    override fun o() {
        // The outer lock makes concurrent callers run one at a time, so the offset is computed at
        // most once per successful load. The inner lock is held only around the flag check and the
        // write, not during the load itself.
        synchronized(R2.a_2.a) {
            val valueLock = R2.a_2.b
            synchronized(valueLock) {
                if (R2.a_2.c) {
                    return
                }
            }
            // If this throws IOException, c stays false and a later call tries again.
            val offset = R2.a_2.a()
            synchronized(valueLock) {
                // The offset is stored before c becomes true, inside the same lock, so the flag is
                // never set without a value.
                R2.a_2.d = offset
                R2.a_2.c = true
            }
        }
    }

    override fun p() {
        // Mode 17 throws; every other mode returns without doing anything.
        when (mode) {
            17 -> throw UnsupportedOperationException()
            else -> return
        }
    }

    override fun q() {}

    override fun r() {}

    override fun s(first: Int, second: Int, third: Int, fourth: Int) {}

    override fun shutdown() {}

    override fun t(id: Int, type: Int): U2.G_2 {
        // Outside mode 17, each call returns a new U2.l_2 regardless of id and type.
        when (mode) {
            17 -> throw UnsupportedOperationException()
            else -> return U2.l_2()
        }
    }

    override fun u(seekMap: U2.A_2) {
        when (mode) {
            17 -> throw UnsupportedOperationException()
            else -> return
        }
    }

    /**
     * A dataType of 7 gets 6; every other value gets 3.
     */
    fun minimumLoadableRetryCount(dataType: Int): Int {
        if (dataType == 7) {
            return 6
        }
        return 3
    }

    companion object {
        @JvmStatic
        fun fallbackSelectionFor(fallbackOptions: Q2.h_2, errorInfo: C5.g_2): B3.f_2? {
            // A null exception skips to return null. A throwable that is not an IOException throws
            // ClassCastException here.
            val exception = errorInfo.f as IOException?
            if (exception is x2.u_2) {
                val responseCode = exception.g
                // Only these six response codes can produce a fallback; any other code returns
                // null.
                if (responseCode == 403 || responseCode == 404 || responseCode == 410 ||
                    responseCode == 416 || responseCode == 500 || responseCode == 503
                ) {
                    // Option 1 is checked first, so it wins when both are available; if neither is
                    // available the result is null.
                    if (fallbackOptions.a(1)) {
                        return B3.f_2(1, 300000L)
                    }
                    if (fallbackOptions.a(2)) {
                        return B3.f_2(2, 60000L)
                    }
                }
            }
            return null
        }

        @JvmStatic
        fun linePath(startX: Float, startY: Float, endX: Float, endY: Float): Path {
            val path = Path()
            path.moveTo(startX, startY)
            path.lineTo(endX, endY)
            return path
        }

        // Grows the delay by one second per error, capped at five seconds; some errors are never retried.
        @JvmStatic
        fun retryDelayMsFor(errorInfo: C5.g_2): Long {
            // Same cast as in fallbackSelectionFor: null yields the computed delay, and a
            // non-IOException throws.
            var cause: Throwable? = errorInfo.f as IOException?
            if (cause !is s2.z_2 && cause !is FileNotFoundException && cause !is x2.r_2 && cause !is Q2.m_2) {
                // Walks the whole cause chain, so an x2.i_2 with d equal to 2008 at any depth
                // blocks the retry.
                while (cause != null) {
                    if (cause is x2.i_2 && cause.d == 2008) {
                        return -9223372036854775807L
                    }
                    cause = cause.cause
                }
                // Examples: e = 1 gives 0, e = 3 gives 2000, and e = 7 gives min(6000, 5000) =
                // 5000.
                return Math.min((errorInfo.e - 1) * 1000, 5000).toLong()
            }
            return -9223372036854775807L
        }
    }
}
