/*
 * Wraps an optional Android Context and serves several unrelated roles from it: it hands the
 * context out as a provider, wires a dependency graph around it, answers package, connectivity and
 * instant-app queries, builds variable-font typefaces and picks a media codec adapter. The context
 * field is the only state the instance methods share, so its value decides how each of them
 * behaves. Methods that dereference it with !! throw NullPointerException when it is unset, while
 * createDependencies throws IllegalStateException instead. The companion holds stateless helpers
 * for canonical directory paths and MIME type guessing.
 */
package app.web

import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.graphics.Paint
import android.graphics.Typeface
import android.net.ConnectivityManager
import android.os.Binder
import android.os.Process
import app.data.ServiceTask
import app.font.FontRequestSpec
import app.font.TextPaints
import app.init.Initializer
import app.inject.Providers
import app.media.codec.Buffer2
import app.media.common.MimeTypes
import app.media.util.Logger
import app.media.util.Util
import app.motion.BaseEncoder
import app.net.QueryStrings
import app.platform.ProtoBase64Utils
import app.reservation.data.BookingItem
import app.reservation.data.DayUseReservation
import app.reservation.data.DomesticReservation
import app.reservation.data.OverseasHotelReservation
import app.reservation.data.StayItinerary
import app.resources.FontLoader
import app.runner.TaskRunnable
import app.startup.NameTileService
import app.startup.ServiceProvider
import app.text.StringHelpers
import app.tracking.Tracker
import app.transport.DependencyGraph
import app.transport.ModuleDefaults
import app.transport.cache.CacheFactory
import app.transport.cache.CacheRegistry
import app.transport.factory.DependencyFactory
import app.transport.factory.ProviderFactory
import app.transport.scheduling.EventBus
import app.transport.scheduling.EventDispatcher
import app.transport.scheduling.EventHandlerFactory
import app.util.ListJoiner
import asn1.CertificateListRecordWriter
import java.io.File
import java.io.IOException
import java.net.URLConnection
import java.time.format.DateTimeFormatter
import java.util.Locale
import java.util.concurrent.LinkedBlockingDeque
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

class AppContextHelper() : BathroomType, Initializer, ServiceProvider, Tracker {

    /**
     * Public and mutable, and left null by the no-argument constructor, so callers using that
     * constructor must assign it before calling any method that needs it.
     */
    @JvmField
    var context: Context? = null

    /**
     * The marker argument is ignored; the context is stored exactly as given, null included.
     */
    constructor(context: Context?, marker: Char) : this() {
        this.context = context
    }

    constructor(context: Context, variant: Int) : this() {
        // Variant 10 keeps the given context, the others keep its application context
        when (variant) {
            // Case 6 behaves the same as the default branch, so variants 3 and 6 both store
            // context.applicationContext.
            6 -> this.context = context.applicationContext
            10 -> this.context = context
            else -> this.context = context.applicationContext
        }
    }

    /**
     * Returns the stored context, or null if none was set.
     */
    override fun provide(): Any? {
        return context
    }

    override fun initialize(callback: BaseEncoder) {
        val threadFactory = NameTileService("EmojiCompatInitializer", 0)
        // Core size 0 with a maximum of 1 and an unbounded deque means queued tasks run one at a
        // time on a single worker, which ends after 15 idle seconds.
        val executor = ThreadPoolExecutor(0, 1, 15L, TimeUnit.SECONDS, LinkedBlockingDeque<Runnable>(), threadFactory)
        executor.allowCoreThreadTimeOut(true)
        // The task receives this helper, the callback and the executor that runs it.
        executor.execute(TaskRunnable(this, callback, executor, 13))
    }

