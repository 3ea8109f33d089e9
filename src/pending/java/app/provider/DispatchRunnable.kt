/*
 * Runs one posted action chosen by an integer code, casting the untyped target and argument to the
 * types that code expects. Codes 0 through 8 each have their own branch, and any other code
 * delivers a message object. A wrong pairing of code and objects fails with a ClassCastException
 * at the cast.
 */
package app.provider

import android.util.LongSparseArray
import android.view.View
import startup.StartupTraces

/**
 * Runnable that performs one of several posted actions, selected by [kind],
 * on the objects held in [target] and [argument].
 */
class DispatchRunnable(
    @JvmField val kind: Int,
    @JvmField val target: Any?,
    @JvmField val argument: Any?
) : Runnable {

    override fun run() {
        when (kind) {
            0 -> {
                // The first-draw trace is stopped only when an app-start trace exists, and the
                // listener is then removed from the view's tree observer so it gets no further
                // draw callbacks.
                val view = target as View
                val listener = argument as FirstDrawListener
                if (StartupTraces.appStart != null) {
                    StartupTraces.firstDrawTrace?.stop()
                }
                view.viewTreeObserver.removeOnDrawListener(listener)
            }
            1 -> {
                com.bumptech.glide.c_2.n(target as o0.c_2, argument as LongSparseArray<*>)
            }
            2 -> {
                val id = argument as w4.j
                (target as o4.e_2).f(id, false)
            }
            3 -> {
                val worker = target as o4.p_2
                val future: y4.h_2 = argument as y4.j
                // The future is cancelled only when worker.s.d is a y4.a_2; otherwise it is left
                // untouched.
                if (worker.s.d is y4.a_2) {
                    future.cancel(true)
                }
            }
            4 -> {
                val listeners = target as List<*>
                val tracker = argument as u4.e_2
                // Each listener has the tracker's current state stored in its d field and is then
                // called with its own e value and that same state.
                for (element in listeners) {
                    val listener = element as t4.b_2
                    val state = tracker.e
                    listener.d = state
                    listener.d(listener.e, state)
                }
            }
            5 -> {
                val value = (target as v2.l_2).i()
                (argument as Q2.f_2).a(value)
            }
            6 -> {
                val worker = target as x4.p_2
                val future = argument as y4.j
                // Unlike code 3, this branch completes the future with worker.g.a() when the check
                // fails and cancels it otherwise.
                if (worker.d.d !is y4.a_2) {
                    future.k(worker.g.a())
                } else {
                    future.cancel(true)
                }
            }
            7 -> {
                (target as we.k).E(argument as xe.b_2, Unit)
            }
            8 -> {
                val player = target as z2.y_2
                val update = argument as A3.x_2
                // The counter H is reduced by update.b, and the rest runs only once it reaches
                // zero; for example, H of 3 and b of 2 leave 1 and skip the update, and a later b
                // of 1 reaches 0 and proceeds.
                player.H -= update.b
                val pendingAcks = player.H
                var positionDiscontinuity = true
                if (update.e) {
                    player.I = update.c
                    player.J = true
                }
                if (pendingAcks == 0) {
                    val timeline = (update.f as app.model2.T).a
                    if (!player.i0.a.p() && timeline.p()) {
                        player.j0 = -1
                        player.k0 = 0L
                    }
                    if (!timeline.p()) {
                        // The per-index copy relies on both lists having equal sizes, the
                        // condition passed to the check below; element i of the timeline list is
                        // written into element i of player.o.
                        val timelines = (timeline as app.model2.X_2).h.asList()
                        v2.a_2.i(timelines.size == player.o.size)
                        for (index in timelines.indices) {
                            (player.o[index] as z2.x_2).b = timelines[index] as s2.K_2
                        }
                    }
                    var windowStartPosition = -9223372036854775807L
                    if (player.J) {
                        // A discontinuity is reported only when J was set and the new b or d
                        // differs from the current i0's b or s; it then takes its position from
                        // the period's e offset plus d, or directly from d.
                        if ((update.f as app.model2.T).b == player.i0.b && (update.f as app.model2.T).d == player.i0.s) {
                            positionDiscontinuity = false
                        }
                        if (positionDiscontinuity) {
                            if (!timeline.p() && !(update.f as app.model2.T).b.b()) {
                                val playbackInfo = update.f as app.model2.T
                                val periodId = playbackInfo.b
                                val position = playbackInfo.d
                                val periodUid = periodId.a
                                val period = player.n
                                timeline.g(periodUid, period)
                                windowStartPosition = position + period.e
                            } else {
                                windowStartPosition = (update.f as app.model2.T).d
                            }
                        }
                    } else {
                        positionDiscontinuity = false
                    }
                    player.J = false
                    player.W(update.f as app.model2.T, 1, positionDiscontinuity, player.I, windowStartPosition, -1, false)
                }
            }
            else -> {
                val message = argument as app.model2.W_2
                try {
                    // The empty synchronized block acquires and releases the message's monitor
                    // before delivery, so delivery waits while another thread holds that lock.
                    synchronized(message) {}
                    try {
                        message.a.d(message.d, message.e)
                    } finally {
                        message.b(true)
                    }
                } catch (exception: z2.l_2) {
                    v2.a_2.p("Unexpected error delivering message on external thread.", exception)
                    throw RuntimeException(exception)
                }
            }
        }
    }
}
