/*
 * Models what can sit at a text field's trailing end as a closed set of variants, so a `when` over
 * them can be exhaustive. Only GhostButton and IconButton carry a click handler and a
 * MutableInteractionSource. Every variant other than None defaults enabled to true.
 */
package jp.co.valvilio.travel.andro.design.foundation.component

import androidx.compose.foundation.interaction.MutableInteractionSource
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource

sealed class TextFieldTrailingView {
    /**
     * As a data object, its equality and toString behave like the data-class variants.
     */
    data object None : TextFieldTrailingView()
    data class Label(
        val label: String,
        val enabled: Boolean = true,
    ) : TextFieldTrailingView()

    /**
     * interactionSource has no default, so callers must supply one along with onClick.
     */
    data class GhostButton(
        val text: String,
        val enabled: Boolean = true,
        val onClick: () -> Unit,
        val interactionSource: MutableInteractionSource,
        val isFollowTextSize: Boolean = true,
    ) : TextFieldTrailingView()

    data class Icon(
        val icon: IconResource,
        val enabled: Boolean = true,
        val isFollowTextSize: Boolean = true,
    ) : TextFieldTrailingView()

    data class IconButton(
        val icon: IconResource,
        val enabled: Boolean = true,
        val onClick: () -> Unit,
        val interactionSource: MutableInteractionSource,
        val isFollowTextSize: Boolean = true,
    ) : TextFieldTrailingView()
}
