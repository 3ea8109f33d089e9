/*
 * Implements a single one-argument function whose behaviour is fixed by which public constructor
 * built it. Each constructor packs its arguments into the generic id, first, second and third
 * slots together with a kind number. invoke casts them back. Kind 0 tracks and toggles a bookmark,
 * kind 1 assembles a RoomDetailPlanViewModel from a component factory, and kind 2 hands a url,
 * tag, bytes and Long to the argument. A wrong argument type makes the casts throw
 * ClassCastException.
 */
package app.provider

import E4.h_2
import app.ComponentFactoryImpl
import coupon.CouponUseCase
import detail.PlanDetailUseCase
import filter.FilterStateMapper
import filter.SelectedFiltersUseCase
import jp.co.valvilio.travel.andro.common.utils.LazyLoader
import jp.co.valvilio.travel.andro.search.data.repository.SelectedFiltersRepository
import provider.ProviderDetailUseCase
import room.RoomUseCase

/** Lambda helper with three invocation modes selected by [kind]. */
class LambdaAction private constructor(
    private val kind: Int,
    private val id: Any?,
    private val first: Any?,
    private val second: Any?,
    private val third: Any?
) : (Any?) -> Any? {

    /**
     * Kind 0: id is the hotel id, and the three functions fill first, second and third in the
     * order invoke casts them back.
     */
    constructor(trackBookmark: (Boolean, Long) -> Unit, id: Long, addBookmark: (Long) -> Unit, removeBookmark: (Long) -> Unit) :
        this(0, id, trackBookmark, addBookmark, removeBookmark)

    constructor(id: Long, providerName: String, roomCode: String, roomName: String) :
        this(1, id, providerName, roomCode, roomName)

    /**
     * Kind 2: the Long goes into id and the url, tag and bytes into first, second and third; only
     * tag may be null.
     */
    constructor(url: String, tag: String?, response: ByteArray, id: Long) :
        this(2, id, url, tag, response)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                // The argument must be a Boolean here, or the cast throws.
                val selected = p1 as Boolean
                val trackBookmark = first as (Boolean, Long) -> Unit
                val addBookmark = second as (Long) -> Unit
                val removeBookmark = third as (Long) -> Unit
                val hotelId = id as Long

                // Tracking always runs first: invoke(true) with id 42 calls trackBookmark(true,
                // 42), then addBookmark(42); invoke(false) ends with removeBookmark(42).
                trackBookmark(selected, hotelId)
                if (selected) {
                    addBookmark(hotelId)
                } else {
                    removeBookmark(hotelId)
                }
                Unit
            }
            1 -> {
                val providerName = first as String
                val roomCode = second as String
                val roomName = third as String
                val roomId = id as Long
                // The argument must be a ComponentFactory, and on the next line specifically a
                // ComponentFactoryImpl.
                val factory = p1 as ComponentFactory

                val component = (factory as ComponentFactoryImpl).component
                val viewModelComponent = component.viewModelComponent
                val selectedFiltersUseCase = viewModelComponent.selectedFiltersUseCase()
                val filterConditionsUseCase = viewModelComponent.filterConditionsUseCase()
                val searchConditionsUseCase = viewModelComponent.searchConditionsUseCase()
                val singletonComponent = viewModelComponent.singletonComponent
                val repository = singletonComponent.selectedFiltersRepositoryProvider.get() as SelectedFiltersRepository
                // Built directly from the repository with the argument 1 and passed as the room
                // filters, separate from the selectedFiltersUseCase taken from the component.
                val roomFiltersUseCase = SelectedFiltersUseCase(repository, 1)
                val bookmarkUseCase = viewModelComponent.bookmarkUseCase()
                val trackingUseCase = viewModelComponent.trackingUseCase()
                val analyticsUseCase = viewModelComponent.analyticsUseCase()
                val userStateUseCase = viewModelComponent.userStateUseCase()
                val planListUseCase = viewModelComponent.planListUseCase()
                val loginStateUseCase = viewModelComponent.loginStateUseCase()
                // userStateUseCase() is called three times, for the view model, RoomUseCase and
                // CouponUseCase, and each result is used as returned.
                val roomUseCase = RoomUseCase(viewModelComponent.userStateUseCase())
                val apiClient = singletonComponent.apiClient()
                val hotelRepository = singletonComponent.hotelRepository()
                val couponUserState = viewModelComponent.userStateUseCase()
                val filterStateMapper = FilterStateMapper(viewModelComponent.filterStateUseCase())
                val couponUseCase = CouponUseCase(couponUserState, filterStateMapper)
                // Gets the singleton apiClient and hotelRepository, the coupon use case built just
                // above, and the argument 1.
                val planDetailUseCase = PlanDetailUseCase(apiClient, hotelRepository, couponUseCase, 1)
                val filterStateUseCase = viewModelComponent.filterStateUseCase()
                val providerDetailUseCase = ProviderDetailUseCase(
                    singletonComponent.apiClient(),
                    singletonComponent.hotelRepository()
                )
                // Taken through component.singletonComponent rather than the viewModelComponent's
                // singletonComponent used above.
                val sharedApiClient = component.singletonComponent.apiClient()
                val couponsFactory =
                    viewModelComponent.loadCouponsFactoryProvider.get() as LazyLoader.LoadCouponsUseCaseFactory
                // Both factories are cast to the same LazyLoader type but come from different
                // providers, and they are passed in this order.
                val planCouponsFactory =
                    viewModelComponent.loadPlanCouponsFactoryProvider.get() as LazyLoader.LoadCouponsUseCaseFactory

                // Arguments are positional, so their order must match the RoomDetailPlanViewModel
                // constructor; the new view model is what invoke returns.
                RoomDetailPlanViewModel(
                    roomId,
                    providerName,
                    roomCode,
                    roomName,
                    selectedFiltersUseCase,
                    filterConditionsUseCase,
                    searchConditionsUseCase,
                    roomFiltersUseCase,
                    bookmarkUseCase,
                    trackingUseCase,
                    analyticsUseCase,
                    userStateUseCase,
                    planListUseCase,
                    loginStateUseCase,
                    roomUseCase,
                    planDetailUseCase,
                    filterStateUseCase,
                    providerDetailUseCase,
                    sharedApiClient,
                    couponsFactory,
                    planCouponsFactory
                )
            }
            else -> {
                // Every kind other than 0 or 1 takes this path, and the argument must be an h_2.
                val statement = p1 as h_2
                val url = first as String
                val tag = second as String?
                val response = third as ByteArray
                val timestamp = id as Long
                // The url goes with 0 and the possibly null tag with 1, then the bytes, then the
                // Long id with 3.
                statement.b(0, url)
                statement.b(1, tag)
                statement.e(response)
                statement.f(timestamp, 3)
                Unit
            }
        }
    }
}
