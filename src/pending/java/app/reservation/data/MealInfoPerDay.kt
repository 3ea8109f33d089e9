package app.reservation.data

import java.time.LocalDateTime
import kotlinx.serialization.Serializable

/**
 * The list, each meal in it, and stayDate may be null.
 */
@Serializable
data class MealInfoPerDay(
    val meals: List<Meal?>?,
    val stayDate: LocalDateTime?,
)
