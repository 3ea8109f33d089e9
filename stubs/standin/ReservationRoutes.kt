// Stand-in backend (not the real service): reservation endpoints — the list (filtered by status, paged), the cancel with its
// charge, the cancel-charge preview, receipts and QR codes, and the bus and rental-car detail made from the reservation — over
// StandInData.reservations.
package standin

import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import java.time.LocalDate
import java.util.Base64
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

object ReservationRoutes : Routes {
    override fun register(router: Router) {
        // CouponService.fetchReservations: ReservationListRequestData{sort, reservationList, offset, limit, serviceType, period, fIdSession}
        // → ReservationList{offset, limit, total, reservations} (items of each reservation's service type, newest stay last).
        // Service types, when sent, keep reservations of those types; the period (the app's PastPeriod name) keeps stays
        // from the last six months (PAST_6_MONTH) or of this year (CurrentYear).
        router.post("/mypage-reservation/current/reservations") { call ->
            val body = call.json().jsonObject
            val status = body["reservationList"]?.jsonPrimitive?.contentOrNull
            val types = (body["serviceType"] as? JsonArray)?.map { it.jsonPrimitive.content }.orEmpty()
            val period = body["period"]?.jsonPrimitive?.contentOrNull
            val offset = body["offset"]?.jsonPrimitive?.intOrNull ?: 0
            val limit = body["limit"]?.jsonPrimitive?.intOrNull ?: 20
            val today = LocalDate.now()
            val found = synchronized(StandInData) { StandInData.reservations.toList() }.filter { r ->
                when (status) {
                    null -> true
                    "UPCOMING" -> !r.cancelled && !r.checkOut.isBefore(today)
                    "C", "CANCELLED" -> r.cancelled
                    else -> !r.cancelled && r.checkOut.isBefore(today)
                } && (types.isEmpty() || r.serviceType in types) && when (period) {
                    "PAST_6_MONTH" -> !r.checkIn.isBefore(today.minusMonths(6))
                    "CurrentYear" -> r.checkIn.year == today.year
                    else -> true
                }
            }.let { list -> if (body["sort"]?.jsonPrimitive?.contentOrNull == "BOOKING_DATE") list.sortedByDescending { it.id } else list.sortedBy { it.checkIn } }
            okJson(mapOf("offset" to offset, "limit" to limit, "total" to found.size, "reservations" to found.drop(offset).take(limit).map { item(it, Search.base(call)) }))
        }

        // MultiRoleHolder.cancelReservation: form version, apiClientId, apiRequestJsonString{target, lodgingDetail{bookingId},
        // remarkDetail{reason}} → CancelResult{Header{Status, ErrorInfo}}; the body carries the charge taken.
        router.post("/bookjp/my/cancel") { call ->
            val request = call.form()["apiRequestJsonString"]?.let { Json.parseToJsonElement(it).jsonObject } ?: return@post failure(400, "apiRequestJsonString is required")
            val bookingId = request["lodgingDetail"]?.jsonObject?.get("bookingId")?.jsonPrimitive?.contentOrNull
            val r = bookingId?.let(StandInData::reservation) ?: return@post okJson(cancelError("E404", "No reservation $bookingId"))
            synchronized(StandInData) {
                if (r.cancelled) return@post okJson(cancelError("E409", "Reservation ${r.id} is already cancelled"))
                if (r.checkOut.isBefore(LocalDate.now())) return@post okJson(cancelError("E410", "Reservation ${r.id} has ended"))
                r.cancelCharge = StandInData.cancelCharge(r)
                r.cancelReason = request["remarkDetail"]?.jsonObject?.get("reason")?.jsonPrimitive?.contentOrNull
                r.cancelled = true
            }
            okJson(mapOf("Header" to mapOf("Status" to "SUCCESS", "ErrorInfo" to null),
                "body" to mapOf("bookingId" to r.id, "cancelCharge" to r.cancelCharge, "refund" to r.total - r.cancelCharge)))
        }

        // Cancel-charge preview for the cancel screens (the stand-in's own): today's rate and charge.
        router.get("/bookjp/my/cancel/charge") { call ->
            val r = call.query["bookingId"]?.let(StandInData::reservation) ?: return@get failure(404, "No reservation ${call.query["bookingId"]}")
            okJson(mapOf("bookingId" to r.id, "cancelRate" to StandInData.cancelRate(r.checkIn), "cancelCharge" to StandInData.cancelCharge(r), "total" to r.total))
        }

        // PDF documents the app shows in its PDF viewer (PdfPreviewViewModel downloads them): a reservation's receipt.
        router.get("/pdf/receipt/{id}") { call ->
            val r = StandInData.reservation(call.params["id"]!!) ?: return@get failure(404, "No reservation ${call.params["id"]}")
            Reply(200, "", "application/pdf", receiptPdf(r, false))
        }

        // ReceiptService (form akey, api=…, bookingid / bookingId): getreceiptreceiverhistory → ReceiptReceiverHistoryInfo, issuereceipt →
        // IssueReceiptInfo (receiptData: the PDF in Base64), hotelmybooking → ReservationDetail (one Booking3), dpanaqr / dpjalqr → the QR code PNG bytes.
        router.post("/myapi/api") { call ->
            val form = call.form()
            val id = form["bookingid"] ?: form["bookingId"] ?: form["cdDpYoyakuKanri"]
            // A bus booking's id is the reservation's number alone ("RY00000007" -> 7).
            val r = id?.let { StandInData.reservation(it) ?: it.toIntOrNull()?.let { n -> StandInData.reservation("RY%08d".format(n)) } }
            when (form["api"]) {
                "getreceiptreceiverhistory" -> okJson(if (r == null) header("ERROR", "No reservation $id", null)
                    else header("SUCCESS", null, mapOf("receiverHistory" to listOfNotNull(r.guestName, r.receiptName).distinct())))
                "hotelmybooking" -> okJson(if (r == null) mapOf("header" to mapOf("status" to "ERROR", "statusMsg" to "No reservation $id"), "body" to null)
                    else mapOf("header" to mapOf("status" to "SUCCESS", "statusMsg" to ""), "body" to mapOf("booking" to listOf(detail(r, Search.base(call))))))
                "issuereceipt" -> when {
                    r == null -> okJson(header("ERROR", "No reservation $id", null))
                    r.cancelled && r.cancelCharge == 0 -> okJson(header("ERROR", "Reservation ${r.id} was cancelled free of charge", null))
                    else -> {
                        form["receivername"]?.let { r.receiptName = it }
                        okJson(header("SUCCESS", null, mapOf("receiptData" to Base64.getEncoder().encodeToString(receiptPdf(r, form["addressoption"] == "1")))))
                    }
                }
                "dpmybooking" -> okJson(if (r == null) mapOf("header" to mapOf("Status" to "ERROR"), "body" to null)
                    else mapOf("header" to mapOf("Status" to "SUCCESS"), "body" to mapOf("booking" to listOf(dpBooking(r)), "pagingInfo" to null)))
                "busmybooking" -> okJson(if (r == null) mapOf("header" to mapOf("Status" to "ERROR", "StatusMsg" to "No reservation $id"), "body" to null)
                    else mapOf("header" to mapOf("Status" to "SUCCESS", "StatusMsg" to ""), "body" to mapOf("booking" to listOf(busBooking(r)), "pagingInfo" to null)))
                "carmybooking" -> okJson(if (r == null) mapOf("header" to mapOf("Status" to "ERROR"), "body" to null)
                    else mapOf("header" to mapOf("Status" to "SUCCESS"), "body" to mapOf("booking" to listOf(carBooking(r)), "pagingInfo" to null)))
                "dpanaqr", "dpjalqr" -> if (r == null) failure(404, "No reservation $id")
                    else Reply(200, "", "image/png", qrPng(StandInData.payload(r), form["size"]?.toIntOrNull() ?: 2))
                else -> failure(400, "Unknown api ${form["api"]}")
            }
        }
    }

