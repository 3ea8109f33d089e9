package jp.co.valvilio.travel.andro.promotion.data

import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.Coupon
import kotlinx.serialization.Serializable

/**
 * Kind of a coupon (Coupon.type); written from its callers: the breakdown rows show [icon] unless a member rank overrides it.
 */
@Serializable
enum class CouponType {
    RAKUTEN,
    COMMON,
    PRIORITY,
    HOMETOWN_TAX,
    BONUS_PROGRAM;

    val icon: IconResource
        get() = IconResource.ImageVector(Icons.Outlined.Coupon)
}
