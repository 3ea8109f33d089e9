/*
 * Hosts the developer options screen. onCreate sets the Compose content, passing the activity
 * itself, and then collects the view model's userRequestedReviewFlow in lifecycleScope, discarding
 * every value.
 */
package jp.co.valvilio.travel.andro.developeroptions

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import app.remoteconfig.DeveloperOptionsViewModel

/**
 * デベロッパーオプション画面のActivity
 */
@AndroidEntryPoint
class DeveloperOptionsActivity : Hilt_DeveloperOptionsActivity() {

    init {
        // The launcher is registered while the activity is constructed; its result is ignored.
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { }
    }

    /**
     * Created lazily on first access and scoped to this activity, so the same instance survives
     * configuration changes.
     */
    private val viewModel by viewModels<DeveloperOptionsViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent { DeveloperOptionsContent(this) }
        // The collection lasts until lifecycleScope is cancelled when the activity is destroyed.
        lifecycleScope.launch {
            viewModel.userRequestedReviewFlow.collect { }
        }
    }
}
