/*
 * Serializable announcements for a provider; the list may be null.
 */
package app.provider.review

import kotlinx.serialization.Serializable

@Serializable
data class ProviderTopicAnnouncementData(
    val providerId: Long,
    val announcements: List<ProviderTopicAnnouncementItem>?,
) {
    /**
     * Sets providerId to 1L.
     */
    constructor(announcements: List<ProviderTopicAnnouncementItem>?) : this(1L, announcements)
}
