/*
 * Bookmark state holding loaded providers alongside an optional error.
 */
package app.bookmark

import jp.co.valvilio.travel.andro.common.error.TravelError

internal data class BookmarkLoadedState(
    val bookmarks: Set<BookmarkProvider>,
    val error: TravelError?,
) : BookmarkState
