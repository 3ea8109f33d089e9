/*
 * Renders the screen body for whatever uiState holds. A CouponRequest shows a full-screen loading
 * indicator, a CouponLoadedState shows the cancel-selection screen, and an ErrorState shows a
 * snackbar with the connection-error text. Reading uiState.value inside the composable makes the
 * body recompose whenever that state changes. In the shown code, the navigator and tag are used
 * only to build the campaign theme effect that is passed to the selection screen.
 */
package app.cancelcharge

import jp.co.valvilio.travel.andro.R

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import app.reservation.ui.ComposeMarker
import app.reservation.ui.CouponLoadedState
import app.reservation.ui.CouponRequest
import app.reservation.ui.ErrorState
import app.reservation.ui.ReservationStateLoading
import jp.co.valvilio.travel.andro.design.foundation.theme.CampaignThemeEffect

class ReservationStateContent(
    private val dependencies: DestinationsNavigator,
    private val tag: String,
    private val uiState: State<ComposeMarker>,
    private val snackbarState: SnackbarHostState,
) {
    @Composable
    operator fun invoke(innerPadding: PaddingValues) {
        when (val value = uiState.value) {
            is CouponRequest -> ReservationStateLoading(
                modifier = Modifier.fillMaxSize(),
            )
            is CouponLoadedState -> {
                val args = value.detail
                // Only the first booking is used; a null body, a null list or an empty list all
                // give null, and then nothing is drawn for this state.
                val booking = args.body?.bookings?.takeIf { it.isNotEmpty() }?.first()
                val scrollState = rememberScrollState()
                if (booking != null) {
                    CancelSelectScreens.showCancelSelectScreen(
                        booking,
                        Modifier.padding(innerPadding).verticalScroll(scrollState),
                        remember(dependencies, tag) { CampaignThemeEffect(21, dependencies, tag) },
                    )
                }
            }
            is ErrorState -> {
                val message = stringResource(R.string.api_connection_error_msg)
                // remember keyed on the message keeps the same lambda across recompositions and
                // rebuilds it only when the resolved text changes.
                val showSnackbar = remember(message) {
                    ShowSnackbarLambda(snackbarState, message)
                }

                // With Unit as its key, the effect runs once while the error branch stays
                // composed, so recomposition does not queue the snackbar again.
                LaunchedEffect(Unit) {
                    showSnackbar.invoke()
                }
            }
        }
    }
}
