/*
 * Wraps one error as an AcquisitionState, printed as Error(error=...).
 */
package provider.data

import jp.co.valvilio.travel.andro.common.error.TravelError

data class ErrorState(
    val error: TravelError
) : AcquisitionState {
    override fun toString(): String = "Error(error=$error)"
}
