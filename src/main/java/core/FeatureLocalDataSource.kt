package core

import app.experiment.Feature
import java.io.File
import java.io.FileOutputStream

/** Where the fetched features are kept on the device, and when they are fetched again. */
interface FeatureLocalDataSource {
    fun isFetchNeeded(fetchType: Int): Boolean

    fun checkExperimentStatus(listener: ExperimentStatusListener)

    fun loadLocalFeatures(callback: ResultCallback)

    fun loadStoredFeatures(callback: ResultCallback, parentDirectory: File?)

    fun saveExperiments(replaceExisting: Boolean, features: List<Feature>, callback: ResultCallback, fileOutputStream: FileOutputStream?)

    fun saveLastUpdated(lastUpdated: Long)

    fun clearStorage()

    fun hasExperiments(): Boolean

    fun hasFeatures(): Boolean

    fun getFeature(featureKey: String, defaultFeature: Feature?): Feature?
}

/** What is stored: features waiting to start, features held, or none. */
enum class ExperimentStatus { READY_TO_START, HOLDING, NOT_AVAILABLE }

fun interface ExperimentStatusListener {
    fun onStatusChanged(status: ExperimentStatus)
}

interface ResultCallback {
    fun onSuccess(message: String)

    fun onError(error: Throwable)
}
