/*
 * Builds the booking-detail section of a domestic hotel reservation screen as a set of Compose
 * functions fed by one Booking3 value. BookingInfoCard is the entry point: it draws the header
 * with the add-to-calendar action, the check-in/out card and an optional QR check-in sheet, then
 * stacks GuestInfoArea, BookingDetailArea, RoomHotelArea and NotesArea, passing the same booking
 * down to each. Every bottom sheet here uses one pattern: a remembered Boolean puts the sheet into
 * composition, and its dismiss callback hides the sheet in a coroutine before clearing the flag.
 * Many optional fields drop their row or button when null or empty. The preview functions load a
 * bundled JSON booking so sections can be rendered on their own.
 */
package app.reservation.ui

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import app.share.ShareContentGenerator
import app.ui2.HorizontalSpacer
import app.ui2.SizeValue
import app.ui2.VerticalSpacer
import jp.co.valvilio.travel.andro.R
import jp.co.valvilio.travel.andro.common.datetime.longDateWithDayOfWeek
import jp.co.valvilio.travel.andro.common.datetime.nonZeroPaddedLocalTimeWithoutSeconds
import jp.co.valvilio.travel.andro.design.foundation.component.ButtonSize
import jp.co.valvilio.travel.andro.design.foundation.component.TravelGhostButton
import jp.co.valvilio.travel.andro.design.foundation.component.TravelText
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import jp.co.valvilio.travel.andro.design.foundation.icon.colored.Diamond
import jp.co.valvilio.travel.andro.design.foundation.icon.colored.Platinum
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.AddCalendar
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.BedSingle
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.ChevronRight
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.Guest
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import java.time.LocalTime
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.launch
import app.reservation.data.Booking3
import app.reservation.data.MemberRank

/**
 * Shows the lodger name on its own line, then the booking number with a copy button beside the
 * booking date in two equal-width halves; the snackbar host state is used only by the copy button.
 */
@Composable
private fun BookingDetailArea(
    snackBarHostState: SnackbarHostState,
    booking: Booking3,
    modifier: Modifier = Modifier,
) {
    // Full-width sizing comes before the caller's modifier, so padding passed in by
    // BookingInfoCard is applied inside the full width.
    Column(modifier = Modifier.fillMaxWidth().then(modifier)) {
        // A null lodger name becomes an empty description, so the row is still drawn rather than
        // hidden.
        SubHeaderDescription(
            headerText = stringResource(R.string.lodger_name),
            description = booking.lodgerName.orEmpty(),
            modifier = Modifier.testTag("rsvDhLodgerNameContent")
        )

        VerticalSpacer(SizeValue(TravelTheme.spacing.medium2))

        Row {
            // weight(1F / 2F) on both cells of this Row splits the width left after the spacer
            // evenly between them; weight is only available here because the cells are built
            // inside the RowScope.
            SubHeaderDescription(
                headerText = stringResource(R.string.booking_number),
                description = booking.bookingId,
                modifier = Modifier
                    .weight(1F / 2F)
                    .testTag("rsvDhBookingIdContent"),
                content = {
                    BookingIdCopyButton(
                        snackbarHostState = snackBarHostState,
                        bookingInfo = booking
                    )
                },
            )

            HorizontalSpacer(SizeValue(TravelTheme.spacing.medium2))

            SubHeaderDescription(
                headerText = stringResource(R.string.booking_date),
                description = runCatching {
                    // A missing booking date yields an empty string, and runCatching also turns
                    // any exception thrown while formatting into an empty string, so the date cell
                    // is left blank instead of failing.
                    booking.bookingDateTime?.format(longDateWithDayOfWeek) ?: ""
                }.getOrDefault(""),
                modifier = Modifier
                    .weight(1F / 2F)
                    .testTag("rsvDhBookingDateContent"),
            )
        }
    }
}

