/*
 * Renders DropDownListInput with a fixed title, the integer value 1 and a no-op onClick. lambda_2
 * shows that same call as the content of TravelSurface.
 */
package jp.co.valvilio.travel.andro.design.foundation.component.search

import androidx.compose.runtime.Composable
import jp.co.valvilio.travel.andro.design.foundation.component.TravelSurface

public object `ComposableSingletons$DropDownListInputKt` {
    internal val lambda_1: @Composable () -> Unit = {
        DropDownListInput(
            title = "",
            value = 1,
            onClick = {},
        )
    }

    internal val lambda_2: @Composable () -> Unit = {
        TravelSurface(content = lambda_1)
    }
}
