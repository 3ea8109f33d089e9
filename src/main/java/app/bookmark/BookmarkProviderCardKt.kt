/*
 * Draws one bookmarked hotel as a card with two modes, chosen by showCheckbox. In selection mode a
 * tap anywhere sends the provider id to onBookmarkCheckBoxClicked, a checkbox sits in the top-end
 * corner, and isChecked tints the card. Otherwise a tap passes the id and hotel name to
 * onBookmarkClicked, and a heart button calls onBookmarkRemoved. The image height tracks the
 * measured height of the row through state that is rewritten after each layout. Three previews
 * render browse mode, checked selection mode and a sparse provider.
 */
package app.bookmark

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp
import app.ui2.ImageLoader
import app.ui2.NetworkImage
import app.ui2.SizeValue
import app.ui2.VerticalSpacer
import jp.co.valvilio.travel.andro.R
import jp.co.valvilio.travel.andro.common.extension.replace
import jp.co.valvilio.travel.andro.currency.format
import jp.co.valvilio.travel.andro.currency.YenSymbolWithEpsilonAtEnd
import jp.co.valvilio.travel.andro.design.foundation.component.TravelCheckbox
import jp.co.valvilio.travel.andro.design.foundation.component.TravelIconButtonWithoutPadding
import jp.co.valvilio.travel.andro.design.foundation.component.TravelRatingStar
import jp.co.valvilio.travel.andro.design.foundation.component.TravelText
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import jp.co.valvilio.travel.andro.design.foundation.icon.filled.Favorite
import jp.co.valvilio.travel.andro.design.foundation.tags.ProviderBranoNexTag
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

