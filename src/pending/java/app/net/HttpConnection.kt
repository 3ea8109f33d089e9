/*
 * Packs several unrelated roles into one class, where the constructor used, plus the kind value,
 * decides what the shared data and position fields hold, and every method assumes the matching
 * layout. Depending on that choice, data is a growable char array for a JSON writer, a ring of
 * recorded paths, a weak-reference bitmap cache, an HTTPS connection, an array of loader
 * strategies, a byte buffer for variable-length integers, or a compress format. Position acts as
 * write cursor, counter, JPEG quality, bottom-sheet state or HTTP method code. Calling a method on
 * an instance built for another role fails at the cast of data. For HTTP, the URL constructor
 * comes first, then setHttpMethod, timeouts and headers, then sendRequest, which reads the method
 * code that setHttpMethod saved in position.
 */
package app.net

import android.graphics.Bitmap
import android.media.MediaCodecInfo
import android.media.MediaCodecList
import android.view.View
import app.cache.CacheEntry
import app.checks.Checks
import app.closures.EscapeTable
import app.closures.JsonWriter
import app.codec.CodecLookup
import app.dispatch2.ConnectionSpec
import app.engine.BitmapResource
import app.extractor.ExtractorInput
import app.http.HttpMethod
import app.http.Logger2
import app.options.RequestOptions
import app.parser.ByteBuffer2
import app.recovery.LibraryLoader
import app.text.HashUtils
import app.transcode.ByteArrayResource
import app.transform.Transformation
import app.web.ViewAction
import coil.memory.MemoryCache
import com.facebook.soloader.SoSource
import com.google.android.gms.common.ConnectionResult
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.firebase.perf.network.FirebasePerfUrlConnection
import kotlin.collections.unsigned.a_2
import snapshot.GetCampaignBannerConfigUseCase
import java.io.BufferedOutputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException
import java.lang.ref.WeakReference
import java.net.ProtocolException
import java.net.SocketTimeoutException
import java.net.URL
import java.util.Arrays
import javax.net.ssl.HttpsURLConnection

class HttpConnection : ViewAction, CodecLookup, JsonWriter, Transformation, LibraryLoader {

    // Selects which of the roles this instance serves.
    @JvmField
    var kind: Int = 0
    /**
     * Role-specific payload whose runtime type follows from the constructor used; methods cast it
     * without checking.
     */
    @JvmField
    var data: Any? = null
    /**
     * Role-specific integer: a cursor or counter for buffers, rings and caches, otherwise a
     * setting such as quality or state.
     */
    @JvmField
    var position: Int = 0

    constructor(position: Int, kind: Int, data: Any?) {
        this.kind = kind
        this.data = data
        this.position = position
    }

    /**
     * Chooses an initial payload by kind; any kind not listed, including 4, falls through to
     * position 255 and null data, except that kind 4 leaves both fields untouched.
     */
    constructor(kind: Int) : super() {
        this.kind = kind
        when (this.kind) {
            4 -> {}
            6 -> {
                this.data = LinkedHashMap<Any?, Any?>()
            }
            // Quality 100 stored here is what encodeBitmap passes to Bitmap.compress together with
            // the JPEG format.
            8 -> {
                this.data = Bitmap.CompressFormat.JPEG
                this.position = 100
            }
            12 -> this.data = ByteBuffer2(8)
            // Five empty slots form the ring used by recordBaseApkPath, with position counting
            // every path ever recorded.
            13 -> {
                this.data = arrayOfNulls<String>(5)
                this.position = 0
            }
            else -> {
                this.position = 255
                this.data = null
            }
        }
    }

    @Throws(IOException::class)
    constructor(url: URL) {
        this.kind = 11
        this.position = 1
        // The connection is wrapped by Firebase Performance before use and must be an HTTPS
        // connection, otherwise the cast throws.
        this.data = FirebasePerfUrlConnection.instrument(url.openConnection()) as HttpsURLConnection
    }

    constructor(command: ConnectionResult?, progress: Int) {
        this.kind = 7
        Checks.checkNotNull(command)
        this.data = command
        this.position = progress
    }

    /**
     * Setting bit 2 of mask forces the type to 0, so mask 3 with type 7 gives type 0, while mask 1
     * keeps type 7.
     */
    constructor(regexRaw: String, type: Int, mask: Int) : this(regexRaw, if ((mask and 2) != 0) 0 else type, false)

