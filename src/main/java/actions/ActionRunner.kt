/*
 * Runs one of a fixed set of device and app actions, chosen by the integer kind given at
 * construction, each time the object is invoked as a no-argument function. Kinds 0 and 7–11 return
 * DataStore File handles. Kinds 5 and 6 return the cache directory after making sure it exists.
 * The other kinds start activities, open web pages through openUrlInDefaultBrowser, or do nothing.
 * Nothing is cached, so every invoke repeats its action.
 */
package actions

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.core.content.FileProvider
import androidx.datastore.preferences.preferencesDataStoreFile
import java.io.File
import jp.co.valvilio.travel.andro.common.extension.openUrlInDefaultBrowser
import jp.co.valvilio.travel.andro.common.extension.replaceOne
import kotlin.jvm.functions.Function0
import timber.log.Timber

class ActionRunner(val context: Context, val kind: Int) : Function0<Any?> {

    /**
     * The value of the when expression is the return value, so the type is Any?; any kind outside
     * 0–28, such as 29 or -1, reaches the final branch.
     */
    override fun invoke(): Any? = when (kind) {
        0 -> {
            // Only builds the path from the application context; preferencesDataStoreFile neither
            // creates nor clears the store's file.
            context.preferencesDataStoreFile("developer_options_preferences")
        }
        1 -> {
            try {
                // Asks the package manager to clear all data of this app's own package. The
                // process result is not awaited, and a failure to start it is logged rather than
                // thrown.
                Runtime.getRuntime().exec("pm clear ${context.applicationContext.packageName}")
            } catch (t: Throwable) {
                Timber.e(t)
            }
            // Gives both the success path and the failure path the same Unit result.
            Unit
        }
        2 -> {
            try {
                context.startActivity(Intent())
            } catch (e: ActivityNotFoundException) {
                Timber.e(e)
            }
        }
        3 -> {
        }
        4 -> {
            // This adds no FLAG_ACTIVITY_NEW_TASK, unlike kind 12, so it needs an Activity
            // context. If no screen handles the action, ActivityNotFoundException reaches the
            // caller.
            context.startActivity(Intent("android.settings.APPLICATION_DEVELOPMENT_SETTINGS"))
        }
        5 -> {
            // checkNotNull throws IllegalStateException with this message if there is no cache
            // directory. mkdirs creates the directory when it is missing, and its false result for
            // an existing one is ignored.
            val cacheDir = checkNotNull(context.cacheDir) { "cacheDir == null" }
            cacheDir.mkdirs()
            cacheDir
        }
        6 -> {
            // Same steps and result as kind 5.
            val cacheDir = checkNotNull(context.cacheDir) { "cacheDir == null" }
            cacheDir.mkdirs()
            cacheDir
        }
        7 -> {
            context.preferencesDataStoreFile("READ_NOTIFICATION_PREFERENCES")
        }
        8 -> {
            context.preferencesDataStoreFile("DEVICELOGIN_PREFERENCE_KEY")
        }
        9 -> {
            context.preferencesDataStoreFile("IN_APP_REVIEW_DATE_PREFERENCES")
        }
        10 -> {
            context.preferencesDataStoreFile("hasLaunchedForBooking")
        }
        11 -> {
            context.preferencesDataStoreFile("THEME_PREFERENCES")
        }
        12 -> {
            // FLAG_ACTIVITY_NEW_TASK lets this start from a non-Activity context, and the package
            // extra tells the settings screen which app to show.
            context.startActivity(
                Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    .putExtra("android.provider.extra.APP_PACKAGE", context.packageName)
            )
        }
        13 -> {
            // Uses ACTION_VIEW rather than openUrlInDefaultBrowser; with no handler for the link,
            // ActivityNotFoundException reaches the caller.
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/search?q=pub%3AExample%20Publisher")))
        }
        14 -> {
            context.openUrlInDefaultBrowser("https://booking.example/cars/enterprise/enterpriselist.html")
        }
        15 -> {
            context.openUrlInDefaultBrowser("https://faq.booking.example/app/answers/detail/a_id/31111")
        }
        16 -> {
            // Opens the same page as kind 15.
            context.openUrlInDefaultBrowser("https://faq.booking.example/app/answers/detail/a_id/31111")
        }
        17 -> {
            context.startActivity(Intent().apply {
                action = Intent.ACTION_SEND
                // The authority must match a declared FileProvider whose configured paths include
                // filesDir; a file outside those paths makes getUriForFile throw
                // IllegalArgumentException. Whether Receipt.pdf exists is not checked here.
                putExtra(
                    Intent.EXTRA_STREAM, FileProvider.getUriForFile(
                        context,
                        context.packageName + ".fileprovider", File(context.filesDir, "Receipt.pdf")
                    )
                )
                type = "application/pdf"
            })
        }
        18 -> {
            context.openUrlInDefaultBrowser("https://privacy.vendor.example/app/")
        }
        19 -> {
            context.openUrlInDefaultBrowser("https://booking.example/info/")
        }
        20 -> {
            // The login template is passed through replaceOne with a destination URL; kind 26 uses
            // the same template with another destination.
            context.openUrlInDefaultBrowser(
                "https://auth.booking.example/fwd/memberDispatcher/staticPageLogin?__event=ID01_001_001&service_id=t01&return_url=cgi-bin/member_id_reference&f_next_url={nextUrl}"
                    .replaceOne("https://aps1.booking.example/portal/my/prv_page.first?f_tab=1")
            )
        }
        21 -> {
            context.openUrlInDefaultBrowser("https://booking.example/corporate/business/")
        }
        22 -> {
            context.openUrlInDefaultBrowser("http://booking.example/info/agreement.html")
        }
        23 -> {
            context.openUrlInDefaultBrowser("https://privacy.vendor.example/app/")
        }
        24 -> {
            context.openUrlInDefaultBrowser("https://www.bus.or.jp/safety/nintei.html")
        }
        25 -> {
            context.openUrlInDefaultBrowser("https://www.mlit.go.jp/jidosha/anzen/03punishment/cgi-bin/search.cgi")
        }
        26 -> {
            context.openUrlInDefaultBrowser(
                "https://auth.booking.example/fwd/memberDispatcher/staticPageLogin?__event=ID01_001_001&service_id=t01&return_url=cgi-bin/member_id_reference&f_next_url={nextUrl}"
                    .replaceOne("https://mypage.booking.example/")
            )
        }
        27 -> {
            // Opens the same page as kind 22.
            context.openUrlInDefaultBrowser("http://booking.example/info/agreement.html")
        }
        28 -> {
            context.openUrlInDefaultBrowser("https://booking.example/info/yakkan/tehai.html")
        }
        else -> {
            // Opens the same page as kinds 18 and 23.
            context.openUrlInDefaultBrowser("https://privacy.vendor.example/app/")
        }
    }
}
