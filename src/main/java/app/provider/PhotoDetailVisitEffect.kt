/*
 * Logs one page-visit analytics event for the photo detail screen when the media state holds a
 * value; a null media value logs nothing, and each call checks the state once.
 */
package app.provider

import androidx.compose.runtime.MutableState
import jp.co.valvilio.travel.andro.analytics.core.AnalyticsManager
import jp.co.valvilio.travel.andro.analytics.core.PageVisitEvent
import jp.co.valvilio.travel.andro.common.gallery.Media
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.PhotoDetailVisitEffect(mediaState: MutableState<Media?>) {
  if (mediaState.value != null) {
    AnalyticsManager.log(PageVisitEvent("Product", "HtlDom", "Photo_Detail", "shop_item"))
  }
}
