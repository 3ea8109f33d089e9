/*
 * Models point information already processed for UI display as a sealed hierarchy of four concrete
 * shapes, and adds getter-style extensions that read a value only from the shapes that carry it.
 * The extensions return null when a shape lacks the value, and the grant, bonus, up-rate and
 * deducted-price getters also return null for non-positive values. This lets callers show or hide
 * UI elements with one null check.
 */
package jp.co.valvilio.travel.andro.promotion.data

import java.math.BigDecimal

import jp.co.valvilio.travel.andro.currency.Money

/**
 * UI表示用に処理した後のポイント情報
 */
sealed interface FinalizedPoint {
    /**
     * Both concrete variants share the amount, base rate and optional deducted price, so the
     * extensions can match on this parent to cover both at once.
     */
    sealed interface PointWithAmountAndRate : FinalizedPoint {
        val pointAmount: Int
        val basePointRate: Double
        val pointDeductedPrice: Money?

        data class PointWithCampaign(
            override val pointAmount: Int,
            override val basePointRate: Double,
            val upPointRate: Double,
            val bonusPointAmount: Int,
            override val pointDeductedPrice: Money?,
        ) : PointWithAmountAndRate

        data class NoCampaign(
            override val pointAmount: Int,
            override val basePointRate: Double,
            override val pointDeductedPrice: Money?
        ) : PointWithAmountAndRate
    }

    /**
     * Carries only a rate, so every amount or price extension yields null for it.
     */
    data class NoPointAmount(val pointRate: Double) : FinalizedPoint


    data object NoPointAmountAndRate : FinalizedPoint
}
/**
 * Returns null only for NoPointAmountAndRate, because the other three shapes each carry a rate.
 */
fun FinalizedPoint.toBasePointRate(): Double? =
    when (this) {
        is FinalizedPoint.PointWithAmountAndRate -> basePointRate
        is FinalizedPoint.NoPointAmount -> pointRate
        is FinalizedPoint.NoPointAmountAndRate -> null
    }

/**
 * Only a campaign carries an up rate, and a value of 0.0 or less becomes null. For example,
 * upPointRate 0.0 gives null and 1.5 gives 1.5.
 */
internal fun FinalizedPoint.toUpPointRate(): Double? =
    when (this) {
        is FinalizedPoint.PointWithAmountAndRate.PointWithCampaign -> upPointRate.takeIf { it > 0 }
        is FinalizedPoint.PointWithAmountAndRate.NoCampaign -> null
        is FinalizedPoint.NoPointAmount -> null
        is FinalizedPoint.NoPointAmountAndRate -> null
    }

fun FinalizedPoint.toPointGrant(): Int? =
    when (this) {
        is FinalizedPoint.PointWithAmountAndRate -> pointAmount.takeIf { it > 0 }
        is FinalizedPoint.NoPointAmount -> null
        is FinalizedPoint.NoPointAmountAndRate -> null
    }
fun FinalizedPoint.toBonusPointAmount(): Int? =
    when (this) {
        is FinalizedPoint.PointWithAmountAndRate.PointWithCampaign -> bonusPointAmount.takeIf { it > 0 }
        is FinalizedPoint.PointWithAmountAndRate.NoCampaign -> null
        is FinalizedPoint.NoPointAmount -> null
        is FinalizedPoint.NoPointAmountAndRate -> null
    }

/**
 * The comparison uses BigDecimal compareTo, so a zero amount at any scale, such as 0.00, gives
 * null.
 */
fun FinalizedPoint.toPointDeductedPrice(): Money? =
    when (this) {
        is FinalizedPoint.PointWithAmountAndRate -> pointDeductedPrice?.takeIf { it.amount > BigDecimal(0) }
        is FinalizedPoint.NoPointAmount -> null
        is FinalizedPoint.NoPointAmountAndRate -> null
    }

/**
 * Because the copies carry bonus 0 and a null price, toBonusPointAmount and toPointDeductedPrice
 * on the result always return null. The amount and rates are kept.
 */
internal fun FinalizedPoint.toSimpleViewPoint(): FinalizedPoint.PointWithAmountAndRate? =
    when (this) {
        // the simple view clears bonusPointAmount (set to 0) and pointDeductedPrice (set to null)
        is FinalizedPoint.PointWithAmountAndRate.PointWithCampaign -> copy(pointDeductedPrice = null, bonusPointAmount = 0)
        is FinalizedPoint.PointWithAmountAndRate.NoCampaign -> copy(pointDeductedPrice = null)
        is FinalizedPoint.NoPointAmount -> null
        is FinalizedPoint.NoPointAmountAndRate -> null
    }
