package jp.co.valvilio.travel.andro.design.foundation.component

/**
 * ボタンのサイズタイプ
 *
 * @param Default 既定のサイズ。
 * @param Large 大サイズ。
 * @param Small 小サイズ。
 * @param Fab Fab用サイズ。
 */
enum class ButtonSize {
    Default,
    Large,
    Small,
    /**
     * Fab is a size value here, not a separate button type.
     */
    Fab
}
