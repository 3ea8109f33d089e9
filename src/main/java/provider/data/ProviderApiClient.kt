package provider.data

import app.result.ApiResults
import jp.co.valvilio.travel.andro.common.error.TravelError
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
    /** The accommodation's basic information (overview and access tabs). */
    suspend fun fetchProviderDetail(hotelNo: Long): ApiResults<BasicInfo, TravelError> {
        val path = "/ds/providers/$hotelNo"
        return apiClientService.getEither<String, BasicInfo>(path)
    }

    /** The news tags of an accommodation with the number of news items under each (news filter screen). */
    suspend fun fetchYadoNewsFilter(yadoId: Long): ApiResults<YadoNewsFilterResponse, TravelError> =
        apiClientService.getEither<String, YadoNewsFilterResponse>("/ds/providers/$yadoId/news/tags")

    /** One theme page of an accommodation (overview theme sub-tab). */
    suspend fun fetchThemeData(hotelNo: Long, themeId: Int): ApiResults<ThemeData, TravelError> =
        apiClientService.getEither<String, ThemeData>("/ds/providers/$hotelNo/themes/$themeId")

    /** Deletes entries of the member's provider history kept on the server (by provider id). */
    suspend fun deleteProviderHistories(providerIds: List<Long>, accessToken: AccessToken?): ApiResults<Unit, TravelError> =
        apiClientService.deleteEither<String, Unit>("/ds/providerHistories?providerIds=${providerIds.joinToString(",")}", headers = accessToken.toAuthHeader())

    /** Deletes one of the member's recent searches kept on the server (home tab's recent searches). */
    suspend fun deleteRecentSearchRemote(recentSearchId: String, accessToken: AccessToken?): ApiResults<Unit, TravelError> =
        apiClientService.deleteEither<String, Unit>("/ds/recentSearches/$recentSearchId", headers = accessToken.toAuthHeader())

    /** Title of an accommodation experience (overview experience sub-tab), from the experience server. */
    suspend fun loadAccommodationExperienceTitle(hotelNo: Long, uuid: String): ApiResults<AccommodationExperience, TravelError> =
        accommodationExperienceApiClientService.getEither<String, AccommodationExperience>("/ds/providers/$hotelNo/experiences/$uuid")

    /**
     * The accommodation's rooms, each with its plans (rooms and plans tab of the detail screen). With
     * dates each plan carries the stay's price for the guests and its rooms left; without, the price
     * per adult of a weekday night.
     */
    suspend fun fetchProviderRooms(
        hotelNo: Long,
        checkInDate: String?,
        checkOutDate: String?,
        adultNum: Int,
        roomNum: Int,
    ): ApiResults<List<ProviderRoom>, TravelError> = apiClientService.getEither<String, List<ProviderRoom>>(
        "/ds/providers/$hotelNo/rooms",
        queryParameters = mapOf("checkInDate" to checkInDate, "checkOutDate" to checkOutDate, "adultNum" to adultNum, "roomNum" to roomNum),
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
