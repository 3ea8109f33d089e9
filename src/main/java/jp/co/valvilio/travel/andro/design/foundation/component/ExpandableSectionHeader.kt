/*
 * Draws a ghost button that opens or closes a section by flipping a boolean the caller owns. While
 * closed it shows the understand_more label with a down chevron, and while open the collapse label
 * with an up chevron. Because the state is passed in rather than held here, the caller reads the
 * same value to decide what content to show, and each click recomposes both.
 */
package jp.co.valvilio.travel.andro.design.foundation.component

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import jp.co.valvilio.travel.andro.design.foundation.R
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.ChevronDown
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.ChevronUp
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

/**
 * This composable renders the common extend section header expandable components
 */
@Composable
fun ColumnScope.expandableSectionHeader(
    expanded: MutableState<Boolean>
) {
    // Reading expanded.value during composition subscribes this composable to the state, so every
    // toggle re-picks the label.
    val text =
        if (!expanded.value) stringResource(id = R.string.understand_more) else stringResource(id = R.string.collapse)

    val iconId =
        if (expanded.value) IconResource.ImageVector(Icons.Outlined.ChevronUp) else IconResource.ImageVector(
            Icons.Outlined.ChevronDown
        )

    // The click writes the negated value back into the shared state, and that write is what
    // triggers recomposition with the other label and icon.
    TravelGhostButton(
        textString = text,
        trailingIcon = iconId,
        onClick = {
            expanded.value = !expanded.value
        },
        modifier = Modifier
            .padding(vertical = TravelTheme.spacing.medium2)
    )
}
