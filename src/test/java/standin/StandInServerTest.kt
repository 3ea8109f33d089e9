package standin

import java.net.URI
import java.net.URLEncoder
import java.net.http.HttpClient
import java.net.http.HttpRequest
import java.net.http.HttpResponse
import java.time.LocalDate
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.long
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import app.flow3.Notifications
import app.reservation.data.IssueReceiptInfo
import booking.steptwo.responses.ProviderResponse
import jp.co.valvilio.travel.andro.promotion.data.CampaignPointUp
import jp.co.valvilio.travel.andro.promotion.data.PointBreakdown
import provider.data.ProviderMedia
import reservation.coupon.CampaignUnitResponse

/** The stand-in server's rules through its HTTP interface (no app client in the build calls these endpoints yet). */
class StandInServerTest {
    companion object {
        private lateinit var server: StandInServer
        @BeforeClass @JvmStatic fun start() { server = StandInServer().start() }
        @AfterClass @JvmStatic fun stop() = server.stop()
    }

    private val http = HttpClient.newHttpClient()
    /**
     * Sends any method, GET included, with a body and a Content-Type, and returns status and text
     * unchecked; callers decide what a non-200 means.
     */
    private fun send(method: String, path: String, body: String = "", type: String = "application/json"): HttpResponse<String> =
        http.send(HttpRequest.newBuilder(URI("http://localhost:${server.port}$path")).header("Content-Type", type)
            .method(method, HttpRequest.BodyPublishers.ofString(body)).build(), HttpResponse.BodyHandlers.ofString())
    private fun get(path: String) = Json.parseToJsonElement(send("GET", path).body()).jsonObject
    /**
     * URL-encodes each value but not the keys, so keys must already be form-safe; for example
     * "reason" to "plans changed" becomes reason=plans+changed.
     */
    private fun form(vararg pairs: Pair<String, String>) = pairs.joinToString("&") { "${it.first}=${URLEncoder.encode(it.second, "UTF-8")}" }
    /**
     * Books through step3 on the accommodation's first plan, for one adult and one night by
     * default. Any non-200 reply fails the test, and the parsed body is returned so callers can
     * read reservationId.
     */
    private fun book(hotel: Long, checkIn: LocalDate, nights: Long = 1): JsonObject {
        val plan = StandInData.accommodation(hotel)!!.plans.first()
        val reply = send("POST", "/travel/api/domestic-hotel-booking-step/step3", """{"providerId":$hotel,"planId":${plan.id},"roomCode":"${plan.roomCode}",
            "checkinDate":"$checkIn","checkoutDate":"${checkIn.plusDays(nights)}","guestNumDetails":[{"adultNum":1}],"representative":{"lastName":"Test","firstName":"Taro"}}""")
        assertEquals(reply.body(), 200, reply.statusCode())
        return Json.parseToJsonElement(reply.body()).jsonObject
    }

    @Test
    fun answersParseIntoTheAppModels() {
        // Lenient decoding: keys the models lack are skipped, and nulls or unknown enum values
        // fall back to a model's defaults where it has them.
        val appJson = Json { ignoreUnknownKeys = true; coerceInputValues = true }
        val notices = appJson.decodeFromString(Notifications.serializer(), send("GET", "/share/app/json/notifications.json?target=android").body())
        assertTrue(notices.announce.isNotEmpty() && notices.maintenance.all { "android" in it.target })
        assertEquals(2, appJson.decodeFromString(CampaignUnitResponse.serializer(), send("GET", "/share/app/json/campaign_units.json").body()).campaign.size)
        val provider = get("/travel/api/ds/providers?keyword=ginza")["providers"]!!.jsonArray.single().jsonObject
        appJson.decodeFromJsonElement(ProviderMedia.serializer(), provider["media"]!!.jsonArray.first())
        val id = book(1004, LocalDate.now().plusDays(30))["reservationId"]!!.jsonPrimitive.content
        val receipt = appJson.decodeFromString(IssueReceiptInfo.serializer(),
            send("POST", "/travel/api/myapi/api", form("akey" to "k", "api" to "issuereceipt", "bookingid" to id), "application/x-www-form-urlencoded").body())
        // The receipt data arrives Base64-encoded and, once decoded, must begin with the PDF
        // header.
        assertTrue(String(java.util.Base64.getDecoder().decode(receipt.body.receiptData)).startsWith("%PDF"))
        // Step two takes an array of items and answers with an array whose single item holds
        // step2Responses.
        val step2 = send("POST", "/travel/api/domestic-hotel-booking-step/step2", """[{"itemType":"PROVIDER","step2Requests":[{"providerId":1004,"planId":1004001,
            "roomCode":"R1004-1","checkinDate":"${LocalDate.now().plusDays(31)}","checkoutDate":"${LocalDate.now().plusDays(32)}","guestNumDetails":[{"adultNum":2}]}]}]""")
        val stay = Json.parseToJsonElement(step2.body()).jsonArray.single().jsonObject["step2Responses"]!!.jsonArray.single().jsonObject
        assertEquals(1004L, appJson.decodeFromJsonElement(ProviderResponse.serializer(), stay["provider"]!!).id)
        val points = appJson.decodeFromString(PointBreakdown.serializer(), send("POST", "/travel/api/couponapi/cp-point-info",
            """{"providerId":1006,"totalPrice":20000,"discountedAmount":1000,"basePointRate":1}""").body())
        // Points are computed on the price after the discount: 20000 - 1000 = 19000 gives 190 +
        // 190 + 380 = 760.
        assertEquals(19000 * 1 / 100 + 19000 * 1 / 100 + 19000 * 2 / 100, points.totalPoint) // base, winter sale, hot spring week
        // A delta of 0.0 makes the rate comparison exact.
        assertEquals(4.0, appJson.decodeFromString(CampaignPointUp.serializer(), send("POST", "/couponapi/cp-point-up", """{"memberPrefectureCode":13}""").body())
            .vestedCampaigns.totalPointRate, 0.0)
    }

