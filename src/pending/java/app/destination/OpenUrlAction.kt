/*
 * Runs one of several URL-related actions, chosen by mode, when invoked. Mode 0 opens the system
 * app-details settings screen with the url as the package name. Other modes open the url in the
 * default browser: some only when it is non-null or non-empty, and mode 5 after converting it with
 * toAbsoluteCarsUrl.
 */
package app.destination

import android.content.Context
import android.content.Intent
import android.net.Uri
import app.reservation.ui.AccessInfoCards
import jp.co.valvilio.travel.andro.common.extension.openUrlInDefaultBrowser

class OpenUrlAction(
  private val context: Context,
  private val url: String?,
  private val mode: Int
) : () -> Unit {

  /**
   * Same as the primary constructor, with the first two arguments swapped.
   */
  constructor(url: String?, context: Context, mode: Int) : this(context, url, mode)

  override fun invoke() {
    when (this.mode) {
      0 -> {
        val intent = Intent("android.settings.APPLICATION_DETAILS_SETTINGS")
        intent.data = Uri.fromParts("package", url, null)
        context.startActivity(intent, null)
      }
      1, 2, 3, 4 -> {
        if (url != null && url.length != 0) {
          context.openUrlInDefaultBrowser(url)
        }
      }
      5 -> {
        val processedUrl = AccessInfoCards.toAbsoluteCarsUrl(url)
        context.openUrlInDefaultBrowser(processedUrl)
      }
      6, 9 -> {
        context.openUrlInDefaultBrowser(url)
      }
      7, 10, 11, 12, 13, 14 -> {
        context.openUrlInDefaultBrowser(url)
      }
      8, 15, 16 -> {
        if (url != null) {
          context.openUrlInDefaultBrowser(url)
        }
      }
      else -> {
        context.openUrlInDefaultBrowser(url)
      }
    }
  }
}
