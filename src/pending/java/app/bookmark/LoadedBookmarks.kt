/*
 * Pairs a set of loaded bookmarks with an optional load error.
 */
package app.bookmark

import jp.co.valvilio.travel.andro.common.error.TravelError

/**
 * 読み込まれたブックマークと、読み込み時のエラー。
 *
 * @property bookmarks 読み込まれたブックマーク
 * @property error 読み込み時のエラー（なければnull）
 */
data class LoadedBookmarks(
    val bookmarks: Set<BookmarkMedia>,
    val error: TravelError?
) : AvailabilityContinuation {
    /**
     * Prints with the prefix "Loaded" instead of the class name, e.g. Loaded(bookmarks=[],
     * error=null).
     */
    override fun toString(): String = "Loaded(bookmarks=$bookmarks, error=$error)"
}
