package jp.co.valvilio.travel.andro.design.foundation.icon.outlined

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import jp.co.valvilio.travel.andro.design.foundation.component.TravelIcon
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons

/**
 * Draws the outlined shareBed vector tinted with Color.Unspecified; shareBedSurfaceContent reuses this
 * lambda.
 */
internal val shareBedIconContent: @Composable () -> Unit = {
    TravelIcon(icon = IconResource.ImageVector(Icons.Outlined.ShareBed), tint = Color.Unspecified)
}
