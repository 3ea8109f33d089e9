// Stand-in backend (not the real service): endpoints the older View-based screens' API clients call
// (jp.co.valvilio.travel.andro.api.*), answered from the shared data set in StandInData.
package standin

object LegacyRoutes : Routes {
    override fun register(router: Router) {
        // AreaInfoApi (AreaListTask, area picker) → {"body":{"Area":[...]}}: every region (middle class), then each
        // region's areas (small class), then each area's districts (detail class), grouped in that order as
        // AreaUtil.parseAreaTree reads them.
        router.get("/engine/api/Travel/GetArea") {
            val middles = StandInData.japan.children
            val smalls = middles.flatMap { m -> m.children.map { m to it } }
            val details = smalls.flatMap { (m, s) -> s.children.map { Triple(m, s, it) } }
            fun entry(name: String, middle: String, small: String?, detail: String?) =
                mapOf("middleClassCode" to middle, "smallClassCode" to small, "detailClassCode" to detail, "className" to name)
            okJson(mapOf("body" to mapOf("Area" to
                middles.map { entry(it.name, it.pathId, null, null) } +
                smalls.map { (m, s) -> entry(s.name, m.pathId, s.pathId, null) } +
                details.map { (m, s, d) -> entry(d.name, m.pathId, s.pathId, d.pathId) })))
        }
        // MaintenanceApi (CheckMaintenanceTask, the maintenance gate of every old screen): 200 without "error" = no
        // maintenance (a 503 with {"error":"service_unavailable","error_description":...} would carry the message).
        router.get("/smart/app/mobileapp/maintenance.json") { okJson(emptyMap<String, Any>()) }
        // BookingCancelApi (BookingCancelTask, the old cancel's step two): the same request JSON as the current app's cancel,
        // sent in the query (version, apiRequestJsonString) → the same cancel and answer as ReservationRoutes' /bookjp/my/cancel.
        router.post("/engine/api/JapanTravelBooking/Cancel") { call ->
            router.answer("POST", "/bookjp/my/cancel", emptyMap(), call.headers,
                "apiRequestJsonString=" + java.net.URLEncoder.encode(call.query["apiRequestJsonString"].orEmpty(), "UTF-8"))
        }
    }
}
