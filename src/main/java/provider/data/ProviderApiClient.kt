package provider.data

import accommodation.status.model.AccommodationExperienceStatus
import app.result.ApiResults
import kotlinx.serialization.json.Json
import java.time.LocalDate
import jp.co.valvilio.travel.andro.search.data.RecentSearchFilters
import io.ktor.client.request.header
import io.ktor.client.request.parameter
import jp.co.valvilio.travel.andro.common.error.TravelError
import jp.co.valvilio.travel.andro.common.utils.SortOrder
import jp.co.valvilio.travel.andro.common.utils.SortOrderBasis
import jp.co.valvilio.travel.andro.common.utils.YadoNewsSortOrder
import jp.co.valvilio.travel.andro.network.common.models.AccessToken
import jp.co.valvilio.travel.andro.network.common.models.toAuthHeader
import jp.co.valvilio.travel.andro.network.core.AccommodationExperienceApiClientService
import jp.co.valvilio.travel.andro.network.core.ApiClientService
import jp.co.valvilio.travel.andro.network.core.DomesticApiClientService
import jp.co.valvilio.travel.andro.network.core.EnrollApiClientService
import jp.co.valvilio.travel.andro.network.core.GalleryApiClientService
import jp.co.valvilio.travel.andro.network.core.ProviderReviewApiClientService
import jp.co.valvilio.travel.andro.network.core.TravelRakutenApiClientService
import jp.co.valvilio.travel.andro.network.core.YadoCouponApiClientService
import jp.co.valvilio.travel.andro.provider.data.ProviderRoom
import jp.co.valvilio.travel.andro.provider.data.ThemeData
import jp.co.valvilio.travel.andro.search.data.Vacancy

/**
 * Accommodation endpoints on the API client (written from its callers: the detail loaders of the
 * provider screens, and AppComponent.createProviderApiClient, which hands it one service per
 * backend). Errors come back as TravelError through BaseNetworkService.getEither.
 */
