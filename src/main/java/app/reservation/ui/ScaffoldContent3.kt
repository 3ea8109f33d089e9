/*
 * Lays out an empty, full-size column that fills the scaffold's body area.
 */
package app.reservation.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

@Composable
fun ScaffoldContent(innerPadding: PaddingValues) {
    // Padding comes before background, so the canvas colour covers only the area inside the
    // scaffold insets, leaving the padded edges undrawn by this column.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(innerPadding)
            .background(
                color = TravelTheme.colors.canvas,
                shape = RectangleShape
            )
    ) {

    }
}
