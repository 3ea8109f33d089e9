/*
 * Composable that draws one status tag per entry of the plan's status tag list inside a flow row,
 * taking each label from its string resource.
 */
package app.bookmark

import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.ui2.SizeValue
import app.ui2.VerticalSpacer
import jp.co.valvilio.travel.andro.design.foundation.tags.TravelPlanStatusTag
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

// region PlanStatusTagRow ────────────────────────────────────────────────────────────────────────────

/**
 * 旅行プランのステータスタグを FlowRow 内に並べて表示するコンポーネント。
 *
 * 各ステータスタグの後に縦方向のスペースを入れます。
 *
 * @param plan ステータスタグを保持するプラン
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun FlowRowScope.PlanStatusTagRow(
    plan: BookmarkPlan
) {
    // A null list draws nothing, and an empty list likewise adds no tags or spacers.
    plan.statusTag?.forEach {
        TravelPlanStatusTag(
            textString = stringResource(it.textResId),
        )
        // The gap size comes from the theme's small2 spacing, so changing that token changes every
        // gap in this row.
        VerticalSpacer(SizeValue(TravelTheme.spacing.small2))
    }
}
// endregion PlanStatusTagRow ─────────────────────────────────────────────────────────────────────────
