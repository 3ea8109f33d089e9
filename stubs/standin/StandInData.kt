// Stand-in backend data set (not the real service): a few areas in a hierarchy, a dozen accommodations (and thirty lodges) with rooms,
// plans, prices per date and vacancy, facilities, reviews, coupons, campaigns, notices and holidays, plus the
// reservations made while the server runs. Plain Kotlin data; the routes compute every answer from it.
package standin

import java.io.ByteArrayOutputStream
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.temporal.ChronoUnit
import java.util.zip.CRC32
import java.util.zip.Deflater
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

/** An area of the hierarchy; a district's [postalCode] is its accommodations'. */
class AreaNode(val pathId: String, val name: String, val children: List<AreaNode> = emptyList(), val postalCode: String? = null) {
    fun all(): List<AreaNode> = listOf(this) + children.flatMap { it.all() }
}

class Room(val code: String, val name: String, val type: String, val size: Double, val capacity: Int, val stock: Int, val smoking: Boolean = false)

/** [price] is per adult per night on a weekday; children pay their guest type's share of it ([Guests.RATES]). */
class Plan(val id: Int, val name: String, val roomCode: String, val price: Int, val breakfast: Boolean, val dinner: Boolean)

/** Guests of a stay, in all rooms, by the app's guest number fields (adultNum, upClassNum, ... infantWithoutMBNum). */
class Guests(val counts: Map<String, Int>) {
    val adults get() = counts["adultNum"] ?: 0
    val children get() = counts.filterKeys { it != "adultNum" }.values.sum()
    val total get() = adults + children
    /** Guests that take a bed: infants with neither meal nor bed (and those with a meal only) share one. */
    val bedded get() = total - (counts["infantWithMNum"] ?: 0) - (counts["infantWithoutMBNum"] ?: 0)
    operator fun plus(other: Guests) = Guests((counts.keys + other.counts.keys).associateWith { (counts[it] ?: 0) + (other.counts[it] ?: 0) })

    companion object {
        val FIELDS = listOf("adultNum", "upClassNum", "lowClassNum", "infantWithMBNum", "infantWithMNum", "infantWithBNum", "infantWithoutMBNum")
        /** Guest type (the app's GuestType names) and share of the adult price in percent, per field. */
        val TYPES = mapOf("adultNum" to "ADULT", "upClassNum" to "UP_CLASS", "lowClassNum" to "LOW_CLASS", "infantWithMBNum" to "INFANT_WITH_MB",
            "infantWithMNum" to "INFANT_WITH_M", "infantWithBNum" to "INFANT_WITH_B", "infantWithoutMBNum" to "INFANT_WITHOUT_MB")
        val RATES = mapOf("adultNum" to 100, "upClassNum" to 70, "lowClassNum" to 50, "infantWithMBNum" to 30, "infantWithMNum" to 20, "infantWithBNum" to 10, "infantWithoutMBNum" to 0)
        fun of(values: Map<String, String>) = Guests(FIELDS.associateWith { values[it]?.toInt() ?: if (it == "adultNum") 2 else 0 })
    }
}

class Accommodation(
    val id: Long, val name: String, val areaPathId: String, val latitude: Double, val longitude: Double,
    val access: String, val description: String, val facilities: Set<String>, val tags: Set<String>,
    val rooms: List<Room>, val plans: List<Plan>, val checkIn: String = "15:00", val checkOut: String = "10:00",
) {
    fun room(code: String) = rooms.first { it.code == code }
    val photos: List<String> get() = listOf("exterior", "lobby", "room").map { "/standin/photos/${id}_$it.png" }
    val postalCode get() = StandInData.area(areaPathId)?.postalCode
}

class Review(val id: String, val providerId: Long, var userName: String, val score: Int, val title: String, val text: String, val date: LocalDate) {
    var likes = 0
    /** The accommodation's reply, if it wrote one. */
    var reply: String? = null
    /** The scores by category code (LOCATION, ROOM, ...) it was posted with. */
    var scores: Map<String, Int> = emptyMap()
}

class Coupon(val code: String, val name: String, val discount: Int, val minPrice: Int, val endDate: LocalDate)
class CampaignEntry(val id: String, val title: String, val description: String, val days: Long)
class Notice(val title: String, val date: LocalDate, val maintenance: Boolean = false, val target: List<String> = listOf("android"))

