/*
 * Runs one of several fixed blocks on whatever receiver it is handed, with the block chosen by
 * caseIndex when the object is built. Because the class implements (Any?) -> Unit, an instance can
 * go wherever a one-argument lambda is expected. Each invoke casts the receiver to the type its
 * branch needs. Indices 0 to 19 work on a j or G_2 receiver with nav types from StringNavTypeUtils
 * and the navtypes package, literal values and URL patterns. Indices from 20 on cast to BaseFilter
 * or NavRoute.
 */
package app.provider.destinations

import E3.G_2
import E3.j
import app.navigation.compose.NavRoute
import navargs.StringNavTypeUtils
import navtypes.BookmarkNavTypes
import navtypes.DeeplinkNavTypes
import navtypes.ProviderDetailNavTypes
import provider.data.BaseFilter
import provider.data.MapListState

// Builder blocks for navigation arguments and deep links, selected by index.
class NavArgumentConfigurator(private val caseIndex: Int) :
    (Any?) -> Unit {

    /**
     * caseIndex is fixed per instance, so the same object always takes the same branch, and any
     * value outside 0 to 28, negatives included, reaches else. Each cast throws if the receiver is
     * null or of another type, so a caller must pair the index with the matching receiver.
     */
    override fun invoke(receiver: Any?) {
        when (caseIndex) {
            // Cases 0 and 10 have identical bodies, as do 4, 5, 6, 11 and 12, and also 14, 15 and
            // 16, so editing one leaves its twins unchanged.
            0 -> {
                val builder = receiver as j
                val value = false
                // In these branches the nav type goes to b before a value of the same kind goes to
                // a: Boolean false here, MapListState.LIST in case 2, Int 0 in case 3, and a
                // String in cases 4 to 6, 11 and 12.
                builder.b(StringNavTypeUtils.booleanNavType)
                builder.a(value)
            }
            1 -> {
                val builder = receiver as j
                builder.b(BookmarkNavTypes.navType)
                // Unlike the other j branches, this one passes no value to a and instead sets true
                // on the builder's a property.
                builder.a.a = true
            }
            2 -> {
                val builder = receiver as j
                val value = MapListState.LIST
                builder.b(ProviderDetailNavTypes.mapListStateNavType)
                builder.a(value)
            }
            3 -> {
                val builder = receiver as j
                val value = 0
                builder.b(StringNavTypeUtils.intNavType)
                builder.a(value)
            }
            4 -> {
                val builder = receiver as j
                val value = ""
                builder.b(StringNavTypeUtils.stringNavType)
                builder.a(value)
            }
            5 -> {
                val builder = receiver as j
                val value = ""
                builder.b(StringNavTypeUtils.stringNavType)
                builder.a(value)
            }
            6 -> {
                val builder = receiver as j
                val value = ""
                builder.b(StringNavTypeUtils.stringNavType)
                builder.a(value)
            }
            7 -> {
                val builder = receiver as G_2
                // Cases 7 and 8 only assign c, using brace placeholders in the same style as the
                // uriPattern strings of ProviderDetailScreenDestination; case 8 adds {order} after
                // {subArea}.
                val value = "https://hotels.example/yado/{areaChu}/{subArea}.html"
                builder.c = value
            }
            8 -> {
                val builder = receiver as G_2
                val value =
                    "https://search.hotels.example/ds/yado/{areaChu}/{subArea}-{order}"
                builder.c = value
            }
            9 -> {
                // Cases 9 and 13 to 19 pass only a nav type, with no value.
                val builder = receiver as j
                builder.b(StringNavTypeUtils.booleanNavType)
            }
            10 -> {
                val builder = receiver as j
                val value = false
                builder.b(StringNavTypeUtils.booleanNavType)
                builder.a(value)
            }
            11 -> {
                val builder = receiver as j
                val value = ""
                builder.b(StringNavTypeUtils.stringNavType)
                builder.a(value)
            }
            12 -> {
                val builder = receiver as j
                val value = ""
                builder.b(StringNavTypeUtils.stringNavType)
                builder.a(value)
            }
            13 -> {
                val builder = receiver as j
                builder.b(StringNavTypeUtils.longNavType)
            }
            14 -> {
                val builder = receiver as j
                builder.b(StringNavTypeUtils.stringNavType)
            }
            15 -> {
                val builder = receiver as j
                builder.b(StringNavTypeUtils.stringNavType)
            }
            16 -> {
                val builder = receiver as j
                builder.b(StringNavTypeUtils.stringNavType)
            }
            17 -> {
                val builder = receiver as j
                builder.b(DeeplinkNavTypes.navType)
            }
            18 -> {
                val builder = receiver as j
                builder.b(StringNavTypeUtils.longNavType)
            }
            19 -> {
                val builder = receiver as j
                builder.b(StringNavTypeUtils.booleanNavType)
            }
            20 -> {
                val filter = receiver as BaseFilter<*>
            }
            21 -> {
                val filter = receiver as BaseFilter<*>
            }
            22 -> {
                val filter = receiver as BaseFilter<*>
            }
            23 -> {
                val filter = receiver as BaseFilter<*>
            }
            24 -> {
                val filter = receiver as BaseFilter<*>
            }
            25 -> {
                val filter = receiver as BaseFilter<*>
            }
            26 -> {
                val filter = receiver as BaseFilter<*>
            }
            27 -> {
                val route = receiver as NavRoute
            }
            28 -> {
                val filter = receiver as BaseFilter<*>
            }

            else -> {
                val route = receiver as NavRoute
            }
        }
    }
}