    /**
     * A hotel booking in the app's ReservationDetail.Body.Booking form (Booking3): every key present, as the app's JSON asks; paid
     * at the hotel (cancelPayment 1, paidLocal) or, prepaid, by card (2, paidCard).
     */
    fun detail(r: Reservation, base: String): Map<String, Any?> {
        val a = StandInData.accommodation(r.providerId)!!
        val plan = a.plans.first { it.id == r.planId }
        val upcoming = !r.cancelled && !r.checkOut.isBefore(LocalDate.now())
        val rate = StandInData.cancelRate(r.checkIn)
        val charge = if (r.cancelled) r.cancelCharge else StandInData.cancelCharge(r)
        val fee = mapOf("charge" to charge, "multipleRate" to false, "percent" to rate)
        val keys = listOf("address", "adultNum", "allRooms", "allRoomsCancelFee", "allRoomsRefundAmount", "bookingDate", "bookingId", "bookingStatus",
            "cancelDate", "cancelFee", "cancelPayment", "cancelPolicy", "cancelPolicyNew", "cancelUnavailableReason", "cancelable", "checkIn",
            "checkInTime", "checkOut", "checkOutTime", "childNum", "contact", "couponApplicationEligible", "couponUsing", "coupons", "creditCardPayment",
            "currency", "currentRoomCancelFee", "currentRoomRefundAmount", "dailyCharge", "defaultCheckOutTime", "hasReceipt", "hotelAccess",
            "hotelImageUrl", "hotelName", "hotelNo", "hotelTelNo", "invoiceQualified", "isRMPActive", "latitude", "lodgerName", "longitude",
            "mealCharges", "mealInfoPerDay", "memberRankRewards", "memo1", "memo2", "newBookingId", "notices", "oldBookingId", "paidCard", "paidLocal",
            "payBackAmount", "payBackQrCodeData", "payCharge", "originalPaymentMethod", "paymentStatus", "personNumTotal", "planDetail", "planId",
            "planName", "pointEligibleAmount", "pointInfos", "pointUsing", "postalCode", "qrcodeActdata", "rakutenPoint", "receiptIssued",
            "recieptPolicy", "refundAmount", "remarkPet", "remarkStay", "rmpUrl", "roomType", "roomTypeDetail", "shortenable", "totalCharge", "paymentDetails")
        val known = mapOf(
            "address" to a.access, "adultNum" to r.guests.adults, "allRooms" to List(r.rooms) { mapOf("bookingId" to r.id, "lodgerName" to r.guestName) },
            "allRoomsCancelFee" to fee, "allRoomsRefundAmount" to r.total - charge, "bookingDate" to "${r.bookedOn} 00:00:00", "bookingId" to r.id, "cancelFee" to charge, "cancelPayment" to if (r.prepaid) 2 else 1,
            "bookingStatus" to if (r.cancelled) "キャンセル済み" else if (upcoming) "予約確定" else "利用済み",
            "cancelable" to upcoming, "checkIn" to r.checkIn.toString(), "checkInTime" to a.checkIn, "checkOut" to r.checkOut.toString(),
            "checkOutTime" to a.checkOut, "childNum" to r.guests.children, "currentRoomCancelFee" to fee, "currentRoomRefundAmount" to r.total - charge,
            "hotelAccess" to a.access, "hotelImageUrl" to base + a.photos.first(), "hotelName" to a.name, "hotelNo" to "${a.id}",
            "latitude" to "${a.latitude}", "lodgerName" to r.guestName, "longitude" to "${a.longitude}", "personNumTotal" to r.guests.total,
            "planId" to plan.id, "planName" to plan.name, "paidLocal" to r.total.takeUnless { r.prepaid }, "paidCard" to r.total.takeIf { r.prepaid }, "roomType" to a.room(r.roomCode).name, "totalCharge" to r.total,
            // The stay's points: 1% of its total, granted after check-out (the detail's point sheet).
            "rakutenPoint" to r.total / 100, "pointInfos" to listOf(mapOf("grantPointTiming" to "After check-out", "isPtAdd" to false, "link" to null,
                "name" to "Basic points", "pointAmount" to mapOf("amount" to "${r.total / 100}", "currency" to "JPY"), "pointRate" to 1.0, "ptAmtUnit" to " points", "ptRateUnit" to "%")),
            "cancelUnavailableReason" to if (upcoming) null else "Reservation ${r.id} can no longer be cancelled",
            // The legacy detail's policy rows, their charge as money and no specials (CancelPolicy2).
            "cancelPolicyNew" to LegacyRoutes.cancelPolicies(r).map { it + mapOf("cancelCharge" to mapOf("amount" to "${it["cancelCharge"]}", "currency" to "JPY"), "specials" to null) },
        )
        return keys.associateWith { known[it] }
    }

