package app.review.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui2.SizeValue
import app.ui2.VerticalSpacer
import kotlinx.collections.immutable.toImmutableList
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

/**
 * With no links nothing is emitted. Otherwise a spacer comes first and the links pass through
 * toImmutableList.
 */
fun SnsLinksItem(
    state: UserProfileViewState,
): @Composable LazyItemScope.() -> Unit = {
    if (!state.snsLinks.isEmpty()) {
        VerticalSpacer(SizeValue(TravelTheme.spacing.small3))
        val modifier = Modifier.padding(horizontal = TravelTheme.spacing.medium2).fillMaxWidth()
        SnsLinks(state.snsLinks.toImmutableList(), modifier)
    }
}
