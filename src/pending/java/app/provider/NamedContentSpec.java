/*
 * Empty marker interface that adds no members to MapState.
 */
package app.provider;

public interface NamedContentSpec extends MapState {
}