class Reservation(
    val id: String, val providerId: Long, val planId: Int, val roomCode: String,
    val checkIn: LocalDate, val checkOut: LocalDate, val rooms: Int, val guests: Guests,
    val guestName: String, val price: Int, val bookedOn: LocalDate,
) {
    var coupon: Coupon? = null
    var cancelled = false
    var cancelCharge = 0
    var cancelReason: String? = null
    var receiptName: String? = null
    /** Paid by card when booked (its cancel charge is an amount to keep), else paid at the hotel (a share of the price). */
    var prepaid = false
    /** The list's service type: a stay (DOMESTIC), or the same booking listed as BUS, RENTAL_CAR or DOMESTIC_DP. */
    var serviceType = "DOMESTIC"
    val total: Int get() = price - (coupon?.discount ?: 0)
}

object StandInData {
    val japan = AreaNode("japan", "Japan", listOf(
        AreaNode("hokkaido", "Hokkaido", listOf(AreaNode("sapporo", "Sapporo", postalCode = "060-0001"), AreaNode("hakodate", "Hakodate", postalCode = "040-0063"))),
        AreaNode("kanto", "Kanto", listOf(
            AreaNode("tokyo", "Tokyo", listOf(AreaNode("shinjuku", "Shinjuku", postalCode = "160-0022"), AreaNode("ginza", "Ginza", postalCode = "104-0061"))),
            AreaNode("kanagawa", "Kanagawa", listOf(AreaNode("hakone", "Hakone", postalCode = "250-0311"), AreaNode("yokohama", "Yokohama", postalCode = "220-0012"))),
        )),
        AreaNode("kansai", "Kansai", listOf(AreaNode("kyoto", "Kyoto", postalCode = "600-8216"), AreaNode("osaka", "Osaka", postalCode = "530-0001"))),
        AreaNode("okinawa", "Okinawa", listOf(AreaNode("naha", "Naha", postalCode = "900-0015"))),
    ))
    val mainCities = listOf("sapporo", "tokyo", "kyoto", "osaka")

    fun area(pathId: String): AreaNode? = japan.all().firstOrNull { it.pathId == pathId }
    /** The area and every area above it, nearest first. */
    fun ancestry(pathId: String): List<AreaNode> {
        fun walk(node: AreaNode, trail: List<AreaNode>): List<AreaNode>? =
            if (node.pathId == pathId) listOf(node) + trail.reversed()
            else node.children.firstNotNullOfOrNull { walk(it, trail + node) }
        return walk(japan, emptyList()).orEmpty()
    }

    private fun rooms(prefix: String, vararg spec: Triple<String, Int, Int>) = spec.mapIndexed { i, (type, capacity, stock) ->
        Room("$prefix${i + 1}", "${type.lowercase().replaceFirstChar(Char::uppercase)} room ${i + 1}", type, 18.0 + 8 * i, capacity, stock, smoking = i == 2)
    }
    private fun plans(idBase: Int, rooms: List<Room>, price: Int) = rooms.flatMapIndexed { i, room ->
        listOf(
            Plan(idBase + 10 * i + 1, "Room only (${room.name})", room.code, price + 2000 * i, breakfast = false, dinner = false),
            Plan(idBase + 10 * i + 2, "With breakfast and dinner (${room.name})", room.code, price + 2000 * i + 6000, breakfast = true, dinner = true),
        )
    }
    private fun hotel(id: Long, name: String, area: String, lat: Double, lng: Double, price: Int, facilities: Set<String>, tags: Set<String>, vararg rooms: Triple<String, Int, Int>): Accommodation {
        val r = rooms("R$id-", *rooms)
        return Accommodation(id, name, area, lat, lng, "10 minutes on foot from ${area.replaceFirstChar(Char::uppercase)} station",
            "$name: a stand-in accommodation in ${area.replaceFirstChar(Char::uppercase)}.", facilities, tags, r, plans(id.toInt() * 1000, r, price))
    }

