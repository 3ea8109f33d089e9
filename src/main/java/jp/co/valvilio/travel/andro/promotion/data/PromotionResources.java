/*
 * Holds no members; its private constructor stops any instance being created.
 */
package jp.co.valvilio.travel.andro.promotion.data;

public final class PromotionResources {

    private PromotionResources() {
    }
}
