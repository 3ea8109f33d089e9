/*
 * Keeps two reusable composable lambdas for the outlined Furusato icon: `lambda-1` draws it with
 * TravelIcon, and `lambda-2` renders `lambda-1` inside a TravelSurface.
 */
package jp.co.valvilio.travel.andro.design.foundation.icon.outlined

import androidx.compose.runtime.Composable
import jp.co.valvilio.travel.andro.design.foundation.component.TravelIcon
import jp.co.valvilio.travel.andro.design.foundation.component.TravelSurface
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons

internal object ComposableSingletonsFurusatoKt {
    /**
     * Unlike the Fitness, FlagCampaign, Flight and Food lambdas, this passes no tint argument, so
     * TravelIcon's default tint applies.
     */
    val `lambda-1`: @Composable () -> Unit = {
        val icon = Icons.Outlined.Furusato
        TravelIcon(IconResource.ImageVector(icon))
    }

    val `lambda-2`: @Composable () -> Unit = {
        TravelSurface(content = `lambda-1`)
    }
}
