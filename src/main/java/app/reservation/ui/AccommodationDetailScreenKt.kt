/*
 * Builds the Compose UI for an accommodation reservation's detail view. AccommodationDetailScreen
 * owns a Scaffold with a back-navigating top bar and a snackbar host, and hands the host state and
 * the hotel to HotelReservationLambda for the body. BookingDetail turns one Hotel into a stay
 * schedule card, guest, room and meal rows, and optional room-type and plan sections whose buttons
 * open modal bottom sheets. HotelInfoSummary, HotelName and ReplicableLabel show the hotel name,
 * address and phone and forward clicks to caller callbacks. RoomDetail lists each RoomDetails
 * entry with a one-based room number.
 */
package app.reservation.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.tooling.preview.Preview
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import jp.co.valvilio.travel.andro.R
import app.rpc.args.SearchNavigation
import app.ui2.HorizontalSpacer
import app.ui2.SizeValue
import app.ui2.VerticalSpacer
import jp.co.valvilio.travel.andro.common.datetime.longDateWithDayOfWeek
import jp.co.valvilio.travel.andro.common.extension.replace
import jp.co.valvilio.travel.andro.design.foundation.component.TravelGhostButton
import jp.co.valvilio.travel.andro.design.foundation.component.TravelIcon
import jp.co.valvilio.travel.andro.design.foundation.component.TravelText
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.BedSingle
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.ChevronRight
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.Copy
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.Guest
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.Hotel
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.Meal
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.Phone
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import jp.co.valvilio.travel.andro.reservation.data.Hotel
import jp.co.valvilio.travel.andro.reservation.data.RoomDetails
import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.launch

/**
 * Entry composable for the screen. The top bar's back action calls navigator.navigateUp(), and the
 * body is produced by HotelReservationLambda from the hotel, the external navigator and the shared
 * snackbar state.
 */
@Composable
fun AccommodationDetailScreen(
    navigator: DestinationsNavigator,
    accommodationDetail: Hotel,
    externalNavigator: SearchNavigation,
    modifier: Modifier = Modifier
) {
    // Remembered so the same host survives recomposition. The SnackbarHost in the Scaffold and the
    // body both use this one instance, so snackbars raised by the body appear in this Scaffold.
    val snackbarHostState = remember { SnackbarHostState() }

    // HotelReservationLambda returns a function, and that function is invoked with the Scaffold's
    // padding values inside the content slot. Calling it anywhere else would drop the top-bar
    // inset.
    Scaffold(
        modifier = modifier,
        topBar = {
            DPTopBar(
                navigateUp = { navigator.navigateUp() },
                text = stringResource(2131886599),
                modifier = Modifier.testTag("rsvDpAccommodationHeader"),
            )
        },
        snackbarHost = { SnackbarHost(hostState = snackbarHostState) },
        containerColor = TravelTheme.colors.canvasLow,
        content = { paddingValues ->
            HotelReservationLambda(
                hotel = accommodationDetail,
                externalNavigator = externalNavigator,
                snackbarHostState = snackbarHostState
            )(paddingValues)
        }
    )
}

