package jp.co.valvilio.travel.andro.search.data

import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import jp.co.valvilio.travel.andro.design.foundation.icon.colored.diamond
import jp.co.valvilio.travel.andro.design.foundation.icon.colored.diamondDark
import jp.co.valvilio.travel.andro.design.foundation.icon.colored.platinum

/**
 * Only generic standalone filters for diamond or platinum members get an icon; diamond has a
 * dark-theme variant, platinum does not.
 */
fun BaseFilter.getMemberBenefitIcon(isDarkTheme: Boolean): IconResource? {
    return when {
        this !is BaseFilter.Filter.Standalone.Generic -> null
        searchValue == "diamondMember" -> IconResource.ImageVector(if (isDarkTheme) Icons.Colored.diamondDark else Icons.Colored.diamond)
        searchValue == "platinumMember" -> IconResource.ImageVector(Icons.Colored.platinum)
        else -> null
    }
}
