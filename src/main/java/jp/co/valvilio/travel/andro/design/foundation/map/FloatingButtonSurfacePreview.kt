/*
 * Shows every floating button variant on a surface coloured secondaryContainerVariant, so the
 * buttons can be checked against that container colour.
 */
package jp.co.valvilio.travel.andro.design.foundation.map

import jp.co.valvilio.travel.andro.design.foundation.icon.filled.PreviewTheme
import androidx.compose.runtime.Composable
import jp.co.valvilio.travel.andro.design.foundation.component.TravelSurface
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

@PreviewTheme
@Composable
private fun FloatingButtonSurfacePreview() {
    TravelSurface(
        color = TravelTheme.colors.secondaryContainerVariant,
    ) {
        FloatingButtonVariantsPreview()
    }
}
