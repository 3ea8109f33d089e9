package app.provider

import app.provider.review.ProviderTopicAnnouncementData

/**
 * Announcement state once its data has arrived.
 */
data class Loaded(val data: ProviderTopicAnnouncementData) : AnnouncementState

/** The accommodation's announcements above its description: loaded or none (written from ReviewAndDescription). */
sealed interface AnnouncementState

/** No announcement to show. */
data object AnnouncementEmpty : AnnouncementState
