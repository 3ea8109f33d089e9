package app.dispatch2

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import timber.log.Timber

/**
 * Task callbacks tagged by kind. Kind 27 receives the messaging token request of
 * OneAppApplication.onCreate; a failure is only logged, so startup continues.
 */
class ResultDispatcher(private val kind: Int) : OnCompleteListener<String> {
    override fun onComplete(task: Task<String>) {
        if (!task.isSuccessful) {
            Timber.w(task.exception, "FirebaseMessaging token error (%d)", kind)
        }
    }
}
