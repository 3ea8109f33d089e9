package providertypes

import com.ramcosta.composedestinations.navargs.primitives.DestinationsEnumNavType
import jp.co.valvilio.travel.andro.search.data.SearchType
import navtype.KtxSerializableNavType
import provider.data.MapListState

/** Nav types of the results list and map's arguments (the generated ones are missing; written from their caller). */
val searchTypeNavType = KtxSerializableNavType(SearchType.serializer())

val mapListStateNavType = DestinationsEnumNavType(MapListState::class.java)
