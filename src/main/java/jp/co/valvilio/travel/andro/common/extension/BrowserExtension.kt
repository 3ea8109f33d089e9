package jp.co.valvilio.travel.andro.common.extension

import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * Opens the URL outside the app, in whatever app handles ACTION_VIEW for it (the default browser).
 */
fun Context.openUrlInDefaultBrowser(url: String) {
    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
}

