package jp.co.valvilio.travel.andro.design.foundation.component

/**
 * ボタンの種類
 *
 * @param Filled 塗りつぶしボタン
 * @param Outlined 枠線ボタン
 * @param Ghost ゴーストボタン
 */
enum class ButtonType {
    Filled,
    /**
     * The outlined and ghost content wrappers pass their value to ButtonContentLayout.
     */
    Outlined,
    Ghost
}
