package app.bookmark

import kotlinx.serialization.Serializable

/**
 * The two lists of the bookmark screen (written from its callers: the bookmark screen and view
 * model, the bookmark graph's start argument and the tab navigator). PROVIDER is the initial tab.
 */
@Serializable
enum class BookmarkTab {
    PROVIDER,
    PLAN,
}
