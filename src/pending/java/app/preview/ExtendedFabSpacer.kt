/*
 * Lazy-list item content that inserts empty vertical space equal to the extended FAB's minimum
 * height plus the theme's large1 spacing.
 */
package app.preview

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import jp.co.valvilio.travel.andro.design.foundation.component.TravelExtendedFABDefaults
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

/**
 * Both heights are read from the theme and defaults each time the item composes.
 */
val ExtendedFabSpacer: @Composable LazyItemScope.() -> Unit = {
    val extendedFabHeight = TravelExtendedFABDefaults.minHeight
    Spacer(
        Modifier.height(
            TravelTheme.spacing.large1 + extendedFabHeight
        )
    )
}
