/*
 * Describes which navigation control a header shows: a back button, a close button, a button with
 * a supplied icon, or caller-given composable content. The three button cases default their
 * IconButtonType to Ghost.
 */
package jp.co.valvilio.travel.andro.design.foundation.component.helper

import androidx.compose.runtime.Composable
import jp.co.valvilio.travel.andro.design.foundation.component.IconButtonType

sealed interface HeaderNavigationIcon {
    data class Back(
        val type: IconButtonType = IconButtonType.Ghost
    ) : HeaderNavigationIcon

    data class Close(
        val type: IconButtonType = IconButtonType.Ghost
    ) : HeaderNavigationIcon

    data class Custom(
        val icon: IconResource,
        val type: IconButtonType = IconButtonType.Ghost
    ) : HeaderNavigationIcon

    /**
     * Unlike the other cases, this holds no IconButtonType, only the content lambda.
     */
    data class CustomComponent(
        val content: @Composable () -> Unit
    ) : HeaderNavigationIcon
}
