package app.preview

import androidx.compose.ui.graphics.vector.ImageVector
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.Attractions
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.Location
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.MountainView
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.Onsen
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.Shopping
import jp.co.valvilio.travel.andro.provider.data.NearbyTouristSpotCategory

/**
 * The icon a nearby tourist spot's row shows for its category (BottomSheetNearbyAttrSection reads
 * it; the tree declares no mapping, so each category takes the design icon named after it).
 */
internal val NearbyTouristSpotCategory.icon: ImageVector
    get() = when (this) {
        NearbyTouristSpotCategory.SCENERY -> Icons.Outlined.MountainView
        NearbyTouristSpotCategory.ONSEN -> Icons.Outlined.Onsen
        NearbyTouristSpotCategory.ENTERTAINMENT -> Icons.Outlined.Attractions
        NearbyTouristSpotCategory.SHOP -> Icons.Outlined.Shopping
        NearbyTouristSpotCategory.UNKNOWN -> Icons.Outlined.Location
    }
