/*
 * Bundles unrelated one-argument callbacks in one class: kind picks the branch, target holds the
 * object that branch acts on, and p is the value supplied on each call. The branches clamp
 * offsets, scale layers, resolve typefaces, write state, install HTTP client plugins, close or
 * cancel handles, map timeout errors and finish jobs. Most branches cast target and p to fixed
 * types, so a kind paired with the wrong target throws ClassCastException.
 */
package app.sheet

import androidx.collection.U_2
import androidx.compose.runtime.Y0_2
import androidx.compose.runtime.a1_2
import androidx.compose.runtime.c1_2
import androidx.compose.runtime.e1_2
import androidx.compose.runtime.g1_2
import androidx.compose.runtime.z_2
import anim.AnimatedValue
import anim.AnimationFrame
import attrs.AttributeMap
import call.CallHandle
import client.AttributesFactory
import client.HttpClient
import client.HttpClientConfig
import coroutines.Cancellations
import coroutines.CompletedExceptionally
import coroutines.JobHandle
import app.overlay.Disposer
import engine.HttpClientEngine
import app.eventhub.EventRefLambda
import holder.DelegatingHolder
import layer.LayerScope
import layer.MutableLayerScope
import plugins.ClientLog
import plugins.ClientPlugin
import plugins.PluginKeys
import plugins.TimeoutErrors
import plugins.ValidationStep
import plugins.ValidatorConfig
import app.http2.HttpRequestData
import request.RequestState
import saver.SaveableRegistry
import snapshot.StateObjectImpl
import stream.StreamHandle
import text.TypefaceRequest
import text.TypefaceResolver
import unit.Density
import java.net.SocketTimeoutException
import java.util.ArrayList

/**
 * Kinds 11 and 22 accept a null target and skip their call on it.
 */
