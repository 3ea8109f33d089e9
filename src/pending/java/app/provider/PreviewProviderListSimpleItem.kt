/*
 * Shows the provider list item in a preview, inside the app theme, using fixed sample data. The
 * sample provider has no images, a preset price, four tags and a suggested room plan. Every
 * callback passed to the item is a no-op, so interactions in the preview do nothing.
 */
package app.provider

import jp.co.valvilio.travel.andro.currency.Money
import jp.co.valvilio.travel.andro.design.foundation.tags.ProviderTagType
import jp.co.valvilio.travel.andro.provider.data.Provider
import jp.co.valvilio.travel.andro.search.data.ChargeBy
import jp.co.valvilio.travel.andro.search.data.Guests
import jp.co.valvilio.travel.andro.search.data.PaymentType
import provider.data.BathroomType
import provider.data.Price
import provider.data.ProviderMedia
import provider.data.SuggestedRoomPlan

import androidx.compose.runtime.Composable
import java.time.Duration

@PreviewLayoutAllPhones
@Composable
fun PreviewProviderListSimpleItem() {
    RakutenTravelTheme {
        // An empty media list, so the preview covers a provider with no images.
        val providerImages = emptyList<ProviderMedia>()
        // Sample prices mix USD and JPY amounts and charge by room, so the price display gets
        // varied values.
        val calculatedMinPrice = Price(
            minPricePerPerson = Money(1.0, "USD"),
            minPricePerNight = 3000,
            3.0,
            calculatedMinPrice = Money(12000.0, "JPY"),
            priceFromAllPlans = null,
            reducedPriceFromAllPlans = Money(288.0, "USD"),
            chargeBy = ChargeBy.ROOM
        )

        // Four tags at once, so the preview shows several tags side by side.
        val tags = setOf(
            ProviderTagType.LUXURY, ProviderTagType.ONSEN, ProviderTagType.SUSTAINABLE, ProviderTagType.FIRST_CLASS
        )

        val suggestedRoomPlan = SuggestedRoomPlan(
            bathroomType = BathroomType.BATH,
            paymentType = PaymentType.CREDIT_CARD
        )
        // The very long name and the description repeated twice give long strings, so the preview
        // shows how the item lays out long text.
        val provider = Provider(
            providerId = 0,
            rank = null,
            reviewGrade = 3,
            promoFlag = true,
            descriptionText = "東京駅から徒歩13分、新橋駅から徒歩20分" +
                "東京駅から徒歩13分、新橋駅から徒歩20分",
            fareText = "",
            reviewEvaluation = null,
            providerImages = providerImages,
            providerNameKanji = "Supercalifragilisticexpialidocious Hotel in Tokyo Roppongi",
            calculatedMinPrice = calculatedMinPrice,
            wisivisAverage = 3.5,
            wisivisReviewCount = 80,
            latitude = 35.7,
            longitude = 136.3,
            providerTags = tags,
            suggestedRoomPlan = suggestedRoomPlan,
            reducedPointPlan = null,
            null,
            hasProviderTripIdeaLawson = false
        )

        // A two-day stay with dates set and promotions enabled. The callback lambdas ignore all
        // their arguments.
        ProviderListSimpleItem(
            provider = provider,
            searchPageGuests = Guests(),
            searchPageDuration = Duration.ofDays(2L),
            searchPageHasDates = true,
            pointBreakdownState = null,
            hide3DayPromo = false,
            hasPromoEnabled = true,
            clearAllFilter = {},
            toVacancyCalendar = { _, _, _ -> },
            showPointBreakDown = false,
            toBooking = { _, _, _, _, _, _, _ -> },
        )
    }
}
