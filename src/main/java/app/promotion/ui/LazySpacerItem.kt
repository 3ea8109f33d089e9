package app.promotion.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

/**
 * Vertical spacer item for a lazy list.
 */
private val LazySpacerItem: @Composable LazyItemScope.() -> Unit = {
    Spacer(modifier = Modifier.height(TravelTheme.spacing.medium3))
}
