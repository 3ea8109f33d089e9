/*
 * Holds the eight destination arguments as one immutable value. argsFrom builds it, invoke turns
 * it back into a route, and its defaults for tab, deeplinkSecondParam, themeId, fromBookmark and
 * isInitiallyDated match buildRoute's.
 */
package app.provider.destinations

import app.provider.ReviewTab
import provider.data.ProviderDetailTab
import jp.co.valvilio.travel.andro.design.foundation.component.RoomPlanTab

public data class ProviderDetailScreenDestinationNavArgs(
    public val providerId: Long,
    public val tab: ReviewTab? = null,
    public val initialTab: ProviderDetailTab,
    public val roomPlanTab: RoomPlanTab,
    public val deeplinkSecondParam: String = "",
    public val themeId: String = "",
    public val fromBookmark: Boolean = false,
    public val isInitiallyDated: Boolean = true
)
