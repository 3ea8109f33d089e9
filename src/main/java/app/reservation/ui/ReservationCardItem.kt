package app.reservation.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import app.reservation.data.BookingItem
import app.reservation.data.ReservationType
import navargs.MediaSource
import app.reservation.data.CouponUiState
import com.ramcosta.composedestinations.spec.Direction
import kotlinx.collections.immutable.ImmutableMap
import navargs.DefaultWebViewData
import app.reservation.data.DayUseReservation
import app.reservation.data.DomesticDpReservation
import app.reservation.data.DomesticReservation
import app.reservation.data.Itinerary
import app.reservation.data.JrdpReservation
import app.reservation.data.OverseasAirReservation
import app.reservation.data.OverseasDpReservation
import app.reservation.data.OverseasHotelReservation
import app.reservation.data.BusReservation
import app.reservation.data.RentalCarReservation

/**
 * Renders the itinerary at a lazy-list index as the card for its reservation type. Each card gets
 * only the callbacks it uses, passed through unchanged.
 */
class ReservationCardItem(
    private val items: List<BookingItem>,
    private val checkIn: ImmutableMap<String, CouponUiState>,
    private val checkOut: ImmutableMap<String, CouponUiState>,
    private val actions: FilterModel,
    private val onOpenDetail: (String, ReservationType) -> Unit,
    private val onClick: (Direction) -> Unit,
    private val onSelect: (DefaultWebViewData) -> Unit,
    private val onCancel: (MediaSource) -> Unit,
    private val isEnabled: Boolean,
    private val onFavorite: (String) -> Unit,
    private val onReserve: (String) -> Unit,
    private val onPreview: (BookingItem) -> String,
    private val label: String,
    private val onJrdpClick: (BookingItem) -> Unit,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // The index must lie within items, or this throws IndexOutOfBoundsException.
        val data = items[index]
        // Branches are checked top to bottom, so an item matching several types gets the first
        // matching card. This is a statement, so a type not listed renders nothing.
        when (data) {
            is DomesticReservation -> {
                // Each tag is a per-type prefix plus the reservation id, for example
                // "reservationDomesticCard" + "123" gives "reservationDomesticCard123". The
                // prefixes keep tags distinct when different kinds share an id.
                DomesticCard(
                    checkIn,
                    checkOut,
                    actions,
                    data,
                    onOpenDetail,
                    onClick,
                    onSelect,
                    onCancel,
                    isEnabled,
                    onFavorite,
                    onReserve,
                    Modifier.testTag("reservationDomesticCard" + data.reservationId),
                )
            }

            is DayUseReservation -> {
                DayUseCard(
                    checkIn,
                    checkOut,
                    actions,
                    data,
                    onOpenDetail,
                    { onSelect(DefaultWebViewData(url = it)) },
                    onFavorite,
                    onReserve,
                    onPreview,
                    Modifier.testTag("reservationDayUseCard" + data.reservationId),
                )
            }

            is DomesticDpReservation -> {
                DomesticDpCard(
                    actions,
                    data,
                    onOpenDetail,
                    onClick,
                    onSelect,
                    label,
                    Modifier.testTag("reservationDpCard" + data.reservationId),
                )
            }

            is RentalCarReservation -> {
                RentCarCard(
                    actions,
                    data,
                    onOpenDetail,
                    onClick,
                    onSelect,
                    Modifier.testTag("reservationCarCard" + data.reservationId),
                )
            }

            is BusReservation -> {
                BusCard(
                    actions,
                    data,
                    onOpenDetail,
                    onClick,
                    { onSelect(DefaultWebViewData(url = it)) },
                    Modifier.testTag("reservationBusCard" + data.reservationId),
                )
            }

            is OverseasHotelReservation -> {
                OverseaHotelCard(
                    actions,
                    data,
                    onOpenDetail,
                    onPreview,
                    onSelect,
                    Modifier.testTag("reservationOverseaHotelCard" + data.reservationId),
                )
            }

            is OverseasAirReservation -> {
                OverseaAirCard(
                    actions,
                    data,
                    onOpenDetail,
                    onSelect,
                    Modifier.testTag("reservationOverseaAirCard" + data.reservationId),
                )
            }

            is OverseasDpReservation -> {
                OverseaDpCard(
                    actions,
                    data,
                    onOpenDetail,
                    onSelect,
                    Modifier.testTag("reservationOverseaDpCard" + data.reservationId),
                )
            }

            is JrdpReservation -> {
                // This card receives only onJrdpClick, not the shared actions or detail callbacks.
                JRDPCard(
                    data,
                    { onJrdpClick(data) },
                    Modifier.testTag("reservationJrdpCard" + data.reservationId),
                )
            }
        }
    }
}
