/*
 * Performs one support-menu action chosen by an integer. It uses the bound context either to open
 * a page in the default browser or to reach preference storage.
 */
package app.reservation.ui

import android.content.Context
import com.bumptech.glide.d_2
import jp.co.valvilio.travel.andro.analytics.core.AnalyticsManager
import jp.co.valvilio.travel.andro.analytics.core.PageVisitEvent
import jp.co.valvilio.travel.andro.common.extension.openUrlInDefaultBrowser
import jp.co.valvilio.travel.andro.debugtools.mocknetwork.di.MockNetworkModule

/** Support menu actions bound to a [context], selected by [action]. */
class SupportLinkAction(val context: Context, val action: Int) : () -> Any? {

    /**
     * Actions 0 through 5 open a page and return Unit. Action 5 also logs a help page visit to
     * analytics after opening its page. Action 6 returns the mock network preferences file for the
     * context. Every other value, negatives included, returns the result of d_2.y for the review
     * notification preferences key.
     */
    override fun invoke(): Any? = when (action) {
        0 -> {
            context.openUrlInDefaultBrowser("https://travel.example/corporate/")
            Unit
        }

        1 -> {
            context.openUrlInDefaultBrowser("https://travel.example/info/condition/domestic.html")
            Unit
        }

        2 -> {
            context.openUrlInDefaultBrowser("https://privacy.example/app/")
            Unit
        }

        3 -> {
            context.openUrlInDefaultBrowser("https://travel.example/info/")
            Unit
        }

        4 -> {
            context.openUrlInDefaultBrowser("https://faq.travel.example/app/answers/detail/a_id/31111")
            Unit
        }

        5 -> {
            context.openUrlInDefaultBrowser("https://chatbot.faq.travel.example/")
            AnalyticsManager.log(PageVisitEvent("Account", "Help", "Help_Top", ""))
            Unit
        }

        6 -> MockNetworkModule.getMockNetworkPreferencesFile(context)

        else -> d_2.y(context, "POST_REVIEW_NOTIFICATION_PREFERENCES")
    }
}
