package app.bookmark

import java.time.ZonedDateTime
import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

@Serializable
data class AddBookmark(
    val serviceType: String = "DOMESTIC",
    val providerId: String,
    val planId: String?,
    val limit: Int?,
    @Contextual
    val bookmarkedDate: ZonedDateTime?
)
