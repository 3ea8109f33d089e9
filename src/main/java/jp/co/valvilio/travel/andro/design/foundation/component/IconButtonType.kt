package jp.co.valvilio.travel.andro.design.foundation.component

/**
 * The four styles of TravelIconButton.
 */
enum class IconButtonType {
    Filled,
    Outline,
    Ghost,
    GhostVariant
}
