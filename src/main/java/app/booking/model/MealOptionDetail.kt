/*
 * Serializable value type for one selectable meal option; its name, price and code all decide
 * equals and hashCode.
 */
package app.booking.model

import jp.co.valvilio.travel.andro.currency.Money
import kotlinx.serialization.Serializable

@Serializable
class MealOptionDetail(val name: String, val price: Money, val code: String) {
    public override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if ((other is MealOptionDetail)) {
            val detail: MealOptionDetail = (other as MealOptionDetail)
            // Price comparison goes through Money's own equals.
            if ((this.name == detail.name) && (this.price == detail.price) && (this.code == detail.code)) {
                return true
            }
        }
        return false
    }

    public override fun hashCode(): Int {
        var result: Int = this.name.hashCode()
        val prime: Int = 31
        // Fields fold in the order equals checks them, each step multiplying the running value by
        // 31 before adding the next hash.
        result = result * prime + this.price.hashCode()
        result = result * prime + this.code.hashCode()
        return result
    }

    public override fun toString(): String {
        return "MealOptionDetail(name=" + this.name + ", price=" + this.price + ", code=" + this.code + ")"
    }
}