    constructor(regexRaw: String, type: Int, enable: Boolean) {
        this.kind = 15
        // When enabled, the raw text goes through HashUtils.wrap with '(' and ')' and the stored
        // type is raised by one.
        if (enable) {
            this.data = HashUtils.wrap("(", ')', regexRaw)
            this.position = type + 1
        } else {
            this.position = type
            this.data = regexRaw
        }
    }

    constructor(routes: ArrayList<*>) {
        this.kind = 9
        this.data = routes
    }

    constructor(position: Int, message: Array<ConnectionSpec>?) {
        this.kind = 3
        this.position = position
        this.data = message
    }

    constructor(strategies: Array<LibraryLoader>?) {
        this.kind = 14
        this.data = strategies
        this.position = 0
    }

    constructor(first: Boolean, second: Boolean) {
        this.kind = 1
        // Position ends up 0 only when both flags are false, and 1 otherwise.
        this.position = if (!first && !second) 0 else 1
    }

    override fun perform(view: View): Boolean {
        val sheet = this.data as BottomSheetBehavior<*>
        // The bottom-sheet state comes from position; the view argument is ignored and the action
        // always reports that it was handled.
        sheet.setState(this.position)
        return true
    }

    override fun append(c: Char) {
        // Reserves room for one character first, because ensureCapacity may swap in a larger
        // array, so data is read only after that call.
        ensureCapacity(this.position, 1)
        val chars = this.data as CharArray
        val index = this.position
        this.position = index + 1
        chars[index] = c
    }

    override fun getCodecInfo(index: Int): MediaCodecInfo {
        if (this.data == null) {
            // Loads the codec list lazily on first use, passing position as the MediaCodecList
            // argument, and caches the array in data for both codec methods.
            this.data = MediaCodecList(position).codecInfos
        }
        return (this.data as Array<MediaCodecInfo>)[index]
    }

    override fun getCodecCount(): Int {
        if (this.data == null) {
            this.data = MediaCodecList(position).codecInfos
        }
        return (this.data as Array<MediaCodecInfo>).size
    }

    @Synchronized
    fun recordBaseApkPath(basePath: String): Boolean {
        val paths = this.data as Array<Any?>
        val count = paths.size
        // A path that is already in the ring is rejected, so the same base path is never stored
        // twice at once.
        for (i in 0 until count) {
            val otherPath = paths[i] as String?
            if (basePath == otherPath) return false
        }

        val stringBuilder = StringBuilder()
        stringBuilder.append("Recording new base apk path: ")
        stringBuilder.append(basePath)
        stringBuilder.append("\n")
        dumpRecordedPaths(stringBuilder)
        val pathsx = data as Array<String?>
        val index = position
        // Writes into the slot position modulo the ring size; with five slots, the sixth path
        // overwrites the first.
        pathsx[index % pathsx.size] = basePath
        position = index + 1
        return true
    }

    @Synchronized
    fun dumpRecordedPaths(stringBuilder: StringBuilder) {
        stringBuilder.append("Previously recorded ")
        stringBuilder.append(this.position)
        stringBuilder.append(" base apk paths.")
        if (position > 0) {
            stringBuilder.append(" Most recent ones:")
        }
        // Walks from newest to oldest over at most ring-size entries; with position 2 and five
        // slots it prints slots 1 and 0, then skips the negative indexes.
        for (i in (this.data as Array<*>).indices) {
            val paths = data as Array<String?>
            val pathIndex = position - i - 1
            if (pathIndex < 0) continue
            val path = paths[pathIndex % paths.size]
            stringBuilder.append("\n")
            stringBuilder.append(path)
            stringBuilder.append(" (")
            val exists = File(path).exists()
            stringBuilder.append(if (exists) "exists" else "does not exist")
            stringBuilder.append(")")
        }
    }

