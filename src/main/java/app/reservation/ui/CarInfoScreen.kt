/*
 * Renders the car-rental itinerary details screen in Jetpack Compose: a scaffold with a back-arrow
 * header wraps the content built from one ItineraryCar. CarInfoContent lays that car out as a
 * column of label/value rows grouped by thick dividers: rental company, pickup date and office,
 * return date and office, service options with an optional CDW row, vehicle type, features and an
 * insurance notice. Most rows go through DPCarListItem, which draws nothing for an empty value, so
 * absent fields collapse without leaving gaps. The office, CDW and vehicle-type rows open their
 * URL through launchLink, which sends an ACTION_VIEW intent and ignores null or empty links. The
 * CDW label and link arrive as parameters rather than from the ItineraryCar.
 */
package app.reservation.ui

import jp.co.valvilio.travel.andro.R

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import app.reservation.data.Carrier
import android.content.Context
import android.content.Intent
import android.net.Uri
import jp.co.valvilio.travel.andro.common.datetime.nonZeroPaddedLongDateWithDayOfWeekHourOfDayMinuteOfHour
import jp.co.valvilio.travel.andro.design.foundation.component.TravelHeader
import jp.co.valvilio.travel.andro.design.foundation.component.TravelIcon
import jp.co.valvilio.travel.andro.design.foundation.component.TravelText
import jp.co.valvilio.travel.andro.design.foundation.component.helper.HeaderNavigationIcon
import jp.co.valvilio.travel.andro.design.foundation.component.helper.HeaderTitle
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.ChevronRight
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import jp.co.valvilio.travel.andro.reservation.data.ItineraryCar
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import app.ui2.HorizontalSpacer
import app.ui2.SizeValue
import app.ui2.VerticalSpacer

/**
 * The navigator is used only for the header's back action; itineraryCar and agentType go unchanged
 * to CarItinerarySection, and the function it returns is called with the scaffold's inner padding.
 */
@Composable
fun DPItineraryCarInfoScreen(
    navigator: DestinationsNavigator,
    itineraryCar: ItineraryCar,
    agentType: Carrier?,
    modifier: Modifier = Modifier,
) {
    // The content lambda's it is the PaddingValues that Scaffold computes from the top bar, and
    // passing it on lets the content start below the header instead of under it.
    Scaffold(
        topBar = {
            DPTopBar(
                navigateUp = { navigator.navigateUp() },
                text = stringResource(id = R.string.itinerary_car_vehicle_information)
            )
        },
        modifier = modifier,
        containerColor = TravelTheme.colors.canvasLow,
    ) {
        // The CDW row's label and link depend on the carrier.
        CarItinerarySection(itineraryCar, agentType)(it)
    }
}

/**
 * Back icon on the left calls navigateUp on tap, and the title is drawn in headlineSmall made
 * bold, in the primary on-canvas color; only the title text varies between callers.
 */
@Composable
fun DPTopBar(
    navigateUp: () -> Unit,
    text: String,
    modifier: Modifier = Modifier,
) {
    TravelHeader(
        modifier = modifier,
        navigationIcon = HeaderNavigationIcon.Back(),
        onNavigationIconClick = navigateUp,
        title = HeaderTitle.Text(
            text = text,
            textColor = TravelTheme.colors.onCanvasPrimary,
            textStyle = TravelTheme.typography.headlineSmall.copy(fontWeight = FontWeight.Bold),
        ),
    )
}

