package provider.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every list element is encoded and decoded through IchibaLink's own serializer.
 */
@Serializable
data class HometownTaxHotel(
    // The key its serializer and GetHotelHometownDetailJsonApi read.
    @SerialName("ichibaLink")
    val ichibaLinksList: List<IchibaLink>
)
