/*
 * Each card callback is wrapped so that the caller's handler also receives the plan picked by
 * index, alongside the values the card reports.
 */
package app.bookmark

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import jp.co.valvilio.travel.andro.design.foundation.component.SectionDivider

// region BookmarkPlanCardItem ──────────────────────────────────────────────────────────────────────
/**
 * プラン一覧の各カードアイテム。
 *
 * プランカードと下部の区切り線を表示する。
 * LazyColumn の items から呼び出す。
 *
 * @param plans 表示するプランの一覧
 * @param index 表示する plans の位置
 */
@Composable
fun LazyItemScope.BookmarkPlanCardItem(
    plans: List<BookmarkProviderPlan>,
    index: Int,
    onPlanClick: (BookmarkProviderPlan, Int) -> Unit,
    onPlanMenu: (BookmarkProviderPlan, Int) -> Unit,
    onPlanAction: (BookmarkProviderPlan, Int, Int, Int) -> Unit,
) {
    // The index must lie within plans, or the list access throws.
    val plan = plans[index]
    // The lambdas prepend the plan, and the action callback forwards its three int values
    // unchanged and in the same order.
    BookmarkProviderPlanCard(
        providerPlanState = plan,
        onClick = { onPlanClick(plan, it) },
        onClickMenu = { onPlanMenu(plan, it) },
        onActionClick = { first, second, third -> onPlanAction(plan, first, second, third) },
    )
    // A divider follows every card, including the last one.
    SectionDivider()
}
// endregion BookmarkPlanCardItem ────────────────────────────────────────────────────────────────────
