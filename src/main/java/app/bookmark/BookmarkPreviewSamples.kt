package app.bookmark

import java.time.ZonedDateTime
import jp.co.valvilio.travel.andro.currency.Money

/*
 * Sample bookmarks of the bookmark card previews (written from their callers, the previews of
 * BookmarkProviderCard and BookmarkProviderPlanCard).
 */

/** An accommodation with a price, rating, area and tags. */
val sampleProviderRoomBasePrice = BookmarkProvider(
    "Sample Hotel Ginza",
    Thumbnail(),
    ZonedDateTime.parse("2024-08-08T06:45:47.627Z"),
    "Ginza, Tokyo",
    RatingInfo(12, 4.5),
    Money(18510.0, "JPY"),
    Money(16828.0, "JPY"),
    listOf(BookmarkMedia("")),
    ProviderTags(true, PremiumType.PREMIUM, true, hometownTax = true, sustainableHotelActivity = false),
)

/** An accommodation no longer listed: no price, no reviews, no tags. */
val sampleDelistedProvider = sampleProviderRoomBasePrice.copy(
    lowestPrice = null, lowestPriceNoTax = null, ratingInfo = RatingInfo(0, 0.0), tags = null, isAvailable = false,
)

/** An accommodation with nothing but its name. */
val sampleEmptyProvider = sampleDelistedProvider.copy(thumbnail = null, detailAreaName = null, media = null)

/** One accommodation with the sample plans. */
val sampleBookmarkProviderPlan = listOf(
    BookmarkProviderPlan(BookmarkPlanProvider(RatingInfo(12, 4.5)), sampleBookmarkPlans),
)
