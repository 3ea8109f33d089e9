package app.provider

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import app.provider.ConstantUnitLambda7
import app.review.compose.NoOpCallbackLambda
import app.setting.review.SheetCallback
import jp.co.valvilio.travel.andro.design.foundation.tags.ProviderTagType
import jp.co.valvilio.travel.andro.currency.Money
import jp.co.valvilio.travel.andro.provider.data.Provider
import jp.co.valvilio.travel.andro.search.data.ChargeBy
import jp.co.valvilio.travel.andro.search.data.Guests
import jp.co.valvilio.travel.andro.search.data.PaymentType
import provider.data.BathroomType
import provider.data.Price
import provider.data.SuggestedRoomPlan
import java.time.Duration

/**
 * The preview is registered under the name "normal" in the tooling.
 */
@Preview("normal")
@Composable
internal fun ProviderListItemPreview() {
    // Arguments are positional, so each value's meaning depends on the order of the Provider
    // constructor; reordering parameters of the same type would change the preview without a
    // compile error. The access text joins two copies of the same sentence into one long string.
    val provider = Provider(
        0L,
        null,
        3,
        true,
        "東京駅から徒歩13分、新橋駅から徒歩20分" +
            "東京駅から徒歩13分、新橋駅から徒歩20分",
        "",
        null,
        listOf(),
        "Supercalifragilisticexpialidocious Hotel in Tokyo Roppongi",
        Price(
            base = Money(1.0, "USD"),
            points = 3000,
            pointsRate = 3.0,
            subtotal = Money(12000.0, "JPY"),
            offer = null,
            averagePerNight = Money(288.0, "USD"),
            chargeBy = ChargeBy.ROOM
        ),
        3.5,
        80,
        35.7,
        136.3,
        setOf(
            ProviderTagType.LUXURY,
            ProviderTagType.ONSEN,
            ProviderTagType.SUSTAINABLE,
            ProviderTagType.FIRST_CLASS
        ),
        SuggestedRoomPlan(
            bathroomType = BathroomType.BATH,
            paymentType = PaymentType.CREDIT_CARD
        ),
        null,
        null,
        false
    )

    // Also mostly positional; only sendFrontTracking is passed by name. The stay lasts two days,
    // and guests use the Guests() defaults.
    ProviderListSimpleItem(
        provider,
        Guests(),
        Duration.ofDays(2),
        true,
        null,
        true,
        true,
        SheetCallback(12),
        NoOpCallbackLambda(3),
        false,
        sendFrontTracking = ConstantUnitLambda7(0)
    )
}
