package app.provider

import app.provider.review.ProviderTopicAnnouncementData

/**
 * Announcement state once its data has arrived.
 */
data class Loaded(val data: ProviderTopicAnnouncementData) : AnnouncementState
