package app.preview.devops

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.app.TaskStackBuilder
import jp.co.valvilio.travel.andro.common.extension.isDeeplink
import timber.log.Timber

/** The navigation helper's entry point. */
object Orchestrators {
    val navigationOrchestrator = NavigationOrchestrator()
}

class NavigationOrchestrator {
    /**
     * Opens the typed link when one of the app's activities takes it, over its parent stack (as the
     * compiled form of the Navigate button does); any other text does nothing.
     */
    fun navigateToPath(context: Context, path: String) {
        val uri = Uri.parse(path)
        if (uri.isDeeplink(context)) {
            Timber.i("open deeplink: %s", uri)
            TaskStackBuilder.create(context)
                .addNextIntentWithParentStack(Intent(Intent.ACTION_VIEW, uri))
                .getPendingIntent(0, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
                ?.send()
        }
    }
}
