package app.ui.dispatch

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import app.preview.devops.NavigationHelperDevOps
import app.preview.devops.PerformanceHelperDevOps
import app.preview.devops.SettingsDevOps

/**
 * The developer options list, one section an item, each followed by the divider (device info,
 * environment, network helper and remote config are the code's item lambdas): settings (clear cache), device info, environment, network
 * helper, navigation helper, remote config, performance.
 */
fun LazyListScope.developerOptionsItems(
    clearCacheState: Boolean,
    clearDataState: Boolean,
    onClearCacheClick: () -> Unit,
    onClearDataClick: () -> Unit,
    context: Context,
) {
    item {
        SettingsDevOps(
            title = if (clearCacheState) "Settings (cache cleared)" else "Settings",
            onClearCacheClicked = onClearCacheClick,
        )
        DeveloperOptionsHorizontalDivider()
    }
    item { with(DeviceInfoItemLambda()) { invoke() } }
    item { with(EnvironmentDropDownItemLambda()) { invoke() } }
    item { with(NetworkHelperItemLambda()) { invoke() } }
    item {
        NavigationHelperDevOps()
        DeveloperOptionsHorizontalDivider()
    }
    item { with(RemoteConfigItemLambda()) { invoke() } }
    item {
        // The monitors' switches live with the screen; PerformanceHelperDevOps is stateless.
        var fpsEnabled by rememberSaveable { mutableStateOf(false) }
        var memoryEnabled by rememberSaveable { mutableStateOf(false) }
        PerformanceHelperDevOps(
            fpsEnabled = fpsEnabled,
            onChangeFpsValue = { fpsEnabled = it },
            memoryEnabled = memoryEnabled,
            onChangeMemoryValue = { memoryEnabled = it },
        )
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DeveloperOptionsTopBar(scrollBehavior: TopAppBarScrollBehavior, modifier: Modifier = Modifier) {
    TopAppBar(
        title = { Text(text = "Developer Options") },
        modifier = modifier,
        scrollBehavior = scrollBehavior,
    )
}