    private val twin = Triple("WESTERN", 2, 3)
    private val single = Triple("WESTERN", 1, 3)
    private val japanese = Triple("JAPANESE", 4, 3)
    val accommodations: List<Accommodation> = listOf(
        hotel(1001, "Sapporo Snow Hotel", "sapporo", 43.06, 141.35, 6000, setOf("parking", "wifi"), emptySet(), single, twin),
        hotel(1002, "Hakodate Harbour Inn", "hakodate", 41.77, 140.73, 5000, setOf("wifi"), emptySet(), twin, japanese),
        hotel(1003, "Shinjuku Central Tower Hotel", "shinjuku", 35.69, 139.70, 9000, setOf("wifi", "restaurant"), setOf("FIRST_CLASS"), single, twin, twin),
        hotel(1004, "Ginza Grand", "ginza", 35.67, 139.77, 18000, setOf("wifi", "restaurant", "spa"), setOf("LUXURY"), twin, twin),
        hotel(1005, "Shinjuku Budget Stay", "shinjuku", 35.70, 139.69, 4000, setOf("wifi"), emptySet(), single),
        hotel(1006, "Hakone Mountain Onsen Ryokan", "hakone", 35.23, 139.10, 14000, setOf("onsen", "parking", "pets"), setOf("ONSEN"), japanese, japanese),
        hotel(1007, "Yokohama Bay Hotel", "yokohama", 35.45, 139.64, 8000, setOf("wifi", "parking", "pool"), setOf("SUSTAINABLE"), twin, twin),
        hotel(1008, "Kyoto Garden Ryokan", "kyoto", 35.01, 135.77, 12000, setOf("onsen", "restaurant"), setOf("ONSEN", "HOMETOWN_TAX"), japanese, twin),
        hotel(1009, "Kyoto Station Hotel", "kyoto", 34.99, 135.76, 7000, setOf("wifi"), emptySet(), single, twin),
        hotel(1010, "Osaka Namba Hotel", "osaka", 34.67, 135.50, 6500, setOf("wifi", "restaurant"), emptySet(), single, twin, twin),
        hotel(1011, "Osaka Riverside Resort", "osaka", 34.69, 135.49, 11000, setOf("pool", "spa", "parking"), setOf("LUXURY"), twin),
        hotel(1012, "Naha Beach Resort", "naha", 26.21, 127.68, 10000, setOf("pool", "parking", "wifi"), setOf("SUSTAINABLE"), twin, japanese),
    ) + (1..30).map { n ->
        // Thirty lodges in Sapporo: a search there finds more than a results page of 30 holds.
        hotel(1100L + n, "Sapporo Lodge $n", "sapporo", 43.05 + n / 1000.0, 141.33 + n / 1000.0, 5000 + 100 * n, setOf("wifi"), emptySet(), twin)
    }
    fun accommodation(id: Long) = accommodations.firstOrNull { it.id == id }
    /**
     * Hotels with a member-rank rate (the old hotel screens' "best member rate"): the program's name and the discount (percent,
     * on every plan of the hotel) from each member rank up (2 silver .. 5 diamond; rank 1 gets none).
     */
    class MemberRates(val name: String, val percentFromRank: Map<Int, Int>)
    val memberRates = mapOf(1004L to MemberRates("Ginza Grand member rate", mapOf(2 to 3, 3 to 5, 4 to 8, 5 to 10)))

    /** Hotels' rewards for their top member ranks (4 platinum, 5 diamond): each reward's title and what it gives. */
    val rankRewards = mapOf(1004L to mapOf(
        4 to listOf("Late check-out" to "Check out as late as 12:00 at no charge."),
        5 to listOf("Late check-out" to "Check out as late as 14:00 at no charge.", "Room upgrade" to "A room of the next class when one is free at check-in."),
    ))

    /** Preferred hotels: a stay there earns the member rewards (the old screens' reward label and its bubble). */
    val preferredHotels = setOf(1004L)

    /** The stay bonus program: for each level (0..4), the stays it takes and the extra point rate (percent) it gives. */
    val bonusLevels = listOf(0 to 0.0, 2 to 0.5, 4 to 1.0, 6 to 1.5, 8 to 2.0)
    fun plan(planId: Int) = accommodations.firstNotNullOfOrNull { a -> a.plans.firstOrNull { it.id == planId }?.let { a to it } }

    val facilityNames = mapOf("onsen" to "Hot spring", "parking" to "Parking", "wifi" to "Wi-Fi", "restaurant" to "Restaurant", "spa" to "Spa", "pool" to "Pool", "pets" to "Pets allowed")

    private val today = LocalDate.now()
    val reviews: MutableList<Review> = accommodations.flatMap { a ->
        (1..(a.id % 4 + 1).toInt()).map { n ->
            Review("rv${a.id}-$n", a.id, "guest$n", (3 + (a.id + n) % 3).toInt(), "Stay $n at ${a.name}", "Clean rooms and kind staff (review $n).", today.minusDays(10L * n))
                .apply { if (n == 1) reply = "Thank you for staying at ${a.name}." }
        }
    }.toMutableList()
    fun reviewScore(providerId: Long): Double = reviews.filter { it.providerId == providerId }.map { it.score }.average().let { if (it.isNaN()) 0.0 else Math.round(it * 100) / 100.0 }