    /**
     * Builds the graph in dependency order: several fields are read back from graph right after
     * being set, so each assignment must stay ahead of the reads that follow it.
     */
    fun createDependencies(): DependencyGraph {
        // Fails fast rather than building providers over a null context.
        val context = this.context
            ?: throw IllegalStateException(Context::class.java.canonicalName + " must be set")
        val graph = DependencyGraph()
        graph.config = Providers.of(ModuleDefaults.DEFAULT)
        val contextFactory = ProviderFactory(context, 3)
        graph.provider = contextFactory
        val contextWrapper = ProviderFactory(contextFactory, 0)
        graph.dataSource = Providers.of(DependencyFactory(contextFactory, contextWrapper, 0))
        val provider = graph.provider
        graph.factory = ProviderFactory(provider, 2)
        val serviceFactory = Providers.of(ProviderFactory(provider, 1))
        graph.serviceFactory = serviceFactory
        val factory = graph.factory
        val useCase = Providers.of(DependencyFactory(factory, serviceFactory, 1))
        graph.useCase = useCase
        val eventBus = EventBus()
        val contextProvider = graph.provider
        val eventHandlerFactory = EventHandlerFactory(contextProvider, useCase, eventBus, 0)
        val config = graph.config
        val dataSource = graph.dataSource
        // The dispatcher, cache factory and cache registry share one eventHandlerFactory and one
        // useCase provider, which some of them receive in more than one argument slot.
        val dispatcher = EventDispatcher(config, dataSource, eventHandlerFactory, useCase, useCase)
        val cacheFactory = CacheFactory(contextProvider, dataSource, useCase, eventHandlerFactory, config, useCase, useCase)
        val cacheRegistry = CacheRegistry(config, useCase, eventHandlerFactory, useCase)
        // The controller is assembled last, because it needs the three objects built just above.
        graph.controller = Providers.of(EventHandlerFactory(dispatcher, cacheFactory, cacheRegistry, 1))
        return graph
    }

    @Throws(PackageManager.NameNotFoundException::class)
    fun getApplicationInfo2(flags: Int, packageName: String): ApplicationInfo {
        // The arguments are in the reverse order of the PackageManager call; an unknown package
        // throws NameNotFoundException and an unset context throws NullPointerException.
        return context!!.packageManager.getApplicationInfo(packageName, flags)
    }

    @Throws(PackageManager.NameNotFoundException::class)
    fun adapt(flags: Int, packageName: String): PackageInfo {
        return context!!.packageManager.getPackageInfo(packageName, flags)
    }

    override fun get(): Any? {
        // Looks up the connectivity system service and casts it to a nullable ConnectivityManager,
        // so the result is null when the service is unavailable.
        return context!!.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
    }

    fun isInstantAppCaller(): Boolean {
        val context = this.context
        // When the binder caller is this process, it asks about this app itself. Otherwise it
        // resolves the calling uid to a package name and answers false when the uid has no name.
        return if (Binder.getCallingUid() == Process.myUid()) {
            // Here the context is passed on without !!, so a null context reaches ProtoBase64Utils
            // unchanged.
            ProtoBase64Utils.isInstantApp(context)
        } else {
            val nameForUid = context!!.packageManager.getNameForUid(Binder.getCallingUid())
            if (nameForUid != null)
                context.packageManager.isInstantApp(nameForUid)
            else
                false
        }
    }

    fun createTypeface(spec: FontRequestSpec?): Typeface? {
        return if (spec !is FontRequestSpec) {
            null
        } else {
            val res = spec.resourceId
            val context = this.context
            // The !! turns a failed load into a NullPointerException rather than a null typeface.
            val loaded = FontLoader.loadFont(context, res)!!
            val variations = spec.variations
            val axes = variations.axes
            // With no variation axes, the loaded typeface is returned unchanged and no Paint is
            // touched.
            if (axes.isEmpty()) {
                loaded
            } else {
                // Reuse one Paint per thread to apply the variation settings
                val paint = (TextPaints.tryLock.get() as Paint?) ?: (Paint().apply {
                    TextPaints.tryLock.set(this)
                })
                // Clears settings left over from an earlier use of the same per-thread Paint
                // before the new typeface is set.
                paint.fontVariationSettings = null
                paint.typeface = loaded

                val density = com.google.android.play.core.appupdate.b_2.b(context)
                // ListJoiner builds the settings string from the axes, using a
                // CertificateListRecordWriter made from the value computed from the context; the
                // typeface the Paint then reports is the result.
                paint.fontVariationSettings = ListJoiner.join(axes, null, CertificateListRecordWriter(density), 31)
                paint.typeface
            }
        }
    }

