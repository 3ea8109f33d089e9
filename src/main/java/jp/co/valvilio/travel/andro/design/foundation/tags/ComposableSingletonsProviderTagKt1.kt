/*
 * Draws one text label in the theme's medium label style and primary on-canvas color, exposed as a
 * parameterless composable through the object's invoke operator.
 */
package jp.co.valvilio.travel.andro.design.foundation.tags

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import jp.co.valvilio.travel.andro.design.foundation.component.TravelText
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

internal object ComposableSingletonsProviderTagKt1 {

    @Composable
    operator fun invoke() {
        // The text is looked up by its numeric string resource id during composition.
        TravelText(
            stringResource(2131886572),
            color = TravelTheme.colors.onCanvasPrimary,
            style = TravelTheme.typography.labelMedium
        )
    }

}
