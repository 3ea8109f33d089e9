/*
 * Turns a set of hotel ids and a Guests breakdown into one searchHotels call: the set becomes a
 * list, each guest count is read into a local, and the token comes from the user info that x_2.s
 * returns for the repository's userInfoFlow. The call's ApiResults is returned unchanged.
 */
package app.search

import app.result.ApiResults as Result2
import app.user.UserInfoUseCase
import jp.co.valvilio.travel.andro.search.data.Guests
import provider.data.ProviderApiClient
import ze.x_2

/**
 * ユーザー情報のアクセストークンを付けて、指定された検索条件でプロバイダーAPIを呼び出す。
 */
class SearchUseCase(
    private val getUserInfoUseCase: UserInfoUseCase,
    private val providerApiClient: ProviderApiClient,
) {
    suspend fun search2(
        hotelIds: Set<String>,
        epoch: Long,
        defaultDestination: String,
        openConsonantType: Int?,
        guests: Guests,
    ): Result2 {
        // The list follows the iteration order of whatever Set the caller passes, and it holds no
        // duplicates.
        val hotelIdList = hotelIds.toList()
        val roomCount = guests.nRooms
        val adultCount = guests.nAdults
        val higherElementarySchoolStudent = guests.nHighElementaryStudent
        val lowerElementarySchoolStudent = guests.nLowElementaryStudent
        val kidsWithMBCount = guests.nKidsMealFuton
        val kidsWithBCount = guests.nKidsMealOnly
        val kidsWithMCount = guests.nKidsFutonOnly
        val kidsWithoutMBCount = guests.nKidsNone


        val userInfo = x_2.s(getUserInfoUseCase.userRepository.userInfoFlow)
        // Missing user info gives a null token, and the search still runs with it.
        val accessToken = userInfo?.accessToken
        return providerApiClient.searchHotels(
            hotelIdList = hotelIdList,
            epoch = epoch,
            defaultDestination = defaultDestination,
            openConsonantType = openConsonantType,
            roomCount = roomCount,
            adultCount = adultCount,
            higherElementarySchoolStudent = higherElementarySchoolStudent,
            lowerElementarySchoolStudent = lowerElementarySchoolStudent,
            kidsWithMBCount = kidsWithMBCount,
            kidsWithBCount = kidsWithBCount,
            kidsWithMCount = kidsWithMCount,
            kidsWithoutMBCount = kidsWithoutMBCount,
            accessToken = accessToken
        )
    }
}
