package jp.co.valvilio.travel.andro.design.foundation.component

/**
 * Only two values, so a when handling UP and DOWN is exhaustive.
 */
enum class TooltipDirection {
    UP,
    DOWN
}
