/*
 * Adapts an optional icon into a BoxScope lambda with one extra argument. It shows
 * StaticLoadingView with the icon's painter, or nothing when the icon or the painter is null.
 */
package app.ui2

import P9.f_2
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.component.helper.toPainter

internal class FrescoIconImage(
    private val icon: IconResource?,
) : @Composable BoxScope.(f_2) -> Unit {
    @Composable
    override fun invoke(
        p1: BoxScope,
        p2: f_2,
    ) {
        icon?.toPainter()?.let { StaticLoadingView(it) }
    }

}
