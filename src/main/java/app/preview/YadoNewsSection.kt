package app.preview

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import jp.co.valvilio.travel.andro.R
import jp.co.valvilio.travel.andro.design.foundation.component.TravelGhostButton
import jp.co.valvilio.travel.andro.design.foundation.component.TravelText
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import jp.co.valvilio.travel.andro.provider.data.YadoNewsListItem
import jp.co.valvilio.travel.andro.provider.data.YadoNewsTag
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

/**
 * A titled block of news items, each row opening its item, with a "see more" under them (written from its
 * callers, YadoNewsSinglePage and the overview's news block; its body is in the tree only as a compiled call).
 */
@Composable
internal fun YadoNewsSection(
    items: ImmutableList<YadoNewsListItem>,
    title: String,
    onItemClick: (YadoNewsListItem) -> Unit,
    onSeeMoreClick: () -> Unit,
    isGroupedAudience: Boolean,
    modifier: Modifier = Modifier,
) {
    Column(modifier = modifier.fillMaxWidth()) {
        TravelText(text = title, style = TravelTheme.typography.titleMedium.copy(fontWeight = FontWeight.Bold))
        items.forEach { item ->
            Column(Modifier.fillMaxWidth().clickable { onItemClick(item) }.padding(vertical = TravelTheme.spacing.small3)) {
                // The code's news card row: its image is the news's first photo.
                with(YadoNewsItemCardContent(item.media?.firstOrNull()?.url, onItemClick, item, item.title, item.isPinned,
                    item.displayDate, item.isNew)) { invoke() }
            }
        }
        TravelGhostButton(textString = stringResource(R.string.yado_news_see_more), onClick = onSeeMoreClick,
            modifier = Modifier.testTag("providerDetailYadoNewsSectionSeeMoreButton"))
    }
}

/** Fixtures of the news previews (the tree's are not in it): one tag, and no parcel bytes for the preview item. */
internal val yadoNewsTags: ImmutableList<YadoNewsTag> = persistentListOf(YadoNewsTag(1, "Campaign"))
internal const val yadoNewsForPreview: String = ""