    /**
     * A reservation in the app's list form of its service type: the bus (BusReservation) and rental car (RentalCarReservation)
     * of busmybooking / carmybooking, the package tour (DomesticDpReservation; its flights are in dpmybooking), else the stay
     * (DomesticReservation, with the stand-in's price and cancel fields added).
     */
    fun item(r: Reservation, base: String): Map<String, Any?> {
        val a = StandInData.accommodation(r.providerId)!!
        val plan = a.plans.first { it.id == r.planId }
        val upcoming = !r.cancelled && !r.checkOut.isBefore(LocalDate.now())
        val status = if (r.cancelled) "CANCELLED" else if (upcoming) "UPCOMING" else "INACTIVITY"
        val area = StandInData.area(a.areaPathId)?.name ?: a.access
        val leg = { start: String, endDate: LocalDate, end: String, to: String -> mapOf("startDate" to r.checkIn.toString(), "startTime" to start,
            "endDate" to endDate.toString(), "endTime" to end, "pickupLocation" to area, "dropoffLocation" to to) }
        when (r.serviceType) {
            "BUS" -> return mapOf("serviceType" to "BUS", "reservationId" to r.id, "providerNameInPrimaryLang" to "${a.name} shuttle",
                "itineraries" to listOf(leg("08:00", r.checkIn, "12:00", a.name)), "noOfAdults" to r.guests.adults, "noOfChildren" to r.guests.children,
                "status" to status, "quickActions" to emptyList<String>(), "notifications" to emptyList<String>(), "providerId" to "${a.id}",
                "qrCodeId" to if (r.cancelled) null else "QR-${r.id}", "busCourseCode" to null)
            "RENTAL_CAR" -> return mapOf("serviceType" to "RENTAL_CAR", "reservationId" to r.id, "providerNameInPrimaryLang" to "Stand-in Rent a Car",
                "itineraries" to listOf(leg("10:00", r.checkOut, "17:00", area)), "status" to status, "carClass" to "S", "carBodyType" to "Compact",
                "carEnterpriseClass" to null, "quickActions" to emptyList<String>(), "notifications" to emptyList<String>(), "providerId" to null)
            "DOMESTIC_DP" -> return mapOf("serviceType" to "DOMESTIC_DP", "reservationId" to r.id, "providerNameInPrimaryLang" to a.name,
                "providerNameInSecondaryLang" to null, "reservedDate" to r.bookedOn.toString(), "itineraries" to dpFlights(r, a),
                "noOfAdults" to r.guests.adults, "noOfChildren" to r.guests.children, "noOfGuest" to r.guests.total, "noOfRooms" to r.rooms,
                "status" to status, "quickActions" to emptyList<String>(), "notifications" to emptyList<String>(), "route" to area,
                "multipleProvider" to false, "providerId" to "${a.id}")
        }
        return mapOf(
            "serviceType" to "DOMESTIC", "reservationId" to r.id, "providerNameInPrimaryLang" to a.name,
            "itineraries" to listOf(mapOf("media" to mapOf("id" to "${a.id}", "url" to base + a.photos.first(), "thumbnailUrl" to base + a.photos.first(), "videoVendorId" to null,
                "type" to "IMAGE", "order" to 1, "nameDescriptions" to null),
                "checkInDate" to r.checkIn.toString(), "checkInTime" to a.checkIn, "checkOutDate" to r.checkOut.toString(), "checkOutTime" to a.checkOut)),
            "noOfAdults" to r.guests.adults, "noOfChildren" to r.guests.children, "noOfGuest" to r.guests.total, "noOfRooms" to r.rooms,
            "guestName" to r.guestName, "status" to status,
            "quickActions" to if (r.cancelled) emptyList() else if (upcoming) listOf("RECEIPT", "QR_CHECK_IN") else listOf("RECEIPT", "POST_REVIEW"),
            "notifications" to emptyList<String>(), "hometownTaxCouponStatus" to if ("HOMETOWN_TAX" !in a.tags || !upcoming) null else if (r.coupon != null) "ALREADY_APPLIED"
                else if (BookingRoutes.usableCoupons(r.price).isNotEmpty()) "APPLICABLE" else "NOT_APPLICABLE",
            "mobileCouponStatus" to if (r.coupon != null) "ALREADY_APPLIED" else if (upcoming && BookingRoutes.usableCoupons(r.price).isNotEmpty()) "APPLICABLE" else "NOT_APPLICABLE",
            "providerId" to "${a.id}", "qrCodeId" to if (r.cancelled) null else "QR-${r.id}", "rmpUrl" to null, "targetUrl" to null,
            "planId" to plan.id, "planName" to plan.name, "roomCode" to r.roomCode, "roomName" to a.room(r.roomCode).name,
            "price" to r.price, "couponCode" to r.coupon?.code, "totalPrice" to r.total, "bookedOn" to r.bookedOn.toString(),
            "cancelCharge" to if (r.cancelled) r.cancelCharge else StandInData.cancelCharge(r), "cancelled" to r.cancelled,
        )
    }

