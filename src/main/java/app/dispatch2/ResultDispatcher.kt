package app.dispatch2

import app.info.AppInfo
import com.adobe.marketing.mobile.AdobeCallback
import com.adobe.marketing.mobile.Event
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import timber.log.Timber

/**
 * Task callbacks tagged by kind. Kind 27 receives the messaging token request of
 * OneAppApplication.onCreate and keeps the token in AppInfo; a failure is only logged, so startup
 * continues. Kinds 28 to 30 are
 * the Adobe callbacks of AnalyticServiceAdapter (extensions registered, track request, analytics
 * response); they only log.
 */
class ResultDispatcher(private val kind: Int) : OnCompleteListener<String>, AdobeCallback<Event> {
    override fun onComplete(task: Task<String>) {
        if (!task.isSuccessful) {
            Timber.w(task.exception, "FirebaseMessaging token error (%d)", kind)
        } else {
            AppInfo.fcmToken = task.result ?: ""
        }
    }

    override fun call(value: Event?) {
        Timber.tag("AdobeAnalyticService").d("Adobe callback %d: %s %s", kind, value?.type, value?.eventData)
    }
}
