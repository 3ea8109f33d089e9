/*
 * Carries a SingleEvent as a failed PreviewState, printed as Failed(error=…).
 */
package app.reservation2

import jp.co.valvilio.travel.andro.common.utils.SingleEvent

data class Failed2(val error: SingleEvent) : PreviewState {
    override fun toString(): String {
        return "Failed(error=${error})"
    }
}
