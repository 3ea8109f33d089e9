package app.flow4

/**
 * The app theme setting, stored by name. The order follows the theme when-mapping
 * (app.di.AppThemeMapping): light, follow the system, dark.
 */
enum class DismissedItem {
    MODE_LIGHT,
    MODE_SYSTEM,
    MODE_DARK,
}