/**
 * Renders the booking facts of one hotel. It also owns the open/closed flags and sheet states for
 * two bottom sheets. The flags are plain remembered booleans: a button sets one to true, and the
 * sheet's onDismiss sets it back to false after the hide animation.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun BookingDetail(
    hotel: Hotel,
    modifier: Modifier = Modifier
) {
    // These flags decide whether each sheet is composed at all. They are not saved across
    // configuration changes, so an open sheet closes on rotation.
    var showRoomTypeBottomSheet by remember { mutableStateOf(false) }
    var showPlanBottomSheet by remember { mutableStateOf(false) }
    // With skipPartiallyExpanded false, the room-type sheet may rest in a half-expanded state
    // before it is dragged fully open.
    val roomTypeSheetState = rememberModalBottomSheetState(
        skipPartiallyExpanded = false
    )
    // The plan sheet skips the half-expanded state and opens straight to full height.
    val planSheetState = rememberModalBottomSheetState(
        skipPartiallyExpanded = true
    )
    // Scope used only by the sheets' onDismiss callbacks. hide() suspends while the sheet
    // animates, so it must run in a coroutine.
    val coroutineScope = rememberCoroutineScope()

    Column(
        modifier = modifier.padding(horizontal = TravelTheme.spacing.medium2)
    ) {
        VerticalSpacer(
            size = SizeValue(TravelTheme.spacing.medium2)
        )

        TravelText(
            text = stringResource(id = R.string.reservation_dp_accommodation_stay_schedule_text),
            color = TravelTheme.colors.onCanvasPrimary,
            style = TravelTheme.typography.bodyMedium.copy(fontWeight = FontWeight.Bold),
        )

        VerticalSpacer(
            size = SizeValue(TravelTheme.spacing.medium2)
        )

        // The check-in date is always present. The check-out date below is nullable, and a null
        // value is passed on to HotelCardContent as null rather than replaced with text.
        val checkInDateFormat =
            hotel.checkInDate.format(longDateWithDayOfWeek)

        val checkOutDateFormat =
            hotel.checkOutDate?.format(longDateWithDayOfWeek)

        // Times such as "09:00" are shown without the leading zero.
        val checkInTimeFormat = hotel.checkInTime.run {
            if (this.firstOrNull() == '0') {
                substring(startIndex = 1)
            } else {
                this
            }
        }

        // Same rule as for the check-in time, but a null check-out time stays null. An empty
        // string also passes through unchanged, because firstOrNull() returns null for it.
        val checkOutTimeFormat = hotel.checkOutTime?.run {
            if (this.firstOrNull() == '0') {
                substring(startIndex = 1)
            } else {
                this
            }
        }

        // Positional arguments in order: check-in date, check-out date, check-in time, check-out
        // time. Keep this order if the HotelCardContent signature changes.
        HotelCardContent(
            checkInDateFormat,
            checkOutDateFormat,
            checkInTimeFormat,
            checkOutTimeFormat,
            Modifier
                .background(
                    color = TravelTheme.colors.canvas,
                    shape = TravelTheme.radius.small
                )
                .padding(
                    horizontal = TravelTheme.spacing.medium1,
                    vertical = TravelTheme.spacing.small3
                )
                .testTag("rsvDpAccommodationHotelCard")
        )

        VerticalSpacer(
            size = SizeValue(TravelTheme.spacing.medium2)
        )

        Row {
            TravelText(
                text = stringResource(id = R.string.reservation_dp_accommodation_applicant_label),
                modifier = Modifier.fillMaxWidth(0.5f),
                color = TravelTheme.colors.onCanvasPrimary,
                style = TravelTheme.typography.bodySmall,
                icon = IconResource.ImageVector(image = Icons.Outlined.Guest),
                iconPadding = TravelTheme.spacing.small2,
                iconSize = TravelTheme.iconSize.medium1,
            )

            HorizontalSpacer(
                size = SizeValue(TravelTheme.spacing.medium1)
            )

            // Builds a multi-line guest summary. The first line is the total of adults, children
            // and infants, with null counts left out of the sum by listOfNotNull. A null adult
            // count is shown as 0. Example: adultNum 2, childNum null, infantNum 1 gives a total
            // of 3 and the lines total, 2 adults, 1 infant. The child line is skipped because null
            // is treated as 0.
            val travelerInfo = buildString {
                append(
                    stringResource(id = R.string.reservation_dp_accommodation_applicant_number_text)
                        .replace("number" to listOfNotNull(hotel.adultNum, hotel.childNum, hotel.infantNum).sum())
                )

                append('\n')

                append(
                    stringResource(id = R.string.reservation_dp_accommodation_applicant_label_adult_people)
                        .replace("adultNum" to (hotel.adultNum ?: 0))
                )

                // Child and infant lines appear only for counts above zero. Each starts with its
                // own newline, so the text never ends with a trailing line break.
                if((hotel.childNum ?:0) > 0 ){
                    append('\n')

                    append(
                        stringResource(id = R.string.reservation_dp_accommodation_applicant_label_child_people)
                            .replace("childNum" to (hotel.childNum ?: 0))
                    )
                }
                if((hotel.infantNum ?: 0) > 0) {
                    append('\n')
                    append(
                        stringResource(id = R.string.reservation_dp_accommodation_applicant_label_infant_people)
                            .replace("infantNum" to (hotel.infantNum ?: 0))
                    )
                }
            }

            TravelText(
                text = travelerInfo,
                modifier = Modifier.testTag("rsvDpAccommodationNumberOfApplicantsLabel"),
                color = TravelTheme.colors.onCanvasPrimary,
                style = TravelTheme.typography.bodySmall,
            )
        }

        VerticalSpacer(
            size = SizeValue(TravelTheme.spacing.medium2)
        )

        Row {
            // Left column label. The same room label resource is used with its "Index" placeholder
            // replaced by an empty string, so only the label text remains.
            TravelText(
                text = stringResource(id = R.string.reservation_dp_accommodation_room_label)
                    .replace("Index" to ""),
                modifier = Modifier.fillMaxWidth(0.5f),
                color = TravelTheme.colors.onCanvasPrimary,
                style = TravelTheme.typography.bodySmall,
                icon = IconResource.ImageVector(image = Icons.Outlined.BedSingle),
                iconPadding = TravelTheme.spacing.small2,
                iconSize = TravelTheme.iconSize.medium1,
            )

            HorizontalSpacer(
                size = SizeValue(TravelTheme.spacing.medium1)
            )

            // Right column value. The placeholder is filled with roomCount, and a null roomCount
            // is shown as 0.
            TravelText(
                text = stringResource(id = R.string.reservation_dp_accommodation_room_label)
                    .replace("Index" to (hotel.roomCount ?: 0)),
                modifier = Modifier.testTag("rsvDpAccommodationRoomLabel"),
                color = TravelTheme.colors.onCanvasPrimary,
                style = TravelTheme.typography.bodySmall,
            )
        }

        VerticalSpacer(
            size = SizeValue(TravelTheme.spacing.medium2)
        )

        Row {
            TravelText(
                text = stringResource(id = R.string.reservation_dp_accommodation_meals_label),
                modifier = Modifier.fillMaxWidth(0.5f),
                color = TravelTheme.colors.onCanvasPrimary,
                style = TravelTheme.typography.bodySmall,
                icon = IconResource.ImageVector(image = Icons.Outlined.Meal),
                iconPadding = TravelTheme.spacing.small2,
                iconSize = TravelTheme.iconSize.medium1,
            )

            HorizontalSpacer(
                size = SizeValue(TravelTheme.spacing.medium1)
            )

            // Each meal line is added only when its count is non-null. pluralStringResource picks
            // the plural form from that count, then "Count" is replaced with the number. Example:
            // breakfast 1, lunch null, dinner 2 gives the breakfast line, a newline (dinner is
            // non-null), no lunch line, then the dinner line. If all three counts are null the
            // text is empty.
            val accommodationMeals = buildString {
                hotel.breakfastCount?.let { breakfastCount ->
                    append(
                        pluralStringResource(
                            id = R.plurals.reservation_dp_accommodation_breakfast_count_canceled_label,
                            breakfastCount
                        )
                            .replace("Count" to "${hotel.breakfastCount}")
                    )

                    // The separator is written only if a later meal line will follow, which keeps
                    // a trailing newline out of the text.
                    if (hotel.lunchCount != null || hotel.dinnerCount != null) {
                        append('\n')
                    }
                }

                hotel.lunchCount?.let { lunchCount ->
                    append(
                        pluralStringResource(
                            id = R.plurals.reservation_dp_accommodation_lunch_count_canceled_label,
                            lunchCount
                        )
                            .replace("Count" to "${hotel.lunchCount}")
                    )

                    // Lunch needs a separator only when a dinner line comes after it.
                    if (hotel.dinnerCount != null) {
                        append('\n')
                    }
                }

                hotel.dinnerCount?.let { dinnerCount ->
                    append(
                        pluralStringResource(
                            id = R.plurals.reservation_dp_accommodation_dinner_count_canceled_label,
                            dinnerCount
                        )
                            .replace("Count" to "${hotel.dinnerCount}")
                    )
                }
            }

            TravelText(
                text = accommodationMeals,
                modifier = Modifier.testTag("rsvDpAccommodationMealsLabel"),
                color = TravelTheme.colors.onCanvasPrimary,
                style = TravelTheme.typography.bodySmall,
            )
        }

        VerticalSpacer(
            size = SizeValue(TravelTheme.spacing.medium2)
        )

        HorizontalDivider(color = TravelTheme.colors.outline)

        VerticalSpacer(
            size = SizeValue(TravelTheme.spacing.medium2)
        )

        // The room-type section, with its details button, is shown only when roomType is neither
        // null nor empty.
        hotel.roomType?.takeIf { it.isNotEmpty() }?.let { roomType ->
            SubHeaderDescription(
                headerText = stringResource(id = R.string.reservation_dp_accommodation_room_type_label),
                description = roomType,
                modifier = Modifier.testTag("rsvDpAccommodationRoomTypeArea"),
            )

            VerticalSpacer(
                size = SizeValue(TravelTheme.spacing.small2)
            )

            // Clears the plan flag before opening the room-type sheet, so only one of the two
            // sheets is requested at a time from this button.
            TravelGhostButton(
                textString = stringResource(id = R.string.reservation_dp_accommodation_room_type_button_details_text),
                onClick = {
                    showPlanBottomSheet = false
                    showRoomTypeBottomSheet = true
                },
                modifier = Modifier.testTag("rsvDpAccommodationRoomTypeDetailsButton"),
                trailingIcon = IconResource.ImageVector(image = Icons.Outlined.ChevronRight),
            )
        }

        // takeIf with `?: false` rejects both a null and an empty planName, so the spacer, plan
        // header and details button are all skipped in those cases.
        hotel.planName.takeIf { it?.isNotEmpty() ?: false }?.let { planName ->

            VerticalSpacer(
                size = SizeValue(TravelTheme.spacing.medium2)
            )

            SubHeaderDescription(
                headerText = stringResource(id = R.string.reservation_dp_accommodation_plan_label),
                description = planName,
                modifier = Modifier.testTag("rsvDpAccommodationPlanNameArea"),
            )

            VerticalSpacer(
                size = SizeValue(TravelTheme.spacing.small2)
            )

            // Sets only the plan flag and leaves the room-type flag as it is.
            TravelGhostButton(
                textString = stringResource(id = R.string.reservation_dp_accommodation_room_plan_button_details_text),
                onClick = { showPlanBottomSheet = true },
                modifier = Modifier.testTag("rsvDpAccommodationPlanDetailsButton"),
                trailingIcon = IconResource.ImageVector(image = Icons.Outlined.ChevronRight),
            )
        }
    }

    // Emitted after the Column, so this spacer goes into whatever layout calls BookingDetail
    // rather than into the padded Column.
    VerticalSpacer(
        size = SizeValue(TravelTheme.spacing.medium3)
    )

    // The sheet stays in composition while the flag is true. onDismiss first awaits hide() so the
    // sheet can animate out. invokeOnCompletion then clears the flag, and it runs even if the hide
    // job is cancelled, so the flag cannot stay true after a dismissal.
    if (showRoomTypeBottomSheet) {
        RoomTypeDetailBottomSheet(
            roomTypeLabel = hotel.roomType,
            roomTypeDetail = hotel.roomTypeDetail,
            sheetState = roomTypeSheetState,
            onDismiss = {
                coroutineScope.launch { roomTypeSheetState.hide() }.invokeOnCompletion {
                    showRoomTypeBottomSheet = false
                }
            }
        )
    }

    // Works the same way as the room-type sheet, using the plan sheet state and flag.
    if (showPlanBottomSheet){
        AccommodationPlanDetailBottomSheet(
            planName = hotel.planName,
            planDetail = hotel.planDetail,
            sheetState = planSheetState,
            onDismiss = {
                coroutineScope.launch { planSheetState.hide() }.invokeOnCompletion {
                    showPlanBottomSheet = false
                }
            }
        )
    }
}

/**
 * Hotel header block: a clickable name row, a divider, then optional address and phone rows. It
 * holds no state. Each tap is forwarded to the matching callback, and copy taps pass the row's
 * text to copyText.
 */
