/*
 * Shows the developer options content in a plain activity and checks that its sections appear and
 * that Clear Cache deletes files in the cache directory. Its view models are created ahead of time
 * by a hand-made factory and put into a separate ViewModelStore, and the composition receives that
 * store through LocalViewModelStoreOwner. The tree is then searched for texts and for a clickable
 * node, and its click action is invoked directly.
 */
package jp.co.valvilio.travel.andro.developeroptions

import android.os.Looper
import testsupport.root
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import app.remoteconfig.DeveloperOptionsViewModel
import app.remoteconfig.RemoteConfigViewModel
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import java.io.File
import jp.co.valvilio.travel.andro.debugtools.environment.EnvironmentDataStoreModule
import jp.co.valvilio.travel.andro.debugtools.environment.EnvironmentProvider
import jp.co.valvilio.travel.andro.debugtools.environment.EnvironmentViewmodel
import kotlinx.serialization.json.Json
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The developer options screen shows its sections; Clear Cache empties the cache directory. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2400dp")
class DeveloperOptionsScreenTest {
    @Test
    fun sectionsAreShownAndClearCacheEmptiesTheCache() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // This file must be gone after the click, which shows the cache directory was emptied.
        val cached = File(activity.cacheDir, "image.tmp").apply { writeText("x") }
        // The view models Hilt's factory makes for the activity are put in the screen's store first.
        val owner = object : ViewModelStoreOwner {
            // This store is separate from the activity's own, so only the view models created
            // below are in it.
            override val viewModelStore = ViewModelStore()
        }
        // Maps each requested class to a constructor. Any class not listed gets a
        // RemoteConfigViewModel, which the cast then returns as T.
        val factory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = when (modelClass) {
                DeveloperOptionsViewModel::class.java -> DeveloperOptionsViewModel(activity)
                EnvironmentViewmodel::class.java -> EnvironmentViewmodel(EnvironmentProvider(EnvironmentDataStoreModule.providePreferencesDataStore(activity), Json))
                else -> RemoteConfigViewModel(FirebaseRemoteConfig())
            } as T
        }
        // Each get creates its view model once and keeps it in the owner's store, so the screen's
        // lookups return these instances.
        ViewModelProvider(owner.viewModelStore, factory).run {
            get(DeveloperOptionsViewModel::class.java); get(EnvironmentViewmodel::class.java); get(RemoteConfigViewModel::class.java)
        }
        activity.setContent {
            CompositionLocalProvider(LocalViewModelStoreOwner provides owner) { DeveloperOptionsContent(activity) }
        }
        shadowOf(Looper.getMainLooper()).idle()

        val texts = nodes(activity).map { text(it) }
        for (section in listOf("Developer Options", "Settings", "Device Info", "Environment Config", "Network Helper", "Navigation Helper", "Remote Config", "Performance Debugger")) {
            assertTrue("$section in $texts", section in texts)
        }
        // Takes the first clickable node whose subtree has a text exactly equal to "Clear Cache",
        // then runs its click action directly.
        nodes(activity).first { SemanticsActions.OnClick in it.config && "Clear Cache" in subtree(it) }.config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(cached.exists())
        // After the cache is cleared, the settings heading gains the "(cache cleared)" suffix.
        assertTrue("Settings (cache cleared)" in nodes(activity).map { text(it) })
    }

    private fun nodes(activity: ComponentActivity) = root(activity.window.decorView)!!.semanticsOwner.getAllSemanticsNodes(mergingEnabled = false)

    /**
     * Several Text entries on one node are joined with ", "; a node without text yields an empty
     * string.
     */
    private fun text(node: SemanticsNode) = node.config.getOrNull(SemanticsProperties.Text)?.joinToString { it.text } ?: ""

    /**
     * The node's own text comes first, followed by the texts of all its descendants, depth first.
     */
    private fun subtree(node: SemanticsNode): List<String> = listOf(text(node)) + node.children.flatMap { subtree(it) }
}