    @Test
    fun searchFiltersByAreaAndFacilitySortsByPriceAndPages() {
        val query = "/travel/api/ds/providers?areaPathId=kansai&facility=restaurant&sortKey=ROOM_CHARGE_LOW&limit=1&adultNum=2"
        // With limit=1, offsets 0 and 1 each return one provider, so the two pages together show
        // the sort order.
        val first = get("$query&offset=0")
        val second = get("$query&offset=1")
        assertEquals(2, first["total"]!!.jsonPrimitive.int) // Kyoto Garden Ryokan, Osaka Namba Hotel
        val ids = listOf(first, second).map { it["providers"]!!.jsonArray.single().jsonObject["id"]!!.jsonPrimitive.long }
        assertEquals(listOf(1010L, 1008L), ids)
    }

    @Test
    fun bookingTakesARoomAndShowsInTheReservationList() {
        val date = LocalDate.now().plusDays(40)
        val room = StandInData.accommodation(1005)!!.rooms.single()
        // Vacancy is read from StandInData before and after, so the booking must lower that room's
        // count for the date by exactly one.
        val before = StandInData.vacancy(StandInData.accommodation(1005)!!, room, date)
        val id = book(1005, date)["reservationId"]!!.jsonPrimitive.content
        assertEquals(before - 1, StandInData.vacancy(StandInData.accommodation(1005)!!, room, date))
        val list = Json.parseToJsonElement(send("POST", "/travel/api/mypage-reservation/current/reservations",
            """{"reservationList":"UPCOMING","offset":0,"limit":50,"serviceType":[],"fIdSession":""}""").body()).jsonObject
        val item = list["reservations"]!!.jsonArray.map { it.jsonObject }.single { it["reservationId"]!!.jsonPrimitive.content == id }
        assertEquals("Test Taro", item["guestName"]!!.jsonPrimitive.content)
        // The price must match stayPrice for one night and one adult; Guests.of takes string
        // values here, unlike the integer map used elsewhere.
        assertEquals(StandInData.accommodation(1005)!!.plans.first().let { StandInData.stayPrice(it, date, date.plusDays(1), Guests.of(mapOf("adultNum" to "1"))) },
            item["totalPrice"]!!.jsonPrimitive.int)
    }

    @Test
    fun cancelChargesByDaysLeftAndCancelsOnce() {
        // With check-in three days away the charge asserted below is 20% of the total with integer
        // division; a total of 15005 gives 3001.
        val id = book(1009, LocalDate.now().plusDays(3))["reservationId"]!!.jsonPrimitive.content
        val total = StandInData.reservation(id)!!.total
        val cancel = form("version" to "20261215", "apiClientId" to "travel_android",
            "apiRequestJsonString" to """{"target":"1","lodgingDetail":{"bookingId":"$id"},"remarkDetail":{"reason":"plans changed"}}""")
        val first = Json.parseToJsonElement(send("POST", "/travel/api/bookjp/my/cancel", cancel, "application/x-www-form-urlencoded").body()).jsonObject
        assertEquals("SUCCESS", first["Header"]!!.jsonObject["Status"]!!.jsonPrimitive.content)
        assertEquals(total * 20 / 100, first["body"]!!.jsonObject["cancelCharge"]!!.jsonPrimitive.int)
        assertTrue(StandInData.reservation(id)!!.cancelled)
        // The identical request sent again must report ERROR because the booking is already
        // cancelled.
        val again = Json.parseToJsonElement(send("POST", "/travel/api/bookjp/my/cancel", cancel, "application/x-www-form-urlencoded").body()).jsonObject
        assertEquals("ERROR", again["Header"]!!.jsonObject["Status"]!!.jsonPrimitive.content)
    }

    @Test
    fun soldOutNightRefusesTheBooking() {
        val hotel = StandInData.accommodation(1005)!!
        val date = LocalDate.now().plusDays(60)
        // Books every room left for that night; the vacancy is read once, before repeat starts.
        repeat(StandInData.vacancy(hotel, hotel.rooms.single(), date)) { book(1005, date) }
        val plan = hotel.plans.first()
        // The same step3 request as book() but without a representative, sent directly because
        // book() requires a 200.
        val reply = send("POST", "/travel/api/domestic-hotel-booking-step/step3", """{"providerId":1005,"planId":${plan.id},"roomCode":"${plan.roomCode}",
            "checkinDate":"$date","checkoutDate":"${date.plusDays(1)}","guestNumDetails":[{"adultNum":1}]}""")
        // 409 is the refusal for a night with no rooms left.
        assertEquals(409, reply.statusCode())
    }
}
