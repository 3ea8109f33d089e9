/*
 * Holds the minimum and maximum stay lengths; either bound may be null.
 */
package app.booking.ui

data class VacancyLimits(val minStay: Int?, val maxStay: Int?)
