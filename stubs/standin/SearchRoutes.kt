// Stand-in routes for the search part (not the real service): the searchable-area tree, the filter list per
// page type and a market's holidays. Answers are computed from the small data set kept in this file.
package standin

import java.time.DayOfWeek
import java.time.LocalDate
import java.time.MonthDay
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

object SearchRoutes : Routes {
    /** Prefecture -> city -> districts (names and path ids); a city without districts is a leaf. */
    private val regions = listOf(
        Triple("kanto", "関東", listOf(
            Triple("tokyo", "東京都", listOf("shinjuku" to "新宿", "ginza" to "銀座・日本橋", "asakusa" to "浅草")),
            Triple("kanagawa", "神奈川県", listOf("yokohama" to "横浜", "hakone" to "箱根", "kamakura" to "鎌倉")),
        )),
        Triple("kansai", "関西", listOf(
            Triple("kyoto", "京都府", listOf("kyotoeki" to "京都駅周辺", "arashiyama" to "嵐山")),
            Triple("osaka", "大阪府", listOf("umeda" to "梅田", "namba" to "なんば")),
        )),
        Triple("hokkaido", "北海道", listOf(
            Triple("sapporo", "札幌", listOf("susukino" to "すすきの")),
            Triple("hakodate", "函館", emptyList()),
        )),
    )

    /** The fixed-date national holidays of Japan (month, day). */
    private val fixedHolidays = listOf(1 to 1, 2 to 11, 2 to 23, 4 to 29, 5 to 3, 5 to 4, 5 to 5, 8 to 11, 11 to 3, 11 to 23)

    /** Holidays of the market for this year and the next: fixed dates, the Monday holidays, and substitute days. */
    fun holidays(market: String, today: LocalDate = LocalDate.now()): List<LocalDate> {
        if (market != "JP") return emptyList()
        return (today.year..today.year + 1).flatMap { year ->
            val fixed = fixedHolidays.map { (m, d) -> MonthDay.of(m, d).atYear(year) }
            // Coming-of-age day, marine day, respect-for-the-aged day, sports day: the n-th Monday of the month.
            val mondays = listOf(1 to 2, 7 to 3, 9 to 3, 10 to 2).map { (m, n) ->
                LocalDate.of(year, m, 1).let { first ->
                    first.plusDays(((DayOfWeek.MONDAY.value - first.dayOfWeek.value + 7) % 7).toLong()).plusWeeks(n - 1L)
                }
            }
            val all = (fixed + mondays).toSortedSet()
            // A holiday on a Sunday moves to the next day that is not a holiday.
            val substitutes = all.filter { it.dayOfWeek == DayOfWeek.SUNDAY }.map { sunday ->
                generateSequence(sunday.plusDays(1)) { it.plusDays(1) }.first { it !in all }
            }
            (all + substitutes).toSortedSet().toList()
        }
    }

    private fun area(pathId: String, name: String, children: List<JsonElement>?): JsonElement = buildJsonObject {
        put("pathId", pathId)
        put("name", name)
        put("areas", children?.let { JsonArray(it) } ?: JsonNull)
    }

    fun countryAreas(): JsonElement = buildJsonObject {
        put("pathId", "japan")
        put("name", "日本")
        put("mainCities", buildJsonArray {
            regions.flatMap { it.third }.filter { it.third.isNotEmpty() }.take(3).forEach { (id, name, _) ->
                add(area(id, name, null))
            }
        })
        put("regions", JsonArray(regions.map { (rid, rname, prefectures) ->
            area(rid, rname, prefectures.map { (pid, pname, districts) ->
                area(pid, pname, districts.map { (did, dname) -> area(did, dname, null) }.ifEmpty { null })
            })
        }))
    }

    private fun filter(name: String, param: String, value: String) = buildJsonObject {
        put("name", name); put("searchParam", param); put("searchValue", value); put("filters", JsonNull)
    }

    private fun group(name: String, type: String, initial: Int?, filters: List<JsonElement>) = buildJsonObject {
        put("groupName", name); put("groupType", type)
        put("initialDisplayCount", initial?.let { JsonPrimitive(it) } ?: JsonNull)
        put("filters", JsonArray(filters)); put("groups", JsonNull)
    }

    /** The filters of a page: every page has meals and facilities; hotel lists and TOP add member benefits. */
    fun filters(page: String): JsonElement {
        val meals = group("食事", "OTHERS", null, listOf(
            filter("朝食付き", "squeezeCondition", "breakfast"),
            filter("夕食付き", "squeezeCondition", "dinner"),
            filter("食事なし", "squeezeCondition", "noMeal"),
        ))
        val facilities = group("設備・サービス", "OTHERS", 3, listOf(
            filter("温泉", "squeezeCondition", "onsen"),
            filter("大浴場", "squeezeCondition", "daiyoku"),
            filter("駐車場あり", "squeezeCondition", "parking"),
            filter("禁煙ルーム", "roomCondition", "kinen"),
            filter("Wi-Fi", "roomEquip", "wifi"),
        ))
        val members = group("会員特典", "BONUS_PROGRAM", null, listOf(
            filter("ダイヤモンド会員特典", "memberBenefit", "diamondMember"),
            filter("プラチナ会員特典", "memberBenefit", "platinumMember"),
        ))
        val withMembers = page == "TOP" || page.startsWith("HOTEL_LIST")
        return JsonArray(if (withMembers) listOf(meals, facilities, members) else listOf(meals, facilities))
    }

    override fun register(router: Router) {
        router.get("/ds/searchableAreas") { ok(countryAreas()) }
        router.get("/ds/filters") { call ->
            val page = call.query["page"]
            if (page.isNullOrEmpty()) failure(400, "page is required") else ok(filters(page))
        }
        router.get("/world-api/markets/{market}/holidays") { call ->
            ok(JsonArray(holidays(call.params.getValue("market")).map { JsonPrimitive(it.toString()) }))
        }
    }
}
