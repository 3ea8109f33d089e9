/*
 * Wraps one callback and one string as a no-argument function, and the integer kind picks what
 * invoking it does. Most kinds pass the string straight to the callback. Kind 1 hands it, with a
 * fixed image URL, to postToDefaultWebView. Kinds 11, 13, 14 and 15 wrap it in a
 * DefaultWebViewData with a UrlLoad, and kinds 13 and 14 also log a page visit.
 */
package app.compose.lambda

import app.motion.postToDefaultWebView
import app.ui2.UrlLoad
import jp.co.valvilio.travel.andro.analytics.core.AnalyticsManager
import jp.co.valvilio.travel.andro.analytics.core.PageVisitEvent
import navargs.DefaultWebViewData

// Click handlers sharing one class; kind selects which action runs.
class ClickAction(
    private val value: String,
    private val action: (Any) -> Unit,
    private val kind: Int
) : () -> Unit {

    /**
     * Takes the same three values with the callback first and forwards them to the primary
     * constructor in its order.
     */
    constructor(action: (Any) -> Unit, value: String, kind: Int) : this(value, action, kind)

    override fun invoke() {
        when (kind) {
            0 -> { action(value) };
            1 -> postToDefaultWebView(value,
                "https://img.travel.example/image/tr/userm/cpn/zKx3M/", action)
            2 -> action(value)
            3 -> action(value)
            4 -> action(value)
            5 -> action(value)
            6 -> action(value)
            7 -> action(value)
            8 -> action(value)
            9 -> action(value)
            // Kind 10 does not call the callback at all when the string is empty.
            10 -> if (value != null && value.isNotEmpty()) { action(value) }
            11 -> action(DefaultWebViewData("", UrlLoad(value)))
            12 -> action(value)
            13 -> {
                action(DefaultWebViewData("", UrlLoad(value)))
                // The page visit is logged only after the callback returns, so an exception thrown
                // by the callback skips the log. The event differs from kind 14's only in its
                // second field.
                AnalyticsManager.log(
                    PageVisitEvent(
                        "Account",
                        "AirOut",
                        "BookingDetail",
                        ""
                    )
                )
            }
            14 -> {
                action(DefaultWebViewData("", UrlLoad(value)))
                AnalyticsManager.log(
                    PageVisitEvent(
                        "Account",
                        "DpOut",
                        "BookingDetail",
                        ""
                    )
                )
            }
            15 -> action(DefaultWebViewData("", UrlLoad(value)))
            16 -> action(value)
            17 -> action(value)
            else ->action(value)
        }
    }
}
