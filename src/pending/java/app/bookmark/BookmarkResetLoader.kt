/*
 * Marks the ViewModel as loading, then requests a paging reset and reload with the given search.
 */
package app.bookmark

import jp.co.valvilio.travel.andro.common.utils.pagination.PaginationAction

/**
 * 読み込み中フラグを立て、検索条件でページングをリセットして再読み込みを要求する。
 *
 * @param state 対象のViewModel
 */
class BookmarkResetLoader(private val state: BookmarkViewModel) {
    /**
     * The loading flag goes up before the reset is requested; ResetLoadingLambda sets it back to
     * false.
     */
    suspend operator fun invoke(result: BookmarkSearch) {
        // 読み込み中フラグをtrueにする。
        state.loadingState.emit(true)
        // ページングをリセットして読み込み直す。
        state.providers.emit(PaginationAction.ResetAndLoad(30,result))
    }
}
