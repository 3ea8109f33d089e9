package jp.co.valvilio.travel.andro.bookmark

import jp.co.valvilio.travel.andro.R
import kotlinx.serialization.Serializable

/** Feature tags of a bookmarked plan (written from its callers). */
@Serializable
enum class PlanTag(val textResId: Int) {
    CLUB_FLOOR(R.string.plan_tag_club_floor),
    GIFT_VOUCHER(R.string.plan_tag_gift_voucher),
    LATE_CHECK_OUT(R.string.plan_tag_late_check_out),
    TODAY_LIMIT(R.string.plan_tag_today_limit),
}
