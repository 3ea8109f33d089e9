/*
 * Reducers picked by an integer case, each folding an incoming value into a previous state: page
 * load states, toggle maps, copying typed entries into a key map, date ranges, selection sets and
 * lists, and map and pair updates, plus two cases that change an outgoing request and return Unit.
 * invoke builds a fresh instance that holds the state in first and the action in second, or for
 * cases 6 and 7 the captured second, then calls reduce on it. Each branch casts its inputs to the
 * types it expects, so a case given arguments of other types throws at the cast.
 */
package app.review.ui

import app.provider.ChangeStateAction
import app.provider.ClearNewsTags
import app.provider.ToggleNewsTag
import app.review.ui2.ChangeState
import app.review.ui2.ChangeStateEvent
import app.review.ui2.ChangeStateReset
import app.review.ui2.ReducerLambdaState
import app.review.ui2.ReducerLambdaStateClear
import app.review.ui2.ReducerLambdaStateToggle
import app.toggle.ToggleChanged
import app.toggle.ToggleEvent
import app.toggle.ToggleStarted
import app.toggle.ToggleStopped
import com.google.android.gms.internal.measurement.g2_2
import java.time.LocalDate

/**
 * caseIndex picks the branch of reduce; any index outside 0 to 10 falls to the list-toggle else
 * branch.
 */
