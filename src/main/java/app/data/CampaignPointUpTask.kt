package app.data

import app.auth.session2.UserRepositoryRef
import jp.co.valvilio.travel.andro.promotion.data.PromotionApiClient

/**
 * The campaign point-up role (kind 15) of ServiceTask, which the decompiler merged with unrelated
 * roles: the promotion client and the user whose point-up campaigns it asks for.
 */
class CampaignPointUpTask(
    val promotionApiClient: PromotionApiClient,
    val userInfoSource: UserRepositoryRef,
)
