/*
 * Configures navigation arguments and deep links, chosen by an integer code, as one Function1 over
 * an untyped receiver. Each branch casts the receiver to the type it expects. It then either sets
 * the type, nullability or default of a NavArgumentBuilder, sets the URI pattern of a
 * NavDeepLinkDslBuilder, or does nothing beyond the cast. Every branch returns Unit except 8,
 * which returns a value read from its receiver. A receiver of the wrong type for the chosen kind
 * throws ClassCastException, and builders are changed in place.
 */
package app.preview

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavDeepLinkDslBuilder
import jp.co.valvilio.travel.andro.design.foundation.component.RoomPlanTab
import jp.co.valvilio.travel.andro.provider.data.YadoNewsListItem
import provider.data.ProviderDetailTab

// Shared body of several small lambdas; [kind] selects which one runs.
class NavArgumentConfigurator(private val kind: Int) : Function1<Any?, Any?> {

    override fun invoke(receiver: Any?): Any? {
        return when (kind) {
            // Kinds 0 to 6 are identical: only the cast runs, so the sole effect is a
            // ClassCastException for a non-String receiver.
            0 -> {
                receiver as String
                Unit
            }
            1 -> {
                receiver as String
                Unit
            }
            2 -> {
                receiver as String
                Unit
            }
            3 -> {
                receiver as String
                Unit
            }
            4 -> {
                receiver as String
                Unit
            }
            5 -> {
                receiver as String
                Unit
            }
            6 -> {
                receiver as String
                Unit
            }
            7 -> {
                receiver as YadoNewsListItem
                Unit
            }
            8 -> {
                receiver as E4.f_2
                // The !! turns a null result into a NullPointerException instead of returning
                // null.
                receiver.a(0)!!
            }
            9 -> {
                receiver as NavArgumentBuilder
                receiver.type = q9.i_2.a
                Unit
            }
            10 -> {
                receiver as NavArgumentBuilder
                receiver.type = q9.c_2.a
                Unit
            }
            11 -> {
                receiver as NavArgumentBuilder
                receiver.type = q9.f_2.a
                Unit
            }
            12 -> {
                receiver as NavArgumentBuilder
                receiver.type = E9.a_2.u
                Unit
            }
            13 -> {
                receiver as NavArgumentBuilder
                receiver.type = E9.a_2.t
                // Only nullability is added here, with no default value.
                receiver.nullable = true
                Unit
            }
            14 -> {
                receiver as NavArgumentBuilder
                receiver.type = E9.a_2.v
                // Kinds 14, 16 and 28 and the else branch set the same type with an empty-string
                // default, so any kind above 28 or below 0 behaves like them.
                receiver.defaultValue = ""
                Unit
            }
            15 -> {
                receiver as NavArgumentBuilder
                receiver.type = E9.a_2.v
                receiver.nullable = true
                // Kinds 15 and 25 pair nullable with their null default, since the navigation
                // library rejects a null default on an argument that is not nullable.
                receiver.defaultValue = null
                Unit
            }
            16 -> {
                receiver as NavArgumentBuilder
                receiver.type = E9.a_2.v
                receiver.defaultValue = ""
                Unit
            }
            17 -> {
                receiver as NavArgumentBuilder
                receiver.type = E9.a_2.r
                // Kinds 17, 20 and 22 share one type and differ only in default: false, none and
                // true.
                receiver.defaultValue = false
                Unit
            }

            18 -> {
                receiver as NavDeepLinkDslBuilder
                // Braced names in the pattern are placeholders filled from the link, here
                // providerId and planId.
                receiver.uriPattern = "hotelapp://hotel/plan/{providerId}/{planId}"
                Unit
            }
            19 -> {
                receiver as NavArgumentBuilder
                receiver.type = q9.h_2.a
                Unit
            }
            20 -> {
                receiver as NavArgumentBuilder
                receiver.type = E9.a_2.r
                Unit
            }
            21 -> {
                receiver as NavDeepLinkDslBuilder
                // providerId comes from the path, and tab comes from the query string.
                receiver.uriPattern = "hotelapp://hotel/detail/{providerId}?tab={tab}"
                Unit
            }
            22 -> {
                receiver as NavArgumentBuilder
                receiver.type = E9.a_2.r
                receiver.defaultValue = true
                Unit
            }
            23 -> {
                receiver as NavDeepLinkDslBuilder
                // Here providerId is the path segment after deeplinkSecondParam, and the trailing
                // slash is part of the pattern.
                receiver.uriPattern = "https://hotels.example/{deeplinkSecondParam}/{providerId}/"
                Unit
            }
            24 -> {
                receiver as NavArgumentBuilder
                receiver.type = E9.a_2.u
                Unit
            }
            25 -> {
                receiver as NavArgumentBuilder
                receiver.type = q9.d_2.a
                receiver.nullable = true
                receiver.defaultValue = null
                Unit
            }
            26 -> {
                receiver as NavArgumentBuilder
                receiver.type = q9.d_2.b
                // The enum defaults are ProviderDetailTab.OVERVIEWS for kind 26 and
                // RoomPlanTab.ROOM for kind 27.
                receiver.defaultValue = ProviderDetailTab.OVERVIEWS
                Unit
            }
            27 -> {
                receiver as NavArgumentBuilder
                receiver.type = q9.d_2.d
                receiver.defaultValue = RoomPlanTab.ROOM
                Unit
            }
            28 -> {
                receiver as NavArgumentBuilder
                receiver.type = E9.a_2.v
                receiver.defaultValue = ""
                Unit
            }
            else -> {
                receiver as NavArgumentBuilder
                receiver.type = E9.a_2.v
                receiver.defaultValue = ""
                Unit
            }
        }
    }
}
