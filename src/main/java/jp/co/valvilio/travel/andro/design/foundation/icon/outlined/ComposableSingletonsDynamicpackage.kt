package jp.co.valvilio.travel.andro.design.foundation.icon.outlined

import androidx.compose.runtime.Composable
import jp.co.valvilio.travel.andro.design.foundation.component.TravelIcon
import jp.co.valvilio.travel.andro.design.foundation.component.TravelSurface
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import androidx.compose.ui.graphics.Color

internal object ComposableSingletonsDynamicpackage {
    /**
     * Stored once in this object, so every caller reuses one lambda instance. The tint is fixed at
     * Color.Unspecified, so callers cannot recolor it.
     */
    val lambda1: @Composable () -> Unit = {
        TravelIcon(IconResource.ImageVector(Icons.Outlined.DynamicPackage),
            tint = Color.Unspecified
        )
    }

    /**
     * The same icon inside TravelSurface. lambda1 is read when this runs, not at initialization.
     */
    val lambda2: @Composable () -> Unit = {
        TravelSurface(content = ComposableSingletonsDynamicpackage.lambda1)
    }
}
