/*
 * Renders a hotel summary card for a reservation from a Booking3: an image box with a favorite
 * toggle on top, the reservation tags, a tappable hotel name, then copyable address and phone
 * labels. The card keeps no state of its own. The bookmark flag and every action come from the
 * caller, and taps go back through the callbacks. MediaLayer stacks the pager and the toggle, and
 * ReplicableLabel pairs tappable underlined text with a copy button that writes to the clipboard
 * and reports through the shared SnackbarHostState. The preview links the card to local bookmark
 * state so the toggle can be tried.
 */
package app.reservation.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.IconButton
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.tooling.preview.Preview
import app.reservation.data.Booking3
import coil.compose.AsyncImage
import app.ui2.HorizontalSpacer
import app.ui2.SizeValue
import app.ui2.VerticalSpacer
import jp.co.valvilio.travel.andro.design.foundation.component.TravelFavoriteLottieToggle
import jp.co.valvilio.travel.andro.design.foundation.component.TravelIcon
import jp.co.valvilio.travel.andro.design.foundation.component.TravelText
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.ChevronRight
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.Copy
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.Hotel
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.Phone
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import jp.co.valvilio.travel.andro.design.foundation.theme.shadow
import jp.co.valvilio.travel.andro.location.data.Location
import kotlinx.coroutines.launch

/**
 * Lays out the card top to bottom. Every string it shows is read from booking each time it
 * recomposes, so a new Booking3 or a changed isBookmarked redraws it with no extra wiring.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun HotelInfoCard(
    snackBarHostState: SnackbarHostState,
    booking: Booking3,
    isBookmarked: Boolean,
    onBookmarkClicked: (Boolean) -> Unit,
    openProviderDetail: (String) -> Unit,
    callPhoneNumber: (String) -> Unit,
    modifier: Modifier = Modifier,
    openExternalMapWithLocation: (Location, String) -> Unit
) {
    // The theme padding comes before then(modifier), so the caller's modifier applies inside that
    // padding, not around it.
    Column(
        modifier = Modifier
            .padding(
                start = TravelTheme.spacing.medium2,
                top = TravelTheme.spacing.medium2,
                end = TravelTheme.spacing.medium2,
                bottom = TravelTheme.spacing.medium3
            )
            .then(modifier)
    ) {
        // Height follows the full width by a fixed ratio, so the image box scales with screen
        // width instead of taking a fixed height.
        MediaCard(
            modifier = Modifier.fillMaxWidth().aspectRatio(1.7810946f)
        ) {
            // With one page the pager shows only index 0, and the content lambda ignores the index
            // anyway.
            MediaLayer(
                pageCount = 1,
                onFavorite = {
                    if (!isBookmarked) {
                        // The callback gets the state to switch to, not the tap itself: false
                        // becomes true and true becomes false.
                        onBookmarkClicked(true)
                    } else {
                        onBookmarkClicked(false)
                    }
                },
                isFavorite = isBookmarked
            ) {
                // FillBounds stretches the image to the ratio-fixed box without cropping, so a
                // picture of another shape is distorted. A null contentDescription makes
                // accessibility services skip it.
                AsyncImage(
                    model = booking.hotelImageUrl,
                    modifier = Modifier.fillMaxSize(),
                    contentDescription = null,
                    contentScale = ContentScale.FillBounds
                )
            }
        }
        VerticalSpacer(SizeValue(TravelTheme.spacing.medium2))
        // Tags that do not fit on one line wrap to the next, with small2 spacing between the
        // wrapped lines.
        FlowRow(
            verticalArrangement = Arrangement.spacedBy(TravelTheme.spacing.small2)
        ) {
            ReservationTagsRow(reservation = booking)
        }
        VerticalSpacer(SizeValue(TravelTheme.spacing.small3))
        // The whole row is the touch target, not only the text, and the hotel name is what goes to
        // openProviderDetail.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable { openProviderDetail(booking.hotelName) }
                .testTag("rsvDhHotelNameRow"),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Weight 1f lets a long name take the leftover width and wrap, which keeps the chevron
            // at the end of the row.
            TravelText(
                text = booking.hotelName,
                modifier = Modifier.weight(1f).testTag("rsvDhHotelNameLabel"),
                color = TravelTheme.colors.onCanvasPrimary,
                style = TravelTheme.typography.headlineMedium.copy(fontWeight = FontWeight.Light)
            )
            HorizontalSpacer(SizeValue(TravelTheme.spacing.small3))
            TravelIcon(
                icon = IconResource.ImageVector(Icons.Outlined.ChevronRight),
                size = TravelTheme.iconSize.medium1,
                tint = TravelTheme.colors.onCanvasPrimary,
                modifier = Modifier.testTag("rsvDhHotelNameIcon")
            )
        }
        VerticalSpacer(SizeValue(TravelTheme.spacing.medium2))
        HorizontalDivider(color = TravelTheme.colors.outline)
        VerticalSpacer(SizeValue(TravelTheme.spacing.medium2))
        // Example: postal code "123-4567" and address "X" give "〒123-4567 X". A null postal code
        // gives just the address, and both null give an empty label. The map callback gets only
        // the address, or an empty string.
        ReplicableLabel(
            snackBarHostState = snackBarHostState,
            icon = IconResource.ImageVector(Icons.Outlined.Hotel),
            labelText = booking.postalCode?.let { "〒$it " } .orEmpty() + booking.address.orEmpty(),
            onTextClick = {
                openExternalMapWithLocation(Location(0.0, 0.0), booking.address.orEmpty())
            },
            modifier = Modifier.testTag("rsvDhAddressLabel")
        )
        VerticalSpacer(SizeValue(TravelTheme.spacing.medium1))
        // A null phone number shows an empty label, but a tap still calls callPhoneNumber with an
        // empty string.
        ReplicableLabel(
            snackBarHostState = snackBarHostState,
            icon = IconResource.ImageVector(Icons.Outlined.Phone),
            labelText = booking.hotelTelNo.orEmpty(),
            onTextClick = { callPhoneNumber(booking.hotelTelNo.orEmpty()) },
            modifier = Modifier.testTag("rsvDhTelNoLabel")
        )
    }
}

/**
 * Wraps arbitrary page content in a horizontal pager and overlays the favorite toggle. It only
 * reports taps through onFavorite; the selected look comes entirely from isFavorite.
 */
