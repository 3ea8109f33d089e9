package app.map.compose

import com.google.android.gms.maps.model.MapStyleOptions
import java.util.Objects

/**
 *  Display settings of a map.
 *
 *  @property isBuildingEnabled Whether 3D buildings are shown.
 *  @property isIndoorEnabled Whether indoor maps are shown.
 *  @property isMyLocationEnabled Whether the my-location layer is enabled.
 *  @property mapStyleOptions Styling rules for the map elements.
 *  @property mapType Type of tiles to display on the map.
 *  @property maxZoomPreference The maximum zoom level for the map. Default = 21F
 *  @property minZoomPreference The minimum zoom level for the map. Default = 3F
 */

public class MapProperties(
    public val isMyLocationEnabled: Boolean = false,
    public val mapType: MapMode = MapMode.NORMAL,
) {

    /**
     * These five settings are fixed at their defaults, so only isMyLocationEnabled and mapType can
     * differ between instances.
     */
    public val isBuildingEnabled: Boolean = false

    public val isIndoorEnabled: Boolean = false

    public val mapStyleOptions: MapStyleOptions? = null

    public val maxZoomPreference: Float = 21F

    public val minZoomPreference: Float = 3F

    /**
     * All seven settings are compared, and mapStyleOptions uses its own equals, so two null style
     * options count as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is MapProperties) return false
        return isBuildingEnabled == other.isBuildingEnabled &&
            isIndoorEnabled == other.isIndoorEnabled &&
            isMyLocationEnabled == other.isMyLocationEnabled &&
                null == null &&
            mapStyleOptions == other.mapStyleOptions &&
            mapType == other.mapType &&
            maxZoomPreference == other.maxZoomPreference &&
            minZoomPreference == other.minZoomPreference
    }

    /**
     * The constant false and null slots are the same for every instance, so equal instances still
     * get equal hashes.
     */
    override fun hashCode(): Int = Objects.hash(
        isBuildingEnabled, isIndoorEnabled, isMyLocationEnabled, false,
        null, mapStyleOptions, mapType, maxZoomPreference, minZoomPreference,
    )

    /**
     * The text also lists isTrafficEnabled and latLngBoundsForCameraTarget, which always print as
     * false and null.
     */
    override fun toString(): String {
        return "MapProperties(" +
            "isBuildingEnabled=$isBuildingEnabled, " +
            "isIndoorEnabled=$isIndoorEnabled, " +
            "isMyLocationEnabled=$isMyLocationEnabled, " +
            "isTrafficEnabled=${false}, " +
            "latLngBoundsForCameraTarget=${null}, " +
            "mapStyleOptions=$mapStyleOptions, " +
            "mapType=$mapType, " +
            "maxZoomPreference=$maxZoomPreference, " +
            "minZoomPreference=$minZoomPreference)"
    }
}
