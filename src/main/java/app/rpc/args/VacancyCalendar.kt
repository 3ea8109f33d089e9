/*
 * Serializable wrapper that passes one VacancyCalendarData value as a single argument.
 */
package app.rpc.args

import kotlinx.serialization.Serializable
import navargs.VacancyCalendarData

@Serializable
data class VacancyCalendar(val data: VacancyCalendarData)
