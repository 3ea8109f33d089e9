package app.evneren

import app.contract.ConfigPreferencesHelper
import com.valvilio.evneren.presentation.Evneren
import core.ConfigSettings

/**
 * Evneren's settings from the manifest's meta-data (organization id, endpoint). The application id the SDK hands
 * to its data source is the endpoint ([EvnerenImpl.setEndPoint] passes it on as that); the experiment status is
 * stored under "experiment_status", which the init provider reads at the next start.
 */
class EvnerenManifestConfig(
    override val preferencesHelper: ConfigPreferencesHelper,
    private var orgId: String,
    private var endPoint: String,
) : ConfigSettings {
    override fun getApplicationId(): String = endPoint

    override fun getOrganizationId(): String = orgId

    override fun setEndPoint(endPoint: String) {
        this.endPoint = endPoint
    }

    override fun setOrgId(orgId: String) {
        this.orgId = orgId
    }

    override fun setExperimentStatus(experimentStatus: Evneren.ExperimentStatus) {
        preferencesHelper.putString("experiment_status", experimentStatus.name)
    }
}
