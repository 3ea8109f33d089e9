package provider.data

import kotlinx.serialization.Serializable

/**
 * Every list element is encoded and decoded through IchibaLinkSerializer.
 */
@Serializable
data class HometownTaxHotel(
    val ichibaLinksList: List<@Serializable(with = IchibaLinkSerializer::class) IchibaLink>
)
