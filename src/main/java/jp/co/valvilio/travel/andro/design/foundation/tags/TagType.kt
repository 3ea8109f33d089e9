/*
 * Defines three tag styles: filled, outlined and ghost. Each has a label color and font weight;
 * filled and outlined add a background color, and outlined a border stroke.
 */
package jp.co.valvilio.travel.andro.design.foundation.tags

import androidx.compose.foundation.BorderStroke
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import jp.co.valvilio.travel.andro.design.foundation.component.Thickness

public sealed class TagType {
    public abstract val labelColor: Color
    public abstract val fontWeight: FontWeight

    /**
     * Defaults to SemiBold weight, lighter than the W900 of the other styles, and to a null brush,
     * so only label and background colors are required.
     */
    public data class Filled(
        override val labelColor: Color,
        override val fontWeight: FontWeight = FontWeight.SemiBold,
        val backgroundColor: Color,
        val brush: Brush? = null,
    ) : TagType()

    public data class Outline(
        override val labelColor: Color,
        override val fontWeight: FontWeight = FontWeight.W900,
        val backgroundColor: Color,
        val borderStroke: BorderStroke,
    ) : TagType() {
        /** The form most callers use: a border of the default thickness in [borderColor]. */
        public constructor(labelColor: Color, backgroundColor: Color, borderColor: Color) :
            this(labelColor = labelColor, backgroundColor = backgroundColor, borderStroke = BorderStroke(Thickness.Default, borderColor))
    }

    /**
     * Label color and weight only, with no background or border.
     */
    public data class Ghost(
        override val labelColor: Color,
        override val fontWeight: FontWeight = FontWeight.W900,
    ) : TagType()
}