    @Synchronized
    fun put(key: MemoryCache.Key?, value: Bitmap?, extras: MutableMap<Any?, Any?>?, sampleSize: Int) {
        // Each key maps to a list of entries held in non-increasing sampleSize order, and bitmaps
        // are held only weakly so they can be collected.
        val cacheMap: LinkedHashMap<MemoryCache.Key?, ArrayList<CacheEntry>> = data as LinkedHashMap<MemoryCache.Key?, ArrayList<CacheEntry>>
        var entries: ArrayList<CacheEntry>? = cacheMap[key]
        if (entries == null) {
            entries = ArrayList()
            cacheMap[key] = entries
        }
        val identityHashCode: Int = System.identityHashCode(value)
        val entry = CacheEntry(identityHashCode, WeakReference(value), extras, sampleSize)
        val size: Int = entries.size
        var index: Int = 0
        while (true) {
            if (index >= size) {
                entries.add(entry)
                break
            }
            val otherEntry: CacheEntry = entries[index]
            // Stops at the first entry whose sampleSize is not larger than the new one; the new
            // entry replaces it when it refers to the very same bitmap, otherwise it is inserted
            // before it, which keeps the ordering.
            if (sampleSize >= otherEntry.sampleSize) {
                if (otherEntry.identityHash == identityHashCode && otherEntry.reference.get() === value) {
                    entries[index] = entry
                } else {
                    entries.add(index, entry)
                }
                break
            }
            ++index
        }
        // Counts puts since the last trim; the pre-increment value reaches 10 on the eleventh put,
        // which triggers a trim that resets the count to 0.
        val count: Int = this.position++
        if (count >= 10) {
            trimCache()
        }
    }

    fun trimCache() {
        this.position = 0
        val list: MutableCollection<ArrayList<CacheEntry>> = (this.data as LinkedHashMap<Any?, ArrayList<CacheEntry>>).values
        val iterator: MutableIterator<ArrayList<CacheEntry>> = list.iterator()

        while (iterator.hasNext()) {
            val entries: ArrayList<CacheEntry> = iterator.next()
            // Lists with several entries drop every cleared weak reference and are removed from
            // the map once empty.
            if (entries.size > 1) {
                val size: Int = entries.size
                var index: Int = 0
                var removed: Int = 0

                while (index < size) {
                    // Removals shift later entries left, so subtracting the number removed so far
                    // keeps the read index on the next unvisited entry.
                    val entry: CacheEntry = entries[index - removed]
                    if (entry.reference.get() == null) {
                        entries.removeAt(index - removed)
                        ++removed
                    }
                    ++index
                }

                if (entries.isEmpty()) {
                    iterator.remove()
                }
            } else {
                // A list with one or no entries is dropped when that entry's bitmap was collected
                // or when no entry exists.
                val entry: CacheEntry? = entries.firstOrNull()
                val value: Bitmap? = entry?.reference?.get() as Bitmap?
                if (value == null) {
                    iterator.remove()
                }
            }
        }
    }

    fun hasMore(): Boolean {
        // True while the cursor in position has not yet passed the end of the route list.
        return this.position < (data as ArrayList<*>).size
    }

    fun hasValue(): Boolean {
        return (this.data as CampaignLoadingLambda?) != null
    }

    override fun supportsFeature(feature: String, mimeType: String, capabilities: MediaCodecInfo.CodecCapabilities): Boolean {
        return capabilities.isFeatureSupported(feature)
    }

    override fun requiresFeature(feature: String, capabilities: MediaCodecInfo.CodecCapabilities): Boolean {
        return capabilities.isFeatureRequired(feature)
    }

    override fun isSupported(): Boolean {
        return true
    }

    override fun toString(): String {
        return when (this.kind) {
            4 -> String(this.data as CharArray, 0, this.position)
            else -> super.toString()
        }
    }

