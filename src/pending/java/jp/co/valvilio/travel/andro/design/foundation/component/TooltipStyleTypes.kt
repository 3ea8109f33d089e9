package jp.co.valvilio.travel.andro.design.foundation.component

/**
 * Names the tooltip style variants a caller can choose between.
 */
enum class TooltipStyleTypes {
    DEFAULT,
    EXPLANATION,
}
