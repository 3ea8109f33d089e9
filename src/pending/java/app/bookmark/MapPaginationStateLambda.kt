/*
 * Maps each paging state to a screen state on the given collector: Initial and Loading become
 * LoadingState2, and Loaded notifies the ViewModel before emitting the data as a
 * BookmarkLoadedState.
 */
package app.bookmark

import jp.co.valvilio.travel.andro.common.utils.pagination.PaginationState
import kotlinx.coroutines.flow.FlowCollector

/**
 * ページングの状態を画面向けの状態に変換して流す。
 *
 * @param viewModel 読み込み完了の通知先となるViewModel
 */
class MapPaginationStateLambda(private val viewModel: BookmarkViewModel) {
    /**
     * toSet drops duplicate items, so a page list of three bookmarks with two equal ones yields a
     * set of two, kept in first-seen order.
     */
    suspend operator fun invoke(collector: FlowCollector<Any?>, paginationState: PaginationState<BookmarkMedia>) {
        when (paginationState) {
            PaginationState.Initial, PaginationState.Loading -> {
                // 読み込み完了前は LoadingState2 を流す。
                collector.emit(LoadingState2)
            }
            is PaginationState.Loaded -> {
                // 読み込み完了を通知する。
                viewModel.uiEvents.emit(BookmarkActionConstants)
                // 読み込んだデータとエラーを流す。
                collector.emit(BookmarkLoadedState(paginationState.data.toSet(), paginationState.error))
            }
        }
    }
}
