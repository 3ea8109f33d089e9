/*
 * Holds composable lambdas that each show one bottom tab item with isSelected set to true.
 * lambda_1 shows it without a badge and lambda_3 shows it with a count badge, and lambda_2 and
 * lambda_4 wrap those in TravelSurface. Each item sits in a Row inside a Column, and the Row takes
 * its minimum size from TravelBottomTabBarDefaults.
 */
package jp.co.valvilio.travel.andro.design.foundation.component

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.Home
import jp.co.valvilio.travel.andro.design.foundation.icon.filled.Home as FilledHome

object `ComposableSingletons$TabBarKt` {
    internal var lambda_1: @Composable () -> Unit = {
        Column {
            // defaultMinSize only applies these minimums when the incoming constraints leave the
            // minimum unset, and it sets no upper bound.
            Row(
                modifier = Modifier.defaultMinSize(
                    minWidth = TravelBottomTabBarDefaults.tabMinWidth,
                    minHeight = TravelBottomTabBarDefaults.tabMinHeight,
                ),
            ) {
                // The Triple is unpacked by position, so its order must stay title, unselected
                // icon, selected icon to match the arguments below.
                val (title, unselectedIcon, selectedIcon) = Triple(
                    "HomeHomeHome",
                    IconResource.ImageVector(Icons.Outlined.Home),
                    IconResource.ImageVector(Icons.Filled.FilledHome),
                )
                // onClick is an empty lambda, so tapping the item does nothing here.
                TravelBottomTabBarItem(
                    isSelected = true,
                    title = title,
                    onClick = {},
                    unselectedIcon = unselectedIcon,
                    selectedIcon = selectedIcon,
                )
            }
        }
    }

    /**
     * lambda_1 is read when this lambda runs, so reassigning lambda_1 changes what this one shows.
     */
    internal var lambda_2: @Composable () -> Unit = {
        TravelSurface(content = lambda_1)
    }

    internal var lambda_3: @Composable () -> Unit = {
        Column {
            Row(
                modifier = Modifier.defaultMinSize(
                    minWidth = TravelBottomTabBarDefaults.tabMinWidth,
                    minHeight = TravelBottomTabBarDefaults.tabMinHeight,
                ),
            ) {
                val (title, unselectedIcon, selectedIcon) = Triple(
                    "HomeHomeHome",
                    IconResource.ImageVector(Icons.Outlined.Home),
                    IconResource.ImageVector(Icons.Filled.FilledHome),
                )
                // This is the same item as in lambda_1, except that it adds badge =
                // BadgeType.Count(100).
                TravelBottomTabBarItem(
                    isSelected = true,
                    title = title,
                    onClick = {},
                    unselectedIcon = unselectedIcon,
                    selectedIcon = selectedIcon,
                    badge = BadgeType.Count(100),
                )
            }
        }
    }

    internal var lambda_4: @Composable () -> Unit = {
        TravelSurface(content = lambda_3)
    }
}
