package app.reservation2

import jp.co.valvilio.travel.andro.search.data.repository.FilterRepository

/** Declared nowhere in the tree; written from MyPageViewModel, which clears the cached filters on sign-in. */
class ClearFiltersCacheUseCase internal constructor(internal val filterRepository: FilterRepository)
