package app.provider

import jp.co.valvilio.travel.andro.provider.data.ThemeData

/**
 * Loaded state holding the current [ThemeData].
 *
 * @property data The loaded [ThemeData].
 */
internal data class LoadedThemeState(
    val data: ThemeData,
) : OverlayTag {
    /**
     * Logs print "Loaded" rather than the class name that a data class would print by default.
     */
    override fun toString(): String = "Loaded(data=$data)"
}
