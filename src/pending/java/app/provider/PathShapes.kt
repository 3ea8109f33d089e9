/*
 * Gathers fixed runs of calls on a c_2 builder so callers can write each run as one call, plus
 * helpers that build spacing modifiers from TravelTheme, write a color state or append three
 * entries to a list. The create helpers make a new c_2 with argument 10 and return it without
 * calling o(). The append helpers work on the builder passed in, so consecutive calls on one
 * builder add up in call order. The finish helpers end with o() and return the builder's e list.
 */
package app.provider

import J0.P_2
import J0.u_2
import L0.i_2
import O2.c_2
import androidx.compose.foundation.layout.d_2
import androidx.compose.runtime.A1_2
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.j0_2
import androidx.compose.runtime.o_2
import androidx.compose.runtime.t_2
import androidx.compose.runtime.v0_2
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import kotlin.jvm.internal.Intrinsics
import m0.p_2
import m0.s_2
import z0.B_2
import z0.m_2

// Shared call sequences on the path builder, node list and modifiers.
object PathShapes {

    /**
     * Alternates v, D, v, D; appendAltPath has the same shape starting with D, so picking the
     * wrong one sends every argument to the other call.
     */
    fun appendSteps(builder: c_2, first: Float, second: Float, third: Float, fourth: Float) {
        builder.v(first)
        builder.D(second)
        builder.v(third)
        builder.D(fourth)
    }

    /**
     * Unlike the finish helpers, o() is followed here by z and v, so the builder goes back to the
     * caller with further calls already made.
     */
    fun closeAndStartPath(builder: c_2, value: Float, x: Float, y: Float, next: Float) {
        builder.D(value)
        builder.o()
        builder.z(x, y)
        builder.v(next)
    }

    /**
     * Throws through checkNotNullParameter, using the given names, if either argument is null;
     * state is only checked, and the result comes from coordinates.r().
     */
    fun readLongValue(state: j0_2?, stateName: String, coordinates: u_2?, coordinatesName: String): Long {
        Intrinsics.checkNotNullParameter(state, stateName)
        Intrinsics.checkNotNullParameter(coordinates, coordinatesName)
        return coordinates!!.r()
    }

    /**
     * Runs the two A1_2.a calls in order, first with L0.k.f and then with L0.k.e, and returns
     * L0.k.g.
     */
    fun applyPairStyles(composer: t_2, measurePolicy: P_2, localComposer: t_2, localMap: v0_2): i_2 {
        A1_2.a(composer, measurePolicy, L0.k.f)
        A1_2.a(localComposer, localMap, L0.k.e)
        return L0.k.g
    }

    fun createTriangleBuilder(x: Float, y: Float, value: Float): c_2 {
        val builder = c_2(10)
        builder.z(x, y)
        builder.v(value)
        return builder
    }

    fun createQuadBuilder(x: Float, y: Float, first: Float, second: Float, third: Float): c_2 {
        val builder = c_2(10)
        builder.z(x, y)
        builder.v(first)
        builder.D(second)
        builder.v(third)
        return builder
    }

    /**
     * The three finish helpers differ only in the call before o(): D here, x in finishPathPointsXy
     * and v in finishPathOnly.
     */
    fun finishPathPoints(builder: c_2, value: Float): ArrayList<*> {
        builder.D(value)
        builder.o()
        return builder.e
    }

    fun finishPathPointsXy(builder: c_2, x: Float, y: Float): ArrayList<*> {
        builder.x(x, y)
        builder.o()
        return builder.e
    }

    /**
     * Fill and padding variants share the Small3 spacing token but go to d_2.g and d_2.s
     * respectively; composer and changed are passed unchanged to getSpacing.
     */
    fun smallSpacingFillModifier(theme: TravelTheme, composer: o_2, changed: Int, modifier: p_2): s_2 {
        return d_2.g(modifier, theme.getSpacing(composer, changed).getSmall3_D9Ej5fM())
    }

