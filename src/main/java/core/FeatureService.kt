package core

import com.valvilio.evneren.presentation.OnCompleteListener

/**
 * The Evneren SDK's feature service (Evneren's public calls are handed to it): fetch the experiments, read a
 * feature's content, track an event.
 */
interface FeatureService {
    fun fetchExperiments(appId: String?, appKey: String?, fetchType: Int, replaceExisting: Boolean, onCompleteListener: OnCompleteListener)

    fun trackEvent(eventType: String, kpiData: MutableMap<String, Any>)

    fun getFeatureContent(featureKey: String): String?
}
