/*
 * Shows the error label of a numeric text field with its icon, pushed down from the field by the
 * theme's small2 spacing.
 */
package jp.co.valvilio.travel.andro.design.foundation.component

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

@Composable
internal fun NumericTravelTextFieldErrorLabel(
    modifier: Modifier,
    errorLabel: String,
    errorLabelIcon: IconResource,
) {
    // The theme padding is applied before the caller's modifier, so padding from the caller is
    // added inside it rather than replacing it.
    TravelErrorLabel(
        modifier = Modifier
            .padding(top = TravelTheme.spacing.small2)
            .then(modifier),
        label = errorLabel,
        icon = errorLabelIcon,
    )
}
