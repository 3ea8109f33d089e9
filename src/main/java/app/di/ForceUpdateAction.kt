package app.di

import android.content.Intent
import android.net.Uri
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import app.review.label.PlayStoreFallbackListener
import jp.co.valvilio.travel.andro.MainActivity

/**
 * The force-update button's action (kind 9 of the merged LambdaSwitch, which reads the activity's
 * forceUpdateAction and result launcher): asks Play for the update info; an available update runs
 * the immediate in-app update through the activity's launcher, whose non-OK result refreshes the
 * view model (MainActivityCallback). When Play has no update to give, fails or is cancelled
 * (the code's PlayStoreFallbackListener), the app's store page opens.
 */
class ForceUpdateAction(val activity: MainActivity) {
    val appUpdateManager = AppUpdateManagerFactory.create(activity)

    fun onForceUpdateClicked() {
        appUpdateManager.appUpdateInfo
            .addOnSuccessListener { info ->
                if (info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
                    appUpdateManager.startUpdateFlowForResult(
                        info, activity.requestPermissionLauncher, AppUpdateOptions.defaultOptions(AppUpdateType.IMMEDIATE)
                    )
                } else {
                    openStorePage()
                }
            }
            .addOnFailureListener(PlayStoreFallbackListener(activity.campaignBannerConfigUseCase, activity))
            .addOnCanceledListener(PlayStoreFallbackListener(activity.campaignBannerConfigUseCase, activity))
    }

    private fun openStorePage() {
        activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=${activity.packageName}")))
    }
}
