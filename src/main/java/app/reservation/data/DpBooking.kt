/*
 * Holds one DP booking as decoded from JSON by kotlinx.serialization: each property takes the key
 * named in its @SerialName, the four LocalDateTime properties go through LocalDateTimeSerializer
 * and the agent goes through AgentTypeSerializer. Nested objects such as Message, PayCharge and
 * the itinerary, member and cancel-policy lists are decoded by their own serializers. Only
 * agentStatus, finalConfirmationDocument and journeyId have default values, so under default
 * decoder settings only they may be missing from the input. Two secondary constructors build a
 * sample instance without JSON: the no-argument one passes fixed dates to the eleven-argument one,
 * which calls the primary constructor with fixed values for every other field.
 */
package app.reservation.data

import java.time.LocalDateTime
import jp.co.valvilio.travel.andro.common.datetime.serializer.LocalDateTimeSerializer
import jp.co.valvilio.travel.andro.currency.Money
import kotlinx.serialization.SerialName
import model.DpAgentStatus
import kotlinx.serialization.Serializable

/**
 * The eleven-argument constructor takes its arguments by position in this order: apiResponseDate,
 * bookingDate, the seven nested values from cancelPolicies to rakutenPoint, then tourEndDate
 * before tourStartDate. Because the last two are both LocalDateTime, swapping them compiles and
 * swaps the tour dates. Traced from the no-argument constructor, apiResponseDate and bookingDate
 * are 2024-01-01 at midnight and all seven nested values are null. tourEndDate is 2024-01-04 and
 * tourStartDate is 2024-01-01, a span of four days counting both ends, which matches the fixed
 * tourDays of 4. The fixed fields give one adult (adultNum, totalAdultNum and personNumTotal all
 * 1), carrier ANA, no cancelDate and null paymentDetails. agentStatus, finalConfirmationDocument
 * and journeyId keep their null defaults.
 */
