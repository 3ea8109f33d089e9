/*
 * Provides one callback type whose behaviour is picked by an integer tag, so a single class can
 * feed many different Compose states. On each call, invoke casts the argument to the type that the
 * tag expects. It then stores that value, or one derived from it, into the shared MutableState and
 * returns Unit. Tag 6 is the one exception: it writes nothing and instead hands back a Disposer
 * over the same state. If the argument's runtime type does not match the tag, the cast throws
 * ClassCastException.
 */
package app.ui.dispatch

import androidx.compose.runtime.MutableState
import app.overlay.Disposer
import app.search.ui.PriceRangeFocus
import com.google.android.gms.location.LocationResult
import java.time.YearMonth
import jp.co.valvilio.travel.andro.common.gallery.Media
import jp.co.valvilio.travel.andro.location.data.LocationPermissionState
import jp.co.valvilio.travel.andro.search.data.Guests
import location.LocationProvider

/**
 * Callback that writes its argument into a Compose state; [tag] selects which state and how.
 */
class StateUpdater(
    val state: MutableState<Any?>,
    val tag: Int
) : Function1<Any?, Any?> {
    /**
     * Every branch falls through to the final Unit return except tag 6, which returns early.
     */
    override fun invoke(p0: Any?): Any {
        val state = state
        when (tag) {
            0 -> state.value = p0 as String
            // Tag 1 allows null, so it can clear the state, while tag 3 casts to a non-null Int
            // and throws on null.
            1 -> state.value = p0 as Int?
            2 -> state.value = p0 as Boolean
            3 -> state.value = p0 as Int
            4 -> state.value = j1.l_2((p0 as J0.u_2).r())
            5 -> state.value = p0 as YearMonth
            // Nothing is written for this tag; the same state and the constant 11 are handed to
            // the Disposer constructor instead.
            6 -> return Disposer(state, 11)
            // True sets the lower focus; false sets UNKNOWN rather than keeping LOWER. Tags 17 and
            // 18 below repeat tags 7 and 8 exactly.
            7 -> state.value = if (p0 as Boolean) PriceRangeFocus.LOWER else PriceRangeFocus.UNKNOWN
            8 -> state.value = if (p0 as Boolean) PriceRangeFocus.HIGHER else PriceRangeFocus.UNKNOWN
            // Tags 9 to 16 each replace one of the eight Guests components, at position tag minus
            // 8, and copy the other seven. For example, tag 11 with argument 2 yields a Guests
            // equal to the old one except that component3 is 2. These tags need state.value to
            // already hold a Guests, or the cast fails.
            9 -> {
                val g = state.value as Guests
                val index = p0 as Int
                state.value = Guests(
                    index,
                    g.component2(),
                    g.component3(),
                    g.component4(),
                    g.component5(),
                    g.component6(),
                    g.component7(),
                    g.component8()
                )
            }
            10 -> {
                val g = state.value as Guests
                val index = p0 as Int
                state.value = Guests(
                    g.component1(),
                    index,
                    g.component3(),
                    g.component4(),
                    g.component5(),
                    g.component6(),
                    g.component7(),
                    g.component8()
                )
            }
            11 -> {
                val g = state.value as Guests
                val index = p0 as Int
                state.value = Guests(
                    g.component1(),
                    g.component2(),
                    index,
                    g.component4(),
                    g.component5(),
                    g.component6(),
                    g.component7(),
                    g.component8()
                )
            }
            12 -> {
                val g = state.value as Guests
                val index = p0 as Int
                state.value = Guests(
                    g.component1(),
                    g.component2(),
                    g.component3(),
                    index,
                    g.component5(),
                    g.component6(),
                    g.component7(),
                    g.component8()
                )
            }
            13 -> {
                val g = state.value as Guests
                val index = p0 as Int
                state.value = Guests(
                    g.component1(),
                    g.component2(),
                    g.component3(),
                    g.component4(),
                    index,
                    g.component6(),
                    g.component7(),
                    g.component8()
                )
            }
            14 -> {
                val g = state.value as Guests
                val index = p0 as Int
                state.value = Guests(
                    g.component1(),
                    g.component2(),
                    g.component3(),
                    g.component4(),
                    g.component5(),
                    index,
                    g.component7(),
                    g.component8()
                )
            }
            15 -> {
                val g = state.value as Guests
                val index = p0 as Int
                state.value = Guests(
                    g.component1(),
                    g.component2(),
                    g.component3(),
                    g.component4(),
                    g.component5(),
                    g.component6(),
                    index,
                    g.component8()
                )
            }
            16 -> {
                val g = state.value as Guests
                val index = p0 as Int
                state.value = Guests(
                    g.component1(),
                    g.component2(),
                    g.component3(),
                    g.component4(),
                    g.component5(),
                    g.component6(),
                    g.component7(),
                    index
                )
            }
            17 -> state.value = if (p0 as Boolean) PriceRangeFocus.LOWER else PriceRangeFocus.UNKNOWN
            18 -> state.value = if (p0 as Boolean) PriceRangeFocus.HIGHER else PriceRangeFocus.UNKNOWN
            // The argument is ignored here; this tag always resets the state to false.
            19 -> state.value = false
            20 -> {state.value = p0 as Media? }
            21 -> state.value = p0 as Boolean
            22 -> {
                val map = p0 as Map<String, Boolean>
                // Missing permission keys count as false, so an empty map leads to Denied.
                val isFine = map.getOrDefault(LocationProvider.PERMISSIONS[0], false)
                val isCourse = map.getOrDefault(LocationProvider.PERMISSIONS[1], false)
                // Fine wins when both flags are true; Coarse is chosen only when fine is false and
                // coarse is true.
                state.value = when {
                    isFine -> LocationPermissionState.Granted.Fine
                    isCourse -> LocationPermissionState.Granted.Coarse
                    else -> LocationPermissionState.Denied
                }
            }
            // When T() yields null the state is left untouched, so the last stored location
            // survives.
            23 -> {
                (p0 as LocationResult).T().let { location ->
                    location?.let {
                        jp.co.valvilio.travel.andro.location.data.Location(it.latitude, it.longitude)
                    }
                }?.let { state.value = it }
            }
            // The state receives a newly constructed j1.f_2 built from the argument's d, not the
            // argument object itself; tag 26 does the same.
            24 -> state.value = j1.f_2((p0 as j1.f_2).d)
            25 -> state.value = p0 as Boolean
            26 -> state.value = j1.f_2((p0 as j1.f_2).d)
            27 -> state.value = p0 as String
            // Tag 28 and any tag without its own branch, including values above 28 or below 0,
            // cast the argument to Int and store it.
            28 -> state.value = p0 as Int
            else -> state.value = p0 as Int
        }
        return Unit
    }
}
