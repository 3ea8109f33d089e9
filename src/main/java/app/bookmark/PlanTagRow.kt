/*
 * Composable that lays out the plan's tags in a flow row as outline-style tags, one per entry,
 * each labelled from its string resource with no spacer between them.
 */
package app.bookmark

import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import jp.co.valvilio.travel.andro.design.foundation.tags.TagType
import jp.co.valvilio.travel.andro.design.foundation.tags.TravelTag
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

// region PlanTagRow ──────────────────────────────────────────────────────────────────────────────

/**
 * 旅行プランタグを FlowRow 内に並べて表示するコンポーネント。
 *
 * 旅行プランに付けられたタグ一覧を表示します。
 *
 * @param plan タグを保持するプラン
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun FlowRowScope.PlanTagRow(
    plan: BookmarkPlan
) {
    // A null tag list renders nothing.
    plan.tags?.forEach {
        // The outline type takes the theme's secondary on-canvas color, transparent and the
        // canvas-high color by position, so their order decides which role each one fills.
        TravelTag(
            text = stringResource(it.textResId),
            type = TagType.Outline(
                TravelTheme.colors.onCanvasSecondary,
                Color.Transparent,
                TravelTheme.colors.canvasHigh,
            )
        )
    }
}
// endregion PlanTagRow ───────────────────────────────────────────────────────────────────────────
