package app.di

import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import app.notice.ui.NotificationViewModel
import jp.co.valvilio.travel.andro.MainActivity
import jp.co.valvilio.travel.andro.OneAppApplication
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import timber.log.Timber

// The manifest's Application (tests default to a plain one: robolectric.properties).
@RunWith(RobolectricTestRunner::class)
@Config(application = OneAppApplication::class)
class OneAppApplicationTest {
    companion object {
        // The identity SDK's keys need the Android Keystore, which the host lacks, before onCreate.
        @BeforeClass
        @JvmStatic
        fun keystore() = keystore.AndroidKeyStoreStandIn.install()
    }

    @Test
    fun startBuildsTheComponentInjectsAndObservesTheProcess() {
        // Robolectric creates the manifest's Application and runs its onCreate: inject, observers, trees.
        val app = RuntimeEnvironment.getApplication() as OneAppApplication
        val component = app.generatedComponent() as AppComponent
        assertSame(component, app.generatedComponent())

        // The marketing-cloud and mobile-cloud observers watch the process lifecycle.
        assertTrue((ProcessLifecycleOwner.get().lifecycle as LifecycleRegistry).observerCount >= 2)
        // The trees of binding 0 are planted.
        assertTrue(Timber.treeCount > 0)
        // The old app's graph is built and has injected App (its Volley queue).
        assertNotNull(jp.co.valvilio.travel.andro.App.getRequestQueue())
    }

    @Test
    fun theViewModelComponentBuildsTheViewModelsOfItsKeySet() {
        val component = (RuntimeEnvironment.getApplication() as OneAppApplication).generatedComponent() as AppComponent
        val viewModels = UseCaseProvider(component, ModuleComponent(component)).hiltViewModelMap
        assertTrue(viewModels[HomeViewModel::class.java]!!.get() is HomeViewModel)
        assertTrue(viewModels[NotificationViewModel::class.java]!!.get() is NotificationViewModel)
    }

    @Test
    fun launchInjectsTheActivityAndTakesTheHomeViewModelFromTheGraph() {
        val controller = Robolectric.buildActivity(MainActivity::class.java)
        // AppCompat needs a theme (the manifest gives MainActivity this one).
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
        val activity = controller.setup().get()
        assertNotNull(activity.loginObserverFactory)
        assertNotNull(activity.campaignBannerConfigUseCase)
        assertTrue(activity.viewModel is HomeViewModel)
    }
}