@Serializable
data class DpBooking(
    @SerialName("adultNum") val adultNum: Int,

    @Serializable(with = AgentTypeSerializer::class)
    @SerialName("agent") val agent: Carrier?,

    @Serializable(with = LocalDateTimeSerializer::class)
    @SerialName("apiResponseDate") val apiResponseDate: LocalDateTime,

    @Serializable(with = LocalDateTimeSerializer::class)
    @SerialName("bookingDate") val bookingDate: LocalDateTime,

    @SerialName("bookingId") val bookingId: String,

    @SerialName("bookingStatus") val bookingStatus: String?,

    @SerialName("cancelPolicies") val cancelPolicies: List<CancelPolicies2>?,

    @SerialName("confirmKey") val confirmKey: String?,

    @SerialName("confirmKeyReturn") val confirmKeyReturn: String?,

    @SerialName("confirmMessage") val confirmMessage: String?,

    @SerialName("couponApplicationEligible") val couponApplicationEligible: Boolean?,

    @SerialName("pnrReferenceNo") val pnrReferenceNo: String?,

    @SerialName("qrPrintStatus") val qrPrintStatus: String?,

    @SerialName("freeInfantNum") val freeInfantNum: Int,

    @SerialName("hiClassesChildNum") val hiClassesChildNum: Int,

    @SerialName("infantUnnecessaryNum") val infantUnnecessaryNum: Int,

    @SerialName("infantWFNum") val infantWFNum: Int,

    @SerialName("infantWMFNum") val infantWMFNum: Int,

    @SerialName("infantWMNum") val infantWMNum: Int,

    @SerialName("itineraries") val itineraries: List<Itineraries?>?,

    @SerialName("lowClassesChildNum") val lowClassesChildNum: Int,

    @SerialName("members") val members: List<Members>?,

    @SerialName("message") val message: Message?,

    @SerialName("passbook") val passbook: Int?,

    @SerialName("payCharge") val payCharge: PayCharge?,

    @SerialName("payment") val payment: String?,

    @SerialName("paymentStatus") val paymentStatus: String?,

    @SerialName("paymentLimitDate") val paymentLimitDate: String?,

    @SerialName("personNumTotal") val personNumTotal: Int,

    @SerialName("pointUsing") val pointUsing: Int?,

    @SerialName("couponUsing") val couponUsing: Int?,

    @SerialName("pointEligibleAmount") val pointEligibleAmount: Money?,

    @SerialName("rakutenPoint") val rakutenPoint: Money?,

    @SerialName("ticketReissued") val ticketReissued: Boolean?,

    @SerialName("totalAdultNum") val totalAdultNum: Int,

    @SerialName("totalChildNum") val totalChildNum: Int,

    @SerialName("totalInfantNum") val totalInfantNum: Int,

    @SerialName("tourDays") val tourDays: Int,

    @Serializable(with = LocalDateTimeSerializer::class)
    @SerialName("tourEndDate") val tourEndDate: LocalDateTime,

    @Serializable(with = LocalDateTimeSerializer::class)
    @SerialName("tourStartDate") val tourStartDate: LocalDateTime,

    @Serializable(with = LocalDateTimeSerializer::class)
    @SerialName("cancelDate") val cancelDate: LocalDateTime?,

    @SerialName("transport") val transport: String?,

    @SerialName("paymentDetails") val paymentDetails: TourPaymentDetails?,

    // Read by the DP detail and participants screens (summary tag, final document row, seat rows).
    @SerialName("agentStatus") val agentStatus: DpAgentStatus? = null,

    @SerialName("finalConfirmationDocument") val finalConfirmationDocument: String? = null,

    @SerialName("journeyId") val journeyId: String? = null,
) {
    /** The sample booking of the seat sheet's preview: the fixed values below, dated 2024-01-01. */
    constructor() : this(
        LocalDateTime.of(2024, 1, 1, 0, 0), LocalDateTime.of(2024, 1, 1, 0, 0), null, null, null, null, null, null, null,
        LocalDateTime.of(2024, 1, 4, 0, 0), LocalDateTime.of(2024, 1, 1, 0, 0),
    )

    // Fills the remaining fields with fixed values
    constructor(
        apiResponseDate: LocalDateTime,
        bookingDate: LocalDateTime,
        cancelPolicies: List<CancelPolicies2>?,
        itineraries: List<Itineraries?>?,
        members: List<Members>?,
        message: Message?,
        payCharge: PayCharge?,
        pointEligibleAmount: Money?,
        rakutenPoint: Money?,
        tourEndDate: LocalDateTime,
        tourStartDate: LocalDateTime
    ) : this(
        adultNum = 1,
        agent = Carrier.ANA,
        apiResponseDate = apiResponseDate,
        bookingDate = bookingDate,
        bookingId = "RA52460586639194440",
        bookingStatus = "変更",
        cancelPolicies = cancelPolicies,
        confirmKey = "947963969",
        confirmKeyReturn = null,
        confirmMessage = null,
        couponApplicationEligible = false,
        pnrReferenceNo = null,
        qrPrintStatus = null,
        freeInfantNum = 0,
        hiClassesChildNum = 0,
        infantUnnecessaryNum = 0,
        infantWFNum = 1,
        infantWMFNum = 0,
        infantWMNum = 0,
        itineraries = itineraries,
        lowClassesChildNum = 0,
        members = members,
        message = message,
        passbook = 0,
        payCharge = payCharge,
        payment = "カード決済",
        paymentStatus = "決済済み",
        paymentLimitDate = null,
        personNumTotal = 1,
        pointUsing = null,
        couponUsing = null,
        pointEligibleAmount = pointEligibleAmount,
        rakutenPoint = rakutenPoint,
        ticketReissued = false,
        totalAdultNum = 1,
        totalChildNum = 0,
        totalInfantNum = 0,
        tourDays = 4,
        tourEndDate = tourEndDate,
        tourStartDate = tourStartDate,
        cancelDate = null,
        transport = "0",
        paymentDetails = null
    )
}
