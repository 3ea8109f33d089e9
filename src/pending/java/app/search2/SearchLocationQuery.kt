/*
 * Encodes the fields of a location search through the owning database's search-entity adapters and
 * passes each one to the statement's b by index. The same type also serves lists of searches where
 * location replaces area. Constructor parameter order decides the mode, and the mode decides which
 * index each field takes. A null location or date is passed through as null instead of being
 * encoded.
 */
package app.search2

import app.profile.models.MinimalUserInfo
import java.time.LocalDate
import jp.co.valvilio.travel.andro.location.data.LocationEntity
import jp.co.valvilio.travel.andro.search.data.Guests
import jp.co.valvilio.travel.andro.search.data.repository.TimeStamp

class SearchLocationQuery private constructor(
	val mode:Int,
	private val checkIn:LocalDate?,
	private val owner:SearchDatabase,
	private val guests:Guests,
	private val searchedAt:TimeStamp,
	private val location:LocationEntity?,
	private val checkOut:LocalDate?,
	private val userInfo:MinimalUserInfo
):(E4.h_2) -> Unit{
	/**
	 * Overload resolution picks this constructor, which sets mode 1, when the argument list starts
	 * with checkIn.
	 */
	constructor(
		checkIn:LocalDate?,
		owner:SearchDatabase,
		guests:Guests,
		searchedAt:TimeStamp,
		location:LocationEntity?,
		checkOut:LocalDate?,
		userInfo:MinimalUserInfo
	):this(1, checkIn, owner, guests, searchedAt, location, checkOut, userInfo)

	/**
	 * Starting with location selects mode 0, where the location takes index 0 and the dates take
	 * indices 1 and 2.
	 */
	constructor(
		location:LocationEntity?,
		checkIn:LocalDate?,
		checkOut:LocalDate?,
		owner:SearchDatabase,
		guests:Guests,
		userInfo:MinimalUserInfo,
		searchedAt:TimeStamp
	):this(0, checkIn, owner, guests, searchedAt, location, checkOut, userInfo)

	override fun invoke(
		statement:E4.h_2
	) = with(owner.searchEntityAdapter){
		when(mode){
			0 -> {
				statement.b(0, location?.let{locationAdapter.encode(it)})
				statement.b(1, checkIn?.let{checkInAdapter.encode(it)})
				statement.b(2, checkOut?.let{checkOutAdapter.encode(it)})
				statement.b(3, guestsAdapter.encode(guests))
				statement.b(4, userInfoAdapter.encode(userInfo))
				statement.b(5, searchedAtAdapter.encode(searchedAt))
			}
			// mode 1 binds the first date with the check-out adapter and the second with the check-in adapter
			else -> {
				statement.b(0, checkIn?.let{checkOutAdapter.encode(it)})
				statement.b(1, guestsAdapter.encode(guests))
				statement.b(2, searchedAtAdapter.encode(searchedAt))
				// In mode 1 the location sits at index 3, and user info takes the last index, 5.
				statement.b(3, location?.let{locationAdapter.encode(it)})
				statement.b(4, checkOut?.let{checkInAdapter.encode(it)})
				statement.b(5, userInfoAdapter.encode(userInfo))
			}
		}
	}
}
