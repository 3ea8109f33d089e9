/*
 * Renders the empty-state row of a lazy list: a NoReviewView showing a string resource, padded
 * from the theme spacing and filling its parent.
 */
package app.review.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.review.compose.NoReviewView
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

/**
 * Typed as a composable function of LazyItemScope, so it can be passed where a lazy-list item's
 * content is expected.
 */
object NoReviewItem : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(item: LazyItemScope) {
        val text = stringResource(id = 2131887553)
        val baseModifier = Modifier
        val spacing = TravelTheme.spacing
        val startPadding = spacing.medium3
        val topPadding = spacing.large2
        val endPadding = spacing.medium3
        val bottomPadding = spacing.extraLarge2
        // The sides get medium3, the top large2 and the bottom extraLarge2.
        val paddedModifier = baseModifier.padding(start = startPadding, top = topPadding, end = endPadding, bottom = bottomPadding)
        NoReviewView(
            label = text, modifier = with(item) {
                // fillParentMaxSize exists only on LazyItemScope, which is why the modifier is
                // built inside with(item); it sizes the row to the list's viewport.
                paddedModifier.fillMaxWidth(
                    1.0f
                ).fillParentMaxSize()
            }
        )
    }

}
