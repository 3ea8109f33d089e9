package app.ui2

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.component.helper.toPainter

/**
 * Glide image content that shows [icon] as a static loading view, if one is set.
 */
class GlideIconLoading(
    val icon: IconResource?,
) {
    @Composable
    operator fun invoke(
        scope: BoxScope,
        it: Q9.g_2,
    ) {
        // With no icon nothing is drawn; the scope and Q9.g_2 arguments are never used.
        val icon = icon ?: return
        StaticLoadingView(icon.toPainter())
    }
}
