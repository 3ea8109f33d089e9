/*
 * Builds a provider card for a map screen in Compose. The public MapProviderCard places a gallery
 * slot, an optional room-count banner, a bookmark toggle, a title, a rating and a price column
 * inside one ConstraintLayout. It then passes that content to a private overload, which wraps it
 * in a fixed-height TravelCard. MapPriceInformation and ProviderTitle are public pieces that the
 * layout positions. ProviderBookmark is a separate icon-button bookmark that the card itself does
 * not call. Prices are formatted with YenSymbolAtEnd, and isDated decides which price labels
 * appear. The preview functions call the public card with fixed sample data covering dated,
 * undated, guest and null-price cases.
 */
package jp.co.valvilio.travel.andro.design.foundation.map

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.Visibility
import jp.co.valvilio.travel.andro.common.extension.replace
import jp.co.valvilio.travel.andro.currency.Money
import jp.co.valvilio.travel.andro.currency.format
import jp.co.valvilio.travel.andro.currency.YenSymbolAtEnd
import jp.co.valvilio.travel.andro.design.foundation.R
import jp.co.valvilio.travel.andro.design.foundation.card.TravelCard
import jp.co.valvilio.travel.andro.design.foundation.component.IconButtonType
import jp.co.valvilio.travel.andro.design.foundation.component.TravelFavoriteLottieToggle
import jp.co.valvilio.travel.andro.design.foundation.component.TravelIconButton
import jp.co.valvilio.travel.andro.design.foundation.component.TravelRatingStar
import jp.co.valvilio.travel.andro.design.foundation.component.TravelText
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import jp.co.valvilio.travel.andro.design.foundation.icon.filled.Favorite as FilledFavorite
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.Favorite as OutlinedFavorite
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

/**
 * Map card for one provider: photo at the start over the card's height, then title and bookmark
 * toggle beside it along the top, rating pinned to the bottom end and prices at the bottom next to
 * the photo. A null availabilityCount hides the room banner. Null prices hide the price parts that
 * depend on them.
 */
