/*
 * Builds a click handler that, once invoked, posts the campaign's redirect URL through
 * postToDefaultWebView, with toDefaultWebView as the callback; building it performs nothing.
 */
package app.campaign2

import app.ui2.postToDefaultWebView
import reservation.coupon.Campaign

fun OpenCampaignAction(kind : Int,campaign: Campaign, toDefaultWebView: (String) -> Unit): () -> Unit {
    when (kind) {
        0 -> return {
            postToDefaultWebView(null, link = campaign.redirectUrl, callPostUrlWithHeaders = toDefaultWebView)
        }
        else -> return {
            postToDefaultWebView(null, link = campaign.redirectUrl, callPostUrlWithHeaders = toDefaultWebView)
        }
    }
}
