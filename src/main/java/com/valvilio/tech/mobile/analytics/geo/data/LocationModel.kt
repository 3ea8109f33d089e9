package com.valvilio.tech.mobile.analytics.geo.data

import android.location.Location

import com.google.gson.annotations.SerializedName

import java.io.Serializable

import com.valvilio.tech.mobile.analytics.utils.isVersionAtLeastO

/**
 * Location data serialized with short JSON field names for reporting.
 */
internal class LocationModel(
    @SerializedName("lat") private val latitude: Double,
    @SerializedName("long") private val longitude: Double,
    @SerializedName("altitude") private val altitude: Double?,
    @SerializedName("accu") private val accuracy: Float?,
    @SerializedName("tms") private val timestamp: Long,
    @SerializedName("speed") private val speed: Double?,
    @SerializedName("speed_accuracy") private val speedAccuracy: Double?,
    @SerializedName("vertical_accuracy") private val verticalAccuracy: Double?,
    @SerializedName("bearing") private val bearing: Double?,
    @SerializedName("bearing_accuracy") private val bearingAccuracy: Double?,
    @SerializedName("isaction") var isAction: Boolean?,
    @SerializedName("action_params") var actionParams: ActionParameters?
) : Serializable {

    /**
     * Builds a model from a platform Location; each optional field is null rather than 0 when the
     * Location does not carry it.
     */
    companion object {
        /**
         * isAction and params are passed through unchanged and may both be null.
         */
        fun create(location: Location, isAction: Boolean?, params: ActionParameters?) =
            LocationModel(
                latitude = location.latitude,
                longitude = location.longitude,
                accuracy = if (location.hasAccuracy()) location.accuracy else null,
                timestamp = location.time,
                speed = if (location.hasSpeed()) location.speed.toDouble() else null,
                altitude = if (location.hasAltitude()) location.altitude else null,
                bearing = if (location.hasBearing()) location.bearing.toDouble() else null,
                speedAccuracy = if (isSpeedAccuracyAvailable(location)) {
                    // The Float accuracy values are widened to Double, matching the other optional
                    // numeric fields.
                    location.speedAccuracyMetersPerSecond.toDouble()
                } else {
                    null
                },
                verticalAccuracy = if (isVerticalAccuracyAvailable(location)) {
                    location.verticalAccuracyMeters.toDouble()
                } else {
                    null
                },
                bearingAccuracy = if (isBearingAccuracyAvailable(location)) {
                    location.bearingAccuracyDegrees.toDouble()
                } else {
                    null
                },
                isAction = isAction,
                actionParams = params
            )

        /**
         * The has*Accuracy checks only exist from API 26, and && skips them on older devices, so
         * those fields stay null there.
         */
        fun isBearingAccuracyAvailable(location: Location) =
            isVersionAtLeastO() && location.hasBearingAccuracy()

        fun isVerticalAccuracyAvailable(location: Location) =
            isVersionAtLeastO() && location.hasVerticalAccuracy()

        fun isSpeedAccuracyAvailable(location: Location) =
            isVersionAtLeastO() && location.hasSpeedAccuracy()
    }

    /**
     * Compares all twelve fields, including the mutable isAction and actionParams. Keep this field
     * list identical to hashCode.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LocationModel) return false

        if (latitude != other.latitude) return false
        if (longitude != other.longitude) return false
        if (altitude != other.altitude) return false
        if (accuracy != other.accuracy) return false
        if (timestamp != other.timestamp) return false
        if (speed != other.speed) return false
        if (speedAccuracy != other.speedAccuracy) return false
        if (verticalAccuracy != other.verticalAccuracy) return false
        if (bearing != other.bearing) return false
        if (bearingAccuracy != other.bearingAccuracy) return false
        if (isAction != other.isAction) return false
        if (actionParams != other.actionParams) return false

        return true
    }

    /**
     * Same fields as equals, with null contributing 0. Because isAction and actionParams are var,
     * changing them after a model is stored in a hash-based collection changes its hash.
     */
    override fun hashCode(): Int {
        var result = latitude.hashCode()
        result = 31 * result + longitude.hashCode()
        result = 31 * result + (altitude?.hashCode() ?: 0)
        result = 31 * result + (accuracy?.hashCode() ?: 0)
        result = 31 * result + timestamp.hashCode()
        result = 31 * result + (speed?.hashCode() ?: 0)
        result = 31 * result + (speedAccuracy?.hashCode() ?: 0)
        result = 31 * result + (verticalAccuracy?.hashCode() ?: 0)
        result = 31 * result + (bearing?.hashCode() ?: 0)
        result = 31 * result + (bearingAccuracy?.hashCode() ?: 0)
        result = 31 * result + (isAction?.hashCode() ?: 0)
        result = 31 * result + (actionParams?.hashCode() ?: 0)
        return result
    }

    /**
     * Uses the Kotlin property names, not the short JSON names given in SerializedName.
     */
    override fun toString(): String {
        return "LocationModel(latitude=$latitude, longitude=$longitude, " +
            "altitude=$altitude, accuracy=$accuracy, timestamp=$timestamp, " +
            "speed=$speed, speedAccuracy=$speedAccuracy, verticalAccuracy=$verticalAccuracy, " +
            "bearing=$bearing, bearingAccuracy=$bearingAccuracy, " +
            "isAction=$isAction, actionParams=$actionParams)"
    }

}