@Composable
fun HotelInfoSummary(
    phone: String?,
    hotelName: String,
    address: String?,
    navigatesToProviderDetail: () -> Unit,
    openExternalMap: () -> Unit,
    callPhoneNumber: (
        phone: String
    ) -> Unit,
    copyText: (
        text: String,
    ) -> Unit,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier.padding(
            horizontal = TravelTheme.spacing.medium2,
            vertical = TravelTheme.spacing.medium3
        )
    ) {
        HotelName(
            hotelName = hotelName,
            navigatesToProviderDetail = navigatesToProviderDetail,
        )

        VerticalSpacer(
            size = SizeValue(TravelTheme.spacing.medium2),
        )

        HorizontalDivider(color = TravelTheme.colors.outline)

        VerticalSpacer(
            size = SizeValue(TravelTheme.spacing.medium2),
        )

        // isNullOrEmpty lets Kotlin smart-cast address to String inside this block. An empty
        // address hides the row and its trailing spacer.
        if (!address.isNullOrEmpty()) {
            ReplicableLabel(
                icon = IconResource.ImageVector(image = Icons.Outlined.Hotel),
                labelText = address,
                onTextClick = openExternalMap,
                copyText = copyText,
                modifier = Modifier.testTag("rsvDpAccommodationHotelAddressArea"),
            )

            VerticalSpacer(
                size = SizeValue(TravelTheme.spacing.medium1)
            )
        }

        // The phone row has no spacer after it because it is the last item. The click lambda
        // captures the smart-cast, non-null phone.
        if (!phone.isNullOrEmpty()) {
            ReplicableLabel(
                icon = IconResource.ImageVector(image = Icons.Outlined.Phone),
                labelText = phone,
                onTextClick = { callPhoneNumber(phone) },
                copyText = copyText,
                modifier = Modifier.testTag("rsvDpAccommodationHotelTelNoArea"),
            )
        }
    }
}

