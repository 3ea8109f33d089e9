package app.remoteconfig

import android.os.Looper
import androidx.lifecycle.viewModelScope
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class RemoteConfigViewModelTest {
    @Test
    fun searchTextFiltersTheValuesByKeyOrValue() {
        val remoteConfig = FirebaseRemoteConfig()
        remoteConfig.setDefaultsAsync(mapOf<String, Any>("app_min_version" to "14.2.0", "chat_bot_enabled" to "true", "campaign_banner" to "{\"chat\":1}"))
        val viewModel = RemoteConfigViewModel(remoteConfig)
        var shown = listOf<String>()
        // The screen collects uiState; collecting loads the config.
        val job = viewModel.viewModelScope.launch { viewModel.uiState.collect { items -> shown = items.map { it.key } } }
        val idle = { shadowOf(Looper.getMainLooper()).idle() }
        idle()
        assertEquals(listOf("app_min_version", "campaign_banner", "chat_bot_enabled"), shown)

        // Typed text (the sheet sends it as ClearAction) keeps the rows whose key or value contains it.
        viewModel.onAction(ClearAction("chat"))
        idle()
        assertEquals(listOf("campaign_banner", "chat_bot_enabled"), shown)
        assertEquals("chat", viewModel.queryTextAlias.value)

        // The clear button empties the query: every row again.
        viewModel.onAction(ClearAction(""))
        idle()
        assertEquals(3, shown.size)
        job.cancel()
    }
}
