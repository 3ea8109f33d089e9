/*
 * Ties the map object to its CameraPositionState. On construction it applies the content padding,
 * attaches the map to the camera state and passes mapId to map.f when it is not null. onMapReady
 * and onMapDestroy both detach the map from the camera state. onMapError registers
 * CameraResetAction and three ItemSpecProvider wrappers through map.a.
 */
package app.map.compose

import android.os.RemoteException
import s7.g_2
import s7.l_2

/**
 * Holds a map together with the camera state attached to it.
 */
public class GoogleMapState(
    public val map: g_2,
    cameraPositionState: CameraPositionState,
    mapId: String?,
    public var density: j1.c_2,
    public var layoutDirection: j1.m_2,
    contentPadding: D.L0_2,
) : MapListener {

    init {
        MapPaddingUtils.applyContentPadding(this, map, contentPadding)
        cameraPositionState.attachMap(map)
        mapId?.let { map.f(it) }
    }

    public var cameraPositionState: CameraPositionState = cameraPositionState

    override fun onMapReady() {
        cameraPositionState.attachMap(null)
    }

    // Registers this state's listeners on the map through its binder delegate.
    override fun onMapError() {
        // Each registration writes its l_2 wrapper into a parcel from delegate.e and sends it with
        // its own code. A RemoteException is rethrown wrapped in B5.a_2, which skips the
        // registrations after it.
        val delegate = map.a
        try {
            val stub = l_2(CameraResetAction(this))
            val parcel = delegate.e()
            o7.r_2.d(parcel, stub)
            delegate.J(parcel, 99)
        } catch (e: RemoteException) {
            throw B5.a_2(e)
        }
        try {
            val stub = l_2(ItemSpecProvider(this))
            val parcel = delegate.e()
            o7.r_2.d(parcel, stub)
            delegate.J(parcel, 98)
        } catch (e: RemoteException) {
            throw B5.a_2(e)
        }
        try {
            val stub = l_2(ItemSpecProvider(this), 0.toByte())
            val parcel = delegate.e()
            o7.r_2.d(parcel, stub)
            delegate.J(parcel, 96)
        } catch (e: RemoteException) {
            throw B5.a_2(e)
        }
        try {
            val stub = l_2(ItemSpecProvider(this), '\u0000')
            val parcel = delegate.e()
            o7.r_2.d(parcel, stub)
            delegate.J(parcel, 97)
        } catch (e: RemoteException) {
            throw B5.a_2(e)
        }
    }

    override fun onMapDestroy() {
        cameraPositionState.attachMap(null)
    }
}
