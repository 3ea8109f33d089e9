/*
 * Holds home-screen state: theme flows from the settings holder, an update flag, and shared flows
 * that replay their latest value. Construction records the app version in AppInfo and starts
 * clearing expired cache entries. refresh raises the flag and runs the minimum-version check,
 * while selectItem and onUriReceived push values that a collector subscribing later still
 * receives. All coroutines run in viewModelScope, so they are cancelled when the ViewModel is
 * cleared.
 */
package app.di

import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.remoteconfig.FirebaseRemoteConfigRepository
import app.info.AppInfo
import app.flow4.SettingsHolder
import app.home.data.SettingStateHolder
import java.time.Clock
import jp.co.valvilio.travel.andro.common.utils.FirebaseCustomKeys
import jp.co.valvilio.travel.andro.network.common.repositories.CacheRepository
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class HomeViewModel(
    val firebaseRepository: FirebaseRemoteConfigRepository,
    val firebaseCustomKeys: FirebaseCustomKeys,
    val clock: Clock,
    getThemeUseCase: SettingsHolder,
    val settingStateHolder: SettingStateHolder,
    val cacheRepository: CacheRepository,
) : ViewModel() {
    // Turns true once the theme changes after its initial value
    val combinedFlow = getThemeUseCase.settingRepository.themeFlow
        .drop(1)
        .map { true }
        .distinctUntilChanged()
        .stateIn(viewModelScope, SharingStarted.Eagerly, false)

    // The stored theme, applied as the night mode while the splash shows (LoadCacheLambda)
    val flow = getThemeUseCase.settingRepository.themeFlow

    val updateState = MutableStateFlow(false)
    val needsUpdate = updateState.asStateFlow()

    /**
     * With replay = 1, a screen that starts collecting after a notification was emitted still gets
     * that last notification, which may be null.
     */
    val mutableEvents = MutableSharedFlow<NotificationData?>(replay = 1)
    val notificationEvents = mutableEvents.asSharedFlow()

    private val _flag = MutableStateFlow(false)
    val flag = _flag.asStateFlow()

    private val _selectedItemIds = MutableSharedFlow<Long>(replay = 1)
    val selectedItemIds = _selectedItemIds.asSharedFlow()

    private val _uris = MutableSharedFlow<Uri>(replay = 1)
    val uris = _uris.asSharedFlow()

    init {
        // App version name and version code
        AppInfo.versionName = "14.2.0"
        AppInfo.versionCode = 26114964

        // The cache cleanup runs asynchronously, so construction does not wait for it to finish.
        viewModelScope.launch {
            cacheRepository.clearExpiredCache()
        }
    }

    fun refresh() {
        viewModelScope.launch {
            // A StateFlow ignores an assignment equal to its current value, so calling refresh
            // again while the flag is already true emits nothing new.
            _flag.value = true
        }
        // The remote-config minimum version decides whether the force-update dialog shows.
        viewModelScope.launch { MinVersionCheckLambda(this@HomeViewModel)() }
    }

    fun selectItem(itemId: Long) {
        // Emitting inside a coroutine matters because, with only the one replay slot as buffer,
        // emit can suspend while a slow collector still holds the previous value.
        viewModelScope.launch {
            _selectedItemIds.emit(itemId)
        }
    }

    fun onUriReceived(uri: Uri) {
        viewModelScope.launch {
            _uris.emit(uri)
        }
    }
}
