package jp.co.valvilio.travel.andro.home.ui

import android.net.Uri
import app.rpc.args.SearchNavigation
import app.ui2.UrlLoad
import jp.co.valvilio.travel.andro.common.extension.AIOEntry
import jp.co.valvilio.travel.andro.common.extension.AIO_PROMPT
import jp.co.valvilio.travel.andro.common.extension.AIO_URL
import jp.co.valvilio.travel.andro.common.extension.LID
import navargs.DefaultWebViewData

/**
 * Opens the AI concierge page in the web view, tagged with the entry it was opened from and, when
 * not empty, the user's [prompt].
 */
fun SearchNavigation.openConciergeShare(entry: AIOEntry, prompt: String) {
    val url = Uri.parse(AIO_URL).buildUpon().appendQueryParameter(LID, entry.lId)
    if (prompt.isNotEmpty()) url.appendQueryParameter(AIO_PROMPT, prompt)
    navigateToHotelDetail(DefaultWebViewData(url = UrlLoad(url.build().toString())))
}
