/*
 * Holds one stored composable lambda that fills all available space with the theme background. It
 * shows a TravelModalHeader with the title "ModalBottomSheet" and a click handler that does
 * nothing.
 */
package jp.co.valvilio.travel.andro.design.foundation.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

internal object ComposableSingletonsTravelHeaderKt17 {
    @JvmField
    val lambda_23: @Composable () -> Unit = {
        Column(
            modifier = Modifier.fillMaxSize().background(TravelTheme.colors.background, RectangleShape),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Remembered so the header gets the same no-op handler instance across recompositions.
            val onClick = remember<() -> Unit> { {} }
            // The arguments are passed by position: the handler first, then the title.
            TravelModalHeader(
                onClick,
                "ModalBottomSheet"
            )
        }
    }
}
