package jp.co.valvilio.travel.andro.common.extension

import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * Whether one of this app's own activities opens the URI, so it is a deep link into the app rather
 * than a page for the web view.
 */
fun Uri.isDeeplink(context: Context): Boolean =
    Intent(Intent.ACTION_VIEW, this).setPackage(context.packageName).resolveActivity(context.packageManager) != null

/**
 * Whether the URI is a link for an app (a custom scheme such as the app's own, tel: or mailto:)
 * rather than a web page (http or https).
 */
fun Uri.isAppLink(): Boolean = scheme != "http" && scheme != "https"
