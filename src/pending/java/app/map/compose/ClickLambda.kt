/*
 * Acts as one-argument functions whose behaviour is picked by caseId each time invoke runs. Every
 * branch first casts the argument to the type that case expects, so passing any other type throws
 * ClassCastException. Case 9 builds a MarkerState from a LatLng, and MarkerState's SAVER pairs
 * ClickLambda(9) with Dispatcher(23). Every other branch does nothing beyond its cast and then
 * returns either false or Unit.
 */
package app.map.compose

import app.map.MatchResult2
import app.map.HotelClusterItem
import app.map.marker.MapController
import app.sheet.SheetAnchorValue
import com.google.android.gms.maps.model.LatLng

/* One-argument default lambdas, chosen by caseId */
class ClickLambda(
    val caseId: Int
) : Function1<Any?, Any?> {

    /**
     * The result depends only on caseId. Case 9 yields a new MarkerState. Cases 3, 12, 13, 14, 17,
     * 20, 21, 24, 26 and the fallback yield false. All remaining cases yield Unit after their
     * cast.
     */
    override fun invoke(value: Any?): Any? {
        when (caseId) {
            0 -> {
                value as MapController
            }
            1 -> {
                value as MapController
            }
            2 -> {
                value as MapController
            }
            3 -> {
                value as MapController
                return false
            }
            4 -> {
                value as MapController
            }
            5 -> {
                value as MapController
            }
            6 -> {
                value as MapController
            }
            7 -> {
                value as MapController
            }
            8 -> {
                value as MapController
            }
            9 -> {
                val latlng = value as LatLng
                // For example, a LatLng of (35.0, 139.0) becomes a MarkerState whose position
                // starts at that point.
                return MarkerState(latlng)
            }
            10 -> {
                value as Boolean
            }
            11 -> {
                value as Boolean
            }
            12 -> {
                value as MatchResult2
                return false
            }
            13 -> {
                value as MatchResult2
                return false
            }
            14 -> {
                value as HotelClusterItem
                return false
            }
            15 -> {
                value as HotelClusterItem
            }
            16 -> {
                value as HotelClusterItem
            }
            17 -> {
                value as HotelClusterItem
                return false
            }
            18 -> {
                value as HotelClusterItem
            }
            19 -> {
                value as HotelClusterItem
            }
            20 -> {
                value as MatchResult2
                return false
            }
            21 -> {
                value as HotelClusterItem
                return false
            }
            22 -> {
                value as HotelClusterItem
            }
            23 -> {
                value as HotelClusterItem
            }
            24 -> {
                value as SheetAnchorValue
                return false
            }
            25 -> {
                value as Int
            }
            26 -> {
                value as SheetAnchorValue
                return false
            }
            27 -> {
                value as Int
            }
            28 -> {
                value as Int
            }
            else -> {
                // Reached for any caseId outside 0 to 28, such as 29 or a negative value, and
                // expects a SheetAnchorValue.
                value as SheetAnchorValue
                return false
            }
        }
        return Unit
    }
}
