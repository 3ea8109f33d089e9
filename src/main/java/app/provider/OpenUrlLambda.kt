/*
 * Zero-argument callback that, when invoked, wraps target in a UrlLoad and hands it to navigator's
 * navigateToHotelDetail as DefaultWebViewData titled with a string resource read from context.
 */
package app.provider

import android.content.Context
import navargs.DefaultWebViewData
import app.rpc.args.SearchNavigation
import app.ui2.UrlLoad

class OpenUrlLambda(
    val navigator: SearchNavigation,
    val target: String,
    val context: Context,
    val kind: Int,
) : () -> Unit {

    override fun invoke() {
        // Kind 0 and every other value build the same data and make the same navigation call.
        when (kind) {
            0 -> {
                val data = UrlLoad(target)
                navigator.navigateToHotelDetail(
                    DefaultWebViewData(
                        context.getString(2131887481),
                        data,
                    ),
                )
            }

            else -> {
                val data = UrlLoad(target)
                navigator.navigateToHotelDetail(
                    DefaultWebViewData(
                        context.getString(2131887481),
                        data,
                    ),
                )
            }
        }
    }
}
