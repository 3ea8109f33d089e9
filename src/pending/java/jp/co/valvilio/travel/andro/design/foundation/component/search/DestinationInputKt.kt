/*
 * Fills SearchInput with the destination title, icon and content description, and passes the
 * caller's text and tap handler through unchanged. Every parameter has a default, so the preview
 * can call it with no arguments and get an empty field with a no-op tap.
 */
package jp.co.valvilio.travel.andro.design.foundation.component.search

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import icons.TypeInfoFactory
import jp.co.valvilio.travel.andro.design.foundation.R
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

@Composable
fun DestinationInput(
    modifier: Modifier = Modifier,
    text: String = "",
    onClick: () -> Unit = {},
) {
    SearchInput(
        titleRes = R.string.destination_input,
        text = text,
        modifier = modifier,
        icon = TypeInfoFactory.destinationIcon(),
        contentDescription = R.string.destination_search,
        onClick = onClick,
    )
}

@Composable
fun DestinationInputPreview() {
    TravelTheme {
        DestinationInput()
    }
}
