package jp.co.valvilio.travel.andro.location.data

/**
 * Where the location permission request stands (written from its callers: the area list and its
 * permission effect).
 */
sealed interface LocationPermissionState {
    data object Initial : LocationPermissionState

    sealed interface Granted : LocationPermissionState {
        data object Fine : Granted

        data object Coarse : Granted
    }

    data object Denied : LocationPermissionState
}
