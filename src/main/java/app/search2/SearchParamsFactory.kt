/*
 * Exposes the SearchEntity constructor as a nine-argument function value, so code that expects a
 * plain function can build cached search records from search inputs.
 */
package app.search2

import app.profile.models.MinimalUserInfo
import java.time.LocalDate
import jp.co.valvilio.travel.andro.location.data.LocationEntity
import jp.co.valvilio.travel.andro.search.data.Area
import jp.co.valvilio.travel.andro.search.data.Guests
import jp.co.valvilio.travel.andro.search.data.SearchSuggestion
import jp.co.valvilio.travel.andro.search.data.repository.TimeStamp
import search.cache.SearchEntity

class SearchParamsFactory(
	val mode:Int
):(Long, Area?, LocationEntity?, SearchSuggestion?, LocalDate?, LocalDate?, Guests, MinimalUserInfo, TimeStamp) -> SearchEntity {
	/**
	 * Arguments are forwarded positionally in declared order, so reordering these parameters
	 * changes which SearchEntity field each value lands in.
	 */
	override fun invoke(
		id:Long,
		area:Area?,
		location:LocationEntity?,
		searchSuggestion:SearchSuggestion?,
		checkIn:LocalDate?,
		checkOut:LocalDate?,
		guests:Guests,
		userInfo:MinimalUserInfo,
		searchedAt:TimeStamp
	) = SearchEntity(id, area, location, searchSuggestion, checkIn, checkOut, guests, userInfo, searchedAt)
}
