/*
 * Stateless MapState implementation shared through the single DEFAULT instance.
 */
package app.map.compose;

public final class DefaultMapState implements MapState {
    public static final DefaultMapState DEFAULT = new DefaultMapState();
}
