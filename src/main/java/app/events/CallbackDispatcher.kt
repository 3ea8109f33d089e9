package app.events

import app.remoteconfig.FirebaseRemoteConfigRepository
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import main.RemoteConfigListener

/**
 * Kind 14: hands the result of the repository's fetchAndActivate task to the success listener,
 * or its exception to the failure listener.
 */
class CallbackDispatcher(
    private val onSuccess: RemoteConfigListener,
    private val repository: FirebaseRemoteConfigRepository,
    private val onFailed: RemoteConfigListener,
    private val kind: Int,
) : OnCompleteListener<Boolean> {
    override fun onComplete(task: Task<Boolean>) {
        if (task.isSuccessful) onSuccess.onResult(task.result) else onFailed.onResult(task.exception)
    }
}
