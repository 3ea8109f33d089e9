package jp.co.valvilio.travel.andro.design.foundation.icon.outlined

import androidx.compose.runtime.Composable
import jp.co.valvilio.travel.andro.design.foundation.component.TravelIcon
import jp.co.valvilio.travel.andro.design.foundation.component.TravelSurface
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import t0.t_2

/**
 * Every icon in this file is tinted with t_2.m, so the surface version below shows the same tint.
 */
internal val identificationDocumentIconLambda = @Composable {
    TravelIcon(IconResource.ImageVector(Icons.Outlined.identificationDocument), tint = t_2.m)
}

/**
 * Reuses the icon lambda as content, so changing the icon or tint above changes both.
 */
internal val identificationDocumentSurfaceLambda = @Composable {
    TravelSurface(
        content = identificationDocumentIconLambda,
    )
}