    /** The package tour's flights as the list card draws them (DefaultAirItinerary): JL101 out on check-in day, JL102 back on check-out day, as in its detail. */
    private fun dpFlights(r: Reservation, a: Accommodation): List<Map<String, Any?>> {
        val region = StandInData.japan.children.firstOrNull { m -> m.all().any { it.pathId == a.areaPathId } }?.name ?: a.access
        fun air(day: LocalDate, from: String, to: String, dep: String, arv: String, no: String) = mapOf("media" to null, "departureDate" to "$day",
            "departureTime" to dep, "arrivalDate" to "$day", "arrivalTime" to arv, "departurePlace" to from, "arrivalPlace" to to,
            "departureAirport" to from, "arrivalAirport" to to, "flightName" to no)
        return listOf(air(r.checkIn, "Tokyo", region, "08:00", "09:30", "JL101"), air(r.checkOut, region, "Tokyo", "17:00", "18:30", "JL102"))
    }

    /**
     * A reservation as a package (DP) booking of DpBookingInfo's form, the guest as the member: flown with JAL (an ANA tour from
     * 2023-04-01 on lists seats on the participant list and opens no seat's QR code) out from Tokyo to the stay's region on the
     * check-in day (08:00-09:30), the stay, a rental car of the car booking's form picked up after landing (10:00) and returned
     * before the flight back (15:30), and back on the check-out day (17:00-18:30) as a second day without a hotel. Each member has
     * a seat on each flight (row 10 + the reservation's number mod 20, a letter a member), confirm keys out and back, and a
     * boarding QR code (qrCodeInfo: the size MyAPI dpjalqr draws it at; pnrReferenceNo names it; qrPrintStatus "1", none once cancelled).
     */
    fun dpBooking(r: Reservation): Map<String, Any?> {
        val a = StandInData.accommodation(r.providerId)!!
        val t = { d: LocalDate -> "$d 00:00:00" }
        val region = StandInData.japan.children.firstOrNull { m -> m.all().any { it.pathId == a.areaPathId } }?.name ?: a.access
        val none = { keys: String -> keys.split(" ").associateWith { null } }
        fun flight(no: Int, route: Int, day: LocalDate, from: String, to: String, dep: String, arv: String) = none("carrierName codeShareFlg " +
            "partnerFlg franchise oldBoardingDate oldDepAirport oldDepFltTime oldArvAirport oldArvFltTime statusChange codeShare carrierInfo") + mapOf(
            "carrier" to "JAL", "flightNo" to "JL$no", "routeNo" to route, "turnNo" to 1, "boardingDate" to t(day), "depAirport" to from, "depFltTime" to dep, "arvAirport" to to,
            "arvFltTime" to arv, "seatClass" to "Y", "seatClassName" to "Economy", "adultNum" to r.guests.adults, "childNum" to r.guests.children, "infantNum" to 0)
        val row = 10 + (r.id.filter(Char::isDigit).toIntOrNull() ?: 0) % 20
        val car = carBooking(r)
        val day = none("breakfastPlace adultBreakfast childBreakfast infantBreakfast lunchPlace adultLunch childLunch infantLunch dinnerPlace adultDinner " +
            "childDinner infantDinner hotel itineraryCar")
        val keys = "cancelPolicies confirmKey confirmKeyReturn confirmMessage couponApplicationEligible " +
            "message passbook payCharge paymentLimitDate pointUsing couponUsing pointEligibleAmount rakutenPoint ticketReissued transport paymentDetails"
        return keys.split(" ").associateWith { null } + mapOf(
            "adultNum" to r.guests.adults, "agent" to "JAL", "apiResponseDate" to t(LocalDate.now()), "bookingDate" to t(r.bookedOn), "bookingId" to r.id,
            "freeInfantNum" to 0, "hiClassesChildNum" to r.guests.children, "infantUnnecessaryNum" to 0, "infantWFNum" to 0, "infantWMFNum" to 0,
            "infantWMNum" to 0, "lowClassesChildNum" to 0, "personNumTotal" to r.guests.total, "totalAdultNum" to r.guests.adults,
            "totalChildNum" to r.guests.children, "totalInfantNum" to 0, "tourDays" to r.checkIn.until(r.checkOut).days + 1,
            "tourStartDate" to t(r.checkIn), "tourEndDate" to t(r.checkOut), "cancelDate" to if (r.cancelled) t(LocalDate.now()) else null,
            "payment" to "Card", "paymentStatus" to "PAID", "bookingStatus" to if (r.cancelled) "CANCELLED" else "BOOKED",
            "pnrReferenceNo" to r.id, "qrPrintStatus" to if (r.cancelled) null else "1",
            "members" to listOf(mapOf("age" to null, "ageClass" to "1", "memberNo" to 1, "delete" to null, "name" to r.guestName, "ticketName" to null,
                "qrCodeInfo" to if (r.cancelled) null else mapOf("errorCorrectLevel" to "M", "version" to 0, "size" to 4), "representative" to "1",
                "seats" to listOf(1 to "JL101", 2 to "JL102").map { (route, no) -> mapOf("flightNo" to no, "seatNo" to "${row}A", "routeNo" to route,
                    "freeInfant" to 0, "turnNo" to 1, "carrierInfo" to null, "franchise" to null) },
                "parent" to null, "sex" to null, "confirmKey" to "${r.id}-1", "confirmKeyReturn" to "${r.id}-2", "ticketNo" to null, "telNo" to null, "telNoEmg" to null)),
            "itineraries" to listOf(day + mapOf("date" to t(r.checkIn), "itineraryAirs" to listOf(flight(101, 1, r.checkIn, "Tokyo", region, "0800", "0930")),
                "itineraryCar" to mapOf("carCompanyName" to car["carCompanyName"], "carCompanyUrl" to "", "rentDate" to "${r.checkIn} 10:00:00",
                    "rentOffice" to car["rentOffice"], "rentOfficeUrl" to null, "rentOfficeNotice" to null, "rentOfficeAddress" to car["rentOfficeAddress"],
                    "returnDate" to "${r.checkOut} 15:30:00", "returnOffice" to car["returnOffice"], "returnOfficeUrl" to null, "returnOfficeNotice" to null,
                    "returnOfficeAddress" to car["returnOfficeAddress"], "oldCodeShare" to null, "carTypeDetails" to listOf(car["carTypeDetails"]),
                    "carType" to mapOf("rtCarType" to null, "rtCarClass" to null, "carClassUrl" to null, "carClass" to car["carClass"], "carType" to car["carType"],
                        "carRemarks" to null), "carOptions" to emptyList<Any>()),
                "hotel" to mapOf(
                "address" to a.access, "adultNum" to r.guests.adults, "breakfastCount" to null, "checkInDate" to t(r.checkIn), "checkInTime" to a.checkIn,
                "checkOutDate" to t(r.checkOut), "checkOutTime" to a.checkOut, "childNum" to r.guests.children, "dinnerCount" to null, "hotelName" to a.name,
                "hotelNo" to a.id, "hotelTelNo" to null, "infantNum" to 0, "lunchCount" to null, "memo" to null, "planId" to r.planId,
                "planName" to a.plans.first { it.id == r.planId }.name, "planDetail" to null, "roomCount" to r.rooms, "roomDetails" to null,
                "roomType" to r.roomCode, "roomTypeDetail" to a.room(r.roomCode).name)),
                day + mapOf("date" to t(r.checkOut), "itineraryAirs" to listOf(flight(102, 2, r.checkOut, region, "Tokyo", "1700", "1830")))),
        )
    }