    val coupons = listOf(
        Coupon("APP1000", "1,000 yen off app bookings", 1000, 8000, today.plusMonths(3)),
        Coupon("WINTER3000", "3,000 yen off stays over 30,000 yen", 3000, 30000, today.plusMonths(2)),
        Coupon("EXPIRED500", "500 yen off (expired)", 500, 0, today.minusDays(1)),
    )
    val campaigns = listOf(
        CampaignEntry("winter-sale", "Winter sale", "Up to 20% off selected stays", 30),
        CampaignEntry("onsen-week", "Hot spring week", "Points x3 at onsen ryokan", 10),
    )
    /**
     * Hotels' point-up campaigns (the old plan rows' point screen): [rate] percent more points on the nights of a stay from
     * [from] to [to] (both included). Ginza Grand's runs from a week on, for a week.
     */
    class PointUp(val name: String, val hotelId: Long, val rate: Int, val from: LocalDate, val to: LocalDate)
    val pointUps = listOf(PointUp("Ginza Grand winter points", 1004L, 4, today.plusDays(7), today.plusDays(13)))

    /**
     * A hotel's topic (the old hotel top's topic news): number, title, HTML body, the day it shows from, the day it ends (null:
     * open-ended), its pin, tag and theme numbers, a plan it recommends and a photo (an Accommodation.photos index).
     */
    class HotelTopic(val no: Int, val title: String, val body: String, val from: LocalDate, val to: LocalDate? = null, val pin: String? = null,
        val tags: List<Int> = emptyList(), val themes: List<Int> = emptyList(), val planId: Int? = null, val photo: Int? = null)
    class TopicTheme(val no: Int, val title: String, val description: String)
    /** A notice on the hotel top ("attention"): shown while pinned and from..to holds today. */
    class TopicAttention(val title: String, val body: String, val from: LocalDate, val to: LocalDate, val pinned: Boolean = true)
    /** A hotel's topics with their tags (number to name), themes, attentions and journal pages (ids, each a page on the guide site). */
    class HotelTopics(val tags: Map<Int, String>, val themes: List<TopicTheme>, val topics: List<HotelTopic>, val attentions: List<TopicAttention>,
        val journals: List<String>)
    /** Osaka Riverside Resort's topics: five showing (one pinned, with a plan), one ended; two themes, one journal, one attention showing. */
    val hotelTopics = mapOf(1011L to HotelTopics(
        tags = mapOf(1 to "Spa", 2 to "Dining", 3 to "Campaign"),
        themes = listOf(TopicTheme(1, "Quiet hours by the river", "The spa and the rooms above the street."),
            TopicTheme(2, "Tastes of Osaka", "Breakfast, tea and dinner at the hotel.")),
        topics = listOf(
            HotelTopic(11, "Winter stay campaign", "<p>Stay two nights with breakfast and dinner this winter.</p>", today.minusDays(2), today.plusMonths(2),
                pin = "PINNED_FIRST", tags = listOf(3), planId = 1011001, photo = 0),
            HotelTopic(12, "Spa open until midnight", "<p>The spa now stays open until midnight.</p>", today.minusDays(5), tags = listOf(1), themes = listOf(1), photo = 1),
            HotelTopic(13, "New breakfast menu", "<p>A Japanese breakfast joins the buffet.</p>", today.minusDays(12), tags = listOf(2), themes = listOf(2), photo = 2),
            HotelTopic(14, "Afternoon tea in the lounge", "<p>Tea and sweets from 14:00 to 17:00.</p>", today.minusDays(20), tags = listOf(2), themes = listOf(2)),
            HotelTopic(15, "A spa course for two", "<p>Ninety minutes for two guests, bookable at the front desk.</p>", today.minusDays(40), tags = listOf(1, 3), themes = listOf(1)),
            HotelTopic(16, "Autumn leaves dinner", "<p>Served until the end of November.</p>", today.minusDays(60), today.minusDays(10), tags = listOf(2)),
        ),
        attentions = listOf(
            TopicAttention("Lobby renovation", "<p>The lobby is being renovated; the entrance is on the side street.</p>", today.minusDays(3), today.plusDays(30)),
            TopicAttention("Elevator check", "<p>One elevator stops for a check.</p>", today.minusDays(1), today.plusDays(1), pinned = false),
        ),
        journals = listOf("301"),
    ))
    val notices: MutableList<Notice> = mutableListOf(
        Notice("Stand-in server: welcome", today.minusDays(1)),
        Notice("New coupons for app bookings", today.minusDays(5)),
        Notice("Scheduled maintenance", today.plusDays(3), maintenance = true),
        Notice("iOS only notice", today.minusDays(2), target = listOf("ios")),
    )
    val conversationStarters = listOf("Find a hot spring ryokan near Tokyo", "Family hotels in Osaka this weekend", "Cheapest stay in Kyoto tomorrow")

