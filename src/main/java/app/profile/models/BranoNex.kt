/*
 * Serializable record of a user's bonus level, booking count and boosted point rates, with dates
 * handled by LocalDateSerializer; copyWithBonusImage swaps only the image.
 */
package app.profile.models

import java.time.LocalDate

import jp.co.valvilio.travel.andro.common.datetime.serializer.LocalDateSerializer
import jp.co.valvilio.travel.andro.profile.common.models.BoostedReason

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * bonusImage alone has a default, so it may be absent when decoding.
 */
@Serializable
@SerialName("jp.co.valvilio.travel.andro.profile.common.models.BranoNex")
data class BranoNex(
    val bonusLevel: Int,
    val boostedLevel: Int?,
    val bookingCount: Int,
    val bonusPointRate: Double,
    val boostedPointRate: Double?,
    val boostedReason: BoostedReason?,
    @Serializable(with = LocalDateSerializer::class)
    val boostedStartDate: LocalDate?,
    @Serializable(with = LocalDateSerializer::class)
    val boostedEndDate: LocalDate?,
    val link: String,
    val isBoosted: Boolean,
    val bonusImage: BranoNexImageResponse? = null,
    val bonusMinPointRate: Double?,
    val bonusMaxPointRate: Double?,
    val boostedMinPointRate: Double?,
    val boostedMaxPointRate: Double?,
) {
    /**
     * Builds a new instance through copy, leaving this one unchanged; passing null clears the
     * image.
     */
    fun copyWithBonusImage(bonusImage: BranoNexImageResponse?): BranoNex {
        return copy(bonusImage = bonusImage)
    }
}