@Composable
private fun MediaLayer(
    pageCount: Int,
    onFavorite: () -> Unit,
    modifier: Modifier = Modifier,
    isFavorite: Boolean = false,
    content: @Composable (index: Int) -> Unit
) {
    // The pager state is remembered, so the current page survives recomposition. It starts on the
    // first page.
    val pagerState = androidx.compose.foundation.pager.rememberPagerState(
        initialPage = 0,
        pageCount = { pageCount }
    )
    // Overlays the favorite toggle with a shadow on the top end corner of the pager.
    Box(
        modifier = Modifier.fillMaxSize().then(modifier),
        contentAlignment = Alignment.Center
    ) {
        // Horizontal pager (media carousel)
        HorizontalPager(
            modifier = Modifier.fillMaxWidth(),
            state = pagerState
        ) { index ->
            content(index)
        }
        // Order matters: the shadow comes before both paddings, so it is drawn around the padded
        // area. The two paddings add up to small2 on start and bottom and twice small2 on top and
        // end, which moves the toggle in from the corner.
        TravelFavoriteLottieToggle(
            selected = isFavorite, // Whether the heart should appear pressed/selected
            onFavorite = { // Notifies the parent when the user taps the toggle
                onFavorite()
            },
            modifier = Modifier
                .align(Alignment.TopEnd)
                .shadow(
                    data = TravelTheme.shadow.medium,
                    shape = CircleShape
                )
                .padding(
                    horizontal = TravelTheme.spacing.small2,
                    vertical = TravelTheme.spacing.small2
                )
                .padding(
                    top = TravelTheme.spacing.small2,
                    end = TravelTheme.spacing.small2
                )
                .testTag("rsvDhFavoriteToggle")
        )
    }
}