@Composable
public fun MapProviderCard(
    name: String,
    reviewScore: Double,
    guestDescription: String?,
    originalPrice: Money?,
    actualPrice: Money?,
    availabilityCount: Int?,
    isDated: Boolean,
    isBookmarked: Boolean,
    onBookmarkClick: (Boolean) -> Unit,
    isLoggedIn: Boolean,
    modifier: Modifier = Modifier,
    gallery: @Composable () -> Unit,
) {
    // Only content and modifier are passed, so this resolves to the private overload below. The
    // caller's modifier goes to the outer card, not to the ConstraintLayout.
    MapProviderCard(
        content = {
            ConstraintLayout(modifier = Modifier.fillMaxSize()) {
                // The availability reference is created even when availabilityCount is null. No
                // other element links to it, so leaving the banner out does not shift anything
                // else.
                val (photo, availability, title, rating, price, bookmark) = createRefs()
                // Photo, title and bookmark form the only horizontal chain. The availability
                // banner, rating and price are positioned by their own constraints and do not move
                // the chain.
                createHorizontalChain(photo, title, bookmark)

                // The photo box has a fixed ImageWidth by ImageHeight. The card is also held at
                // ImageHeight, so with top and bottom linked to the parent the box spans the full
                // card height at its start edge.
                Box(
                    modifier = Modifier
                        .width(TravelMapCardDefaults.ImageWidth)
                        .height(TravelMapCardDefaults.ImageHeight)
                        .constrainAs(photo) {
                            start.linkTo(parent.start)
                            top.linkTo(parent.top)
                            bottom.linkTo(parent.bottom)
                        }
                ) {
                    // The gallery slot is measured inside the fixed photo box. Whatever it draws
                    // is sized by its own modifiers, as the previews show.
                    gallery()
                }

                // The banner is shown for any non-null count, including 0. In that case the plural
                // resource is resolved with quantity 0.
                if (availabilityCount != null) {
                    // The banner has the photo's width and its end is linked to the photo's end,
                    // so it spans the photo horizontally. Its top and bottom are linked to the
                    // photo's top and bottom while its height wraps its text, which centres the
                    // strip vertically over the photo.
                    Box(
                        modifier = Modifier
                            .width(TravelMapCardDefaults.ImageWidth)
                            .background(TravelTheme.colors.accentPrimary)
                            .constrainAs(availability) {
                                top.linkTo(photo.top)
                                bottom.linkTo(photo.bottom)
                                end.linkTo(photo.end)
                            },
                        contentAlignment = Alignment.Center,
                    ) {
                        // The plural form is chosen by the count, and then the replace extension
                        // receives the placeholder token paired with the count's digits. For
                        // example, a count of 5 selects the quantity-5 form and pairs the token
                        // with "5".
                        TravelText(
                            text = pluralStringResource(R.plurals.hotel_card_room_capacity, availabilityCount)
                                .replace("RemainedNumberOfRooms" to availabilityCount.toString()),
                            modifier = Modifier
                                .padding(
                                    horizontal = TravelTheme.spacing.small2,
                                    vertical = TravelTheme.spacing.small1,
                                )
                                .testTag("mapHotelCardRemainedNumberOfRoomsText"),
                            color = TravelTheme.colors.onAccentPrimary,
                            style = TravelTheme.typography.labelMedium.copy(fontWeight = FontWeight.Bold),
                        )
                    }
                }

                // The current state and the callback are passed positionally. The Boolean handed
                // to onBookmarkClick comes from the toggle itself, not from this code.
                TravelFavoriteLottieToggle(
                    isBookmarked,
                    onBookmarkClick,
                    modifier = Modifier
                        .padding(start = TravelTheme.spacing.small2)
                        .constrainAs(bookmark) {
                            // The toggle closes the chain. Its start follows the title's end and
                            // its end is held at the card end.
                            start.linkTo(title.end)
                            end.linkTo(parent.end)
                            // The top is linked to the photo's top, and the photo spans the whole
                            // card, so the toggle sits at the card's top end. It is hidden with
                            // Invisible rather than Gone, which keeps its measured size in the
                            // layout. This means the title gets the same width for guests and
                            // logged-in users. Gone would collapse the toggle to zero size and
                            // widen the title.
                            top.linkTo(photo.top)
                            // Guests cannot bookmark, so the toggle is only shown when logged in
                            visibility = if (isLoggedIn) Visibility.Visible else Visibility.Invisible
                        }
                        .testTag("mapHotelCardFavoriteToggle"),
                )

                // ProviderTitle puts its own top padding before this modifier. The resulting chain
                // is: top padding, start padding, fillMaxWidth, then the constraints.
                ProviderTitle(
                    name = name,
                    modifier = Modifier
                        .padding(start = TravelTheme.spacing.medium1)
                        .fillMaxWidth()
                        .constrainAs(title) {
                            // preferredWrapContent lets the title take its text's width but never
                            // more than the space between photo and bookmark. A long name
                            // therefore wraps within that gap and, with ProviderTitle's limit of
                            // two lines, ends in an ellipsis.
                            width = Dimension.preferredWrapContent
                            start.linkTo(photo.end)
                            top.linkTo(parent.top)
                            // Linking the end to the bookmark's start ties the title into the
                            // chain. Without it the chain cannot place the title between photo and
                            // bookmark.
                            end.linkTo(bookmark.start)
                        }
                        .testTag("mapHotelCardProviderTitleText"),
                )

                // The modifier and reviewScore are passed positionally in that order. Only bottom
                // and end are linked, so the stars sit at the card's bottom end, inset by their
                // padding.
                TravelRatingStar(
                    Modifier
                        .padding(
                            end = TravelTheme.spacing.medium1,
                            bottom = TravelTheme.spacing.small3,
                        )
                        .constrainAs(rating) {
                            bottom.linkTo(parent.bottom)
                            end.linkTo(parent.end)
                        }
                        .testTag("mapHotelCardRatingStarIcon"),
                    reviewScore,
                )

                // Start alignment replaces MapPriceInformation's default of End, so every price
                // line starts at the same edge next to the photo.
                MapPriceInformation(
                    guestDescription = guestDescription,
                    originalPrice = originalPrice,
                    actualPrice = actualPrice,
                    isDated = isDated,
                    modifier = Modifier
                        .padding(
                            start = TravelTheme.spacing.medium1,
                            bottom = TravelTheme.spacing.small3,
                        )
                        .constrainAs(price) {
                            // Only start and bottom are linked, so the column sits at the card
                            // bottom next to the photo. Its start padding keeps it off the photo.
                            start.linkTo(photo.end)
                            bottom.linkTo(parent.bottom)
                        }
                        .testTag("mapHotelCardProviderPriceText"),
                    horizontalAlignment = Alignment.Start,
                )
            }
        },
        modifier = modifier,
    )
}

