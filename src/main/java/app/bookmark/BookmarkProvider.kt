/*
 * Serializable record of one bookmarked accommodation, decoded with kotlinx.serialization;
 * bookmarkedDate goes through ZonedDateTimeSerializer, and most other fields are nullable. The
 * primary constructor takes every field. The shorter secondary constructor fills the rest with
 * fixed values, so `id` (which mirrors hotelNo) is 1 for every instance built that way.
 */
package app.bookmark

import jp.co.valvilio.travel.andro.currency.Money
import java.time.ZonedDateTime
import jp.co.valvilio.travel.andro.common.datetime.serializer.ZonedDateTimeSerializer
import kotlinx.serialization.Serializable

@Serializable
data class BookmarkProvider(
    val hotelNo: Int,
    val hotelName: String,
    val desc: String?,
    val longitude: Double?,
    val latitude: Double?,
    val hotelInfoUrl: String?,
    val thumbnail: Thumbnail?,
    @Serializable(with = ZonedDateTimeSerializer::class)
    val bookmarkedDate: ZonedDateTime,
    val detailAreaName: String?,
    val ratingInfo: RatingInfo,
    val lowestPrice: Money?,
    val lowestPriceDescription: String?,
    val lowestPriceNoTax: Money?,
    val lowestPriceNoTaxDescription: String?,
    val media: List<BookmarkMedia>?,
    val tags: ProviderTags?,
    val isAvailable: Boolean
) {
    /** The accommodation's number, as the bookmark screen keys and selects its cards by it. */
    val id: Int get() = hotelNo

    /**
     * Sets hotelNo to 1, longitude to 25.0, latitude to 121.0, desc, hotelInfoUrl and both price
     * descriptions to null, and isAvailable to true, whatever the caller passes in.
     */
    constructor(
        hotelName: String,
        thumbnail: Thumbnail?,
        bookmarkedDate: ZonedDateTime,
        detailAreaName: String?,
        ratingInfo: RatingInfo,
        lowestPrice: Money?,
        lowestPriceNoTax: Money?,
        media: List<BookmarkMedia>?,
        tags: ProviderTags?
    ) : this(
        hotelNo = 1,
        hotelName = hotelName,
        desc = null,
        longitude = 25.0,
        latitude = 121.0,
        hotelInfoUrl = null,
        thumbnail = thumbnail,
        bookmarkedDate = bookmarkedDate,
        detailAreaName = detailAreaName,
        ratingInfo = ratingInfo,
        lowestPrice = lowestPrice,
        lowestPriceDescription = null,
        lowestPriceNoTax = lowestPriceNoTax,
        lowestPriceNoTaxDescription = null,
        media = media,
        tags = tags,
        isAvailable = true
    )
}
