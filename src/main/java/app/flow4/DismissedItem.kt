package app.flow4

/**
 * The app theme setting, stored by name. The order follows the theme when-mapping
 * (app.di.AppThemeMapping): light, follow the system, dark.
 */
enum class DismissedItem(@androidx.annotation.StringRes val labelResId: Int) {
    MODE_LIGHT(jp.co.valvilio.travel.andro.R.string.theme_mode_light),
    MODE_SYSTEM(jp.co.valvilio.travel.andro.R.string.theme_mode_system),
    MODE_DARK(jp.co.valvilio.travel.andro.R.string.theme_mode_dark),
}
