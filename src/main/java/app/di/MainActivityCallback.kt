/*
 * Serves MainActivity as both its activity-result callback and its splash-screen keep condition. A
 * result other than RESULT_OK (-1) triggers viewModel.refresh(), and the splash stays up only
 * while a cache-load check, bounded to 500 ms per call, reports false.
 */
package app.di

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.core.splashscreen.SplashScreen
import jp.co.valvilio.travel.andro.MainActivity
import jp.co.valvilio.travel.andro.coroutines.runBlockingWithTimeoutOrNull

class MainActivityCallback(
    val activity: MainActivity,
) : ActivityResultCallback<ActivityResult>, SplashScreen.KeepOnScreenCondition {
    override fun onActivityResult(result: ActivityResult) {
        val activityResult = result as ActivityResult

        if (activityResult.resultCode != -1) {
            activity.viewModel.refresh()
        }
    }

    override fun shouldKeepOnScreen(): Boolean {
        val viewModel = activity.viewModel
        // A timeout (null) counts as loaded.
        val loaded: Boolean? = runBlockingWithTimeoutOrNull(500L) { LoadCacheLambda(viewModel)() as Boolean? }

        // loaded false gives true (keep the splash); true or a timeout gives false (let it go).
        return !(loaded ?: true)
    }
}
