/*
 * Loading footer for a lazy list. When asked, it centres a theme-sized loading indicator in a
 * full-width box with theme padding. It always ends with an extra-large gap.
 */
package app.bookmark

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.ui2.SizeValue
import app.ui2.VerticalSpacer
import jp.co.valvilio.travel.andro.design.foundation.component.TravelLoading
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

/** [showLoading] が true のときローディング表示を描画し、続けて余白を置く。 */
@Composable
internal fun LazyItemScope.LoadingItemContent(showLoading: Boolean) {
    if (showLoading) {
        Box(modifier = Modifier.fillMaxWidth()) {
            TravelLoading(
                modifier = Modifier
                    .align(Alignment.Center)
                    .padding(TravelTheme.spacing.medium2),
                size = TravelTheme.spacing.large2,
            )
        }
    }
    // Drawn outside the if, so the bottom gap stays the same whether or not the indicator shows.
    VerticalSpacer(SizeValue(TravelTheme.spacing.extraLarge1))
}
