package analytics.rat

import analytics.DefaultLogger
import android.content.Context
import java.io.IOException
import java.util.Date
import java.util.concurrent.TimeUnit
import kotlin.math.min

internal object StorageUtils {

    val logger = DefaultLogger(1)

    /**
     * Reads up to 36 bytes from the given file.
     *
     * @throws IOException if any issue is encountered reading the file
     */
    @Throws(IOException::class)
    fun readFirstBytes(ctx: Context, fileName: String): ByteArray {
        return ctx.openFileInput(fileName).use {
            val size = min(it.available(), 36)

            val b = ByteArray(size)
            val read = it.read(b, 0, size)

            // An empty file gives size 0, so read returns 0 and this throws instead of returning
            // an empty array.
            if (read == 0) {
                throw IOException("zero bytes read")
            }

            b
        }
    }

    /**
     * Truncates toward zero; negative when end precedes start.
     */
    fun daysBetween(start: Date, end: Date) =
        TimeUnit.MILLISECONDS.toDays(end.time - start.time)
}