    override fun writeQuoted(text: String) {
        // Reserves room for the text plus both quotes, so the fast path below can write without
        // further growth checks.
        ensureCapacity(this.position, text.length + 2)
        val chars = data as CharArray
        val start = position
        val contentStart = start + 1
        chars[start] = '"'
        val length = text.length
        // Copies the text unescaped first and then scans it, so text with nothing to escape costs
        // a single copy.
        text.toCharArray(chars, contentStart, 0, length)
        val end = contentStart + length
        var index = contentStart
        while (index < end) {
            val ch = chars[index]
            val table = EscapeTable.escapeCodes
            if (ch.code < table.size && table[ch.code].toInt() != 0) {
                // An escapable character was found: write the rest of the text again, escaping as needed.
                var out = index
                // Restarts from the first escapable character, reading from the original text
                // because the copied tail in the buffer is overwritten as escapes widen the
                // output.
                var source = index - contentStart
                while (source < text.length) {
                    // Each step can grow the array, so the writes below fetch data again instead
                    // of using the chars captured earlier.
                    ensureCapacity(out, 2)
                    val escape: Char = text[source]
                    val table2 = EscapeTable.escapeCodes
                    val escapeCode: Int = if (escape.code < table2.size) table2[escape.code].toInt() else 0
                    // Code 1 means a full replacement string from EscapeTable.replacements; any
                    // other nonzero code is written as a backslash followed by that code as a
                    // character.
                    if (escapeCode == 1) {
                        val escaped: String = EscapeTable.replacements[escape.code]!!
                        ensureCapacity(out, escaped.length)
                        escaped.toCharArray(data as CharArray, out, 0, escaped.length)
                        out += escaped.length
                        position = out
                    } else if (escapeCode != 0) {
                        val array = data as CharArray
                        array[out] = '\\'
                        array[out + 1] = escapeCode.toChar()
                        out += 2
                        position = out
                    } else {
                        (data as CharArray)[out] = escape
                        ++out
                    }
                    source++
                }
                ensureCapacity(out, 1)
                (data as CharArray)[out] = '"'
                // For example, three plain characters written at position 5 put quotes at 5 and 9
                // and leave position at 10.
                position = out + 1
                return
            }
            index++
        }
        // Reached only when no character needed escaping; the closing quote fits in the space
        // reserved at the start.
        chars[end] = '"'
        position = end + 1
    }

    override fun writeLong(value: Long) {
        writeRaw(value.toString())
    }

    override fun writeRaw(content: String) {
        val length: Int = content.length
        // An empty string writes nothing and never touches the buffer.
        if (length != 0) {
            ensureCapacity(this.position, length)
            val chars: CharArray = this.data as CharArray
            val offset: Int = this.position
            content.toCharArray(chars, offset, 0, content.length)
            this.position += length
        }
    }

    override fun tryLoadLibrary(error: UnsatisfiedLinkError, sources: Array<SoSource>): Boolean {
        do {
            // Tries the strategies in order, up to six in total across all calls, because position
            // is never reset; the array needs at least six entries to reach that limit.
            if (position >= 6) {
                return false
            }
            // Position advances before the attempt, so a later call resumes after the strategy
            // that last succeeded, not at it.
            val index = position++
        } while (!(data as Array<LibraryLoader>)[index].tryLoadLibrary(error, sources))
        return true
    }

    override fun encodeBitmap(bitmapResource: BitmapResource, options: RequestOptions): BitmapResource {
        val stream = ByteArrayOutputStream()
        val bitmap = bitmapResource.get() as Bitmap
        val format = data as Bitmap.CompressFormat
        val quality = position
        // Uses the stored format and quality, then recycles the source resource, so callers must
        // not use it after this returns.
        bitmap.compress(format, quality, stream)
        bitmapResource.recycle()
        return ByteArrayResource(stream.toByteArray())
    }

    fun setHttpMethod(method: HttpMethod?): Boolean {
        val url: HttpsURLConnection? = this.data as HttpsURLConnection?

        return try {
            // The name is mapped to a code by a_2.C, and a_2.B turns that code back into the
            // request method string.
            val code: Int = a_2.C(method!!.name)
            url!!.requestMethod = a_2.B(code)
            val output: Int
            // Only codes 1 and 2 are accepted; code 2 enables output, and any other code throws,
            // which the last catch turns into a false result after the request method is already
            // set.
            when (code) {
                1 -> output = 0
                2 -> output = 1
                else -> throw NullPointerException()
            }
            url.doOutput = output != 0
            url.useCaches = false
            // The saved code tells sendRequest whether to stream a request body.
            this.position = code
            true
        } catch (e: ProtocolException) {
            String.format("%s is not a valid HTTP command (%s)!", method, e)
            Logger2.instance.level
            false
        } catch (e: IllegalStateException) {
            String.format("Cannot set command after connect (%s)!", e)
            Logger2.instance.level
            false
        } catch (e: IllegalArgumentException) {
            String.format("%s command is not supported (%s)!", method, e)
            Logger2.instance.level
            false
        } catch (e: Throwable) {
            String.format("Failed to set http command (%s)!", e)
            Logger2.instance.level
            false
        }
    }

    fun setConnectTimeout(timeout: Int) {
        try {
            (this.data as HttpsURLConnection).connectTimeout = timeout
        } catch (e: IllegalArgumentException) {
            String.format("$timeout is not valid timeout value (%s)", e)
            Logger2.instance.level
        } catch (e: Throwable) {
            String.format("Failed to set connection timeout (%s)!", e)
            Logger2.instance.level
        }
    }

