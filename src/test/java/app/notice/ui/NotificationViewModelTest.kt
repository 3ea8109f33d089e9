package app.notice.ui

import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import android.os.Looper
import app.flow3.FinishedState
import app.flow3.NotificationState
import app.flow3.NotificationRepository
import app.notification.NotificationRemoteSource
import io.ktor.client.HttpClient
import io.ktor.client.engine.cio.CIO
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.defaultRequest
import io.ktor.serialization.kotlinx.json.json
import java.io.File
import jp.co.valvilio.travel.andro.network.common.repositories.CacheRepository
import jp.co.valvilio.travel.andro.network.core.NotificationApiClientService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.StandInServer

/** The notification list loads the Android notices from the stand-in server; a tapped one stays read. */
@RunWith(RobolectricTestRunner::class)
class NotificationViewModelTest {
    private val server = StandInServer.startForApp()

    @After
    fun stop() {
        server.stop()
        StandInServer.clearAppSetting()
    }

    /** The view model works on the main looper: run it until its state matches (10 s at most). */
    private fun awaitState(viewModel: NotificationViewModel, matches: (NotificationState) -> Boolean): NotificationState {
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            viewModel.notifications.value.let { if (matches(it)) return it }
            Thread.sleep(100)
        }
        error("State not reached: ${viewModel.notifications.value}")
    }

    private val noCache = object : CacheRepository {
        override suspend fun getCachedResponse(url: String, requestBody: String?): String? = null
        override suspend fun saveResponseToCache(url: String, requestBody: String?, response: String, cacheDurationMillis: Long) = Unit
        override suspend fun clearExpiredCache() = Unit
        override suspend fun clearCache() = Unit
    }

    @Test
    fun androidNoticesLoadAndATappedOneIsRead() {
        val source = NotificationRemoteSource()
        source.apiClientService = NotificationApiClientService(HttpClient(CIO) {
            expectSuccess = true
            install(ContentNegotiation) { json(Json { ignoreUnknownKeys = true }) }
            defaultRequest { url("http://localhost:${server.port}") }
        }, noCache)
        val dataStore = PreferenceDataStoreFactory.create(scope = CoroutineScope(Dispatchers.IO)) {
            File(RuntimeEnvironment.getApplication().filesDir, "notification.preferences_pb")
        }
        val repository = NotificationRepository(source, dataStore)
        val viewModel = NotificationViewModel(MarkAsReadUseCase(repository), CombineNotificationListUseCase(repository))

        val loaded = awaitState(viewModel) { it is FinishedState } as FinishedState
        // Announcements (newest first) come before maintenance; the iOS-only notice is left out.
        assertEquals(listOf("Stand-in server: welcome", "New coupons for app bookings", "Scheduled maintenance"), loaded.notificationList.map { it.title })
        assertEquals(listOf(false, false, false), loaded.notificationList.map { it.isRead })

        runBlocking { MarkAsReadLambda(viewModel, "New coupons for app bookings").invoke(this) }
        val read = awaitState(viewModel) { state -> (state as? FinishedState)?.notificationList?.any { it.isRead } == true } as FinishedState
        assertEquals(listOf(false, true, false), read.notificationList.map { it.isRead })
    }
}
