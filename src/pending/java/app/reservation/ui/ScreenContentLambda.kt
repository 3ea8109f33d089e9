/*
 * Packs the arguments for one of six composables into five untyped slots plus a kind number.
 * invoke later casts the slots back and calls the matching screen, card or bottom sheet. Kind 0 is
 * the rental car detail screen, 1 the cancel policy card, 2 and 3 the overseas air and overseas DP
 * cards, 4 the cancel select screen, and any other value the room facilities bottom sheet. Kinds
 * 0, 1 and 4 can only be built through the primary constructor.
 */
package app.reservation.ui

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import app.reservation.data.BookingDetail
import app.reservation.data.ReservationItem
import app.reservation.data.ReservationType
import app.reservation.data.OverseasAirReservation
import app.reservation.data.OverseasDpReservation
import app.reservation.viewmodel.CancelSelectViewModel
import app.reservation.viewmodel.RentalCarDetailViewModel
import app.resources.ResultNavigator
import app.resources.ResultArgs
import app.model.ChipFilterState
import app.cancelcharge.CancelSelectScreen
import app.components.MoreRoomFacilitiesBottomSheet
import androidx.compose.ui.Modifier

/**
 * The parameter order is first, second, third, fifth, fourth, so any positional call must pass the
 * fifth slot before the fourth one.
 */
@OptIn(ExperimentalMaterial3Api::class)
class ScreenContentLambda(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val fifth: Any?,
    private val fourth: Any?,
    // Flags of the original call; the composable calls below get theirs from the Compose compiler.
    private val changedFlags: Int,
    private val defaultFlags: Int,
    private val kind: Int
) {
    /**
     * Fixes kind at 5, which reaches the else branch. Because of the swapped parameter order,
     * modifier lands in the fifth slot and text in the fourth, matching the casts in that branch.
     */
    constructor(
    sheetState: SheetState,
    onDismiss: () -> Unit,
    title: String,
    text: ChipFilterState,
    modifier: Modifier,
    changedFlags: Int,
    defaultFlags: Int
) : this(sheetState, title, onDismiss, modifier, text, changedFlags, defaultFlags, 5)

    /**
     * This constructor passes modifier before toDefaultWebView so they land in the fifth and
     * fourth slots. The kind must be 2 or 3, and item must be the reservation type that branch
     * casts to.
     */
    constructor(
    selectTab: FilterModel,
    item: ReservationItem,
    issueReceipt: (String, String) -> Unit,
    toDefaultWebView: (String) -> Unit,
    modifier: Modifier,
    changedFlags: Int,
    defaultFlags: Int,
    kind: Int
) : this(selectTab, item, issueReceipt, modifier, toDefaultWebView, changedFlags, defaultFlags, kind)

    @Composable
        operator fun invoke() {
            // The kind and the stored types must agree: an unchecked cast such as the one for
            // FilterModel throws ClassCastException at composition time when a slot holds
            // something else.
            when (kind) {
                0 -> {
                    val navigator = first as DestinationsNavigator
                    val reservationId = second as String
                    val reservationType = third as ReservationType
                    val viewModel = fourth as RentalCarDetailViewModel
                    val modifier = fifth as Modifier
                    // The target's argument order is not the slot order here: modifier comes from
                    // the fifth slot and is passed before the view model from the fourth.
                    RentalCarDetailScreen(navigator, reservationId, reservationType, modifier, viewModel)
                }
                1 -> {
                    val booking = first as BookingDetail
                    val callPhoneNumber = second as (String) -> Unit
                    val navigateTo = third as (String) -> Unit
                    val toDefaultWebView = fourth as (String) -> Unit
                    val modifier = fifth as Modifier
                    CancelPolicyCard(booking, callPhoneNumber, navigateTo, modifier, toDefaultWebView)
                }
                2 -> {
                    val selectTab = first as FilterModel
                    val item = second as OverseasAirReservation
                    val issueReceipt = third as (String, String) -> Unit
                    val toDefaultWebView = fourth as (String) -> Unit
                    val modifier = fifth as Modifier
                    OverseaAirCard(selectTab, item, issueReceipt, toDefaultWebView, modifier)
                }
                3 -> {
                    val selectTab = first as FilterModel
                    val item = second as OverseasDpReservation
                    val issueReceipt = third as (String, String) -> Unit
                    val toDefaultWebView = fourth as (String) -> Unit
                    val modifier = fifth as Modifier
                    OverseaDpCard(selectTab, item, issueReceipt, toDefaultWebView, modifier)
                }
                4 -> {
                    val navigator = first as DestinationsNavigator
                    val reservationId = second as String
                    val resultNavigator = third as ResultNavigator
                    val viewModel = fourth as CancelSelectViewModel
                    val resultArgs = fifth as ResultArgs
                    // In this branch the fifth slot carries ResultArgs instead of a Modifier, so
                    // this screen receives no modifier.
                    CancelSelectScreen(navigator, reservationId, resultNavigator, resultArgs, viewModel)
                }
                else -> {
                    val sheetState = first as SheetState
                    val title = second as String
                    val onDismiss = third as () -> Unit
                    val text = fourth as ChipFilterState
                    val modifier = fifth as Modifier
                    MoreRoomFacilitiesBottomSheet(sheetState, onDismiss, title, text, modifier)
                }
            }
        }
}
