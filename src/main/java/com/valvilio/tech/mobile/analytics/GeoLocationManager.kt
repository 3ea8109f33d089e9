/*
 * Reports the device's last known location, and whether one can be obtained, without asking for
 * fresh fixes. Each public call first re-reads the fine and coarse location permissions into
 * fields, so grants or revocations made while the app runs are seen. getGeoLocationInfo fills one
 * shared GeoLocationInfo. With fine permission it takes the passive provider's cached fix. With
 * coarse permission it takes the network provider's fix when the passive fix is missing or more
 * than an hour old.
 */
package com.valvilio.tech.mobile.analytics

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import java.util.Date

internal class GeoLocationManager(private val context: Context) {

    /**
     * Null when the system service is unavailable; every use goes through a safe call, so the
     * manager then reports no location.
     */
    private val locationManager: LocationManager? =
        context.getSystemService(Context.LOCATION_SERVICE) as LocationManager?
    private val logger = AnalyticsLogger()

    /**
     * Holds PackageManager.PERMISSION_GRANTED or PERMISSION_DENIED as of the last
     * updatePermissions call.
     */
    private var fineLocationPermission = 0
    private var coarseLocationPermission = 0

    private var geoLocationInfo = GeoLocationInfo()

    private fun updatePermissions() {
        fineLocationPermission = context.packageManager.checkPermission(
            Manifest.permission.ACCESS_FINE_LOCATION, context.packageName
        )
        coarseLocationPermission = context.packageManager.checkPermission(
            Manifest.permission.ACCESS_COARSE_LOCATION, context.packageName
        )
    }

    /**
     * Returns only the provider's cached fix; a disabled provider or a missing service yields
     * null, and an enabled provider may also return null.
     */
    private fun getLocation(provider: String): Location? {
        return if (locationManager?.isProviderEnabled(provider) == true) {
            locationManager.getLastKnownLocation(provider)
        } else {
            logger.debug("Provider %s not enabled", provider)
            null
        }
    }

    private fun refreshLocation() {
        updatePermissions()

        // Attempt to get location
        var location: Location? = null
        if (fineLocationPermission == PackageManager.PERMISSION_GRANTED) {
            location = getLocation(LocationManager.PASSIVE_PROVIDER)
            geoLocationInfo.location = location
        } else {
            logger.debug("Application does not have ACCESS_FINE_LOCATION permission")
        }
        if (coarseLocationPermission == PackageManager.PERMISSION_GRANTED) {
            // Example: with a threshold of 3,600,000 ms, a passive fix taken 90 minutes ago is
            // replaced by the network fix, and one taken 10 minutes ago is kept.
            if (location == null ||
                location.time < Date().time - 60 * 60 * 1000
            ) { // use network location if passive location is stale
                geoLocationInfo.location = getLocation(LocationManager.NETWORK_PROVIDER)
            }
        } else {
            logger.debug("Application does not have ACCESS_COARSE_LOCATION permission")
        }
    }

    fun getGeoLocationInfo(): GeoLocationInfo {
        refreshLocation()
        return geoLocationInfo
    }

    /**
     * The network provider with coarse permission is checked first; only if that fails does the
     * passive provider with fine permission decide.
     */
    fun isLocationAvailable(): Boolean {
        updatePermissions()
        return if (coarseLocationPermission == PackageManager.PERMISSION_GRANTED &&
            locationManager?.isProviderEnabled(LocationManager.NETWORK_PROVIDER) == true
        ) {
            true
        } else {
            fineLocationPermission == PackageManager.PERMISSION_GRANTED &&
                locationManager?.isProviderEnabled(LocationManager.PASSIVE_PROVIDER) == true
        }
    }

    companion object
}