/**
 * Renders the hotel booking details block: the add-to-calendar action, the check-in/out card,
 * an optional QR check-in action, guest and room details, booking number and date,
 * room/plan information and booking notes.
 *
 * @param mergeFlagAndOptions Pair of flags passed to [GuestInfoArea] to control how meal
 *   information is shown.
 * @param snackBarHostState Snackbar host state used by the booking detail area.
 * @param booking Domestic hotel booking entity used to populate all displayed booking fields.
 * @param modifier Compose modifier applied to the content column.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun BookingInfoCard(
    mergeFlagAndOptions: Pair<Boolean, Boolean>,
    snackBarHostState: SnackbarHostState,
    booking: Booking3,
    modifier: Modifier = Modifier
) {
    // Keeps the QR bottom sheet in composition while true; remember preserves it across
    // recompositions, but it resets when BookingInfoCard leaves composition.
    val isQRCheckinDialogShow: MutableState<Boolean> = remember { mutableStateOf(false) }
    // skipPartiallyExpanded = true makes the QR sheet open straight to full height with no
    // half-open stop.
    val qrCheckinModalSheetState = rememberModalBottomSheetState(
        skipPartiallyExpanded = true
    )
    // Scope tied to this composable, used to run the suspending hide() from the sheet's dismiss
    // callback, which is not itself a coroutine.
    val qrCheckinModalSheetStateScope = rememberCoroutineScope()
    val context: Context = LocalContext.current
    val shareContentGenerator = ShareContentGenerator(context)
    val hotelName = booking.hotelName
    val stayTitle = stringResource(R.string.stay)
    // Calendar entry title: the localized stay prefix joined directly to the hotel name with no
    // separator added here, so a prefix "A" and hotel "B" give "AB".
    val stayTitleWithHotelName = stayTitle + hotelName

    // This thick canvasHigh divider sits outside the Column, so neither the caller's modifier nor
    // the column's top padding applies to it.
    HorizontalDivider(thickness = TravelTheme.spacing.small3,
        color = TravelTheme.colors.canvasHigh)

    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(top = TravelTheme.spacing.medium3)
    ) {

        // SpaceBetween pins the section title to the left edge and the calendar action to the
        // right.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            TravelText(
                text = stringResource(R.string.booking_details),
                color = TravelTheme.colors.onCanvasPrimary,
                style = TravelTheme.typography.bodyMedium.copy(fontWeight = FontWeight.Normal),
            )

            // добавить в календарь
            TravelText(
                text = stringResource(R.string.add_to_calendar),
                color = TravelTheme.colors.primary,
                style = TravelTheme.typography.bodySmall.copy(fontWeight = FontWeight.Normal),
                icon = IconResource.ImageVector(AddCalendar),
                iconPadding = TravelTheme.spacing.small2,
                alignment = Alignment.CenterVertically,
                modifier = Modifier
                    .clickable {
                        // The generator receives the whole booking object, not the formatted date
                        // and time strings shown on this card.
                        shareContentGenerator.addToCalendar(
                            context,
                            stayTitleWithHotelName,
                            booking
                        )
                    }
                    .testTag("rsvDhToCalendarLabel"),
            )
        }

        VerticalSpacer(SizeValue(TravelTheme.spacing.medium2))

        // clip comes before background so the canvas fill takes the rounded shape.
        Column(
            modifier = Modifier
                .clip(TravelTheme.radius.small)
                .background(TravelTheme.colors.canvas)
                .padding(
                    horizontal = TravelTheme.spacing.medium1,
                    vertical = TravelTheme.spacing.small3
                )
        ) {
            // Dates use the long date-with-weekday formatter; a null date passes null to the card.
            HotelCardContent(
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .testTag("rsvDhHotelCardContent"),
                checkInDate = booking.checkInDate?.format(longDateWithDayOfWeek),
                checkOutDate = booking.checkOutDate?.format(longDateWithDayOfWeek),
                // the raw value is shown when it cannot be parsed as a time
                checkInTime = try {
                    // LocalTime.parse expects ISO text such as "15:00" or "15:00:30"; text it
                    // rejects throws, and the catch passes booking.checkInTime through unchanged.
                    // checkOutTime below has no parse step and no such fallback.
                    LocalTime.parse(booking.checkInTime)?.format(nonZeroPaddedLocalTimeWithoutSeconds)
                } catch (e: Exception) {
                    booking.checkInTime
                },
                checkOutTime = booking.checkOutTime?.format(nonZeroPaddedLocalTimeWithoutSeconds),
            )

            VerticalSpacer(SizeValue(TravelTheme.spacing.small3))

            // Fixed informational label under the times; it does not depend on the booking.
            TravelText(
                text = stringResource(R.string.info_iv_stay),
                style = TravelTheme.typography.labelMedium,
                color = TravelTheme.colors.onCanvasSecondary
            )
        }

        // The QR button and its sheet exist only when the booking carries a QR code; the non-null
        // code is captured here for the sheet.
        booking.qrCode?.let { qrCode ->

            VerticalSpacer(SizeValue(TravelTheme.spacing.medium2))

            // QRチェックインボタン
            QuickActionButton(
                type = QuickActionType.QrCheckIn,
                modifier = Modifier
                    .fillMaxWidth()
                    .testTag("rsvDhQrCheckInButton"),
                size = ButtonSize.Large,
                onClick = {
                    isQRCheckinDialogShow.value = !isQRCheckinDialogShow.value
                },
            )

            // The sheet stays composed while the flag is true; the button flips the flag, and the
            // dismiss callback below flips it back.
            if (isQRCheckinDialogShow.value) {

                QRCodeBottomSheet(
                    BookingType2.DOMESTIC_HOTEL,
                    qrCode,
                    qrCheckinModalSheetState,
                    null,
                    ""
                ) {
                    // Dismissal runs in two stages: hide() animates the sheet away inside the
                    // coroutine, and only after it completes does the flag change, so the sheet is
                    // not removed from composition mid-animation.
                    qrCheckinModalSheetStateScope.launch {
                        qrCheckinModalSheetState.hide()
                    }.invokeOnCompletion {
                        // invokeOnCompletion also runs if the coroutine is cancelled; the
                        // visibility check leaves the flag set while the sheet is still showing,
                        // and otherwise the toggle turns true back into false.
                        if (!qrCheckinModalSheetState.isVisible) {
                            isQRCheckinDialogShow.value = !isQRCheckinDialogShow.value
                        }
                    }
                }
            }

        }

        VerticalSpacer(SizeValue(TravelTheme.spacing.medium3))

        // Outline dividers fence off the guest, booking-number and room/plan sections that follow.
        HorizontalDivider(
            color = TravelTheme.colors.outline)

        // ご宿泊者情報の表示
        GuestInfoArea(
            booking = booking,
            mergeFlagAndOptions = mergeFlagAndOptions,
            modifier = Modifier.padding(
                vertical = TravelTheme.spacing.medium2
            )
        )

        HorizontalDivider(
            color = TravelTheme.colors.outline
        )

        // 予約番号と予約日の表示
        BookingDetailArea(
            booking = booking,
            snackBarHostState = snackBarHostState,
            modifier = Modifier.padding(
                vertical = TravelTheme.spacing.medium2
            )

        )

        HorizontalDivider(
            color = TravelTheme.colors.outline
        )

        // 宿泊プランと部屋タイプ情報の表示
        RoomHotelArea(
            booking = booking,
            modifier = Modifier.padding(
                top = TravelTheme.spacing.medium2
            )
        )

        // 予約備考の表示
        NotesArea(
            booking = booking,
            modifier = Modifier
                .padding(bottom = TravelTheme.spacing.medium2)
        )
    }
}

/**
 * Shows guest count, room count, and meal information for a booking.
 *
 * Guest and room labels are localized from quantity resources and placeholders, then rendered with
 * icons. If [booking]'s meal collection is non-empty, an additional [MealInfoArea] section is shown.
 *
 * @param booking Booking source containing the adult count, child count, and meals.
 * @param mergeFlagAndOptions Flags controlling meal info rendering behavior passed to [MealInfoArea].
 * @param modifier Compose modifier applied to the root column after its full-width sizing.
 */
