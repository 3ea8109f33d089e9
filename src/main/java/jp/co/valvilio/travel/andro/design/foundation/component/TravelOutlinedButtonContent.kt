/*
 * Lays out an outlined button's text and icons through ButtonContentLayout, tagged
 * ButtonType.Outlined, at the given size.
 */
package jp.co.valvilio.travel.andro.design.foundation.component

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

internal class TravelOutlinedButtonContent(
    private val text: @Composable () -> Unit,
    private val leadingIcon: @Composable () -> Unit,
    private val trailingIcon: @Composable () -> Unit,
    private val size: ButtonSize
) {
    @Composable
    operator fun invoke(scope: RowScope) {
        // Called from TravelOutlinedButtonBody inside OutlinedButton's content, with the same size
        // that is given to buttonSize there.
        ButtonContentLayout(
            text,
            leadingIcon,
            trailingIcon,
            size,
            ButtonType.Outlined
        )
    }
}
