/*
 * Encodes the fields of an area search through the owning database's search-entity adapters and
 * passes each one to the statement's b by index. The two public constructors differ only in
 * parameter order, and that order selects the index layout. Nullable area and dates pass null
 * rather than being encoded.
 */
package app.search2

import app.profile.models.MinimalUserInfo
import java.time.LocalDate
import jp.co.valvilio.travel.andro.search.data.Area
import jp.co.valvilio.travel.andro.search.data.Guests
import jp.co.valvilio.travel.andro.search.data.repository.TimeStamp

class SearchAreaQuery private constructor(
	val mode:Int,
	private val checkIn:LocalDate?,
	private val owner:SearchDatabase,
	private val guests:Guests,
	private val searchedAt:TimeStamp,
	private val area:Area?,
	private val checkOut:LocalDate?,
	private val userInfo:MinimalUserInfo
):(E4.h_2) -> Unit {
	/**
	 * Overload resolution picks this constructor, which sets mode 1, when checkIn is the first
	 * argument.
	 */
	constructor(
		checkIn:LocalDate?,
		owner:SearchDatabase,
		guests:Guests,
		searchedAt:TimeStamp,
		area:Area?,
		checkOut:LocalDate?,
		userInfo:MinimalUserInfo
	):this(1, checkIn, owner, guests, searchedAt, area, checkOut, userInfo)

	/**
	 * Starting with area selects mode 0, where indices 0 to 5 hold area, check-in, check-out,
	 * guests, user info and timestamp.
	 */
	constructor(
		area:Area?,
		checkIn:LocalDate?,
		checkOut:LocalDate?,
		owner:SearchDatabase,
		guests:Guests,
		userInfo:MinimalUserInfo,
		searchedAt:TimeStamp
	):this(0, checkIn, owner, guests, searchedAt, area, checkOut, userInfo)

	override fun invoke(
		statement:E4.h_2
	) = with(owner.searchEntityAdapter){
		when(mode){
			0 -> {
				statement.b(0, area?.let{areaAdapter.encode(it)})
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
				// In mode 1 the area moves to index 3, behind guests and timestamp at indices 1
				// and 2.
				statement.b(3, area?.let{areaAdapter.encode(it)})
				statement.b(4, checkOut?.let{checkInAdapter.encode(it)})
				statement.b(5, userInfoAdapter.encode(userInfo))
			}
		}
	}
}
