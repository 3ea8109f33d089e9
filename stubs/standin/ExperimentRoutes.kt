// Stand-in (not the real service) for the Evneren A/B server: a small set of experiments of one organization's
// apps, each with its patterns (share of users, feature contents). GET /evneren/experiments answers the features of
// the experiments running today for the app (TESTING apps also see the ones still in testing), each from the
// pattern that the device's draw (from its app id, key and subscription header) falls in.
package standin

import java.time.LocalDate
import java.util.zip.CRC32
import kotlinx.serialization.json.addJsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray

object ExperimentRoutes : Routes {
    class Pattern(val id: String, val name: String, val ratio: Double, val features: Map<String, String>)
    class Experiment(val id: Int, val orgId: String, val appId: String, val campaign: String, val testing: Boolean,
                     val start: LocalDate, val end: LocalDate, val patterns: List<Pattern>)

    private val today = LocalDate.now()
    private val experiments = listOf(
        Experiment(101, "travel", "travel", "cmo_app", false, today.minusDays(10), today.plusDays(20), listOf(
            Pattern("101-A", "mno_banner", 0.5, mapOf("home_banner" to "mno")),
            Pattern("101-B", "default_banner", 0.5, mapOf("home_banner" to "default")))),
        Experiment(102, "travel", "travel", "search_sort", true, today.minusDays(1), today.plusDays(30), listOf(
            Pattern("102-A", "price_first", 0.3, mapOf("search_sort" to "price")),
            Pattern("102-B", "score_first", 0.7, mapOf("search_sort" to "score")))),
        Experiment(103, "travel", "travel", "old_coupon", false, today.minusDays(60), today.minusDays(30), listOf(
            Pattern("103-A", "coupon_top", 1.0, mapOf("coupon_place" to "top")))),
    )

    /** The device's draw in [0, 1) for an experiment. */
    private fun draw(seed: String, experimentId: Int): Double = CRC32().run { update("$seed/$experimentId".toByteArray()); value % 1000 / 1000.0 }

    override fun register(router: Router) {
        router.get("/evneren/experiments") { call ->
            val appId = call.query["appId"].orEmpty()
            if (experiments.none { it.appId == appId }) return@get failure(404, "No experiments for app $appId")
            val running = experiments.filter {
                it.orgId == call.query["orgId"] && it.appId == appId && today in it.start..it.end &&
                    (!it.testing || call.query["status"] == "TESTING")
            }
            val seed = "$appId/${call.query["appKey"]}/${call.headers["evnerensubscription"]}"
            ok(buildJsonObject {
                putJsonArray("features") {
                    running.forEach { e ->
                        val draw = draw(seed, e.id)
                        var upTo = 0.0
                        val pattern = e.patterns.firstOrNull { upTo += it.ratio; draw < upTo } ?: e.patterns.last()
                        pattern.features.forEach { (key, content) ->
                            addJsonObject {
                                put("featureKey", key); put("featureContent", content); put("experimentId", e.id)
                                put("experimentStartDate", e.start.toString()); put("experimentEndDate", e.end.toString())
                                put("campaignName", e.campaign); put("patternId", pattern.id); put("patternName", pattern.name)
                                put("abTestValue", draw)
                            }
                        }
                    }
                }
            })
        }
    }
}
