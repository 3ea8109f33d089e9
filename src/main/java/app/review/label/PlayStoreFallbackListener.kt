/*
 * Receives the outcome of a Play services Task and opens the same Play Store details page in the
 * default browser whether the task is canceled or fails; the failure exception is not inspected.
 */
package app.review.label

import android.content.Context
import com.google.android.gms.tasks.OnCanceledListener
import com.google.android.gms.tasks.OnFailureListener
import snapshot.GetCampaignBannerConfigUseCase
import jp.co.valvilio.travel.andro.common.extension.openUrlInDefaultBrowser

class PlayStoreFallbackListener(
    private val host: GetCampaignBannerConfigUseCase,
    private val context: Context,
) : OnCanceledListener, OnFailureListener {
    override fun onCanceled() {
        context.openUrlInDefaultBrowser("https://play.google.com/store/apps/details?id=com.example.app")
    }

    override fun onFailure(exception: Exception) {
        context.openUrlInDefaultBrowser("https://play.google.com/store/apps/details?id=com.example.app")
    }
}