    /**
     * A reservation as a bus booking of the app's Booking form (busmybooking): a shuttle bus to the stay on the check-in day,
     * 08:00 to 12:00, from the accommodation's area to the accommodation; its number is the reservation's number.
     */
    fun busBooking(r: Reservation): Map<String, Any?> {
        val a = StandInData.accommodation(r.providerId)!!
        val upcoming = !r.cancelled && !r.checkIn.isBefore(LocalDate.now())
        val place = { name: String -> mapOf("placeName" to name, "latitude" to "${a.latitude}", "longitude" to "${a.longitude}", "emergencyContact" to null, "memo" to null) }
        val perPerson = r.total / maxOf(r.guests.total, 1)
        return mapOf(
            "bookingId" to r.id.filter(Char::isDigit).toInt(), "bookingDate" to r.bookedOn.toString(),
            "bookingStatusForDisplay" to if (r.cancelled) "キャンセル済み" else if (upcoming) "予約確定" else "乗車済み",
            "reserveNumForDisplay" to r.id, "qrCode" to if (r.cancelled) null else "QR-${r.id}", "selectedSeat" to null,
            "firstName" to r.guestName, "lastName" to "", "email" to "guest@example.com", "contactTelNo" to "000-0000-0000",
            "transportationName" to "${a.name} shuttle", "brandName" to null, "busType" to null, "businessType" to 1, "tourType" to null,
            "supplierName" to null, "supplierInfo" to null, "termsOfTourUrl" to null, "relatedBookingId" to null,
            "numOfMale" to r.guests.adults, "numOfFemale" to 0, "numOfChildren" to r.guests.children,
            "passengers" to listOf(mapOf("departureDate" to "${r.checkIn} 08:00:00", "arrivalDate" to "${r.checkIn} 12:00:00",
                "departurePlace" to place(StandInData.area(a.areaPathId)?.name ?: a.access), "arrivalPlace" to place(a.name))),
            "priceDetail" to mapOf("bookingTotalPrice" to r.total, "bookingGivenPoint" to r.total / 100, "pointEligibleAmount" to r.total,
                "unitPrice" to listOf(mapOf("unitPrice" to perPerson, "priceType" to "大人", "numOfPerson" to r.guests.total, "memo" to null))),
            "totalPrice" to r.total, "pointUsing" to 0, "balanceDue" to 0, "totalGivenPoint" to r.total / 100, "paymentType" to "クレジットカード",
            "operatingCompanies" to null, "driverType" to null, "travelDistance" to null, "estimateTime" to "4時間", "insuranceInfo" to null,
            "bookingStatusCode" to if (r.cancelled) 2 else if (upcoming) 1 else 3, "paymentMemo" to null,
        )
    }

