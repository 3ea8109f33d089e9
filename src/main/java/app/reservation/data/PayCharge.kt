/*
 * Serializable breakdown of charges, in which every amount and every list may be null.
 */
package app.reservation.data

import jp.co.valvilio.travel.andro.currency.Money
import kotlinx.serialization.Serializable

@Serializable
public data class PayCharge(
    public val adultCharge: Money?,
    public val hiClassesCharge: Money?,
    public val lowClassesCharge: Money?,
    public val infantWMFCharge: Money?,
    public val infantWMCharge: Money?,
    public val infantWFCharge: Money?,
    public val infantUnnecessaryCharge: Money?,
    public val freeInfantCharge: Money?,
    public val mealCharges: List<MealCharges>?,
    public val rentacarCharges: List<RentACarCharges?>?,
    public val adjCharges: List<AdjCharges?>?,
    public val cancelCharges: List<CancelCharges?>?,
    public val depositCharge: Money?,
    public val totalCancelCharge: Money?,
    public val totalCharge: Money?
) {
    /**
     * Sets only adultCharge, depositCharge, totalCancelCharge and totalCharge, leaving the other
     * eleven fields null. Example: PayCharge(a, d, c, t) equals the full constructor called with
     * a, eleven nulls, then d, c and t.
     */
    public constructor(
        adultCharge: Money?,
        depositCharge: Money?,
        totalCancelCharge: Money?,
        totalCharge: Money?
    ) : this(
        adultCharge,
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
        depositCharge,
        totalCancelCharge,
        totalCharge
    )
}
