/*
 * Builds a sample screen that stacks one ShowTrailingView for each TextFieldTrailingView variant:
 * a tinted and an untinted Icon, a tinted and an untinted IconButton, two GhostButtons, and a bold
 * and a non-bold Label. The lambda is stored in content, which lambda_5 wraps.
 * ComposableSingletonsTextField6 then places lambda_5 inside a TravelSurface. Every click handler
 * is empty, so tapping any sample changes no state.
 */
package jp.co.valvilio.travel.andro.design.foundation.component

import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import jp.co.valvilio.travel.andro.design.foundation.icon.filled.Info
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.Clear
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

/**
 * Holds a single content lambda, so every reference to it, such as the one in lambda_5, reuses the
 * same instance.
 */
internal object ComposableSingletonsTextField5 {
    /**
     * Padding comes before background in the modifier chain, so the theme background fills only
     * the area inside the 16 dp inset and the outer band stays unpainted. Rows are 16 dp apart and
     * aligned to the start. Each button variant gets its own remember { MutableInteractionSource()
     * }. Because remember is keyed by call position, each source lasts across recompositions and
     * no two buttons share interaction state. Calling remember here means content must run inside
     * a composition.
     */
    val content: @Composable () -> Unit = {
        Column(
            modifier = Modifier
                .padding(16.dp)
                .background(TravelTheme.colors.background, RectangleShape),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // material icon
            ShowTrailingView(
                textFieldTrailingView = TextFieldTrailingView.Icon(
                    iconResource = IconResource.ImageVector(Icons.Filled.Info),
                    iconTint = true
                )
            )

            // material icon(not tinted)
            ShowTrailingView(
                textFieldTrailingView = TextFieldTrailingView.Icon(
                    iconResource = IconResource.ImageVector(Icons.Filled.Info),
                    iconTint = false
                )
            )

            // IconButton
            ShowTrailingView(
                textFieldTrailingView = TextFieldTrailingView.IconButton(
                    iconResource = IconResource.ImageVector(Icons.Outlined.Clear),
                    iconTint = true,
                    onClick = {},
                    interactionSource = remember { MutableInteractionSource() }
                )
            )

            // IconButton (not tinted)
            ShowTrailingView(
                textFieldTrailingView = TextFieldTrailingView.IconButton(
                    iconResource = IconResource.ImageVector(Icons.Outlined.Clear),
                    iconTint = false,
                    onClick = {},
                    interactionSource = remember { MutableInteractionSource() }
                )
            )

            // Ghost Button
            ShowTrailingView(
                textFieldTrailingView = TextFieldTrailingView.GhostButton(
                    "Click",
                    onClick = {},
                    interactionSource = remember { MutableInteractionSource() }
                )
            )

            // Ghost Button with the flag passed explicitly
            ShowTrailingView(
                textFieldTrailingView = TextFieldTrailingView.GhostButton(
                    "Click",
                    false,
                    interactionSource = remember { MutableInteractionSource() },
                    onClick = {}
                )
            )

            // Label
            ShowTrailingView(textFieldTrailingView = TextFieldTrailingView.Label("$"))

            // Label without bold
            ShowTrailingView(
                textFieldTrailingView = TextFieldTrailingView.Label(
                    "円",
                    isBold = false
                )
            )
        }
    }
}
