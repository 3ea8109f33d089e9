/*
 * Non-null display data for a membership discount: its name, icon and discount amount, all
 * required.
 */
package jp.co.valvilio.travel.andro.promotion.data

import jp.co.valvilio.travel.andro.currency.Money
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource

data class DiscountMembershipInformation(
    val membershipName: String,
    val memberIcon: IconResource,
    val membershipDiscount: Money,
)
