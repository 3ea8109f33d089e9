/*
 * Holds a row-scoped lambda that draws a filled share icon button. It takes its horizontal padding
 * and icon size from the theme, and its click handler does nothing.
 */
package jp.co.valvilio.travel.andro.design.foundation.component

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.Share
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

/**
 * The handler is remembered inside the lambda, so the button keeps the same no-op instance across
 * recompositions.
 */
internal object ComposableSingletonsTravelHeaderKt20 {
    @JvmField
    val lambda_9: @Composable RowScope.() -> Unit = {
        TravelIconButton(
            iconResource = IconResource.ImageVector(Icons.Outlined.Share),
             onClick = remember<() -> Unit> { {} },
             modifier = Modifier.padding(
                horizontal = TravelTheme.spacing.small3
            ),
            iconSize = TravelTheme.iconSize.medium1,
            iconButtonType = IconButtonType.Filled
        )
    }
}
