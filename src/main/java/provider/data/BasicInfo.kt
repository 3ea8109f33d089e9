/*
 * Holds a provider's basic details as a kotlinx.serialization data class and derives one display
 * string from them. Reviews, room count, coordinates and the facility and payment objects are
 * required, while most text and list fields are nullable, and isRMesseEnabled falls back to false
 * when it is not given. postalAddressLine is computed once, at construction, from postalCode and
 * address.
 */
package provider.data

import jp.co.valvilio.travel.andro.design.foundation.tags.ProviderTagType
import jp.co.valvilio.travel.andro.provider.data.MemberRankBenefit
import jp.co.valvilio.travel.andro.provider.data.NearbyTouristSpot
import jp.co.valvilio.travel.andro.provider.data.OtherFacilitiesAndServices
import jp.co.valvilio.travel.andro.provider.data.PaymentMethod
import jp.co.valvilio.travel.andro.provider.data.ProviderFaq
import jp.co.valvilio.travel.andro.provider.data.Sustainability
import kotlinx.serialization.Serializable

@Serializable
data class BasicInfo(
    val providerId: Long,
    val providerName: String,
    val media: List<ProviderMedia>,
    val reviewScore: Double,
    val totalReviews: Int,
    val isInBranoNex: Boolean,
    val tags: List<ProviderTagType>?,
    val description: String?,
    val checkinTime: String?,
    val finalCheckinTime: String?,
    val checkoutTime: String?,
    val roomTotal: Int,
    val telephone: String?,
    val fax: String?,
    val parkingInfo: String?,
    val providerFacilities: List<String>?,
    val roomFacilities: List<String>?,
    val otherFacilitiesAndServices: OtherFacilitiesAndServices,
    val paymentMethod: PaymentMethod,
    val isInvoiceQualified: Boolean,
    val conditionsAndNotes: List<String>?,
    val otherInfos: List<String>?,
    val access: String?,
    val postalCode: String?,
    val address: String?,
    val latitude: Double,
    val longitude: Double,
    val nearbyLeisureSpots: List<String>?,
    val nearbyTouristSpots: List<NearbyTouristSpot>?,
    val sustainability: Sustainability?,
    val faqs: List<ProviderFaq>?,
    val memberRankBenefit: MemberRankBenefit?,
    val isRMesseEnabled: Boolean = false,
    val rMesseUrl: String?,
    val prefectureId: Int?
) {
    // "〒<postal code> <address>", each part only when present
    val postalAddressLine: String = buildString {
        // Trimming before orEmpty makes null, empty and whitespace-only values all count as
        // absent, so a blank postal code adds no 〒 mark.
        val cleanPostalCode = postalCode?.trim().orEmpty()
        val cleanAddress = address?.trim().orEmpty()
        if (cleanPostalCode.isNotEmpty()) append("〒$cleanPostalCode")
        if (cleanAddress.isNotEmpty()) {
            // The separating space goes in only when both parts exist: postalCode " 100-0001 "
            // with address "Tokyo" gives "〒100-0001 Tokyo", the address alone gives "Tokyo", and
            // neither gives an empty string.
            if (cleanPostalCode.isNotEmpty()) append(" ")
            append(cleanAddress)
        }
    }
}
