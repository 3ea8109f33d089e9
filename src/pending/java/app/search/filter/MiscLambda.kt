/*
 * Single-argument callback that bundles unrelated small actions: stopping a screen trace, building
 * a full-span grid size, logging an exception, building text, registering JSON element
 * descriptors, formatting a map entry, returning defaults and configuring builders. The index
 * fixed at construction selects the branch, and many indices just return Unit or false. Each
 * branch casts the argument to the type it expects, so an index must only be paired with callers
 * that pass that type.
 */
package app.search.filter

import com.google.firebase.perf.metrics.Trace
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import content.ReviewItem
import content.SnsItem
import descriptor.DescriptorBuilder
import grid.GridSpanScope
import grid.SpanSize
import jsonformat.DeferredDescriptor
import jsonformat.FormatBuilder
import jsontext.StringQuoting
import logging.LogFacade
import packing.LongPacking
import providers.DescriptorProvider
import store.StoreDefaults
import tracing.ScreenTraceHolder
import uistate.DefaultState

class MiscLambda(private val index: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        return when (index) {
            // The trace is stopped only while a session exists, and the safe call skips a null
            // trace.
            0, 9, 18, 24, 25 -> {
                if (ScreenTraceHolder.session != null) {
                    val trace: Trace? = ScreenTraceHolder.trace
                    trace?.stop()
                }
                Unit
            }
            1 -> {
                // Builds a SpanSize from GridSpanScope.fullSpan after converting it with
                // LongPacking.toPacked, and ignores the argument.
                SpanSize(
                    LongPacking.toPacked(
                        GridSpanScope.fullSpan
                    )
                )
            }
            2 -> {
                Unit
            }
            3, 4 -> {
                Unit
            }
            5 -> {
                // The argument must be an Exception, or the cast throws ClassCastException.
                val error = p1 as Exception
                val tree = LogFacade.tree
                tree.tag("RatAnalyticService")
                tree.log(error.localizedMessage)
                Unit
            }
            6, 7, 8 -> {
                // Indices 6, 7 and 8 ignore the argument and always return false.
                false
            }
            10 -> {
                val item = p1 as ReviewItem
                // Passes the fixed prefix Review- and the review's id, and returns whatever that
                // call returns.
                kotlin.collections.unsigned.a_2.n(
                    "Review-",
                    item.id
                )
            }
            11 -> {
                Unit
            }
            12 -> {
                val sns = p1 as SnsItem
                // Returns the name of the SNS item's type.
                sns.type.name
            }
            13 -> {
                val builder = p1 as DescriptorBuilder
                // One element per JSON element kind, each resolved lazily
                DescriptorBuilder.addElement(
                    builder, "JsonPrimitive", DeferredDescriptor(
                        DescriptorProvider(7)
                    )
                )
                // Each provider number from 7 to 11 is paired with one element name, so keep each
                // pair together if the order changes.
                DescriptorBuilder.addElement(
                    builder, "JsonNull", DeferredDescriptor(
                        DescriptorProvider(8)
                    )
                )
                DescriptorBuilder.addElement(
                    builder, "JsonLiteral", DeferredDescriptor(
                        DescriptorProvider(9)
                    )
                )
                DescriptorBuilder.addElement(
                    builder, "JsonObject", DeferredDescriptor(
                        DescriptorProvider(10)
                    )
                )
                DescriptorBuilder.addElement(
                    builder, "JsonArray", DeferredDescriptor(
                        DescriptorProvider(11)
                    )
                )
                Unit
            }
            14 -> {
                // Formats an entry as quoted key, colon and value
                val entry = p1 as Map.Entry<*, *>
                // The key must be a String. The value goes through StringBuilder.append(Any?), so
                // an entry of size to 3 gives the quoted size followed by :3, and a null value is
                // written as null.
                val text: String = entry.key as String
                val seq = entry.value
                val builder = StringBuilder()
                StringQuoting.appendQuoted(text, builder)
                builder.append(':').append(seq).toString()
            }
            15 -> {
                Unit
            }
            16 -> {
                Unit
            }
            17 -> {
                // Returns DefaultState whatever the argument is.
                DefaultState
            }
            19, 20, 26, 27, 28 -> {
                Unit
            }
            21 -> {
                StoreDefaults.empty()
            }
            22 -> {
                val builder = p1 as FirebaseRemoteConfigSettings.Builder
                // With a minimum fetch interval of 0 seconds, Remote Config never treats earlier
                // fetched values as fresh enough to skip a fetch.
                builder.setMinimumFetchIntervalInSeconds(0L)
                Unit
            }
            23 -> {
                val builder = p1 as FormatBuilder
                // The builder passed in is changed in place, and the branch returns only Unit.
                builder.optionEnabled = true
                Unit
            }
            else -> {
                // Any index not listed above, such as 29, returns Unit without touching the
                // argument.
                Unit
            }
        }
    }
}
