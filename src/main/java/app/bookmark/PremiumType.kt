package app.bookmark

import kotlinx.serialization.Serializable

/** Premium grade of a bookmarked provider (three grades, NONE the fallback); written from its callers. */
@Serializable
enum class PremiumType { NONE, PREMIUM, ULTRA }
