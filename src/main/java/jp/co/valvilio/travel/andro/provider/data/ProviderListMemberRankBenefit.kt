package jp.co.valvilio.travel.andro.provider.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * Provider data class of member rank benefit
 *
 * @param rank member rank
 * @param benefits list of benefits
 */
@Parcelize
@Serializable
data class ProviderListMemberRankBenefit(
    val rank: MemberRank,
    val benefits: List<String>?
) : Parcelable
