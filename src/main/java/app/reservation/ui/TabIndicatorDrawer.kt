/*
 * Draws the tab row's indicator for the selected tab. It is a 3dp bar in the theme's primary
 * color, placed under the tab that matches selectedTab, inset horizontally and rounded only at its
 * top corners.
 */
package app.reservation.ui

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.TabPosition
import androidx.compose.material3.TabRowDefaults
import androidx.compose.material3.TabRowDefaults.tabIndicatorOffset
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

class TabIndicatorDrawer(
    val selectedTab: FilterModel,
) {
    @Composable
    operator fun invoke(tabPositions: List<TabPosition>) {
        // The enum ordinal indexes tabPositions, so the tabs must be laid out in FilterModel
        // declaration order. An ordinal beyond the end of the list throws.
        val tabPosition = tabPositions[selectedTab.ordinal]
        TabRowDefaults.SecondaryIndicator(
            modifier = Modifier.tabIndicatorOffset(tabPosition).height(3.dp)
                .padding(horizontal = TravelTheme.spacing.medium1)
                .clip(RoundedCornerShape(
                        topStart = TravelTheme.spacing.medium3,
                        topEnd = TravelTheme.spacing.medium3,
                    )
                ),
            color = TravelTheme.colors.primary,
        )
    }
}
