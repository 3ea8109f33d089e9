package app.savedstate

import com.ramcosta.composedestinations.navargs.primitives.DestinationsEnumNavType
import jp.co.valvilio.travel.andro.search.data.FilterPageType

/** The filter list's "filterPageType" argument (FilterListScreenDestination), carried by its enum name. */
object FilterPageTypeNavType {
    val instance = DestinationsEnumNavType(FilterPageType::class.java)
}
