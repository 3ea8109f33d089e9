/*
 * Renders BookmarkProviderCard in the Compose preview with a nearly empty bookmark item: no
 * address, zero stars, a single media entry built from null, every tag off and a narrow width, to
 * show the card with minimal data.
 */
package app.bookmark

import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import java.time.ZonedDateTime
import jp.co.valvilio.travel.andro.currency.Money

@Preview
@Composable
fun BookmarkProviderCardEmptyPreview() {
    // The bookmarked time is taken from ZonedDateTime.now() at each render, the callbacks are
    // empty lambdas because a preview takes no input, and prices from 0 to 180 JPY give a range
    // that starts at zero.
    BookmarkProviderCard(
        bookmarkItem = BookmarkItem(
            provider = "山田　太郎",
            thumbnail = Thumbnail(),
            bookmarkedDateTime = ZonedDateTime.now(),
            addresses = null,
            ratingInfo = RatingInfo(
                levelStars = 0
            ),
            lowPrice = Money(0.0, "JPY"),
            highPrice = Money(180.0, "JPY"),
            mediaList = listOf(BookmarkMedia(null)),
            tags = ProviderTags(
                isInstantKeyMoney = false,
                premiumType = PremiumType.NONE,
                isPoint = false,
                isUsePoint = false,
                hasCoupon = false
            )
        ),
        onClick = {},
        onBookmarkClick = { _, _ -> },
        onProviderClick = {},
        modifier = Modifier
            .width(100.dp)
    )
}
