/*
 * A cancel event carrying the TravelError of a failed load.
 */
package app.reservation2

import jp.co.valvilio.travel.andro.common.error.TravelError

data class Error(
    val error: TravelError
) : CancelEvent()
