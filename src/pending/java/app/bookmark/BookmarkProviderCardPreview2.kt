/*
 * Renders BookmarkProviderCard in the Compose preview with its busiest content: a long provider
 * name, an address, every tag on with ULTRA premium, and the badge shown, at 340 dp width to check
 * how the layout wraps and fits.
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
fun BookmarkProviderCardPreview2() {
    // Unlike the empty preview, this one sets showBadge to true, and prices from 1 to 180 JPY with
    // one star give non-zero price and rating values.
    BookmarkProviderCard(
        bookmarkItem = BookmarkItem(
            provider = "Test Hotel with aaa very long name that is nonsense to understand",
            thumbnail = Thumbnail(),
            bookmarkedDateTime = ZonedDateTime.now(),
            addresses = "Here and there, so that's the place",
            ratingInfo = RatingInfo(
                levelStars = 1
            ),
            lowPrice = Money(1.0, "JPY"),
            highPrice = Money(180.0, "JPY"),
            mediaList = listOf(BookmarkMedia(null)),
            tags = ProviderTags(
                isInstantKeyMoney = true,
                premiumType = PremiumType.ULTRA,
                isPoint = true,
                isUsePoint = true,
                hasCoupon = true
            )
        ),
        onClick = {},
        onBookmarkClick = { _, _ -> },
        onProviderClick = {},
        modifier = Modifier
            .width(340.dp),
        showBadge = true
    )
}
