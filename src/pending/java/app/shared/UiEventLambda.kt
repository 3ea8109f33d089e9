/*
 * Implements many one-argument callbacks in one class, chosen by kind. Kinds 0 and 1 call the
 * given function with the string "bookmarks", kind 25 stops AppInfo.trace, and the rest only check
 * the argument's type and return Unit or, for t5_2 arguments, false. An argument of the wrong type
 * throws ClassCastException.
 */
package app.shared

import J0.u_2
import X.t5_2
import app.navigation.compose.NavRoute
import jp.co.valvilio.travel.andro.provider.data.YadoNewsListItem
import jp.co.valvilio.travel.andro.provider.data.YadoNewsTag
import navargs.DefaultWebViewData
import perf.AppInfo

class UiEventLambda(val kind: Int) : (Any?) -> Any? {
    /**
     * Kinds 29 and up, and negative kinds, take the else branch and expect a String.
     */
    override fun invoke(p: Any?): Any? = when (kind) {
        0 -> {
            (p as (String) -> Unit)("bookmarks")
        }
        1 -> {
            (p as (String) -> Unit)("bookmarks")
        }
        2 -> {
            (p as NavRoute)
            Unit
        }
        3 -> {
            (p as String)
            Unit
        }
        4 -> {
            (p as String)
            Unit
        }
        5 -> {
            (p as String)
            Unit
        }
        6 -> {
            (p as String)
            Unit
        }
        7 -> {
            (p as t5_2)
            // false, rather than Unit, is the result for every t5_2 kind: 7, 12, 13 and 15.
            false
        }
        8 -> {
            (p as NavRoute)
            Unit
        }
        9 -> {
            (p as DefaultWebViewData)
            Unit
        }
        10 -> {
            (p as NavRoute)
            Unit
        }
        11 -> {
            (p as DefaultWebViewData)
            Unit
        }
        12 -> {
            (p as t5_2)
            false
        }
        13 -> {
            (p as t5_2)
            false
        }
        14 -> {
            (p as NavRoute)
            Unit
        }
        15 -> {
            (p as t5_2)
            false
        }
        16 -> {
            (p as YadoNewsTag)
            Unit
        }
        17 -> {
            (p as YadoNewsTag)
            Unit
        }
        18 -> {
            (p as NavRoute)
            Unit
        }
        19 -> {
            (p as DefaultWebViewData)
            Unit
        }
        20 -> {
            (p as NavRoute)
            Unit
        }
        21 -> {
            (p as DefaultWebViewData)
            Unit
        }
        22 -> {
            (p as YadoNewsListItem)
            Unit
        }
        23 -> {
            (p as YadoNewsTag)
            Unit
        }
        24 -> {
            (p as YadoNewsListItem)
            Unit
        }
        25 -> {
            p as u_2

            // The trace is stopped only when both AppInfo.instance and AppInfo.trace are non-null;
            // otherwise the call does nothing but return Unit.
            if (AppInfo.instance != null) {
                val t = AppInfo.trace
                if (t != null) {
                    t.stop()
                }
            }
            Unit
        }
        26 -> {
            (p as String)
            Unit
        }
        27 -> {
            (p as String)
            Unit
        }
        28 -> {
            (p as String)
            Unit
        }
        else -> {
            (p as String)
            Unit
        }
    }
}
