package jp.co.valvilio.travel.andro.design.foundation.map

/**
 * 地図 FAB のサイズ種別。
 */
enum class MapFloatingButtonType {
    /**
     * Adding a size means every exhaustive when over this type must handle it.
     */
    Big,
    Small
}
