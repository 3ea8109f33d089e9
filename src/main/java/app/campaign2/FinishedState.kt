/*
 * Final result of loading category contents: the categories, which are empty on failure, plus any
 * error.
 */
package app.campaign2

import jp.co.valvilio.travel.andro.common.error.TravelError
import reservation.coupon.Category

data class FinishedState(
    val data: List<Category>,
    val error: TravelError?
) : CategoryContentStates {
    /**
     * Prints with the label Finished instead of the class name.
     */
    override fun toString(): String = "Finished(data=$data, error=$error)"
}
