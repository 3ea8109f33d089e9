/*
 * Lays out a history card as a row: a square, clickable image whose side is width, then a text
 * column as tall as the image. The column has the name, a close icon and the area at the top, and
 * the price, a yen label and a rating star at the bottom. Taps on the image go to onClick and taps
 * on the close icon go to onCloseClick; the texts take no clicks. The price is formatted from a
 * nullable Double. The image, name, area, price and rating carry test tags.
 */
package app.search.filter

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import app.ui2.HorizontalSpacer
import app.ui2.ImageLoader
import app.ui2.NetworkImage
import app.ui2.SizeValue
import jp.co.valvilio.travel.andro.R
import jp.co.valvilio.travel.andro.currency.Money
import jp.co.valvilio.travel.andro.currency.format
import jp.co.valvilio.travel.andro.currency.YenSymbolWithEpsilonAtEnd
import jp.co.valvilio.travel.andro.design.foundation.component.TravelIcon
import jp.co.valvilio.travel.andro.design.foundation.component.TravelRatingStar
import jp.co.valvilio.travel.andro.design.foundation.component.TravelText
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.Close
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

@Composable
fun ColumnScope.ProviderHistoryCardContent3(imageUrl: String, areaName: String, name: String, price: Double?, rating: Double, width: Dp, onClick: () -> Unit, onCloseClick: () -> Unit) {
        val theme = TravelTheme
        // The row height equals width, so the text column's fillMaxHeight matches the square image
        // and SpaceBetween has a fixed height to split.
        Row(modifier = Modifier.height(width)) {
            Box(modifier = Modifier.size(width)) {
                NetworkImage(
                    imageUrl,
                    ImageLoader.COIL,
                    Modifier
                        .clip(theme.radius.medium)
                        .fillMaxSize()
                        .clickable { onClick() }
                        .testTag("homeProviderHistoryCardImage"),
                    ContentScale.Crop
                )
            }
            HorizontalSpacer(SizeValue(theme.spacing.small3))
            // SpaceBetween pins the first child (name and area) to the top and the price row to
            // the bottom; with short texts the gap between them grows.
            Column(
                modifier = Modifier.fillMaxHeight(),
                verticalArrangement = Arrangement.SpaceBetween,
                horizontalAlignment = Alignment.Start
            ) {
                Column {
                    Row(modifier = Modifier.fillMaxWidth()) {
                        // weight(1f) gives the name all width left after the spacer and icon, so
                        // the close icon stays at the right edge and a long name wraps to two
                        // lines, then ellipsizes.
                        TravelText(
                            text = name,
                            modifier = Modifier
                                .weight(1f)
                                .testTag("homeProviderHistoryCardNameText"),
                            color = theme.colors.onCanvasPrimary,
                            style = theme.typography.labelMedium.copy(fontWeight = FontWeight.Bold),
                            maxLines = 2,
                            overflow = TextOverflow.Ellipsis
                        )
                        HorizontalSpacer(SizeValue(theme.spacing.small2))
                        TravelIcon(
                            icon = IconResource.ImageVector(Icons.Outlined.Close),
                            modifier = Modifier.clickable {
                                onCloseClick()
                            },
                            size = theme.iconSize.small3)
                    }
                    TravelText(
                        text = areaName,
                        modifier = Modifier.testTag("homeProviderHistoryCardAreaNameText"),
                        color = theme.colors.onCanvasPrimary,
                        style = theme.typography.labelMedium,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis
                    )
                }
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.End,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // When price is null, this single space is shown instead of a formatted
                    // amount; the yen label and rating are still drawn either way.
                    val priceFormattedText = " "
                    val priceText = price?.let {
                        // toBigDecimal converts the Double through its decimal string form, and
                        // the amount is then formatted in the YenSymbolWithEpsilonAtEnd style.
                        Money(it.toBigDecimal()).format(YenSymbolWithEpsilonAtEnd)
                    } ?: priceFormattedText
                    TravelText(
                        text = priceText,
                        modifier = Modifier.testTag("homeProviderHistoryCardPriceText"),
                        color = theme.colors.onCanvasPrimary,
                        style = theme.typography.bodyMedium.copy(fontWeight = FontWeight.Bold),
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis
                    )
                    // This weighted label takes all width left between price and rating, so
                    // Arrangement.End has no free space to place and the star ends at the right
                    // edge; trim drops whitespace around the resource text.
                    TravelText(
                        text = stringResource(R.string.pre_dynamic_yen).trim(),
                        modifier = Modifier.weight(1f),
                        style = theme.typography.labelSmall,
                        textAlign = TextAlign.Start
                    )
                    HorizontalSpacer(SizeValue(theme.spacing.small1))
                    TravelRatingStar(
                        rating = rating,
                        modifier = Modifier.testTag("homeProviderHistoryCardTravelRatingStar")
                    )
                }
            }
        }
    }
