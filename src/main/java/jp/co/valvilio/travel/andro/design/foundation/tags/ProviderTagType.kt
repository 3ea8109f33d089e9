/*
 * Lists the provider tag kinds as a fixed set of eight enum constants.
 */
package jp.co.valvilio.travel.andro.design.foundation.tags

public enum class ProviderTagType {

    FIRST_CLASS,
    LUXURY,
    ONSEN,
    SUSTAINABLE,
    HOMETOWN_TAX,
    GO_TO_CAMPAIGN,
    MEMBER_RANK_PLATINUM,
    MEMBER_RANK_DIAMOND,
}