@Composable
fun GuestInfoArea(
    booking: Booking3,
    mergeFlagAndOptions: Pair<Boolean, Boolean>,
    modifier: Modifier = Modifier
) {
    // Context resources are needed for getQuantityString, which picks the plural form that matches
    // a count.
    val resources = LocalContext.current.resources
    // Null counts fall back to 0, so a booking with no adult count shows the zero-count plural
    // form.
    val adultCount = booking.adultCount ?: 0
    val childCount = booking.childCount ?: 0

    // The count is passed twice: getQuantityString uses it to choose the plural category and as a
    // format argument, and replace then fills a literal {adultCount} placeholder if the text has
    // one. For adultCount 2, the form for 2 is chosen and any {adultCount} becomes "2".
    val guestText = buildString {
        append(
            resources.getQuantityString(
                R.plurals.guest_count_adult,
                adultCount,
                adultCount
            ).replace("{adultCount}", adultCount.toString())
        )

        // 子どもは1人以上の場合のみ表示
        if (childCount > 0) {
            // U+3000 is the full-width ideographic space, placed between the adult text and the
            // child text, e.g. adult part, space, then the text for 1 child.
            append("\u3000")
            append(
                resources.getQuantityString(R.plurals.guest_count_child, childCount, childCount)
                    .replace("{childCount}", childCount.toString())
            )
        }
    }

    // The room count is fixed at one: quantity 1 selects its plural form and {roomCount} is always
    // replaced with "1", whatever the booking holds.
    val roomText = resources.getQuantityString(R.plurals.room, 1, 1)
        .replace("{roomCount}", "1")

    Column(modifier = Modifier.fillMaxWidth().then(modifier)) {
        // ご宿泊者情報行
        Row {

            // Guest and room labels each take half of the row via weight(1F / 2F), after the
            // spacer between them is taken out.
            TravelText(
                text = guestText,
                icon = IconResource.ImageVector(Icons.Outlined.Guest),
                style = TravelTheme.typography.bodySmall,
                color = TravelTheme.colors.onCanvasPrimary,
                iconPadding = TravelTheme.spacing.small3,
                iconSize = TravelTheme.iconSize.medium1,
                alignment = Alignment.CenterVertically,
                modifier = Modifier
                    .weight(1F / 2F)
                    .testTag("rsvDhGuestNumberLabel")
            )

            HorizontalSpacer(SizeValue(TravelTheme.spacing.medium2))

            // 部屋数行
            TravelText(
                text = roomText,
                icon = IconResource.ImageVector(Icons.Outlined.BedSingle),
                style = TravelTheme.typography.bodySmall,
                color = TravelTheme.colors.onCanvasPrimary,
                iconPadding = TravelTheme.spacing.small3,
                iconSize = TravelTheme.iconSize.medium1,
                alignment = Alignment.CenterVertically,
                modifier = Modifier
                    .weight(1F / 2F)
                    .testTag("rsvDhRoomNumberLabel")
            )
        }

        // A null meal list and an empty one both skip the meal section; toImmutableList converts
        // the entries into the immutable list type MealInfoArea takes.
        booking.meals?.let { meals ->
            if (meals.isNotEmpty()) {
                // mergeFlagAndOptions is passed through untouched; GuestInfoArea never reads it
                // itself.
                MealInfoArea(
                    mealInfoPerDayList = meals.toImmutableList(),
                    mergeFlagAndOptions = mergeFlagAndOptions,
                    modifier = Modifier
                        .padding(
                            top = TravelTheme.spacing.medium2
                        )
                        .testTag("rsvDhMealInfoArea")
                )
            }
        }
    }
}

