/*
 * Enumerates the banner shape variants: full width, unpadded, small or medium padded, and hometown
 * tax.
 */
package jp.co.valvilio.travel.andro.design.foundation.component

/**
 * バナーの形状タイプ
 */
enum class BannerStyle {
    FullWidth,

    NoPadded,

    SmallPadded,

    MediumPadded,

    HometownTax
}
