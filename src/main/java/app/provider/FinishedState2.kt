/*
 * MarkerSix state holding provider plans plus a nullable error; both may be set at once.
 */
package app.provider

import jp.co.valvilio.travel.andro.common.error.TravelError

data class FinishedState2(
    val providerPlans: List<Any>,
    val error: TravelError?
): MarkerSix {
    override fun toString(): String = "Finished(providerPlans=$providerPlans, error=$error)"
}