/**
 * Shows tappable underlined text with a copy button next to it. Tapping the text runs onTextClick.
 * The button copies labelText, even when it is empty, and shows a confirmation snackbar on the
 * given host.
 */
@Composable
fun ReplicableLabel(
    snackBarHostState: SnackbarHostState,
    icon: IconResource,           // Icon shown before the text
    labelText: String,            // Main text to display
    onTextClick: () -> Unit,      // Invoked when the text is tapped
    modifier: Modifier = Modifier // Optional modifier
) {
    // Read during composition, because the click lambda cannot read composition locals itself.
    val clipboardManager = LocalClipboardManager.current
    // The scope is tied to this composable, so a snackbar still pending is cancelled when the
    // label leaves the screen.
    val coroutineScope = rememberCoroutineScope()
    Row(
        modifier = modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        TravelText(
            text = labelText, // Displays the provided text
            modifier = Modifier
                .weight(1f)
                .clickable { onTextClick() }, // Makes the text tappable and fills remaining width
            color = TravelTheme.colors.onCanvasPrimary, // Primary text color from the theme
            style = TravelTheme.typography.bodySmall.copy(
                fontWeight = FontWeight.Light,
                textDecoration = TextDecoration.Underline
            ),
            icon = icon, // Shows the leading icon
            iconPadding = TravelTheme.spacing.small3, // Horizontal gap between icon and text
            iconSize = TravelTheme.iconSize.medium1, // Visual size of the icon
            alignment = Alignment.CenterVertically
        )
        HorizontalSpacer(
            size = SizeValue(TravelTheme.spacing.small3) // Gap between the text and the copy button
        )
        // Resolved here because stringResource is composable and cannot be called inside the
        // onClick lambda.
        val copiedMessage = stringResource(2131886729)
        IconButton(
            onClick = {
                clipboardManager.setText(buildAnnotatedString { append(labelText) })
                coroutineScope.launch {
                    // showSnackbar suspends until the snackbar is dismissed, so it runs in a
                    // launched coroutine and never blocks the click handler.
                    snackBarHostState.showSnackbar(
                        message = copiedMessage
                    )
                }
            }, // Copies the same text to the clipboard and reports it in a snackbar
            modifier = Modifier
                .size(TravelTheme.iconSize.small3) // Sizes the button to the small icon size
                .testTag("rsvDhCopyMessageButton")
        ) {
            TravelIcon(
                icon = IconResource.ImageVector(Icons.Outlined.Copy),
                size = TravelTheme.iconSize.small3,
                tint = TravelTheme.colors.onCanvasPrimary
            )
        }
    }
}

/**
 * Preview of the card with sample data, so the layout and the bookmark toggle can be checked in
 * the IDE.
 */
@Composable
@Preview
fun PreviewHotelInfo() {
    // Local state stands in for the caller's bookmark state, so taps in interactive preview flip
    // the heart.
    var isBookmarked by remember {
        mutableStateOf(false)
    }
    TravelTheme {
        // Remembered so the same host survives recomposition. Nothing in the preview displays it,
        // so copy confirmations are not shown.
        val snackBarHostState = remember {
            SnackbarHostState()
        }
        // Only four fields are given, so the rest of Booking3 takes its defaults. The bookmark
        // callback ignores its argument and just flips the local flag.
        HotelInfoCard(
            snackBarHostState = snackBarHostState,
            booking = Booking3(
                bookingId = "1234567890",
                hotelName = "SAMPLE HOTEL",
                checkIn = java.time.LocalDate.now(),
                checkOut = java.time.LocalDate.now().plusDays(2)
            ),
            isBookmarked = isBookmarked,
            onBookmarkClicked = {
                isBookmarked = !isBookmarked
            },
            openProviderDetail = {
                // don't do anything in preview
            },
            callPhoneNumber = {
                // don't do anything in preview
            },
            openExternalMapWithLocation = { _, _ ->
                // don't do anything in preview
            }
        )
    }
}
