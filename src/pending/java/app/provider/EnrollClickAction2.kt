/*
 * Sends an enroll click to onEnrollClicked with arguments chosen by kind.
 */
package app.provider

import jp.co.valvilio.travel.andro.promotion.data.MemberRateData

class EnrollClickAction2(
    val onEnrollClicked: (Int?, Int?, Int?, Int?) -> Unit,
    val memberRate: MemberRateData,
    val kind: Int
) : () -> Unit {
    override fun invoke() {
        // Kinds 1 and 0 both pass the membership ID second, with zeros elsewhere; any other kind
        // passes it first, followed by three nulls.
        when (kind) {
            1 -> {
                onEnrollClicked(
                    0,
                    memberRate.membershipId,
                    0,
                    0
                )
            }
            0 -> {
                onEnrollClicked(
                    0,
                    memberRate.membershipId,
                    0,
                    0
                )
            }
            else -> {
                onEnrollClicked(memberRate.membershipId, null, null, null)
            }
        }
    }
}