@Composable
fun CarInfoContent(
    itineraryCar: ItineraryCar,
    cdwLabel: String?,
    cdwLink: String?,
    modifier: Modifier = Modifier,
) {
    // Read once during composition so the click lambdas below can start activities; those lambdas
    // run later, outside composition, where LocalContext cannot be read.
    val context = LocalContext.current

    // Two divider styles: full-width canvasHigh dividers, as thick as spacing.small3, separate
    // groups, while 1dp outline dividers inset by the horizontal padding separate rows inside a
    // group.
    Column(modifier) {
        // Rental company
        DPCarListItem(
            label = stringResource(id = R.string.itinerary_car_rental_company),
            subtitle = itineraryCar.carCompanyName,
            modifier = Modifier
                .padding(
                    horizontal = TravelTheme.spacing.medium2
                )
                .testTag("rsvDpItineraryCarCompanyNameArea")
        )

        // Drawn even when the company row above is hidden, so an empty carCompanyName leaves this
        // divider at the top of the column.
        HorizontalDivider(
            modifier = Modifier.fillMaxWidth(),
            color = TravelTheme.colors.canvasHigh,
            thickness = TravelTheme.spacing.small3
        )

        // Rent date and time
        DPCarListItem(
            label = stringResource(id = R.string.itinerary_car_pickup_date),
            subtitle = itineraryCar.rentDate.format(
                nonZeroPaddedLongDateWithDayOfWeekHourOfDayMinuteOfHour
            ),
            modifier = Modifier
                .padding(
                    horizontal = TravelTheme.spacing.medium2
                )
                .testTag("rsvDpItineraryCarRentDateArea"),
            showBottomDivider = true
        )

        // Rent office
        val rentOfficeUrl = itineraryCar.rentOfficeUrl

        // Padding comes before clickable, so the tap target excludes the horizontal margins. The
        // row stays clickable without a URL, but launchLink then does nothing and no chevron is
        // drawn; if rentOffice is empty, DPCarListItem draws nothing at all, so the click and the
        // URL go unused.
        DPCarListItem(
            label = stringResource(id = R.string.itinerary_car_pickup_office),
            subtitle = itineraryCar.rentOffice,
            modifier = Modifier
                .padding(
                    horizontal = TravelTheme.spacing.medium2
                )
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null
                ) {
                    // rentOfficeUrl was read into a local before the row, so the same value drives
                    // both the chevron and the tap.
                    context.launchLink(
                        url = rentOfficeUrl
                    )
                }
                .testTag("rsvDpItineraryCarRentOfficeArea"),
            icon = if (rentOfficeUrl.isNullOrEmpty()) null else Icons.Outlined.ChevronRight
        )

        // Notice block: a thin divider, a remarks heading, then the notice text, with spacers
        // around them; it is skipped entirely for a null or empty notice, leaving only the next
        // thick divider.
        val rentOfficeNotice = itineraryCar.rentOfficeNotice
        if (!rentOfficeNotice.isNullOrEmpty()) {
            HorizontalDivider(
                modifier = Modifier
                    .padding(
                        horizontal = TravelTheme.spacing.medium2
                    ),
                color = TravelTheme.colors.outline,
                thickness = 1.dp
            )

            // The medium1 spacers use the same token as DPCarListItem's default vertical
            // contentPadding, so the notice is spaced like the rows around it.
            VerticalSpacer(SizeValue(TravelTheme.spacing.medium1))

            TravelText(
                text = stringResource(id = R.string.itinerary_car_reservation_status_remarks),
                modifier = Modifier
                    .padding(
                        horizontal = TravelTheme.spacing.medium2
                    ),
                color = TravelTheme.colors.onCanvasSecondary,
                style = TravelTheme.typography.labelMedium
            )

            VerticalSpacer(SizeValue(TravelTheme.spacing.small3))

            TravelText(
                text = rentOfficeNotice,
                style = TravelTheme.typography.bodySmall,
                color = TravelTheme.colors.onCanvasPrimary,
                modifier = Modifier
                    .padding(
                        horizontal = TravelTheme.spacing.medium2
                    )
                    .testTag("rsvDpItineraryCarRentOfficeNoticeLabel")
            )

            VerticalSpacer(SizeValue(TravelTheme.spacing.medium1))
        }

        // Closes the pickup group and is always drawn. The return date below uses ?.format, so a
        // null returnDate gives a null subtitle and the return date row is hidden.
        HorizontalDivider(
            modifier = Modifier.fillMaxWidth(),
            color = TravelTheme.colors.canvasHigh,
            thickness = TravelTheme.spacing.small3
        )

        // Return date and time
        DPCarListItem(
            label = stringResource(id = R.string.itinerary_car_dropoff_date),
            subtitle = itineraryCar.returnDate?.format(
                nonZeroPaddedLongDateWithDayOfWeekHourOfDayMinuteOfHour
            ),
            modifier = Modifier
                .padding(
                    horizontal = TravelTheme.spacing.medium2
                )
                .testTag("rsvDpItineraryCarReturnDateArea"),
            showBottomDivider = true
        )

        // Return office
        val returnOfficeUrl = itineraryCar.returnOfficeUrl

        // Same pattern as the pickup office row: tappable even without a URL, and the chevron
        // appears only when returnOfficeUrl is non-empty.
        DPCarListItem(
            label = stringResource(id = R.string.itinerary_car_dropoff_office),
            subtitle = itineraryCar.returnOffice,
            modifier = Modifier
                .padding(
                    horizontal = TravelTheme.spacing.medium2
                )
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null
                ) {
                    context.launchLink(
                        url = returnOfficeUrl
                    )
                }
                .testTag("rsvDpItineraryCarReturnOfficeArea"),
            icon = if (returnOfficeUrl.isNullOrEmpty()) null else Icons.Outlined.ChevronRight
        )

        val returnOfficeNotice = itineraryCar.returnOfficeNotice
        // Same notice block as for pickup, differing only in its test tag.
        if (!returnOfficeNotice.isNullOrEmpty()) {
            HorizontalDivider(
                modifier = Modifier
                    .padding(
                        horizontal = TravelTheme.spacing.medium2
                    ),
                color = TravelTheme.colors.outline,
                thickness = 1.dp
            )

            VerticalSpacer(SizeValue(TravelTheme.spacing.medium1))

            TravelText(
                text = stringResource(id = R.string.itinerary_car_reservation_status_remarks),
                modifier = Modifier
                    .padding(
                        horizontal = TravelTheme.spacing.medium2
                    ),
                color = TravelTheme.colors.onCanvasSecondary,
                style = TravelTheme.typography.labelMedium
            )
            VerticalSpacer(SizeValue(TravelTheme.spacing.small3))
            TravelText(
                text = returnOfficeNotice,
                style = TravelTheme.typography.bodySmall,
                color = TravelTheme.colors.onCanvasPrimary,
                modifier = Modifier
                    .padding(
                        horizontal = TravelTheme.spacing.medium2
                    )
                    .testTag("rsvDpItineraryCarReturnOfficeNoticeLabel")
            )
            VerticalSpacer(SizeValue(TravelTheme.spacing.medium1))
        }

        // This checks only for null, not for emptiness: returnDate null, returnOffice "" and
        // returnOfficeNotice null still draw it, although every return row is hidden. With all
        // three null it is skipped, leaving a single thick divider between the pickup group and
        // the options row.
        if (
            itineraryCar.returnDate != null || itineraryCar.returnOffice != null
            || itineraryCar.returnOfficeNotice != null
        ) {
            HorizontalDivider(
                modifier = Modifier.fillMaxWidth(),
                color = TravelTheme.colors.canvasHigh,
                thickness = TravelTheme.spacing.small3
            )
        }

        // Service options
        DPCarListItem(
            label = stringResource(id = R.string.itinerary_car_service_option),
            subtitle = itineraryCar.carOptions?.joinToString(separator = "/") { it.optionName },
            modifier = Modifier
                .padding(
                    horizontal = TravelTheme.spacing.medium2
                )
                .testTag("rsvDpItineraryCarServiceOptionsArea")
        )

        // The options subtitle above joins each optionName with "/", so options A and B give
        // "A/B"; null or empty carOptions hides that row. This thin divider appears only when
        // carOptions is non-empty and a CDW label exists.
        if (!itineraryCar.carOptions.isNullOrEmpty() && !cdwLabel.isNullOrEmpty()) {
            HorizontalDivider(
                modifier = Modifier
                    .padding(
                        horizontal = TravelTheme.spacing.medium2
                    ),
                color = TravelTheme.colors.outline,
                thickness = 1.dp
            )
        }

        // Built inline rather than with DPCarListItem: the label alone fills the 116dp text
        // column, and SpaceBetween pushes the chevron to the far end. Clickable comes before
        // padding here, so the padding counts as tap area; tapping with a null or empty cdwLink
        // reaches launchLink and opens nothing.
        if (!cdwLabel.isNullOrEmpty()) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null
                    ) {
                        context.launchLink(
                            url = cdwLink
                        )
                    }
                    .padding(
                        horizontal = TravelTheme.spacing.medium2,
                        vertical = TravelTheme.spacing.medium1
                    )
                    .testTag("rsvDpItineraryCarCdwRow"),
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                TravelText(
                    text = cdwLabel,
                    modifier = Modifier.width(116.dp),
                    color = TravelTheme.colors.onCanvasPrimary,
                    style = TravelTheme.typography.bodySmall,
                )

                // The chevron only marks that a link exists; the row's clickable does not depend
                // on it.
                if (!cdwLink.isNullOrEmpty()) {
                    TravelIcon(
                        modifier = Modifier.testTag("rsvDpItineraryCarCdwIcon"),
                        icon = IconResource.ImageVector(Icons.Outlined.ChevronRight),
                        size = TravelTheme.iconSize.medium1,
                        tint = TravelTheme.colors.onCanvasPrimary
                    )
                }
            }
        }

        HorizontalDivider(
            modifier = Modifier.fillMaxWidth(),
            color = TravelTheme.colors.canvasHigh,
            thickness = TravelTheme.spacing.small3
        )

        // Vehicle type
        val vehicleTypeDescriptions = listOfNotNull(
            if (itineraryCar.carType.rtCarClass.isNullOrEmpty() &&
                itineraryCar.carType.rtCarType.isNullOrEmpty()
            ) {
                null
            } else if (itineraryCar.carType.rtCarClass.isNullOrEmpty()) {
                itineraryCar.carType.rtCarType
            } else if (itineraryCar.carType.rtCarType.isNullOrEmpty()) {
                itineraryCar.carType.rtCarClass
            } else {
                // Both parts are non-empty in this branch, so the joined list never holds null.
                listOf(
                    itineraryCar.carType.rtCarClass,
                    itineraryCar.carType.rtCarType
                ).joinWithSeparator("\u3001")
            },
            if (itineraryCar.carType.carClass.isNullOrEmpty() &&
                itineraryCar.carType.carType.isNullOrEmpty()
            ) {
                null
            } else if (itineraryCar.carType.carClass.isNullOrEmpty()) {
                itineraryCar.carType.carType
            } else if (itineraryCar.carType.carType.isNullOrEmpty()) {
                itineraryCar.carType.carClass
            } else {
                listOf(
                    itineraryCar.carType.carClass,
                    itineraryCar.carType.carType,
                ).joinWithSeparator("\u3001")
            },
        ).joinWithSeparator("\n")

        // Remarks are appended right after the descriptions: descriptions "A" and remarks "R" give
        // "AR", and remarks alone give just "R". Without remarks, the descriptions pass through
        // unchanged and may be null.
        val additionalInfo = if (!itineraryCar.carType.carRemarks.isNullOrEmpty()) {
            buildString {
                if (!vehicleTypeDescriptions.isNullOrEmpty()) {
                    append(vehicleTypeDescriptions)
                }
                append(itineraryCar.carType.carRemarks)
            }
        } else {
            vehicleTypeDescriptions
        }
        if (!additionalInfo.isNullOrEmpty()) {
            val carClassUrl = itineraryCar.carType.carClassUrl

            // Unlike the office rows, the clickable is disabled when carClassUrl is null or empty,
            // so the row then takes no taps; the chevron follows the same condition.
            DPCarListItem(
                label = stringResource(id = R.string.itinerary_car_vehicle_type),
                subtitle = additionalInfo,
                icon = if (carClassUrl.isNullOrEmpty()) null else Icons.Outlined.ChevronRight,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        horizontal = TravelTheme.spacing.medium2
                    )
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        enabled = !carClassUrl.isNullOrEmpty()
                    ) {
                        context.launchLink(
                            url = carClassUrl
                        )
                    }
                    .testTag("rsvDpItineraryCarVehicleTypeArea")
            )
        }

        // Vehicle features
        val carTypeDetails = itineraryCar.carTypeDetails
        // Features are joined with " / ", so ["AT", "Navi"] gives "AT / Navi". showTopDivider
        // draws a 1dp line above the row, inset by the caller's horizontal padding, because
        // DPCarListItem puts the modifier on its whole column.
        if (!carTypeDetails.isNullOrEmpty()) {
            DPCarListItem(
                label = stringResource(id = R.string.itinerary_car_vehicle_features),
                subtitle = carTypeDetails.joinWithSeparator(" / "),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        horizontal = TravelTheme.spacing.medium2
                    )
                    .testTag("rsvDpItineraryCarVehicleFeaturesArea"),
                showTopDivider = true
            )
        }

        // Always drawn, separating the vehicle rows from the insurance notice.
        HorizontalDivider(
            modifier = Modifier.fillMaxWidth(),
            color = TravelTheme.colors.canvasHigh,
            thickness = TravelTheme.spacing.small3
        )

        // The notice text comes from a fixed string resource, not from itineraryCar, so it is
        // shown for every car.
        TravelText(
            text = stringResource(id = R.string.itinerary_car_notice_insurance),
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    horizontal = TravelTheme.spacing.medium2,
                    vertical = TravelTheme.spacing.medium1
                )
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null
                ) {
                    // The whole padded text area is the tap target, with no ripple, because
                    // indication is null.
                    // The notice's link (the old screen's server-sent rcNotice.url) is named nowhere in the tree.
                    context.launchLink(url = null)
                }
                .testTag("rsvDpItineraryCarNoticeInsuranceLabel"),
            style = TravelTheme.typography.labelMedium,
            color = TravelTheme.colors.onCanvasPrimary,
        )
    }
}

