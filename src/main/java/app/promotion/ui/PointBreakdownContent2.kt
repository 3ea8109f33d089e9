/*
 * Chooses what the point breakdown body shows from the current state: a spinner while loading, an
 * error action when loading failed, and the breakdown itself once loaded. On error it writes the
 * failure into shared state that the dialog action reads. When loaded, it forwards the current
 * header height and both web-view callbacks to PointBreakdownContent.
 */
package app.promotion.ui

import android.content.Context
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import navargs.DefaultWebViewData
import navargs.TrackingWebViewData
import jp.co.valvilio.travel.andro.common.error.TravelError
import jp.co.valvilio.travel.andro.design.foundation.component.TravelLoading

class PointBreakdownContent2(
    private val state: PointBreakdownState,
    private val onTrackingWebView: (TrackingWebViewData) -> Unit,
    private val onDefaultWebView: (DefaultWebViewData) -> Unit,
    private val errorState: MutableState<TravelError?>,
    private val context: Context,
    private val snackbarHostState: SnackbarHostState,
    private val onRetry: () -> Unit,
    private val headerHeightState: MutableIntState
) {
    @Composable
    operator fun invoke(padding: PaddingValues) {
        when (val localStatus = state) {
            is PointBreakdownLoadingState -> {
                // The box fills the full width but only half the available height, so the spinner
                // is centred within that top half.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .fillMaxHeight(0.5f)
                ) {
                    TravelLoading(modifier = Modifier.align(Alignment.Center))
                }
            }

            is PointBreakdownErrorState -> {
                errorState.value = localStatus.error

                // The effect is keyed on the error value, so the action starts once per distinct
                // error and restarts when the error changes, not on every recomposition.
                LaunchedEffect(errorState.value) {
                    ErrorDialogAction(errorState, context, snackbarHostState, onRetry)()
                }
            }

            is PointBreakdownLoadedState -> {
                // Reading intValue here makes this branch recompose whenever the measured header
                // height changes.
                PointBreakdownContent(
                    breakdown = localStatus.pointBreakdown,
                    index = headerHeightState.intValue,
                    toTrackingWebView = onTrackingWebView,
                    toDefaultWebView = onDefaultWebView,
                )
            }
        }
    }
}
