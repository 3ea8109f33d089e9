package provider.data

import kotlinx.serialization.Serializable

/**
 * Every list element is encoded and decoded through IchibaLink's own serializer.
 */
@Serializable
data class HometownTaxHotel(
    val ichibaLinksList: List<IchibaLink>
)