    fun setReadTimeout(timeout: Int) {
        try {
            (this.data as HttpsURLConnection).readTimeout = timeout
        } catch (e: IllegalArgumentException) {
            String.format("$timeout is not valid timeout value (%s)", e)
            Logger2.instance.level
        } catch (e: Throwable) {
            String.format("Failed to set read timeout (%s)!", e)
            Logger2.instance.level
        }
    }

    fun setRequestHeaders(hash: HashMap<String, String>) {
        if (!hash.isEmpty()) {
            val iterator: Iterator<Map.Entry<String, String>> = hash.entries.iterator()

            while (iterator.hasNext()) {
                val entry = iterator.next()

                try {
                    (this.data as HttpsURLConnection).setRequestProperty(entry.key, entry.value)
                    continue
                } catch (e: IllegalStateException) {
                    String.format("Cannot set header field after connect (%s)!", e)
                    Logger2.instance.level
                    return
                } catch (e: Throwable) {
                    String.format("Failed to set request property (%s)!", e)
                    Logger2.instance.level
                }
            }
        }
    }

    fun sendRequest(body: ByteArray?): GetCampaignBannerConfigUseCase {
        val connection: HttpsURLConnection = this.data as HttpsURLConnection
        if (connection.url != null) {
            connection.url.toString()
        }

        a_2.B(position)
        Logger2.instance.level
        // Fixed-length streaming mode has to be set before connect, which is why it happens here
        // and not in the try block.
        if (position == 2) {
            if (body != null) {
                connection.setFixedLengthStreamingMode(body.size)
            }
        }

        try {
            connection.connect()
            if (position == 2) {
                if (body != null) {
                    // The body is written only for code 2 and a non-null body; use closes the
                    // stream even when the write throws.
                    BufferedOutputStream(connection.outputStream).use { stream ->
                        stream.write(body)
                        stream.flush()
                    }
                }
            }
        } catch (e: SocketTimeoutException) {
            String.format("Connection failure, socket timeout (%s)", e)
            Logger2.instance.level
        } catch (e: IOException) {
            if (e.localizedMessage != null) {
                e.localizedMessage
            } else {
                e.message
            }
            Logger2.instance.level
        } catch (e: Throwable) {
            String.format("Connection failure (%s)", e)
            Logger2.instance.level
        }

        // Connection failures are caught above, so a result wrapping the connection is returned
        // even when connect or the body write failed.
        return GetCampaignBannerConfigUseCase(connection, 3)
    }

    fun ensureCapacity(index: Int, needed: Int) {
        val totalNeeded = index + needed
        val chars = data as CharArray
        // Grows when the array cannot hold index plus needed with a slot to spare: size 16, index
        // 10 and needed 6 give 16, so the array becomes max(16, 20), which is 20.
        if (chars.size <= totalNeeded) {
            data = Arrays.copyOf(chars, kotlin.math.max(totalNeeded, index * 2))
        }
    }

    fun readVarLong(input: ExtractorInput): Long {
        val buffer = this.data as ByteBuffer2
        val b: ByteArray = buffer.data
        var i = 0
        input.readFully(b, 0, 1, false)

        // A first byte of 0 has no length marker and yields Long.MIN_VALUE without reading
        // further.
        val prefix: Int = buffer.data[0].toInt() and 0xff
        if (prefix == 0) {
            return Long.MIN_VALUE
        }

        var mask = 128
        var length = 0

        // The leading zero bits of the first byte give the count of bytes that follow.
        while ((prefix and mask) == 0) {
            mask = mask shr 1
            length++
        }

        // Clears the marker bit so only the remaining low bits of the first byte form the top of
        // the value.
        var value: Long = (prefix and mask.inv()).toLong()
        // At most seven more bytes follow, so the buffer's array must hold eight bytes for the
        // longest form.
        input.readFully(buffer.data, 1, length, false)

        while (i < length) {
            val bytes = buffer.data
            i++
            value = (bytes[i].toLong() and 0xffL) + (value shl 8)
        }

        // Position accumulates total bytes consumed, the first byte plus the ones after it, across
        // calls.
        this.position = length + 1 + this.position
        return value.toLong()
    }
}
