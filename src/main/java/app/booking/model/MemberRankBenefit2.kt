/*
 * Serializable value type for a benefit title with an optional description, compared and hashed on
 * both fields.
 */
package app.booking.model

import kotlinx.serialization.Serializable

@Serializable
class MemberRankBenefit2(val title: String, val description: String?) {
    public override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if ((other is MemberRankBenefit2)) {
            val benefit: MemberRankBenefit2 = (other as MemberRankBenefit2)
            if ((this.title == benefit.title) && (this.description == benefit.description)) {
                return true
            }
        }
        return false
    }

    public override fun hashCode(): Int {
        val prime: Int = 31
        // A null description hashes to 0 through Any?.hashCode, leaving just the title's hash
        // times 31.
        return title.hashCode() * prime + this.description.hashCode()
    }

    public override fun toString(): String {
        return "MemberRankBenefit(title=" + this.title + ", description=" + this.description + ")"
    }
}
