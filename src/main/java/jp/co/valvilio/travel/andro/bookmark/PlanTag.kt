package jp.co.valvilio.travel.andro.bookmark

import kotlinx.serialization.Serializable

/** Feature tags of a bookmarked plan (written from its callers). */
@Serializable
enum class PlanTag { CLUB_FLOOR, GIFT_VOUCHER, LATE_CHECK_OUT, TODAY_LIMIT }
