/*
 * Serves as a single (Any?) -> Any? callback whose branch is fixed by mode. Each branch first
 * casts the argument, so an argument of the wrong type throws. Depending on the branch, the result
 * is Unit, false, a field read, a new wrapper or the value of z_2.K().
 */
package app.movie

import E8.i_2
import E8.q0_2
import E8.x_2
import E8.y0_2
import Fc.q
import Fc.r_2
import Oe.g_2
import android.view.View
import androidx.lifecycle.Lifecycle
import com.google.android.gms.maps.model.CameraPosition
import n4.z_2

/**
 * Groups several small single-argument callbacks; [mode] selects which one runs.
 */
class MapCallbackAdapter(
    val mode: Int,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return when (mode) {
            0 -> {
                val builder = p1 as g_2
                builder.d = true
                builder.c = true
                builder.g = true
                builder.a = true
                Unit
            }
            1 -> {
                p1 as W1.b_2
                z_2.K()
            }
            2 -> {
                p1 as q
                Unit
            }
            3 -> (p1 as r_2).a
            4 -> i_2(p1 as CameraPosition)
            5 -> {
                p1 as s7.i_2
                Unit
            }
            6 -> {
                // Releases the map view: drops its component callbacks and destroys its lifecycle.
                val view: View = p1 as s7.i_2
                // The tag must hold the y0_2 attached to this view; once the tag is cleared below,
                // a repeat call throws on this cast.
                val tagData = view.tag as y0_2
                val callbacks: x_2 = tagData.a
                view.context.unregisterComponentCallbacks(callbacks)
                val observer: q0_2 = tagData.b
                // Lifecycle.State is ordered DESTROYED, INITIALIZED, CREATED, STARTED, RESUMED, so
                // c receives DESTROYED only for CREATED or later.
                if ((observer.f as Lifecycle.State) > Lifecycle.State.INITIALIZED) {
                    observer.c(Lifecycle.State.DESTROYED)
                }
                view.tag = null
                Unit
            }
            // Modes not listed in any branch fall to the else branch and return Unit.
            7, 8, 12, 17, 23, 27, 28 -> {
                p1 as u7.g_2
                false
            }
            else -> {
                p1 as u7.g_2
                Unit
            }
        }
    }
}
