/*
 * Drives conversion tracking for the booking entry page through four WebView requests issued in a
 * fixed order, each logging its result to the analytics service. Only the last request's callback
 * goes further. It parses the page text as JSON and, for a positive revenue, builds a review
 * dialog model from the event data and shows it.
 */
package app.provider

import androidx.activity.ComponentActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json

/**
 * On the booking entry page, runs the conversion requests in the WebView, reads the 'ratCvEvent' value
 * and finally the page text, which decides whether an in-app review is shown
 */
suspend fun ratConversionScript(
    url: String?,
    webViewHandler: WebViewHandler,
    analyticsService: AnalyticsService,
    isReviewActive: Boolean,
    activity: ComponentActivity?,
    reviewEventData: ProviderReviewEventData
) {
    // No URL, or any URL outside the booking entry page, ends the function before any request is
    // made.
    if (url == null || !url.startsWith("https://reservation.example/rsv/Entry.do")) return

    // Only this request logs a conversion request, in its first lambda. Like the others, it logs
    // the result in its last.
    webViewHandler(
        InitialWebViewRequest(
            { analyticsService.logConversionRequest() },
            { },
            { result -> analyticsService.logConversionResult(result) }
        )
    )

    webViewHandler(
        FollowUpWebViewRequest(
            { },
            { },
            { result -> analyticsService.logConversionResult(result) }
        )
    )

    // Read the conversion value from the page
    webViewHandler(
        ScriptWebViewRequest(
            "document.getElementById('ratCvEvent').value",
            { },
            { },
            { result -> analyticsService.logConversionResult(result) }
        )
    )

    /**
     * Reads the page text. If it holds a revenue, it triggers an in-app review
     */
    webViewHandler(
        ScriptWebViewRequest(
            "(function() { return document.body.innerText; })();",
            { },
            { },
            { result: String? ->
                CoroutineScope(Dispatchers.Main.immediate).launch {
                    // Rejects both Kotlin null and the literal text "null", so either one ends the
                    // callback with nothing parsed.
                    if (result != "null" && result != null) {
                        // ignoreUnknownKeys lets page text carry fields beyond those RateModel
                        // declares without failing the decode.
                        val json = Json { ignoreUnknownKeys = true }
                        // Text that is not valid RateModel JSON yields null here rather than
                        // throwing out of the callback.
                        val rateModel = runCatching {
                            json.decodeFromString<RateModel>(result)
                        }.getOrNull()

                        // If rate (price) is found, check for in-app review eligibility
                        val rate = rateModel?.revenue.toIntOrZero()
                        // A revenue of 0 or below shows no review.
                        if (rate > 0) {
                            val eventData = reviewEventData
                            // Both isReviewActive and a non-null activity are required. Otherwise
                            // a positive revenue is ignored.
                            if (isReviewActive && activity != null) {
                                val uiModel = InAppReviewUiModel(
                                    title = eventData.title,
                                    message = eventData.message,
                                    ctaMessage = eventData.ctaMessage,
                                    url = eventData.url,
                                    dismissButton = DialogButton(
                                        label = eventData.dismissMessage,
                                    ),
                                    isDeepLink = eventData.isDeepLink,
                                    reviewType = eventData.reviewType
                                )

                                // The impression is logged before providerReview is called, with
                                // the same model.
                                analyticsService.logInAppReviewImpression(uiModel)

                                providerReview(
                                    analyticsService = analyticsService,
                                    activity = activity,
                                    uiModel = uiModel
                                )
                            }
                        }
                    }
                }
            }
        )
    )
}
