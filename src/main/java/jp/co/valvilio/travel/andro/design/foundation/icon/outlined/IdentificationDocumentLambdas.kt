package jp.co.valvilio.travel.andro.design.foundation.icon.outlined

import androidx.compose.runtime.Composable
import jp.co.valvilio.travel.andro.design.foundation.component.TravelIcon
import jp.co.valvilio.travel.andro.design.foundation.component.TravelSurface
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import androidx.compose.ui.graphics.Color

/**
 * Every icon in this file is tinted with Color.Unspecified, so the surface version below shows the same tint.
 */
internal val identificationDocumentIconLambda = @Composable {
    TravelIcon(IconResource.ImageVector(Icons.Outlined.IdentificationDocument), tint = Color.Unspecified)
}

/**
 * Reuses the icon lambda as content, so changing the icon or tint above changes both.
 */
internal val identificationDocumentSurfaceLambda = @Composable {
    TravelSurface(
        content = identificationDocumentIconLambda,
    )
}
