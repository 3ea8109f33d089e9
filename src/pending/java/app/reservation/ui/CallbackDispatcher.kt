/*
 * Maps an integer kind to one of several single-argument callback bodies, so one class can serve
 * for many lambdas. Each call first casts its argument to the type its kind expects. An argument
 * of another type throws ClassCastException.
 */
package app.reservation.ui

import J0.u_2
import Oe.g_2
import app.navigation.compose.NavRoute
import app.reservation.data.BookingItem
import app.startup.AppInfo
import maps.MapController
import navargs.DefaultWebViewData
import navargs.MediaSource

/** Shared callback bodies, selected by [kind]. */
class CallbackDispatcher(val kind: Int) : (Any?) -> Any {

    /**
     * Most kinds return Unit, but kind 18 returns true and kind 28 returns a String. Any kind not
     * listed, including negative ones, falls to the NavRoute cast.
     */
    override fun invoke(o: Any?): Any = when (kind) {
        // Json configuration blocks
        0, 1, 2, 3, 4, 5, 6 -> {
            val jsonBuilder = o as g_2
            jsonBuilder.a = true
            jsonBuilder.b = false
            jsonBuilder.c = true
            Unit
        }

        7 -> {
            o as u_2
            // Stopping is gated on an existing trace session, and the safe call still skips it if
            // trace itself is null.
            if (AppInfo.traceSession != null) {
                AppInfo.trace?.stop()
            }
            Unit
        }

        8, 9, 10, 12, 14, 16, 20, 22 -> {
            o as NavRoute
            Unit
        }

        11, 13, 15, 17, 21, 23, 25 -> {
            o as DefaultWebViewData
            Unit
        }

        18 -> {
            o as MapController
            true
        }

        19, 24 -> {
            o as MediaSource
            Unit
        }

        26, 27 -> {
            o as String
            Unit
        }

        28 -> {
            o as BookingItem
            ""
        }

        else -> {
            o as NavRoute
            Unit
        }
    }
}
