package navargs

import app.provider.review.ProviderTopicAnnouncementItem
import navtype.KtxSerializableNavType

/** Nav type of ProviderAnnouncementDetailScreenDestination's announcement argument. */
val announcementNavType = KtxSerializableNavType(ProviderTopicAnnouncementItem.serializer())