/**
 * Full-width row showing the hotel name and a chevron. A tap anywhere in the row calls
 * navigatesToProviderDetail.
 */
@Composable
fun HotelName(
    hotelName: String,
    modifier: Modifier = Modifier,
    navigatesToProviderDetail: () -> Unit
) {
    // The row starts from a fresh Modifier. clickable is applied before the caller's modifier, so
    // any padding the caller passes sits inside the tappable area. indication = null removes the
    // press ripple, and the remembered interaction source keeps the same instance across
    // recompositions.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = { navigatesToProviderDetail() }
            )
            .then(modifier)
            .testTag("rsvDpAccommodationHotelNameRow"),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) lets a long name take the remaining width and wrap, which keeps the chevron
        // at the end of the row.
        TravelText(
            text = hotelName,
            modifier = Modifier
                .weight(1f)
                .testTag("rsvDpAccommodationHotelNameLabel"),
            color = TravelTheme.colors.onCanvasPrimary,
            style = TravelTheme.typography.headlineMedium.copy(fontWeight = FontWeight.Bold),
        )

        HorizontalSpacer(
            size = SizeValue(TravelTheme.spacing.small3),
        )

        TravelIcon(
            icon = IconResource.ImageVector(image = Icons.Outlined.ChevronRight),
            modifier = Modifier.testTag("rsvDpAccommodationHotelNameIcon"),
            size = TravelTheme.iconSize.medium1,
            tint = TravelTheme.colors.onCanvasPrimary,
        )
    }
}

