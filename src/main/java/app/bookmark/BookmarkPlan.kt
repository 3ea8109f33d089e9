/*
 * Holds one bookmarked plan as a serializable record: identity, status and tags, media, meal
 * flags, payment type, lowest prices with and without tax plus their unit and description texts,
 * bookmark time and an optional sale plan. The secondary constructor fixes the meal flags and
 * price texts, so callers supply only the data-bearing fields.
 */
package app.bookmark

import jp.co.valvilio.travel.andro.bookmark.PlanStatus
import jp.co.valvilio.travel.andro.bookmark.PlanTag
import jp.co.valvilio.travel.andro.currency.Money
import jp.co.valvilio.travel.andro.promotion.data.SalePlan
import jp.co.valvilio.travel.andro.search.data.PaymentType
import kotlinx.serialization.Serializable
import java.time.ZonedDateTime
import jp.co.valvilio.travel.andro.common.datetime.serializer.ZonedDateTimeSerializer

/**
 * Generated serialization covers every property, and bookmarkedDate alone names an explicit
 * serializer, since ZonedDateTime has none built into kotlinx.serialization.
 */
@Serializable
public data class BookmarkPlan(
    val id: String,
    val name: String,
    val statusTag: List<PlanStatus>?,
    val planInfoUrl: String,
    val media: List<BookmarkMedia>?,
    val isBreakfastIncluded: Boolean,
    val isDinnerIncluded: Boolean,
    val isBreakfastSelectable: Boolean,
    val isDinnerSelectable: Boolean,
    val paymentMethod: PaymentType? = null,
    val tags: List<PlanTag>?,
    val lowestPrice: Money?,
    val lowestPriceUnit: String?,
    val lowestPriceDescription: String?,
    val lowestPriceNoTax: Money?,
    val lowestPriceNoTaxUnit: String?,
    val lowestPriceNoTaxDescription: String?,
    @Serializable(with = ZonedDateTimeSerializer::class)
    val bookmarkedDate: ZonedDateTime,
    val salePlan: SalePlan?
) {
    /**
     * Sets all four meal flags to true and supplies fixed Japanese labels for both lowest prices:
     * per person, from, for one night with two sharing a room, tax-included and tax-excluded. The
     * Money values pass through unchanged and may be null.
     */
    constructor(
        id: String,
        name: String,
        statusTag: List<PlanStatus>?,
        planInfoUrl: String,
        media: List<BookmarkMedia>?,
        paymentMethod: PaymentType?,
        tags: List<PlanTag>?,
        lowestPrice: Money?,
        lowestPriceNoTax: Money?,
        bookmarkedDate: ZonedDateTime,
        salePlan: SalePlan?
    ) : this(
        id,
        name,
        statusTag,
        planInfoUrl,
        media,
        isBreakfastIncluded = true,
        isDinnerIncluded = true,
        isBreakfastSelectable = true,
        isDinnerSelectable = true,
        paymentMethod = paymentMethod,
        tags,
        lowestPrice,
        "（税込）／人～",
        "お1人さま 1泊（2名1室利用時）",
        lowestPriceNoTax,
        "（税抜）／人～",
        "お1人さま 1泊（2名1室利用時）",
        bookmarkedDate,
        salePlan
    )
}
