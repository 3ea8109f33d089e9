/*
 * Wraps a TravelError so it can be returned as a ReservationResult.
 */
package app.reservation.data

import jp.co.valvilio.travel.andro.common.error.TravelError

public data class ErrorState(
    public val error: TravelError
) : ReservationResult
