package app.promotion

import jp.co.valvilio.travel.andro.promotion.data.PromotionDetail

/** A result's promotion detail, or null without a current search (written from its caller, PromotionDetailFetcher). */
data class PromotionDetailState(val promotionDetail: PromotionDetail?)
