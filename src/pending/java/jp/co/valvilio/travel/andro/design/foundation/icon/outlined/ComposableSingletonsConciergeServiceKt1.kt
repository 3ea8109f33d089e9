/*
 * Draws the outlined ConciergeService icon through TravelIcon, tinted with Color.Unspecified,
 * whenever the object is invoked from composable code, with no surface around it.
 */
package jp.co.valvilio.travel.andro.design.foundation.icon.outlined

import androidx.compose.runtime.Composable
import jp.co.valvilio.travel.andro.design.foundation.component.TravelIcon
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import androidx.compose.ui.graphics.Color

/**
 * Icons.Outlined
 * <br/>
 * ConciergeService
 * <br/>
 */
internal object ComposableSingletonsConciergeServiceKt1 {

    /**
     * Being an operator invoke, this runs when callers write
     * ComposableSingletonsConciergeServiceKt1() inside a composable.
     */
    @Composable
    operator fun invoke() {
        TravelIcon(icon = IconResource.ImageVector(Icons.Outlined.ConciergeService), tint = Color.Unspecified)
    }

}
