/*
 * Serves as a content lambda for a slot that hands over inner padding. Invoking it fills the
 * available space, applies that padding and paints the canvasLow background. It then calls the
 * wrapped content with the snackbar host captured at construction.
 */
package app.reservation.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

class PaddedContentLambda(
    private val content: @Composable (SnackbarHostState) -> Unit,
    private val snackbarHost: SnackbarHostState,
) : @Composable (PaddingValues) -> Unit {
    @Composable
    override fun invoke(innerPadding: PaddingValues) {
        // Padding comes before background, so the color covers only the inset area, not the padded
        // edges.
        Column(
            modifier =
                Modifier
                    .fillMaxSize()
                    .padding(innerPadding)
                    .background(TravelTheme.colors.canvasLow),
        ) {
            content(snackbarHost)
        }
    }
}
