package provider.data

import jp.co.valvilio.travel.andro.currency.Money
import jp.co.valvilio.travel.andro.provider.data.ProviderRoom
import jp.co.valvilio.travel.andro.search.data.PaymentType

// The room card previews' sample room (written from RoomPlanCardKt's previews, which call it on a currency code).

/** A twin room with a photo and two plans priced in this currency; the second has no price (no vacancy). */
fun String.getProviderRoom(): ProviderRoom =
    getProviderRoomWithoutMedia().copy(roomMedia = listOf(ProviderMedia(null, null, "https://example.invalid/room.png", null, null, null, null, null, null)))

/** [getProviderRoom] without photos. */
fun String.getProviderRoomWithoutMedia(): ProviderRoom {
    val money = { amount: Double -> Money(amount, this) }
    val plan = Plan(1, "Room only", null, null, null, false, false, PaymentType.CREDIT_CARD, null,
        Price(money(20000.0), 200, 1.0, money(20000.0), money(10000.0), money(19800.0)), 3, 2, null, 0, null, null, null, null, null, null)
    return ProviderRoom("R1", "Twin room", RoomType.TWIN, 24.0, RoomSizeUnit.SQM, 1, 2, BathroomType.BATH_TOILET, false, true, null, null,
        true, null, null, 2, listOf(plan, plan.copy(planId = 2, planName = "With breakfast", breakfastIncluded = true, price = null)))
}
