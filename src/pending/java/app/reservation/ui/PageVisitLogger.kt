/*
 * Logs an account page-visit analytics event for receipt steps, choosing the component name by
 * step.
 */
package app.reservation.ui

import jp.co.valvilio.travel.andro.analytics.core.AnalyticsManager
import jp.co.valvilio.travel.andro.analytics.core.PageVisitEvent

fun pageVisitLogger(pageStep: PageStep?, copySuccess: Boolean) {
    when (pageStep) {
        null,
        PageStep.Scan_Success,
        PageStep.Scan_Failed -> {
            // No analytics for above listed cases.
        }
        // The phone number, time and post code input steps share one ReceiptInput event.
        PageStep.Phone_numbers_input,
        PageStep.Time_input,
        PageStep.Post_code_input,
        -> {
            // For these input steps a successful copy suppresses logging, so Time_input with
            // copySuccess true logs nothing.
            if (copySuccess) {
                return
            }
            AnalyticsManager.log(
                PageVisitEvent(
                    pageName = "Account",
                    pageCategory = "Dom_htl",
                    pageComponent = "ReceiptInput",
                    viewName = ""
                )
            )
        }
        // The issue step logs whatever the value of copySuccess.
        PageStep.Receipt_Issues -> {
            AnalyticsManager.log(
                PageVisitEvent(
                    pageName = "Account",
                    pageCategory = "Dom_htl",
                    pageComponent = "ReceiptIssue",
                    viewName = ""
                )
            )
        }
    }
}
