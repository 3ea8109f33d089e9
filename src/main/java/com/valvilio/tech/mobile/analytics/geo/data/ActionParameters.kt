/*
 * Gson-mapped holder for an action's type, log, id, duration and extra log, all optional strings.
 */
package com.valvilio.tech.mobile.analytics.geo.data

import com.google.gson.annotations.SerializedName

data class ActionParameters(
    @SerializedName("type") var actionType: String? = null,
    @SerializedName("log") var actionLog: String? = null,
    @SerializedName("id") var actionId: String? = null,
    @SerializedName("duration") var actionDuration: String? = null,
    @SerializedName("add_log") var additionalLog: String? = null
)