/**
 * Renders the booking notes section with stay and pet information.
 *
 * Each question and answer of the stay and pet remarks of [booking] is only displayed when it
 * contains non-empty text. When both remarks are present but all of their fields are empty,
 * nothing is rendered.
 *
 * @param booking Booking entity providing the notes data to render.
 * @param modifier Compose layout modifier used to adjust placement and padding of the content.
 */
@Composable
fun NotesArea(
    booking: Booking3,
    modifier: Modifier = Modifier
) {
    // Local vals let the null checks below smart-cast remarkStay and remarkPet.
    val remarkStay = booking.remarkStay
    val remarkPet = booking.remarkPet

    // remarkStayとremarkPetが両方あり、どちらも内容が空の場合は何も表示しない
    if (remarkStay != null && remarkStay.headline.isNullOrEmpty() && remarkStay.description.isNullOrEmpty() &&
        remarkPet != null && remarkPet.title.isNullOrEmpty() && remarkPet.question.isNullOrEmpty()) {
        // The early return happens only when both remarks are non-null and all four fields are
        // null or empty. If either remark is null, the heading below still renders; e.g.
        // remarkStay null and remarkPet with empty title and question shows only the note heading.
        return
    }

    // Each block below adds its own spacer before its text, so an absent field leaves no gap.
    Column(
        modifier = Modifier.fillMaxWidth().then(modifier)
    ) {
        // ご宿泊者からの連絡事項
        TravelText(
            text = stringResource(R.string.booking_note),
            style = TravelTheme.typography.labelMedium,
            color = TravelTheme.colors.onCanvasSecondary
        )

        // remarkStay問の表示
        remarkStay?.description?.takeIf { it.isNotEmpty() }?.let { description ->
            VerticalSpacer(SizeValue(TravelTheme.spacing.small3))

            // The stay description comes before the stay headline: it is plain small text, while
            // the headline is boxed beneath it.
            TravelText(
                text = description,
                style = TravelTheme.typography.bodySmall,
                color = TravelTheme.colors.onCanvasPrimary,
                modifier = Modifier
                    .testTag("rsvDhBookingRemarkStayQuestionLabel")
            )
        }

        // remarkStay答の表示
        remarkStay?.headline?.takeIf { it.isNotEmpty() }?.let { headline ->
            VerticalSpacer(SizeValue(TravelTheme.spacing.small2))

            // The headline is drawn as an answer box: full width, rounded, canvas background, with
            // separate horizontal and vertical padding.
            TravelText(
                text = headline,
                style = TravelTheme.typography.labelMedium,
                color = TravelTheme.colors.onCanvasPrimary,
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(TravelTheme.radius.small)
                    .background(TravelTheme.colors.canvas)
                    .padding(
                        horizontal = TravelTheme.spacing.medium1,
                        vertical = TravelTheme.spacing.small3
                    )
                    .testTag("rsvDhBookingRemarkStayAnswerLabel")
            )
        }

        // remarkPet問の表示
        remarkPet?.question?.takeIf { it.isNotEmpty() }?.let { question ->
            VerticalSpacer(SizeValue(TravelTheme.spacing.small3))

            // The pet question uses the same plain style as the stay description.
            TravelText(
                text = question,
                style = TravelTheme.typography.bodySmall,
                color = TravelTheme.colors.onCanvasPrimary,
                modifier = Modifier
                    .testTag("rsvDhBookingRemarkPetQuestionLabel")
            )
        }

        // remarkPet答の表示
        remarkPet?.title?.takeIf { it.isNotEmpty() }?.let { title ->
            VerticalSpacer(SizeValue(TravelTheme.spacing.small2))

            // The pet answer box pads all sides with one small value, unlike the stay answer box
            // with its separate horizontal and vertical padding.
            TravelText(
                text = title,
                style = TravelTheme.typography.labelMedium,
                color = TravelTheme.colors.onCanvasPrimary,
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(TravelTheme.radius.small)
                    .background(TravelTheme.colors.canvas)
                    .padding(TravelTheme.spacing.small3)
                    .testTag("rsvDhBookingRemarkPetAnswerLabel")
            )
        }
    }
}