/**
 * Row with an underlined label and a copy button. Tapping the label calls onTextClick, and tapping
 * the copy icon passes labelText to copyText. Both targets sit side by side and act separately.
 */
@Composable
fun ReplicableLabel(
    icon: IconResource,
    labelText: String,
    onTextClick: () -> Unit,
    copyText: (
        text: String,
    ) -> Unit,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Only the text area handles onTextClick, because clickable is attached to the weighted
        // text and not to the whole row.
        TravelText(
            text = labelText,
            modifier = Modifier
                .weight(1f)
                .clickable { onTextClick() }
                .testTag("rsvDpAccommodationReplicableLabelContentLabel"),
            color = TravelTheme.colors.onCanvasPrimary,
            style = TravelTheme.typography.bodySmall.copy(
                fontWeight = FontWeight.Bold,
                textDecoration = TextDecoration.Underline
            ),
            icon = icon,
            iconPadding = TravelTheme.spacing.small3,
            iconSize = TravelTheme.iconSize.medium1,
            alignment = Alignment.CenterVertically,
        )

        HorizontalSpacer(
            size = SizeValue(TravelTheme.spacing.small3),
        )

        // The button is sized to the small icon size. contentDescription gives the copy button an
        // accessibility label, since the icon has no text.
        IconButton(
            onClick = { copyText(labelText) },
            modifier = Modifier
                .size(TravelTheme.iconSize.small3)
                .testTag("rsvDpAccommodationReplicableLabelIconButton"),
            content = {
                TravelIcon(
                    icon = IconResource.ImageVector(image = Icons.Outlined.Copy),
                    modifier = Modifier,
                    contentDescription = stringResource(id = R.string.reservation_a11y_content_description_copy_button),
                    size = TravelTheme.iconSize.small3,
                    tint = TravelTheme.colors.onCanvasPrimary,
                )
            },
        )
    }
}

