/*
 * Lazy-list footer that shows a centred loading indicator only while visible is true, and always
 * ends with an extra-large vertical spacer. Content must run inside a LazyItemScope.
 */
package app.bookmark

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import jp.co.valvilio.travel.andro.design.foundation.component.TravelLoading
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import spacer.SpacerSize
import spacer.VerticalSpacer

class LoadingItem(
    private val visible: Boolean,
) {
    @Composable
    fun LazyItemScope.Content() {
        // When not visible, the Box is skipped entirely, but the spacer below still reserves space
        // at the bottom.
        if (visible) {
            Box(
                modifier = Modifier.fillMaxWidth(),
                contentAlignment = Alignment.TopStart,
            ) {
                // The indicator is centred in a full-width Box, with medium padding around it, and
                // is sized by the large spacing value.
                TravelLoading(
                    modifier = Modifier
                        .align(Alignment.Center)
                        .padding(TravelTheme.spacing.medium2),
                    size = TravelTheme.spacing.large2,
                )
            }
        }

        VerticalSpacer(SpacerSize(TravelTheme.spacing.extraLarge1))
    }
}
