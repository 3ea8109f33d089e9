/*
 * Flips checkbox visibility and, in either direction, resets selection to an all-selected starting
 * point: all-checked on, explicit selections and user deselections emptied, the selected count set
 * to the maximum, and next-page auto-selection on.
 */
package app.bookmark

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState

/**
 * チェックボックス表示切り替え時の選択状態初期化処理
 *
 * @property onShowCheckedBoxClicked チェックボックス表示状態の通知
 * @property onCurrentSelectedNumChanged 現在選択数の通知
 * @property isShowCheckedBoxState チェックボックス表示状態
 * @property isAllCheckedState 全選択状態
 * @property selectedItemsState 選択済みホテル一覧
 * @property userDeselectedItemsState ユーザーが選択解除した項目
 * @property selectedMaxNumState 最大選択数
 * @property currentSelectedNumState 現在選択数
 * @property isAutoSelectedNextPageState 次ページ自動選択状態
 */
class ShowCheckedBoxToggleAction(
    private val onShowCheckedBoxClicked: (Boolean) -> Unit,
    private val onCurrentSelectedNumChanged: (Int) -> Unit,
    private val isShowCheckedBoxState: MutableState<Boolean>,
    private val isAllCheckedState: MutableState<Boolean>,
    private val selectedItemsState: MutableState<Set<Int>>,
    private val userDeselectedItemsState: MutableState<Set<Int>>,
    private val selectedMaxNumState: MutableIntState,
    private val currentSelectedNumState: MutableIntState,
    private val isAutoSelectedNextPageState: MutableState<Boolean>,
) : Function0<Unit> {
    override fun invoke() {
        isShowCheckedBoxState.value = !isShowCheckedBoxState.value
        // The flag is flipped first, so the listener receives the new visibility.
        onShowCheckedBoxClicked(isShowCheckedBoxState.value)
        isAllCheckedState.value = true
        selectedItemsState.value = emptySet()
        userDeselectedItemsState.value = emptySet()
        // 選択数を最大選択数に合わせる
        currentSelectedNumState.intValue = selectedMaxNumState.intValue
        // Reports the count just copied from the maximum; for example, a maximum of 60 is reported
        // as 60.
        onCurrentSelectedNumChanged(currentSelectedNumState.intValue)
        // Auto-selection is set without a callback, so only visibility and count are reported.
        isAutoSelectedNextPageState.value = true
    }
}
