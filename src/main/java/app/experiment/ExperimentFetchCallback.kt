/*
 * Continues a remote fetch after parsing: onSuccess passes the parsed features to the local data
 * source's saveExperiments with a nested save callback, and only a successful save records
 * startTime as the last update and then reports success. An error from parsing or from saving goes
 * to notifyFailure with the same handler and listener.
 */
package app.experiment

import core.ExperimentsCallback
import core.ResultCallback
import android.os.Handler
import com.valvilio.evneren.presentation.OnCompleteListener

class ExperimentFetchCallback(val manager: ExperimentManager, val replaceExisting: Boolean, val startTime: Long, val handler: Handler?, val listener: OnCompleteListener):
    ExperimentsCallback<List<Feature>> {

    override fun onSuccess(result: List<Feature>) {
        manager.featureLocalDataSource.saveExperiments(
            replaceExisting,
            result,
            ExperimentSaveCallback(manager, startTime, handler, listener),
            null
        )
    }

    override fun onError(error: Throwable) {
        manager.notifyFailure(handler, listener,error)
    }

    class ExperimentSaveCallback(val manager: ExperimentManager, val startTime: Long, val handler: Handler?,
                                 val listener: OnCompleteListener):
        ResultCallback {
        override fun onSuccess(message: String) {
            manager.featureLocalDataSource.saveLastUpdated(startTime)
            manager.notifySuccess(handler, listener)
        }

        override fun onError(error: Throwable) {
            manager.notifyFailure(handler, listener,error)
        }
    }
}
