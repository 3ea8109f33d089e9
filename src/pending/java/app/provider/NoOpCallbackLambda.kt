/*
 * Implements one two-argument function whose behaviour is chosen by the arity given at
 * construction. Each branch casts both arguments to the types that branch expects, so mismatched
 * arguments throw at the cast, and a null cast to a non-null type fails as well. All branches
 * except 26 and 27 then return Unit.
 */
package app.provider

import android.webkit.WebView
import app.provider.review.ProviderReviewPlan
import kotlin.coroutines.CombinedContext
import kotlin.coroutines.CoroutineContext

// Shared callbacks picked by arity; most only check their argument types and do nothing.
class NoOpCallbackLambda(val arity: Int) : Function2<Any?, Any?, Any> {
    /**
     * The result type is Any rather than Unit because branches 26 and 27 return whatever their
     * calls produce.
     */
    override fun invoke(arg0: Any?, arg1: Any?): Any = when (arity) {
        0 -> {
            // Example: with arity 0, invoke(3, true) passes both casts and returns Unit, while
            // invoke(null, true) fails at the first cast.
            arg0 as Int
            arg1 as Boolean
            Unit
        }

        1 -> {
            arg0 as String
            // The second cast is nullable, so invoke("a", null) succeeds here.
            arg1 as String?
            Unit
        }

        2 -> {
            arg0 as Int
            arg1 as Boolean
            Unit
        }

        3 -> {
            arg0 as String
            arg1 as String?
            Unit
        }

        4 -> {
            arg0 as Int
            arg1 as Boolean
            Unit
        }

        5 -> {
            arg0 as String
            arg1 as String?
            Unit
        }

        6 -> {
            arg0 as Int
            arg1 as Boolean
            Unit
        }

        7 -> {
            arg0 as String
            arg1 as Int
            Unit
        }

        8 -> {
            arg0 as String
            arg1 as String?
            Unit
        }

        9 -> {
            arg0 as String
            arg1 as String
            Unit
        }

        10 -> {
            arg0 as String
            arg1 as Int
            Unit
        }

        11 -> {
            arg0 as String
            arg1 as String
            Unit
        }

        12 -> {
            arg0 as String
            arg1 as Int
            Unit
        }

        13 -> {
            // Here the first argument may be null, while the second must be a non-null String.
            arg0 as Int?
            arg1 as String
            Unit
        }

        14 -> {
            arg0 as Int?
            arg1 as Int
            Unit
        }

        15 -> {
            arg0 as Int?
            arg1 as String
            Unit
        }

        16 -> {
            arg0 as Int?
            arg1 as Int
            Unit
        }

        17 -> {
            arg0 as Int?
            arg1 as String
            Unit
        }

        18 -> {
            arg0 as Int?
            arg1 as Int
            Unit
        }

        19 -> {
            arg0 as String
            arg1 as Int
            Unit
        }

        20 -> {
            arg0 as String
            arg1 as Int
            Unit
        }

        21 -> {
            arg0 as Int
            arg1 as Boolean
            Unit
        }

        22 -> {
            arg0 as Int
            arg1 as Boolean
            Unit
        }

        23 -> {
            arg0 as Int
            arg1 as Boolean
            Unit
        }

        24 -> {
            arg0 as Int
            arg1 as Boolean
            Unit
        }

        25 -> {
            // Both casts are nullable, so two nulls are accepted.
            arg0 as WebView?
            arg1 as String?
            Unit
        }

        // Arguments are cast to nullable types before being forwarded, so nulls reach the called
        // function.
        26 -> CombinedContext.b(arg0 as String?, arg1 as CoroutineContext.Element?)
        27 -> CoroutineContext.DefaultImpls.a(arg0 as CoroutineContext?, arg1 as CoroutineContext.Element?)

        28 -> {
            arg0 as ProviderReviewPlan?
            arg1 as String?
            Unit
        }

        else -> {
            // Every arity not listed, including negatives and anything above 28, falls through to
            // the same casts as 28.
            arg0 as ProviderReviewPlan?
            arg1 as String?
            Unit
        }
    }
}
