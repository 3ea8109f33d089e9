/*
 * Serializable content: a news count plus two lists that may each be null.
 */
package provider.data

import kotlinx.serialization.Serializable

@Serializable
data class ProviderIntroductionContent(
    val yadoNewsCount: Int,
    val accommodationExperienceList: List<AccommodationExperience>?,
    val themeList: List<PICTheme>?
)
