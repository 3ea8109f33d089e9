/*
 * Shows a placeholder for a section that is still loading: a divider, then a centred loading
 * indicator in a full-width box whose extra modifiers come from the caller.
 */
package app.preview

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import jp.co.valvilio.travel.andro.design.foundation.component.SectionDivider
import jp.co.valvilio.travel.andro.design.foundation.component.TravelLoading
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

private class SectionLoadingItem(
    private val modifier: Modifier,
) : @Composable LazyItemScope.() -> Unit {

    @Composable
    override fun invoke(p1: LazyItemScope) {
        SectionDivider()

        // The caller's modifier is chained after fillMaxWidth, so any padding it adds is applied
        // inside the full width.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .then(modifier),
        ) {
            TravelLoading(
                modifier = Modifier
                    .align(Alignment.Center)
                    .padding(TravelTheme.spacing.medium2),
            )
        }
    }
}
