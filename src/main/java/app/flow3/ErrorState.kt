/*
 * Failure outcome of a notification fetch, carrying the API's TravelError.
 */
package app.flow3

import jp.co.valvilio.travel.andro.common.error.TravelError

data class ErrorState(val error: TravelError) : NotificationState {
    override fun toString(): String = "Error(error=$error)"
}
