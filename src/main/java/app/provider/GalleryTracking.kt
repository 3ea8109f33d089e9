package app.provider

import jp.co.valvilio.travel.andro.analytics.core.AnalyticsManager
import jp.co.valvilio.travel.andro.analytics.core.FirebaseEvent

/**
 * The gallery tab's analytics events (declared nowhere in the tree; written from its caller,
 * GalleryScreen): the overview grid shown. The event name is chosen. A photo opened full screen logs
 * PhotoDetailVisitEffect's page visit.
 */
object GalleryTracking {
    fun emitGalleryOnPlanDetailNormalGalleryOverviewScreenShownUseCase() {
        AnalyticsManager.log(FirebaseEvent("gallery_overview_shown"))
    }
}
