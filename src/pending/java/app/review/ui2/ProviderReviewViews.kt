/*
 * Compose views for the traveler part of a provider review. The traveler view measures the name
 * text to decide whether to show the expand control, and keeps the expanded flag in saveable
 * state. It passes the name, chip filter, plan and room, with their navigation callbacks, into
 * ReviewTextBubbleContent inside a traveler bubble. The additional detail view stacks a bold title
 * and a subtitle that is clickable and decorated only when finished, and adds the unavailable note
 * otherwise.
 */
package app.review.ui2

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import app.provider.review.ProviderReviewPlan
import app.provider.review.ProviderReviewRoom
import app.filter.ChipFilterState
import jp.co.valvilio.travel.andro.design.foundation.component.TravelText
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

@Composable
internal fun PreviewProviderDetailReviewTravelerView() {
    TravelTheme {
    }
}

/**
 * Review text bubble of the traveler.
 */
@Composable
internal fun ProviderDetailReviewTravelerView(
    chipFilter: ChipFilterState?,
    plan: ProviderReviewPlan?,
    room: ProviderReviewRoom?,
    travelerName: String?,
    onNavigateToPlanDetail: (ProviderReviewPlan, String) -> Unit,
    onNavigateToRoomDetail: (ProviderReviewRoom) -> Unit,
    showAdditionalDetails: Boolean,
    modifier: Modifier = Modifier,
) {
    // 泊まった人
    val nameStyle = TravelTheme.typography.bodySmall
    // Seeded from showAdditionalDetails only on first composition; the value then survives
    // recomposition and saved-state restore, so later changes of the parameter do not reset it.
    var isExpanded by rememberSaveable { mutableStateOf(showAdditionalDetails) }

    val textMeasurer = rememberTextMeasurer()
    // Re-measured only when the name changes, because nameStyle is not a key; no width is passed
    // to measure, so the count follows the name's own line breaks.
    val textLayoutResult = travelerName?.let { remember(it) { textMeasurer.measure(it, nameStyle) } }
    // A null name counts as zero lines.
    val lineCount = textLayoutResult?.lineCount ?: 0

    // ボタンを表示すべきかどうかを判定
    val shouldShowButton = !(lineCount <= 3 && plan == null && room == null)
    // The button is hidden only when the name has at most three lines and there is neither plan
    // nor room; a two-line name with no plan or room gives false, so the bubble gets medium1
    // bottom padding instead of 0.dp.
    val additionalPadding = if (shouldShowButton) 0.dp else TravelTheme.spacing.medium1

    // animateContentSize, applied after the padding, animates the bubble's size as its content
    // expands or collapses.
    ProviderDetailReviewTextBubble(
        ReviewTextBubbleType.Traveler,
        modifier = modifier.padding(
            bottom = additionalPadding
        ).animateContentSize()
    ) {
        // Expansion state is held here, and the content reports each toggle back through
        // onIsExpandedUpdate.
        ReviewTextBubbleContent(
            text = travelerName,
            additionalDetailText = null,
            textStyle = nameStyle,
            mediaItems = chipFilter,
            isAdditionalDetailsVisible = shouldShowButton,
            isExpanded = isExpanded,
            onIsExpandedUpdate = { isExpanded = it },
            firstTraveller = plan,
            secondTraveller = room,
            onFirstAction = onNavigateToPlanDetail,
            onSecondAction = onNavigateToRoomDetail
        )
    }
}

/**
 * Title and subtitle of an additional detail; the subtitle is tappable only when [finished].
 */
@Composable
internal fun ProviderDetailReviewTravellerAdditionalDetailView(
    title: String,
    subtitle: String,
    finished: Boolean,
    unAvailableText: String,
    onClicked: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val colors = TravelTheme.colors
    val typography = TravelTheme.typography
    val spacing = TravelTheme.spacing

    Column(modifier = modifier) {
        // タイトル
        TravelText(
            text = title,
            modifier = Modifier.fillMaxWidth(),
            color = colors.onCanvasSecondary,
            style = typography.labelMedium.copy(fontWeight = FontWeight.Bold)
        )

        Spacer(modifier = Modifier.height(spacing.small2))

        // 本文（finished の場合はタップ可能）
        TravelText(
            modifier = Modifier
                .fillMaxWidth()
                .let { mod ->
                    if (finished) mod.clickable { onClicked() }
                    else mod
                },
            text = subtitle,
            color = colors.onCanvasPrimary,
            style = typography.bodySmall.copy(
                fontWeight = FontWeight.Bold,
                textDecoration = if (finished) TextDecoration.c else null
            ),
        )

        // finished = false の場合の注釈表示
        if (finished.not()) {
            // Shown only when not finished, under the plain, non-clickable subtitle.
            TravelText(
                text = unAvailableText,
                color = colors.onCanvasSecondary,
                style = typography.labelMedium
            )
        }
    }
}
