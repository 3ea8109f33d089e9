/*
 * Keeps the features in memory as a map keyed by featureKey and persists them through FileStorage,
 * whose async listeners carry each result back to the caller's callback. getFeature reads only the
 * map. A load or a replacing save must finish before features can be read. clearStorage removes
 * both files, the map and the last fetch time together.
 */
package app.evneren

import app.contract.ConfigPreferencesHelper
import app.contract.CopyListener
import app.contract.DeleteListener
import app.contract.ObjectReadListener
import app.contract.WriteListener
import app.experiment.Feature
import core.ExperimentStatus
import core.ExperimentStatusListener
import core.FeatureLocalDataSource
import core.ResultCallback
import java.io.File
import java.io.FileOutputStream

/**
 * Evneren's features on the device. A fetch that replaces the existing features is written to "Config" in the
 * files folder and applies at once; any other waits in "LatestConfig" in the cache folder until the next load
 * moves it to "Config" (READY_TO_START); "Config" alone is HOLDING. A fetch is needed once fetchType seconds
 * have passed since the last one.
 */
class EvnerenStorage(
    private val experimentStatus: String,
    private val preferencesHelper: ConfigPreferencesHelper,
    private val filesDir: File,
    private val cacheDir: File,
) : FeatureLocalDataSource {
    /**
     * Does the file work off the calling thread; every listener below runs when it finishes.
     */
    private val fileStorage = FileStorage()

    /**
     * The map is only ever replaced whole, never mutated, and is written from FileStorage
     * callbacks. Volatile makes each new map visible to readers on other threads.
     */
    @Volatile
    private var features: Map<String?, Feature> = emptyMap()

    /**
     * fetchType is in seconds. With fetchType 3600 and the last fetch two hours ago, 7,200,000 ms
     * ≥ 3,600,000 ms gives true. The 1000L makes the product a Long, so large values do not
     * overflow Int.
     */
    override fun isFetchNeeded(fetchType: Int): Boolean =
        System.currentTimeMillis() - preferencesHelper.getLastFetchedAt(0) >= fetchType * 1000L

    /**
     * The pending file is checked first, so a waiting fetch wins over the stored one. The second
     * check runs only inside the first callback, when nothing is pending.
     */
    override fun checkExperimentStatus(listener: ExperimentStatusListener) {
        fileStorage.checkExistsAsync(cacheDir, LATEST_CONFIG) { latest ->
            if (latest) {
                listener.onStatusChanged(ExperimentStatus.READY_TO_START)
            } else {
                fileStorage.checkExistsAsync(filesDir, CONFIG) { stored ->
                    listener.onStatusChanged(if (stored) ExperimentStatus.HOLDING else ExperimentStatus.NOT_AVAILABLE)
                }
            }
        }
    }

    /**
     * Copies the pending file over Config, then keeps whatever the copy listener returns as the
     * feature list.
     */
    override fun loadLocalFeatures(callback: ResultCallback) {
        fileStorage.copyFileAsync(File(cacheDir, LATEST_CONFIG), File(filesDir, CONFIG), object : CopyListener {
            override fun onResult(message: String, dataObject: Any) = keep(dataObject, message, callback)

            override fun onError(error: Throwable) = callback.onError(error)
        })
    }

    /**
     * Reads from the given folder, or from the files folder when none is given.
     */
    override fun loadStoredFeatures(callback: ResultCallback, parentDirectory: File?) {
        fileStorage.readConfigAsync(parentDirectory ?: filesDir, object : ObjectReadListener {
            override fun onResult(message: String, dataObject: Any) = keep(dataObject, message, callback)

            override fun onError(error: Throwable) = callback.onError(error)
        })
    }

    /**
     * The feature list is copied into an ArrayList before the write, so later changes to the
     * caller's list do not reach the writer.
     */
    override fun saveExperiments(replaceExisting: Boolean, features: List<Feature>, callback: ResultCallback, fileOutputStream: FileOutputStream?) {
        val directory = if (replaceExisting) filesDir else cacheDir
        val fileName = if (replaceExisting) CONFIG else LATEST_CONFIG
        fileStorage.writeAsync(ArrayList(features), directory, fileName, object : WriteListener {
            override fun onResult(message: String) {
                // A pending save leaves the in-memory map unchanged, so these features apply only
                // after loadLocalFeatures.
                if (!replaceExisting) return callback.onSuccess(message)
                // A null callback here means success is reported once, after the delete below.
                keep(features, message, null)
                // A list still waiting from an earlier fetch would replace this one at the next load.
                fileStorage.deleteLatestConfigAsync(cacheDir, object : DeleteListener {
                    override fun onResult(message: String) = callback.onSuccess(message)

                    override fun onError(error: Throwable) = callback.onError(error)
                })
            }

            override fun onError(error: Throwable) = callback.onError(error)
        }, fileOutputStream)
    }

    override fun saveLastUpdated(lastUpdated: Long) = preferencesHelper.setLastFetchedAt(lastUpdated)

    /**
     * Runs on the calling thread, unlike the loads and saves.
     */
    override fun clearStorage() {
        File(filesDir, CONFIG).delete()
        File(cacheDir, LATEST_CONFIG).delete()
        features = emptyMap()
        preferencesHelper.clearLastFetchedAt()
    }

    /**
     * Looks only at the file, so it can be true before any load has filled the map; hasFeatures
     * looks only at the map.
     */
    override fun hasExperiments(): Boolean = File(filesDir, CONFIG).exists()

    override fun hasFeatures(): Boolean = features.isNotEmpty()

    /**
     * An unknown key returns defaultFeature, which may itself be null.
     */
    override fun getFeature(featureKey: String, defaultFeature: Feature?): Feature? = features[featureKey] ?: defaultFeature

    /**
     * dataObject must be a List of Feature, or the cast fails. With duplicate keys, associateBy
     * keeps the last feature in the list.
     */
    private fun keep(dataObject: Any, message: String, callback: ResultCallback?) {
        @Suppress("UNCHECKED_CAST")
        features = (dataObject as List<Feature>).associateBy { it.featureKey }
        callback?.onSuccess(message)
    }

    private companion object {
        const val CONFIG = "Config"
        const val LATEST_CONFIG = "LatestConfig"
    }
}
