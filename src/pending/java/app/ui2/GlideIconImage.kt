/*
 * Shows StaticLoadingView with the icon's painter inside a BoxScope lambda whose extra argument
 * goes unused; a null icon or painter draws nothing.
 */
package app.ui2

import Q9.g_2
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.component.helper.toPainter

class GlideIconImage(
    private val icon: IconResource?,
) : @Composable BoxScope.(g_2) -> Unit {
    @Composable
    override fun invoke(
        p1: BoxScope,
        p2: g_2,
    ) {
        icon?.toPainter()?.let { StaticLoadingView(it) }
    }

}
