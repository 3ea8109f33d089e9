// Stand-in backend (not the real service): endpoints of the start and home screens — concierge prompts,
// notices, campaigns, holidays — and the placeholder photos (small plain PNGs) that the data set's URLs name.
package standin

import java.time.LocalDate

object HomeRoutes : Routes {
    /** The remote-config values the fetch answers (the host's `remote:<key>=<value>` and tests set others). */
    val remoteConfig: MutableMap<String, String> = java.util.concurrent.ConcurrentHashMap(mapOf("app_min_version" to "14.2.0"))

    override fun register(router: Router) {
        // Firebase Remote Config's fetch (the stand-in FirebaseRemoteConfig.fetchAndActivate) → {"entries": {key: value}, "state"}:
        // the minimum app version (MinVersionCheckLambda: newer than the running 14.2.0 forces an update).
        router.post("/v1/projects/app/namespaces/firebase:fetch") { okJson(mapOf("entries" to remoteConfig, "state" to "UPDATE")) }
        // DomesticApiClientService (DomesticRepository.fetchConciergeText) → {"starters": List<String>}
        router.get("/share/app/concierge/json/conversation_starters.json") { okJson(mapOf("starters" to StandInData.conversationStarters)) }

        // NotificationApiClientService (NotificationRepository via ApiProvider.fetchNotifications) → Notifications{announce, maintenance};
        // the app's path is in a missing class, this is the stand-in's.
        router.get("/share/app/json/notifications.json") { call ->
            val target = call.query["target"]
            val (maintenance, announce) = StandInData.notices
                .filter { target == null || target in it.target }
                .sortedByDescending { it.date }
                .partition { it.maintenance }
            okJson(mapOf("announce" to announce.map { notice(it, Search.base(call)) }, "maintenance" to maintenance.map { notice(it, Search.base(call)) }))
        }

        // Campaign banners (CouponService campaign → CampaignUnitResponse{campaign}); only the running ones.
        router.get("/share/app/json/campaign_units.json") { call ->
            val today = call.query["date"]?.let(LocalDate::parse) ?: LocalDate.now()
            okJson(mapOf("campaign" to StandInData.campaigns.filter { !today.isAfter(LocalDate.now().plusDays(it.days)) }.map {
                mapOf("title" to it.title, "description" to it.description, "url" to "${Search.base(call)}/standin/campaign/${it.id}",
                    "img" to "${Search.base(call)}/standin/photos/campaign_${it.id}", "ext" to "png", "target" to listOf("app", "android"))
            }))
        }

        // HolidayApiClient.getHolidayList(market) → List<String> (ISO dates), this year and the next.
        router.get("/world-api/markets/{market}/holidays") { call ->
            if (call.params["market"] != "JP") return@get okJson(emptyList<String>())
            val year = LocalDate.now().year
            okJson((StandInData.holidays(year) + StandInData.holidays(year + 1)).map(LocalDate::toString))
        }

        // The pages that notices and campaigns link to (opened in the app's web view).
        router.get("/standin/notices/{id}") { call ->
            StandInData.notices.firstOrNull { noticeId(it) == call.params["id"] }?.let { page(it.title, "Notice of ${it.date}.") } ?: failure(404, "No notice")
        }
        router.get("/standin/campaign/{id}") { call ->
            StandInData.campaigns.firstOrNull { it.id == call.params["id"] }?.let { page(it.title, it.description) } ?: failure(404, "No campaign")
        }

        // Placeholder photos: a small PNG whose colour follows the name.
        router.get("/standin/photos/{name}") { call ->
            val name = call.params.getValue("name").removeSuffix(".png")
            val colour = name.hashCode() and 0x7f7f7f or 0x404040
            Reply(200, "", "image/png", png(64, 48) { x, y -> if ((x / 8 + y / 8) % 2 == 0) colour else colour or 0x202020 })
        }
    }

    private fun noticeId(n: Notice) = n.title.hashCode().toUInt().toString()
    internal fun notice(n: Notice, base: String) = mapOf(
        "date" to n.date.toString(), "openIn" to "app", "target" to n.target, "title" to n.title,
        "url" to "$base/standin/notices/${noticeId(n)}", "isRead" to false,
    )
    internal fun page(title: String, text: String) = Reply(200, "<html><head><title>$title</title></head><body><h1>$title</h1><p>$text</p></body></html>", "text/html; charset=utf-8")
}