    /** Fixed national holidays of the given year (month-day), plus a substitute Monday where one falls on a Sunday. */
    fun holidays(year: Int): List<LocalDate> =
        listOf("01-01", "02-11", "02-23", "04-29", "05-03", "05-04", "05-05", "08-11", "11-03", "11-23")
            .map { LocalDate.parse("$year-$it") }
            .flatMap { if (it.dayOfWeek == DayOfWeek.SUNDAY) listOf(it, it.plusDays(1)) else listOf(it) }
            .distinct().sorted()

    fun isPeak(date: LocalDate) = date.dayOfWeek == DayOfWeek.FRIDAY || date.dayOfWeek == DayOfWeek.SATURDAY || date in holidays(date.year)

    /** Per adult per night: peak nights (Friday, Saturday, holiday) cost 25 % more. */
    fun nightPrice(plan: Plan, date: LocalDate): Int = if (isPeak(date)) plan.price * 5 / 4 else plan.price

    /** Price of one guest type for a night: the night's adult price times the type's share. */
    fun guestPrice(plan: Plan, date: LocalDate, field: String) = nightPrice(plan, date) * (Guests.RATES[field] ?: 100) / 100

    /** Price of one stay: every night, every guest (in all rooms) at their type's share of the adult price. */
    fun stayPrice(plan: Plan, checkIn: LocalDate, checkOut: LocalDate, guests: Guests): Int =
        nights(checkIn, checkOut).sumOf { d -> guests.counts.entries.sumOf { (field, n) -> guestPrice(plan, d, field) * n } }

    fun nights(checkIn: LocalDate, checkOut: LocalDate): List<LocalDate> =
        (0 until ChronoUnit.DAYS.between(checkIn, checkOut).coerceAtLeast(0)).map { checkIn.plusDays(it) }

    val reservations: MutableList<Reservation> = mutableListOf()

    /** Rooms left on a night: the room's stock, less a fixed share sold elsewhere, less the live reservations here. */
    @Synchronized
    fun vacancy(a: Accommodation, room: Room, date: LocalDate): Int {
        val soldElsewhere = Math.floorMod(a.id + room.code.hashCode() + date.dayOfYear, 2L).toInt().let { if (isPeak(date)) it + 1 else it }
        val bookedHere = reservations.filter { !it.cancelled && it.providerId == a.id && it.roomCode == room.code && date >= it.checkIn && date < it.checkOut }.sumOf { it.rooms }
        return (room.stock - soldElsewhere - bookedHere).coerceAtLeast(0)
    }

    fun available(a: Accommodation, room: Room, checkIn: LocalDate, checkOut: LocalDate, rooms: Int, guestsPerRoom: Int): Boolean =
        room.capacity >= guestsPerRoom && nights(checkIn, checkOut).let { n -> n.isNotEmpty() && n.all { vacancy(a, room, it) >= rooms } }

    private var nextReservation = 1
    @Synchronized
    fun book(a: Accommodation, plan: Plan, checkIn: LocalDate, checkOut: LocalDate, rooms: Int, guests: Guests, guestName: String, coupon: Coupon?,
        bookedOn: LocalDate = LocalDate.now()): Reservation {
        val r = Reservation("RY%08d".format(nextReservation++), a.id, plan.id, plan.roomCode, checkIn, checkOut, rooms, guests, guestName,
            stayPrice(plan, checkIn, checkOut, guests), bookedOn)
        r.coupon = coupon
        reservations += r
        return r
    }
    fun reservation(id: String) = reservations.firstOrNull { it.id == id }

    /** The member's home prefecture (name, JIS code) as her membership gives it; none in the bare data set. */
    var prefecture: Pair<String, Int>? = null

