package provider.data

import androidx.annotation.StringRes
import androidx.compose.ui.graphics.vector.ImageVector
import jp.co.valvilio.travel.andro.R
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.Eye
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.Map
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.News
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.RoomSize
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.Star

/**
 * Tabs of the provider detail screen. The screen branches on the ordinal: overview, rooms and
 * plans, gallery, map, reviews. The tab row draws each with its icon and title.
 */
enum class ProviderDetailTab(val icon: ImageVector, @StringRes val titleRes: Int) {
    OVERVIEWS(Icons.Outlined.News, R.string.provider_detail_tab_overview),
    ROOMS_AND_PLANS(Icons.Outlined.RoomSize, R.string.provider_detail_tab_rooms_and_plans),
    GALLERY(Icons.Outlined.Eye, R.string.provider_detail_tab_gallery),
    MAP(Icons.Outlined.Map, R.string.provider_detail_tab_map),
    REVIEW(Icons.Outlined.Star, R.string.provider_detail_tab_review),
}
