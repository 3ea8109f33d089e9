/*
 * A one-argument callback whose body is chosen by kind. Only kind 0 returns a computed value.
 * Every other kind casts its argument, with kind 13 also passing it to T0.v_2.a, and then returns
 * Unit. Unlisted kinds such as 4, 8, 12, 17, 21 or 25 cast to TrackingWebViewData.
 */
package app.provider

import jp.co.valvilio.travel.andro.promotion.data.PointBreakdownMaterial
import app.navigation.compose.NavRoute
import navargs.DefaultWebViewData
import navargs.TrackingWebViewData

class PlanCallbackFactory(val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        // kind selects the lambda body; most bodies only check the argument's type
        when (kind) {
            // Integer division truncates toward zero, so 7 gives 3 and -7 gives -3.
            0 -> return (p1 as Int) / 2
            1, 6, 10, 16, 20, 24, 28 -> p1 as PointBreakdownMaterial
            2 -> p1 as NavRoute
            3, 7, 11, 18, 22, 26 -> p1 as DefaultWebViewData
            // Null passes this cast but fails the non-null String cast of kind 14.
            5, 9 -> p1 as String?
            13 -> T0.v_2.a(p1 as T0.x_2)
            14 -> p1 as String
            15, 19, 23, 27 -> p1 as Boolean
            else -> p1 as TrackingWebViewData
        }
        return Unit
    }
}
