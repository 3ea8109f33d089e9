/*
 * Applies one of a fixed set of updates to a shared MutableState, chosen by the index given at
 * construction, so a single Function0 class can serve many callbacks. Most indices set true; 0, 1
 * and 17 set false, 7 sets null, 10, 14 and 15 flip a Boolean, and 18 returns the stored value
 * instead of writing.
 */
package app.setting.review

import androidx.compose.runtime.MutableState
import app.provider.setFlagState
import jp.co.valvilio.travel.andro.analytics.core.AnalyticsManager
import jp.co.valvilio.travel.andro.analytics.core.ClickEvent
import jp.co.valvilio.travel.andro.analytics.core.PageVisitEvent

class StateUpdateLambda(
    private val state: MutableState<Any?>,
    private val index: Int,
) : Function0<Any?> {
    override fun invoke(): Any? {
        when (index) {
            0 -> state.value = false
            1 -> state.value = false
            2 -> state.value = true
            3 -> state.value = true
            4 -> state.value = true
            5 -> state.value = true
            6 -> state.value = true
            7 -> state.value = null
            8 -> state.value = true
            9 -> state.value = true
            // The toggling indices need the state to hold a Boolean already; for example, false
            // becomes true, and the next call sets false again.
            10 -> state.value = !(state.value as Boolean)
            11 -> state.value = true
            12 -> state.value = true
            13 -> state.value = true
            14 -> state.value = !(state.value as Boolean)
            15 -> state.value = !(state.value as Boolean)
            16 -> {
                state.value = true
            }

            17 -> state.value = false
            // Supplies the current page visit event instead of updating the state
            18 -> return state.value as PageVisitEvent
            19 -> state.value = true
            // Indices 20, 21, 22, 24, 25 and 27 go through setFlagState with true instead of
            // assigning directly.
            20 -> setFlagState(state, true)
            21 -> setFlagState(state, true)
            22 -> setFlagState(state, true)
            23 -> state.value = true
            24 -> setFlagState(state, true)
            25 -> setFlagState(state, true)
            26 -> state.value = true
            27 -> setFlagState(state, true)
            // Index 28 also logs a click event after setting true.
            28 -> {
                state.value = true
                AnalyticsManager.log(ClickEvent("click_hotelpage_hometown_modal_app"))
            }

            else -> state.value = true
        }
        // Every index except 18 returns Unit.
        return Unit
    }
}