    @Throws(IOException::class)
    override fun createAdapter(assetStream: SurfaceBackdropPreview): CodecAdapter {
        // For example, API 30 on a device whose package manager reports the tv_screen feature gets
        // the asynchronous adapter. API 30 without that feature, API 27, or any level below 31
        // with a null context gets the Buffer2 codec instead.
        val sdkInt = Util.SDK_INT;

        // Asynchronous adapters are used from API 31, or from API 28 on Amazon TV devices
        return if (sdkInt < 23 || (sdkInt < 31 && (context == null || sdkInt < 28 || !context!!.packageManager.hasSystemFeature("com.amazon.hardware.tv_screen"))))  {
            Buffer2(11).createCodec(assetStream)
        } else {
            // The track type comes from the stream format's MIME type and is used for the log line
            // and the asynchronous adapter.
            val trackType = MimeTypes.getTrackType(assetStream.format.mimeType)
            Logger.debug("Creating an asynchronous MediaCodec adapter for track type " + Util.getTrackTypeString(trackType))
            ServiceTask(trackType).createCodec(assetStream)
        }
    }

    companion object {
        // asParameters and buildConfirmationUrl: built in src/main/java/app/web/AppContextHelper.kt.

        @JvmStatic
        @Throws(IOException::class)
        fun canonicalDirPath(file: File): String {
            // Appends a trailing slash only when it is missing, so /data/app becomes /data/app/
            // while / stays /. canonicalPath may throw IOException.
            val canonicalPath = file.canonicalPath
            return if (!canonicalPath.endsWith("/")) canonicalPath + "/" else canonicalPath
        }

        @JvmStatic
        fun guessMimeType(fileName: String?): String {
            if (fileName != null) {
                // The platform's name-based table is tried first, and the extension switch below
                // runs only when it returns null.
                val guessed = URLConnection.guessContentTypeFromName(fileName) as String?
                return guessed ?: when (val dot = fileName.lastIndexOf('.')) {
                    -1 -> null
                    else -> fileName.substring(dot + 1).lowercase(Locale.getDefault())
                }.let {
                    // The extension is the text after the last dot, lowercased with the default
                    // locale; for example, a.WEBP gives webp and image/webp. A name with no dot or
                    // an unlisted extension ends at text/plain.
                    when (it) {
                        "bmp" -> "image/bmp"
                        "ico" -> "image/x-icon"
                        "gif" -> "image/gif"
                        "png" -> "image/png"
                        "apng" -> "image/apng"
                        "tif", "tiff" -> "image/tiff"
                        "jfif", "jpeg", "pjpeg", "jpg", "pjp" -> "image/jpeg"
                        "svg", "svgz" -> "image/svg+xml"
                        "webp" -> "image/webp"

                        "js", "mjs" -> "text/javascript"

                        "htm", "html", "shtm", "shtml", "ehtml" -> "text/html"
                        "css" -> "text/css"
                        "xml" -> "text/xml"

                        "json" -> "application/json"
                        "pdf" -> "application/pdf"
                        "woff" -> "application/font-woff"
                        "gz", "tgz" -> "application/gzip"
                        "zip" -> "application/zip"
                        "wasm" -> "application/wasm"
                        "xht", "xhtm", "xhtml" -> "application/xhtml+xml"
                        "mht", "mhtml" -> "multipart/related"

                        "mpg", "mpeg" -> "video/" + "mpeg"
                        "mp4", "m4v" -> "video/" + "mp4"
                        "ogm", "ogv" -> "video/" + "ogg"
                        "webm" -> "video/" + "webm"

                        "mp3" -> "audio/" + "mpeg"
                        "oga", "ogg", "opus" -> "audio/" + "ogg"
                        "wav" -> "audio/" + "wav"
                        "flac" -> "audio/" + "flac"
                        "m4a" -> "audio/x-m4a"

                        else -> null
                    }
                } ?: "text/plain";
            }
            // A null file name also gets text/plain.
            return "text/plain";
        }
    }
}
