/*
 * Runs cleanup when a DisposableEffect leaves composition. The single target is cast according to
 * kind, so the target and kind must match or dispose throws ClassCastException. Depending on kind,
 * it detaches view listeners, nulls out held references, calls dismiss, removes an entry from a
 * shared collection, resets a Boolean state or dispatches a dispose action.
 */
package app.overlay

import E3.T
import M0.J0_2
import P.Y_2
import S.k0_2
import X.d2_2
import X.w3_2
import androidx.compose.foundation.lazy.layout.J_2
import androidx.compose.foundation.lazy.layout.V
import androidx.compose.foundation.lazy.layout.a0_2
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.v_2
import androidx.lifecycle.W_2
import editprofile.ProfileImageViewModel
import editprofile.action.DisposeAction
import screen.ScreenViewModel
import screen.ScreenViewModelLambda
import we.I_2

/** Dispose callback for an effect; [kind] selects what is released. */
class Disposer(val target: Any?, val kind: Int) : DisposableEffectResult {
    override fun dispose() {
        when (kind) {
            0 -> {
                val owner = target as A8.d_2
                val guarded = owner.g
                // Takes the write lock before x(). The finally block calls t() even when x()
                // throws, and owner.b() runs only after that.
                guarded.e.writeLock().lock()
                try {
                    guarded.x()
                } finally {
                    guarded.t()
                }
                owner.b()
            }
            1 -> {
                val y = target as Y_2
                y.s()
                y.j_2 = null
                y.h = null
            }
            2 -> (target as k0_2).n()
            3 -> (target as J0_2).a.invoke()
            4 -> (target as ProfileImageViewModel).dispatch(DisposeAction)
            5 -> {
                val listener = target as d2_2
                val view = listener.e
                // The global-layout listener is removed only while the flag is set, and the flag
                // is then cleared so a second dispose skips it. The attach-state listener is
                // removed either way.
                if (listener.d) {
                    view.viewTreeObserver.removeOnGlobalLayoutListener(listener)
                    listener.d = false
                }
                view.removeOnAttachStateChangeListener(listener)
            }
            6 -> { (target as w3_2).dismiss(); (target as w3_2).j.d() }
            7 -> (target as J_2).d = null
            8 -> (target as a0_2).c = null
            9 -> (target as V).f = true
            10 -> K9.g_2.a.remove(target as T)
            11 -> (target as MutableState<Boolean>).value = false
            // Throws IllegalStateException when a is null.
            12 -> (target as e.a_2).a?.b() ?: error("Launcher has not been initialized")
            13 -> (target as e.e_2).e()
            14 -> (target as e.o_2).e()
            // Any kind above 17 falls through to the else branch and disposes target as v_2.
            15 -> I_2.p(W_2.i(target as ScreenViewModel), null, null, ScreenViewModelLambda(target as ScreenViewModel, false, null), 3)
            16 -> { (target as n1.w_2).dismiss(); (target as n1.w_2).j.d() }
            17 -> {
                val layout = target as n1.z_2
                layout.d()
                W_2.k(layout, null)
                layout.q.removeViewImmediate(layout)
            }
            else -> (target as v_2).dispose()
        }
    }
}