public class ReducerLambda(
    public val caseIndex: Int,
    public var first: Any?,
    public var second: Any?,
) : suspend (Any?, Any?) -> Any? {

    override suspend fun invoke(state: Any?, action: Any?): Any? {
        // Cases 6 and 7 keep their captured plugin and ignore the second argument
        val reducer = when (caseIndex) {
            6, 7 -> ReducerLambda(caseIndex, state, second)
            else -> ReducerLambda(caseIndex, state, action)
        }
        // The new instance carries the state, so first on this instance is never read.
        return reducer.reduce()
    }

    @Suppress("UNCHECKED_CAST")
    private fun reduce(): Any? = when (caseIndex) {
        0 -> {
            val previous = first as PageLoadState
            // Example: with previous.isInitial false and current.isLoading true the result is
            // previous; an initial previous or a finished load yields current.
            val current = second as PageLoadState
            // Keep the previous state while a non-initial page is loading
            if (previous.isInitial || !current.isLoading) current else previous
        }
        1 -> {
            // The map is copied, so the incoming state object is left unchanged; ToggleStarted and
            // ToggleStopped return that copy with equal contents.
            val toggles = (first as Map<Any?, Any?>).toMutableMap()
            when (val event = second as ToggleEvent) {
                is ToggleStarted -> {}
                is ToggleStopped -> {}
                is ToggleChanged -> toggles[event.key] = event.isChecked
            }
            toggles
        }
        2 -> {
            val sharedPrefs = first as Y1.e_2
            val currentData = second as a2.h_2
            // Keys already in the current data are collected through their a field, so those
            // entries are never overwritten by copied values.
            val existingKeys = currentData.a().keys.map { it.a }
            // Entries come from first.a.all, limited to the names in first.b when b is non-null
            // and taking every name when it is null; set values are copied into new sets.
            val migratedValues = sharedPrefs.a.all
                .filterKeys { sharedPrefs.b?.contains(it) ?: true }
                .mapValues { (_, value) -> if (value is Set<*>) value.toSet() else value }
                .filterKeys { it !in existingKeys }
            val preferences = a2.b_2(
                currentData.a().toMutableMap(),
                false,
            )
            // Each value goes through a setter picked by its runtime type; values of any other
            // type are skipped.
            for ((key, value) in migratedValues) {
                when (value) {
                    is Boolean -> preferences.f(o1.a_2.J(key), value)
                    is String -> preferences.f(o1.a_2.j0(key), value)
                    is Int -> preferences.f(o1.a_2.X(key), value)
                    is Long -> preferences.f(o1.a_2.Z(key), value)
                    is Float -> preferences.f(a2.f_2(key), value)
                    is Set<*> -> preferences.f(
                        a2.f_2(key),
                        value as Set<String>
                    )
                    else -> {}
                }
            }
            // The result is rebuilt from the updated map with true as its second argument, where
            // the working copy used false.
            a2.b_2(preferences.a().toMutableMap(), true)
        }
        3 -> {
            // Yields the start date only while no end date is set; any non-null end date gives
            // null, whatever the start.
            val startDate = first as LocalDate?
            val endDate = second as LocalDate?
            if (endDate != null) null else startDate
        }
        4 -> {
            val selected = first as Set<Any?>
            // A non-null pair second adds the pair's first to the set, a null second removes it;
            // {a} with (b, x) gives {a, b}, and with (a, null) gives {}.
            val change = second as Pair<*, *>
            if (change.second != null) {
                selected + change.first
            } else {
                selected - change.first
            }
        }
        // Adding the pair returns a new map and replaces any existing value under the same key.
        5 -> {
            (first as Map<Any?, Any?>) + mapOf(second as Pair<Any?, Any?>)
        }
        // Keeps the previous pair's second and pairs it with the new value, so (x, y) followed by
        // z gives (y, z).
        9 -> (first as Pair<*, *>).second to second
        6 -> {
            val context = first as Ma.f_2
            val originUrl = (context.d as na.d_2).a.toString()
            // The function stored in second.a is run on this fresh instance, whose fields then
            // serve as defaults for the request held in context.d.
            val defaultRequest = ia.f_2()
            val request = context.d as na.d_2
            val requestHeaders = request.c
            val defaultHeaders = defaultRequest.a
            o1.a_2.I(defaultHeaders, requestHeaders)
            (second as ia.g_2).a.invoke(defaultRequest)
            val defaultUrl = defaultRequest.b.b()
            val url = request.a
            if (url.a == sa.H_2.c) {
                url.e(defaultUrl.a)
            }
            // Without a host, the request URL is rebuilt on top of the default URL
            if (url.b.length <= 0) {
                val merged = sa.F_2()
                g2_2.a0(merged, defaultUrl)
                merged.e(url.a)
                val port = url.c
                // A port of 0 leaves the default's port in place.
                if (port != 0) {
                    merged.c = port
                }
                var segments: List<String> = merged.h
                val requestSegments: List<String> = url.h
                if (requestSegments.isNotEmpty()) {
                    // Example: base [api, v1, old] with request [users] gives [api, v1, users],
                    // dropping the last base segment; an empty base, or request segments starting
                    // with an empty string, make the request segments replace the base.
                    if (segments.isEmpty() || (requestSegments.first() as CharSequence).length == 0) {
                        segments = requestSegments
                    } else {
                        val baseSegments = segments
                        segments = buildList(requestSegments.size + baseSegments.size - 1) {
                            for (index in 0 until baseSegments.size - 1) {
                                add(baseSegments[index])
                            }
                            addAll(requestSegments)
                        }
                    }
                }
                merged.c(segments)
                // An empty g on the request keeps the default's value.
                if (url.g.length > 0) {
                    merged.g = url.g
                }
                // The default's parameters are copied out before merged.i is replaced by the
                // request's, so the loop below can add them back by name.
                val defaultParameters = sa.D_2(1)
                o1.a_2.I(defaultParameters, merged.i)
                val requestParameters = url.i
                merged.i = requestParameters
                merged.j_2 = sa.K_2(requestParameters)
                // Default parameters are added only where the request has none of that name
                for ((key, values) in defaultParameters.a()) {
                    if (!(merged.i.e as Map<*, *>).containsKey(key)) {
                        merged.i.e(key, values)
                    }
                }
                g2_2.Z(url, merged)
            }
            val defaultAttributes = defaultRequest.c
            // The key list is copied before iterating; attributes missing on the request receive
            // the default's value, and existing ones are kept.
            for (key in defaultAttributes.d().keys.toList()) {
                if (!request.f.b(key)) {
                    request.f.f(key, defaultAttributes.c(key))
                }
            }
            request.c.m()
            request.c.l(defaultHeaders.x())
            ia.h_2.a.c("Applied DefaultRequest to $originUrl. New url: ${request.a}")
            Unit
        }
        7 -> {
            // Logs the header value with the request URL, then sets User-Agent on context.d to
            // plugin.a.
            val context = first as Ma.f_2
            val logger = ia.o0_2.a
            val plugin = second as ia.n0_2
            logger.c("Adding User-Agent header: ${plugin.a} for ${(context.d as na.d_2).a}")
            bf.d_2.r(context.d as sa.v_2, "User-Agent", plugin.a)
            Unit
        }
        10 -> {
            val selected = first as Set<Any?>
            // The event's facility is removed if present and added if absent; ChangeStateReset
            // clears the whole set.
            when (val change = second as ChangeState) {
                is ChangeStateEvent -> {
                    val facility = change.facility
                    if (selected.contains(facility)) {
                        selected - facility
                    } else {
                        selected + facility
                    }
                }
                ChangeStateReset -> emptySet<Any?>()
            }
        }
        // Same toggle rule as case 10, keyed on news tags; ClearNewsTags yields an empty set.
        8 -> {
            val selected = first as Set<Any?>
            when (val change = second as ChangeStateAction) {
                is ToggleNewsTag -> {
                    val tag = change.tag
                    if (selected.contains(tag)) {
                        selected - tag
                    } else {
                        selected + tag
                    }
                }
                is ClearNewsTags -> emptySet<Any?>()
            }
        }
        else -> {
            // List form of the toggle: an item is appended only when absent and minus removes its
            // first occurrence, so order is kept and this branch adds no duplicates.
            val selected = first as List<Any?>
            when (val change = second as ReducerLambdaState) {
                is ReducerLambdaStateToggle -> {
                    val item = change.item
                    if (selected.contains(item)) {
                        selected - item
                    } else {
                        selected + item
                    }
                }
                ReducerLambdaStateClear -> emptyList<Any?>()
            }
        }
    }
}
