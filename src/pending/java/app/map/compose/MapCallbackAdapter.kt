/*
 * Adapts a no-argument callback to a one-argument function whose behaviour depends on tag. Tag 0
 * builds and returns a map view, while the other tags cast the argument, may call the callback and
 * return Unit. Tags 1, 2, 3 and 6 call it for any Boolean, tag 4 calls it for a LatLng only when
 * the callback is not null, and tag 5 and every other tag call it only when the Boolean is false.
 * Branches using !! throw NullPointerException when the callback is null.
 */
package app.map.compose

import android.content.Context
import android.os.RemoteException
import com.google.android.gms.maps.GoogleMapOptions
import com.google.android.gms.maps.model.LatLng

public class MapCallbackAdapter(public val callback: (() -> Any?)?, public val tag: Int) : (Any?) -> Any {
    override fun invoke(parameter: Any?): Any {
        when (tag) {
            0 -> {
                val context = parameter as Context
                val options: GoogleMapOptions = callback!!() as GoogleMapOptions
                val mapView = s7.i_2(context, options)
                // A Q6.e_2 or RemoteException from this call is caught and dropped, so the view is
                // still built, set up and returned.
                try {
                    val creator = t7.d_2.L(context)
                    val contextWrapper = g7.b_2(context)
                    val parcel = creator.e()
                    o7.r_2.d(parcel, contextWrapper)
                    parcel.writeString("gmp_git_androidmapscompose_v6.6.0")
                    creator.J(parcel, 12)
                } catch (e: Q6.e_2) {
                    // ignored
                } catch (e: RemoteException) {
                    // ignored
                }

                val componentCallbacks = MapViewMemoryCallbacks(mapView)
                context.registerComponentCallbacks(componentCallbacks)
                val serializer = HometownTaxHotelSerializer(mapView)
                mapView.tag = RecentSearchCardContent(componentCallbacks, serializer)
                mapView.addOnAttachStateChangeListener(BookmarkAction(serializer))
                return mapView
            }
            1 -> {
                parameter as Boolean
                callback!!()
            }

            2 -> {
                parameter as Boolean
                callback!!()
            }

            3 -> {
                parameter as Boolean
                callback!!()
            }

            4 -> {
                parameter as LatLng
                callback?.invoke()
            }

            5 -> {
                val parameter = parameter as Boolean
                if (!parameter) {
                    callback!!()
                }
            }

            6 -> {
                parameter as Boolean
                callback!!()
            }

            else -> {
                val parameter = parameter as Boolean
                if (!parameter) {
                    callback!!()
                }
            }
        }
        return Unit
    }
}
