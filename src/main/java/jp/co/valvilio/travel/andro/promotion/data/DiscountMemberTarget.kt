/*
 * Serializable enum naming which members a discount targets: first-time enrollees or already
 * enrolled members.
 */
package jp.co.valvilio.travel.andro.promotion.data

import kotlinx.serialization.Serializable

@Serializable
enum class DiscountMemberTarget { FIRST_TIME_ENROLL, ENROLLED }
