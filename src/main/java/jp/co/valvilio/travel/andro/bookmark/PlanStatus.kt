package jp.co.valvilio.travel.andro.bookmark

import kotlinx.serialization.Serializable

/** Status tags of a bookmarked plan (written from its callers). */
@Serializable
enum class PlanStatus { NEW, ONLY_TODAY, EXPIRING_SOON }