@Composable
private fun MapProviderCard(
    content: @Composable () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The height is set to ImageHeight before the caller's modifier. In Compose the first fixed
    // height wins, so a height in the caller's modifier cannot change the card's height. The zero
    // content padding lets the photo reach the card's edges.
    TravelCard(
        content = { content() },
        modifier = Modifier.height(TravelMapCardDefaults.ImageHeight).then(modifier),
        shape = TravelTheme.radius.large,
        shadow = TravelTheme.shadow.high,
        contentPadding = PaddingValues(),
    )
}

/**
 * Shows price lines in a column whose top padding is applied outside the caller's modifier. The
 * guest description, the struck-through original price and the member-price label appear only when
 * isDated is true and, for the first two, only when their values are non-null. The final price
 * text is always composed, and the "~" and the tax label depend on actualPrice being non-null.
 */
@Composable
public fun MapPriceInformation(
    guestDescription: String?,
    originalPrice: Money?,
    actualPrice: Money?,
    isDated: Boolean,
    modifier: Modifier = Modifier,
    horizontalAlignment: Alignment.Horizontal = Alignment.End,
) {
    Column(
        modifier = Modifier
            .padding(top = TravelTheme.spacing.medium1)
            .then(modifier),
        horizontalAlignment = horizontalAlignment,
    ) {
        // A non-null but empty description still passes this check when dated and composes an
        // empty text. The undated previews pass "", which isDated = false hides.
        if (guestDescription != null && isDated) {
            TravelText(
                text = guestDescription,
                style = TravelTheme.typography.labelSmall,
                modifier = Modifier.testTag("mapHotelCardGuestDescriptionText")
            )
        }

        // The original price is drawn with a strike-through, so it reads as the price before the
        // discount shown below it.
        if (originalPrice != null && isDated) {
            TravelText(
                text = originalPrice.format(YenSymbolAtEnd),
                style = TravelTheme.typography.bodyMedium.copy(textDecoration = TextDecoration.LineThrough),
                modifier = Modifier
                    .padding(end = TravelTheme.spacing.small2)
                    .testTag("mapHotelCardOriginalPriceText")
            )
        }

        // The row centres its items vertically, so the small labels line up with the middle of the
        // larger headline price.
        Row(
            verticalAlignment = Alignment.CenterVertically,
        ) {
            if (isDated) {
                TravelText(
                    text = stringResource(R.string.common_memberprice_title),
                    style = TravelTheme.typography.labelSmall,
                    color = TravelTheme.colors.onCanvasPrimary,
                )
            }

            // When actualPrice is null the text is "", yet the node, its start padding and its
            // test tag are still composed.
            TravelText(
                text = actualPrice?.format(YenSymbolAtEnd) ?: "",
                style = TravelTheme.typography.headlineMedium.copy(fontWeight = FontWeight.Bold),
                modifier = Modifier
                    .padding(start = TravelTheme.spacing.small1)
                    .testTag("mapHotelCardFinalPriceText")
            )
            // Worked cases with a price of 20000: when undated, the row shows the formatted price,
            // then "~", then the tax label. When dated, it shows the member label, the formatted
            // price and the tax label, with no "~". When the price is null and the stay is dated,
            // only the member label and the empty price text remain.
            if (actualPrice != null) {
                if (!isDated) {
                    TravelText(
                        text = "~",
                        style = TravelTheme.typography.headlineMedium.copy(fontWeight = FontWeight.Bold),
                        modifier = Modifier.padding(start = TravelTheme.spacing.small1),
                    )
                }
                TravelText(
                    text = stringResource(R.string.common_tax_included_title),
                    style = TravelTheme.typography.labelSmall,
                    modifier = Modifier
                        .padding(start = TravelTheme.spacing.small1)
                        .testTag("mapHotelCardTaxIncludedText")
                )
            }
        }
    }
}

