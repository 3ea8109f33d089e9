/*
 * Content state holding decorated review items plus an optional error, printed as Loaded(data=…,
 * error=…).
 */
package app.review2

import jp.co.valvilio.travel.andro.common.error.TravelError

data class LoadedState(
    val data: List<ReviewContentsDecorationModel>,
    val error: TravelError?
) : ReviewContentState {
    override fun toString(): String = "Loaded(data=$data, error=$error)"
}