/**
 * Lists the rooms in the given order. Each room shows a header with its one-based number and
 * representative, then male and female counts. An empty list renders an empty Column.
 */
@Composable
internal fun RoomDetail(
    roomDetails: ImmutableList<RoomDetails>,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier
    ) {
        // roomIndex converts the zero-based list index for display. Example: the second entry gets
        // roomIndex 2.
        roomDetails.forEachIndexed { index, roomDetail ->
            val roomIndex = index + 1
            // The filled label is also appended to the testTag below, so each room's container
            // gets a distinct tag.
            val roomLabel = stringResource(id = R.string.reservation_dp_accommodation_room_label)
                .replace("Index" to roomIndex)
            Column(
                modifier = Modifier.testTag("rsvDpAccommodationRoomDetailItemArea$roomLabel")
            ) {

                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(TravelTheme.colors.canvasHigh)
                        .padding(
                            horizontal = TravelTheme.spacing.medium2,
                            vertical = TravelTheme.spacing.medium1
                        ),
                ) {
                    TravelText(
                        text = roomLabel,
                        modifier = Modifier.testTag("rsvDpAccommodationRoomDetailItemRoomIndexLabel"),
                        color = TravelTheme.colors.onCanvasSecondary,
                        style = TravelTheme.typography.bodySmall.copy(fontWeight = FontWeight.Bold),
                    )

                    HorizontalSpacer(
                        size = SizeValue(TravelTheme.spacing.small3),
                    )

                    TravelText(
                        text = "-",
                        color = TravelTheme.colors.onCanvasSecondary,
                        style = TravelTheme.typography.bodySmall.copy(fontWeight = FontWeight.Bold),
                    )

                    HorizontalSpacer(
                        size = SizeValue(TravelTheme.spacing.small3),
                    )

                    TravelText(
                        text = roomDetail.roomRepresentative,
                        modifier = Modifier.testTag("rsvDpAccommodationRoomDetailItemRoomRepresentativeLabel"),
                        color = TravelTheme.colors.onCanvasPrimary,
                        style = TravelTheme.typography.bodySmall.copy(fontWeight = FontWeight.Bold),
                    )
                }

                VerticalSpacer(
                    size = SizeValue(TravelTheme.spacing.medium2),
                )

                Row(
                    modifier = Modifier.padding(horizontal = TravelTheme.spacing.medium2)
                ) {
                    TravelText(
                        text = stringResource(id = R.string.reservation_dp_accommodation_number_of_people_label),
                        modifier = Modifier.fillMaxWidth(0.5f),
                        color = TravelTheme.colors.onCanvasPrimary,
                        style = TravelTheme.typography.bodySmall,
                        icon = IconResource.ImageVector(image = Icons.Outlined.Guest),
                        iconPadding = TravelTheme.spacing.small2,
                        iconSize = TravelTheme.iconSize.medium1,
                    )

                    HorizontalSpacer(
                        size = SizeValue(TravelTheme.spacing.medium1),
                    )

                    // Two lines, male then female. Each plural form is chosen by its own count,
                    // then "Count" is replaced with the number. Example: male 1, female 0 gives
                    // the singular male line and the female line for zero.
                    TravelText(
                        text = "${pluralStringResource(id = R.plurals.reservation_dp_accommodation_number_of_people_male_label, roomDetail.male)
                            .replace("Count" to roomDetail.male)}" + "\n" + "${pluralStringResource(id = R.plurals.reservation_dp_accommodation_number_of_people_female_label, roomDetail.female)
                            .replace("Count" to roomDetail.female)}",
                        modifier = Modifier.testTag("rsvDpAccommodationRoomDetailItemNumberOfPeopleLabel"),
                        color = TravelTheme.colors.onCanvasPrimary,
                        style = TravelTheme.typography.bodySmall,
                    )
                }

                VerticalSpacer(
                    size = SizeValue(TravelTheme.spacing.medium2)
                )
            }
        }
    }
}
