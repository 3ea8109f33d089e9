/*
 * Holds optional check-in and check-out dates, vacancy information, an analytics page name and an
 * adult count as one serializable value.
 */
package navargs

import java.time.LocalDate
import jp.co.valvilio.travel.andro.common.datetime.serializer.LocalDateSerializer
import jp.co.valvilio.travel.andro.search.data.VacancyInformation
import kotlinx.serialization.Serializable

/**
 * Each date is encoded through LocalDateSerializer and may be null independently of the other.
 */
@Serializable
data class VacancyCalendarData(
    @Serializable(with = LocalDateSerializer::class)  val checkInDate: LocalDate?,
    @Serializable(with = LocalDateSerializer::class) val checkOutDate: LocalDate?,
    val vacancyInformation: VacancyInformation,
    val analyticPageName: String,
    val undatedAdultNum: Int
) {
    companion object
}
