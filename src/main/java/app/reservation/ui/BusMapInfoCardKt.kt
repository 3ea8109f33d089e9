/*
 * Shows a passenger's boarding place as a card: a header with an optional open-in-map button, the
 * place name, and, when present, an emergency contact row and a memo row. Every value is read from
 * passenger?.departurePlace, and missing strings become empty. The card does no calling or
 * snackbar work itself. Tapping the contact goes to callPhoneNumber, and copying it goes to
 * showSnackBar after the clipboard write. A second overload takes a one-argument copy callback and
 * forwards it to the main composable, dropping the snackbar duration.
 */
package app.reservation.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.SnackbarDuration
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import app.reservation.data.Passenger
import androidx.compose.ui.text.AnnotatedString
import app.provider.MapLaunchAction
import app.ui2.HorizontalSpacer
import app.ui2.SizeValue
import app.ui2.VerticalSpacer
import jp.co.valvilio.travel.andro.R
import jp.co.valvilio.travel.andro.design.foundation.component.ButtonSize
import jp.co.valvilio.travel.andro.design.foundation.component.TravelGhostButton
import jp.co.valvilio.travel.andro.design.foundation.component.TravelText
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.Copy
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.ExternalLink
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.Info
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.Phone
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.Spot
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import jp.co.valvilio.travel.andro.location.data.Location

/**
 * The main card. It needs no setup or call order: everything is derived from passenger on each
 * recomposition, so a null passenger renders only the header and an empty place-name row.
 */