class ProviderApiClient internal constructor(
    private val apiClientService: ApiClientService,
    private val galleryApiClientService: GalleryApiClientService,
    private val yadoCouponApiClientService: YadoCouponApiClientService,
    private val enrollApiClientService: EnrollApiClientService,
    private val providerReviewApiClientService: ProviderReviewApiClientService,
    private val accommodationExperienceApiClientService: AccommodationExperienceApiClientService,
    private val travelRakutenApiClientService: TravelRakutenApiClientService,
    private val domesticApiClientService: DomesticApiClientService,
) {
    /** The network responses' cache (the detail's roomAvailabilityCacheRepository). */
    val cacheRepository get() = apiClientService.cacheRepository

    /** The accommodation's basic information (overview and access tabs). */
    suspend fun fetchProviderDetail(hotelNo: Long): ApiResults<BasicInfo, TravelError> {
        val path = "/ds/providers/$hotelNo"
        return apiClientService.getEither<String, BasicInfo>(path)
    }

    /** The accommodation's photos by category (gallery tab). The path is chosen: no file of the tree names it. */
    suspend fun loadGallery(hotelNo: Long): ApiResults<List<GalleryCategory>, TravelError> =
        apiClientService.getEither<String, List<GalleryCategory>>("/ds/providers/$hotelNo/gallery")

    /** The news tags of an accommodation with the number of news items under each (news filter screen). */
    suspend fun fetchYadoNewsFilter(yadoId: Long): ApiResults<YadoNewsFilterResponse, TravelError> =
        apiClientService.getEither<String, YadoNewsFilterResponse>("/ds/providers/$yadoId/news/tags")

    /**
     * One page of the accommodation's news (overview news sub-tab; written from NewsListLoader): [pageNum] from 1,
     * newest or oldest first or pinned first ([sortOrder]), only news with one of the tag ids in [yadoNoList] if any.
     * The path is chosen beside the news tags' one.
     */
    suspend fun getYadoNews(
        yadoNo: Long,
        pageSize: Int,
        pageNum: Int,
        sortOrder: YadoNewsSortOrder,
        yadoNoList: List<Int>,
    ): ApiResults<YadoNewsData, TravelError> = apiClientService.getEither<String, YadoNewsData>(
        "/ds/providers/$yadoNo/news",
        queryParameters = mapOf("pageSize" to pageSize, "pageNum" to pageNum, "sortOrder" to sortOrder.name,
            "tagIds" to yadoNoList.takeIf { it.isNotEmpty() }?.joinToString(",")),
    )

    /**
     * The hometown-tax landing content, its banner and modal (read by HolidayDataSource.loadHolidayDays): the document
     * the first commit's GetHometownCommonJSON reads (`hometownTaxCommon`), on the static host as brano_nex.json is.
     */
    suspend fun getHometownTaxLanding(): ApiResults<HometownTaxLandingResponse, TravelError> =
        galleryApiClientService.getEither<String, HometownTaxLandingResponse>("/share/hometowntax/content.json")

    /** One accommodation's hometown-tax links (ProviderListMapper): GetHotelHometownDetailJsonApi's document, by the id's last two digits. */
    suspend fun getHometownTaxHotel(hotelNo: Long): ApiResults<HometownTaxButtonLinkResponse, TravelError> =
        galleryApiClientService.getEither<String, HometownTaxButtonLinkResponse>("/share/hometowntax/hotel/${hotelNo % 100}/${hotelNo}_httax.json")

    /** The promotions' common document (hotelTop's hometown banners): GetHometownTaxPromotionCommon's promotion_common.json. */
    suspend fun getPromotions(): ApiResults<Promotions, TravelError> =
        galleryApiClientService.getEither<String, Promotions>("/share/promotion/json/promotion_common.json")

    /** Acquires the accommodation coupon with [code] (the detail's coupon code handler), from the coupon server. */
    suspend fun acquireCoupon(code: String): ApiResults<YadoCouponAcquireStatus, TravelError> =
        yadoCouponApiClientService.postEither<String, YadoCouponAcquireStatus>("/yado-coupon/acquire", queryParameters = mapOf("code" to code))

    /** One theme page of an accommodation (overview theme sub-tab). */
    suspend fun fetchThemeData(hotelNo: Long, themeId: Int): ApiResults<ThemeData, TravelError> =
        apiClientService.getEither<String, ThemeData>("/ds/providers/$hotelNo/themes/$themeId")

    /** Deletes entries of the member's provider history kept on the server (by provider id). */
    suspend fun deleteProviderHistories(providerIds: List<Long>, accessToken: AccessToken?): ApiResults<Unit, TravelError> =
        apiClientService.either<Unit, String> {
            // The ids go as a query parameter: the path check refuses a query written into the path.
            apiClientService.delete<Unit>("/ds/providerHistories") {
                accessToken.toAuthHeader().forEach { (key, value) -> header(key, value) }
                parameter("providerIds", providerIds.joinToString(","))
            }
        }

    /** Deletes one of the member's recent searches kept on the server (home tab's recent searches). */
    suspend fun deleteRecentSearchRemote(recentSearchId: String, accessToken: AccessToken?): ApiResults<Unit, TravelError> =
        apiClientService.deleteEither<String, Unit>("/ds/recentSearches/$recentSearchId", headers = accessToken.toAuthHeader())

    /**
     * Keeps a new area search in the member's recent searches on the server (home tab's search,
     * SearchUseCase): the area, dates, rooms and guests as the results search sends them, the search's
     * filters as the body.
     */
    suspend fun postRecentSearch(
        pathId: String,
        checkInDate: LocalDate,
        checkOutDate: LocalDate?,
        roomNum: Int,
        adultNum: Int,
        upClassNum: Int,
        lowClassNum: Int,
        infantWithMBNum: Int,
        infantWithMNum: Int,
        infantWithBNum: Int,
        infantWithoutMBNum: Int,
        filters: RecentSearchFilters,
        accessToken: AccessToken?,
    ): ApiResults<Unit, TravelError> = apiClientService.postEither<String, Unit>(
        "/ds/recentSearches",
        filters,
        queryParameters = mapOf(
            "areaPathId" to pathId, "checkInDate" to checkInDate.toString(), "checkOutDate" to checkOutDate?.toString(),
            "roomNum" to roomNum, "adultNum" to adultNum, "upClassNum" to upClassNum, "lowClassNum" to lowClassNum,
            "infantWithMBNum" to infantWithMBNum, "infantWithMNum" to infantWithMNum, "infantWithBNum" to infantWithBNum,
            "infantWithoutMBNum" to infantWithoutMBNum,
        ),
        headers = accessToken.toAuthHeader(),
    )

    /**
     * Writes the current filters into a member's recent search kept on the server
     * (UpdateRecentSearchFiltersUseCase), with its area, dates, rooms and guests as postRecentSearch sends them.
     */
    suspend fun updateRecentSearch(
        pathId: String,
        checkIn: LocalDate?,
        checkOut: LocalDate?,
        roomNum: Int,
        adultNum: Int,
        upClassNum: Int,
        lowClassNum: Int,
        withMB: Int,
        withM: Int,
        withB: Int,
        withN: Int,
        filters: RecentSearchFilters,
        token: AccessToken?,
    ): ApiResults<Unit, TravelError> = apiClientService.either<Unit, String> {
        apiClientService.put<Unit>("/ds/recentSearches", filters, queryParameters = mapOf(
            "areaPathId" to pathId, "checkInDate" to checkIn?.toString(), "checkOutDate" to checkOut?.toString(),
            "roomNum" to roomNum, "adultNum" to adultNum, "upClassNum" to upClassNum, "lowClassNum" to lowClassNum,
            "infantWithMBNum" to withMB, "infantWithMNum" to withM, "infantWithBNum" to withB, "infantWithoutMBNum" to withN,
        ), headers = token.toAuthHeader())
    }

    /** Title of an accommodation experience (overview experience sub-tab), from the experience server. */
    suspend fun loadAccommodationExperienceTitle(hotelNo: Long, uuid: String): ApiResults<AccommodationExperience, TravelError> =
        accommodationExperienceApiClientService.getEither<String, AccommodationExperience>("/ds/providers/$hotelNo/experiences/$uuid")

    /**
     * Status of an accommodation experience (SubTabBarLoader: LOADING leads to the title), from the experience server.
     * The model is a Java class, so its body is decoded with its own serializer.
     */
    suspend fun fetchAccommodationExperienceStatus(hotelNo: Long, uuid: String): ApiResults<AccommodationExperienceStatus, TravelError> =
        when (val result = accommodationExperienceApiClientService.getEither<String, String>("/ds/providers/$hotelNo/experiences/$uuid/status")) {
            is ApiResults.Success -> ApiResults.Success(Json.decodeFromString(AccommodationExperienceStatus.Companion.serializer(), result.value))
            is ApiResults.Failure -> result
        }

    /**
     * The accommodation's rooms, each with its plans (rooms and plans tab of the detail screen). With
     * dates each plan carries the stay's price for the guests and its rooms left; without, the price
     * per adult of a weekday night. The chosen filters ([filterRequest], the code's searchPlans') go as [search]'s do.
     */
    suspend fun fetchProviderRooms(
        hotelNo: Long,
        checkInDate: String?,
        checkOutDate: String?,
        adultNum: Int,
        roomNum: Int,
        filterRequest: Map<String, List<String>> = emptyMap(),
    ): ApiResults<List<ProviderRoom>, TravelError> = apiClientService.getEither<String, List<ProviderRoom>>(
        "/ds/providers/$hotelNo/rooms",
        queryParameters = filterRequest.mapValues { it.value.joinToString(",") } +
            mapOf("checkInDate" to checkInDate, "checkOutDate" to checkOutDate, "adultNum" to adultNum, "roomNum" to roomNum),
    )

    /**
     * Vacancy per night of an accommodation (vacancy calendar) from [from] to [to] (ISO dates): rooms left and the
     * night's price for the adults, for one room or plan when given, with the stay limits and member discount.
     */
    suspend fun fetchVacancy(
        hotelNo: Long,
        roomCode: String?,
        planId: Int?,
        from: String,
        to: String,
        adultNum: Int,
        roomNum: Int,
    ): ApiResults<Vacancy, TravelError> = apiClientService.getEither<String, Vacancy>(
        "/ds/providers/$hotelNo/vacancy",
        queryParameters = mapOf("roomCode" to roomCode, "planId" to planId, "from" to from, "to" to to, "adultNum" to adultNum, "roomNum" to roomNum),
    )

    /**
     * One page of the accommodation search (results list and map), written from its caller
     * (app.search.flow2.SearchFlowLambda, argument order kept): dates (none for an undated search),
     * the page's offset and size, the sort, rooms and guests, and the search's own conditions
     * (area, keyword, hotel ids, facilities, price range...) as [filterRequest], one query
     * parameter each with its values joined by commas. A [sortKey] goes as given; without one the
     * [sortOrder] picks it (price up or down, rating, otherwise the standard order).
     */
    suspend fun search(
        checkInDate: LocalDate?,
        checkOutDate: LocalDate?,
        offset: Long,
        limit: Int?,
        sortKey: String?,
        roomNum: Int,
        adultNum: Int,
        upClassNum: Int,
        lowClassNum: Int,
        infantWithMBNum: Int,
        infantWithMNum: Int,
        infantWithBNum: Int,
        infantWithoutMBNum: Int,
        sortOrder: SortOrderBasis,
        filterRequest: Map<String, List<String>>,
        accessToken: AccessToken?,
    ): ApiResults<ProviderListResponse, TravelError> = apiClientService.getEither<String, ProviderListResponse>(
        "/ds/providers",
        queryParameters = filterRequest.mapValues { it.value.joinToString(",") } + mapOf(
            "checkInDate" to checkInDate?.toString(), "checkOutDate" to checkOutDate?.toString(), "offset" to offset, "limit" to limit,
            "sortKey" to (sortKey ?: when (sortOrder) {
                SortOrder.ROOM_CHARGE_ASC -> "ROOM_CHARGE_LOW"
                SortOrder.ROOM_CHARGE_DESC -> "ROOM_CHARGE_HIGH"
                SortOrder.EVALUATE -> "RATING"
                else -> "STANDARD"
            }),
            "roomNum" to roomNum, "adultNum" to adultNum, "upClassNum" to upClassNum, "lowClassNum" to lowClassNum,
            "infantWithMBNum" to infantWithMBNum, "infantWithMNum" to infantWithMNum, "infantWithBNum" to infantWithBNum,
            "infantWithoutMBNum" to infantWithoutMBNum,
        ),
        headers = accessToken.toAuthHeader(),
    )

    /**
     * The membership enrollment form's HTML (enroll web view), from the enroll host. The dated form's
     * path and query keys are those of the older screens' entry URL (adapter/PlanBaseAdapter); no file
     * names the undated form's path, so it is that path without "WithPlan", with hotelNo and memberId.
     */
    suspend fun fetchEnrollForm(formData: EnrollFormData, accessToken: AccessToken?): ApiResults<String, TravelError> = when (formData) {
        is EnrollFormDataWithPlan -> enrollApiClientService.getEither<String, String>(
            "/enrollment/MembershipDiscountRegistrationWithPlan",
            queryParameters = mapOf(
                "price" to formData.price, "membershipPrice" to formData.membershipPrice, "memberId" to formData.memberId,
                "paymentType" to formData.paymentType, "discountId" to formData.discountId, "hotelNo" to formData.hotelNo,
                "planId" to formData.planId, "roomCode" to formData.roomCode, "checkInDate" to formData.checkInDate,
                "checkOutDate" to formData.checkOutDate, "roomNumber" to formData.guests.nRooms, "adultNumber" to formData.guests.nAdults,
                "childWithoutFreeNum" to formData.childWithoutFreeNum,
            ),
            headers = accessToken.toAuthHeader(),
        )
        is MembershipRateRequest -> enrollApiClientService.getEither<String, String>(
            "/enrollment/MembershipDiscountRegistration",
            queryParameters = mapOf("hotelNo" to formData.hotelNo, "memberId" to formData.memberId),
            headers = accessToken.toAuthHeader(),
        )
    }
}
