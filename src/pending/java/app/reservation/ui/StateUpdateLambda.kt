/*
 * Implements a one-argument function whose effect on a shared MutableState is chosen by a fixed
 * case index, so one class serves as the setter for several remembered states. Most cases cast the
 * value and store it. Case 4 turns a permission map into a location permission state. Case 8
 * grants the pending web permission request. Any other index passes URIs to a stored ValueCallback
 * and then clears it.
 */
package app.reservation.ui

import android.net.Uri
import android.webkit.PermissionRequest
import android.webkit.ValueCallback
import androidx.compose.runtime.MutableState
import location.LocationProvider
import app.ui2.WebViewPermission
import jp.co.valvilio.travel.andro.location.data.LocationPermissionState

/**
 * Setter lambdas for remembered states; [caseIndex] selects which update runs on [state].
 */
class StateUpdateLambda(
    private val state: MutableState<Any?>,
    private val caseIndex: Int,
) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        // A value of the wrong type for the index throws ClassCastException before the state
        // changes.
        when (caseIndex) {
            0 -> state.value = value as FilterModel
            1 -> state.value = value as Boolean
            2 -> state.value = value as String
            3 -> state.value = value as Boolean
            4 -> {
                @Suppress("UNCHECKED_CAST")
                val permissionMap = value as Map<String, Boolean>
                // Keys missing from the map count as denied. Entry 0 of LOCATION_PERMISSIONS maps
                // to Fine and entry 1 maps to Coarse.
                val fineGranted = permissionMap.getOrDefault(LocationProvider.LOCATION_PERMISSIONS[0], false)
                val coarseGranted = permissionMap.getOrDefault(LocationProvider.LOCATION_PERMISSIONS[1], false)
                // Fine access wins over coarse access
                state.value = when {
                    fineGranted -> LocationPermissionState.Granted.Fine
                    coarseGranted -> LocationPermissionState.Granted.Coarse
                    else -> LocationPermissionState.Denied
                }
            }
            5 -> state.value = value as Boolean
            6 -> state.value = value as Boolean
            7 -> state.value = value as String
            8 -> {
                @Suppress("UNCHECKED_CAST")
                val permissionMap = value as Map<String, Boolean>
                // Grant the web permissions whose manifest permission was granted
                val permissions = permissionMap
                    .mapNotNull { (permission, granted) ->
                        if (granted) {
                            // A granted manifest permission with no matching WebViewPermission
                            // entry is dropped. For example, the map {A=true, B=false} grants only
                            // A's web permission.
                            WebViewPermission.entries
                                .firstOrNull { it.manifestPermission == permission }
                                ?.webPermission
                        } else {
                            null
                        }
                    }.toTypedArray()
                (state.value as PermissionRequest?)?.grant(permissions)
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                val callback = state.value as ValueCallback<Array<Uri>?>?
                callback?.onReceiveValue(value?.let { arrayOf(it as Uri) } ?: arrayOf())
                // Clearing the state means a second call finds a null callback and delivers
                // nothing.
                state.value = null
            }
        }
    }
}
