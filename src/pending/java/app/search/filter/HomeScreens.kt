/*
 * A function object whose invoke picks one of five behaviours by kind, reading six untyped slots.
 * Kind 0 starts a search-type check coroutine. Kind 1 reports a point breakdown. Kind 2 sends a
 * booking share to a mail app. Kind 3 either opens reservation details or opens a URL. Any other
 * kind builds a configured TravelWebViewClient. The meaning of each slot depends on kind, and each
 * secondary constructor fills the slots in its own order, so callers must pair the right
 * constructor with the right kind. Kinds 0 to 3 return Unit, while the last kind returns the
 * client.
 */
package app.search.filter

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import androidx.compose.runtime.x1_2
import androidx.core.content.FileProvider
import app.reservation.ui.FilterModel
import app.ui.dispatch.DelegateFunctionRef
import graphics.ColorFactory
import graphics.Image
import java.io.File
import java.io.FileOutputStream
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import jp.co.valvilio.travel.andro.common.datetime.longDateWithDayOfWeekAndTime
import jp.co.valvilio.travel.andro.common.datetime.longDateWithDayOfWeekNoSpace
import jp.co.valvilio.travel.andro.common.extension.openUrlInDefaultBrowser
import jp.co.valvilio.travel.andro.common.extension.replace
import jp.co.valvilio.travel.andro.currency.Money
import jp.co.valvilio.travel.andro.promotion.data.FinalizedPoint
import jp.co.valvilio.travel.andro.promotion.data.FinalizedPrice
import jp.co.valvilio.travel.andro.promotion.data.PointBreakdownMaterial
import jp.co.valvilio.travel.andro.promotion.data.toActualPrice
import jp.co.valvilio.travel.andro.promotion.data.toBasePointRate
import jp.co.valvilio.travel.andro.promotion.data.toBasePrice
import jp.co.valvilio.travel.andro.promotion.data.toDiscountMembership
import jp.co.valvilio.travel.andro.search.data.PaymentType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import logging.Logger3
import app.reservation.ReservationDpDetailScreenDestination
import reservation.Agent
import app.reservation.data.Booking2
import app.reservation.data.DomesticDpReservation
import app.reservation.data.DpBooking
import reservation.ReservationType
import reservation.ServiceType
import app.share.ShareContentGenerator
import state.ChipFilterState
import app.ui2.TravelWebViewClient
import app.ui2.WebViewCaptureController
import webview.WebViewState

/**
 * The primary constructor is private, so instances come only from the secondary constructors
 * below. Each one decides which argument lands in which slot.
 */
