/*
 * Shows two loading indicators stacked in a start-aligned column, the first with default settings
 * and the second with its background turned off.
 */
package jp.co.valvilio.travel.andro.design.foundation.component

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.platform.LocalDensity

@Composable
internal fun LoadingLambda1() {
    val density = LocalDensity.current
    Column(
        horizontalAlignment = Alignment.Start
    ) {
        TravelLoading()
        TravelLoading(showBackground = false)
    }
}
