/*
 * Serializable meal choice for one guest category, holding the meal text and an optional list of
 * option strings.
 */
package app.reservation.data

import booking.steptwo.responses.GuestType2
import kotlinx.serialization.Serializable

@Serializable
data class Meal(
    val category: GuestType2?,
    val meal: String?,
    val options: List<String?>?,
) {
    override fun toString(): String = "Meal(category=$category, meal=$meal, options=$options)"
}
