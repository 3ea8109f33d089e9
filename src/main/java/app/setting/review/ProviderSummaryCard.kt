/*
 * Renders a horizontal provider card with a clickable, cropped network image on the left and a
 * text column on the right. The column is as tall as the image. Its top holds the title, a close
 * icon, an optional rating line and the description, and its bottom holds the price and an
 * affiliate badge. All data and both callbacks come from the caller, and the card keeps no state
 * of its own.
 */
package app.setting.review

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import app.ui2.HorizontalSpacer
import app.ui2.ImageLoader
import app.ui2.NetworkImage
import app.ui2.SizeValue
import app.provider.ProviderReviewText
import jp.co.valvilio.travel.andro.R
import jp.co.valvilio.travel.andro.currency.Money
import jp.co.valvilio.travel.andro.currency.format
import jp.co.valvilio.travel.andro.currency.YenSymbolWithEpsilonAtEnd
import jp.co.valvilio.travel.andro.design.foundation.component.TravelIcon
import jp.co.valvilio.travel.andro.design.foundation.component.TravelText
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.Close
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

/**
 * imageSize sets both the square image size and the height of the text column, so the text block
 * always lines up with the image; a null price shows a single space instead of an amount.
 */
@Composable
fun ProviderSummaryCard(
    imageSize: Dp,
    onClick: () -> Unit,
    imageUrl: String,
    reviewCount: Int,
    rating: Double,
    description: String,
    title: String,
    onCloseClick: () -> Unit,
    price: Double?
) {
    val theme = TravelTheme
    // One medium1 padding surrounds the whole card, image included.
    Row(
        modifier = Modifier.padding(theme.spacing.medium1),
    ) {
        // Only the image reacts to onClick; clip comes before clickable, so the click indication
        // is drawn inside the rounded shape.
        NetworkImage(
            url = imageUrl,
            library = ImageLoader.COIL,
            modifier = Modifier
                .size(imageSize)
                .clip(theme.radius.medium)
                .clickable(onClick = onClick),
            contentScale = ContentScale.Crop,
        )

        HorizontalSpacer(SizeValue(theme.spacing.medium1))

        // Because the height is fixed to imageSize and SpaceBetween is used, the top group and the
        // price row are pushed to opposite ends, and taller content is held to that height.
        Column(
            modifier = Modifier.height(imageSize),
            verticalArrangement = Arrangement.SpaceBetween,
        ) {
            Column {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                ) {
                    // weight(1f) gives the title whatever width the spacer and close icon leave,
                    // so the icon stays at the end; the title wraps to at most two lines and then
                    // ends with an ellipsis.
                    TravelText(
                        text = AnnotatedString(title),
                        modifier = Modifier.weight(1f),
                        color = theme.colors.onCanvasPrimary,
                        style = theme.typography.bodySmall.copy(fontWeight = FontWeight.Normal),
                        maxLines = 2,
                        overflow = TextOverflow.Ellipsis,
                    )

                    HorizontalSpacer(SizeValue(theme.spacing.small2))

                    // The close icon has its own click target that calls only onCloseClick,
                    // separate from the image's onClick.
                    TravelIcon(
                        icon = IconResource.ImageVector(Icons.Outlined.Close),
                        modifier = Modifier.clickable(onClick = onCloseClick),
                        tint = theme.colors.onCanvasPrimary,
                        size = theme.iconSize.small3,
                    )
                }
                // With zero reviews the rating line is left out entirely and rating is ignored;
                // any non-zero count, negative included, shows it.
                if (reviewCount != 0) {
                    ProviderReviewText(
                        rating = rating,
                        reviewCount = reviewCount,
                        modifier = Modifier.padding(top = theme.spacing.small2),
                        ratingStyle = theme.typography.bodySmall.copy(fontWeight = FontWeight.Normal),
                        textStyle = theme.typography.labelMedium
                    )
                }
                TravelText(
                    text = description,
                    color = theme.colors.onCanvasPrimary,
                    style = theme.typography.labelMedium,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                )
            }
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The Double is passed through toString before toBigDecimal, so the amount keeps
                // Double's short decimal form (1200.0 becomes "1200.0") rather than its exact
                // binary expansion; without a price, a single space still lays out a text line.
                TravelText(
                    text = price?.let {
                        Money(it.toString().toBigDecimal()).format(currencyStyle = YenSymbolWithEpsilonAtEnd)
                    } ?: " ",
                    color = theme.colors.onCanvasPrimary,
                    style = theme.typography.headlineMedium.copy(fontWeight = FontWeight.Normal),
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                )
                // The badge string is trimmed so any whitespace around the resource text does not
                // widen the gap after the price.
                TravelText(
                    text = stringResource(R.string.search_result_card_affiliate_badge).trim(),
                    color = theme.colors.onCanvasPrimary,
                    style = theme.typography.labelSmall,
                    maxLines = 1,
                    textAlign = TextAlign.Start,
                    overflow = TextOverflow.Ellipsis,
                )
            }
        }
    }
}
