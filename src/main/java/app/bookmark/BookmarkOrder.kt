package app.bookmark

import kotlinx.serialization.Serializable

/** Sort order of a bookmark list request; written from its callers. */
@Serializable
enum class BookmarkOrder { LATEST }
