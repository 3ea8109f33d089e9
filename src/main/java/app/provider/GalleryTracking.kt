package app.provider

import jp.co.valvilio.travel.andro.analytics.core.AnalyticsManager
import jp.co.valvilio.travel.andro.analytics.core.FirebaseEvent

/**
 * The gallery tab's analytics events (declared nowhere in the tree; written from its caller,
 * GalleryScreen): the overview grid shown, a photo opened full screen. The event names are chosen.
 */
object GalleryTracking {
    fun emitGalleryOnPlanDetailNormalGalleryOverviewScreenShownUseCase() {
        AnalyticsManager.log(FirebaseEvent("gallery_overview_shown"))
    }

    fun emitGalleryPhotoDetailShown() {
        AnalyticsManager.log(FirebaseEvent("gallery_photo_detail_shown"))
    }
}
