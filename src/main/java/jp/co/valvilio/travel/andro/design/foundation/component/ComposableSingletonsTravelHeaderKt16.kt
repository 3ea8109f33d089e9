/*
 * Holds one stored composable lambda that lays out a column on the theme background, with children
 * at the top and start. Inside it sits a TravelSearchDateRoomGuestHeader that gets fixed arguments
 * and three callbacks that do nothing.
 */
package jp.co.valvilio.travel.andro.design.foundation.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

internal object ComposableSingletonsTravelHeaderKt16 {
    @JvmField
    val lambda_22: @Composable () -> Unit = {
        Column(
            modifier = Modifier.background(TravelTheme.colors.background, RectangleShape),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Each no-op callback is remembered, so the header gets the same lambda instance on
            // every recomposition instead of a new one each time.
            val firstCallback = remember<() -> Unit> { {} }
            val secondCallback = remember<() -> Unit> { {} }
            val thirdCallback = remember<() -> Unit> { {} }
            // The numbers and nulls are passed by position, so their meaning follows the parameter
            // order of TravelSearchDateRoomGuestHeader.
            TravelSearchDateRoomGuestHeader(
                1,
                1,
                0,
                null,
                null,
                firstCallback,
                secondCallback,
                thirdCallback
            )
        }
    }
}
