/*
 * Fills the available space with a column that holds a ReceiptWeb tagged for tests, inset by the
 * scaffold's inner padding.
 */
package app.reservation.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

object ReceiptWebContent {
    @Composable
    operator fun invoke(innerPadding: PaddingValues) {
        // Padding is applied before background, so the canvas color is painted only inside the
        // padded area and not under the inner padding.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(innerPadding)
                .background(TravelTheme.colors.canvas)
        ) {
            ReceiptWeb(
                modifier = Modifier
                    .testTag("receiptWebView")
            )
        }
    }
}
