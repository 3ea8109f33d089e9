/*
 * Copies the selection map and applies one bookmark result to the copy: a PlanIdSuccess marks its
 * plan selected, and a PlanSuccess marks it unselected.
 */
package app.provider

/**
 * [ModifierHolder]の結果を選択状態のマップに反映する
 * */
internal object SelectionStateMapper {
    operator fun invoke(
        selectionMap: Map<Int, Boolean>,
        selection: ModifierHolder,
    ): Map<Int, Boolean> =
        LinkedHashMap<Int, Boolean>().apply {
            putAll(selectionMap)
            when (selection) {
                BookmarkActionIdle, is Failed, is Failed2 -> {
                    // 未実施または失敗時は状態を変更しない
                }
                is PlanIdSuccess -> {
                    // A null plan id leaves the copy as it was.
                    selection.planId.content?.let {
                        put(it, true)
                    }
                }
                is PlanSuccess -> {
                    selection.planId.content?.let {
                        put(it, false)
                    }
                }
            }
        }
}
