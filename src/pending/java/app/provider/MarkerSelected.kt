/*
 * Carries a map CameraPosition together with a provider id.
 */
package app.provider

import com.google.android.gms.maps.model.CameraPosition

data class MarkerSelected(val cameraPosition: CameraPosition, val providerId: Long) :
    NamedContentSpec
