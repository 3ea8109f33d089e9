/*
 * Runs a provider plan search and emits the API response into the m_2 receiver. One variant takes
 * its client and user repository from SearchDependencies; the other takes them from SearchParams
 * and calls searchPlansForParams. Each one reads the current access token and replaces the guest
 * counts with defaults when no check-in date is set.
 */
package app.search.flow2

import jp.co.valvilio.travel.andro.common.utils.SortOrderBasis
import jp.co.valvilio.travel.andro.search.data.BasicSearchRequest
import app.profile.models.UserInfo
import ze.m_2
import ze.x_2

suspend inline fun m_2<Any?>.searchResults(
    searchDependencies: SearchDependencies,
    basicSearchState: BasicSearchRequest,
    providerId: Long,
    sortType: SortOrderBasis
) {
    // チェックイン日が未設定なら部屋数1・大人1、それ以外の人数は0で検索する
    val isNullBasic = basicSearchState.checkInDate == null
    // The value x_2.s returns for userInfoFlow is cast to UserInfo?; if it is null, the token is
    // null and the search is still sent without one.
    val accessToken = (x_2.s(searchDependencies.getUserInfoUseCase.repository.userInfoFlow) as UserInfo?)?.accessToken
    // Example: with checkInDate null, a state with 3 rooms and 2 adults is sent as 1 room, 1 adult
    // and 0 for every child and infant count, while dates, sort order and filter pass unchanged.
    val response = searchDependencies.providerApiClient.searchPlans(
        checkInDate = basicSearchState.checkInDate,
        checkOutDate = basicSearchState.checkOutDate,
        providerId = providerId,
        roomNum = if (isNullBasic) 1 else basicSearchState.roomNum,
        adultNum = if (isNullBasic) 1 else basicSearchState.adultNum,
        upClassNum = if (isNullBasic) 0 else basicSearchState.upClassNum,
        lowClassNum = if (isNullBasic) 0 else basicSearchState.lowClassNum,
        infantWithMBNum = if (isNullBasic) 0 else basicSearchState.infantWithMBNum,
        infantWithMNum = if (isNullBasic) 0 else basicSearchState.infantWithMNum,
        infantWithBNum = if (isNullBasic) 0 else basicSearchState.infantWithBNum,
        infantWithoutMBNum = if (isNullBasic) 0 else basicSearchState.infantWithoutMBNum,
        sortOrder = sortType,
        filterRequest = basicSearchState.filterRequest,
        accessToken = accessToken
    )
    // The response is emitted as returned, without the PlanConverters mapping that tokenFetch
    // applies.
    emit(response)
}

/**
 * Mirrors searchResults line for line, so the default guest counts must be changed in both
 * functions together.
 */
suspend inline fun m_2<Any?>.searchParamsResults(
    searchParams: SearchParams,
    basicSearchState: BasicSearchRequest,
    providerId: Long,
    sortType: SortOrderBasis
) {
    // チェックイン日が未設定なら部屋数1・大人1、それ以外の人数は0で検索する
    val isNullBasic = basicSearchState.checkInDate == null
    val accessToken = (x_2.s(searchParams.getUserInfoUseCase.repository.userInfoFlow) as UserInfo?)?.accessToken
    val response = searchParams.providerApiClient.searchPlansForParams(
        checkInDate = basicSearchState.checkInDate,
        checkOutDate = basicSearchState.checkOutDate,
        providerId = providerId,
        roomNum = if (isNullBasic) 1 else basicSearchState.roomNum,
        adultNum = if (isNullBasic) 1 else basicSearchState.adultNum,
        upClassNum = if (isNullBasic) 0 else basicSearchState.upClassNum,
        lowClassNum = if (isNullBasic) 0 else basicSearchState.lowClassNum,
        infantWithMBNum = if (isNullBasic) 0 else basicSearchState.infantWithMBNum,
        infantWithMNum = if (isNullBasic) 0 else basicSearchState.infantWithMNum,
        infantWithBNum = if (isNullBasic) 0 else basicSearchState.infantWithBNum,
        infantWithoutMBNum = if (isNullBasic) 0 else basicSearchState.infantWithoutMBNum,
        sortOrder = sortType,
        filterRequest = basicSearchState.filterRequest,
        accessToken = accessToken
    )
    emit(response)
}
