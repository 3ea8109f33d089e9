/*
 * Renders a review card for one accommodation provider: an optional cropped image on the left, and
 * beside it a text column whose lower part depends on the CardData subtype. ReviewProviderCard
 * owns the layout and measures the text column, feeding its pixel height back so the image matches
 * it. ReviewProviderCardContent draws the name, the stay dates and the subtype section. Star taps
 * go up through onScoreChange as a one-based score, and the card itself keeps no score.
 */
package app.review.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.ui2.HorizontalSpacer
import app.ui2.Fill
import androidx.compose.foundation.layout.ColumnScope
import coil.compose.AsyncImage
import java.time.LocalDate
import jp.co.valvilio.travel.andro.common.datetime.slashSeparatedDate
import jp.co.valvilio.travel.andro.common.datetime.slashSeparatedDateWithDayOfWeek
import jp.co.valvilio.travel.andro.common.extension.replace
import jp.co.valvilio.travel.andro.design.foundation.card.TravelCard
import jp.co.valvilio.travel.andro.design.foundation.card.TravelCardDefaults
import jp.co.valvilio.travel.andro.design.foundation.component.TravelText
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import androidx.compose.ui.Alignment
import jp.co.valvilio.travel.andro.design.foundation.component.IconButtonType
import jp.co.valvilio.travel.andro.design.foundation.component.TravelIconButton
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.Close
import kotlinx.collections.immutable.toImmutableList

@Composable
fun ReviewProviderCard(
    type: CardData,
    providerImage: String?,
    providerName: String,
    checkInDate: LocalDate?,
    checkOutDate: LocalDate?,
    modifier: Modifier = Modifier,
    isBordered: Boolean = true,
    onScoreChange: (Int) -> Unit = {},
    imageSize: Dp? = null,
) {
    val density = LocalDensity.current
    // Measured height of the text content in pixels, used to size the provider image
    val contentHeight = rememberSaveable { mutableIntStateOf(0) }
    // A width of 0.dp means no fixed width, so the card takes its size from the caller's modifier
    // and its content; any other value sets an exact width.
    val cardWidth =
        if (type.width == 0.dp)
            Modifier
        else
            Modifier.width(type.width)

    val cardContent: @Composable ColumnScope.() -> Unit = {
        Row {
            if (providerImage != null) {
                // Converts the measured pixels to dp, e.g. 300 px at density 2.0 gives 150.dp. On
                // the first frame the value is still 0, so the image is 0 high until the content
                // reports its size and triggers a recomposition.
                val imageHeight = with(density) { contentHeight.intValue.toDp() }
                // Without imageSize the image is square, as wide as it is high; with it only the
                // width is fixed and the height still follows the text.
                AsyncImage(
                    model = providerImage,
                    contentDescription = null,
                    modifier = Modifier
                        .width(imageSize ?: imageHeight)
                        .height(imageHeight),
                    contentScale = ContentScale.Crop,
                )
            }
            // weight(1f) gives the text column all the width the image leaves, and onSizeChanged
            // writes its height back into contentHeight, closing the loop that sizes the image.
            ReviewProviderCardContent(
                type = type,
                providerName = providerName,
                checkInDate = checkInDate,
                checkOutDate = checkOutDate,
                modifier = Modifier
                    .weight(1f)
                    .onSizeChanged { contentHeight.intValue = it.height },
                onScoreChange = onScoreChange,
            )
        }
    }

    // Card padding is zero so the image sits flush against the card edge, while the text column
    // applies type.contentPadding itself; backgroundColors is read as a pair, first for light
    // theme and second for dark.
    TravelCard(
        content = cardContent,
        modifier = modifier.then(cardWidth),
        border = if (isBordered) {
            TravelCardDefaults.borderStroke
        } else {
            null
        },
        color = type.backgroundColors.let { if (isSystemInDarkTheme()) it.second else it.first },
        shape = TravelTheme.radius.medium,
        shadow = TravelTheme.shadow.none,
        contentPadding = PaddingValues(0.dp),
    )
}

