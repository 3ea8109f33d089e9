package app.reservation.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.reservation.data.buildSummaryInfo
import app.reservation.data.DpBooking
import app.reservation.data.ReservationType
import app.rpc.args.SearchNavigation
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import jp.co.valvilio.travel.andro.design.foundation.component.TravelLoading

/**
 * Body of the DP reservation detail, written from ReservationDpDetailScreen: the loading mark
 * until the first answer, then the booking's detail (nothing while no booking has arrived).
 * Detail rows navigate with the screen's navigator; web pages open through the external navigator.
 */
@Composable
fun ReservationDpDetailContent(
    reservationType: ReservationType,
    reservationDetail: DpBooking?,
    isLoading: Boolean,
    snackbarHostState: SnackbarHostState,
    navigator: DestinationsNavigator,
    externalNavigator: SearchNavigation,
    contentPadding: PaddingValues,
    modifier: Modifier = Modifier,
) {
    Box(modifier = modifier.fillMaxSize().padding(contentPadding)) {
        if (isLoading) {
            TravelLoading(Modifier.align(Alignment.Center))
        } else if (reservationDetail != null) {
            DpDetailContent(
                booking = reservationDetail,
                basicReservation = reservationDetail.buildSummaryInfo(),
                reservationType = reservationType,
                snackbarHostState = snackbarHostState,
                toReservation = { navigator.navigate(it) },
                toWebView = { externalNavigator.navigateToHotelDetail(it) },
            )
        }
    }
}
