package app.review.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import jp.co.valvilio.travel.andro.design.foundation.component.TravelText
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import kotlinx.collections.immutable.ImmutableList
import review.responses.ReviewProfileSns

// The rows of the my-review page's profile header, written from their callers (NicknameItem,
// StatsItem, BioItem, SnsLinksItem): only the parameters they pass.

/** The reviewer's nickname. */
@Composable
fun UserNickname(nickname: String, modifier: Modifier = Modifier) {
    TravelText(text = nickname, modifier = modifier, style = TravelTheme.typography.headlineSmall)
}

/** The reviewer's counts (display strings: "-" until loaded), side by side. */
@Composable
fun UserStatsSection(reviewCount: String, helpfulCount: String, viewCount: String, modifier: Modifier = Modifier) {
    Row(modifier = modifier, horizontalArrangement = Arrangement.SpaceEvenly) {
        listOf(reviewCount, helpfulCount, viewCount).forEach { count ->
            TravelText(text = count, style = TravelTheme.typography.titleMedium)
        }
    }
}

/** The reviewer's self-introduction. */
@Composable
fun UserBio(bio: String, modifier: Modifier = Modifier) {
    TravelText(text = bio, modifier = modifier, style = TravelTheme.typography.bodyMedium)
}

/** The reviewer's SNS links, in their order; a tap logs it and opens the link (SnsLinkClick). */
@Composable
fun SnsLinks(links: ImmutableList<ReviewProfileSns>, modifier: Modifier = Modifier) {
    val context = LocalContext.current
    Column(modifier = modifier) {
        links.sortedBy { it.orderNo }.forEach { link ->
            TravelText(text = link.url, modifier = Modifier.clickable(onClick = SnsLinkClick(context, link)), style = TravelTheme.typography.bodySmall, color = TravelTheme.colors.onCanvasSecondary)
        }
    }
}
