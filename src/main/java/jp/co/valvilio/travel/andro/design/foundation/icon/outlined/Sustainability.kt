package jp.co.valvilio.travel.andro.design.foundation.icon.outlined

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import jp.co.valvilio.travel.andro.design.foundation.component.TravelIcon
import jp.co.valvilio.travel.andro.design.foundation.component.TravelSurface
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons

/**
 * Being private, this cannot be called from other files; it exists only for the IDE preview
 * renderer.
 */
@Composable
@Preview(showBackground = true)
private fun SustainabilityIconPreview() {
    TravelSurface { TravelIcon(IconResource.ImageVector(Icons.Outlined.Sustainability)) }
}
