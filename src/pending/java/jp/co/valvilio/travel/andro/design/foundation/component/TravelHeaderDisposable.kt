/*
 * Holds an optional activity and, when the effect is disposed, passes it to d.o_2.a with fixed
 * arguments; with a null activity, dispose does nothing.
 */
package jp.co.valvilio.travel.andro.design.foundation.component

import androidx.compose.runtime.DisposableEffectResult

import d.l_2

internal class TravelHeaderDisposable(
    private val activity: l_2?,
) : DisposableEffectResult {

    override fun dispose() {
        activity?.let {
            d.o_2.a(it, d.D_2(0, 0, 1, d.C_2.i), 2)
        }
    }
}
