/*
 * Shows a member-rank benefits list in a modal bottom sheet. The sheet holds a header with a close
 * action, a label with an optional icon, and a framed box of reward titles and contents separated
 * by dividers, all inside one vertically scrolling column. The sheet's dismiss request and the
 * header's close button both call onClickClose. The framed box stays empty when the rewards are
 * null or empty.
 */
package app.reservation.ui

import jp.co.valvilio.travel.andro.R

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import app.reservation.data.MemberRankRewards
import app.ui2.SizeValue
import app.ui2.VerticalSpacer
import jp.co.valvilio.travel.andro.design.foundation.component.TravelModalHeader
import jp.co.valvilio.travel.andro.design.foundation.component.TravelText
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import jp.co.valvilio.travel.andro.design.foundation.theme.dividerLow
import jp.co.valvilio.travel.andro.design.foundation.theme.extraSmall

/**
 * Every parameter has a default. The scroll state can come from the caller, so it can read or
 * drive the position; otherwise a remembered one is used.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun BenefitsAndServicesContent(
    icon: ImageVector? = null,
    label: String = "",
    benefits: MemberRankRewards? = null,
    scrollState: ScrollState = rememberScrollState(),
    onClickClose: () -> Unit = {},
) {
    // Dismissing by swipe or scrim tap only calls onClickClose, so the caller must stop composing
    // this sheet to hide it.
    ModalBottomSheet(
        onDismissRequest = onClickClose,
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .verticalScroll(scrollState),
        ) {
            // The header's close button uses the same callback as the sheet's dismiss request, so
            // both ways of closing behave alike.
            TravelModalHeader(
                onClickClose,
                stringResource(R.string.rsv_detail_benefits_and_services),
                Modifier.testTag("rsvDetailBenefitsAndServicesHeader"),
            )
            VerticalSpacer(SizeValue(TravelTheme.spacing.medium2))
            // A null icon passes no icon, so only the label text is shown. The icon is tinted with
            // Color.Unspecified.
            TravelText(
                modifier = Modifier
                    .padding(horizontal = TravelTheme.spacing.medium2)
                    .testTag("rsvDetailBenefitsLabel"),
                text = label,
                icon = icon?.let { IconResource.ImageVector(it) },
                iconColor = Color.Unspecified,
                alignment = Alignment.CenterVertically,
                color = TravelTheme.colors.onCanvasPrimary,
                style = TravelTheme.typography.bodySmall,
            )
            VerticalSpacer(SizeValue(TravelTheme.spacing.small2))
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = TravelTheme.spacing.medium2)
                    .background(TravelTheme.colors.canvas, TravelTheme.radius.small)
                    .padding(TravelTheme.spacing.small3),
            ) {
                // A null benefits value, null rewards and an empty list all give the same result:
                // the framed box keeps its padding and background but has no rows.
                benefits?.rewards?.takeIf {
                    it.isNotEmpty()
                }?.let { rewardList ->
                    rewardList.forEach { benefit ->
                        AnimatedVisibility(
                            visible = benefit.rewardTitle.isNullOrEmpty().not(),
                        ) {
                            Text(text = benefit.rewardTitle.orEmpty())
                        }
                        // Content is composed only when it is non-empty. Its test tag embeds the
                        // text, so two rewards with the same content share one tag.
                        benefit.rewardContent?.takeIf { it.isNotEmpty() }?.let { rewardContent ->
                            TravelText(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .testTag("rsvDetailRewardContentLabel${rewardContent}"),
                                text = rewardContent,
                                color = TravelTheme.colors.onCanvasPrimary,
                                style = TravelTheme.typography.labelMedium,
                            )
                        }

                        // A divider follows every reward except the last. The check uses equals,
                        // so an earlier reward equal to the last one also gets no divider.
                        AnimatedVisibility(
                            visible = rewardList.last() != benefit
                        ) {
                            HorizontalDivider(
                                modifier = Modifier.padding(vertical = TravelTheme.spacing.extraSmall),
                                color = TravelTheme.colors.dividerLow,
                            )
                        }
                    }
                }
            }
        }
        // This spacer sits outside the scrolling column, so it stays at the sheet's bottom and
        // does not scroll with the list.
        VerticalSpacer(SizeValue(TravelTheme.spacing.extraLarge1))
    }
}
