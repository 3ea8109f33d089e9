/*
 * Each value wraps one type's kotlinx serializer in KtxSerializableNavType, so a navigation
 * argument of that type is carried through that serializer.
 */
package app.navtype

import app.booking.model.PlanInfo
import app.booking.model.RoomInfo
import booking.steptwo.data.PerRooms
import jp.co.valvilio.travel.andro.provider.data.CancelPolicies
import jp.co.valvilio.travel.andro.provider.data.MemberRankBenefit
import navtype.KtxSerializableNavType

/** The accommodation content's object arguments (AccommodationContentScreenDestination). */
val memberRankBenefitNavType = KtxSerializableNavType(MemberRankBenefit.serializer())
/**
 * Each nav type serves only the type whose serializer it holds, so an argument of another object
 * type needs its own value here.
 */
val planInfoNavType = KtxSerializableNavType(PlanInfo.serializer())
val roomInfoNavType = KtxSerializableNavType(RoomInfo.serializer())
val perRoomsNavType = KtxSerializableNavType(PerRooms.serializer())
val cancelPoliciesNavType = KtxSerializableNavType(CancelPolicies.serializer())
