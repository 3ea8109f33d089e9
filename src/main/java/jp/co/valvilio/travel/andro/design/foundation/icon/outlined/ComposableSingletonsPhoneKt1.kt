/*
 * Holds only the bare outlined phone icon lambda, with no object around it.
 */
package jp.co.valvilio.travel.andro.design.foundation.icon.outlined

import androidx.compose.runtime.Composable
import jp.co.valvilio.travel.andro.design.foundation.component.TravelIcon
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons

/**
 * The tint is omitted here, so TravelIcon's default applies, and the surface variant reads this
 * val directly.
 */
internal val ComposableSingletonsPhoneKt_lambda_1: @Composable () -> Unit = {
    TravelIcon(IconResource.ImageVector(Icons.Outlined.Phone))
}
