package app.reservation.ui

import android.content.Context
import app.reservation.data.ItineraryAirs
import jp.co.valvilio.travel.andro.common.extension.openUrlInDefaultBrowser

/** Opens the flight's notice page (its carrier info's notice URL) in the browser; without a URL nothing opens. */
internal fun openAirNotice(context: Context, airs: ItineraryAirs) {
    airs.carrierInfo?.noticeUrl?.takeIf { it.isNotEmpty() }?.let { context.openUrlInDefaultBrowser(it) }
}
