package app.flows

import app.auth.session2.UserRepositoryRef
import app.data.CampaignPointUpTask
import app.notice.ui.CombineNotificationListUseCase
import app.profile.models.UserInfo
import jp.co.valvilio.travel.andro.promotion.data.PointUpRateRequest
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first

/**
 * A use case run for each value of a flow (written from its caller, SearchViewModel), chosen by kind:
 * 8, the campaign point-up of the signed-in member (first: [CampaignPointUpTask]; a guest gets
 * null); 21, the notifications with their read flags (second: [CombineNotificationListUseCase]).
 */
class UseCaseFlowTransform(
    private val first: Any?,
    private val second: Any?,
    private val kind: Int,
) : suspend (FlowCollector<Any?>, Any?) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>, value: Any?) {
        when (kind) {
            8 -> {
                val task = first as CampaignPointUpTask
                val userInfo = value as UserInfo?
                val token = userInfo?.accessToken
                collector.emit(
                    if (token == null) null
                    else task.promotionApiClient.getCampaignPointUpRate(
                        PointUpRateRequest(userInfo.membership?.prefectureCode ?: 0), token
                    )
                )
            }
            else -> {
                val useCase = second as CombineNotificationListUseCase
                collector.emit(useCase(useCase.repository.readIds.first()).first())
            }
        }
    }
}
