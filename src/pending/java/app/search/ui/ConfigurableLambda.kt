/*
 * Packs many one-argument callbacks into one class, where the constructor's `$schema` picks which
 * body invoke runs. Most branches only cast the argument to the type that callback expects and
 * return Unit, so a value of another type throws ClassCastException. A few branches do real work:
 * calling T0.v_2.a, reading a bookmark value, stopping the app trace, creating navigation, or
 * adding a nav type to a builder. Any schema outside 0 to 28 falls to the last branch, which
 * returns false.
 */
package app.search.ui

import app.bookmark.BookmarkPlan
import app.bookmark.BookmarkProvider
import app.navigation.NavigationHelper
import app.navtype.ArgumentNavTypes
import app.navtype.text.StringNavTypeUtils
import app.perf.AppInfo
import app.rpc.args.PriceRangeFilterResultArgs
import jp.co.valvilio.travel.andro.search.data.Guests

class ConfigurableLambda(
    val `$schema`: Int,
) : Function1<Any?, Any?> {
    /**
     * The result type depends on the branch. It is Unit for most, the provider's value for 9,
     * whatever NavigationHelper.create returns for 25, and false for the default, so callers must
     * cast it to what their schema yields.
     */
    override fun invoke(p1: Any?): Any? =
        when (`$schema`) {
            0 -> {
                p1 as ClosedFloatingPointRange<*>
                Unit
            }
            1 -> {
                p1 as L.h1_2
                Unit
            }
            2 -> {
                p1 as PriceRangeFilterResultArgs
                Unit
            }
            3 -> {
                val receiver = p1 as T0.x_2
                T0.v_2.a(receiver)
                Unit
            }
            4 -> {
                val receiver = p1 as T0.x_2
                T0.v_2.a(receiver)
                Unit
            }
            5 -> {
                p1 as Boolean
                Unit
            }
            6 -> {
                p1 as Boolean
                Unit
            }
            7 -> {
                p1 as String
                Unit
            }
            8 -> {
                val receiver = p1 as T0.x_2
                T0.v_2.a(receiver)
                Unit
            }
            9 -> (p1 as BookmarkProvider).value
            10 -> {
                p1 as J0.u_2
                // The trace stops only when AppInfo.tracker is non-null, and the ?. call also
                // skips it when AppInfo.trace is null. Branch 28 repeats this same body.
                if (AppInfo.tracker != null) {
                    AppInfo.trace?.stop()
                }
                Unit
            }
            11 -> {
                p1 as qe.e_2
                Unit
            }
            12 -> {
                p1 as Boolean
                Unit
            }
            13 -> {
                p1 as Int
                Unit
            }
            14 -> {
                p1 as Boolean
                Unit
            }
            15 -> {
                p1 as Boolean
                Unit
            }
            16 -> {
                p1 as qe.e_2
                Unit
            }
            17 -> {
                p1 as Int
                Unit
            }
            18 -> {
                p1 as Int
                Unit
            }
            19 -> {
                p1 as Int
                Unit
            }
            20 -> {
                p1 as Int
                Unit
            }
            21 -> {
                p1 as BookmarkPlan
                Unit
            }
            22 -> {
                p1 as BookmarkPlan
                Unit
            }
            23 -> {
                p1 as Pair<*, *>
                Unit
            }
            24 -> {
                p1 as Guests
                Unit
            }
            25 -> {
                p1 as W1.b_2
                NavigationHelper.create()
            }
            26 -> {
                val builder = p1 as E3.j
                // Branches 26 and 27 differ only in the nav type handed to the builder:
                // ArgumentNavTypes.type here and StringNavTypeUtils.navType below.
                builder.b(ArgumentNavTypes.type)
                Unit
            }
            27 -> {
                val builder = p1 as E3.j
                builder.b(StringNavTypeUtils.navType)
                Unit
            }
            28 -> {
                p1 as J0.u_2
                if (AppInfo.tracker != null) {
                    AppInfo.trace?.stop()
                }
                Unit
            }
            else -> {
                // Reached for every other schema, including negative ones. The argument must still
                // be an X.t5_2, or the cast throws before false is returned.
                p1 as X.t5_2
                false
            }
        }
}
