/*
 * Maps a filter to the member-benefit icon shown beside it, if any, for the current theme.
 */
package jp.co.valvilio.travel.andro.search.data

import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import jp.co.valvilio.travel.andro.design.foundation.icon.colored.Diamond
import jp.co.valvilio.travel.andro.design.foundation.icon.colored.DiamondDark
import jp.co.valvilio.travel.andro.design.foundation.icon.colored.Platinum

fun BaseFilter.getMemberBenefitIcon(isDarkTheme: Boolean): IconResource? {
    return when {
        // Only Generic standalone filters can carry an icon, and any other searchValue also gives
        // null.
        this !is BaseFilter.Filter.Standalone.Generic -> null
        // Only diamond has a dark-theme icon, while platinum uses one icon in both themes.
        searchValue == "diamondMember" -> IconResource.ImageVector(if (isDarkTheme) Icons.Colored.DiamondDark else Icons.Colored.Diamond)
        searchValue == "platinumMember" -> IconResource.ImageVector(Icons.Colored.Platinum)
        else -> null
    }
}
