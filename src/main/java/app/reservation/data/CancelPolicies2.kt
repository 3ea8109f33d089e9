/*
 * Holds one cancellation-charge entry as a serializable value. It carries an overall charge and
 * percentage, period text, a target date range, per-guest-class charge amounts and percentages,
 * rental car option amounts, and two member lists. Date fields are encoded with
 * LocalDateTimeSerializer, and money fields use Money's own serialization. A secondary constructor
 * fills only the total and the date range and supplies fixed period text, and toString lists every
 * property.
 */
package app.reservation.data

import java.time.LocalDateTime
import jp.co.valvilio.travel.andro.common.datetime.serializer.LocalDateTimeSerializer
import jp.co.valvilio.travel.andro.currency.Money
import kotlinx.serialization.Serializable

/**
 * None of the 25 properties has a default value, so the plugin-generated serializer expects every
 * key in input even though each may hold null. Code that builds an instance must pass all 25
 * values or use the secondary constructor.
 */
@Serializable
data class CancelPolicies2(
    val cancelChargeTotal: Money?,
    val cancelPeriod: String?,
    val cancelTargetDate: @Serializable(LocalDateTimeSerializer::class) LocalDateTime?,
    val cancelTargetEndDate: @Serializable(LocalDateTimeSerializer::class) LocalDateTime?,
    val cancelPercent: Int?,
    val adultCancelCharge: Money?,
    val hiClassesChildCancelCharge: Money?,
    val lowClassesChildCancelCharge: Money?,
    val infantWMFCancelCharge: Money?,
    val infantWMCancelCharge: Money?,
    val infantWFCancelCharge: Money?,
    val infantUnnecessaryCancelCharge: Money?,
    val freeInfantCancelCharge: Money?,
    val adultCancelChargePercent: Int?,
    val hiClassesChildCancelChargePercent: Int?,
    val lowClassesChildCancelChargePercent: Int?,
    val infantWMFCancelChargePercent: Int?,
    val infantWMCancelChargePercent: Int?,
    val infantWFCancelChargePercent: Int?,
    val infantUnnecessaryCancelChargePercent: Int?,
    val freeInfantCancelChargePercent: Int?,
    val rentcarOption: Money?,
    val adjRentacarOption: Money?,
    val adjMembers: List<AdjMembers?>?,
    val cancelMembers: List<CancelMembers?>?,
) {
    // Fixed cancel period text; every other field stays null
    constructor(
        cancelChargeTotal: Money?,
        cancelTargetDate: LocalDateTime?,
        cancelTargetEndDate: LocalDateTime?,
    ) : this(
        cancelChargeTotal,
        "お支払い完了時点 ～ 2024年9月18日（水）",
        cancelTargetDate,
        cancelTargetEndDate,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
    )

    /**
     * Prints all properties in declaration order under the label CancelPolicies, without the 2
     * suffix of the class name. Money, LocalDateTime and the member list elements appear through
     * their own toString.
     */
    override fun toString(): String =
        "CancelPolicies(cancelChargeTotal=$cancelChargeTotal, cancelPeriod=$cancelPeriod, " +
            "cancelTargetDate=$cancelTargetDate, cancelTargetEndDate=$cancelTargetEndDate, " +
            "cancelPercent=$cancelPercent, adultCancelCharge=$adultCancelCharge, " +
            "hiClassesChildCancelCharge=$hiClassesChildCancelCharge, " +
            "lowClassesChildCancelCharge=$lowClassesChildCancelCharge, " +
            "infantWMFCancelCharge=$infantWMFCancelCharge, infantWMCancelCharge=$infantWMCancelCharge, " +
            "infantWFCancelCharge=$infantWFCancelCharge, " +
            "infantUnnecessaryCancelCharge=$infantUnnecessaryCancelCharge, " +
            "freeInfantCancelCharge=$freeInfantCancelCharge, " +
            "adultCancelChargePercent=$adultCancelChargePercent, " +
            "hiClassesChildCancelChargePercent=$hiClassesChildCancelChargePercent, " +
            "lowClassesChildCancelChargePercent=$lowClassesChildCancelChargePercent, " +
            "infantWMFCancelChargePercent=$infantWMFCancelChargePercent, " +
            "infantWMCancelChargePercent=$infantWMCancelChargePercent, " +
            "infantWFCancelChargePercent=$infantWFCancelChargePercent, " +
            "infantUnnecessaryCancelChargePercent=$infantUnnecessaryCancelChargePercent, " +
            "freeInfantCancelChargePercent=$freeInfantCancelChargePercent, " +
            "rentcarOption=$rentcarOption, adjRentacarOption=$adjRentacarOption, " +
            "adjMembers=$adjMembers, cancelMembers=$cancelMembers)"
}
