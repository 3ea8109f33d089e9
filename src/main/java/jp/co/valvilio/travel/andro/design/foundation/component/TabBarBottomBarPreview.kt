/*
 * Renders a five-tab bottom bar inside a column that is padded by 16 dp and then painted with the
 * theme background colour. Each tab is a Triple of label, outlined icon and filled icon.
 * forEachIndexed turns each entry into a TravelBottomTabBarItem, with the outlined icon as its
 * normal icon and the filled one as its selected icon. Selection comes only from comparing each
 * index with selectedIndex, and every click handler is empty.
 */
package jp.co.valvilio.travel.andro.design.foundation.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import jp.co.valvilio.travel.andro.design.foundation.icon.filled.Account
import jp.co.valvilio.travel.andro.design.foundation.icon.filled.Bookings
import jp.co.valvilio.travel.andro.design.foundation.icon.filled.Campaign
import jp.co.valvilio.travel.andro.design.foundation.icon.filled.Favorite
import jp.co.valvilio.travel.andro.design.foundation.icon.filled.Home
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.Account
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.Bookings
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.Campaign
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.Favorite
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.Home
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

@Composable
fun TabBarBottomBarPreview() {
    // This is a plain local, not remembered state, and onClick does nothing, so index 1
    // ("Campaign") always shows as selected.
    var selectedIndex = 1

    // Padding comes before background, so the 16 dp margin stays unpainted; spacedBy shows no gap
    // because the column holds only the bar.
    Column(
        modifier = Modifier
            .padding(16.dp)
            .background(color = TravelTheme.colors.background, shape = RectangleShape),
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        // A tab's position in this list is the index compared with selectedIndex, so reordering
        // the entries changes which tab is selected.
        val items = listOf(
            Triple("Home", IconResource.ImageVector(Icons.Outlined.Home), IconResource.ImageVector(Icons.Filled.Home)),
            Triple("Campaign", IconResource.ImageVector(Icons.Outlined.Campaign), IconResource.ImageVector(Icons.Filled.Campaign)),
            Triple("Bookmark", IconResource.ImageVector(Icons.Outlined.Favorite), IconResource.ImageVector(Icons.Filled.Favorite)),
            Triple("My Bookings", IconResource.ImageVector(Icons.Outlined.Bookings), IconResource.ImageVector(Icons.Filled.Bookings)),
            Triple("Account", IconResource.ImageVector(Icons.Outlined.Account), IconResource.ImageVector(Icons.Filled.Account))
        )

        TravelBottomTabBar({
            // The Triple destructures in order as label, outlined icon, filled icon; for Home at
            // index 0, 0 == 1 is false, so it gets selected = false.
            items.forEachIndexed { index, (label, inactiveIcon, activeIcon) ->
                TravelBottomTabBarItem(
                    selected = index == selectedIndex,
                    label = label,
                    onClick = { },
                    icon = inactiveIcon,
                    selectedIcon = activeIcon
                )
            }
        })
    }
}
