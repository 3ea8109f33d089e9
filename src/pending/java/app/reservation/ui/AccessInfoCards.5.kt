package app.reservation.ui

import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import app.reservation.data.CarBooking
import app.ui2.SizeValue
import app.ui2.VerticalSpacer
import java.math.BigDecimal
import java.math.RoundingMode
import jp.co.valvilio.travel.andro.common.datetime.nonZeroPaddedLongDateWithHourOfDayMinuteOfHour
import jp.co.valvilio.travel.andro.design.foundation.component.TravelGhostButton
import jp.co.valvilio.travel.andro.design.foundation.component.TravelText
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.ChevronRight
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.Copy
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import jp.co.valvilio.travel.andro.location.data.Location
import kotlinx.coroutines.launch

@Composable
internal fun ReservationInfo(
    isVisible: Boolean,
    hostState: SnackbarHostState,
    rentalCarCarBooking: CarBooking,
    callPhoneNumber: (String) -> Unit,
    modifier: Modifier = Modifier
) {
    var isTravelMap by remember { mutableStateOf(false) }
    // Map overlay state. isPickUp selects the label and store name, and pickUpLatLon holds the raw
    // coordinate string of the tapped store.
    var isPickStoreInfoVisible by remember { mutableStateOf(false) }
    var isPickUp by remember { mutableStateOf(false) }
    var pickUpLatLon: String? by remember { mutableStateOf(null) }
    val context = LocalContext.current
    val clipboardManager = LocalClipboardManager.current
    val coroutineScope = rememberCoroutineScope()
    // Resolved during composition because stringResource is composable and cannot be called from
    // the click and icon callbacks below.
    val copiedMessage = stringResource(R.string.rsv_pick_up_copied)
    val configuration = LocalConfiguration.current

    // The caller's modifier is chained after the internal padding, so anything it adds
    // (background, border, size) applies inside that padding rather than around it.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            // Keep reservation details spaced inside the view instead of flush against its edges.
            .padding(TravelTheme.spacing.medium2, TravelTheme.spacing.medium3)
            .then(modifier)
    ) {
        TravelText(
            text = stringResource(id = R.string.rsv_provider),
            color = TravelTheme.colors.onCanvasPrimary,
            style = TravelTheme.typography.bodyMedium.copy(fontWeight = FontWeight.Bold),
        )
        VerticalSpacer(SizeValue(TravelTheme.spacing.medium2))
        ListItem(
            headlineContent = stringResource(R.string.rsv_provider_car),
            subContent = rentalCarCarBooking.providerName,
            modifier = Modifier.testTag("rsvCarProviderArea"),
            headlineTextColor = TravelTheme.colors.onCanvasSecondary,
            contentPadding = PaddingValues(0.dp),
        )
        val rentalAgreementUrl = rentalCarCarBooking.rentalAgreementUrl
        // A null or empty URL hides the terms button entirely.
        if (!rentalAgreementUrl.isNullOrEmpty()) {
            VerticalSpacer(SizeValue(TravelTheme.spacing.medium1))
            TravelGhostButton(
                text = stringResource(R.string.rsv_term),
                onClick = {
                    context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(rentalAgreementUrl)))
                },
                modifier = Modifier.testTag("rsvCarRentalAgreementBtn"),
                trailingIcon = IconResource.ImageVector(Icons.Outlined.ChevronRight),
            )
        }
        VerticalSpacer(SizeValue(TravelTheme.spacing.medium2))
        ListItem(
            headlineContent = stringResource(R.string.rsv_pickup_date_time),
            subContent = rentalCarCarBooking.pickupDateTime.format(nonZeroPaddedLongDateWithHourOfDayMinuteOfHour),
            modifier = Modifier.testTag("rsvCarPickupDateTimeArea"),
            showEmptyValueText = true,
        )
        ListItem(
            headlineContent = stringResource(R.string.rsv_pickup_store),
            subContent = rentalCarCarBooking.pickupStoreName,
            modifier = Modifier
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                ) {
                    // Coordinates and the pickup/return flag are set before the overlay becomes
                    // visible. All three writes land in the same recomposition.
                    pickUpLatLon = rentalCarCarBooking.pickupStoreLatLon
                    isPickUp = true
                    isPickStoreInfoVisible = true
                }
                .testTag("rsvCarPickupStoreArea"),
            trailingContent = Icons.Outlined.ChevronRight,
            maxLinesForSubContent = 1,
            maxLinesForHeadline = 2,
            showEmptyValueText = true,
        )
        ListItem(
            headlineContent = stringResource(R.string.rsv_pickup_tel),
            subContent = rentalCarCarBooking.pickupStoreTel,
            subContentTextStyle = TravelTheme.typography.bodySmall.copy(
                fontWeight = FontWeight.Bold,
                textDecoration = TextDecoration.Underline,
            ),
            modifier = Modifier
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                ) {
                    // A null number is passed on as an empty string, so callPhoneNumber must cope
                    // with "".
                    callPhoneNumber(rentalCarCarBooking.pickupStoreTel.orEmpty())
                }
                .testTag("rsvCarPickupTelArea"),
            trailingContent = Icons.Outlined.Copy,
            maxLinesForSubContent = 1,
            showEmptyValueText = true,
            onTrailingIconClickListener = {
                clipboardManager.setText(AnnotatedString(rentalCarCarBooking.pickupStoreTel.orEmpty()))
                coroutineScope.launch { hostState.showSnackbar(copiedMessage) }
            }
        )
        ListItem(
            headlineContent = stringResource(R.string.rsv_return_date_time),
            subContent = rentalCarCarBooking.returnDateTime.format(nonZeroPaddedLongDateWithHourOfDayMinuteOfHour),
            modifier = Modifier.testTag("rsvCarReturnDateTimeArea"),
            showEmptyValueText = true,
        )
        ListItem(
            headlineContent = stringResource(R.string.rsv_return_store),
            subContent = rentalCarCarBooking.returnStoreName,
            modifier = Modifier
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                ) {
                    pickUpLatLon = rentalCarCarBooking.returnStoreLatLon
                    isPickUp = false
                    isPickStoreInfoVisible = true
                }
                .testTag("rsvCarReturnStoreArea"),
            trailingContent = Icons.Outlined.ChevronRight,
            maxLinesForSubContent = 1,
            maxLinesForHeadline = 2,
            showEmptyValueText = true,
        )
        ListItem(
            headlineContent = stringResource(R.string.rsv_return_tel),
            subContent = rentalCarCarBooking.returnStoreTel,
            subContentTextStyle = TravelTheme.typography.bodySmall.copy(
                fontWeight = FontWeight.Bold,
                textDecoration = TextDecoration.Underline,
            ),
            modifier = Modifier
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                ) {
                    // Tapping this row copies the number, the same as the trailing icon, and shows
                    // the same snackbar text.
                    clipboardManager.setText(AnnotatedString(rentalCarCarBooking.returnStoreTel.orEmpty()))
                    coroutineScope.launch {
                        // context.getString is used here because this callback is not composable.
                        // It yields the same text as copiedMessage.
                        hostState.showSnackbar(context.getString(R.string.rsv_pick_up_copied))
                    }
                }
                .testTag("rsvCarReturnTelArea"),
            trailingContent = Icons.Outlined.Copy,
            maxLinesForSubContent = 1,
            maxLinesForHeadline = 2,
            showEmptyValueText = true,
            onTrailingIconClickListener = {
                clipboardManager.setText(AnnotatedString(rentalCarCarBooking.returnStoreTel.orEmpty()))
                coroutineScope.launch { hostState.showSnackbar(copiedMessage) }
            }
        )
        ListItem(
            headlineContent = stringResource(R.string.rsv_vehicle_type),
            subContent = rentalCarCarBooking.vehicleType,
            modifier = Modifier.testTag("rsvCarVehicleTypeArea"),
            showEmptyValueText = true,
        )
        ListItem(
            headlineContent = stringResource(R.string.rsv_vehicle_notice),
            subContent = rentalCarCarBooking.vehicleNotice,
            modifier = Modifier.testTag("rsvCarVehicleNoticeArea"),
            showEmptyValueText = true,
        )
        ListItem(
            headlineContent = stringResource(R.string.rsv_vehicle_attribute),
            subContent = rentalCarCarBooking.vehicleAttribute,
            modifier = Modifier.testTag("rsvCarVehicleAttributeArea"),
            showEmptyValueText = true,
        )
        // options is a non-null String, and an empty value hides the divider, heading and option
        // box.
        if (rentalCarCarBooking.options.length > 0) {
            HorizontalDivider(thickness = 1.dp, color = TravelTheme.colors.outline)
            VerticalSpacer(SizeValue(TravelTheme.spacing.medium1))
            TravelText(
                text = stringResource(R.string.rsv_vehicle_option),
                color = TravelTheme.colors.onCanvasPrimary,
                style = TravelTheme.typography.bodySmall,
            )
            VerticalSpacer(SizeValue(TravelTheme.spacing.medium1))
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(TravelTheme.colors.canvas, TravelTheme.radius.small)
                    .padding(TravelTheme.spacing.small3),
                verticalArrangement = Arrangement.spacedBy(TravelTheme.spacing.small2),
            ) {
                val optionText: String = rentalCarCarBooking.options
                // Each segment between separators becomes its own label. Text with no separator
                // gives one label, while adjacent or trailing separators give empty labels.
                val optionList: List<String> = optionText.split("\uFF0F")
                optionList.forEach { item ->
                    TravelText(
                        text = item,
                        modifier = Modifier
                            .testTag("rsvCarOptionLabel"),
                        color = TravelTheme.colors.onCanvasPrimary,
                        style = TravelTheme.typography.labelMedium,
                    )
                }
            }
            VerticalSpacer(SizeValue(TravelTheme.spacing.medium1))
        }
        ListItem(
            headlineContent = stringResource(R.string.rsv_vehicle_feature),
            subContent = rentalCarCarBooking.vehicleFeature,
            modifier = Modifier.testTag("rsvCarVehicleFeatureArea"),
            showEmptyValueText = true,
        )
        ListItem(
            headlineContent = stringResource(R.string.rsv_cwd_heading),
            subContent = rentalCarCarBooking.collisionDamageWaiver,
            modifier = Modifier
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                ) {
                    val cwdUrl = rentalCarCarBooking.collisionDamageWaiverUrl
                    // The row stays clickable without a URL but does nothing. The chevron below is
                    // hidden in that case so the row does not look tappable.
                    if (!cwdUrl.isNullOrEmpty()) {
                        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(cwdUrl)))
                    }
                }
                .testTag("rsvCarCwdArea"),
            trailingContent = if (rentalCarCarBooking.collisionDamageWaiverUrl.isNullOrEmpty()) null else Icons.Outlined.ChevronRight,
            showEmptyValueText = true,
            showDividerLine = true,
        )
    }

    // 地図
    if (isPickStoreInfoVisible) {
        // A null or empty coordinate string skips parsing and shows the store name without a map.
        if (!pickUpLatLon.isNullOrEmpty()) {
            val latlonInfo: List<String>? = pickUpLatLon?.split(",")
            // Only a string with exactly one comma, like "128440000,503940000", gives a map. Any
            // other shape falls back to the no-map screen.
            if (!latlonInfo.isNullOrEmpty() && latlonInfo.size == 2) {
                // Convert milliseconds of arc to degrees, then apply the datum shift approximation.
                val decimalDegreesLat =
                    latlonInfo[0].toBigDecimal().divide(BigDecimal.valueOf(1000))
                val decimalDegreesLon =
                    latlonInfo[1].toBigDecimal().divide(BigDecimal.valueOf(1000))

                val latitudeSecond =
                    decimalDegreesLat.divide(BigDecimal("3600"), 25, RoundingMode.CEILING)
                val longitudeSecond =
                    decimalDegreesLon.divide(BigDecimal("3600"), 25, RoundingMode.CEILING)

                // Each output mixes both inputs, so latitude and longitude must both be computed
                // from the unrounded values before any rounding. For the example, 35.6777… −
                // 0.0038157 + 0.0024447 + 0.0046017 ≈ 35.6810084, rounded up to 35.681009.
                val wgsLatitude = (latitudeSecond -
                        latitudeSecond.multiply(BigDecimal("0.00010695")) +
                        longitudeSecond.multiply(BigDecimal("0.000017464")) +
                        BigDecimal("0.0046017"))
                    .setScale(6, RoundingMode.CEILING)

                // Longitude keeps 5 decimals while latitude keeps 6. CEILING rounds toward
                // positive infinity, so negative values move toward zero. Example: 139.9833… −
                // 0.0016425 − 0.0116246 + 0.010040 ≈ 139.9801062, rounded up to 139.98011.
                val wgsLongitude = (longitudeSecond -
                        latitudeSecond.multiply(BigDecimal("0.000046038")) -
                        longitudeSecond.multiply(BigDecimal("0.000083043")) +
                        BigDecimal("0.010040"))
                    .setScale(5, RoundingMode.CEILING)

                // Precision beyond the set scale is not needed after the rounding above, so
                // converting to Double loses nothing that matters.
                val travelLatLon = Location(wgsLatitude.toDouble(), wgsLongitude.toDouble())
                // The overlay is emitted after the Column rather than inside it, so its placement
                // depends on the caller's layout. onClick flips a flag that is already true here,
                // so it always closes the overlay.
                ReservationMapScreen(
                    label = if (isPickUp) {
                        stringResource(id = R.string.rsv_pickup_store)
                    } else {
                        stringResource(id = R.string.rsv_return_store)
                    },
                    locationData = travelLatLon,
                    onClick = {
                        isPickStoreInfoVisible = !isPickStoreInfoVisible
                    },
                    content = { mapData ->
                        TravelText(
                            text = if (isPickUp) rentalCarCarBooking.pickupStoreName else rentalCarCarBooking.returnStoreName,
                            color = TravelTheme.colors.onCanvasPrimary,
                            style = TravelTheme.typography.bodyMedium,
                        )
                    },
                    isVisible = isVisible,
                    pageName = AnalyticsTracker.MAP_CAR,
                    modifier = Modifier
                        .testTag("rsvMapArea"),
                )
            } else {
                // Reached when the coordinate string does not split into exactly two parts. The
                // store is still identified by name.
                ReservationNoMapScreen(
                    label = if (isPickUp) {
                        stringResource(id = R.string.rsv_pickup_store)
                    } else {
                        stringResource(id = R.string.rsv_return_store)
                    },
                    onClick = {
                        isPickStoreInfoVisible = !isPickStoreInfoVisible
                    },
                    content = {
                        TravelText(
                            text = if (isPickUp) rentalCarCarBooking.pickupStoreName else rentalCarCarBooking.returnStoreName,
                            color = TravelTheme.colors.onCanvasPrimary,
                            style = TravelTheme.typography.bodyMedium,
                        )
                    },
                )
            }
        } else {
            // Same fallback as above, for a store with no coordinates at all.
            ReservationNoMapScreen(
                label = if (isPickUp) {
                    stringResource(id = R.string.rsv_pickup_store)
                } else {
                    stringResource(id = R.string.rsv_return_store)
                },
                onClick = {
                    isPickStoreInfoVisible = !isPickStoreInfoVisible
                },
                content = {
                    TravelText(
                        text = if (isPickUp) rentalCarCarBooking.pickupStoreName else rentalCarCarBooking.returnStoreName,
                        color = TravelTheme.colors.onCanvasPrimary,
                        style = TravelTheme.typography.bodyMedium,
                    )
                },
            )
        }
    }
}
