/*
 * Content lambda that takes inner padding and lays out a full-size, padded column with the
 * canvasLow background, holding a weighted box and then whatever content draws for snackbar. The
 * current permission state decides the box's child. The location body is shown for Denied, for
 * either granted state, and for Initial when block is true. Initial with block false instead hands
 * LocationPermissions.REQUIRED to theme.a and shows no body. Whenever the body follows a granted
 * or Initial state, the state callback is invoked first.
 */
package app.reservation.ui

import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import jp.co.valvilio.travel.andro.location.data.Location
import jp.co.valvilio.travel.andro.location.data.LocationPermissionState
import app.preview.PermissionGrantedAction
import permissions.LocationPermissions

class LocationPermissionContent(
    val content: Function3<Any?, Any?, Any?, *>,
    val snackbar: X.L6_2?,
    val state: PermissionGrantedAction,
    val block: Boolean,
    val theme: e.l_2,
    val location: Location?,
    val locationCard: LocationCardState?,
    val permissionState: androidx.compose.runtime.l0_2,
) : Function3<Any?, Any?, Any?, Any?> {

    override fun invoke(o1: Any?, o3: Any?, o4: Any?): Any? {
        invoke(o1 as D.L0_2, o3 as Composer, (o4 as Number).toInt())
        return Unit
    }

    fun invoke(innerPadding: D.L0_2, composer: Composer, changed: Int) {
        // innerPadding's bits are filled in only when the caller left bits 0xe clear: 4 if it
        // changed, 2 if not. Skipping needs the 0x5b bits to equal 18. So changed = 16 with
        // unchanged padding gives 18 and may skip, while changed padding gives 20, masked to 16,
        // and recomposes.
        if (((if ((changed and 0xe) == 0) changed or (if ((composer as ComposerImpl).changed(innerPadding)) 4 else 2) else changed) and 0x5b) == 18) {
            val composerImpl = composer as ComposerImpl
            if (composerImpl.skipping) {
                composerImpl.skipToGroupEnd()
                return
            }
        }
        val fillMaxSize = androidx.compose.foundation.layout.d_2.c
        val padded = androidx.compose.foundation.layout.a_2.k(fillMaxSize, innerPadding)
        val travelTheme = TravelTheme
        val stable = TravelTheme.`$stable`
        val canvasLow = travelTheme.getColors(composer, stable).getCanvasLow_0d7_KjU()
        val rectangleShape = t0.Q_2.a
        val background = androidx.compose.foundation.a_2.b(padded, canvasLow, rectangleShape)
        val columnPolicy = D.F_2.columnMeasurePolicy(D.o_2.c, m0.c_2.m, composer, 0)
        val compositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0)
        val composerImpl = composer as ComposerImpl
        val localMap = composerImpl.currentCompositionLocalMap
        val columnModifier = m0.a_2.c(composer, background)
        val factory = L0.k.b
        // The column and the box each open a reusable node, created while inserting and reused
        // otherwise. Each then receives its measure policy, local map, key hash and modifier in
        // the same order.
        composerImpl.startReusableNode()
        if (composerImpl.inserting) {
            composerImpl.createNode(factory)
        } else {
            composerImpl.useNode()
        }
        val setMeasurePolicy = L0.k.f
        androidx.compose.runtime.A1_2.a(composer, columnPolicy, setMeasurePolicy)
        val setLocalMap = L0.k.e
        androidx.compose.runtime.A1_2.a(composer, localMap, setLocalMap)
        val setCompositeKeyHash = L0.k.g
        if (composerImpl.inserting || composerImpl.rememberedValue() != compositeKeyHash) {
            kotlin.collections.unsigned.a_2.z(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
        }
        val setModifier = L0.k.d
        androidx.compose.runtime.A1_2.a(composer, columnModifier, setModifier)
        if (!(1.0f > 0.0)) {
            E.a_2.a("invalid weight; must be greater than zero")
        }
        // Weight 1 with fill true makes the box take the column's remaining height.
        val weight = 1.0f.coerceAtMost(Float.MAX_VALUE)
        val boxModifier = androidx.compose.foundation.a_2.b(
            fillMaxSize.q0(LayoutWeightElement(weight, true)),
            travelTheme.getColors(composer, stable).getCanvasLow_0d7_KjU(),
            rectangleShape
        )
        val boxPolicy = D.v_2.c(m0.c_2.a, false)
        val compositeKeyHash1 = ComposablesKt.getCurrentCompositeKeyHash(composer, 0)
        val localMap1 = composerImpl.currentCompositionLocalMap
        val boxMaterialized = m0.a_2.c(composer, boxModifier)
        composerImpl.startReusableNode()
        if (composerImpl.inserting) {
            composerImpl.createNode(factory)
        } else {
            composerImpl.useNode()
        }
        androidx.compose.runtime.A1_2.a(composer, boxPolicy, setMeasurePolicy)
        androidx.compose.runtime.A1_2.a(composer, localMap1, setLocalMap)
        if (composerImpl.inserting || composerImpl.rememberedValue() != compositeKeyHash1) {
            kotlin.collections.unsigned.a_2.z(compositeKeyHash1, composerImpl, compositeKeyHash1, setCompositeKeyHash)
        }
        androidx.compose.runtime.A1_2.a(composer, boxMaterialized, setModifier)
        val locationCard = this.locationCard
        val location = this.location
        val block = this.block
        // The body lambda comes from rememberComposableLambda with a fixed key and is invoked with
        // mask 6 in every branch that shows it.
        val body = i0.s_2.rememberComposableLambda(-1811707903, true, LocationBodyContent(location, block, locationCard), composer, 54)
        val value = permissionState.getValue() as LocationPermissionState?
        if (value == LocationPermissionState.Denied) {
            // Each branch opens a replace group with its own key, so a change of permission state
            // replaces that branch's slots instead of mixing them.
            composerImpl.startReplaceGroup(-1289532204)
            (body as i0.r_2).invoke(composer, 6)
            composerImpl.s(false)
        } else {
            val coarse = value == LocationPermissionState.Granted.Coarse
            val state = this.state
            // A value that is neither a granted state nor Denied must be Initial; any other value,
            // including null, reaches the throw.
            if (!coarse && value != LocationPermissionState.Granted.Fine) {
                if (value != LocationPermissionState.Initial) {
                    throw I3.a_2.n(-1289535668, composerImpl, false)
                }
                composerImpl.startReplaceGroup(-1320383954)
                if (block) {
                    state.invoke()
                    (body as i0.r_2).invoke(composer, 6)
                } else {
                    // Ask for the location permissions first
                    val permissions = LocationPermissions.REQUIRED
                    theme.a(permissions)
                }
                composerImpl.s(false)
            } else {
                composerImpl.startReplaceGroup(-1320628234)
                state.invoke()
                (body as i0.r_2).invoke(composer, 6)
                composerImpl.s(false)
            }
        }
        composerImpl.s(true)
        // content runs after the box's children, with snackbar as its argument and mask 6.
        content.invoke(snackbar, composer, 6)
        composerImpl.s(true)
    }
}
