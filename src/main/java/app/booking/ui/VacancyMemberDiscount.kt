/*
 * Holds the membership discount details shown with vacancies; every field is nullable, so any part
 * may be absent.
 */
package app.booking.ui

import jp.co.valvilio.travel.andro.design.foundation.datetime.MemberRankEmblem
import jp.co.valvilio.travel.andro.search.data.VacancyMemberDiscountType

data class VacancyMemberDiscount(val membershipName: String?, val memberRank: MemberRankEmblem?, val discountValue: Int?, val discountType: VacancyMemberDiscountType?)
