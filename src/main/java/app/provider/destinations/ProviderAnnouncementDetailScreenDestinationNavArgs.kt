/*
 * Holds the announcement and its isDated flag; neither may be null.
 */
package app.provider.destinations

import app.provider.review.ProviderTopicAnnouncementItem

public data class ProviderAnnouncementDetailScreenDestinationNavArgs(
  public val announcement: ProviderTopicAnnouncementItem,
  public val isDated: Boolean,
)
