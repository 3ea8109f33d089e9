/*
 * Draws a notice sheet: a fixed header with a close action above a single scrollable column. That
 * column shows an optional list of notice strings, then a hotel section that is always shown, with
 * two fixed bullet items taken from string resources. The caller passes in the ScrollState, so the
 * scroll position lives outside this object and can be read or moved elsewhere. Each invocation
 * reads the three constructor values as they were given, and none of them can be replaced
 * afterwards.
 */
package app.reservation.ui

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import app.ui2.SizeValue
import app.ui2.VerticalSpacer
import jp.co.valvilio.travel.andro.R
import jp.co.valvilio.travel.andro.design.foundation.component.TravelModalHeader
import jp.co.valvilio.travel.andro.design.foundation.component.TravelText
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import kotlinx.collections.immutable.ImmutableList

internal class NoticeSheetContent2(
    private val onClose: () -> Unit,
    private val scrollState: ScrollState,
    private val notices: ImmutableList<String>,
) {
    /**
     * The header sits outside the scrolling Column, so it stays in place while the content below
     * it scrolls.
     */
    @Composable
    operator fun invoke(scope: ColumnScope) {
        Column(modifier = Modifier.fillMaxSize()) {
            // Dismissing the header calls onClose. The test tag lets UI tests find the header.
            TravelModalHeader(
                onDismiss = onClose,
                headlineText = stringResource(R.string.rakutrv_rsv_detail_notice_title),
                modifier = Modifier.testTag(tag = "rsvDetailNoticeHeader"),
            )
            VerticalSpacer(SizeValue(TravelTheme.spacing.medium2))
            // The verticalScroll modifier and verticalScrollbar are given the same scrollState.
            // The horizontal padding comes after verticalScroll, so it belongs to the scrolled
            // content.
            Column(
                modifier = Modifier
                    .fillMaxWidth(1f)
                    .verticalScroll(
                        state = scrollState,
                        enabled = true,
                    )
                    .verticalScrollbar(scrollState)
                    .padding(horizontal = TravelTheme.spacing.medium2)
            ) {
                // With an empty list, the label, every bullet row and the divider are skipped, and
                // the scrolled content begins with the hotel section.
                if (notices.isNotEmpty()) {
                    TravelText(
                        text = stringResource(R.string.rakutrv_rsv_detail_notice),
                        color = TravelTheme.colors.onCanvasSecondary,
                        style = TravelTheme.typography.labelMedium,
                    )
                    VerticalSpacer(SizeValue(TravelTheme.spacing.small3))

                    // This makes one bullet row per notice, in list order. For example, two
                    // notices give two rows, followed by a single divider.
                    notices.forEach {
                        // The row tag ends with the notice text itself, so two equal notices get
                        // the same row tag. Every label inside the rows shares one fixed tag.
                        Row(modifier = Modifier.testTag(tag = "rsvDetailNoticesHotelItemArea$it")) {
                            TravelText(
                                text = "\u2022",
                                color = TravelTheme.colors.onCanvasPrimary,
                                style = TravelTheme.typography.bodySmall,
                            )
                            TravelText(
                                text = it,
                                modifier = Modifier
                                    .padding(start = TravelTheme.spacing.small2)
                                    .testTag(tag = "rsvDetailNoticesHotelItemLabel"),
                                color = TravelTheme.colors.onCanvasPrimary,
                                style = TravelTheme.typography.bodySmall,
                            )
                        }
                    }
                    // The divider is drawn only after the notice rows. It puts medium2 spacing
                    // above and below, between the notices and the hotel section.
                    HorizontalDivider(
                        modifier = Modifier.padding(vertical = TravelTheme.spacing.medium2),
                        color = TravelTheme.colors.outline,
                    )
                }
                // The hotel heading and its two items do not depend on notices. They show even
                // when the list is empty.
                TravelText(
                    text = stringResource(R.string.rakutrv_rsv_detail_notice_hotel),
                    color = TravelTheme.colors.onCanvasSecondary,
                    style = TravelTheme.typography.labelMedium,
                )
                VerticalSpacer(SizeValue(TravelTheme.spacing.small3))
                // Each bullet is a separate text placed before its item text. The item text is
                // offset by small2, so its wrapped lines stay aligned after the bullet.
                Row {
                    TravelText(
                        text = "\u2022",
                        color = TravelTheme.colors.onCanvasPrimary,
                        style = TravelTheme.typography.bodySmall,
                    )
                    TravelText(
                        modifier = Modifier.padding(start = TravelTheme.spacing.small2),
                        text = stringResource(R.string.rakutrv_rsv_detail_notice_hotel_item01),
                        color = TravelTheme.colors.onCanvasPrimary,
                        style = TravelTheme.typography.bodySmall,
                    )
                }

                // The two bottom paddings add together, so the last item is followed by medium2
                // plus extraLarge1 of space inside the scrolled area.
                Row(
                    modifier = Modifier
                        .padding(bottom = TravelTheme.spacing.medium2)
                        .padding(bottom = TravelTheme.spacing.extraLarge1)
                ) {
                    TravelText(
                        text = "\u2022",
                        color = TravelTheme.colors.onCanvasPrimary,
                        style = TravelTheme.typography.bodySmall,
                    )
                    TravelText(
                        modifier = Modifier.padding(start = TravelTheme.spacing.small2),
                        text = stringResource(R.string.rakutrv_rsv_detail_notice_hotel_item02),
                        color = TravelTheme.colors.onCanvasPrimary,
                        style = TravelTheme.typography.bodySmall,
                    )
                }
            }
        }
    }
}