    /**
     * What the start command's member has (AppHost gives it once; the tests start from the bare data set): two past stays
     * waiting for her review, a past stay with her posted review, an upcoming stay, a stay in five days paid by card (its cancel
     * charge due), and a package tour, a bus and a rental car booked, each booked a month before its stay, her home prefecture Tokyo (chosen, as the login SDK's address answer).
     */
    @Synchronized
    fun giveMember() {
        val today = LocalDate.now()
        fun stay(a: Accommodation, days: Long, nights: Long = 1) =
            book(a, a.plans.first(), today.plusDays(days), today.plusDays(days + nights), 1, Guests(mapOf("adultNum" to 2)), "Alice", null, today.plusDays(days - 30))
        stay(accommodations[0], -20, 2)
        stay(accommodations[1], -9)
        stay(accommodations[2], -40).let { reviews += Review("rv-me-1", it.providerId, ReviewRoutes.me.userId, 4, "A quiet stay", "Quiet rooms and a good breakfast.", it.checkOut) }
        stay(accommodations[3], 14, 2)
        stay(accommodations[5], 5).prepaid = true
        listOf("DOMESTIC_DP" to 21L, "BUS" to 10L, "RENTAL_CAR" to 12L).forEach { (type, days) -> stay(accommodations[4], days).serviceType = type }
        prefecture = "Tokyo" to 13
    }

    /** Cancel charge as a share of the stay price by days left before check-in: 8+ days free, 2-7 days 20 %, the day before 50 %, the day itself or later 100 %. */
    fun cancelRate(checkIn: LocalDate, on: LocalDate = LocalDate.now()): Int = when (ChronoUnit.DAYS.between(on, checkIn)) {
        in 8..Long.MAX_VALUE -> 0
        in 2..7 -> 20
        1L -> 50
        else -> 100
    }
    fun cancelCharge(r: Reservation, on: LocalDate = LocalDate.now()) = r.total * cancelRate(r.checkIn, on) / 100

    /** Short text that a QR code or receipt carries for a reservation. */
    fun payload(r: Reservation) = "RSV:${r.id};HOTEL:${r.providerId};IN:${r.checkIn};OUT:${r.checkOut};ROOMS:${r.rooms};GUEST:${r.guestName}"
}

/** JSON from plain Kotlin values (maps, lists, strings, numbers, booleans, null). */
fun json(value: Any?): JsonElement = when (value) {
    null -> JsonNull
    is JsonElement -> value
    is String -> JsonPrimitive(value)
    is Number -> JsonPrimitive(value)
    is Boolean -> JsonPrimitive(value)
    is Map<*, *> -> JsonObject(value.entries.associate { it.key.toString() to json(it.value) })
    is Iterable<*> -> JsonArray(value.map { json(it) })
    else -> JsonPrimitive(value.toString())
}
fun okJson(value: Any?) = ok(json(value))

/** A PNG of width x height pixels from a pixel function giving RGB (plain zlib-compressed truecolour, no library). */
fun png(width: Int, height: Int, rgb: (x: Int, y: Int) -> Int): ByteArray {
    val raw = ByteArrayOutputStream()
    for (y in 0 until height) {
        raw.write(0)
        for (x in 0 until width) rgb(x, y).let { raw.write(it shr 16 and 255); raw.write(it shr 8 and 255); raw.write(it and 255) }
    }
    val out = ByteArrayOutputStream()
    fun chunk(type: String, data: ByteArray) {
        val typed = type.toByteArray() + data
        out.write(int32(data.size)); out.write(typed)
        out.write(int32(CRC32().apply { update(typed) }.value.toInt()))
    }
    out.write(byteArrayOf(-119, 80, 78, 71, 13, 10, 26, 10))
    chunk("IHDR", int32(width) + int32(height) + byteArrayOf(8, 2, 0, 0, 0))
    val deflater = Deflater().apply { setInput(raw.toByteArray()); finish() }
    val compressed = ByteArrayOutputStream().apply { val buf = ByteArray(4096); while (!deflater.finished()) write(buf, 0, deflater.deflate(buf)) }
    chunk("IDAT", compressed.toByteArray())
    chunk("IEND", ByteArray(0))
    return out.toByteArray()
}
private fun int32(v: Int) = byteArrayOf((v ushr 24).toByte(), (v ushr 16).toByte(), (v ushr 8).toByte(), v.toByte())
