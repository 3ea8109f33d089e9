package booking.steptwo.responses

import kotlinx.serialization.Serializable

/**
 * Plan Response
 */
@Serializable
data class PlanResponse (

  /**
   * id
   */
  val id: Int,

  /**
   * プラン名
   */
  val name: String,

  /**
   * プラン説明
   */
  val description: String?,

  /**
   * メンバーランク別特典情報
   */
  val memberRankBenefits: List<MemberRankBenefit>?
)