/**
 * Renders room and stay details for a hotel booking, including room type, plan, and membership rewards.
 *
 * The composable displays the room type and, when available, the accommodation plan with optional
 * detail actions. It also shows platinum/diamond rank benefits and opens detail sheets for room/plan
 * information and rewards details based on user interaction.
 *
 * @param booking The booking data containing room type, plan, and membership information.
 * @param modifier Compose modifier applied to the top-level column after its sizing.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun RoomHotelArea(
    booking: Booking3,
    modifier: Modifier = Modifier
) {
    // One remembered flag per detail sheet; each decides whether its own sheet is composed.
    val isHotelRoomTypeDetailShow: MutableState<Boolean> = remember { mutableStateOf(false) }
    val isAccommodationPlanDetailShow: MutableState<Boolean> = remember { mutableStateOf(false) }
    val isMemberRewardDetailShow: MutableState<Boolean> = remember { mutableStateOf(false) }

    // skipPartiallyExpanded = false lets the room-type sheet stop half-open; the rewards sheet
    // behaves the same, while the plan sheet opens fully.
    val hotelRoomTypeDetailModalSheetState = rememberModalBottomSheetState(
        skipPartiallyExpanded = false
    )
    val accommodationPlanModalSheetState = rememberModalBottomSheetState(
        skipPartiallyExpanded = true
    )
    val memberRewardModalSheetState = rememberModalBottomSheetState(
        skipPartiallyExpanded = false
    )

    // This single scope runs hide() for all three sheets.
    val modalSheetStateScope = rememberCoroutineScope()

    // wrapContentHeight sizes the column to its content before the caller's modifier adds padding.
    Column(
        modifier = Modifier.fillMaxWidth().wrapContentHeight().then(modifier)
    ) {
        // ご予約のお部屋タイプの表示
        SubHeaderDescription(
            headerText = stringResource(R.string.room_name),
            description = booking.roomType.orEmpty(),
            modifier = Modifier.testTag("rsvDhRoomTypeContent")
        )

        VerticalSpacer(SizeValue(TravelTheme.spacing.small2))

        // The room-details button appears only when roomDetail is non-empty, whether or not a plan
        // is shown; tapping it sets the flag to true.
        booking.roomDetail?.takeIf { it.isNotEmpty() }?.let {
            TravelGhostButton(
                textString = stringResource(R.string.view_room_details),
                onClick = {
                    isHotelRoomTypeDetailShow.value = true
                },
                leadingIcon = IconResource.ImageVector(Icons.Outlined.ChevronRight),
                modifier = Modifier.testTag("rsvDhRoomTypeDetailsButton"),
            )
        }

        // 宿泊プランの表示
        booking.planName?.takeIf { it.isNotEmpty() }?.let {
            // This spacer and the plan rows sit inside the planName block, so an empty plan name
            // removes the plan heading and its details button even when planDetail has text.
            VerticalSpacer(SizeValue(TravelTheme.spacing.medium2))

            SubHeaderDescription(
                headerText = stringResource(R.string.accommodation_plan),
                description = it,
                modifier = Modifier.testTag("rsvDhAccommodationPlanContent")
            )

            VerticalSpacer(SizeValue(TravelTheme.spacing.small2))

            // The inner `it` shadows the plan name; only non-emptiness is checked here, and the
            // sheet later reads booking.planDetail directly.
            booking.planDetail?.takeIf { it.isNotEmpty() }?.let {
                TravelGhostButton(
                    textString = stringResource(R.string.view_plan_details),
                    onClick = {
                        isAccommodationPlanDetailShow.value = true
                    },
                    leadingIcon = IconResource.ImageVector(Icons.Outlined.ChevronRight),
                    modifier = Modifier.testTag("rsvDhAccommodationPlanDetailsButton"),
                )
            }
        }

        // 会員ランク特典の表示
        booking.memberRankRewards?.takeIf { rewards ->
            rewards.benefits?.isNotEmpty() == true
        }?.let { memberRewards ->
            if (memberRewards.rank == MemberRank.PLATINUM
                || memberRewards.rank == MemberRank.DIAMOND) {

                // The outer if admits only PLATINUM or DIAMOND, so the else branch is reached only
                // for DIAMOND; any other rank, or a null or empty benefits list, hides the whole
                // rewards block.
                val (rankNameRes, rankIcon) = when (memberRewards.rank) {
                    MemberRank.PLATINUM -> R.string.rank_platinum to Icons.Colored.Platinum
                    else -> R.string.rank_diamond to Icons.Colored.Diamond
                }

                VerticalSpacer(SizeValue(TravelTheme.spacing.medium2))

                // The rank's localized name is the description, with the matching coloured rank
                // icon as the leading icon.
                SubHeaderDescription(
                    headerText = stringResource(R.string.benefits_service),
                    description = stringResource(rankNameRes),
                    leadingIcon = IconResource.ImageVector(rankIcon),
                    modifier = Modifier.testTag("rsvDhBenefitsAndServicesContent")
                )

                VerticalSpacer(SizeValue(TravelTheme.spacing.small2))

                // This button flips the flag instead of setting it to true as the room and plan
                // buttons do.
                TravelGhostButton(
                    textString = stringResource(R.string.view_benefits_details),
                    onClick = {
                        isMemberRewardDetailShow.value = !isMemberRewardDetailShow.value},
                    leadingIcon = IconResource.ImageVector(Icons.Outlined.ChevronRight),
                    modifier = Modifier.testTag("rsvDhBenefitsAndServicesDetailsButton"),
                )
            }
        }

        // Trailing spacer keeps a gap below whichever item is shown last.
        VerticalSpacer(SizeValue(TravelTheme.spacing.medium2))
    }

    // ホテル部屋詳細ダイアログを表示
    if (isHotelRoomTypeDetailShow.value) {

        // The sheets are composed after the Column and take no part in its vertical layout; this
        // one receives the raw roomType and roomDetail, not the orEmpty or filtered values used
        // above.
        RoomTypeDetailBottomSheet(
            roomTypeLabel = booking.roomType,
            roomTypeDetail = booking.roomDetail,
            sheetState = hotelRoomTypeDetailModalSheetState,
        ) {
            // Same dismissal pattern as the QR sheet: hide first, then flip the flag only once the
            // sheet is no longer visible.
            modalSheetStateScope.launch {
                hotelRoomTypeDetailModalSheetState.hide()
            }.invokeOnCompletion {
                if (!hotelRoomTypeDetailModalSheetState.isVisible) {
                    isHotelRoomTypeDetailShow.value = !isHotelRoomTypeDetailShow.value
                }
            }
        }
    }

    // 宿泊プラン詳細ダイアログを表示
    if (isAccommodationPlanDetailShow.value) {

        AccommodationPlanDetailBottomSheet(
            planName = booking.planName,
            planDetail = booking.planDetail,
            sheetState = accommodationPlanModalSheetState,
        ) {
            // Hides the plan sheet, then clears its flag only if the sheet is no longer visible.
            modalSheetStateScope.launch {
                accommodationPlanModalSheetState.hide()
            }.invokeOnCompletion {
                if (!accommodationPlanModalSheetState.isVisible) {
                    isAccommodationPlanDetailShow.value = !isAccommodationPlanDetailShow.value
                }
            }
        }
    }

    // 会員ランク特典詳細ダイアログを表示
    if (isMemberRewardDetailShow.value) {
        // Receives the whole memberRankRewards object, including the rank and benefits checked
        // above.
        MemberRankRewardsBottomSheet(
            booking.memberRankRewards,
            memberRewardModalSheetState,
            {
                // Hides the rewards sheet, then flips its flag back only if the sheet is no longer
                // visible.
                modalSheetStateScope.launch {
                    memberRewardModalSheetState.hide()
                }.invokeOnCompletion {
                    if (!memberRewardModalSheetState.isVisible) {
                        isMemberRewardDetailShow.value = !isMemberRewardDetailShow.value
                    }
                }
            }
        )
    }
}

/**
 * Each preview loads the same bundled sample booking through readJson and
 * jsonToDomesticHotelBooking, so every section renders the same data.
 */