/**
 * Picks a filled icon tinted accentPrimary when isFavorite is true, and otherwise an outlined icon
 * tinted onCanvasPrimary. It is drawn as a 40 dp ghost button. onClick receives no value, so the
 * caller must flip isFavorite itself for the icon to change.
 */
@Composable
public fun ProviderBookmark(
    modifier: Modifier = Modifier,
    isFavorite: Boolean = false,
    onClick: () -> Unit,
) {
    TravelIconButton(
        icon = if (isFavorite) {
            IconResource.ImageVector(Icons.Filled.FilledFavorite)
        } else {
            IconResource.ImageVector(Icons.Outlined.OutlinedFavorite)
        },
        onClick = onClick,
        modifier = modifier,
        contentDescription = "",
        iconButtonSize = 40.dp,
        iconSize = TravelTheme.iconSize.large1,
        type = IconButtonType.Ghost,
        contentColor = if (isFavorite) TravelTheme.colors.accentPrimary else TravelTheme.colors.onCanvasPrimary,
    )
}

/**
 * Renders the name in bold with at most two lines and an ellipsis on overflow. The fixed top
 * padding comes before the caller's modifier, so any padding the caller adds is applied inside it.
 */
@Composable
public fun ProviderTitle(
    name: String,
    modifier: Modifier = Modifier,
) {
    TravelText(
        text = name,
        color = TravelTheme.colors.onCanvasPrimary,
        style = TravelTheme.typography.bodyMedium.copy(fontWeight = FontWeight.Bold),
        modifier = Modifier
            .padding(
                top = TravelTheme.spacing.small3,
            )
            .then(modifier),
        maxLines = 2,
        overflow = TextOverflow.Ellipsis,
    )
}

/**
 * Dated, logged-in sample with both prices and 5 rooms. It shows the banner, the guest
 * description, the struck-through 23400, the member label, 20000 with the tax label, and a visible
 * toggle.
 */
@Composable
public fun PreviewMapProviderCard() {
    TravelTheme {
        MapProviderCard(
            name = "Providername",
            reviewScore = 3.5,
            guestDescription = "7/28",
            originalPrice = Money(23400.toBigDecimal()),
            actualPrice = Money(20000.toBigDecimal()),
            availabilityCount = 5,
            isBookmarked = true,
            onBookmarkClick = {},
            gallery = {
                Image(
                    painter = painterResource(R.drawable.preview_hotel_image),
                    contentDescription = "",
                    modifier = Modifier
                        .padding(
                            vertical = TravelTheme.spacing.small3,
                            horizontal = 118.dp,
                        )
                        .height(94.dp)
                        .width(164.dp)
                )
            },
            isDated = true,
            isLoggedIn = true,
        )
    }
}

/**
 * Same data as the dated preview but as a guest, so the bookmark toggle is invisible while still
 * keeping its space.
 */
