/*
 * One callback class serves many call sites: index is fixed at construction and picks a case that
 * casts the incoming value to that site's type. Most cases do nothing beyond the cast and return
 * Unit. Case 5 also stops the app start trace, and case 19 builds and returns a value.
 */
package app.provider

import jp.co.valvilio.travel.andro.design.foundation.component.RoomPlanTab
import jp.co.valvilio.travel.andro.promotion.data.PointBreakdownMaterial
import jp.co.valvilio.travel.andro.provider.data.ProviderRoom
import jp.co.valvilio.travel.andro.search.data.BaseFilter
import navargs.BookingStepNavArgs
import navargs.DateSelectionData
import navargs.DefaultWebViewData
import navargs.GuestSelectionData
import navargs.TrackingWebViewData
import navargs.VacancyCalendarData
import app.navigation.compose.NavRoute
import provider.data.ProviderPlan
import tracing.AppInfo

/**
 * Indices 0 to 28 each have their own case; any other index falls through to the last case and
 * expects TrackingWebViewData.
 */
class CallbackDispatcher(
    val index: Int
) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        // Every cast is checked: a value of another type throws, and so does null, except in the
        // nullable casts of cases 21 and 26.
        return when (index) {
            0 -> {
                value as DefaultWebViewData
                Unit
            }
            1 -> {
                value as Boolean
                Unit
            }
            2 -> {
                value as PointBreakdownMaterial
                Unit
            }
            3 -> {
                value as TrackingWebViewData
                Unit
            }
            4 -> {
                value as DefaultWebViewData
                Unit
            }
            5 -> {
                value as J0.u_2
                // The trace is stopped only once its key is set, and a missing trace object is
                // skipped by the safe call.
                val appStartTrace = AppInfo.appStartTraceKey
                if (appStartTrace != null) {
                    AppInfo.appStartTrace?.stop()
                }
                Unit
            }
            6 -> {
                value as RoomPlanTab
                Unit
            }
            7 -> {
                value as RoomPlanTab
                Unit
            }
            8 -> {
                value as NavRoute
                Unit
            }
            9 -> {
                value as TrackingWebViewData
                Unit
            }
            10 -> {
                value as DefaultWebViewData
                Unit
            }
            11 -> {
                value as VacancyCalendarData
                Unit
            }
            12 -> {
                value as GuestSelectionData
                Unit
            }
            13 -> {
                value as DateSelectionData
                Unit
            }
            14 -> {
                value as ProviderRoom
                Unit
            }
            15 -> {
                value as ProviderPlan
                Unit
            }
            16 -> {
                value as PointBreakdownMaterial
                Unit
            }
            17 -> {
                value as BookingStepNavArgs
                Unit
            }
            18 -> {
                value as BaseFilter.Filter.Standalone
                Unit
            }
            19 -> {
                // This is the only case whose result is not Unit: it returns the object built
                // below, after assigning the second built value to that object's d field.
                value as t.p_2
                val transform = t.k.a(
                    androidx.compose.animation.c_2.e(null, 3),
                    androidx.compose.animation.c_2.f(null, 3)
                )
                val sizeTransform = t.d0_2(false, t.j.g)
                transform.d = sizeTransform
                transform
            }
            20 -> {
                value as PointBreakdownMaterial
                Unit
            }
            21 -> {
                // A nullable cast, so null passes here while a non-null value of another type
                // still throws.
                value as j1.f_2?
                Unit
            }
            22 -> {
                value as NavRoute
                Unit
            }
            23 -> {
                value as DefaultWebViewData
                Unit
            }
            24 -> {
                value as TrackingWebViewData
                Unit
            }
            25 -> {
                value as PointBreakdownMaterial
                Unit
            }
            26 -> {
                value as j1.f_2?
                Unit
            }
            27 -> {
                value as NavRoute
                Unit
            }
            28 -> {
                value as DefaultWebViewData
                Unit
            }
            else -> {
                // Reached by every index from 29 upward and by every negative index.
                value as TrackingWebViewData
                Unit
            }
        }
    }
}
