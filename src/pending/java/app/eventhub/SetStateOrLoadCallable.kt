/*
 * Serves as one Callable for two unrelated jobs, picked by constructor. Kind 0 turns a pending
 * shared-state version of a hub extension into a set one and notifies the hub. Kind 1 loads an
 * animation composition for a raw resource, taking it from the composition cache when possible.
 * The two jobs share the same fields, so what each field holds depends on kind. Kind 0 returns
 * Unit, and kind 1 returns a LottieResult holding either a composition or the caught exception.
 */
package app.eventhub

import android.content.Context
import android.content.res.Resources
import app.core.SharedStateStatus
import app.format.CommentSectionKt
import app.io.IoStreams
import app.io.SourceInputStream
import app.json.JsonReader
import app.json.SourceJsonReader
import app.logging.Logger2
import app.model.CompositionCache
import app.support.Streams
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieCompositionFactory
import com.airbnb.lottie.LottieResult
import java.io.IOException
import java.lang.ref.WeakReference
import java.util.Objects
import java.util.concurrent.Callable
import java.util.zip.GZIPInputStream
import java.util.zip.ZipInputStream

internal class SetStateOrLoadCallable : Callable<Any?> {
    /**
     * Only 0 takes the state path; call treats every other value as a load.
     */
    private val kind: Int
    /**
     * Holds the hub for kind 0 or a WeakReference to a Context for kind 1. Likewise, fallback
     * carries the new state map or the fallback Context, and resourceId carries the pending id or
     * the raw resource id.
     */
    private val source: Any?
    private val fallback: Any?
    private val resourceId: Int
    /**
     * Holds the extension name for kind 0 or the composition cache key for kind 1; a null key
     * skips the cache.
     */
    private val extensionName: String?

    constructor(
        hub: SurfaceBackdropPreview,
        extensionName: String,
        pendingId: Int,
        state: Map<String, Any?>?,
    ) {
        kind = 0
        source = hub
        this.extensionName = extensionName
        resourceId = pendingId
        fallback = state
    }

    constructor(source: WeakReference<*>, fallback: Context, resourceId: Int, extensionName: String?) {
        kind = 1
        this.source = source
        this.fallback = fallback
        this.resourceId = resourceId
        this.extensionName = extensionName
    }

    override fun call(): Any? {
        if (kind != 0) {
            val rawRes = resourceId
            // If the weak reference has been cleared, the fallback Context is used instead.
            val context = (source as WeakReference<*>).get() as Context? ?: fallback as Context
            val cacheKey = extensionName
            val cached = if (cacheKey == null) null else CompositionCache.instance.get(cacheKey)
            val result = if (cached != null) {
                LottieResult(cached)
            } else {
                // Not cached, read it from the raw resource
                try {
                    val body = IoStreams.buffer(IoStreams.source(context.getResources().openRawResource(rawRes)))
                    // The first check sends the buffered body down the zip path. The
                    // ZipInputStream is closed quietly in finally, even when loading throws.
                    if (LottieCompositionFactory.c(body, LottieCompositionFactory.c)) {
                        val zipIs = ZipInputStream(SourceInputStream(body, 1))
                        try {
                            LottieCompositionFactory.b(context, zipIs, cacheKey)
                        } finally {
                            Streams.closeQuietly(zipIs)
                        }
                    } else if (LottieCompositionFactory.c(body, LottieCompositionFactory.d)) {
                        try {
                            val gunzip = IoStreams.buffer(IoStreams.source(GZIPInputStream(SourceInputStream(body, 1))))
                            val escapes = JsonReader.ESCAPES
                            LottieCompositionFactory.a(SourceJsonReader(gunzip), cacheKey, true)
                        } catch (e: IOException) {
                            LottieResult<LottieComposition>(e)
                        }
                    } else {
                        // Any other body is read as plain JSON.
                        val escapes = JsonReader.ESCAPES
                        LottieCompositionFactory.a(SourceJsonReader(body), cacheKey, true)
                    }
                } catch (e: Resources.NotFoundException) {
                    LottieResult<LottieComposition>(e)
                }
            }
            return result
        } else {
            val provider = source as SurfaceBackdropPreview
            val type = SharedStateType.STANDARD
            // The kind-0 constructor only accepts a non-null name, so the !! assertion holds on
            // this path.
            val manager = extensionName!!
            val pendingId = resourceId
            val newState = fallback as Map<String, Any?>?
            val state = provider.findSharedState(manager)
            // With no shared state for the extension, nothing changes and notifyStateChanged is
            // not called.
            if (state == null) {
                Objects.toString(type)
                val logger = Logger2.instance.level
                return Unit
            }
            // Locks the same state object that SharedStateCallable locks while adding pending
            // entries, so the check and the replace happen as one step. Only an entry at exactly
            // pendingId that is still PENDING becomes SET; a missing entry, or one already SET,
            // leaves the map unchanged.
            val success = synchronized(state) {
                val pending = state.states.get(pendingId)
                if (pending != null && pending.status == SharedStateStatus.PENDING) {
                    state.states.put(pendingId, AccommodationContentKt(pendingId, SharedStateStatus.SET, newState))
                    true
                } else {
                    false
                }
            }
            if (!success) {
                Objects.toString(type)
                val logger = Logger2.instance.level
                return Unit
            }
            Objects.toString(type)
            if (newState != null) {
                CommentSectionKt.prettify(newState)
            }
            val logger = Logger2.instance.level
            // Listeners are notified only after the entry has been replaced.
            provider.notifyStateChanged(manager)
            return Unit
        }
    }
}
