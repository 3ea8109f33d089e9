package jp.co.valvilio.travel.andro.design.foundation.component.animatedtravelheader

import androidx.compose.ui.graphics.Color

/**
 * Colors are held as Color values; toString prints them as Color does.
 */
public data class TitleColor(
    public val startColor: Color = Color.White,
    public val endColor: Color = Color.Black
) {
    override fun toString(): String {
        return "TitleColor(startColor=" +
            this.startColor +
            ", endColor=" +
            this.endColor +
            ")"
    }
}
