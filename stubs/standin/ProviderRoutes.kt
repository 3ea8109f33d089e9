// Stand-in backend (not the real service): accommodation endpoints — detail with facilities and photos, the room
// plans with their price for the asked dates and guests, and the vacancy calendar per date — over StandInData.
package standin

import java.time.LocalDate

object ProviderRoutes : Routes {
    override fun register(router: Router) {
        // Accommodation detail (ProviderApiClient.fetchProviderDetail / fetch, a client still to be written).
        router.get("/ds/providers/{id}") { call ->
            val a = accommodation(call) ?: return@get failure(404, "No accommodation ${call.params["id"]}")
            okJson(mapOf(
                "id" to a.id, "name" to a.name, "description" to a.description, "access" to a.access,
                "areaPathId" to a.areaPathId, "areaNames" to StandInData.ancestry(a.areaPathId).reversed().map { it.name },
                "latitude" to a.latitude, "longitude" to a.longitude, "checkinTime" to a.checkIn, "checkoutTime" to a.checkOut,
                "facilities" to a.facilities.map { mapOf("code" to it, "name" to StandInData.facilityNames[it]) }, "tags" to a.tags,
                "media" to a.photos.map { mapOf("url" to Search.photoUrl(call, it), "categoryName" to it.substringAfterLast('_').removeSuffix(".png")) },
                "reviewScore" to StandInData.reviewScore(a.id), "totalReviews" to StandInData.reviews.count { it.providerId == a.id },
                "rooms" to a.rooms.map { mapOf("code" to it.code, "name" to it.name, "type" to it.type, "size" to it.size, "sizeUnit" to "SQM",
                    "maxCapacity" to it.capacity, "isSmoking" to it.smoking, "isNonSmoking" to !it.smoking) },
            ))
        }

        // Room plans of one accommodation for a search (dates, guests, meals): each plan with its stay price and rooms left;
        // undated, the weekday price per adult. Sold-out plans come with "available": false.
        router.get("/ds/providers/{id}/plans") { call ->
            val a = accommodation(call) ?: return@get failure(404, "No accommodation ${call.params["id"]}")
            val s = try { SearchQuery(call.query) } catch (e: RuntimeException) { return@get failure(400, "Bad search: ${e.message}") }
            val plans = a.plans.filter { s.planMatches(it) && (call.query["roomCode"] == null || it.roomCode == call.query["roomCode"]) }.map { p ->
                val room = a.room(p.roomCode)
                val dated = s.checkIn?.let { StandInData.nights(it, s.checkOut!!) }
                mapOf("planId" to p.id, "planName" to p.name, "roomCode" to room.code, "roomName" to room.name,
                    "breakfastIncluded" to p.breakfast, "dinnerIncluded" to p.dinner, "maxCapacity" to room.capacity,
                    "total" to (dated?.let { StandInData.stayPrice(p, s.checkIn!!, s.checkOut!!, s.guests) } ?: (p.price * s.guests.adults)),
                    "vacancy" to dated?.minOfOrNull { StandInData.vacancy(a, room, it) },
                    "available" to (dated == null || StandInData.available(a, room, s.checkIn!!, s.checkOut!!, s.rooms, s.guestsPerRoom)))
            }
            okJson(mapOf("providerId" to a.id, "plans" to plans.sortedBy { it["total"] as Int }))
        }

        // Vacancy calendar (VacancyCalendar screen): per date from..to (default 60 days from today) the rooms left and the
        // night's price per adult, for one plan or the accommodation's cheapest plan with rooms left.
        router.get("/ds/providers/{id}/vacancy") { call ->
            val a = accommodation(call) ?: return@get failure(404, "No accommodation ${call.params["id"]}")
            val from = call.query["from"]?.let(LocalDate::parse) ?: LocalDate.now()
            val to = call.query["to"]?.let(LocalDate::parse) ?: from.plusDays(60)
            if (to.isBefore(from) || from.plusDays(370).isBefore(to)) return@get failure(400, "Bad date range $from..$to")
            val plans = call.query["planId"]?.toIntOrNull()?.let { id -> a.plans.filter { it.id == id }.ifEmpty { return@get failure(404, "No plan $id") } } ?: a.plans
            val rooms = call.query["roomNum"]?.toInt() ?: 1
            okJson(mapOf("providerId" to a.id, "dates" to StandInData.nights(from, to.plusDays(1)).map { d ->
                val open = plans.filter { StandInData.vacancy(a, a.room(it.roomCode), d) >= rooms }
                mapOf("date" to d.toString(), "vacancy" to plans.map { it.roomCode }.distinct().sumOf { StandInData.vacancy(a, a.room(it), d) },
                    "price" to open.minOfOrNull { StandInData.nightPrice(it, d) }, "isHoliday" to (d in StandInData.holidays(d.year)),
                    "status" to if (open.isEmpty()) "FULL" else if (open.size < plans.size) "FEW" else "OPEN")
            }))
        }
    }

    private fun accommodation(call: Call) = call.params["id"]?.toLongOrNull()?.let(StandInData::accommodation)
}
