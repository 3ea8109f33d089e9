package extensions

import app.reservation.data.Itineraries

/** True when the day has any breakfast, lunch or dinner for an adult, child or infant (a place alone is no meal). */
fun Itineraries.hasMeal(): Boolean =
    listOf(
        adultBreakfast, childBreakfast, infantBreakfast,
        adultLunch, childLunch, infantLunch,
        adultDinner, childDinner, infantDinner,
    ).any { !it.isNullOrEmpty() }
