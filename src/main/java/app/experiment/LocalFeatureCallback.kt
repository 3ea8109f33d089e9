/*
 * Relays a local feature load to the manager: a success, whatever its message, calls
 * notifySuccess, and an error calls notifyFailure with the held handler and listener.
 */
package app.experiment

import core.ResultCallback
import android.os.Handler
import com.valvilio.evneren.presentation.OnCompleteListener

class LocalFeatureCallback(val manager: ExperimentManager, val handler: Handler?, val listener: OnCompleteListener) :
    ResultCallback {
    override fun onSuccess(message: String) {
        manager.notifySuccess(handler, listener)
    }

    override fun onError(error: Throwable) {
        manager.notifyFailure(handler, listener, error)
    }
}
