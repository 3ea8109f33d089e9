/*
 * Four window categories, phone or tablet in portrait or landscape, produced by
 * toAdaptiveDeviceType.
 */
package jp.co.valvilio.travel.andro.design.foundation.theme

enum class AdaptiveDeviceType {
    PHONE_PORTRAIT,
    PHONE_LANDSCAPE,
    TABLET_PORTRAIT,
    TABLET_LANDSCAPE
}
