/*
 * Toggles select-all for the bookmark list. Turning it off empties the selection and count and
 * stops next-page auto-selection. Turning it on tops the selection up from the bookmark list, in
 * list order, to at most 60 hotel numbers. In both cases user deselections are cleared first, and
 * the final count, selection and all-checked flag are reported in that order.
 */
package app.bookmark

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

/**
 * すべて選択ボタン押下時の選択状態更新処理
 *
 * @property onUserDeselectedItemsClicked ユーザーが選択解除した項目の通知
 * @property onAutoSelectNextPageChanged 次ページ自動選択状態の通知
 * @property onCurrentSelectedNumChanged 現在選択数の通知
 * @property onSelectedItemsChanged 選択済みホテル一覧の通知
 * @property onAllCheckedChanged 全選択状態の通知
 * @property isAllCheckedState 全選択状態
 * @property userDeselectedItemsState ユーザーが選択解除した項目
 * @property selectedItemsState 選択済みホテル一覧
 * @property currentSelectedNumState 現在選択数
 * @property isAutoSelectedNextPageState 次ページ自動選択状態
 * @property bookmarkListState ブックマークされたホテルリスト
 * @property selectedMaxNumState 最大選択数
 */
class SelectAllToggleAction(
    private val onUserDeselectedItemsClicked: (List<Int>) -> Unit,
    private val onAutoSelectNextPageChanged: (Boolean) -> Unit,
    private val onCurrentSelectedNumChanged: (Int) -> Unit,
    private val onSelectedItemsChanged: (List<Int>) -> Unit,
    private val onAllCheckedChanged: (Boolean) -> Unit,
    private val isAllCheckedState: MutableState<Boolean>,
    private val userDeselectedItemsState: MutableState<Set<Int>>,
    private val selectedItemsState: MutableState<Set<Int>>,
    private val currentSelectedNumState: MutableIntState,
    private val isAutoSelectedNextPageState: MutableState<Boolean>,
    private val bookmarkListState: State<List<BookmarkItem>>,
    private val selectedMaxNumState: MutableIntState,
) : Function0<Unit> {
    override fun invoke() {
        isAllCheckedState.value = !isAllCheckedState.value
        userDeselectedItemsState.value = emptySet()
        // Listeners always get an empty list here, since deselections were just cleared.
        onUserDeselectedItemsClicked(userDeselectedItemsState.value.toList())

        // Branches on the flipped value. In the on branch, with 10 hotels selected and 100
        // bookmarked, the quota is 50, so the first 50 unselected hotel numbers in list order are
        // added, for 60 in total.
        if (!isAllCheckedState.value) {
            selectedItemsState.value = emptySet()
            currentSelectedNumState.intValue = 0
            isAutoSelectedNextPageState.value = false
            // Only the off branch reports the auto-select change; the on branch leaves that state
            // untouched.
            onAutoSelectNextPageChanged(false)
        } else {
            /**
             * 現在の選択数から、60選択までに選択可能な残りの件数を算出
             */
            val remainingQuota: Int = 60 - selectedItemsState.value.size

            /**
             * ブックマークの全ホテル番号を取得し、既に選択済みまたはユーザーが選択解除した項目を除外
             */
            val unselectedIds: List<Int> = bookmarkListState.value
                .map { it.hotelNo }
                .filter { it !in selectedItemsState.value && !userDeselectedItemsState.value.contains(it) }

            /**
             * 上限件数までに収まる範囲で、未選択の項目をすべて選択状態にする
             * - 残りの選択枠分だけ選択リストに追加
             * - 現在選択数（currentSelectedNum）を最大選択数に更新
             */
            selectedItemsState.value = (selectedItemsState.value + unselectedIds.take(remainingQuota)).take(
                60
            ).toSet()
            // The count comes from selectedMaxNum, not from the size of the set just built.
            currentSelectedNumState.intValue = selectedMaxNumState.intValue
        }
        onCurrentSelectedNumChanged(currentSelectedNumState.intValue)
        onSelectedItemsChanged(selectedItemsState.value.toList())
        onAllCheckedChanged(isAllCheckedState.value)
    }
}
