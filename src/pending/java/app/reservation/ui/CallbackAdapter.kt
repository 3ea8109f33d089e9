/*
 * Maps a kind code to one fixed callback behavior: most kinds return Unit, kind 14 returns an
 * empty string, and kinds 27 and 28 return a cast of the argument.
 */
package app.reservation.ui

import kotlin.Unit

class CallbackAdapter(
    val kind: Int,
) : Function1<Any?, Any?> {
    override operator fun invoke(value: Any?): Any? = run {
        when (kind) {
            0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 15, 16, 17, 18, 19, 20, 22, 23, 24, 25, 26 -> Unit
            14 -> ""
            21 -> {
                // Stop the trace only when tracing has been started
                if (X3.i_2.i != null) {
                    X3.i_2.j?.stop()
                }
                Unit
            }
            // as? yields null when the value is another type, but the else branch uses as, so any
            // other kind throws unless the value is an E3.j.
            27 -> value as? we.y_2
            28 -> value as? we.h0_2
            else -> {
                val builder = value as E3.j
                builder.b(z9.b_2.a)
                Unit
            }
        }
    }
}
