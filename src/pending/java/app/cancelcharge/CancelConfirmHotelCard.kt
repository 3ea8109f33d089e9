/*
 * Builds the hotel block of the cancellation confirmation: a thumbnail and hotel name, the
 * formatted stay dates, a caption, and one card per room showing the lodger name and booking id.
 * The class is itself a composable ColumnScope content function, so callers pass an instance where
 * a Column body is expected. Its scope drives the two AnimatedVisibility sections. collapsed hides
 * the rooms label and the toggle, and listState is handed on unchanged to the toggle button.
 */
package app.cancelcharge

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import jp.co.valvilio.travel.andro.common.datetime.longDateWithDayOfWeek
import jp.co.valvilio.travel.andro.common.datetime.nonZeroPaddedLocalTimeWithoutSeconds
import jp.co.valvilio.travel.andro.design.foundation.component.TravelText
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import app.reservation.data.AllRoom
import app.reservation.data.Booking3
import app.reservation.ui.HotelCardContent
import app.reservation.ui.MediaCard

/**
 * All inputs are fixed when the card is constructed, and listState is the only mutable value,
 * shared with the toggle button.
 */
class CancelConfirmHotelCard(
	val hotel: Booking3,
	val collapsed: Boolean,
	val roomList: List<AllRoom?>?,
	val listState: MutableState<Boolean>,
) : @Composable ColumnScope.() -> Unit {
	
	@Composable
	override fun invoke(scope: ColumnScope) {
		val theme = TravelTheme
		Row(
			modifier = Modifier.fillMaxWidth(),
		) {
			MediaCard(
				modifier = Modifier
					.width(theme.spacing.extraLarge3)
					.aspectRatio(4f / 3f),
				content = ConfirmHotelImageContent(hotel),
			)
			TravelText(
				text = hotel.hotelName,
				modifier = Modifier
					.fillMaxWidth()
					.padding(start = theme.spacing.medium1)
					.testTag("cancelConfirmHotelNameLabel"),
				color = theme.colors.onCanvasPrimary,
				style = theme.typography.bodyMedium.copy(fontWeight = FontWeight.Normal),
			)
		}
		val checkInDate = hotel.checkIn
		val checkOutDate = hotel.checkOut
		val checkOutTime = hotel.checkOutTime
		// Each label is null when its source value is null and is passed to HotelCardContent as
		// is; the check-in time is passed without formatting, unlike the check-out time.
		val checkInDateLabel = checkInDate?.format(longDateWithDayOfWeek)
		val checkOutDateLabel = checkOutDate?.format(longDateWithDayOfWeek)
		val checkOutTimeLabel = checkOutTime?.format(nonZeroPaddedLocalTimeWithoutSeconds)
		HotelCardContent(
			checkIn = checkInDateLabel,
			checkOut = checkOutDateLabel,
			checkInTime = hotel.checkInTime,
			checkOutTime = checkOutTimeLabel,
			modifier = Modifier
				.padding(top = theme.spacing.medium1)
		)
		TravelText(
			text = stringResource(2131886595),
			modifier = Modifier
				.fillMaxWidth()
				.padding(
					top = theme.spacing.small3,
					bottom = theme.spacing.medium1,
				),
			color = theme.colors.onCanvasSecondary,
			style = theme.typography.labelMedium,
		)
		// The rooms label is shown only while expanded, and changes of collapsed animate through
		// the column scope.
		scope.AnimatedVisibility(
			visible = !collapsed,
			content = CancelConfirmRoomsLabel(hotel),
		)
		
		Column(
			modifier = Modifier
				.fillMaxWidth(),
			verticalArrangement = Arrangement.spacedBy(theme.spacing.small3),
		) {
			// A null roomList draws no rows. A null room entry still draws a card, with an empty
			// lodger name and an empty booking id. The rows come from roomList, while the toggle
			// threshold below counts hotel.allRooms.
			roomList?.forEach { room ->
				Column(
					modifier = Modifier
						.fillMaxWidth()
						.background(theme.colors.canvas, theme.radius.small)
						.padding(
							horizontal = theme.spacing.medium2,
							vertical = theme.spacing.small3,
						)
						.testTag("cancelConfirmRoomListItemArea${room?.bookingId ?: ""}")
				) {
					Row(
						modifier = Modifier
							.fillMaxWidth()
					) {
						// The fixed 104.dp label width, used in both rows, lines the values up in
						// one column.
						TravelText(
							text = stringResource(2131886678),
							modifier = Modifier
								.width(104.dp),
							color = theme.colors.onCanvasPrimary,
							style = theme.typography.bodySmall,
						)
						TravelText(
							text = room?.lodgerName ?: "",
							modifier = Modifier
								.fillMaxWidth()
								.padding(start = theme.spacing.medium2)
								.testTag("cancelConfirmRoomLodgerNameLabel"),
							color = theme.colors.onCanvasPrimary,
							style = theme.typography.bodySmall,
						)
					}
					Row(
						modifier = Modifier
							.fillMaxWidth()
							.padding(
								top = theme.spacing.small2,
							)
					) {
						TravelText(
							text = stringResource(2131886686),
							modifier = Modifier
								.width(104.dp),
							color = theme.colors.onCanvasPrimary,
							style = theme.typography.bodySmall,
						)
						TravelText(
							text = room?.bookingId ?: "",
							modifier = Modifier
								.fillMaxWidth()
								.padding(start = theme.spacing.medium2)
								.testTag("cancelConfirmRoomBookingIdLabel"),
							color = theme.colors.onCanvasPrimary,
							style = theme.typography.bodySmall,
						)
					}
				}
			}
		}
		// The toggle is only offered when the expanded card lists more than three rooms.
		scope.AnimatedVisibility(
			visible = !collapsed && (hotel.allRooms?.size ?: 0) > 3,
			content = CancelConfirmToggleButton(listState),
		)
	}
}