    /**
     * A reservation as a rental-car booking of the app's CarBooking form (carmybooking): a car picked up at the
     * accommodation's area on the check-in day at 10:00 and returned there on the check-out day at 17:00.
     */
    fun carBooking(r: Reservation): Map<String, Any?> {
        val a = StandInData.accommodation(r.providerId)!!
        val upcoming = !r.cancelled && !r.checkOut.isBefore(LocalDate.now())
        val office = "${StandInData.area(a.areaPathId)?.name ?: a.access} office"
        // Offices in the app's form: milliseconds of arc on the Tokyo datum ("lat,lon"), which the detail shifts
        // to WGS 84; the first-order inverse of that shift puts the office at the accommodation.
        val tokyoLat = a.latitude + 0.00010695 * a.latitude - 0.000017464 * a.longitude - 0.0046017
        val tokyoLon = a.longitude + 0.000046038 * a.latitude + 0.000083043 * a.longitude - 0.010040
        val map = "${(tokyoLat * 3_600_000).toLong()},${(tokyoLon * 3_600_000).toLong()}"
        val t = { d: LocalDate, time: String -> "$d $time:00" }
        return mapOf(
            "bookingId" to r.id, "bookingStatusCd" to if (r.cancelled) "CANCEL" else if (upcoming) "BOOKED" else "USED",
            "bookingStatus" to if (r.cancelled) "キャンセル済み" else if (upcoming) "予約確定" else "利用済み",
            "bookingDate" to t(r.bookedOn, "00:00"), "carCompanyName" to "Stand-in Rent a Car", "tcUrl" to null,
            "rentDate" to t(r.checkIn, "10:00"), "rentOffice" to office, "rentOfficeTel" to "000-0000-0000",
            "returnDate" to t(r.checkOut, "17:00"), "returnOffice" to office, "returnOfficeTel" to "000-0000-0000",
            "carType" to "Compact", "carRemarks" to "", "carCampaigeName" to null, "carClass" to "S", "carOption" to "", "carTypeDetails" to "AT",
            "exemptionClause" to null, "exemptionClauseUrl" to null, "payCharge" to "${r.total}円", "totalCharge" to "${r.total}円",
            "couponUsing" to null, "usedPoint" to "0ポイント", "balancePrice" to "${r.total}円", "rakutenPoint" to "${r.total / 100}ポイント",
            "name" to r.guestName, "telNo" to "000-0000-0000", "email" to "guest@example.com", "driverName" to r.guestName, "driverNameKana" to null,
            "driverTelNo" to "000-0000-0000", "personNum" to "大人${r.guests.adults}名　子供${r.guests.children}名", "flightNo" to null,
            "rentOfficeAddress" to a.access, "rentOfficeHours" to "08:00-20:00", "rentOfficeMap" to map,
            "returnOfficeAddress" to a.access, "returnOfficeHours" to "08:00-20:00", "returnOfficeMap" to map,
            "pointEligibleAmount" to r.total, "coupons" to null,
        )
    }

