/*
 * Bundles two optional dates, three page strings and two flags into one serializable value; both
 * dates are encoded through LocalDateSerializer.
 */
package navargs

import java.time.LocalDate

import jp.co.valvilio.travel.andro.common.datetime.serializer.LocalDateSerializer

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The fixed SerialName keeps the encoded type name independent of this package; omitted flags
 * decode as true.
 */
@Serializable
@SerialName("jp.co.valvilio.travel.andro.common.navigation.navArgs.DateSelectionData")
data class DateSelectionData(
    @Serializable(with = LocalDateSerializer::class)
    val checkInDate: LocalDate?,
    @Serializable(with = LocalDateSerializer::class)
    val checkOutDate: LocalDate?,
    val siteSection: String,
    val pageType: String,
    val pageName: String,
    val showUndatedButton: Boolean = true,
    val shouldSendPageVisit: Boolean = true,
)
