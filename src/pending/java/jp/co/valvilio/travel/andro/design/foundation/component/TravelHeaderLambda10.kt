/*
 * Supplies a share icon button for use inside a Row. Content is an extension on RowScope, so it
 * can only be called from a Row's content lambda. The button shows the outlined Share vector at
 * the theme's medium1 icon size, and its click handler does nothing.
 */
package jp.co.valvilio.travel.andro.design.foundation.component

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.Share
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

@Suppress("ktlint:standard:function-naming")
internal object TravelHeaderLambda10 {
    @Composable
    fun RowScope.Content() {
        // Because onClick is the empty ignoreShareClick, tapping this button has no effect.
        TravelIconButton(
            IconResource.ImageVector(Icons.Outlined.Share),
            onClick = ::ignoreShareClick,
            size = TravelTheme.iconSize.medium1,
        )
    }
}

/**
 * No-op click handler for the share button.
 */
private fun ignoreShareClick() {}
