/*
 * Holds one shared MapProperties instance, created once when the class loads.
 */
package app.map.compose;

public abstract class MapSettingsDefaults {
    public static final MapProperties DEFAULT = new MapProperties(false, null, 511);
}
