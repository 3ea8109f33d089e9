/*
 * Stacks five square rounded icon buttons in a column from the top-start corner, mixing Filled and
 * Outline types with Plus and Minus icons. Minus buttons pass enabled = false while Plus buttons
 * leave enabled at the composable's default, so each look can be compared. Every onClick is empty,
 * so the samples show appearance only.
 */
package jp.co.valvilio.travel.andro.design.foundation.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.dp
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.Minus
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.Plus

/**
 * Silences the LongMethod length check that this run of repeated button calls would trigger.
 */
@Suppress("LongMethod")
@Composable
internal fun IconButtonSamplesOne() {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        TravelIconButtonSquareRounded(
            type = IconButtonType.Filled,
            icon = IconResource.ImageVector(Icons.Outlined.Plus),
            onClick = {},
            contentDescription = "",
        )

        // Same Filled type as the button above but disabled, showing both states of one type.
        TravelIconButtonSquareRounded(
            type = IconButtonType.Filled,
            icon = IconResource.ImageVector(Icons.Outlined.Minus),
            onClick = {},
            enabled = false,
            contentDescription = "",
        )

        TravelIconButtonSquareRounded(
            type = IconButtonType.Outline,
            icon = IconResource.ImageVector(Icons.Outlined.Plus),
            onClick = {},
            contentDescription = "",
        )

        TravelIconButtonSquareRounded(
            type = IconButtonType.Outline,
            icon = IconResource.ImageVector(Icons.Outlined.Minus),
            onClick = {},
            enabled = false,
            contentDescription = "",
        )

        // Repeats the third button's arguments exactly: Outline type, Plus icon, default enabled.
        TravelIconButtonSquareRounded(
            type = IconButtonType.Outline,
            icon = IconResource.ImageVector(Icons.Outlined.Plus),
            onClick = {},
            contentDescription = "",
        )
    }
}