/**
 * The card keeps no selection state of its own, so the caller must flip isChecked after
 * onBookmarkCheckBoxClicked fires. isChecked changes nothing unless showCheckbox is also true.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun BookmarkProviderCard(
    bookmarkProvider: BookmarkProvider,
    onBookmarkRemoved: () -> Unit,
    onBookmarkCheckBoxClicked: (Int) -> Unit,
    modifier: Modifier = Modifier,
    isChecked: Boolean = false,
    showCheckbox: Boolean = false,
    onBookmarkClicked: (providerId: Int, hotelName: String) -> Unit
) {
    // Read here because the onGloballyPositioned lambda below is not composable and cannot read
    // LocalDensity itself.
    val density = LocalDensity.current

    // All three styling values below test the same showCheckbox && isChecked condition. With
    // showCheckbox=false and isChecked=true you get canvasLow, outline and a 1.dp border.
    val backgroundColor = if (showCheckbox && isChecked) {
        TravelTheme.colors.primaryContainer
    } else {
        TravelTheme.colors.canvasLow
    }

    val strokeColor = if (showCheckbox && isChecked) {
        TravelTheme.colors.primary
    } else {
        TravelTheme.colors.outline
    }

    // The selected border width comes from a spacing token rather than a fixed dp.
    val borderWidth = if (showCheckbox && isChecked) {
        TravelTheme.spacing.small1
    } else {
        1.dp
    }

    // Padding comes first, so the horizontal margin lies outside the border and outside the click
    // area. Clip precedes border and background so the fill and the ripple follow the large
    // radius.
    Box(
        modifier = modifier
            .padding(horizontal = TravelTheme.spacing.small3)
            .clip(TravelTheme.radius.large)
            .border(borderWidth, strokeColor, TravelTheme.radius.large)
            .background(backgroundColor)
            .fillMaxSize()
            .clickable(
                onClick = {
                    if (showCheckbox) {
                        onBookmarkCheckBoxClicked(bookmarkProvider.id)
                    } else {
                        onBookmarkClicked(bookmarkProvider.id, bookmarkProvider.hotelName)
                    }
                }
            )
    ) {
        // Starts at 120.dp, the image width, so the first frame draws a square image. If the text
        // column measures 200dp, the next frame grows the image to 200dp. If the column is only
        // 80dp, the row stays 120dp because the image itself sets that height.
        var imageSize by remember {
            mutableStateOf(120.dp)
        }
        // The image takes the measured height of the whole row.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(TravelTheme.spacing.medium1)
                .onGloballyPositioned { coordinates: LayoutCoordinates ->
                    imageSize = with(density) { coordinates.size.height.toDp() }
                },
            horizontalArrangement = Arrangement.spacedBy(TravelTheme.spacing.medium1)
        ) {
            // Passes the first media entry's url, or null when media is null or empty. While the
            // image fails, the failure slot paints a plain canvasLow box.
            NetworkImage(
                bookmarkProvider.media?.firstOrNull()?.url,
                ImageLoader.COIL,
                modifier = Modifier
                    .width(120.dp)
                    .height(imageSize)
                    .clip(TravelTheme.radius.medium)
                    .fillMaxSize()
                    .clickable(
                        onClick = {
                            if (showCheckbox) {
                                onBookmarkCheckBoxClicked(bookmarkProvider.id)
                            } else {
                                onBookmarkClicked(bookmarkProvider.id, bookmarkProvider.hotelName)
                            }
                        }
                    ),
                failure = {
                    Box(Modifier.fillMaxSize().background(TravelTheme.colors.canvasLow))
                }
            )
            // Takes the width left after the fixed 120.dp image and the medium1 gap.
            Column(modifier = Modifier.weight(1f)) {
                // Comparing with true treats null tags and a null or false flag alike, so the tag
                // shows only for an explicit true.
                if (bookmarkProvider.tags?.branoNex == true) {
                    ProviderBranoNexTag(Modifier.padding(bottom = TravelTheme.spacing.small2))
                    VerticalSpacer(SizeValue(TravelTheme.spacing.small2))
                }
                // End padding keeps long names from running under the corner control, which the
                // Box overlays at TopEnd.
                TravelText(
                    text = bookmarkProvider.hotelName,
                    modifier = Modifier.padding(end = TravelTheme.spacing.large1),
                    color = TravelTheme.colors.onCanvasPrimary,
                    style = TravelTheme.typography.bodyMedium.copy(fontWeight = FontWeight.Bold)
                )

                // Both values must be positive. An average of 4.2 with 0 reviews hides the whole
                // rating row.
                if (bookmarkProvider.ratingInfo.average > 0.0
                    && bookmarkProvider.ratingInfo.count > 0
                ) {
                    Row(
                        horizontalArrangement = Arrangement.spacedBy(TravelTheme.spacing.small3),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        TravelRatingStar(rating = bookmarkProvider.ratingInfo.average)
                        // The plural form is picked by the review count, and then the
                        // NumberOfReviews placeholder is replaced by that same count. For example,
                        // 12 selects the form for 12 and inserts "12".
                        TravelText(
                            text = pluralStringResource(
                                R.plurals.spd_num_of_reviews_format,
                                bookmarkProvider.ratingInfo.count
                            ).replace(
                                "NumberOfReviews" to bookmarkProvider.ratingInfo.count.toString()
                            ),
                            color = TravelTheme.colors.onCanvasSecondary,
                            style = TravelTheme.typography.labelMedium
                        )
                    }
                }
                VerticalSpacer(SizeValue(TravelTheme.spacing.small2))
                // The area line and its trailing spacer appear only when detailAreaName is
                // non-null.
                bookmarkProvider.detailAreaName?.let {
                    TravelText(
                        text = it,
                        color = TravelTheme.colors.onCanvasPrimary,
                        style = TravelTheme.typography.labelMedium
                    )

                    VerticalSpacer(SizeValue(TravelTheme.spacing.small2))
                }

                // Tags wrap onto new lines, with small2 gaps between tags and small3 gaps between
                // lines.
                FlowRow(
                    horizontalArrangement = Arrangement.spacedBy(TravelTheme.spacing.small2, Alignment.Start),
                    verticalArrangement = Arrangement.spacedBy(TravelTheme.spacing.small3),
                ) {
                    ProviderTagsRow(bookmarkProvider)
                }

                // Copied to a local val so the null check below smart-casts it for the format
                // call.
                val lowestPrice = bookmarkProvider.lowestPrice
                // A zero or negative amount hides the price block as fully as a null price does.
                if (lowestPrice != null && lowestPrice.amount.toDouble() > 0.0) {
                    VerticalSpacer(SizeValue(TravelTheme.spacing.medium2))
                    // Aligns the price to the right edge of the text column.
                    Row(
                        modifier = Modifier.align(Alignment.End),
                        horizontalArrangement = Arrangement.spacedBy(TravelTheme.spacing.small1),
                        verticalAlignment = Alignment.CenterVertically
                    ) {

                        TravelText(
                            text = lowestPrice.format(YenSymbolWithEpsilonAtEnd),
                            color = TravelTheme.colors.onCanvasPrimary,
                            style = TravelTheme.typography.headlineMedium.copy(fontWeight = FontWeight.Bold)
                        )

                        // Only the text after the price placeholder is kept, because the price is
                        // drawn by the larger text above. If the resource does not begin with
                        // exactly this prefix, removePrefix returns it unchanged and the full
                        // template is shown.
                        TravelText(
                            text = stringResource(R.string.spd_cheapest_price_format).removePrefix(
                                "{CheapestPrice}~"
                            ),
                            color = TravelTheme.colors.onCanvasPrimary,
                            style = TravelTheme.typography.labelSmall
                        )
                    }
                }
            }
        }

        // Declared after the Row, so the checkbox or heart draws on top of the card content.
        if (showCheckbox) {
            // The new checked value is ignored. Only the provider id is reported, and the caller
            // decides the new state.
            TravelCheckbox(
                checked = isChecked,
                modifier = Modifier
                    .padding(TravelTheme.spacing.medium1)
                    .size(TravelTheme.iconSize.medium1)
                    .align(Alignment.TopEnd),
                onCheckedChange = {
                    onBookmarkCheckBoxClicked(bookmarkProvider.id)
                }
            )
        } else {
            // Calls onBookmarkRemoved directly, with no confirmation step in this card.
            TravelIconButtonWithoutPadding(
                modifier = Modifier
                    .padding(TravelTheme.spacing.medium1)
                    .align(Alignment.TopEnd),
                icon = IconResource.ImageVector(Icons.Filled.Favorite),
                onClick = onBookmarkRemoved,
                iconSize = TravelTheme.iconSize.large1,
                contentColor = TravelTheme.colors.accentPrimary
            )
        }
    }
}

/**
 * Browse mode with a provider sample that has a price, so the heart button and price block are
 * visible.
 */
