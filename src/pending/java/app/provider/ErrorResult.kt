/*
 * Wraps a TravelError as the failure case of RoomDetailsResult.
 */
package app.provider

import jp.co.valvilio.travel.andro.common.error.TravelError

public data class ErrorResult(
	public val error: TravelError,
) : RoomDetailsResult {
	override fun toString(): String = "Error(error=$error)"
}