class HomeScreens private constructor(
    val kind: Int,
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val fifth: Any?,
    val sixth: Any?,
) : () -> Any? {

    /**
     * Fixes kind at 4, so invoke falls to its else branch. The arguments keep their order:
     * context, deep-link callback, two two-argument callbacks, WebView state and capture
     * controller.
     */
    constructor(
        first: Context,
        second: (Any?) -> Unit,
        third: (Any?, Any?) -> Unit,
        fourth: (Any?, Any?) -> Unit,
        fifth: WebViewState,
        sixth: WebViewCaptureController,
    ) : this(4, first, second, third, fourth, fifth, sixth)

    /**
     * Reorders the arguments: o goes to first, o1 to third, o2 to fourth, o3 to fifth, o4 to
     * second and o5 to sixth. Passing arguments in slot order here puts them in the wrong fields.
     */
    constructor(
        o: Any?,
        o1: Any?,
        o2: Any?,
        o3: Any?,
        o4: Any?,
        o5: Any?,
        kind: Int,
    ) : this(kind, o, o4, o1, o2, o3, o5)

    /**
     * Keeps positional order, with the function in second and o1 to o4 in third to sixth.
     */
    constructor(
        o: Any?,
        o1: Any?,
        function: (Any?) -> Unit,
        o2: Any?,
        o3: Any?,
        o4: Any?,
        kind: Int,
    ) : this(kind, o, function, o1, o2, o3, o4)

    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                val scope = first as CoroutineScope
                val setDateRange = fourth as DelegateFunctionRef
                val setSearchType = second as (Any?) -> Unit
                val selectedDateRange = sixth as x1_2<*>
                val viewModel = third as HomeViewModel
                // invoke returns Unit right after launching and does not wait for the check. The
                // lambda runs with the launched coroutine as its scope.
                scope.launch {
                    SearchTypeCheckLambda(
                        viewModel,
                        setDateRange,
                        fifth as LocalDate,
                        setSearchType,
                        selectedDateRange,
                    )(this)
                }
                return Unit
            }
            1 -> {
                val onPointInfoClick = second as (Any?) -> Unit
                val onLoad = sixth as () -> Unit
                val price = first as FinalizedPrice?
                val money: Money? = price?.toBasePrice()
                val money1: Money? = price?.toActualPrice()
                val point = third as FinalizedPoint?
                val number: Number? = point?.toBasePointRate()
                // Reports only when the base price, actual price and base point rate are all
                // present. Otherwise nothing is reported and onLoad is not called either.
                if (money != null && money1 != null && number != null) {
                    // The conversion truncates toward zero, so a rate of 2.9 becomes 2.
                    val i2 = number.toDouble().toInt()
                    onPointInfoClick(
                        PointBreakdownMaterial(
                            money,
                            money1,
                            price?.toDiscountMembership(),
                            fourth as ChipFilterState,
                            i2,
                            fifth as PaymentType,
                        )
                    )
                    // Runs after the breakdown has been handed to onPointInfoClick, and only on
                    // this success path.
                    onLoad()
                }
                return Unit
            }
            2 -> {
                // Shares the booking by mail, with the QR code attached as an image
                val qrCode = sixth as Image
                val context = first as Context
                val generator = third as ShareContentGenerator
                val dpBooking = fourth as DpBooking
                val shareContext = generator.context
                // An empty default, used for missing phone numbers and for the confirm-key block
                // when no key exists.
                val str3 = ""
                val builder = StringBuilder()
                // Only DIRECT bookings get a subject: a resource template with "date" replaced by
                // the tour start date. For any other agent the builder is still empty, so the
                // subject is empty.
                val s = when (dpBooking.agent) {
                    Agent.DIRECT -> {
                        val string = shareContext.getString(2131887983)
                        builder.append(string.replace("date" to dpBooking.tourStartDate.format(longDateWithDayOfWeekNoSpace)))
                        val s2 = builder.toString()
                        s2
                    }
                    else -> builder.toString()
                }
                val str5 = s
                val builder2 = StringBuilder()
                // The share timestamp in the body comes from the booking's API response time, not
                // the current clock.
                val c1: LocalDateTime = dpBooking.apiResponseDate
                val s3 = when (dpBooking.agent) {
                    Agent.DIRECT -> {
                        val members = dpBooking.members
                        // True when at least one member has a non-empty confirmKey. A null members
                        // list counts as false.
                        val hasConfirmKey = members?.any { !it.confirmKey.isNullOrEmpty() } == true
                        val hasLocalInfo = !dpBooking.confirmKey.isNullOrEmpty()
                        var s2 = str3
                        if (hasLocalInfo || hasConfirmKey) {
                            val builder3 = StringBuilder("\n")
                            // Members with a non-null delete are skipped. Each remaining member
                            // becomes "name:key" when it has a key, or "tel / emergency tel"
                            // otherwise. For example, telNo "123" with telNoEmg null gives "123 /
                            // ".
                            members?.filter { it.delete == null }?.forEach { r2 ->
                                val n = r2.confirmKey
                                val s3 = if (!n.isNullOrEmpty()) {
                                    r2.name + ":" + r2.confirmKey
                                } else {
                                    val l = r2.telNo ?: str3
                                    val m = r2.telNoEmg ?: str3
                                    l + " / " + m
                                }
                                builder3.append(s3)
                                builder3.append('\n')
                            }
                            // A fixed resource line closes the block. The block starts with a
                            // newline, so it sits on its own lines inside the template.
                            s2 = builder3.append(shareContext.getString(2131887833)).append('\n').toString()
                        }
                        // The template's bookingId and confirmKey placeholders are replaced.
                        // confirmKey becomes empty when neither the booking nor any member has a
                        // key.
                        val string = shareContext.getString(2131887975)
                        builder2.append(
                            string.replace("bookingId" to dpBooking.bookingId)
                                .replace("confirmKey" to s2)
                        )
                        builder2.append("\n\n")
                        builder2.append(generator.buildFlightItineraryText(dpBooking))
                        builder2.append('\n')
                        // The passenger text is built from the fifth and second slots, in that
                        // order, for both agent branches.
                        builder2.append(generator.buildFlightPassengerText(fifth as ChipFilterState, second as String))
                        builder2.append('\n')
                        builder2.append(shareContext.getString(2131887967))
                        builder2.append('\n')
                        builder2.append(shareContext.getString(2131887966))
                        builder2.append("\n\n")
                        val string1 = shareContext.getString(2131887811)
                        builder2.append(
                            string1.replace(
                                "ShareDateTime" to c1.format(longDateWithDayOfWeekAndTime),
                            )
                        )
                        builder2.append("\n\n")
                        builder2.append(shareContext.getString(2131887976))
                        builder2.append('\n')
                        builder2.toString()
                    }
                    // Partner bookings leave out the booking id and confirm-key block. Fixed
                    // resource lines go after the itinerary and passengers instead.
                    Agent.PARTNER -> {
                        builder2.append(generator.buildFlightItineraryText(dpBooking))
                        builder2.append('\n')
                        builder2.append(generator.buildFlightPassengerText(fifth as ChipFilterState, second as String))
                        builder2.append('\n')
                        builder2.append(shareContext.getString(2131887977))
                        builder2.append('\n')
                        builder2.append(shareContext.getString(2131887978))
                        builder2.append('\n')
                        builder2.append(shareContext.getString(2131887981))
                        builder2.append('\n')
                        builder2.append(shareContext.getString(2131887982))
                        builder2.append('\n')
                        builder2.append(shareContext.getString(2131887979))
                        builder2.append('\n')
                        builder2.append(shareContext.getString(2131887980))
                        builder2.append("\n\n")
                        val string = shareContext.getString(2131887811)
                        builder2.append(
                            string.replace(
                                "ShareDateTime" to c1.format(longDateWithDayOfWeekAndTime),
                            )
                        )
                        builder2.append("\n\n")
                        builder2.append(shareContext.getString(2131887976))
                        builder2.append('\n')
                        builder2.toString()
                    }
                    else -> builder2.toString()
                }
                val pair = Pair(str5, s3)
                try {
                    // The QR image is written to the app's files directory as qrcode.png. Each
                    // share overwrites the previous file.
                    val file = File(context.filesDir, "qrcode.png")
                    FileOutputStream(file).use { stream ->
                        ColorFactory.toBitmap(qrCode).compress(Bitmap.CompressFormat.PNG, 100, stream)
                        stream.flush()
                    }
                    // The authority must match a FileProvider declared for packageName +
                    // ".fileprovider". Otherwise getUriForFile throws IllegalArgumentException,
                    // which the catch below absorbs.
                    val uri = FileProvider.getUriForFile(context, file, context.packageName + ".fileprovider")
                    val intent = Intent("android.intent.action.SEND")
                    // The message/rfc822 type, together with the subject, text and stream extras,
                    // targets mail-capable apps.
                    intent.type = "message/rfc822"
                    intent.putExtra("android.intent.extra.SUBJECT", pair.first)
                    intent.putExtra("android.intent.extra.TEXT", pair.second)
                    intent.putExtra("android.intent.extra.STREAM", uri)
                    intent.addFlags(1)
                    context.startActivity(intent)
                } catch (e: Exception) {
                    Logger3.tree.d("Opening mail app failed.")
                }
                return Unit
            }
            3 -> {
                val item = first as DomesticDpReservation
                val navigateTo = second as (Any?) -> Unit
                val selectTab = fourth as FilterModel
                val context = fifth as Context
                val s = sixth as String
                val reservationId = item.reservationId
                // Runs only when called. Tab ordinal 0 maps to ACTIVITY, ordinals 1 and 2 map to
                // INACTIVITY, and any other ordinal throws NoWhenBranchMatchedException.
                val navigateToDetail = {
                    val reservationType = when (selectTab.ordinal) {
                        0 -> ReservationType.ACTIVITY
                        1, 2 -> ReservationType.INACTIVITY
                        else -> throw NoWhenBranchMatchedException()
                    }
                    navigateTo(ReservationDpDetailScreenDestination.buildRoute(reservationId, reservationType))
                }
                // Only FIRST service reservations can open the external URL. All other service
                // types go straight to the detail screen.
                if (item.serviceType == ServiceType.FIRST) {
                    val s1 = third as String?
                    if (!s1.isNullOrEmpty()) {
                        // The third slot must use the yyyy/MM/dd pattern. A mismatch throws
                        // DateTimeParseException, which is not caught here.
                        val date = LocalDate.parse(s1, DateTimeFormatter.ofPattern("yyyy/MM/dd"))
                        val n = item.itineraries.firstOrNull()
                        // An empty itinerary list, or a first itinerary that is not a Booking2,
                        // goes to details.
                        if (!(n is Booking2)) {
                            navigateToDetail()
                        } else if (n.startDate.isBefore(date)) {
                            navigateToDetail()
                        } else {
                            context.openUrlInDefaultBrowser(s)
                        }
                    } else {
                        navigateToDetail()
                    }
                } else {
                    navigateToDetail()
                }
                return Unit
            }
            else -> {
                val context = first as Context
                val openDeeplink = second as (Any?) -> Unit
                val webViewState = fifth as WebViewState
                // The two-argument callbacks from the third and fourth slots are passed on in that
                // order.
                val client = TravelWebViewClient(
                    context,
                    openDeeplink,
                    third as (Any?, Any?) -> Unit,
                    fourth as (Any?, Any?) -> Unit,
                )
                client.state = webViewState
                client.navigator = sixth as WebViewCaptureController
                // This is the only branch that returns something other than Unit: the client, with
                // its state and navigator already set.
                return client
            }
        }
    }
}
