/*
 * Lays out the reservation screen body inside the scaffold padding. A surface holding the web view
 * takes all the space left over, and the web view footer sits below it at its own height.
 */
package app.reservation.ui

import android.content.Context
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.footer.FooterAction
import app.webview.ReservationWebViewModel
import jp.co.valvilio.travel.andro.design.foundation.component.TravelSurface

@Composable
fun ReservationFooterContent(
    padding: PaddingValues,
    viewModel: ReservationWebViewModel,
    context: Context,
    webViewState: androidx.compose.runtime.x1_2,
    snackbarHostState: SnackbarHostState,
) {
    Column(modifier = Modifier.padding(padding)) {
        TravelSurface(
            modifier = Modifier
                .fillMaxSize()
                .weight(1f),
        ) {
            ReservationWebViewContent(context, webViewState, snackbarHostState)
        }
        WebViewFooter(onClick = FooterAction(viewModel, 16))
    }
}
