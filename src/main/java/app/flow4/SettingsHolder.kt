/*
 * Holds a SettingRepository and adds no behaviour of its own.
 */
package app.flow4

class SettingsHolder(val settingRepository: SettingRepository) {
}
