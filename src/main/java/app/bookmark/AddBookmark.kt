/*
 * Serializable request data for adding a bookmark of a provider, with an optional plan, limit and
 * time.
 */
package app.bookmark

import java.time.ZonedDateTime
import jp.co.valvilio.travel.andro.common.datetime.serializer.ZonedDateTimeSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The fixed serial name keeps the encoded type name apart from this package.
 */
@Serializable
@SerialName("jp.co.valvilio.travel.andro.bookmark.AddBookmark")
data class AddBookmark(
    val serviceType: String = "DOMESTIC",
    val providerId: String,
    val planId: String?,
    val limit: Int?,
    @Serializable(with = ZonedDateTimeSerializer::class)
    val bookmarkedDate: ZonedDateTime?,
)