// Label/value row; nothing is drawn when the subtitle is empty.
@Composable
fun DPCarListItem(
    label: String,
    subtitle: String?,
    modifier: Modifier = Modifier,
    labelColor: Color = TravelTheme.colors.onCanvasPrimary,
    icon: ImageVector? = null,
    subtitleStyle: TextStyle = TravelTheme.typography.bodySmall,
    maxLines: Int = Int.MAX_VALUE,
    minLines: Int = 1,
    showTopDivider: Boolean = false,
    showBottomDivider: Boolean = false,
    contentPadding: PaddingValues = PaddingValues(vertical = TravelTheme.spacing.medium1),
    onIconClick: (() -> Unit)? = null,
) {
    // The whole item, dividers included, is skipped for an empty subtitle, so callers can pass
    // optional fields directly. The caller's modifier goes on the outer Column, so its padding and
    // click area cover both dividers; contentPadding pads only the Row between them.
    if (!subtitle.isNullOrEmpty()) {
        Column(modifier = modifier) {
            if (showTopDivider) {
                HorizontalDivider(
                    thickness = 1.dp,
                    color = TravelTheme.colors.outline
                )
            }

            Row(
                modifier = Modifier.padding(contentPadding)
            ) {
                // The fixed 116dp width lines up the values of all rows in one column; a long
                // label wraps within it.
                TravelText(
                    text = label,
                    modifier = Modifier
                        .width(116.dp)
                        .testTag("rsvDpItineraryCarListItemTitleLabel"),
                    color = labelColor,
                    style = TravelTheme.typography.bodySmall
                )

                HorizontalSpacer(SizeValue(TravelTheme.spacing.small3))

                // weight(1f) gives the value all the width left after the label, the spacer and
                // any icon. maxLines defaults to Int.MAX_VALUE, so values wrap without truncation
                // unless a caller caps them.
                TravelText(
                    text = subtitle,
                    modifier = Modifier
                        .weight(1f)
                        .testTag("rsvDpItineraryCarListItemContentLabel"),
                    color = TravelTheme.colors.onCanvasPrimary,
                    style = subtitleStyle,
                    maxLines = maxLines,
                    minLines = minLines
                )

                if (icon != null) {
                    HorizontalSpacer(SizeValue(TravelTheme.spacing.small3))

                    // The icon gets its own click handler only when onIconClick is given; no
                    // caller here passes one, so taps on the icon go to any clickable in the
                    // caller's modifier.
                    val iconModifier = if (onIconClick != null) {
                        Modifier.clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null,
                            onClick = onIconClick
                        )
                    } else {
                        Modifier
                    }

                    TravelIcon(
                        icon = IconResource.ImageVector(icon),
                        modifier = iconModifier.testTag("rsvDpItineraryCarListItemIcon"),
                        size = TravelTheme.iconSize.medium1,
                        tint = TravelTheme.colors.onCanvasPrimary
                    )
                }
            }

            if (showBottomDivider) {
                HorizontalDivider(
                    thickness = 1.dp,
                    color = TravelTheme.colors.outline
                )
            }
        }
    }
}

/**
 * Returns null only for an empty list and otherwise joinToString with the separator: [] gives
 * null, ["a"] gives "a", and ["a", "b"] with "\n" gives "a\nb". A null result hides the row when
 * passed to DPCarListItem.
 */
fun List<String?>.joinWithSeparator(separator: String): String? {
    return when {
        this.isEmpty() -> {
            null
        }

        else -> {
            this.joinToString(separator = separator)
        }
    }
}

/** Opens the link in the app that handles it; a null or empty link opens nothing (as the old screen did). */
private fun Context.launchLink(url: String?) {
    if (!url.isNullOrEmpty()) {
        // FLAG_ACTIVITY_NEW_TASK lets the intent start from a Context that is not an Activity,
        // since LocalContext can supply any Context. Uri.parse does not validate the string, so
        // the link text is handed as it is to whichever app resolves the intent.
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
