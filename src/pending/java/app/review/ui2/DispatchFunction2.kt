/*
 * Maps the integer kind fixed at construction to a two-argument behaviour. invoke returns Unit for
 * every kind except 7, 21, 22 and 23, and any kind outside 0 to 28 also yields Unit.
 */
package app.review.ui2

import kotlin.coroutines.CoroutineContext
import kotlin.jvm.functions.Function2
import search.cache.RecentSearches

// Several two-argument callbacks selected by kind; most of them ignore their arguments.
class DispatchFunction2(val kind: Int) : Function2<Any?, Any?, Any?> {

    override fun invoke(first: Any?, second: Any?): Any? {
        val result = when (kind) {
            0 -> Unit
            1 -> Unit
            2 -> Unit
            3 -> Unit
            4 -> Unit
            5 -> Unit
            6 -> Unit
            // Builds a RecentSearches from the arguments; a null or wrongly typed argument makes
            // either cast throw.
            7 -> RecentSearches(first as Map<*, *>, second as Long)
            8 -> Unit
            9 -> Unit
            10 -> Unit
            11 -> Unit
            12 -> Unit
            13 -> Unit
            14 -> Unit
            15 -> Unit
            16 -> Unit
            17 -> Unit
            18 -> Unit
            19 -> Unit
            20 -> Unit
            // Gives back the first argument cast to Boolean; the second is not read.
            21 -> first as Boolean
            // Kinds 22 and 23 act the same: plus merges the element into the context and replaces
            // any element already there under the same key.
            22 -> (first as CoroutineContext).plus(second as CoroutineContext.Element)
            23 -> (first as CoroutineContext).plus(second as CoroutineContext.Element)
            24 -> Unit
            25 -> Unit
            26 -> Unit
            27 -> Unit
            28 -> Unit
            else -> Unit
        }
        return result
    }
}
