/*
 * Turns a sale plan's optional discount and point rate into display text. toSalePlanLabel first
 * reduces the two nullable values and two "lowest" flags to one SalePlanLabel case.
 * SalePlanLabel.format then picks the string resource for that case and fills in its placeholders.
 * SalePlan.format chains the two steps. A plan with neither value produces no text.
 */
package jp.co.valvilio.travel.andro.promotion.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import android.content.Context
import jp.co.valvilio.travel.andro.R
import jp.co.valvilio.travel.andro.common.extension.replace

/**
 * Both annotations let the same value go through kotlinx serialization and Android Bundles or
 * Intents.
 */
@Serializable
@Parcelize
data class SalePlan(val discount: Int?,
                    val pointRate: Int?,
                    val isLowestDiscount: Boolean,
                    val isLowestPointRate: Boolean) : Parcelable

/**
 * Returns null only when both discount and pointRate are null, since only that gives
 * SalePlanLabel.None.
 */
fun SalePlan.format(context: Context): String? {
    return toSalePlanLabel().format(context)
}

/**
 * Each case loads a template and swaps its placeholder tokens for raw Int text, with no number
 * formatting. For example, DiscountAndPoint(10, 5) puts "10" for DiscountRate and "5" for
 * PointRate. A "Lowest" case uses the "Lowest"-prefixed token for the value that is flagged
 * lowest.
 */
fun SalePlanLabel.format(context: Context): String? {
    return when (val label = this) {
        is SalePlanLabel.DiscountAndPoint -> {
            context.getString(R.string.discount_point_rate_replace)
                .replace("DiscountRate" to label.discount.toString())
                .replace("PointRate" to label.pointRate.toString())
        }

        is SalePlanLabel.LowestDiscount -> {
            context.getString(R.string.lowest_discount_point_rate_replace)
                .replace("LowestDiscountRate" to label.discount.toString())
                .replace("PointRate" to label.pointRate.toString())
        }

        is SalePlanLabel.LowestPointRate -> {
            context.getString(R.string.discount_lowest_point_rate_replace)
                .replace("DiscountRate" to label.discount.toString())
                .replace("LowestPointRate" to label.pointRate.toString())
        }

        is SalePlanLabel.LowestDiscountAndPoint -> {
            context.getString(R.string.lowest_discount_lowest_point_rate_replace)
                .replace("LowestDiscountRate" to label.discount.toString())
                .replace("LowestPointRate" to label.pointRate.toString())
        }

        is SalePlanLabel.LowestDiscountOnly -> {
            context.getString(R.string.lowest_discount_replace)
                .replace("LowestDiscountRate" to label.discount.toString())
        }

        is SalePlanLabel.DiscountOnly -> {
            context.getString(R.string.discount_replace)
                .replace("DiscountRate" to label.discount.toString())
        }

        is SalePlanLabel.LowestPointRateOnly -> {
            context.getString(R.string.lowest_point_rate_replace)
                .replace("LowestPointRate" to label.pointRate.toString())
        }

        is SalePlanLabel.PointRateOnly -> {
            context.getString(R.string.point_rate_replace_for_sale_plan)
                .replace("PointRate" to label.pointRate.toString())
        }

        is SalePlanLabel.None -> null
    }
}

/**
 * A flag matters only when its value is present. For example, discount=20, pointRate=null,
 * isLowestDiscount=true gives LowestDiscountOnly(20), and isLowestPointRate is ignored.
 */
fun SalePlan.toSalePlanLabel(): SalePlanLabel {
    val plan = this
    val discount: Int? = plan.discount
    val pointRate: Int? = plan.pointRate
    // Both values missing means None, whatever the flags say.
    if (discount == null && pointRate == null) {
        return SalePlanLabel.None
    }
    // With both values present, the two flags choose one of four cases.
    if (discount != null && pointRate != null) {
        if (!plan.isLowestDiscount && !plan.isLowestPointRate) {
            return SalePlanLabel.DiscountAndPoint(discount, pointRate)
        }
        if (plan.isLowestDiscount && !plan.isLowestPointRate) {
            return SalePlanLabel.LowestDiscount(discount, pointRate)
        }
        if (!plan.isLowestDiscount && plan.isLowestPointRate) {
            return SalePlanLabel.LowestPointRate(discount, pointRate)
        }
        // Both flags are true here, because the three earlier checks covered every other
        // combination.
        return SalePlanLabel.LowestDiscountAndPoint(discount, pointRate)
    }
    // From here at most one value is non-null.
    if (discount != null) {
        if (plan.isLowestDiscount) {
            return SalePlanLabel.LowestDiscountOnly(discount)
        }
        return SalePlanLabel.DiscountOnly(discount)
    }
    if (pointRate != null) {
        if (plan.isLowestPointRate) {
            return SalePlanLabel.LowestPointRateOnly(pointRate)
        }
        return SalePlanLabel.PointRateOnly(pointRate)
    }
    // Every null combination is already handled above, so this return only satisfies the compiler.
    return SalePlanLabel.None
}
