/*
 * Defines two composable lambdas: the first puts a TravelLoading tagged "loading" in a Column, and
 * the second shows that lambda inside a TravelSurface.
 */
package jp.co.valvilio.travel.andro.design.foundation.component

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag

internal val loadingLambda1 = @Composable {
    Column(Modifier) {
        TravelLoading(modifier = Modifier.testTag("loading"))
    }
}

internal val loadingLambda2 = @Composable {
    TravelSurface(content = loadingLambda1)
}