    fun smallSpacingPaddingModifier(theme: TravelTheme, composer: t_2, changed: Int, modifier: p_2): s_2 {
        return d_2.s(modifier, theme.getSpacing(composer, changed).getSmall3_D9Ej5fM())
    }

    /**
     * Adds exactly three entries in this order, with close last.
     */
    fun addPathShapeItems(first: Float, list: ArrayList<Any?>, second: Float, close: z0.k) {
        list.add(m_2(first))
        list.add(B_2(second))
        list.add(close)
    }

    fun appendVerticalPath(builder: c_2, first: Float, second: Float) {
        builder.v(first)
        builder.D(second)
        builder.o()
    }

    fun appendMixedPath(builder: c_2, value: Float, x: Float, y: Float) {
        builder.v(value)
        builder.x(x, y)
        builder.o()
    }

    fun appendMixedPathTail(builder: c_2, value: Float, x: Float, y: Float, last: Float) {
        builder.v(value)
        builder.x(x, y)
        builder.v(last)
    }

    /**
     * Wraps the raw long in a new t0.t_2 before storing, so the state is given a fresh object on
     * each call.
     */
    fun setColorState(state: MutableState<t0.t_2>, value: Long) {
        state.value = t0.t_2(value)
    }

    fun finishPathOnly(builder: c_2, value: Float): ArrayList<*> {
        builder.v(value)
        builder.o()
        return builder.e
    }

    /**
     * Same as smallSpacingFillModifier but with the Medium1 token.
     */
    fun mediumSpacingFillModifier(theme: TravelTheme, composer: o_2, changed: Int, modifier: p_2): s_2 {
        return d_2.g(modifier, theme.getSpacing(composer, changed).getMedium1_D9Ej5fM())
    }

    fun appendThreePointPath(builder: c_2, first: Float, second: Float, third: Float) {
        builder.v(first)
        builder.D(second)
        builder.v(third)
        builder.o()
    }

    fun appendCurveAndLine(builder: c_2, x: Float, y: Float, first: Float, second: Float) {
        builder.x(x, y)
        builder.v(first)
        builder.D(second)
    }

    fun appendEndedPath(builder: c_2, first: Float, second: Float, third: Float) {
        builder.D(first)
        builder.v(second)
        builder.D(third)
        builder.o()
    }

    fun appendHorizontalPath(builder: c_2, x: Float, y: Float, first: Float, second: Float) {
        builder.x(x, y)
        builder.D(first)
        builder.v(second)
    }

    fun appendRelativePath(builder: c_2, first: Float, second: Float, third: Float) {
        builder.D(first)
        builder.v(second)
        builder.D(third)
    }

    fun appendCurveSegments(builder: c_2, x: Float, y: Float, first: Float, second: Float) {
        builder.z(x, y)
        builder.v(first)
        builder.D(second)
    }

    fun appendPairedPath(builder: c_2, x: Float, y: Float, value: Float) {
        builder.x(x, y)
        builder.v(value)
        builder.o()
    }

    fun appendAltPath(builder: c_2, first: Float, second: Float, third: Float, fourth: Float) {
        builder.D(first)
        builder.v(second)
        builder.D(third)
        builder.v(fourth)
    }

    /**
     * Like closeAndStartPath without the trailing v, leaving the builder right after z.
     */
    fun appendClosedArc(builder: c_2, value: Float, x: Float, y: Float) {
        builder.D(value)
        builder.o()
        builder.z(x, y)
    }

    fun appendOffsetCurve(builder: c_2, x: Float, y: Float, lineX: Float, lineY: Float) {
        builder.o()
        builder.z(x, y)
        builder.x(lineX, lineY)
    }

    fun appendBackwardCurve(builder: c_2, x: Float, y: Float, nextX: Float, nextY: Float) {
        builder.x(x, y)
        builder.o()
        builder.z(nextX, nextY)
    }
}
