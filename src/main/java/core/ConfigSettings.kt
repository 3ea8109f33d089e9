package core

import app.contract.ConfigPreferencesHelper
import com.valvilio.evneren.presentation.Evneren

/** Evneren's settings from the manifest, which the app can change. */
interface ConfigSettings {
    val preferencesHelper: ConfigPreferencesHelper

    fun getApplicationId(): String

    fun getOrganizationId(): String

    fun setEndPoint(endPoint: String)

    fun setOrgId(orgId: String)

    fun setExperimentStatus(experimentStatus: Evneren.ExperimentStatus)
}
