/*
 * Renders a vertical list of announcement cards and sends a tap on any card to the announcement
 * detail screen. AnnouncementInfo lays out the cards and passes the same enabled flag and
 * navigateTo callback to each AnnouncementInfoItem. Each item builds a rounded, tappable card that
 * shows the title with a leading info icon and a trailing chevron. A tap hands navigateTo a
 * Direction that carries the tapped item and the enabled flag. testTagWithId gives each card a
 * test tag that includes the item's id.
 */
package app.preview

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.tooling.preview.Preview
import jp.co.valvilio.travel.andro.design.foundation.component.TravelIcon
import jp.co.valvilio.travel.andro.design.foundation.component.TravelText
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.ChevronRight
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.Info
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import app.provider.destinations.ProviderAnnouncementDetailScreenDestination
import app.provider.destinations.ProviderAnnouncementDetailScreenDestinationNavArgs
import com.ramcosta.composedestinations.spec.Direction
import provider.data.ProviderMedia
import app.provider.review.ProviderTopicAnnouncementItem
import java.time.LocalDate

/**
 * Shows one card per element of data, in list order. An empty list produces an empty Column. The
 * caller's modifier applies only to the outer Column, not to the individual cards.
 */
@Composable
fun AnnouncementInfo(
    data: ImmutableList<ProviderTopicAnnouncementItem>,
    enabled: Boolean,
    navigateTo: (Direction) -> Unit,
    modifier: Modifier = Modifier
) {
    // spacedBy adds small3 gaps only between cards, never before the first card or after the last.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(TravelTheme.spacing.small3)
    ) {
        // The enabled flag does not turn clicks on or off here. It is only carried into the detail
        // screen's navigation arguments, so every card stays tappable.
        data.forEach { item ->
            AnnouncementInfoItem(
                item = item,
                enabled = enabled,
                navigateTo = navigateTo
            )
        }
    }
}

/**
 * Builds one card. The order of the modifier chain decides its shape and its tap area.
 */
@Composable
fun AnnouncementInfoItem(
    item: ProviderTopicAnnouncementItem,
    enabled: Boolean,
    navigateTo: (Direction) -> Unit
) {
    // The theme is read once and reused for radius, colours, spacing and icon sizes.
    val theme = TravelTheme

    // The tag becomes "ReviewDescriptionAnnouncementInfoItem_2" for an item with id 2. clip comes
    // before background so the canvas colour follows the rounded corners. clickable comes before
    // padding, so the padded area is also tappable and the ripple stays clipped to the radius.
    Box(
        modifier = testTagWithId(
            "ReviewDescriptionAnnouncementInfoItem",
            "${item.id}",
            Modifier
                .fillMaxWidth()
                .clip(theme.radius.medium)
                .background(theme.colors.canvas)
                .clickable {
                    // Each tap opens the announcement detail with this item and the current
                    // enabled value.
                    navigateTo(ProviderAnnouncementDetailScreenDestination(ProviderAnnouncementDetailScreenDestinationNavArgs(item, enabled)))
                }
                .padding(theme.spacing.medium1)
        )
    ) {
        // The title takes all remaining width, and the chevron keeps its own size at the far end.
        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.spacedBy(theme.spacing.small3),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) makes a long title wrap, up to five lines, instead of pushing the chevron
            // out of the row.
            TravelText(
                text = item.title,
                modifier = Modifier
                    .weight(1f)
                    .testTag("ReviewDescriptionAnnouncementInfoItemTitle"),
                color = theme.colors.onCanvasPrimary,
                style = theme.typography.bodySmall,
                icon = IconResource.ImageVector(Icons.Outlined.Info),
                iconPadding = theme.spacing.small3,
                iconSize = theme.iconSize.medium2,
                maxLines = 5
            )
            // The chevron uses the same colour as the title text, but at the smaller small3 icon
            // size.
            TravelIcon(
                icon = IconResource.ImageVector(Icons.Outlined.ChevronRight),
                size = theme.iconSize.small3,
                tint = theme.colors.onCanvasPrimary
            )
        }
    }
}

/**
 * The design-time preview shows a single card with enabled false and a navigateTo that does
 * nothing, so taps have no effect there.
 */
@Preview(showBackground = true)
@Composable
private fun PreviewAnnouncementInfo() {
    // startDate comes from LocalDate.now(), so the sample item's date changes with the day the
    // preview is rendered.
    AnnouncementInfo(
        data = persistentListOf(
            ProviderTopicAnnouncementItem(
                id = 2,
                title = "重要お知らせ2つ目",
                text = "重要お知らせ2つ目テスト<br>重要お知らせ2つ目テスト<br><br><br>お知らせを入力中です",
                medias = listOf(
                    ProviderMedia(
                        null,
                        "オタク",
                        "https://images.example/share/image_up/31571/LARGE/ee0c7e3ba004240ee188ca10973563680fff2b94.82.9.26.3.jpg",
                        null,
                        null,
                        null,
                        null,
                        null,
                        "オタク"
                    ),
                    ProviderMedia(
                        null,
                        "LCM焼肉",
                        "https://images.example/share/image_up/31571/LARGE/ea6901cc796ec811afadb6af6606bc5cf9916357.82.9.26.3.jpg",
                        null,
                        null,
                        null,
                        null,
                        null,
                        "LCM焼肉"
                    )
                ),
                startDate = LocalDate.now()
            )
        ),
        enabled = false,
        navigateTo = {}
    )
}

/** The item's test tag with the item's id after it (written from its callers). */
fun testTagWithId(tag: String, id: String, modifier: Modifier): Modifier = modifier.testTag("${tag}_$id")
