package app.bookmark

import android.os.Looper
import app.auth.session.AuthSessionManager
import app.auth.session2.UserRepositoryRef
import app.branonex.AccessTokenService
import app.search.BookmarkSearchUseCase
import app.search.flow2.ProviderRepositoryHolder
import provider.data.ItemListState
import app.usecase.GetSearchFromBookmarkUseCase
import java.lang.reflect.Proxy
import java.time.Clock
import java.time.LocalDate
import jp.co.valvilio.travel.andro.common.utils.ClearCacheAndCookiesUseCase
import jp.co.valvilio.travel.andro.network.common.repositories.TokenRepository
import jp.co.valvilio.travel.andro.search.data.Guests
import jp.co.valvilio.travel.andro.search.data.di.SearchDataModule
import jp.co.valvilio.travel.andro.search.data.repository.*
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The bookmark search screen opens with the dates and guests saved from the bookmark list. */
@RunWith(RobolectricTestRunner::class)
class BookmarkSearchViewModelTest {
    @Test
    fun opensWithTheSearchSavedFromTheBookmarkList() {
        val clock = Clock.systemUTC()
        val tokens = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AccessTokenService::class.java)) { _, _, _ -> error("unused") } as AccessTokenService
        val guest = UserRepositoryRef(AuthSessionManager(CoroutineScope(Dispatchers.Unconfined), tokens, TokenRepository(clock), ClearCacheAndCookiesUseCase(), clock))
        val json = SearchDataModule.provideKotlinxJson()
        val search = SearchRepository(
            SearchDataModule.provideSearchDatabase(RuntimeEnvironment.getApplication(), GuestsColumnAdapter(json), AreaColumnAdapter(json), LocationColumnAdapter(json),
                SuggestionColumnAdapter(json), UserInfoColumnAdapter(json), TimeStampColumnAdapter(json), FilterRequestColumnAdapter(json)),
            guest, clock, Dispatchers.Unconfined,
        )
        val checkIn = LocalDate.now().plusDays(30)
        val guests = Guests(1, 2, 0, 0, 0, 0, 0, 0)
        runBlocking { BookmarkSearchUseCase(search).saveBookmarkSearch(checkIn, checkIn.plusDays(2), guests, "1004") }

        val viewModel = BookmarkSearchViewModel(BookmarkSearchUseCase(search), app.search.SearchSettingsUseCase(search), ProviderRepositoryHolder(ItemListState()), GetSearchFromBookmarkUseCase(search))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(checkIn to checkIn.plusDays(2), viewModel.dateRange.value)
        assertEquals(guests, viewModel.guests.value)
    }
}
