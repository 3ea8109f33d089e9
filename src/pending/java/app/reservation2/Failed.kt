/*
 * Failure preview state that wraps a TravelError in a SingleEvent.
 */
package app.reservation2

import jp.co.valvilio.travel.andro.common.error.TravelError
import jp.co.valvilio.travel.andro.common.utils.SingleEvent

data class Failed(
    val error: SingleEvent<TravelError>,
) : PreviewState
