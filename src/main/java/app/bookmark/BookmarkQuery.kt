package app.bookmark

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** What a bookmark check asks about (sent as entityType); written from its callers. */
@Serializable
@SerialName("jp.co.valvilio.travel.andro.bookmark.EntityType")
enum class BookmarkQuery { PROVIDER, PROVIDER_PLAN }
