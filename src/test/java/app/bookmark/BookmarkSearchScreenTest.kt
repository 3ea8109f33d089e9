package app.bookmark

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import app.auth.session.AuthSessionManager
import app.auth.session2.UserRepositoryRef
import app.branonex.AccessTokenService
import app.rpc.args.DateSelectionResultArgs
import app.rpc.args.SearchNavigation
import app.search.BookmarkSearchUseCase
import app.search.SearchSettingsUseCase
import app.search.flow2.ProviderRepositoryHolder
import app.usecase.GetSearchFromBookmarkUseCase
import java.lang.reflect.Proxy
import java.time.Clock
import java.time.LocalDate
import jp.co.valvilio.travel.andro.common.utils.ClearCacheAndCookiesUseCase
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import jp.co.valvilio.travel.andro.network.common.repositories.TokenRepository
import jp.co.valvilio.travel.andro.search.data.SearchType
import jp.co.valvilio.travel.andro.search.data.di.SearchDataModule
import jp.co.valvilio.travel.andro.search.data.repository.*
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import provider.data.ItemListState

/** Searching the bookmarked hotels with the picked dates saves that search and starts it over the bookmarked ids. */
@RunWith(RobolectricTestRunner::class)
class BookmarkSearchScreenTest {
    @Test
    fun searchSavesThePickedDatesAndStartsTheBookmarkSearch() {
        val clock = Clock.systemUTC()
        val tokens = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AccessTokenService::class.java)) { _, _, _ -> error("unused") } as AccessTokenService
        val guest = UserRepositoryRef(AuthSessionManager(CoroutineScope(Dispatchers.Unconfined), tokens, TokenRepository(clock), ClearCacheAndCookiesUseCase(), clock))
        val json = SearchDataModule.provideKotlinxJson()
        val search = SearchRepository(
            SearchDataModule.provideSearchDatabase(RuntimeEnvironment.getApplication(), GuestsColumnAdapter(json), AreaColumnAdapter(json), LocationColumnAdapter(json),
                SuggestionColumnAdapter(json), UserInfoColumnAdapter(json), TimeStampColumnAdapter(json), FilterRequestColumnAdapter(json)),
            guest, clock, Dispatchers.Unconfined,
        )
        val viewModel = BookmarkSearchViewModel(BookmarkSearchUseCase(search), SearchSettingsUseCase(search), ProviderRepositoryHolder(ItemListState()), GetSearchFromBookmarkUseCase(search))
        val checkIn = LocalDate.now().plusDays(20)
        viewModel.onDateResult(DateSelectionResultArgs(checkIn, checkIn.plusDays(1)))
        val started = mutableListOf<Any?>()
        val navigation = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(SearchNavigation::class.java)) { _, method, args ->
            if (method.name == "startSearch") started.addAll(args!!)
            null
        } as SearchNavigation
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            TravelTheme { BookmarkSearchCardHost("1004,1006", {}, navigation, viewModel, viewModel.dateRange.value, viewModel.guests.value) }
        }
        idle()

        val label = activity.getString(jp.co.valvilio.travel.andro.R.string.g_bookmark_search_button)
        val button = nodes(activity).first { SemanticsActions.OnClick in it.config && label in subtree(it) }
        button.config[SemanticsActions.OnClick].action!!.invoke()
        idle()

        assertEquals(listOf<Any?>(SearchType.BookmarkSearch("1004,1006"), provider.data.MapListState.BOOKMARK, 2), started)
        assertEquals(checkIn, runBlocking { search.searchFromBookmark.first() }.checkInDate)
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun subtree(node: SemanticsNode): List<String> =
        listOf(node.config.getOrNull(SemanticsProperties.Text)?.joinToString { it.text } ?: "") + node.children.flatMap { subtree(it) }

    private fun nodes(activity: ComponentActivity): List<SemanticsNode> =
        root(activity.window.decorView)!!.semanticsOwner.getAllSemanticsNodes(mergingEnabled = false)

    private fun root(view: View): ViewRootForTest? {
        if (view is ViewRootForTest) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) root(view.getChildAt(i))?.let { return it }
        return null
    }
}