@Composable
private fun ReviewProviderCardContent(
    type: CardData,
    providerName: String,
    checkInDate: LocalDate?,
    checkOutDate: LocalDate?,
    modifier: Modifier = Modifier,
    onScoreChange: (Int) -> Unit = {},
){
    val iconSize = TravelTheme.iconSize.large2
    Column(
        modifier = modifier
            .padding(type.contentPadding),
        verticalArrangement = Arrangement.spacedBy(
            type.itemSpacing
        ),
    ) {
        // Built only when both dates are present, each formatted with
        // slashSeparatedDateWithDayOfWeek and joined by " - "; if either date is null the date
        // line is left out.
        val dateString = if (checkInDate != null && checkOutDate != null) {
            "${checkInDate.format(slashSeparatedDateWithDayOfWeek)} - ${
                checkOutDate.format(
                    slashSeparatedDateWithDayOfWeek
                )
            }"
        } else null
        Column(
            modifier = Modifier.padding(end = TravelTheme.spacing.medium1),
        ) {
            // Long names are cut to two lines with an ellipsis, which keeps the measured column
            // height, and with it the image height, bounded.
            TravelText(
                text = providerName,
                modifier = Modifier.fillMaxWidth(1f).padding(end = TravelTheme.spacing.medium1),
                color = TravelTheme.colors.onCanvasPrimary,
                style = TravelTheme.typography.bodySmall.copy(
                    fontWeight = FontWeight.Bold
                ),
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
            )
            dateString?.let {
                TravelText(
                    text = dateString,
                    modifier = Modifier.fillMaxWidth(1f).padding(end = TravelTheme.spacing.medium1),
                    color = TravelTheme.colors.onCanvasPrimary,
                    style = TravelTheme.typography.labelMedium,
                )
            }
        }
        // Chooses the lower section by subtype; PlainCardData adds nothing, leaving only the name
        // and the dates.
        when(type) {
            is RecommendCardData -> {
                // As a weighted child of the Column it takes leftover vertical space, pushing the
                // stars and the label toward the bottom when the column has more height than it
                // needs.
                HorizontalSpacer(Fill,
                    modifier = Modifier.weight(1f)
                )
                // The onClick lambda receives a zero-based star index, so tapping the third star
                // (index 2) calls onScoreChange(3). rating is fixed at 0 and no labels are passed.
                RatingStarSelection(
                    emptyList<String>().toImmutableList(),
                    starSize = iconSize.value,
                    rating = 0,
                    onClick = { onScoreChange(it + 1) }, readOnly = false,
                    modifier = Modifier
                        .padding(bottom = TravelTheme.spacing.small3),
                )
                // The "Date" token in the resource text is replaced by type.date formatted with
                // slashSeparatedDate, and the label is shown on a tinted rounded background.
                TravelText(
                    text = stringResource(app.R.string.post_review_strongly_recommend_text)
                        .replace("Date" to slashSeparatedDate.format(type.date)),
                    modifier = Modifier
                        .background(
                            color = TravelTheme.colors.accentSecondaryContainer,
                            shape = TravelTheme.radius.small,
                        )
                        .padding(horizontal = TravelTheme.spacing.small2),
                    color = TravelTheme.colors.accentPrimary,
                    style = TravelTheme.typography.labelMedium,
                )
            }
            is RatingCardData -> {
                // Unlike the other star rows this one passes type.ratings as its labels; the score
                // is still index + 1.
                RatingStarSelection(
                    type.ratings.toImmutableList(),
                    starSize = iconSize.value,
                    rating = 0,
                    onClick = { onScoreChange(it + 1) }, readOnly = false,
                )
            }
            is MessageCardData -> {
                TravelText(
                    text = type.message,
                    color = TravelTheme.colors.onCanvasSecondary,
                    style = TravelTheme.typography.labelSmall,
                )
            }
            is PlainCardData -> {

            }
            // An unposted review: stars that start the review, its deadline and a close button
            // that turns the review off for the list.
            is WithLinkDeadline -> {
                // Aligned to the end of the outer column, and its click goes straight to
                // type.onLinkClick, not to onScoreChange.
                TravelIconButton(
                    IconResource.ImageVector(Icons.Outlined.Close),
                    type.onLinkClick,
                    modifier = Modifier.align(Alignment.End),
                    type = IconButtonType.Ghost,
                )
                RatingStarSelection(
                    emptyList<String>().toImmutableList(),
                    starSize = iconSize.value,
                    rating = 0,
                    onClick = { onScoreChange(it + 1) }, readOnly = false,
                )
                // Same text as the recommend variant, filled here with type.endDate and shown
                // without the tinted background.
                TravelText(
                    text = stringResource(app.R.string.post_review_strongly_recommend_text)
                        .replace("Date" to slashSeparatedDate.format(type.endDate)),
                    color = TravelTheme.colors.accentPrimary,
                    style = TravelTheme.typography.labelMedium,
                )
            }
        }
    }
}

@Preview
@Composable
fun PreviewReviewProviderCard() {
    TravelTheme {
        // Preview of the plain variant with no image, so only the name and the date line show.
        ReviewProviderCard(
            PlainCardData,
            null,
            "サンプル旅館",
            LocalDate.of(2026, 1, 1),
            LocalDate.of(2026, 1, 1),
        )
    }
}

@Preview
@Composable
fun PreviewReviewProviderCardContent() {
    TravelTheme {
        // Renders the same plain card with the same arguments as the preview above.
        ReviewProviderCard(
            PlainCardData,
            null,
            "サンプル旅館",
            LocalDate.of(2026, 1, 1),
            LocalDate.of(2026, 1, 1),
        )
    }
}
