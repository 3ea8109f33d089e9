package app.di

import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import jp.co.valvilio.travel.andro.OneAppApplication
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import timber.log.Timber

@RunWith(RobolectricTestRunner::class)
class OneAppApplicationTest {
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
    }
}
