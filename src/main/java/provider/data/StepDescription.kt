package provider.data

import kotlinx.serialization.Serializable

/**
 *  Sub step description class for display string and url link
 *
 *  @param isLink boolean for if string is link
 *  @param content string for description text if is not link or text for link string
 *  @param url string for url link if is is link
 */
@Serializable
data class StepDescription(
    val isLink: Boolean,
    val content: String,
    val url: String?,
)
