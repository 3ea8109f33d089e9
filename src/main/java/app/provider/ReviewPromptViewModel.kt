/*
 * Records booking analytics from the reservation-complete web page and decides when an in-app
 * review may be asked for. The last review time is stored in the review repository's DataStore as
 * epoch milliseconds. canShowReview watches that value, and markReviewRequested writes a new one.
 * trackRATConversion hands three page scripts to a runner. Each script's result goes to an
 * AnalyticsEventHandler with its own index, and a resolved sale also triggers an
 * InAppReviewRequester.
 */
package app.provider

import androidx.activity.ComponentActivity
import androidx.datastore.preferences.core.edit
import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import androidx.lifecycle.viewModelScope
import java.time.Clock
import java.time.Duration
import java.time.Instant
import jp.co.valvilio.travel.andro.analytics.core.AnalyticsManager
import jp.co.valvilio.travel.andro.analytics.core.RatReservationDetailEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import jp.co.valvilio.travel.andro.analytics.core.PageVisitEvent
import app.sales.SalesCountRepository
import logging.Logger3
import kotlinx.coroutines.launch
import provider.data.InAppReviewRepository

/**
 * Hilt supplies the dependencies; applicationScope is only handed on to LastUpdateSaver.
 */
@HiltViewModel
class ReviewPromptViewModel @Inject constructor(
    val applicationScope: CoroutineScope,
    val salesCountRepository: SalesCountRepository,
    val inAppReviewDateRepository: InAppReviewRepository,
    val clock: Clock
) : ViewModel() {

    /**
     * Minimum gap between two review prompts; canShowReview compares against it with >=, so
     * exactly five days already counts as passed.
     */
    val reviewCooldown: Duration = Duration.ofDays(5L)

    /**
     * True when no review date is stored or the stored one is at least the cooldown old: a date
     * stored 3 days ago gives false, 6 days ago gives true. The clock is read only when the
     * DataStore emits, so the value does not turn true by itself as time passes. It starts as
     * false and collects eagerly for the view model's lifetime.
     */
    val canShowReview: StateFlow<Boolean> =
        inAppReviewDateRepository.dataStore.data.map { it[inAppReviewDateRepository.reviewDateKey] }
            .map { last -> last == null || Duration.between(Instant.ofEpochMilli(last), clock.instant()) >= reviewCooldown }
            .stateIn(
        viewModelScope,
        SharingStarted.Eagerly,
        false
    )

    /** Booking step 3 (reservation complete) page view; its page name tags the sale and the booking ids. */
    val reserveCompVisitEvent: PageVisitEvent get() = reserveCompVisitEvent(this)

    /**
     * On the booking complete page, reads the sale figures, the order list and the conversion
     * value from the page; a sale also asks for an in-app review once the cooldown has passed.
     */
    internal suspend fun trackRATConversion(
        loadingUrl: String,
        evaluateJavascriptWithRetry: WebViewScriptRunner,
        isFiveDaysPassed: Boolean,
        currentActivity: ComponentActivity,
        showDebugDialog: () -> Unit,
    ) {
        // Prefix match: the complete page with any query string is handled, and every other URL
        // returns at once.
        if (!loadingUrl.startsWith(BOOKING_COMPLETE_URL)) return
        // One resolver serves both the check and the result callback below, so the HTML of a sale
        // is resolved twice.
        val resolveSales = AnalyticsDispatcher(this)
        evaluateJavascriptWithRetry(WebViewScriptEvent.Submit(
            onStartLoading = { it },
            onFailDecodedToOrderList = { resolveSales(it) != null },
            onResult = { html ->
                resolveSales(html)?.let { sales ->
                    AnalyticsEventHandler(this, 1)(sales)
                    // Runs only when a sale was resolved; the review request gets the fixed page
                    // name of the booking-complete event.
                    InAppReviewRequester(isFiveDaysPassed, currentActivity, showDebugDialog, this)(reserveCompVisitEvent.pageName)
                }
            }
        ))
        // The order list arrives as a JSON string, so it is unquoted first. The predicate is false
        // for text with fewer than two ';'-separated parts; "123;456" passes and becomes [123,
        // 456].
        evaluateJavascriptWithRetry(WebViewScriptEvent.ReadOrderList(
            onStartLoading = { it.unquote() },
            onFailDecodedToOrderList = { it.split(";").size >= 2 },
            // The page's order list is the booking ids, then the hotel number.
            onResult = { orderList -> AnalyticsEventHandler(this, 2)(orderList.split(";")) }
        ))
        // Reads the value of the page's ratCvEvent element; after unquoting, blank text or the
        // literal null makes the predicate false.
        evaluateJavascriptWithRetry(WebViewScriptEvent.ExecuteScript(
            script = "document.getElementById('ratCvEvent').value",
            onStartLoading = { it.unquote() },
            onFailDecodedToOrderList = { it.isNotBlank() && it != "null" },
            onResult = { detail -> AnalyticsEventHandler(this, 0)(detail) }
        ))
    }

    /**
     * Logs the four reservation fields together with the formatted page name of a freshly built
     * booking-complete event.
     */
    fun trackReservationDetail(reserveOrder: String, reserveRoom: String, reserveGms: String, reserveNum: String) {
        AnalyticsManager.log(
            RatReservationDetailEvent(reserveOrder, reserveRoom, reserveGms, reserveNum, reserveCompVisitEvent.getFormattedPageName())
        )
    }

    /** Stores now as the last review date, so the next prompt waits for the cooldown. */
    suspend fun markReviewRequested() {
        LastUpdateSaver(this)(applicationScope)
    }

    companion object {
        const val BOOKING_COMPLETE_URL = "https://reservations.example/rsv/Entry.do"

        /** evaluateJavascript hands back JSON: a string value comes quoted and escaped. */
        private fun String.unquote(): String =
            if (length >= 2 && startsWith("\"") && endsWith("\"")) substring(1, length - 1).replace("\\\"", "\"").replace("\\n", "\n") else this

        /**
         * Finds key=\"value\", where each quote is preceded by a backslash as in escaped JSON
         * text, and returns the value. For data "price" and input price=\"1200\" it returns 1200.
         * The value must be non-empty and contain no backslash or quote. No match gives null, and
         * an exception thrown during the search is logged and also gives null.
         */
        @JvmStatic
        fun extractValue(data: String, input: String): String? {
            val pattern = "$data=\\\\\"([^\\\\\"]+)\\\\\"".toRegex()
            try {
                return pattern.find(input)?.groups?.get(1)?.value
            } catch (e: Exception) {
                val logTree: Logger3 = Logger3.instance
                logTree.tag = "TrackAnalytics(extractValue)"
                logTree.error("Error parsing data key=$data & input=$input", exception = e)
            }
            return null
        }

        /**
         * Builds a new event with fixed names on every call, so the getter above never shares one
         * instance.
         */
        @JvmStatic
        fun reserveCompVisitEvent(viewModel: ReviewPromptViewModel): PageVisitEvent =
            PageVisitEvent("ReserveComp", "HtlDom", "3_Done_InputMail", "cart_checkout")
    }
}