@Composable
public fun PreviewMapProviderCardGuest() {
    TravelTheme {
        MapProviderCard(
            name = "Providername",
            reviewScore = 3.5,
            guestDescription = "7/28",
            originalPrice = Money(23400.toBigDecimal()),
            actualPrice = Money(20000.toBigDecimal()),
            availabilityCount = 5,
            isBookmarked = true,
            onBookmarkClick = {},
            gallery = {
                Image(
                    painter = painterResource(R.drawable.preview_hotel_image),
                    contentDescription = "",
                    modifier = Modifier
                        .padding(
                            vertical = TravelTheme.spacing.small3,
                            horizontal = 118.dp,
                        )
                        .height(94.dp)
                        .width(164.dp)
                )
            },
            isDated = true,
            isLoggedIn = false,
        )
    }
}

/**
 * Undated, logged-in sample. The empty guest description, the original price and the member label
 * are hidden, and "~" appears after the price.
 */
@Composable
public fun PreviewUndatedMapProviderCard() {
    TravelTheme {
        MapProviderCard(
            name = "Providername",
            reviewScore = 3.5,
            guestDescription = "",
            originalPrice = Money(23400.toBigDecimal()),
            actualPrice = Money(20000.toBigDecimal()),
            availabilityCount = 5,
            isBookmarked = true,
            onBookmarkClick = {},
            gallery = {
                Image(
                    painter = painterResource(R.drawable.preview_hotel_image),
                    contentDescription = "",
                    modifier = Modifier
                        .padding(
                            vertical = TravelTheme.spacing.small3,
                            horizontal = 118.dp,
                        )
                        .height(94.dp)
                        .width(164.dp)
                )
            },
            isDated = false,
            isLoggedIn = true,
        )
    }
}

/**
 * Undated guest sample. It has the same price row as the undated preview, with the toggle hidden.
 */
@Composable
public fun PreviewUndatedMapProviderCardGuest() {
    TravelTheme {
        MapProviderCard(
            name = "Providername",
            reviewScore = 3.5,
            guestDescription = "",
            originalPrice = Money(23400.toBigDecimal()),
            actualPrice = Money(20000.toBigDecimal()),
            availabilityCount = 5,
            isBookmarked = true,
            onBookmarkClick = {},
            gallery = {
                Image(
                    painter = painterResource(R.drawable.preview_hotel_image),
                    contentDescription = "",
                    modifier = Modifier
                        .padding(
                            vertical = TravelTheme.spacing.small3,
                            horizontal = 118.dp,
                        )
                        .height(94.dp)
                        .width(164.dp)
                )
            },
            isDated = false,
            isLoggedIn = false,
        )
    }
}

/**
 * Dated sample with both prices null. The original price and the tax label are skipped, leaving
 * the member label beside an empty price text.
 */
@Composable
public fun PreviewPriceNullMapProviderCard() {
    TravelTheme {
        MapProviderCard(
            name = "Providername",
            reviewScore = 3.5,
            guestDescription = "",
            originalPrice = null,
            actualPrice = null,
            availabilityCount = 5,
            isBookmarked = true,
            onBookmarkClick = {},
            gallery = {
                Image(
                    painter = painterResource(R.drawable.preview_hotel_image),
                    contentDescription = "",
                    modifier = Modifier
                        .padding(
                            vertical = TravelTheme.spacing.small3,
                            horizontal = 118.dp,
                        )
                        .height(94.dp)
                        .width(164.dp)
                )
            },
            isDated = true,
            isLoggedIn = true,
        )
    }
}

/**
 * The null-price dated case seen as a guest, combining the reduced price row with the invisible
 * toggle.
 */
@Composable
public fun PreviewPriceNullMapProviderCardGuest() {
    TravelTheme {
        MapProviderCard(
            name = "Providername",
            reviewScore = 3.5,
            guestDescription = "",
            originalPrice = null,
            actualPrice = null,
            availabilityCount = 5,
            isBookmarked = true,
            onBookmarkClick = {},
            gallery = {
                Image(
                    painter = painterResource(R.drawable.preview_hotel_image),
                    contentDescription = "",
                    modifier = Modifier
                        .padding(
                            vertical = TravelTheme.spacing.small3,
                            horizontal = 118.dp,
                        )
                        .height(94.dp)
                        .width(164.dp)
                )
            },
            isDated = true,
            isLoggedIn = false,
        )
    }
}