class CallbackLambda(
    private val kind: Int,
    private val target: Any?,
) : (Any?) -> Any? {

    constructor(
        ref: EventRefLambda,
        list: ArrayList<*>,
    ) : this(19, ref)

    override fun invoke(p: Any?): Any? {
        return when (kind) {
            0 -> {
                val value = (p as Number).toFloat()
                val funcs = (target as DelegatingHolder).delegate as TransportServiceSerializer
                // Subtracts the delta from the current offset and clamps the result into
                // offsetLimit()..0. For example, -40 minus 30 is -70, which is clamped to -50 when
                // the limit is -50. A limit above 0 makes coerceIn throw.
                val nextValue = funcs.currentOffset() - value
                (funcs.offsetState as a1_2).q(nextValue.coerceIn(funcs.offsetLimit(), 0F))
                Unit
            }
            1 -> {
                val value = (((p as AnimationFrame).valueState as g1_2).value as Number).toFloat()
                (target as SelectTabAction).applyValue(value)
                Unit
            }
            2 -> {
                val value = (((p as AnimationFrame).valueState as g1_2).value as Number).toFloat()
                // Works like kind 0, except the frame value replaces the offset instead of being
                // subtracted from it.
                val funcs = target as TransportServiceSerializer
                (funcs.offsetState as a1_2).q(value.coerceIn(funcs.offsetLimit(), 0F))
                Unit
            }
            3 -> {
                val scope = p as LayerScope
                val value = ((target as AnimatedValue).currentValue() as Number).toFloat()
                val line = BottomSheetKt.currentExtent(scope, value)
                val total = BottomSheetKt.totalExtent(scope, value)
                // The scale is currentExtent over totalExtent, so 300 of 600 gives 0.5. A zero
                // total yields 1 rather than dividing by zero.
                val fraction = if (total == 0F) 1F else line / total
                (scope as MutableLayerScope).setScale(fraction)
                scope.setOrigin(BottomSheetKt.ORIGIN)
                Unit
            }
            4 -> {
                (p as Number).toFloat()
                (target as Density).toDpValue(56)
            }
            5 -> {
                val key = p as TypefaceRequest
                // Nulls the first field and copies the rest, so resolution ignores that field.
                val merged = TypefaceRequest(null, key.weight, key.style, key.synthesis, key.extra)
                (target as TypefaceResolver).resolve(merged).value
            }
            // Kinds 6 to 8 print (this) for the target itself rather than calling its own
            // toString.
            6 -> if (p === target) "(this)" else p.toString()
            7 -> if (p === target) "(this)" else p.toString()
            8 -> if (p === target) "(this)" else p.toString()
            9 -> Disposer(target as androidx.compose.foundation.lazy.layout.J_2, 7)
            10 -> Disposer(target as androidx.compose.foundation.lazy.layout.V, 9)
            // When there is no registry, every value is reported as saveable.
            11 -> (target as SaveableRegistry?)?.canBeSaved(p) ?: true
            // Kinds 12 to 17 store p in the target after converting it to each setter's type.
            // Kinds 13 to 16 require p to be a Number.
            12 -> {
                (target as z_2).c(p)
                Unit
            }
            13 -> {
                (target as Y0_2).c((p as Number).toDouble())
                Unit
            }
            14 -> {
                (target as a1_2).q((p as Number).toFloat())
                Unit
            }
            15 -> {
                (target as c1_2).q((p as Number).toInt())
                Unit
            }
            16 -> {
                (target as e1_2).q((p as Number).toLong())
                Unit
            }
            17 -> {
                (target as g1_2).value = p
                Unit
            }
            18 -> {
                val newState = p ?: null
                // A StateObjectImpl has flag 4 set before it is handed to d.
                if (newState is StateObjectImpl) {
                    newState.setFlag(4)
                }
                (target as U_2).d(newState)
                Unit
            }
            // Forwards p to the ref and then throws NullPointerException, so this kind never
            // returns a value.
            19 -> {
                (target as EventRefLambda).invoke(p)
                throw NullPointerException()
            }
            20 -> {
                // Fetches or creates the installed-plugins map, then prepares and installs the
                // configuration registered under the plugin key, and records the result under that
                // key.
                val plugin = p as HttpClient
                val currentPlugins =
                    plugin.attributes.computeIfAbsent(PluginKeys.INSTALLED_PLUGINS, AttributesFactory.INSTANCE) as AttributeMap
                val configurations = plugin.config.pluginConfigurations
                val installer = target as ClientPlugin
                // The !! throws NullPointerException when no configuration is registered for this
                // key.
                val pluginConfig = configurations.get(installer.getKey())!!
                @Suppress("UNCHECKED_CAST")
                val configuredPlugin = installer.prepare(pluginConfig as (Any?) -> Unit)
                installer.install(configuredPlugin, plugin)
                // Recording happens after install returns, so a plugin whose install throws is not
                // listed as installed.
                currentPlugins.put(installer.getKey(), configuredPlugin)
                Unit
            }
            21 -> {
                (target as HttpClientEngine).close()
                Unit
            }
            22 -> {
                (target as StreamHandle?)?.close()
                Unit
            }
            23 -> {
                (target as CallHandle).cancel()
                Unit
            }
            24 -> {
                val cause = p as Throwable?
                if (cause == null) {
                    null
                } else {
                    // Unwrap to the root cause
                    var origin: Throwable? = cause
                    while (origin?.cause != null) {
                        origin = origin.cause
                    }
                    // Only the root is tested, but the outermost cause is what gets wrapped. For
                    // example, an IOException caused by a SocketTimeoutException becomes a timeout
                    // error. A null p yields null.
                    if (origin is SocketTimeoutException) {
                        TimeoutErrors.socketTimeoutException(target as HttpRequestData, cause)
                    } else {
                        cause
                    }
                }
            }
            25 -> {
                // Each call appends one more ValidationStep(2, null).
                val config = p as ValidatorConfig
                config.expectSuccess = (target as HttpClientConfig).expectSuccess
                config.validators.add(ValidationStep(2, null))
                Unit
            }
            26 -> {
                val cause = p as Throwable?
                val supervisor = target as JobHandle
                // If the engine job fails, the supervisor is cancelled with that failure as the
                // cause; normal completion completes it.
                if (cause != null) {
                    ClientLog.LOGGER.trace("Cancelling request because engine Job failed with error: $p")
                    supervisor.cancel(Cancellations.cancellationException("Engine failed", cause))
                } else {
                    ClientLog.LOGGER.trace("Cancelling request because engine Job completed")
                    supervisor.complete()
                }
                Unit
            }
            27 -> {
                val cause = p as Throwable?
                val requestJob = (target as RequestState).executionJob as JobHandle

                // A null cause completes the request job normally; otherwise it completes
                // exceptionally, carrying the cause.
                if (cause == null) {
                    requestJob.complete()
                } else {
                    requestJob.makeCompleting(CompletedExceptionally(cause, false))
                }
                Unit
            }
            28 -> {
                (target as io.ktor.utils.io.G_2).b(p as Throwable?)
                Unit
            }
            else -> {
                // Any other kind lands here: a non-null cause resumes b on the target with a
                // failed Result, and a null cause does nothing.
                val cause = p as Throwable?
                if (cause != null) {
                    val response = target as io.ktor.utils.io.jvm.javaio.c_2
                    response.b.resumeWith(kotlin.Result.failure(cause))
                }
                Unit
            }
        }
    }
}
