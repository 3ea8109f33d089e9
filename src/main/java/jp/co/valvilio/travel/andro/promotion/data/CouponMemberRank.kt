/*
 * Pairs each coupon member rank with two emblem icons, icon and darkIcon, which are read by
 * whoever draws the coupon's rank.
 */
package jp.co.valvilio.travel.andro.promotion.data

import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import jp.co.valvilio.travel.andro.design.foundation.icon.colored.DiamondEmblem
import jp.co.valvilio.travel.andro.design.foundation.icon.colored.DiamondEmblemDark
import jp.co.valvilio.travel.andro.design.foundation.icon.colored.PlatinumEmblem
import kotlinx.serialization.Serializable

/**
 * Member rank a coupon is reserved for (Coupon.memberRank); written from its callers (PLATINUM, PREMIUM, icon, darkIcon).
 */
@Serializable
enum class CouponMemberRank(val icon: IconResource, val darkIcon: IconResource) {
    /**
     * PLATINUM passes the same emblem as icon and darkIcon, so both choices draw it.
     */
    PLATINUM(IconResource.ImageVector(Icons.Colored.PlatinumEmblem), IconResource.ImageVector(Icons.Colored.PlatinumEmblem)),
    /**
     * PREMIUM has two different diamond emblems, one for each property.
     */
    PREMIUM(IconResource.ImageVector(Icons.Colored.DiamondEmblem), IconResource.ImageVector(Icons.Colored.DiamondEmblemDark)),
}
