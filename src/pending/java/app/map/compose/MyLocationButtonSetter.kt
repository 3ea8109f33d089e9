/*
 * A function reference for setOnMyLocationButtonClickListener that, given a map handle and a
 * listener, sends the call to the map's delegate in a binder Parcel. A null listener writes a null
 * binder; otherwise the listener is wrapped in MapCallbackStub first. Both paths send transaction
 * code 37.
 */
package app.map.compose

import android.os.RemoteException
import app.analytics.AnalyticsException
import app.ipc.Parcel2
import app.map.google.GoogleMapHandle
import app.map.google.MapCallbackStub
import kotlin.jvm.internal.FunctionReferenceImpl

class MyLocationButtonSetter(arity: Int, owner: Class<*>, name: String, signature: String, flags: Int) :
    FunctionReferenceImpl(arity, owner, name, signature, flags),
    Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val map = p1 as GoogleMapHandle
        val listener = p2 as ClearedState?
        val delegate = map.delegate
        try {
            if (listener == null) {
                val parcel = delegate.e()
                Parcel2.writeBinder(parcel, null)
                delegate.J(parcel, 37)
            } else {
                val stub = MapCallbackStub(listener)
                val parcel = delegate.e()
                Parcel2.writeBinder(parcel, stub)
                delegate.J(parcel, 37)
            }
        } catch (e: RemoteException) {
            // A RemoteException from the delegate comes out as AnalyticsException, so callers see
            // that type instead.
            throw AnalyticsException(e)
        }
        return Unit
    }

    companion object {
        @JvmField
        val SET_MY_LOCATION_CLICK_LISTENER =
            MyLocationButtonSetter(
                2,
                GoogleMapHandle::class.java,
                "setOnMyLocationButtonClickListener",
                "setOnMyLocationButtonClickListener(Lcom/google/android/gms/maps/GoogleMap\$OnMyLocationButtonClickListener;)V",
                0
            )
    }
}