@Preview(showBackground = true)
@Composable
fun PreviewBookingDetail() {
    TravelTheme {
        // The fresh SnackbarHostState here is not attached to any SnackbarHost in this preview.
        BookingDetailArea(
            booking = readJson("booking_domesticHotel.json").jsonToDomesticHotelBooking(),
            modifier = Modifier,
            snackBarHostState = SnackbarHostState()
        )
    }
}

@Preview(showBackground = true)
@Composable
fun PreviewGuestInfoArea() {
    TravelTheme {
        // Both flags true are passed down to MealInfoArea, which is composed only if the sample
        // booking has meals.
        GuestInfoArea(
            booking = readJson("booking_domesticHotel.json").jsonToDomesticHotelBooking(),
            mergeFlagAndOptions = Pair(true, true),
            modifier = Modifier
        )
    }
}

@Preview(showBackground = true)
@Composable
fun PreviewRoomHotelArea() {
    TravelTheme {
        // Every sheet flag starts false, so only the inline rows render in this preview.
        RoomHotelArea(
            booking = readJson("booking_domesticHotel.json").jsonToDomesticHotelBooking(),
            modifier = Modifier
        )
    }
}

@Preview(showBackground = true)
@Composable
fun PreviewNotesArea() {
    TravelTheme {
        // Renders nothing if both sample remarks are present and all their fields are empty.
        NotesArea(
            booking = readJson("booking_domesticHotel.json").jsonToDomesticHotelBooking(),
            modifier = Modifier
        )
    }
}

@Preview(showBackground = true)
@Composable
fun PreviewAccommodation() {
    TravelTheme {

    }
}