@Composable
fun BusMapInfoCard(
    passenger: Passenger?,
    showSnackBar: (String, SnackbarDuration) -> Unit,
    callPhoneNumber: (String) -> Unit,
    modifier: Modifier = Modifier
) {
    // The context is captured here because the map button's click action is built from it.
    val context = LocalContext.current
    // The clipboard is resolved during composition, because CompositionLocals can't be read from
    // inside the copy button's onClick lambda.
    val clipboard = LocalClipboardManager.current
    // orEmpty turns a null passenger, place or field into "". For the contact and memo, that is
    // what hides their rows further down.
    val placeName = passenger?.departurePlace?.placeName.orEmpty()
    val emergencyContact = passenger?.departurePlace?.emergencyContact.orEmpty()
    val memo = passenger?.departurePlace?.memo.orEmpty()
    // Coordinates arrive as strings. For example, "35.68" parses to 35.68, while "" or "abc" gives
    // null, which leaves location null and hides the map button.
    val lat = passenger?.departurePlace?.latitude?.toDoubleOrNull()
    val lng = passenger?.departurePlace?.longitude?.toDoubleOrNull()
    // Both coordinates must parse; a single valid one is not enough to build a Location.
    val location = if (lat != null && lng != null) Location(latitude = lat, longitude = lng) else null

    // The caller's modifier is chained after background and padding, so it applies inside the
    // padded background rather than around it.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(color = TravelTheme.colors.canvasLow, shape = RectangleShape)
            .padding(TravelTheme.spacing.medium3)
            .then(modifier),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(TravelTheme.spacing.small3, Alignment.Start),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) lets the title take the remaining width, which pushes the map button to
            // the row's end.
            TravelText(
                text = stringResource(R.string.boarding_location),
                modifier = Modifier.weight(1f),
                color = TravelTheme.colors.onCanvasPrimary,
                style = TravelTheme.typography.headlineSmall.copy(fontWeight = FontWeight.Bold)
            )
            // A zero coordinate is treated as "no location".
            if (location != null && (location.lat != 0.0 && location.lng != 0.0)) {
                // The place name is passed as the query alongside the coordinates, so the map
                // action receives both the label and the position.
                TravelGhostButton(
                    textString = stringResource(R.string.open_in_map),
                    size = ButtonSize.Small,
                    trailingIcon = IconResource.ImageVector(Icons.Outlined.ExternalLink),
                    onClick = MapLaunchAction(
                        context = context,
                        query = placeName,
                        location = location,
                        kind = 0,
                    ),
                    modifier = Modifier.testTag("rsvOpenMapBtn")
                )
            }
        }

        // Two spacers stack here, so the gap under the header is small3 plus medium1.
        VerticalSpacer(size = SizeValue(TravelTheme.spacing.small3))

        VerticalSpacer(size = SizeValue(TravelTheme.spacing.medium1))

        Row(
            horizontalArrangement = Arrangement.spacedBy(TravelTheme.spacing.small3, Alignment.Start),
            verticalAlignment = Alignment.Top
        ) {
            // The fixed 124.dp label width is repeated in every row so the values in the three
            // rows line up in one column.
            TravelText(
                text = stringResource(R.string.boarding_location_name),
                modifier = Modifier.width(124.dp),
                color = TravelTheme.colors.onCanvasPrimary,
                style = TravelTheme.typography.bodySmall,
                icon = IconResource.ImageVector(Spot),
                iconPadding = TravelTheme.spacing.small2,
                iconSize = TravelTheme.iconSize.medium1,
                alignment = Alignment.CenterVertically
            )

            TravelText(
                text = placeName,
                modifier = Modifier.testTag("rsvBusMapPlaceLabel"),
                color = TravelTheme.colors.onCanvasPrimary,
                style = TravelTheme.typography.bodySmall
            )
        }

        VerticalSpacer(size = SizeValue(TravelTheme.spacing.medium1))
        // The divider, the contact row and its trailing spacer are emitted only for a non-empty
        // contact; an empty one leaves no trace in the layout.
        if (emergencyContact.isNotEmpty()) {
            HorizontalDivider(color = TravelTheme.colors.outline)
            VerticalSpacer(size = SizeValue(TravelTheme.spacing.medium1))
            Row(
                horizontalArrangement = Arrangement.spacedBy(TravelTheme.spacing.small3, Alignment.Start),
                verticalAlignment = Alignment.Top
            ) {

                TravelText(
                    text = stringResource(R.string.emergency_contact),
                    modifier = Modifier.width(124.dp),
                    color = TravelTheme.colors.onCanvasPrimary,
                    style = TravelTheme.typography.bodySmall,
                    icon = IconResource.ImageVector(Icons.Outlined.Phone),
                    iconPadding = TravelTheme.spacing.small2,
                    iconSize = TravelTheme.iconSize.medium1,
                    alignment = Alignment.CenterVertically
                )

                // weight(1f) lets the number fill the space between the label and the copy icon,
                // keeping the icon at the row's end.
                TravelText(
                    text = emergencyContact,
                    modifier = Modifier
                        .weight(1f)
                        .clickable {
                            // The raw contact string is handed over unchanged; any formatting or
                            // dialing is left to the caller's callback.
                            callPhoneNumber(emergencyContact)
                        }
                        .testTag("rsvBusMapContactLabel"),
                    color = TravelTheme.colors.onCanvasPrimary,
                    style = TravelTheme.typography.bodySmall.copy(
                        fontWeight = FontWeight.Bold,
                        textDecoration = TextDecoration.Underline
                    )
                )

                // stringResource is composable, so the message is resolved here during composition
                // and captured by the click lambda, which could not call it itself.
                IconButton(
                    onClick = stringResource(R.string.copy_url_to_clipboard).let { copyMsg ->
                        {
                            // The number is copied, then the copied message shows.
                            clipboard.setText(AnnotatedString(emergencyContact))
                            // The snackbar uses Short duration; the String-only overload below
                            // discards this value anyway.
                            showSnackBar(copyMsg, SnackbarDuration.Short)
                        }
                    },
                    modifier = Modifier
                        .size(TravelTheme.iconSize.medium1)
                        .testTag("rsvBusMapContactCopyBtn")
                    ,
                    content = {
                        Icon(imageVector = Icons.Outlined.Copy, contentDescription = null)
                    }
                )
            }

            VerticalSpacer(size = SizeValue(TravelTheme.spacing.medium1))
        }
        // Like the contact section, the memo section exists only when the memo is non-empty and
        // brings its own divider and spacing.
        if (memo.isNotEmpty()) {
            HorizontalDivider(color = TravelTheme.colors.outline)
            VerticalSpacer(size = SizeValue(TravelTheme.spacing.medium1))
            // This row uses Arrangement.Start with an explicit spacer rather than spacedBy, but
            // the gap after the label is still small3, like in the other rows.
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {

                TravelText(
                    text = stringResource(R.string.memo),
                    modifier = Modifier.width(124.dp),
                    color = TravelTheme.colors.onCanvasPrimary,
                    style = TravelTheme.typography.bodySmall,
                    icon = IconResource.ImageVector(Icons.Outlined.Info),
                    iconPadding = TravelTheme.spacing.small2,
                    iconSize = TravelTheme.iconSize.medium1,
                    alignment = Alignment.CenterVertically
                )
                // This spacer keeps the memo text aligned with the place name and contact text,
                // which sit small3 past their 124.dp labels.
                HorizontalSpacer(size = SizeValue(TravelTheme.spacing.small3))

                TravelText(
                    text = memo,
                    modifier = Modifier.testTag("rsvBusMapMemoLabel"),
                    color = TravelTheme.colors.onCanvasPrimary,
                    style = TravelTheme.typography.bodySmall
                )
            }

            VerticalSpacer(size = SizeValue(TravelTheme.spacing.medium1))
        }
    }
}

@Preview
@Composable
fun PreviewBusMapInfoCardDeparture() {
    TravelTheme {}
}

/**
 * The card under the argument names of the no-map dialog (BusMapScreenContent): [onCopy] takes the copied message,
 * [onShowMap] the emergency contact tapped.
 */
@Composable
fun BusMapInfoCard(data: Passenger?, onCopy: (String) -> Unit, onShowMap: (String) -> Unit, modifier: Modifier = Modifier) =
    BusMapInfoCard(data, { text, _ -> onCopy(text) }, onShowMap, modifier)