    private fun cancelError(id: String, message: String) = mapOf("Header" to mapOf("Status" to "ERROR", "ErrorInfo" to listOf(mapOf("errorId" to id, "errorMsg" to message))))
    private fun header(status: String, message: String?, body: Any?) = mapOf("header" to mapOf("status" to status, "statusMsg" to (message ?: "")), "body" to body)

    private fun qrPng(text: String, scale: Int): ByteArray {
        val matrix = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 0, 0)
        val s = scale.coerceIn(1, 8)
        return png(matrix.width * s, matrix.height * s) { x, y -> if (matrix[x / s, y / s]) 0x000000 else 0xffffff }
    }

    /** A one-page PDF with the receipt's lines (plain PDF 1.4, Helvetica). */
    private fun receiptPdf(r: Reservation, withAddress: Boolean): ByteArray {
        val a = StandInData.accommodation(r.providerId)!!
        val lines = listOfNotNull("Receipt ${r.id}", "To: ${r.receiptName ?: r.guestName}", a.name, if (withAddress) a.access else null,
            "Stay: ${r.checkIn} - ${r.checkOut}, ${r.rooms} room(s), ${r.guests.total} guest(s)",
            if (r.cancelled) "Cancel charge: ${r.cancelCharge} JPY" else "Amount: ${r.total} JPY", "Issued: ${LocalDate.now()}")
        val text = lines.mapIndexed { i, l -> "BT /F1 12 Tf 50 ${780 - 20 * i} Td (${l.replace("(", "\\(").replace(")", "\\)")}) Tj ET" }.joinToString("\n")
        val objects = listOf("<< /Type /Catalog /Pages 2 0 R >>", "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
            "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
            "<< /Length ${text.length} >>\nstream\n$text\nendstream", "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>")
        val out = StringBuilder("%PDF-1.4\n")
        val offsets = objects.mapIndexed { i, o -> out.length.also { out.append("${i + 1} 0 obj\n$o\nendobj\n") } }
        val xref = out.length
        out.append("xref\n0 ${objects.size + 1}\n0000000000 65535 f \n")
        offsets.forEach { out.append("%010d 00000 n \n".format(it)) }
        out.append("trailer\n<< /Size ${objects.size + 1} /Root 1 0 R >>\nstartxref\n$xref\n%%EOF\n")
        return out.toString().toByteArray(Charsets.ISO_8859_1)
    }
}
