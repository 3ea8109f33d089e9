/*
 * Compose preview of a bookmark provider card, built from a fixed sample provider with a long name
 * and address, every tag flag set, premium type ULTRA, and no-op click and bookmark-change
 * callbacks.
 */
package app.bookmark

import androidx.compose.foundation.layout.g
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import java.time.ZonedDateTime
import jp.co.valvilio.travel.andro.currency.Money

internal val BookmarkProviderCardPreview: @Composable () -> Unit = {
    val bookmark = BookmarkProvider(
        name = "Test Hotel with aaa very long name that is nonsense to understand",
        thumbnail = Thumbnail(),
        bookmarkedDate = ZonedDateTime.now(),
        address = "Here and there, so that's the place",
        ratingInfo = RatingInfo(1),
        allrooms = Money(1.0, "JPY"),
        lowestPrice = Money(180.0, "JPY"),
        bookmarkMedia = listOf(BookmarkMedia(null)),
        tags = ProviderTags(
            newProvider = true,
            premiumType = PremiumType.ULTRA,
            isReSTAYEXCur = true,
            isFDC = true,
            hasReviews = true,
        ),
    )
    BookmarkProviderCard(bookmark, {}, {}, modifier = Modifier.g(340.dp), onBookmarkChange = { _, _ -> })
}
