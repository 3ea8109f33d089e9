/*
 * Packs many small lambda bodies into one Function1 whose branch is fixed by caseIndex at
 * construction. Cases 0 to 12 set a NavArgumentBuilder's type and, for some, its default value or
 * nullability, then return Unit. Later cases cast the input and return Unit, true, the input
 * itself, a sequence of itineraries, a created object or a constant. An input of the wrong type
 * makes the cast throw ClassCastException, and an index outside 0 to 23 returns the input
 * unchanged.
 */
package app.search.navigation

import app.rpc.args.SearchRequest
import app.reservation.data.Itineraries
import app.savedstate.CommonNavType
import app.savedstate.DefaultWebViewDataNavType
import app.savedstate.FilterPageTypeNavType
import app.savedstate.GuestSelectionNavTypesHolder
import app.sheet.SheetValue
import androidx.navigation.NavArgumentBuilder
import navtype.StringNavTypeUtils
import layout.FilterGroupViewKt
import android.webkit.WebView
import jp.co.valvilio.travel.andro.debugtools.mocknetwork.di.MockNetworkModule
import helper.NavigationHelper
import geometry.PointValue

// Several small function bodies in one class, selected by caseIndex
class DispatchingFunction(
    val caseIndex: Int
): Function1<Any?, Any?> {
    override operator fun invoke(p0: Any?): Any? {
        val value = p0
        when (caseIndex) {
            0 -> {
                (value as NavArgumentBuilder).type = DefaultWebViewDataNavType.instance
                return Unit
            }
            1 -> {
                (value as NavArgumentBuilder).type = FilterPageTypeNavType.instance
                return Unit
            }
            2 -> {
                (value as NavArgumentBuilder).type = StringNavTypeUtils.intType
                return Unit
            }
            3 -> {
                (value as NavArgumentBuilder).type = StringNavTypeUtils.intType
                return Unit
            }
            4 -> {
                (value as NavArgumentBuilder).type = StringNavTypeUtils.intType
                return Unit
            }
            5 -> {
                (value as NavArgumentBuilder).apply { type = StringNavTypeUtils.floatType
                    defaultValue = 0.0f
                }
                return Unit
            }
            6 -> {
                (value as NavArgumentBuilder).apply { type = StringNavTypeUtils.floatType
                    defaultValue = 2.0E5f
                }
                return Unit
            }
            7 -> {
                (value as NavArgumentBuilder).apply { type = StringNavTypeUtils.boolType
                    defaultValue = false
                }
                return Unit
            }
            8 -> {
                (value as NavArgumentBuilder).apply { type = StringNavTypeUtils.boolType
                    defaultValue = true
                }
                return Unit
            }
            9 -> {
                (value as NavArgumentBuilder).type = GuestSelectionNavTypesHolder.instance
                return Unit
            }
            10 -> {
                (value as NavArgumentBuilder).apply { type = StringNavTypeUtils.floatType
                    nullable = true
                }
                return Unit
            }
            11 -> {
                (value as NavArgumentBuilder).apply { type = StringNavTypeUtils.floatType
                    nullable = true
                }
                return Unit
            }
            12 -> {
                (value as NavArgumentBuilder).type = CommonNavType.instance
                return Unit
            }
            // Returns the input unchanged, but throws if it is not an Int.
            13 -> return value as Int
            14 -> {
                // The cast only checks the type; its result is discarded.
                value as FilterGroupViewKt
                return Unit
            }
            15 -> {
                value as SheetValue
                // Returns true for any SheetValue, whatever its state.
                return true
            }
            16 -> {
                // The nullable cast accepts null as well as a PointValue.
                value as PointValue?
                return Unit
            }
            17 -> {
                value as WebView
                return Unit
            }
            18 -> {
                value as WebView
                return Unit
            }
            19 -> {
                value as PointValue?
                return Unit
            }
            20 -> {
                val itineraryAirs = (value as Itineraries).itineraryAirs
				// A null itineraryAirs becomes an empty sequence, so callers always get something
				// to iterate.
				return if (itineraryAirs != null) itineraryAirs.asSequence() else emptySequence()
            }
            21 -> {
                return MockNetworkModule.createPreferenceStore(value as SearchRequest)
            }
            22 -> {
                value as SearchRequest
                // The request is only type-checked; the helper is created without it.
                return NavigationHelper.create()
            }
            // Returns 500L regardless of the input.
            23 -> return 500L
        }
        // Reached only when caseIndex matches no branch, since every branch returns.
        return value
    }
}