@PreviewLightDark
@Composable
fun PreviewBookmarkProviderCard() {
    TravelTheme {
        BookmarkProviderCard(
            bookmarkProvider = sampleProviderRoomBasePrice,
            onBookmarkClicked = { _, _ -> },
            onBookmarkCheckBoxClicked = { },
            onBookmarkRemoved = {}
        )
    }
}

/**
 * Selection mode with the delisted sample, showing the primary border, primaryContainer fill and a
 * ticked checkbox.
 */
@PreviewLightDark
@Composable
fun PreviewBookmarkProviderCardShowChecked() {
    TravelTheme {
        BookmarkProviderCard(
            bookmarkProvider = sampleDelistedProvider,
            showCheckbox = true,
            isChecked = true,
            onBookmarkClicked = { _, _ -> },
            onBookmarkCheckBoxClicked = { },
            onBookmarkRemoved = {}
        )
    }
}

/**
 * isChecked is true here but showCheckbox is false, so the card renders unselected and shows the
 * heart button.
 */
@PreviewLightDark
@Composable
fun PreviewEmptyProviderCard() {
    TravelTheme {
        BookmarkProviderCard(
            bookmarkProvider = sampleEmptyProvider,
            showCheckbox = false,
            isChecked = true,
            onBookmarkClicked = { _, _ -> },
            onBookmarkCheckBoxClicked = { },
            onBookmarkRemoved = {}
        )
    }
}
