/*
 * Builds a VacancyCalendarViewModel from a BookmarkLoadedState, drawing dependencies from its
 * activity and app components. Each invoke creates a new SearchRequests, a SearchUseCase2 over it
 * and a new ApiProvider. The holiday repository, date filter sanitizer and clock come from
 * provider get calls. The vacancy information and selected day count fixed at construction go into
 * every view model it builds.
 */
package app.booking.ui

import app.di.BookmarkLoadedState
import jp.co.valvilio.travel.andro.search.data.VacancyInformation
import search.cache.ApiProvider
import app.search.SearchUseCase2

/**
 * 空室カレンダーの ViewModel を構築するクラス
 */
internal class VacancyViewModelFactory(
    private val vacancyInformation: VacancyInformation,
    private val selectedDays: Int
) : (BookmarkLoadedState) -> VacancyCalendarViewModel {
    override fun invoke(factory: BookmarkLoadedState): VacancyCalendarViewModel {
        val baseCtx = factory.context
        val activity = baseCtx.activityComponent
        val appCmp = baseCtx.appComponent

        // まず SearchRequests を組み立てる
        val sr = activity.component.createSearchRequests()

        // 次に、その sr を使って SearchUseCase2 を組み立てる
        val useCase = SearchUseCase2(
            searchRequests = sr,
            apiRepository  = activity.component.createApiRepository()
        )

        // The promotion repository comes from the activity component itself, not from its nested
        // component like the search and clock pieces.
        val promoRepo = activity.providePromotionRepository()
        val holidayRepo = appCmp.holidayRepositoryProvider.get()
        val dateFilterSanitizer = appCmp.dateFilterSanitizerProvider.get()
        val clock = activity.component.clockProvider.get()
        // ApiProvider is built with no arguments, and its clock is assigned before the view model
        // receives it.
        val apiProvider = ApiProvider()
        apiProvider.clock = clock

        // ユースケースやリポジトリを渡して ViewModel を生成
        return VacancyCalendarViewModel(
            vacancyInformation = vacancyInformation,
            selectedDays       = selectedDays,
            useCase            = useCase,
            promotionRepository = promoRepo,
            holidayRepository  = holidayRepo,
            dateFilterSanitizer = dateFilterSanitizer,
            apiProvider        = apiProvider
        )
    }
}
