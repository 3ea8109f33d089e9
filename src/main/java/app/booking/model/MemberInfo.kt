/*
 * Value type for a name with optional email, address and work address, compared and hashed on all
 * four fields; unlike the other models here it has no @Serializable annotation.
 */
package app.booking.model

class MemberInfo(val name: String, val email: String?, val address: String?, val workAddress: String?) {
    companion object {
        /**
         * Uses empty strings rather than nulls, so an instance whose optional fields are null does
         * not equal EMPTY.
         */
        val EMPTY: MemberInfo = MemberInfo("", "", "", "")
    }

    public override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if ((other is MemberInfo)) {
            val info: MemberInfo = (other as MemberInfo)
            if ((this.name == info.name) && (this.email == info.email) && (this.address == info.address) && (this.workAddress == info.workAddress)) {
                return true
            }
        }
        return false
    }

    public override fun hashCode(): Int {
        var result: Int = this.name.hashCode()
        val prime: Int = 31
        // hashCode on a nullable String resolves to Kotlin's Any?.hashCode extension, which yields
        // 0 for null.
        result = result * prime + this.email.hashCode()
        result = result * prime + this.address.hashCode()
        result = result * prime + this.workAddress.hashCode()
        return result
    }

    public override fun toString(): String {
        return "MemberInfo(name=" + this.name + ", email=" + this.email + ", address=" + this.address + ", workAddress=" + this.workAddress + ")"
    }
}
