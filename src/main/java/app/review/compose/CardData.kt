package app.review.compose

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import java.time.LocalDate
import jp.co.valvilio.travel.andro.design.foundation.theme.gray100
import jp.co.valvilio.travel.andro.design.foundation.theme.gray900

/**
 * What a review provider card shows below the provider's name and dates (ReviewProviderCard), with
 * its width (0.dp: the caller's modifier sizes it), light/dark background, padding and spacing.
 * Declared nowhere in the tree; written from ReviewProviderCard's reads and its callers.
 */
sealed interface CardData {
    val width: Dp
    val backgroundColors: Pair<Color, Color>
    val contentPadding: Dp
    val itemSpacing: Dp
}

/** Stars to rate the stay and the date until which a review is asked for. */
data class RecommendCardData(
    val date: LocalDate,
    override val width: Dp = 0.dp,
    override val backgroundColors: Pair<Color, Color> = Color.Unspecified to gray900,
    override val contentPadding: Dp = 8.dp,
    override val itemSpacing: Dp = 8.dp,
) : CardData

/** Stars labelled with ratings. */
data class RatingCardData(
    val ratings: List<String>,
    override val width: Dp = 0.dp,
    override val backgroundColors: Pair<Color, Color> = Color.Unspecified to gray900,
    override val contentPadding: Dp = 8.dp,
    override val itemSpacing: Dp = 8.dp,
) : CardData

/** A line of text. */
data class MessageCardData(
    val message: String,
    override val width: Dp = 0.dp,
    override val backgroundColors: Pair<Color, Color> = Color.Unspecified to gray900,
    override val contentPadding: Dp = 8.dp,
    override val itemSpacing: Dp = 8.dp,
) : CardData

/** The name and dates only. */
data object PlainCardData : CardData {
    override val width: Dp = 0.dp
    override val backgroundColors: Pair<Color, Color> = gray100 to gray900
    override val contentPadding: Dp = 12.dp
    override val itemSpacing: Dp = 2.dp
}

/**
 * An unposted review (UnpostedReviewListSection): stars to start the review, the date until which
 * it can be posted, and a close button that turns the review off for the list (onLinkClick).
 */
data class WithLinkDeadline(
    override val contentPadding: Dp,
    override val itemSpacing: Dp,
    val onLinkClick: () -> Unit,
    val endDate: LocalDate,
    override val width: Dp = 0.dp,
    override val backgroundColors: Pair<Color, Color> = Color.Unspecified to gray900,
) : CardData
