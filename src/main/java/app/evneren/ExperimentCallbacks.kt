package app.evneren

import app.experiment.Feature
import core.ExperimentParser
import core.ExperimentsCallback
import org.json.JSONObject

/**
 * Evneren's parser of a fetch answer: {"features": [...]}, each one with the fields of [Feature] (the server has
 * chosen the pattern; its draw is abTestValue).
 */
class ExperimentCallbacks : ExperimentParser<List<Feature>> {
    override fun parse(message: String, callback: ExperimentsCallback<List<Feature>>) {
        val features = try {
            val array = JSONObject(message).getJSONArray("features")
            List(array.length()) { i ->
                val o = array.getJSONObject(i)
                Feature(
                    o.optString("featureKey"), o.optString("featureContent", null), o.optInt("experimentId"),
                    o.optString("experimentStartDate", null), o.optString("experimentEndDate", null),
                    o.optString("campaignName", null), o.optString("patternId", null), o.optString("patternName", null),
                    o.optDouble("abTestValue"),
                )
            }
        } catch (e: Exception) {
            callback.onError(e)
            return
        }
        callback.onSuccess(features)
    }
}
