package app.compose.ui

import X.E4_2
import kotlin.jvm.internal.Lambda

/**
 * Measures the child with the horizontal spacing removed on both sides
 * and places it offset by the spacing.
 */
class MeasureLambda(arity: Int) : Lambda<Any?>(arity), Function3<J0.S_2, J0.O_2, j1.a_2, Any?> {

    override fun invoke(s: J0.S_2, o: J0.O_2, constraints: j1.a_2): Any? {
        val spacingPx = s.r0(defaultSpacing)
        // Twice the spacing is removed from the child's width constraints.
        val childConstraints = j1.b_2.i(spacingPx * 2, constraints.a, 0)
        val placeable = o.u(childConstraints)
        // Reported width is child width minus twice the spacing; e.g. 100 px with 8 px spacing
        // gives 84.
        return J0.S_2.Y(s, placeable.d - spacingPx * 2, placeable.e, E4_2(spacingPx, 1, placeable))
    }

    companion object {
        @JvmField
        val INSTANCE = MeasureLambda(3)
    }
}
