package app.rpc.args

import android.os.Parcel
import android.os.Parcelable
import jp.co.valvilio.travel.andro.search.data.BaseFilter
import kotlinx.parcelize.Parceler
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.WriteWith
import kotlinx.serialization.Serializable

/**
 * The nested PriceRange type must be serializable for this to compile. Parcelable, as compose-destinations 1.x keeps
 * a result in the saved state: the range's bounds are written (its other members are its defaults).
 */
@Parcelize
@Serializable
data class PriceRangeFilterResultArgs(val priceRange: @WriteWith<PriceRangeParceler> BaseFilter.Filter.Standalone.PriceRange) : Parcelable

internal object PriceRangeParceler : Parceler<BaseFilter.Filter.Standalone.PriceRange> {
    override fun create(parcel: Parcel) =
        BaseFilter.Filter.Standalone.PriceRange(parcel.readValue(null) as Float?, parcel.readValue(null) as Float?)

    override fun BaseFilter.Filter.Standalone.PriceRange.write(parcel: Parcel, flags: Int) {
        parcel.writeValue(minPrice); parcel.writeValue(maxPrice)
    }
}
