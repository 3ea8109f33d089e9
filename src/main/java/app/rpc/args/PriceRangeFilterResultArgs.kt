package app.rpc.args

import jp.co.valvilio.travel.andro.search.data.BaseFilter
import kotlinx.serialization.Serializable

/**
 * The nested PriceRange type must be serializable for this to compile.
 */
@Serializable
data class PriceRangeFilterResultArgs(val priceRange: BaseFilter.Filter.Standalone.PriceRange)
