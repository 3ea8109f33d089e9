package app.review.ui

import android.content.Context
import android.content.Intent
import android.net.Uri
import jp.co.valvilio.travel.andro.analytics.core.AnalyticsManager
import jp.co.valvilio.travel.andro.analytics.core.ClickEvent
import review.responses.ReviewProfileSns

/**
 * The tap on a reviewer's SNS link on the My review page (the role of the merged LambdaDispatcher's kind 18; the
 * merged class stays out): the click is logged, then the link opens. Mend: ClickEvent's id by position (its
 * parameter is compId; the dispatcher names it clickId).
 */
internal class SnsLinkClick(private val context: Context, private val link: ReviewProfileSns) : () -> Unit {
    override fun invoke() {
        // For a platform whose analyticsName is "x", the id is "click_sns_x_my_review_page_app".
        AnalyticsManager.log(ClickEvent("click_sns_${link.platform.analyticsName}_my_review_page_app"))
        context.startActivity(Intent("android.intent.action.VIEW", Uri.parse(link.url)))
    }
}
