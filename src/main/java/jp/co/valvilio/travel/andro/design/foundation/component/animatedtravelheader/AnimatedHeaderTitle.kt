/*
 * Holds a header title, its two colors and whether it gets a text shadow. Every field has a
 * default, so AnimatedHeaderTitle() yields an empty-string text title.
 */
package jp.co.valvilio.travel.andro.design.foundation.component.animatedtravelheader

import jp.co.valvilio.travel.andro.design.foundation.component.helper.HeaderTitle

public data class AnimatedHeaderTitle(
    public val title: HeaderTitle = HeaderTitle.Text(""),
    public val titleColor: TitleColor = TitleColor(),
    public val enableTitleShadow: Boolean = false
) {
    override fun toString(): String {
        return "AnimatedHeaderTitle(title=${title}, titleColor=${titleColor}, enableTitleShadow=${enableTitleShadow})"
    }
}
